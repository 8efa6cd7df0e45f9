/*
 * Carries the details of one payment as a mutable bean, mostly as text: amounts, dates, the
 * installment number and the interest are Strings stored exactly as given, while only the fee and
 * net amounts are doubles. Every setter just assigns its argument, so nothing is parsed, formatted
 * or cross-checked, and unset Strings read as null.
 */
package com.alvador.fibank.data.server.utility;

public class TypUpPaymentDetServ {
	private String merchantRefNo;
	private String payFrom;
	/**
	 * Amount and fullAmount are text, so a caller may store any string, such as "10.00" or an
	 * empty one; no number format is enforced.
	 */
	private String amount;
	private String address;
	private String customerName;
	/**
	 * The due date is text here, not a Date, so its format is whatever the caller supplied.
	 */
	private String dueDate;
	private String egn;
	private String fullAmount;
	private String installmentNo;
	private String interest;
	private String period;
	private String taxType;
	private String merchantName;
	private String categoryType;
	private String subscriptionAlias;
	private String longDesc;
	/**
	 * Status is plain text with no fixed set of values enforced by this class.
	 */
	private String paymentStatus;
	/**
	 * Fee and net are set on their own: storing amount "10.00" leaves both at 0.0 until their
	 * setters run, and nothing checks that net plus fee equals amount.
	 */
	private double amountFee;
	private double amountNet;
	
	public String getAmount() {
		return amount;
	}
	
	public double getAmountFee() {
		return amountFee;
	}
	public void setAmountFee(double amountFee) {
		this.amountFee = amountFee;
	}
	public double getAmountNet() {
		return amountNet;
	}
	public void setAmountNet(double amountNet) {
		this.amountNet = amountNet;
	}
	/**
	 * Takes the amount as text without parsing it, so it stays independent of amountFee and
	 * amountNet.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCategoryType() {
		return categoryType;
	}
	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getDueDate() {
		return dueDate;
	}
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}
	public String getEgn() {
		return egn;
	}
	public void setEgn(String egn) {
		this.egn = egn;
	}
	public String getFullAmount() {
		return fullAmount;
	}
	public void setFullAmount(String fullAmount) {
		this.fullAmount = fullAmount;
	}
	public String getInstallmentNo() {
		return installmentNo;
	}
	public void setInstallmentNo(String installmentNo) {
		this.installmentNo = installmentNo;
	}
	public String getInterest() {
		return interest;
	}
	public void setInterest(String interest) {
		this.interest = interest;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public String getMerchantRefNo() {
		return merchantRefNo;
	}
	public void setMerchantRefNo(String merchantRefNo) {
		this.merchantRefNo = merchantRefNo;
	}
	public String getPayFrom() {
		return payFrom;
	}
	public void setPayFrom(String payFrom) {
		this.payFrom = payFrom;
	}
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public String getSubscriptionAlias() {
		return subscriptionAlias;
	}
	public void setSubscriptionAlias(String subscriptionAlias) {
		this.subscriptionAlias = subscriptionAlias;
	}
	public String getTaxType() {
		return taxType;
	}
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getLongDesc() {
		return longDesc;
	}
	public void setLongDesc(String longDesc) {
		this.longDesc = longDesc;
	}
	public String getPaymentStatus() {
		return paymentStatus;
	}
	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	
	

}
