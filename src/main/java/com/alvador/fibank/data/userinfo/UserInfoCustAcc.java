/*
 * Describes one customer account and implements Android's Parcelable so it can be passed between
 * components. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR is the factory Android uses to rebuild single instances and arrays.
 * getCategoryType turns the short category code into the CategoryType enum.
 */
package com.alvador.fibank.data.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoCustAcc implements Parcelable {

    /**
     * Values returned by getCategoryType from the category code; any code outside the four known
     * ones is reported as CurrAccount.
     */
    public enum CategoryType {
        TermDeposit,
        CreditCard,
        CurrAccount,
        Loan
    }

    private String acDesc; //	textbox		Описание на сметката
    private String branchCode; //	textbox		Код на клон, в който е открита сметката
    private String branchDesc; //	textbox		Име на клона, в който е открита сметката
    private String ccy; //	textbox		Валута на сметката
    private String custAcNo; //	textbox		Номер на клиентската сметка
    private String ibRoleId; //	textbox		Идентификатор на ролята в Интернет Банкиране
    private String ibanAcNo; //	textbox		IBAN номер на сметка/Номер на кредитна карта
    private String acDescUser; //	textbox		Наименование на сметката, зададено от клиента
    private String category;
    /**
     * Boxed, so it may be null in memory, but writeToParcel unboxes it through writeLong, so it
     * must be set before the object is parcelled or a NullPointerException follows.
     */
    private Long ibAccId;
    /**
     * UserInfoCust compares this flag with "Y" to choose the default account.
     */
    private String defaultAccount;


    public String getAcDesc() {
        return acDesc;
    }

    public void setAcDesc(String acDesc) {
        this.acDesc = acDesc;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchDesc() {
        return branchDesc;
    }

    public void setBranchDesc(String branchDesc) {
        this.branchDesc = branchDesc;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public String getCustAcNo() {
        return custAcNo;
    }

    public void setCustAcNo(String custAcNo) {
        this.custAcNo = custAcNo;
    }

    public String getIbRoleId() {
        return ibRoleId;
    }

    public void setIbRoleId(String ibRoleId) {
        this.ibRoleId = ibRoleId;
    }

    public String getIbanAcNo() {
        return ibanAcNo;
    }

    public void setIbanAcNo(String ibanAcNo) {
        this.ibanAcNo = ibanAcNo;
    }

    public String getAcDescUser() {
        return acDescUser;
    }

    public void setAcDescUser(String acDescUser) {
        this.acDescUser = acDescUser;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Long getIbAccId() {
        return ibAccId;
    }

    public void setIbAccId(Long ibAccId) { this.ibAccId = ibAccId; }

    public String getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(String defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public UserInfoCustAcc(){}

    /**
     * Must read fields in the same order and with the same types as writeToParcel. A field added
     * to only one side, or in a different position, shifts every later value into the wrong field.
     */
    protected UserInfoCustAcc(Parcel in) {
        acDesc = in.readString();
        branchCode = in.readString();
        branchDesc = in.readString();
        ccy = in.readString();
        custAcNo = in.readString();
        ibRoleId = in.readString();
        ibanAcNo = in.readString();
        acDescUser = in.readString();
        category = in.readString();
        ibAccId = in.readLong();
        defaultAccount = in.readString();
    }

    /**
     * Parcelable requires this static field; Android calls it to recreate objects and arrays of
     * this type from a Parcel.
     */
    public static final Creator<UserInfoCustAcc> CREATOR = new Creator<UserInfoCustAcc>() {
        @Override
        public UserInfoCustAcc createFromParcel(Parcel in) {
            return new UserInfoCustAcc(in);
        }

        @Override
        public UserInfoCustAcc[] newArray(int size) {
            return new UserInfoCustAcc[size];
        }
    };


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acDesc);
        dest.writeString(branchCode);
        dest.writeString(branchDesc);
        dest.writeString(ccy);
        dest.writeString(custAcNo);
        dest.writeString(ibRoleId);
        dest.writeString(ibanAcNo);
        dest.writeString(acDescUser);
        dest.writeString(category);
        dest.writeLong(ibAccId);
        dest.writeString(defaultAccount);
    }

    public CategoryType getCategoryType(){
        // The category must be non-null, since equals is called on it. "TD", "CC", "CA" and "LO"
        // map to the four types, and any other code, such as "XX", falls through to CurrAccount.
        if(getCategory().equals("TD"))
            return CategoryType.TermDeposit;
        if(getCategory().equals("CC"))
            return CategoryType.CreditCard;
        if(getCategory().equals("CA"))
            return CategoryType.CurrAccount;
        if(getCategory().equals("LO"))
            return CategoryType.Loan;
        return CategoryType.CurrAccount;
    }
}
