package com.alvador.fibank.data.creditcards;

import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardForm;

/**
 * Request for a credit card application, built once from a CreditCardForm. Values are copied at
 * construction, so later form edits do not appear here, except through the shared Date references.
 */
public class TypCreditCardReq {

	private TypCardInfo cardInfo;
	
	private TypApplicantInfo applicantInfo;
	
	private String activationCode;
    private String reqType;
    
    /**
     * Requires creditCardForm and both its applicant and card-info parts to be non-null. Otherwise
     * a NullPointerException is thrown and no request is built.
     */
    public TypCreditCardReq(CreditCardForm creditCardForm) {
    	// The activation code is stored here and again inside applicantInfo. Their setters are
    	// independent, so updating one leaves the other stale.
    	activationCode = creditCardForm.getCreditCardApplicant().getActivationCode();
    	reqType = creditCardForm.getReqType();
    	
    	
    	cardInfo = new TypCardInfo();
    	
    	cardInfo.setBranch(creditCardForm.getCreditCardInfo().getBranch());
    	cardInfo.setCardType(creditCardForm.getCreditCardInfo().getType());
    	cardInfo.setCity(creditCardForm.getCreditCardInfo().getCity());
    	cardInfo.setCrLimit(creditCardForm.getCreditCardInfo().getLimit());
    	cardInfo.setCurrency(creditCardForm.getCreditCardInfo().getCurrency());
    	// Same source as applicantInfo's nameOnCard.
    	cardInfo.setHolderName(creditCardForm.getCreditCardApplicant().getNameToPrintOnCard());
    	cardInfo.setCardTypeMaster(creditCardForm.getCreditCardInfo().getCardTypeMaster());
    	cardInfo.setCardRef(creditCardForm.getCreditCardInfo().getCardRef());
        cardInfo.setCardMask(creditCardForm.getCreditCardInfo().getCardMask());
        cardInfo.setBranchId(creditCardForm.getCreditCardInfo().getBranchId());
        cardInfo.setOccupiedArea(creditCardForm.getCreditCardInfo().getOccupiedArea());
        cardInfo.setAddress(creditCardForm.getCreditCardInfo().getAddress());
        cardInfo.setWayOfGettingCard(creditCardForm.getCreditCardInfo().getWayOfGettingCard());
        cardInfo.setPostcode(creditCardForm.getCreditCardInfo().getPostcode());
    	
    	
    	applicantInfo = new TypApplicantInfo();
    	
    	applicantInfo.setActivationCode(creditCardForm.getCreditCardApplicant().getActivationCode());
    	// Numeric form texts go through getDouble, so bad input never throws here and yields -1
    	// instead.
    	applicantInfo.setCarYearDev(getDouble(creditCardForm.getCreditCardApplicant().getCarYear()));
    	// The current-address field takes the correspondence address, as corrAddrAddress does
    	// below. getCurrentAddress feeds currentAddress instead.
    	applicantInfo.setCurAddrAddress(creditCardForm.getCreditCardApplicant().getCorrespondenceAddress());
    	applicantInfo.setEducation(creditCardForm.getCreditCardApplicant().getEducation());
    	applicantInfo.setEgn(creditCardForm.getCreditCardApplicant().getEgn());
    	applicantInfo.setEmail(creditCardForm.getCreditCardApplicant().getEmail());
    	applicantInfo.setEmployer(creditCardForm.getCreditCardApplicant().getEmployer());
    	applicantInfo.setFirstName(creditCardForm.getCreditCardApplicant().getFirstName());
    	applicantInfo.setIdCopyFrontId(creditCardForm.getCreditCardApplicant().getIdCopyFrontId());
        applicantInfo.setIdCopyBackId(creditCardForm.getCreditCardApplicant().getIdCopyBackId());
    	applicantInfo.setIdExpiryDate(creditCardForm.getCreditCardApplicant().getIdExpiryDate());
    	applicantInfo.setIdIssueDate(creditCardForm.getCreditCardApplicant().getIdIssueDate());
    	applicantInfo.setIdIssuedBy(creditCardForm.getCreditCardApplicant().getIdIssuedBy());
    	applicantInfo.setIdNo(creditCardForm.getCreditCardApplicant().getIdNumber());
    	applicantInfo.setIdType(creditCardForm.getCreditCardApplicant().getIdType());
    	applicantInfo.setIncomeObtainment(creditCardForm.getCreditCardApplicant().getIncomeObtainment());
    	applicantInfo.setIncomeSource(creditCardForm.getCreditCardApplicant().getIncomeSource());
    	// The boolean becomes "Y" or "N" text here.
    	applicantInfo.setIsPoliticalPerson(creditCardForm.getCreditCardApplicant().isPoliticalPerson() ? "Y" : "N");
    	applicantInfo.setKeyword(creditCardForm.getCreditCardApplicant().getKeyWord());
    	applicantInfo.setLastName(creditCardForm.getCreditCardApplicant().getLastName());
    	applicantInfo.setMaritalStatus(creditCardForm.getCreditCardApplicant().getMaritalStatus());
    	applicantInfo.setMobilePhone(creditCardForm.getCreditCardApplicant().getMobile());
    	applicantInfo.setNameOnCard(creditCardForm.getCreditCardApplicant().getNameToPrintOnCard());
    	applicantInfo.setNetMonthIncome(getDouble(creditCardForm.getCreditCardApplicant().getIncomeMontly()));
    	applicantInfo.setNumApartments(getDouble(creditCardForm.getCreditCardApplicant().getApartments()));
    	applicantInfo.setNumHouses(getDouble(creditCardForm.getCreditCardApplicant().getHouses()));
    	applicantInfo.setNumYardPlaces(getDouble(creditCardForm.getCreditCardApplicant().getYards()));
    	applicantInfo.setPerAddrAddress(creditCardForm.getCreditCardApplicant().getPermanentAddress());
    	applicantInfo.setResidence(creditCardForm.getCreditCardApplicant().getResidence());
    	applicantInfo.setSecondName(creditCardForm.getCreditCardApplicant().getSecondName());
    	applicantInfo.setTimeOnCurrJob(getDouble(creditCardForm.getCreditCardApplicant().getCurrentService()));
    	applicantInfo.setTotLengthService(getDouble(creditCardForm.getCreditCardApplicant().getTotalService()));
    	applicantInfo.setUnderageChildren(creditCardForm.getCreditCardApplicant().getUnderageChildren());
    	applicantInfo.setCurrentAddress(creditCardForm.getCreditCardApplicant().getCurrentAddress());
    	applicantInfo.setYearsOnCurrentAddress(creditCardForm.getCreditCardApplicant().getNumberYearsOnAddress());
    	applicantInfo.setChildren(creditCardForm.getCreditCardApplicant().getChildren());
    	applicantInfo.setSpouseName(creditCardForm.getCreditCardApplicant().getSpouseName());
    	applicantInfo.setSpouseEgn(creditCardForm.getCreditCardApplicant().getSpouseEgn());
    	applicantInfo.setCorrAddrAddress(creditCardForm.getCreditCardApplicant().getCorrespondenceAddress());
    	
    
    }
    
