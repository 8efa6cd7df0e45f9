/*
 * Holds one account's balance data as a plain mutable bean, and SytyBalCustMainServ keeps a list
 * of these as its acc entries. Fields are read and written only through their paired getters and
 * setters, with no validation. They may be filled in any order and any may stay unset, reading as
 * 0.0 for doubles and null otherwise.
 */
package com.alvador.fibank.data.server.query.custbal;

import java.util.Date;
import java.util.List;

/**
 * Mirrors SytyBalCustAccMwServ except for three fields: it adds defaultAccount and has neither the
 * cards list nor usedOverdraft. So only unusedOverdraft is held here.
 */
public class SytyBalCustAccServ {
    private String acDesc;
    private Date acOpenDate;
    private String accStatus;
    private String accountClass;
    /**
     * The two accrued values, like the other Cr/Dr pairs below, are separate doubles; neither is
     * derived from or checked against its partner.
     */
    private double acyAccruedCrIc;
    private double acyAccruedDrIc;
    private double acyAvlBal;
    private double acyBlockedAmount;
    private double acyBlockedAmtCms;
    /**
     * acyCurrBalance and acyAvlBal are set separately. Nothing keeps the available figure at or
     * below the current one or subtracts acyBlockedAmount from it.
     */
    private double acyCurrBalance;
    /**
     * Each turnover figure is stored as given, and the class does not add the Mtd values into the
     * Ytd ones. A Mtd credit of 50 and a Ytd credit of 30 can therefore exist side by side.
     */
    private double acyMtdToverCr;
    private double acyMtdToverDr;
    private double acyOpeningBal;
    private double acyTodayToverCr;
    private double acyTodayToverDr;
    private double acyYtdToverCr;
    private double acyYtdToverDr;
    private String blockdetails;
    /**
     * blockedAmount has no acy prefix and sits beside acyBlockedAmount and acyBlockedAmtCms as a
     * third separate amount.
     */
    private double blockedAmount;
    private String branchCode;
    private String cardAccount;
    private String cardType;
    private String category;
    private String ccy;
    private String custAcNo;
    private Date dateLastCr;
    private Date dateLastDr;
    private String description;
    private double drIntDue;
    private String iban;
    private Date maturityDate;
    /**
     * Primitive doubles such as minimumbalance and nextEmi cannot hold null, so an unset value and
     * a real zero both read as 0.0.
     */
    private double minimumbalance;
    private double nextEmi;
    private Date nextPaymentDate;
    /**
     * Holds the reference passed to setStmt without copying it, so later changes to that list show
     * through getStmt.
     */
    private List<SytyBalCustStmtServ> stmt;
    /**
     * todLimit and its start and end dates are separate; no check orders the dates or limits the
     * amount.
     */
    private double todLimit;
    private Date todLimitEndDate;
    private Date todLimitStartDate;
    /**
     * Only the unused overdraft is carried; there is no used counterpart in this class.
     */
    private double unusedOverdraft;
    private Date valueDate;
    private String viaLinkedAcc;
    private String linkedAcc;
    /**
     * defaultAccount is a String, not a boolean, so whatever value the setter receives is kept as
     * it is, including null.
     */
    private String defaultAccount;

    public String getAcDesc() {
        return acDesc;
    }

    public void setAcDesc(String acDesc) {
        this.acDesc = acDesc;
    }

    /**
     * Returns the stored Date itself. Since java.util.Date is mutable, changing it changes this
     * bean's open date.
     */
    public Date getAcOpenDate() {
        return acOpenDate;
    }

    public void setAcOpenDate(Date acOpenDate) {
        this.acOpenDate = acOpenDate;
    }

    public String getAccStatus() {
        return accStatus;
    }

    public void setAccStatus(String accStatus) {
        this.accStatus = accStatus;
    }

    public String getAccountClass() {
        return accountClass;
    }

    public void setAccountClass(String accountClass) {
        this.accountClass = accountClass;
    }

    public double getAcyAccruedCrIc() {
        return acyAccruedCrIc;
    }

    public void setAcyAccruedCrIc(double acyAccruedCrIc) {
        this.acyAccruedCrIc = acyAccruedCrIc;
    }

    public double getAcyAccruedDrIc() {
        return acyAccruedDrIc;
    }

    public void setAcyAccruedDrIc(double acyAccruedDrIc) {
        this.acyAccruedDrIc = acyAccruedDrIc;
    }

    public double getAcyAvlBal() {
        return acyAvlBal;
    }

    public void setAcyAvlBal(double acyAvlBal) {
        this.acyAvlBal = acyAvlBal;
    }

    public double getAcyBlockedAmount() {
        return acyBlockedAmount;
    }

    public void setAcyBlockedAmount(double acyBlockedAmount) {
        this.acyBlockedAmount = acyBlockedAmount;
    }

    public double getAcyBlockedAmtCms() {
        return acyBlockedAmtCms;
    }

    public void setAcyBlockedAmtCms(double acyBlockedAmtCms) {
        this.acyBlockedAmtCms = acyBlockedAmtCms;
    }

    public double getAcyCurrBalance() {
        return acyCurrBalance;
    }

    public void setAcyCurrBalance(double acyCurrBalance) {
        this.acyCurrBalance = acyCurrBalance;
    }

    public double getAcyMtdToverCr() {
        return acyMtdToverCr;
    }

