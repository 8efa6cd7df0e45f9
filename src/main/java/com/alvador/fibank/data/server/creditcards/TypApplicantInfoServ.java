/*
 * Holds an applicant's personal, identity, address, income and household details for a card
 * request in server form, as a mutable bean with one getter and setter per field.
 * CreditCardsFactory fills every field from the client request's applicant part, and
 * TypCreditCardReqServ carries the result. No method validates or converts anything: each setter
 * stores what it is given and each getter returns it.
 */
package com.alvador.fibank.data.server.creditcards;

import java.util.Date;

/**
 * Fields never set keep Java defaults, null for the String and Date fields and 0.0 for the double
 * fields, so an unset income or count cannot be told apart from a real zero.
 */
public class TypApplicantInfoServ {

	private String activationCode;
	/**
	 * carYearDev is a double like the other numeric fields, so fractional values are kept exactly
	 * as given.
	 */
	private double carYearDev;
	private String curAddrAddress;
	private String education;
	private String egn;
	private String email;
	private String employer;
	private String firstName;
	/**
	 * idCopyFront and idCopyBack are filled from the client getters getIdCopyFrontId and
	 * getIdCopyBackId.
	 */
	private String idCopyFront;
	private String idCopyBack;
	/**
	 * The two Date fields hold the caller's Date objects themselves, not copies; since
	 * java.util.Date is mutable, changing that object later also changes what these getters
	 * return.
	 */
	private Date idExpiryDate;
	private Date idIssueDate;
	private String idIssuedBy;
	private String idNo;
	private String idType;
	private String incomeObtainment;
	private String incomeSource;
	/**
	 * isPoliticalPerson is a String, not a boolean, so it holds whatever text the caller supplies
	 * and must be compared as text.
	 */
	private String isPoliticalPerson;
	private String keyword;
	private String lastName;
	private String maritalStatus;
	private String mobilePhone;
	private String nameOnCard;
	/**
	 * Income, property counts and job times are doubles, so a count such as numHouses can hold a
	 * fractional value such as 1.5 and reads 0.0 when unset.
	 */
	private double netMonthIncome;
	private double numApartments;
	private double numHouses;
	private double numYardPlaces;
	private String perAddrAddress;
	private String residence;
	private String secondName;
	private double timeOnCurrJob;
	private double totLengthService;
	/**
	 * underageChildren, yearsAtCurrentAddress and children are Strings although they name
	 * quantities; nothing here parses them, so any text is accepted.
	 */
	private String underageChildren;
	private String currentAddress;
	/**
	 * Filled by CreditCardsFactory from the client getter getYearsOnCurrentAddress.
	 */
	private String yearsAtCurrentAddress;
	private String children;
	private String spouseName;
	private String spouseEgn;
	private String corrAddrAddress;

	public String getActivationCode() {
		return activationCode;
	}

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public double getCarYearDev() {
		return carYearDev;
	}

	public void setCarYearDev(double carYearDev) {
		this.carYearDev = carYearDev;
	}

	public String getCurAddrAddress() {
		return curAddrAddress;
	}

