/*
 * Holds one subscription record plus details of the account or card it pays from. It can be built
 * in three ways: empty, from the screen-level AccountData (turning its booleans into text codes),
 * or from a Parcel written by writeToParcel. Parceling relies on a fixed order of 24 values shared
 * by writeToParcel and the Parcel constructor. A missing balance is treated as zero both when read
 * through its getter and when parceled.
 */
package com.alvador.fibank.data.utility;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.ui.pmtcommunal.common.AccountData;

public class UpDueReg implements Parcelable {

    private String active;
    private String automaticPayment;
    private String categoryType;
    private String customerAddress;
    private String customerEgn;
    private String customerName;
    private double maxAmountAuto;
    private String merchantId;
    private String merchantName;
    private String merchantRefNo;
    private String payAccount;
    private String payAccountDesc;
    private String payFrom;
    private int retryDays;
    private String shortDesc;
    private String subscriptionAlias;
    private String subscriptionId;
    private String templateName;

    //subscription and account detail data
    private Double currBalance;
    private String ccy;
    private String accName;
    private String accDesc;
    private String cardDesc;
    private String cardMask;

    /**
     * Leaves every reference field null and every number at zero.
     */
    public UpDueReg() {}

    /**
     * Copies values from AccountData under different names, for example customerName from
     * getFullName, merchantName from getSelectedMerchant, merchantRefNo from getSubscrNumber,
     * payAccount from getIban and subscriptionAlias from getNickName. customerEgn, templateName
     * and the six account-detail fields are not set here, so they must come through setters.
     */
    public UpDueReg(AccountData data) {
        this.active = data.getActive();
        // Turns the flag into text: true gives "Y" and false gives "N".
        this.automaticPayment = data.getAutomaticPayment() ? "Y" : "N";
        this.categoryType = data.getCategoryType();
        this.customerAddress = data.getCustomerAddress();
        this.customerName = data.getFullName();
        this.maxAmountAuto = data.getMaxAmountAuto();
        this.merchantId = data.getMerchantId();
        this.merchantName = data.getSelectedMerchant();
        this.merchantRefNo = data.getSubscrNumber();
        this.payAccount = data.getIban();
        this.payAccountDesc = data.getPayAccountDesc();
        // Turns the flag into text: true gives "ACCOUNT" and false gives "CARD".
        this.payFrom = data.isPayFromAcc() ? "ACCOUNT" : "CARD";
        this.retryDays = data.getRetryDays();
        this.shortDesc = data.getShortDesc();
        this.subscriptionAlias = data.getNickName();
        this.subscriptionId = data.getSubscriptionId();
    }

    /**
     * Reads 24 values in writeToParcel's exact order. maxAmountAuto is read as the 7th value (a
     * double) and retryDays as the 14th (an int). A mismatch in type or position corrupts every
     * later field.
     */
    protected UpDueReg(Parcel in) {
        active = in.readString();
        automaticPayment = in.readString();
        categoryType = in.readString();
        customerAddress = in.readString();
        customerEgn = in.readString();
        customerName = in.readString();
        maxAmountAuto = in.readDouble();
        merchantId = in.readString();
        merchantName = in.readString();
        merchantRefNo = in.readString();
        payAccount = in.readString();
        payAccountDesc = in.readString();
        payFrom = in.readString();
        retryDays = in.readInt();
        shortDesc = in.readString();
        subscriptionAlias = in.readString();
        subscriptionId = in.readString();
        templateName = in.readString();
        // readDouble always yields a number, so a balance that was null before parceling comes
        // back as 0.0, never null.
        currBalance = in.readDouble();
        ccy = in.readString();
        accName = in.readString();
        accDesc = in.readString();
        cardDesc = in.readString();
        cardMask = in.readString();
    }

    public static final Creator<UpDueReg> CREATOR = new Creator<UpDueReg>() {
        @Override
        public UpDueReg createFromParcel(Parcel in) {
            return new UpDueReg(in);
        }

        @Override
        public UpDueReg[] newArray(int size) {
            return new UpDueReg[size];
        }
    };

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

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getAccDesc() {
        return accDesc;
    }

    public void setAccDesc(String accDesc) {
        this.accDesc = accDesc;
    }

    public String getCardDesc() {
        return cardDesc;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public String getCardMask() {
        return cardMask;
    }

    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }

    public Double getCurrBalance() {
        // Returns 0 when no balance was set. The conditional unboxes the stored value and reboxes
        // the result, so callers never receive null.
        return currBalance == null ? 0 : currBalance;
    }

    public void setCurrBalance(Double currBalance) {
        this.currBalance = currBalance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirror of the Parcel constructor. Any new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(active);
        dest.writeString(automaticPayment);
        dest.writeString(categoryType);
        dest.writeString(customerAddress);
        dest.writeString(customerEgn);
        dest.writeString(customerName);
        dest.writeDouble(maxAmountAuto);
        dest.writeString(merchantId);
        dest.writeString(merchantName);
        dest.writeString(merchantRefNo);
        dest.writeString(payAccount);
        dest.writeString(payAccountDesc);
        dest.writeString(payFrom);
        dest.writeInt(retryDays);
        dest.writeString(shortDesc);
        dest.writeString(subscriptionAlias);
        dest.writeString(subscriptionId);
        dest.writeString(templateName);
        // writeDouble takes a primitive. Passing a null Double directly would throw a
        // NullPointerException on unboxing, so null is written as 0.
        dest.writeDouble(currBalance == null ? 0 : currBalance);
        dest.writeString(ccy);
        dest.writeString(accName);
        dest.writeString(accDesc);
        dest.writeString(cardDesc);
        dest.writeString(cardMask);
    }
}
