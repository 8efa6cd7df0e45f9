/*
 * Describes one utility merchant as a plain mutable holder of sixteen values: text names and
 * descriptions alongside several integer settings. It implements Serializable with no transient
 * fields, so Java serialization writes all of its state. The accessors only store and return
 * values, with no validation, so unset strings stay null and unset ints stay zero.
 */
package com.alvador.fibank.data.utility;

import java.io.Serializable;

/**
 * Data entity for Utility merchants.
 */
public class UpMerchants implements Serializable {

    /**
     * Kept as text rather than a boolean, so callers compare the string value themselves.
     */
    private String active;
    private String categoryName;
    /**
     * Together with fullNameEn, holds two separately stored names. No method here chooses between
     * them.
     */
    private String fullName;
    private String fullNameEn;
    /**
     * This and the other int fields (merchantInvoice, merchantPartial, merchantType, subscrCount)
     * default to 0 when never set, so zero cannot be told apart from absent.
     */
    private int merchantCategory;
    private String merchantId;
    private int merchantInvoice;
    private String merchantLongDesc;
    private int merchantPartial;
    private String merchantShortDesc;
    private int merchantType;
    private int subscrCount;
    private String subscrNumberRe;
    /**
     * Stored unchanged alongside subscrNumberRe. Nothing in this class checks one against the
     * other or uses either.
     */
    private String subscrNumberReHelp;
    private String subscrNumberType;
    /**
     * Held as given. Like every other field here, it is included in the serialized form because
     * none is transient.
     */
    private String webName;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullNameEn() {
        return fullNameEn;
    }

    public void setFullNameEn(String fullNameEn) {
        this.fullNameEn = fullNameEn;
    }

    public int getMerchantCategory() {
        return merchantCategory;
    }

    public void setMerchantCategory(int merchantCategory) {
        this.merchantCategory = merchantCategory;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getMerchantInvoice() {
        return merchantInvoice;
    }

    public void setMerchantInvoice(int merchantInvoice) {
        this.merchantInvoice = merchantInvoice;
    }

    public String getMerchantLongDesc() {
        return merchantLongDesc;
    }

    public void setMerchantLongDesc(String merchantLongDesc) {
        this.merchantLongDesc = merchantLongDesc;
    }

    public int getMerchantPartial() {
        return merchantPartial;
    }

    public void setMerchantPartial(int merchantPartial) {
        this.merchantPartial = merchantPartial;
    }

    public String getMerchantShortDesc() {
        return merchantShortDesc;
    }

    public void setMerchantShortDesc(String merchantShortDesc) {
        this.merchantShortDesc = merchantShortDesc;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public int getSubscrCount() {
        return subscrCount;
    }

    public void setSubscrCount(int subscrCount) {
        this.subscrCount = subscrCount;
    }

    public String getSubscrNumberRe() {
        return subscrNumberRe;
    }

    public void setSubscrNumberRe(String subscrNumberRe) {
        this.subscrNumberRe = subscrNumberRe;
    }

    public String getSubscrNumberReHelp() {
        return subscrNumberReHelp;
    }

    public void setSubscrNumberReHelp(String subscrNumberReHelp) {
        this.subscrNumberReHelp = subscrNumberReHelp;
    }

    public String getSubscrNumberType() {
        return subscrNumberType;
    }

    public void setSubscrNumberType(String subscrNumberType) {
        this.subscrNumberType = subscrNumberType;
    }

    public String getWebName() {
        return webName;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }
}
