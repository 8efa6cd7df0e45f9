/*
 * Groups a category id, name, type and allowedForOneTimePmt value with an array of
 * TypUpMerchantsServ entries, all set and read through plain accessors.
 */
package com.alvador.fibank.data.server.utility;

public class TypUpMerchantCategoryServ 
{
	/**
	 * Kept as a String, not a boolean, so any text or null is accepted.
	 */
	private String allowedForOneTimePmt;
	/**
	 * A primitive int, so an unset id reads 0 rather than null.
	 */
	private int categoryId;
	/**
	 * Null until set. The getter returns the stored array itself, so changing its elements changes
	 * the merchants held by this object.
	 */
	private TypUpMerchantsServ[] categoryMerchants;
	private String categoryName;
	private String categoryType;
	
    public String getAllowedForOneTimePmt() 
    {
        return allowedForOneTimePmt;
    }

    public void setAllowedForOneTimePmt(final String allowedForOneTimePmt) 
    {
        this.allowedForOneTimePmt = allowedForOneTimePmt;
    }

    public int getCategoryId() 
    {
        return categoryId;
    }

    public void setCategoryId(final int categoryId)
    {
        this.categoryId = categoryId;
    }

    public TypUpMerchantsServ[] getCategoryMerchants() 
    {
        return categoryMerchants;
    }

    public void setCategoryMerchants(final TypUpMerchantsServ[] categoryMerchants) 
    {
        this.categoryMerchants = categoryMerchants;
    }

    public String getCategoryName() 
    {
        return categoryName;
    }

    public void setCategoryName(final String categoryName)
    {
        this.categoryName = categoryName;
    }

    public String getCategoryType()
    {
        return categoryType;
    }

    public void setCategoryType(final String categoryType)
    {
        this.categoryType = categoryType;
    }	
	
}