    /**
     * ActivationCode accessor
     */
    public String getActivationCode() {
        return this.activationCode;
    }
    /**
     * ActivationCode mutator
     */
    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }
    
	
    /**
     * ReqType accessor
     */
    public String getReqType() {
        return this.reqType;
    }
    
    /**
     * ReqType mutator
     */
    public void setReqType(String _reqType) {
        this.reqType = _reqType;
    }
    
	/**
     * ApplicantInfo accessor
     */
    public TypApplicantInfo getApplicantInfo() {
        return this.applicantInfo;
    }
    /**
     * ApplicantInfo mutator
     */
    public void setApplicantInfo(TypApplicantInfo applicantInfo) {
        this.applicantInfo = applicantInfo;
    }
    /**
     * CardInfo accessor
     */
    public TypCardInfo getCardInfo() {
        return this.cardInfo;
    }
    /**
     * CardInfo mutator
     */
    public void setCardInfo(TypCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    // Returns -1 when the value is missing or not a number
    private Double getDouble(String s) { 
    	// Start from -1 so any failed parse leaves that marker in place. retVal is never null, so
    	// unboxing it into the double setters cannot throw.
    	Double retVal = Double.parseDouble ("-1");	 
		try {
			// "1500.5" gives 1500.5, and " 12 " gives 12.0 because surrounding whitespace is
			// trimmed. "1,500", "" and null all give -1.0, since the exceptions are caught. "NaN"
			// and "Infinity" parse and pass through as such.
			retVal=Double.parseDouble(s);
		}catch (Exception e){ 
			 
		}
		return retVal;
    }

}
