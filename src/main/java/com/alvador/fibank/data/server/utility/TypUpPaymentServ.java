/*
 * Holds one payment record, with its amounts, debtor data, identifiers and several status fields,
 * as a mutable bean. Each setter only assigns its argument and each getter returns the stored
 * value, so there is no validation, conversion or link between fields, and calls may come in any
 * order. Unset object fields read as null and unset numbers as 0 or 0.0.
 */
package com.alvador.fibank.data.server.utility;

import java.util.Date;

public class TypUpPaymentServ {

    private String address;
	/**
	 * Amount, amountFee and amountNet are set separately; storing an amount of 100.0 leaves fee
	 * and net at 0.0 until their own setters run, and nothing checks that they add up.
	 */
	private double amount;
	private String kindDebt;
	private String ccy;
	private String custName;
	/**
	 * The due date is a java.util.Date held by reference, unlike blockedDate and dt, which are
	 * plain Strings.
	 */
	private Date dueDate;
	private String instNo;
	/**
	 * Interest is a double here, while the detail class stores it as text; neither class converts
	 * between the two.
	 */
	private double interest;
	private String municipality;
	private String regNum;
	private String secondId;
	private String egn;
	private String dueId;

	private String dt;
	private double amountFee;
	private double amountNet;
	private String merchantRefNo;
	private String categoryType;
	private String shortDesc;
	private String longDesc;
	/**
	 * processStatus, tpStatus, retryTpStatus and tpStatusCode are independent; setting one never
	 * changes another, so the caller must update each one that applies.
	 */
	private String processStatus;
	private String payFrom;
	private String paymentId;
	private String merchantId;
	/**
	 * There is no increment method: a caller reads the count, say 2, and sets 3 itself.
	 */
	private int retryCount;
	private String docId;
	private String payAccount;
	private String subscriptionId;
	private String taxPeriod;
	/**
	 * Stored separately from paymentId; nothing here ties the two identifiers together.
	 */
	private String tpPaymentId;
	private String tpStatus;
	
	private String retryTpStatus;
	public String getRetryTpStatus() {
		return retryTpStatus;
	}
	public void setRetryTpStatus(String retryTpStatus) {
		this.retryTpStatus = retryTpStatus;
	}

	private String blockedDate;
	
	private String tpStatusCode;
	
	public String getTpStatusCode() {
		return tpStatusCode;
	}
	public void setTpStatusCode(String tpStatusCode) {
		this.tpStatusCode = tpStatusCode;
	}
	public String getTpStatus() {
		return tpStatus;
	}
	public void setTpStatus(String tpStatus) {
		this.tpStatus = tpStatus;
	}
	public String getTpPaymentId() {
		return tpPaymentId;
	}
	public void setTpPaymentId(String tpPaymentId) {
		this.tpPaymentId = tpPaymentId;
	}
	public String getTaxPeriod() {
		return taxPeriod;
	}
	public void setTaxPeriod(String taxPeriod) {
		this.taxPeriod = taxPeriod;
	}
	public String getSubscriptionId() {
		return subscriptionId;
	}
	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}
	public String getPayAccount() {
		return payAccount;
	}
	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}
	public String getDocId() {
		return docId;
	}
	public void setDocId(String docId) {
		this.docId = docId;
	}
	public int getRetryCount() {
		return retryCount;
	}
	/**
	 * Any int is stored, including negatives; no upper bound applies.
	 */
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}
	public String getMerchantRefNo() {
		return merchantRefNo;
	}
	public void setMerchantRefNo(String merchantRefNo) {
		this.merchantRefNo = merchantRefNo;
	}
	public String getBlockedDate() {
		return blockedDate;
	}
	public void setBlockedDate(String blockedDate) {
		this.blockedDate = blockedDate;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public String getPaymentId() {
		return paymentId;
	}
	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}
	public String getPayFrom() {
		return payFrom;
	}
	public void setPayFrom(String payFrom) {
		this.payFrom = payFrom;
	}
	public double getAmountNet() {
		return amountNet;
	}
	public void setAmountNet(double amountNet) {
		this.amountNet = amountNet;
	}
	public double getAmountFee() {
		return amountFee;
	}
	public void setAmountFee(double amountFee) {
		this.amountFee = amountFee;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public String getKindDebt() {
		return kindDebt;
	}
	public void setKindDebt(String kindDebt) {
		this.kindDebt = kindDebt;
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
	/**
	 * Returns the stored Date object itself, so changing it through this reference changes the
	 * record too.
	 */
	public Date getDueDate() {
		return dueDate;
	}
	/**
	 * Keeps the caller's Date object rather than a copy, so later changes to that object show up
	 * here.
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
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
	
	public String getMunicipality() {
		return municipality;
	}
	public void setMunicipality(String municipality) {
		this.municipality = municipality;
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
	public String getEgn() {
		return egn;
	}
	public void setEgn(String egn) {
		this.egn = egn;
	}
	public String getDueId() {
		return dueId;
	}
	public void setDueId(String dueId) {
		this.dueId = dueId;
	}
	public String getDt() {
		return dt;
	}
	public void setDt(String dt) {
		this.dt = dt;
	}
	public String getCategoryType() {
		return categoryType;
	}
	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}
	public String getShortDesc() {
		return shortDesc;
	}
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}
	public String getLongDesc() {
		return longDesc;
	}
	public void setLongDesc(String longDesc) {
		this.longDesc = longDesc;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getProcessStatus() {
		return processStatus;
	}
	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}
	

	
	

}
