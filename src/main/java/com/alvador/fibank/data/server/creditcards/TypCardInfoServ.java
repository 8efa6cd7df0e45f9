/*
 * Holds the chosen card's settings for a request in server form: card type and master type,
 * currency, credit limit, holder name, branch, delivery choice and address, all as plain mutable
 * properties. CreditCardsFactory copies each of them from the client request's card part, and
 * TypCreditCardReqServ carries the result.
 */
package com.alvador.fibank.data.server.creditcards;

public class TypCardInfoServ {

	private String branch;
	private String branchId;
	private String cardMask;
	private String cardRef;
	private String cardType;
	private String cardTypeMaster;
	private String city;
	/**
	 * crLimit is a double and reads 0.0 when never set, the same as an explicit zero limit.
	 */
	private double crLimit;
	private String currency;
	private String holderName;
	private String occupiedArea;
	private String address;
	private String wayOfGettingCard;
	/**
	 * The field is named postalCode, but its accessors are getPostcode and setPostcode, so code
	 * that goes through the accessors sees this property as postcode.
	 */
	private String postalCode;

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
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

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardTypeMaster() {
		return cardTypeMaster;
	}

	public void setCardTypeMaster(String cardTypeMaster) {
		this.cardTypeMaster = cardTypeMaster;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public double getCrLimit() {
		return crLimit;
	}

	public void setCrLimit(double crLimit) {
		this.crLimit = crLimit;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getHolderName() {
		return holderName;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public String getOccupiedArea() {
		return occupiedArea;
	}

	public void setOccupiedArea(String occupiedArea) {
		this.occupiedArea = occupiedArea;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getWayOfGettingCard() {
		return wayOfGettingCard;
	}

	public void setWayOfGettingCard(String wayOfGettingCard) {
		this.wayOfGettingCard = wayOfGettingCard;
	}

	public String getPostcode() {
		return postalCode;
	}

	/**
	 * Stores the value in postalCode, which getPostcode returns unchanged.
	 */
	public void setPostcode(String postalCode) {
		this.postalCode = postalCode;
	}

}
