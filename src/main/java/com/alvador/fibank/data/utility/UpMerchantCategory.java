package com.alvador.fibank.data.utility;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of utility merchants with the merchants in it. A new category has no merchants.
 */
public class UpMerchantCategory {

	private String allowedForOneTimePmt;
	private int categoryId;
	private String categoryName;
	private String categoryType;
	private List<UpMerchants> categoryMerchants = new ArrayList<>();

	public String getAllowedForOneTimePmt() {
		return allowedForOneTimePmt;
	}

	public void setAllowedForOneTimePmt(String allowedForOneTimePmt) {
		this.allowedForOneTimePmt = allowedForOneTimePmt;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryType() {
		return categoryType;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public List<UpMerchants> getCategoryMerchants() {
		return categoryMerchants;
	}

	public void setCategoryMerchants(List<UpMerchants> categoryMerchants) {
		this.categoryMerchants = categoryMerchants;
	}
}
