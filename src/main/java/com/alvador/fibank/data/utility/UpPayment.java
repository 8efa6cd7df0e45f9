/*
 * Holds one payment record as a mutable bean with no logic of its own: each private field is
 * reached only through a plain getter and setter pair, with no validation, conversion or derived
 * value. Nothing here ties fields together, so a relation such as amount against amountNet plus
 * amountFee is not checked and stays whatever the setters were given. Numeric fields start at 0.0
 * or 0 and reference fields at null until a setter runs, so readers should expect null for any
 * field that was never filled.
 */
package com.alvador.fibank.data.utility;

import java.util.Date;

public class UpPayment {
    private String longDesc;
    private String paymentId;
    private String dueId;
    private String merchantId;
    private String merchantRefNo;
    private String tpPaymentId;
    private String tpStatus;
    private String tpStatusCode;
    private String retryTpStatus;
    private String shortDesc;
    private String categoryType;
    private String kindDebt;
    /**
     * The money fields are binary doubles, so a value such as 0.1 is not held exactly, and no
     * rounding is applied anywhere in this class.
     */
    private double amount;
    private double amountNet;
    private double amountFee;
    private String instNo;
    private String regNum;
    private String docId;
    private String ccy;
    private String municipality;
    private String egn;
    /**
     * dueDate is a java.util.Date, while blockedDate and dt are kept as raw strings that are never
     * parsed here, so their format is whatever the setter received.
     */
    private Date dueDate;
    private double interest;
    private String taxPeriod;
    private String custName;
    private String address;
    private String payFrom;
    private String payAccount;
    private String subscriptionId;
    private String processStatus;
    private String blockedDate;
    private String dt;
    /**
     * retryCount starts at 0; nothing in this class increments, resets or bounds it.
     */
    private int retryCount;
    private String secondId;

    /**
     * Returns null until setAddress has been called, as do the other String getters for their own
     * fields.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Stores the value as given, including negatives, NaN or infinity, with no check against
     * amountNet or amountFee.
     */
    public void setAmount(double amount) {
        this.amount = amount;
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

    public String getBlockedDate() {
        return blockedDate;
    }

    public void setBlockedDate(String blockedDate) {
        this.blockedDate = blockedDate;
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    /**
     * Returns the stored Date reference itself rather than a copy, so a caller that calls setTime
     * on it also changes this payment's due date.
     */
    public Date getDueDate() {
        return dueDate;
    }

    /**
     * Keeps the caller's Date reference without copying, so later changes to that object show
     * through getDueDate.
     */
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

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getRegNum() {
        return regNum;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Accepts any int, including negative values.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getRetryTpStatus() {
        return retryTpStatus;
    }

    public void setRetryTpStatus(String retryTpStatus) {
        this.retryTpStatus = retryTpStatus;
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

    public String getTpStatusCode() {
        return tpStatusCode;
    }

    public void setTpStatusCode(String tpStatusCode) {
        this.tpStatusCode = tpStatusCode;
    }
}
