/*
 * Holds one record as mutable fields, each read and written through its own getter and setter. The
 * setters take final parameters, which only stops reassignment inside the setter and has no effect
 * on callers. Nothing is validated or derived, so fields can be filled in any order. An unset
 * field reads null, or 0 for the numeric fields.
 */
package com.alvador.fibank.data.server.utility;

public class TypUpDueRegServ {
	
	/**
	 * active and automaticPayment are Strings, not booleans, so any text or null is accepted and
	 * their meaning rests on what callers store.
	 */
	private String active;
	private String automaticPayment;
	private String categoryType;	
	private String customerAddress;
	private String customerEgn;
	private String customerName;
	/**
	 * A primitive double that starts at 0.0 and has no null state, so an unset limit and a zero
	 * limit look the same here.
	 */
	private double maxAmountAuto;
	/**
	 * merchantId, merchantName and merchantRefNo are stored as given; nothing checks that they
	 * belong together.
	 */
	private String merchantId;	
	private String merchantName;	
	private String merchantRefNo;
	/**
	 * payAccount and payAccountDesc are set separately; changing one does not update the other.
	 */
	private String payAccount;
	private String payAccountDesc;
	private String payFrom;
	/**
	 * A plain int with no range check, so negative values are stored as given; when unset it reads
	 * 0.
	 */
	private int retryDays;
	private String shortDesc;
	/**
	 * subscriptionAlias and subscriptionId are independent values; neither is derived from the
	 * other.
	 */
	private String subscriptionAlias;
	private String subscriptionId;
	private String templateName;

    public String getActive() {
        return active;
    }

    public void setActive(final String active) {
        this.active = active;
    }

    public String getAutomaticPayment() {
        return automaticPayment;
    }

    public void setAutomaticPayment(final String automaticPayment) {
        this.automaticPayment = automaticPayment;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(final String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(final String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerEgn() {
        return customerEgn;
    }

    public void setCustomerEgn(final String customerEgn) {
        this.customerEgn = customerEgn;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(final String customerName) {
        this.customerName = customerName;
    }

    public double getMaxAmountAuto() {
        return maxAmountAuto;
    }

    public void setMaxAmountAuto(final double maxAmountAuto) {
        this.maxAmountAuto = maxAmountAuto;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(final String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(final String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantRefNo() {
        return merchantRefNo;
    }

    public void setMerchantRefNo(final String merchantRefNo) {
        this.merchantRefNo = merchantRefNo;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(final String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayAccountDesc() {
        return payAccountDesc;
    }

    public void setPayAccountDesc(final String payAccountDesc) {
        this.payAccountDesc = payAccountDesc;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(final String payFrom) {
        this.payFrom = payFrom;
    }

    public int getRetryDays() {
        return retryDays;
    }

    public void setRetryDays(final int retryDays) {
        this.retryDays = retryDays;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(final String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getSubscriptionAlias() {
        return subscriptionAlias;
    }

    public void setSubscriptionAlias(final String subscriptionAlias) {
        this.subscriptionAlias = subscriptionAlias;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(final String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(final String templateName) {
        this.templateName = templateName;
    }
}