	public void setCurAddrAddress(String curAddrAddress) {
		this.curAddrAddress = curAddrAddress;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getEgn() {
		return egn;
	}

	public void setEgn(String egn) {
		this.egn = egn;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmployer() {
		return employer;
	}

	public void setEmployer(String employer) {
		this.employer = employer;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getIdCopyFront() {
		return idCopyFront;
	}

	public void setIdCopyFront(String idCopyFront) {
		this.idCopyFront = idCopyFront;
	}

	public String getIdCopyBack() {
		return idCopyBack;
	}

	public void setIdCopyBack(String idCopyBack) {
		this.idCopyBack = idCopyBack;
	}

	public Date getIdExpiryDate() {
		return idExpiryDate;
	}

	/**
	 * Keeps the given reference, so passing null clears the expiry date and a later change to the
	 * passed Date shows through.
	 */
	public void setIdExpiryDate(Date idExpiryDate) {
		this.idExpiryDate = idExpiryDate;
	}

	public Date getIdIssueDate() {
		return idIssueDate;
	}

	public void setIdIssueDate(Date idIssueDate) {
		this.idIssueDate = idIssueDate;
	}

	public String getIdIssuedBy() {
		return idIssuedBy;
	}

	public void setIdIssuedBy(String idIssuedBy) {
		this.idIssuedBy = idIssuedBy;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getIncomeObtainment() {
		return incomeObtainment;
	}

	public void setIncomeObtainment(String incomeObtainment) {
		this.incomeObtainment = incomeObtainment;
	}

	public String getIncomeSource() {
		return incomeSource;
	}

	public void setIncomeSource(String incomeSource) {
		this.incomeSource = incomeSource;
	}

	/**
	 * Returns the stored text unchanged; callers test its content rather than a flag.
	 */
	public String getIsPoliticalPerson() {
		return isPoliticalPerson;
	}

	public void setIsPoliticalPerson(String isPoliticalPerson) {
		this.isPoliticalPerson = isPoliticalPerson;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getNameOnCard() {
		return nameOnCard;
	}

	public void setNameOnCard(String nameOnCard) {
		this.nameOnCard = nameOnCard;
	}

	public double getNetMonthIncome() {
		return netMonthIncome;
	}

	public void setNetMonthIncome(double netMonthIncome) {
		this.netMonthIncome = netMonthIncome;
	}

	public double getNumApartments() {
		return numApartments;
	}

	public void setNumApartments(double numApartments) {
		this.numApartments = numApartments;
	}

	public double getNumHouses() {
		return numHouses;
	}

	public void setNumHouses(double numHouses) {
		this.numHouses = numHouses;
	}

	public double getNumYardPlaces() {
		return numYardPlaces;
	}

	public void setNumYardPlaces(double numYardPlaces) {
		this.numYardPlaces = numYardPlaces;
	}

	public String getPerAddrAddress() {
		return perAddrAddress;
	}

	public void setPerAddrAddress(String perAddrAddress) {
		this.perAddrAddress = perAddrAddress;
	}

	public String getResidence() {
		return residence;
	}

	public void setResidence(String residence) {
		this.residence = residence;
	}

	public String getSecondName() {
		return secondName;
	}

	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	public double getTimeOnCurrJob() {
		return timeOnCurrJob;
	}

	public void setTimeOnCurrJob(double timeOnCurrJob) {
		this.timeOnCurrJob = timeOnCurrJob;
	}

	public double getTotLengthService() {
		return totLengthService;
	}

	public void setTotLengthService(double totLengthService) {
		this.totLengthService = totLengthService;
	}

	public String getUnderageChildren() {
		return underageChildren;
	}

	public void setUnderageChildren(String underageChildren) {
		this.underageChildren = underageChildren;
	}

	public String getCurrentAddress() {
		return currentAddress;
	}

	public void setCurrentAddress(String currentAddress) {
		this.currentAddress = currentAddress;
	}

	public String getYearsAtCurrentAddress() {
		return yearsAtCurrentAddress;
	}

	public void setYearsAtCurrentAddress(String yearsAtCurrentAddress) {
		this.yearsAtCurrentAddress = yearsAtCurrentAddress;
	}

	public String getChildren() {
		return children;
	}

	public void setChildren(String children) {
		this.children = children;
	}

	public String getSpouseName() {
		return spouseName;
	}

	public void setSpouseName(String spouseName) {
		this.spouseName = spouseName;
	}

	public String getSpouseEgn() {
		return spouseEgn;
	}

	public void setSpouseEgn(String spouseEgn) {
		this.spouseEgn = spouseEgn;
	}

	public String getCorrAddrAddress() {
		return corrAddrAddress;
	}

	/**
	 * corrAddrAddress is one of four separate address strings, next to curAddrAddress,
	 * perAddrAddress and currentAddress; nothing here keeps them consistent with each other.
	 */
	public void setCorrAddrAddress(String corrAddrAddress) {
		this.corrAddrAddress = corrAddrAddress;
	}

}
