/*
 * Holds one record as a flat set of mutable fields with a getter and setter for each. Most numbers
 * use primitive double, but amountFee and amountNet are boxed Double and so can be null. No method
 * computes one field from another: amounts, dates and identifiers are stored and returned exactly
 * as given, in any order.
 */
package com.alvador.fibank.data.server.utility;

import java.util.Date;

public class TypUpDueServ {
	
	private String address;
	/**
	 * A primitive double, so an unset amount reads 0.0. Setting it to, say, 100.0 leaves amountFee
	 * and amountNet as they were, and keeping the three consistent is up to the caller.
	 */
	private double amount;
	/**
	 * A boxed Double that is null until set. A statement such as double fee = getAmountFee();
	 * unboxes the value and throws NullPointerException while it is still null, so test for null
	 * first.
	 */
	private Double amountFee;
	private Double amountNet;
	private String automaticPayment;
	/**
	 * categoryApiType and categoryType are separate fields; nothing keeps them aligned.
	 */
	private String categoryApiType;
	private String categoryType;
	private String ccy;
	private String custName;
	/**
	 * dfltPayAccount and dfltPayFrom are plain stored values; nothing here chooses or updates them
	 * from other fields.
	 */
	private String dfltPayAccount;
	private String dfltPayFrom;
	/**
	 * The getter returns the same Date object that was stored, so changing that object changes
	 * this record's value.
	 */
	private Date dueDate;	
	private String dueId;
	private String egn;
	/**
	 * instNo and taxPeriod are kept as text, not numbers or dates, so no parsing or range check
	 * applies.
	 */
	private String instNo;
	/**
	 * interest is a primitive double like amount, so it reads 0.0 when unset and is never null.
	 */
	private double interest;
	private String kindDebt;
	private String longDesc;
	/**
	 * merchantId, merchantName and merchantRefNo are stored independently, with no consistency
	 * check.
	 */
	private String merchantId;
	private String merchantName;
	private String merchantRefNo;
	private String municipality;
	private String payAccountDesc;
	private String regNum;
	private String secondId;
	private String shortDesc;	
	private String subscriptionAlias;	
	/**
	 * subscriptionId and subscriptionAlias are separate values; setting one does not change the
	 * other.
	 */
	private String subscriptionId;
	private String taxPeriod;
	private String tpPaymentId;
	/**
	 * tpPaymentId and tpStatus are free text; no allowed values or transitions are enforced.
	 */
	private String tpStatus;
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public String getAutomaticPayment() {
		return automaticPayment;
	}
	public void setAutomaticPayment(String automaticPayment) {
		this.automaticPayment = automaticPayment;
	}
	public String getCategoryType() {
		return categoryType;
	}
	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}
	public String getCcy() {
		return ccy;
	}
	public void setCcy(String ccy) {
		this.ccy = ccy;
	}
	public String getCustName() {
		return custName;
	}
	public void setCustName(String custName) {
		this.custName = custName;
	}
	public String getDfltPayAccount() {
		return dfltPayAccount;
	}
	public void setDfltPayAccount(String dfltPayAccount) {
		this.dfltPayAccount = dfltPayAccount;
	}
	public String getDfltPayFrom() {
		return dfltPayFrom;
	}
	public void setDfltPayFrom(String dfltPayFrom) {
		this.dfltPayFrom = dfltPayFrom;
	}
	public Date getDueDate() {
		return dueDate;
	}
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}
	public String getDueId() {
		return dueId;
	}
	public void setDueId(String dueId) {
		this.dueId = dueId;
	}
	public String getEgn() {
		return egn;
	}
	public void setEgn(String egn) {
		this.egn = egn;
	}
	public String getInstNo() {
		return instNo;
	}
	public void setInstNo(String instNo) {
		this.instNo = instNo;
	}
	public double getInterest() {
		return interest;
	}
	public void setInterest(double interest) {
		this.interest = interest;
	}
	public String getKindDebt() {
		return kindDebt;
	}
	public void setKindDebt(String kindDebt) {
		this.kindDebt = kindDebt;
	}
	public String getLongDesc() {
		return longDesc;
	}
	public void setLongDesc(String longDesc) {
		this.longDesc = longDesc;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public Double getAmountFee() {
		return amountFee;
	}
	public void setAmountFee(Double amountFee) {
		this.amountFee = amountFee;
	}
	public Double getAmountNet() {
		return amountNet;
	}
	public void setAmountNet(Double amountNet) {
		this.amountNet = amountNet;
	}
	public String getMerchantRefNo() {
		return merchantRefNo;
	}
	public void setMerchantRefNo(String merchantRefNo) {
		this.merchantRefNo = merchantRefNo;
	}
	public String getMunicipality() {
		return municipality;
	}
	public void setMunicipality(String municipality) {
		this.municipality = municipality;
	}
	public String getPayAccountDesc() {
		return payAccountDesc;
	}
	public void setPayAccountDesc(String payAccountDesc) {
		this.payAccountDesc = payAccountDesc;
	}
	public String getRegNum() {
		return regNum;
	}
	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}
	public String getSecondId() {
		return secondId;
	}
	public void setSecondId(String secondId) {
		this.secondId = secondId;
	}
	public String getShortDesc() {
		return shortDesc;
	}
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}
	public String getSubscriptionAlias() {
		return subscriptionAlias;
	}
	public void setSubscriptionAlias(String subscriptionAlias) {
		this.subscriptionAlias = subscriptionAlias;
	}
	public String getSubscriptionId() {
		return subscriptionId;
	}
	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}
	public String getTaxPeriod() {
		return taxPeriod;
	}
	public void setTaxPeriod(String taxPeriod) {
		this.taxPeriod = taxPeriod;
	}
	public String getTpPaymentId() {
		return tpPaymentId;
	}
	public void setTpPaymentId(String tpPaymentId) {
		this.tpPaymentId = tpPaymentId;
	}
	public String getTpStatus() {
		return tpStatus;
	}
	public void setTpStatus(String tpStatus) {
		this.tpStatus = tpStatus;
	}
	public String getCategoryApiType() {
		return categoryApiType;
	}
	public void setCategoryApiType(String categoryApiType) {
		this.categoryApiType = categoryApiType;
	}

}