    public void setAcyMtdToverCr(double acyMtdToverCr) {
        this.acyMtdToverCr = acyMtdToverCr;
    }

    public double getAcyMtdToverDr() {
        return acyMtdToverDr;
    }

    public void setAcyMtdToverDr(double acyMtdToverDr) {
        this.acyMtdToverDr = acyMtdToverDr;
    }

    public double getAcyOpeningBal() {
        return acyOpeningBal;
    }

    public void setAcyOpeningBal(double acyOpeningBal) {
        this.acyOpeningBal = acyOpeningBal;
    }

    public double getAcyTodayToverCr() {
        return acyTodayToverCr;
    }

    public void setAcyTodayToverCr(double acyTodayToverCr) {
        this.acyTodayToverCr = acyTodayToverCr;
    }

    public double getAcyTodayToverDr() {
        return acyTodayToverDr;
    }

    public void setAcyTodayToverDr(double acyTodayToverDr) {
        this.acyTodayToverDr = acyTodayToverDr;
    }

    public double getAcyYtdToverCr() {
        return acyYtdToverCr;
    }

    public void setAcyYtdToverCr(double acyYtdToverCr) {
        this.acyYtdToverCr = acyYtdToverCr;
    }

    public double getAcyYtdToverDr() {
        return acyYtdToverDr;
    }

    public void setAcyYtdToverDr(double acyYtdToverDr) {
        this.acyYtdToverDr = acyYtdToverDr;
    }

    /**
     * blockdetails is free text with no link to the blocked amounts.
     */
    public String getBlockdetails() {
        return blockdetails;
    }

    public void setBlockdetails(String blockdetails) {
        this.blockdetails = blockdetails;
    }

    public double getBlockedAmount() {
        return blockedAmount;
    }

    public void setBlockedAmount(double blockedAmount) {
        this.blockedAmount = blockedAmount;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getCardAccount() {
        return cardAccount;
    }

    public void setCardAccount(String cardAccount) {
        this.cardAccount = cardAccount;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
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

    /**
     * dateLastCr and dateLastDr are unrelated to the turnover totals; setting one never updates
     * the others.
     */
    public Date getDateLastCr() {
        return dateLastCr;
    }

    public void setDateLastCr(Date dateLastCr) {
        this.dateLastCr = dateLastCr;
    }

    public Date getDateLastDr() {
        return dateLastDr;
    }

    public void setDateLastDr(Date dateLastDr) {
        this.dateLastDr = dateLastDr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getDrIntDue() {
        return drIntDue;
    }

    public void setDrIntDue(double drIntDue) {
        this.drIntDue = drIntDue;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public Date getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(Date maturityDate) {
        this.maturityDate = maturityDate;
    }

    public double getMinimumbalance() {
        return minimumbalance;
    }

    public void setMinimumbalance(double minimumbalance) {
        this.minimumbalance = minimumbalance;
    }

    public double getNextEmi() {
        return nextEmi;
    }

    public void setNextEmi(double nextEmi) {
        this.nextEmi = nextEmi;
    }

    public Date getNextPaymentDate() {
        return nextPaymentDate;
    }

    public void setNextPaymentDate(Date nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    /**
     * Returns the same list instance as stored, or null when setStmt was never called or was given
     * null.
     */
    public List<SytyBalCustStmtServ> getStmt() {
        return stmt;
    }

    /**
     * Replaces the reference only; the previous list is not cleared or merged.
     */
    public void setStmt(List<SytyBalCustStmtServ> stmt) {
        this.stmt = stmt;
    }

    public double getTodLimit() {
        return todLimit;
    }

    public void setTodLimit(double todLimit) {
        this.todLimit = todLimit;
    }

    public Date getTodLimitEndDate() {
        return todLimitEndDate;
    }

    public void setTodLimitEndDate(Date todLimitEndDate) {
        this.todLimitEndDate = todLimitEndDate;
    }

    public Date getTodLimitStartDate() {
        return todLimitStartDate;
    }

    public void setTodLimitStartDate(Date todLimitStartDate) {
        this.todLimitStartDate = todLimitStartDate;
    }

    /**
     * Not derived from todLimit; it is whatever value was last set.
     */
    public double getUnusedOverdraft() {
        return unusedOverdraft;
    }

    public void setUnusedOverdraft(double unusedOverdraft) {
        this.unusedOverdraft = unusedOverdraft;
    }

    public Date getValueDate() {
        return valueDate;
    }

    public void setValueDate(Date valueDate) {
        this.valueDate = valueDate;
    }

    /**
     * viaLinkedAcc and linkedAcc are separate strings, and neither setter touches the other field.
     */
    public String getViaLinkedAcc() {
        return viaLinkedAcc;
    }

    public void setViaLinkedAcc(String viaLinkedAcc) {
        this.viaLinkedAcc = viaLinkedAcc;
    }

    public String getLinkedAcc() {
        return linkedAcc;
    }

    public void setLinkedAcc(String linkedAcc) {
        this.linkedAcc = linkedAcc;
    }

    /**
     * Returns exactly the string set by setDefaultAccount; the class does not compare it with
     * custAcNo or iban.
     */
    public String getDefaultAccount() {
        return defaultAccount;
    }

    /**
     * Accepts any string or null. Nothing stops several account beans in one SytyBalCustMainServ
     * list from carrying the same value.
     */
    public void setDefaultAccount(String defaultAccount) {
        this.defaultAccount = defaultAccount;
    }
}
