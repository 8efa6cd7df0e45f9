package com.alvador.fibank.data.creditcards;

import java.util.Date;

/**
 * Applicant data for a credit card request, filled field by field in TypCreditCardReq. No setter
 * validates or converts, so nulls, empty strings and any numeric value are stored as given.
 * Numeric fields start at 0.0 in a new instance, which cannot be told apart from an entered zero.
 * When filled through TypCreditCardReq, -1 marks input that was missing or not a number.
 */
public class TypApplicantInfo { 
	private String activationCode;
    /**
     * Set to -1 when the car year text is missing or unparseable.
     */
    private double carYearDev;
    /**
     * Filled from the correspondence address, the same source as corrAddrAddress. currentAddress
     * takes a separate form value.
     */
    private String curAddrAddress;
    private String education;
    /**
     * Kept as a string, and no format or checksum check is made here.
     */
    private String egn;
    private String email;
    private String employer;
    private String firstName;
    private String idCopyBackId;
    private String idCopyFrontId;
    /**
     * Date is mutable and the getter and setter share the reference. Changing a Date obtained from
     * here changes this object too, and this also applies to idIssueDate.
     */
    private Date idExpiryDate;
    private Date idIssueDate;
    private String idIssuedBy;
    private String idNo;
    private String idType;
    private String incomeObtainment;
    private String incomeSource;
    /**
     * Holds "Y" or "N" text when built by TypCreditCardReq, not a boolean.
     */
    private String isPoliticalPerson;
    private String keyword;
    private String lastName;
    private String maritalStatus;
    private String mobilePhone;
    private String nameOnCard;
    /**
     * Set to -1 when the form text was missing or not a number, so sums or comparisons must
     * exclude that marker first.
     */
    private double netMonthIncome;
    /**
     * Counts are stored as double: "2" arrives as 2.0, and missing or non-numeric input arrives as
     * -1.0. The same applies to numHouses and numYardPlaces.
     */
    private double numApartments;
    private double numHouses;
    private double numYardPlaces;
    private String perAddrAddress;
    private String residence;
    private String secondName;
    /**
     * Both service lengths go through the same text-to-number step. For example, "3.5" gives 3.5
     * and "" gives -1.0.
     */
    private double timeOnCurrJob;
    private double totLengthService;
    /**
     * Kept as text, unlike the numeric fields, so the -1 marker never appears here. The same holds
     * for children.
     */
    private String underageChildren;
    private String currentAddress;
    /**
     * Also text, unlike timeOnCurrJob, and no parsing happens on the way in.
     */
    private String yearsOnCurrentAddress;
    private String children;
    private String spouseName;
    private String spouseEgn;
    /**
     * Holds the same correspondence address as curAddrAddress when filled by TypCreditCardReq.
     * Changing the source of one mapping without the other makes them diverge.
     */
    private String corrAddrAddress;
	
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
     * CarYearDev accessor
     */
    public double getCarYearDev() {
        return this.carYearDev;
    }
    /**
     * CarYearDev mutator
     */
    public void setCarYearDev(double carYearDev) {
        this.carYearDev = carYearDev;
    }
    /**
     * CurAddrAddress accessor
     */
    public String getCurAddrAddress() {
        return this.curAddrAddress;
    }
    /**
     * CurAddrAddress mutator
     */
    public void setCurAddrAddress(String curAddrAddress) {
        this.curAddrAddress = curAddrAddress;
    }
    /**
     * Education accessor
     */
    public String getEducation() {
        return this.education;
    }
    /**
     * Education mutator
     */
    public void setEducation(String education) {
        this.education = education;
    }
    /**
     * Egn accessor
     */
    public String getEgn() {
        return this.egn;
    }
    /**
     * Egn mutator
     */
    public void setEgn(String egn) {
        this.egn = egn;
    }
    /**
     * Email accessor
     */
    public String getEmail() {
        return this.email;
    }
    /**
     * Email mutator
     */
    public void setEmail(String email) {
        this.email = email;
    }
    /**
     * Employer accessor
     */
    public String getEmployer() {
        return this.employer;
    }
    /**
     * Employer mutator
     */
    public void setEmployer(String employer) {
        this.employer = employer;
    }
    /**
     * FirstName accessor
     */
    public String getFirstName() {
        return this.firstName;
    }
    /**
     * FirstName mutator
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    /**
     * IdCopyFrontId accessor
     */
    public String getIdCopyFrontId() {
        return this.idCopyFrontId;
    }
    /**
     * IdCopyFrontId mutator
     */
    public void setIdCopyFrontId(String idCopyFrontId) {
        this.idCopyFrontId = idCopyFrontId;
    }
    /**
     * IdCopyBackId accessor
     */
    public String getIdCopyBackId() {
        return this.idCopyBackId;
    }
    /**
     * IdCopyBackId mutator
     */
    public void setIdCopyBackId(String idCopyBackId) {
        this.idCopyBackId = idCopyBackId;
    }
    /**
     * IdExpiryDate accessor
     */
    public Date getIdExpiryDate() {
        return this.idExpiryDate;
    }
    /**
     * IdExpiryDate mutator
     */
    public void setIdExpiryDate(Date idExpiryDate) {
        this.idExpiryDate = idExpiryDate;
    }
    /**
     * IdIssueDate accessor
     */
    public Date getIdIssueDate() {
        return this.idIssueDate;
    }
    /**
     * IdIssueDate mutator
     */
    public void setIdIssueDate(Date idIssueDate) {
        this.idIssueDate = idIssueDate;
    }
    /**
     * IdIssuedBy accessor
     */
    public String getIdIssuedBy() {
        return this.idIssuedBy;
    }
    /**
     * IdIssuedBy mutator
     */
    public void setIdIssuedBy(String idIssuedBy) {
        this.idIssuedBy = idIssuedBy;
    }
    /**
     * IdNo accessor
     */
    public String getIdNo() {
        return this.idNo;
    }
    /**
     * IdNo mutator
     */
    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
    /**
     * IdType accessor
     */
    public String getIdType() {
        return this.idType;
    }
    /**
     * IdType mutator
     */
    public void setIdType(String idType) {
        this.idType = idType;
    }
    /**
     * IncomeObtainment accessor
     */
    public String getIncomeObtainment() {
        return this.incomeObtainment;
    }
    /**
     * IncomeObtainment mutator
     */
    public void setIncomeObtainment(String incomeObtainment) {
        this.incomeObtainment = incomeObtainment;
    }
    /**
     * IncomeSource accessor
     */
    public String getIncomeSource() {
        return this.incomeSource;
    }
    /**
     * IncomeSource mutator
     */
    public void setIncomeSource(String incomeSource) {
        this.incomeSource = incomeSource;
    }
    /**
     * IsPoliticalPerson accessor
     */
    public String getIsPoliticalPerson() {
        return this.isPoliticalPerson;
    }
    /**
     * IsPoliticalPerson mutator
     */
    public void setIsPoliticalPerson(String isPoliticalPerson) {
        this.isPoliticalPerson = isPoliticalPerson;
    }
    /**
     * Keyword accessor
     */
    public String getKeyword() {
        return this.keyword;
    }
    /**
     * Keyword mutator
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    /**
     * LastName accessor
     */
    public String getLastName() {
        return this.lastName;
    }
    /**
     * LastName mutator
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    /**
     * MaritalStatus accessor
     */
    public String getMaritalStatus() {
        return this.maritalStatus;
    }
    /**
     * MaritalStatus mutator
     */
    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }
    /**
     * MobilePhone accessor
     */
    public String getMobilePhone() {
        return this.mobilePhone;
    }
    /**
     * MobilePhone mutator
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
    /**
     * NameOnCard accessor
     */
    public String getNameOnCard() {
        return this.nameOnCard;
    }
    /**
     * NameOnCard mutator
     */
    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }
    /**
     * NetMonthIncome accessor
     */
    public double getNetMonthIncome() {
        return this.netMonthIncome;
    }
    /**
     * NetMonthIncome mutator
     */
    public void setNetMonthIncome(double netMonthIncome) {
        this.netMonthIncome = netMonthIncome;
    }
    /**
     * NumApartments accessor
     */
    public double getNumApartments() {
        return this.numApartments;
    }
    /**
     * NumApartments mutator
     */
    public void setNumApartments(double numApartments) {
        this.numApartments = numApartments;
    }
    /**
     * NumHouses accessor
     */
    public double getNumHouses() {
        return this.numHouses;
    }
    /**
     * NumHouses mutator
     */
    public void setNumHouses(double numHouses) {
        this.numHouses = numHouses;
    }
    /**
     * NumYardPlaces accessor
     */
    public double getNumYardPlaces() {
        return this.numYardPlaces;
    }
    /**
     * NumYardPlaces mutator
     */
    public void setNumYardPlaces(double numYardPlaces) {
        this.numYardPlaces = numYardPlaces;
    }
    /**
     * PerAddrAddress accessor
     */
    public String getPerAddrAddress() {
        return this.perAddrAddress;
    }
    /**
     * PerAddrAddress mutator
     */
    public void setPerAddrAddress(String perAddrAddress) {
        this.perAddrAddress = perAddrAddress;
    }
    /**
     * Residence accessor
     */
    public String getResidence() {
        return this.residence;
    }
    /**
     * Residence mutator
     */
    public void setResidence(String residence) {
        this.residence = residence;
    }
    /**
     * SecondName accessor
     */
    public String getSecondName() {
        return this.secondName;
    }
    /**
     * SecondName mutator
     */
    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }
    /**
     * TimeOnCurrJob accessor
     */
    public double getTimeOnCurrJob() {
        return this.timeOnCurrJob;
    }
    /**
     * TimeOnCurrJob mutator
     */
    public void setTimeOnCurrJob(double timeOnCurrJob) {
        this.timeOnCurrJob = timeOnCurrJob;
    }
    /**
     * TotLengthService accessor
     */
    public double getTotLengthService() {
        return this.totLengthService;
    }
    /**
     * TotLengthService mutator
     */
    public void setTotLengthService(double totLengthService) {
        this.totLengthService = totLengthService;
    }
    /**
     * UnderageChildren accessor
     */
    public String getUnderageChildren() {
        return this.underageChildren;
    }
    /**
     * UnderageChildren mutator
     */
    public void setUnderageChildren(String underageChildren) {
        this.underageChildren = underageChildren;
    }
    /**
     * CurrentAddress accessor
     */
    public String getCurrentAddress() {
        return this.currentAddress;
    }
    /**
     * CurrentAddress mutator
     */
    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }
    /**
     * YearsOnCurrentAddress accessor
     */
    public String getYearsOnCurrentAddress() {
        return this.yearsOnCurrentAddress;
    }
    /**
     * YearsOnCurrentAddress mutator
     */
    public void setYearsOnCurrentAddress(String yearsOnCurrentAddress) {
        this.yearsOnCurrentAddress = yearsOnCurrentAddress;
    }
    /**
     * Children accessor
     */
    public String getChildren() {
        return this.children;
    }
    /**
     * Children mutator
     */
    public void setChildren(String children) {
        this.children = children;
    }
    /**
     * SpouseName accessor
     */
    public String getSpouseName() {
        return this.spouseName;
    }
    /**
     * SpouseName mutator
     */
    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }
    /**
     * SpouseEgn accessor
     */
    public String getSpouseEgn() {
        return this.spouseEgn;
    }
    /**
     * SpouseEgn mutator
     */
    public void setSpouseEgn(String spouseEgn) {
        this.spouseEgn = spouseEgn;
    }
    /**
     * CorrAddrAddress accessor
     */
    public String getCorrAddrAddress() {
        return this.corrAddrAddress;
    }
    /**
     * CorrAddrAddress mutator
     */
    public void setCorrAddrAddress(String corrAddrAddress) {
        this.corrAddrAddress = corrAddrAddress;
    }
}
