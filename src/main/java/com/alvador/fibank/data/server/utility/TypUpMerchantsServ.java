/*
 * Holds the settings and descriptions of one merchant as a mutable bean, read and written only
 * through per-field getters and setters. No method validates, converts or derives a value, so
 * fields may be set in any order and any number of times, and the last call wins. Unset String
 * fields read as null and unset int fields as 0.
 */
package com.alvador.fibank.data.server.utility;

public class TypUpMerchantsServ {
	
	/**
	 * Kept as free text; this class never checks it against subscrNumberRe or subscrNumberReHelp.
	 */
	private String subscrNumberType;
		
	public String getSubscrNumberType() {
		return subscrNumberType;
	}
	public void setSubscrNumberType(String subscrNumberType) {
		this.subscrNumberType = subscrNumberType;
	}
	/**
	 * The active flag is a String rather than a boolean, so callers compare its text; no allowed
	 * values are enforced here.
	 */
	private String active;
	private String fullName;
	private String fullNameEn;
	private String merchantId;
	private String webName;
	/**
	 * The int fields cannot hold null, so a value never supplied reads as 0 and cannot be told
	 * apart from an explicit 0.
	 */
	private int merchantInvoice;
	private String merchantLongDesc;
	private int merchantPartial;
	private String merchantShortDesc;
	private int merchantType;
	
	public String getActive() {
		return active;
	}
	public void setActive(String active) {
		this.active = active;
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
	public String getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public String getWebName() {
		return webName;
	}
	public void setWebName(String webName) {
		this.webName = webName;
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


	private int merchantCategory;
	public int getMerchantCategory() {
		return merchantCategory;
	}
	public void setMerchantCategory(int merchantCategory) {
		this.merchantCategory = merchantCategory;
	}

	
	/**
	 * Any int is accepted, including negatives; nothing here counts subscriptions, so the caller
	 * sets the number.
	 */
	private int subscrCount;
	
	public int getSubscrCount() {
		return subscrCount;
	}
	public void setSubscrCount(int subscrCount) {
		this.subscrCount = subscrCount;
	}
	
	/**
	 * Both are stored as plain text; nothing in this class applies one or keeps the two in step.
	 */
	private String subscrNumberRe;
	private String subscrNumberReHelp;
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
	/**
	 * Stored independently of merchantCategory; setting one never updates the other, so callers
	 * keep the code and its name consistent.
	 */
	private String categoryName;

	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	
	
	
	
}
