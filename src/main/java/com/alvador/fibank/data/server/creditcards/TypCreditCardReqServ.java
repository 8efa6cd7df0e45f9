/*
 * Wraps a whole card request in server form: a top-level activation code and request type, plus
 * the nested applicant and card parts that CreditCardsFactory builds and attaches.
 */
package com.alvador.fibank.data.server.creditcards;

public class TypCreditCardReqServ {

	private String activationCode;
	private String reqType;
	/**
	 * Both nested parts stay null until set; CreditCardsFactory sets both before it returns the
	 * request.
	 */
	private TypApplicantInfoServ applicantInfo;
	private TypCardInfoServ cardInfo;

	public TypCardInfoServ getCardInfo() {
		return cardInfo;
	}

	public void setCardInfo(TypCardInfoServ cardInfo) {
		this.cardInfo = cardInfo;
	}

	public String getActivationCode() {
		return activationCode;
	}

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public String getReqType() {
		return reqType;
	}

	public void setReqType(String reqType) {
		this.reqType = reqType;
	}

	public TypApplicantInfoServ getApplicantInfo() {
		return applicantInfo;
	}

	public void setApplicantInfo(TypApplicantInfoServ applicantInfo) {
		this.applicantInfo = applicantInfo;
	}

}
