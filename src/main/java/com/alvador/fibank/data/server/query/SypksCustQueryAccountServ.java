/*
 * Describes one customer account: account and IBAN numbers, currency, two descriptions, category,
 * ids, branch and a default-account marker, all through plain accessors with no checks or derived
 * values.
 */
package com.alvador.fibank.data.server.query;

public class SypksCustQueryAccountServ {

    private String custAcNo;
    private String ibanAcNo;
    private String ccy;
    private String acDesc;
    /**
     * acDescUser is separate from acDesc; neither getter falls back to the other when one is null.
     */
    private String acDescUser;
    private String category;
    /**
     * ibAccId is a boxed Long and may be null; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long ibAccId;
    private String branchCode;
    private String branchDesc;
    private String ibRoleId;

    /**
     * defaultAccount is a String, not a boolean, and this class does not interpret its value.
     */
    private String defaultAccount;

    public String getAcDesc() {
        return acDesc;
    }

    public void setAcDesc(String acDesc) {
        this.acDesc = acDesc;
    }

    public String getAcDescUser() {
        return acDescUser;
    }

    public void setAcDescUser(String acDescUser) {
        this.acDescUser = acDescUser;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public Long getIbAccId() {
        return ibAccId;
    }

    public void setIbAccId(Long ibAccId) {
        this.ibAccId = ibAccId;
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

    public String getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(String defaultAccount) {
        this.defaultAccount = defaultAccount;
    }
}
