/*
 * Holds one record of card-related fields as plain mutable state, with a getter and setter for
 * each. No method reads another field, so values are stored and returned exactly as given and can
 * be filled in any order. Unset object fields read null and the one numeric field reads 0.0.
 */
package com.alvador.fibank.data.server.save;

import java.util.Date;

public class TypIbCardsInfoServ {
	
	/**
	 * The getter returns the same Date object the setter stored, so a caller that changes that
	 * object changes this record's value too.
	 */
	private Date card3dRegDate;
	private String card3dStatus;
	private String cardCcy;
	private String cardDescr;
	private String cardDescrShort;
	private String cardMask;
	private String cardRef;
	private String cardStatus;
	private String cardSysDesc;
	private String cardType;
	/**
	 * mwDefaultCard, mwCardActive, showAcReports and the status fields are plain Strings with no
	 * enforced set of values, so any text, or null, is accepted.
	 */
	private String mwDefaultCard;
	/**
	 * currentRiskLevel and currentRiskLevelDesc are set separately, so keeping the description in
	 * step with the level is left to the caller.
	 */
	private String currentRiskLevel;
	private String currentRiskLevelDesc;
	private String mwCardActive;
	/**
	 * The only numeric field. As a primitive double it starts at 0.0 and cannot be null, so zero
	 * and unset look the same.
	 */
	private double mwPasswordAuth;
	private String showAcReports;
	private String stmtStatus;
	private String typeOfPreview;
	
	public Date getCard3dRegDate() {
		return card3dRegDate;
	}
	public void setCard3dRegDate(Date card3dRegDate) {
		this.card3dRegDate = card3dRegDate;
	}
	public String getCard3dStatus() {
		return card3dStatus;
	}
	public void setCard3dStatus(String card3dStatus) {
		this.card3dStatus = card3dStatus;
	}
	public String getCardCcy() {
		return cardCcy;
	}
	public void setCardCcy(String cardCcy) {
		this.cardCcy = cardCcy;
	}
	public String getCardDescr() {
		return cardDescr;
	}
	public void setCardDescr(String cardDescr) {
		this.cardDescr = cardDescr;
	}
	public String getCardDescrShort() {
		return cardDescrShort;
	}
	public void setCardDescrShort(String cardDescrShort) {
		this.cardDescrShort = cardDescrShort;
	}
	public String getCardMask() {
		return cardMask;
	}
	public void setCardMask(String cardMask) {
		this.cardMask = cardMask;
	}
	public String getCardRef() {
		return cardRef;
	}
	public void setCardRef(String cardRef) {
		this.cardRef = cardRef;
	}
	public String getCardStatus() {
		return cardStatus;
	}
	public void setCardStatus(String cardStatus) {
		this.cardStatus = cardStatus;
	}
	public String getCardSysDesc() {
		return cardSysDesc;
	}
	public void setCardSysDesc(String cardSysDesc) {
		this.cardSysDesc = cardSysDesc;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getMwDefaultCard() {
		return mwDefaultCard;
	}
	public void setMwDefaultCard(String mwDefaultCard) {
		this.mwDefaultCard = mwDefaultCard;
	}
	public double getMwPasswordAuth() {
		return mwPasswordAuth;
	}
	public void setMwPasswordAuth(double mwPasswordAuth) {
		this.mwPasswordAuth = mwPasswordAuth;
	}
	public String getShowAcReports() {
		return showAcReports;
	}
	public void setShowAcReports(String showAcReports) {
		this.showAcReports = showAcReports;
	}
	public String getStmtStatus() {
		return stmtStatus;
	}
	public void setStmtStatus(String stmtStatus) {
		this.stmtStatus = stmtStatus;
	}
	public String getTypeOfPreview() {
		return typeOfPreview;
	}
	public void setTypeOfPreview(String typeOfPreview) {
		this.typeOfPreview = typeOfPreview;
	}
	public String getMwCardActive() {
		return mwCardActive;
	}
	public void setMwCardActive(String mwCardActive) {
		this.mwCardActive = mwCardActive;
	}
	public String getCurrentRiskLevel() {
		return currentRiskLevel;
	}
	public void setCurrentRiskLevel(String currentRiskLevel) {
		this.currentRiskLevel = currentRiskLevel;
	}
	public String getCurrentRiskLevelDesc() {
		return currentRiskLevelDesc;
	}
	public void setCurrentRiskLevelDesc(String currentRiskLevelDesc) {
		this.currentRiskLevelDesc = currentRiskLevelDesc;
	}
	
	

}
