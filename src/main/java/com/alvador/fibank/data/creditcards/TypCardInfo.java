package com.alvador.fibank.data.creditcards;

/**
 * Card part of a credit card request, a plain holder with no validation. Strings default to null
 * and crLimit to 0.0 until set.
 */
public class TypCardInfo { 
	private String branch;
    private String branchId;
    /**
     * Copied as given from the form. This class never derives the mask from cardRef or the other
     * way round.
     */
    private String cardMask;
    private String cardRef;
    private String cardType;
    private String cardTypeMaster;
    private String city;
    /**
     * Taken from the form's limit with no conversion or range check.
     */
    private double crLimit;
    private String currency;
    /**
     * Filled from the name to print on the card, the same value the applicant's nameOnCard gets.
     */
    private String holderName;
    private String occupiedArea;
    /**
     * Exposed through getPostcode and setPostcode, not getPostalCode. Tools that map by field name
     * see "postalCode", while those that map by accessor see "postcode".
     */
    private String postalCode;
    private String address;
	private String wayOfGettingCard;
	
	/**
     * Branch accessor
     */
    public String getBranch() {
        return this.branch;
    }
    /**
     * Branch mutator
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }
    /**
     * BranchId accessor
     */
    public String getBranchId() {
        return this.branchId;
    }
    /**
     * BranchId mutator
     */
    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }
    /**
     * CardMask accessor
     */
    public String getCardMask() {
        return this.cardMask;
    }
    /**
     * CardMask mutator
     */
    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }
    /**
     * CardRef accessor
     */
    public String getCardRef() {
        return this.cardRef;
    }
    /**
     * CardRef mutator
     */
    public void setCardRef(String cardRef) {
        this.cardRef = cardRef;
    }
    /**
     * CardType accessor
     */
    public String getCardType() {
        return this.cardType;
    }
    /**
     * CardType mutator
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
    /**
     * CardTypeMaster accessor
     */
    public String getCardTypeMaster() {
        return this.cardTypeMaster;
    }
    /**
     * CardTypeMaster mutator
     */
    public void setCardTypeMaster(String cardTypeMaster) {
        this.cardTypeMaster = cardTypeMaster;
    }
    /**
     * City accessor
     */
    public String getCity() {
        return this.city;
    }
    /**
     * City mutator
     */
    public void setCity(String city) {
        this.city = city;
    }
    /**
     * CrLimit accessor
     */
    public double getCrLimit() {
        return this.crLimit;
    }
    /**
     * CrLimit mutator
     */
    public void setCrLimit(double crLimit) {
        this.crLimit = crLimit;
    }
    /**
     * Currency accessor
     */
    public String getCurrency() {
        return this.currency;
    }
    /**
     * Currency mutator
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    /**
     * HolderName accessor
     */
    public String getHolderName() {
        return this.holderName;
    }
    /**
     * HolderName mutator
     */
    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }
    /**
     * OccupiedArea accessor
     */
    public String getOccupiedArea() {
        return this.occupiedArea;
    }
    /**
     * OccupiedArea mutator
     */
    public void setOccupiedArea(String occupiedArea) {
        this.occupiedArea = occupiedArea;
    }
    /**
     * Address accessor
     */
    public String getAddress() {
        return this.address;
    }
    /**
     * Address mutator
     */
    public void setAddress(String address) {
        this.address = address;
    }
    /**
     * WayOfGettingCard accessor
     */
    public String getWayOfGettingCard() {
        return this.wayOfGettingCard;
    }
    /**
     * WayOfGettingCard mutator
     */
    public void setWayOfGettingCard(String wayOfGettingCard) {
        this.wayOfGettingCard = wayOfGettingCard;
    }
    /**
     * postcode accessor
     */
    public String getPostcode() {
        return this.postalCode;
    }
    /**
     * postcode mutator
     */
    public void setPostcode(String postecode) {
        this.postalCode = postecode;
    }

}
