/*
 * Plain mutable holder for one subscription record, with the same eighteen field names and types
 * as the first group in UpDueReg. Unlike UpDueReg, it cannot be parceled and has no constructor
 * that converts from other objects. Its accessors only store and return values, so unset strings
 * stay null and unset numbers stay zero.
 */
package com.alvador.fibank.data.utility;

public class TypUpDueReg {

    /**
     * Kept as text, not a boolean, so callers compare string values themselves.
     */
    private String active;
    /**
     * The same-named field in UpDueReg is set to "Y" or "N" when built from AccountData. This
     * class accepts any string.
     */
    private String automaticPayment;
    private String categoryType;
    private String customerAddress;
    private String customerEgn;
    private String customerName;
    /**
     * A double that defaults to 0.0 when never set, so zero cannot be told apart from absent.
     */
    private double maxAmountAuto;
    private String merchantId;
    private String merchantName;
    private String merchantRefNo;
    private String payAccount;
    private String payAccountDesc;
    /**
     * UpDueReg fills its same-named field with "ACCOUNT" or "CARD". Here it is stored unchecked.
     */
    private String payFrom;
    /**
     * A primitive int that defaults to 0 when never set; no range is enforced.
     */
    private int retryDays;
    private String shortDesc;
    private String subscriptionAlias;
    private String subscriptionId;
    /**
     * Not filled by any conversion shown here; it holds only what a setter or deserializer puts
     * in.
     */
    private String templateName;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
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

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerEgn() {
        return customerEgn;
    }

    public void setCustomerEgn(String customerEgn) {
        this.customerEgn = customerEgn;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public double getMaxAmountAuto() {
        return maxAmountAuto;
    }

    public void setMaxAmountAuto(double maxAmountAuto) {
        this.maxAmountAuto = maxAmountAuto;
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

    public String getMerchantRefNo() {
        return merchantRefNo;
    }

    public void setMerchantRefNo(String merchantRefNo) {
        this.merchantRefNo = merchantRefNo;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayAccountDesc() {
        return payAccountDesc;
    }

    public void setPayAccountDesc(String payAccountDesc) {
        this.payAccountDesc = payAccountDesc;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public int getRetryDays() {
        return retryDays;
    }

    public void setRetryDays(int retryDays) {
        this.retryDays = retryDays;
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

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
