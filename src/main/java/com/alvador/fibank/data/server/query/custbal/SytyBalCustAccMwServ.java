/*
 * Carries one account's balance figures, limits, dates and text fields, along with lists of
 * statement entries and cards, as a plain mutable bean with no logic of its own. Each field has
 * its own getter and setter, which read and write it directly. Fields can be filled in any order
 * or left unset. Unset doubles read as 0.0, and unset strings, dates and lists read as null.
 */
package com.alvador.fibank.data.server.query.custbal;

import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;

import java.util.Date;
import java.util.List;

/**
 * Shares most fields with SytyBalCustAccServ in this package, but adds the cards list and
 * usedOverdraft and has no defaultAccount. Code that copies values between the two must handle
 * those three fields itself.
 */
public class SytyBalCustAccMwServ {
    private String branchCode;
    private String iban;
    private String custAcNo;
    private String ccy;
    private Date acOpenDate;
    private Date maturityDate;
    /**
     * A primitive double, so a minimum balance that was never set and one set to zero both read as
     * 0.0.
     */
    private double minimumbalance;

    /**
     * The lcy and acy figures are stored side by side and set separately. Nothing in this class
     * converts one into the other or checks that they agree.
     */
    private double lcyCurrBalance;
    private double lcyAvlBal;
    private double acyCurrBalance;
    private double acyAvlBal;

    /**
     * Each Dr field has a Cr partner kept as a separate value, and the class never nets them or
     * derives one from another. A debit of 100 and a credit of 40 stay 100 and 40 rather than
     * becoming 60.
     */
    private double acyOpeningBal;
    private double acyMtdToverDr;
    private double acyMtdToverCr;
    private double acyTodayToverDr;
    private double acyTodayToverCr;
    private double acyYtdToverDr;
    private double acyYtdToverCr;
    private double acyAccruedDrIc;
    private double acyAccruedCrIc;

    /**
     * java.util.Date is mutable and the getters return the stored object itself, so changing a
     * returned date also changes this bean.
     */
    private Date dateLastDr;
    private Date dateLastCr;
    /**
     * The three blocked amounts are separate doubles, and blockdetails is free text with no link
     * to any of them.
     */
    private double blockedAmount;
    private double acyBlockedAmount;
    private double acyBlockedAmtCms;

    private String accountClass;
    private String category;
    private String description;
    /**
     * The start and end dates and todLimit are stored as given. No check keeps the start before
     * the end or ties the limit to that period.
     */
    private Date todLimitStartDate;
    private Date todLimitEndDate;
    private double todLimit;
    private double drIntDue;

    private Date nextPaymentDate;
    private double nextEmi;
    /**
     * Single card strings kept apart from the cards list; setting one does not update the other.
     */
    private String cardAccount;
    private String cardType;
    private String blockdetails;
    private Date valueDate;
    private String accStatus;

    /**
     * acDesc and description are separate text fields, each with its own getter and setter.
     */
    private String acDesc;
    private String viaLinkedAcc;
    private String linkedAcc;
    /**
     * unusedOverdraft and usedOverdraft are set separately and are never summed or compared with
     * todLimit here.
     */
    private double unusedOverdraft;
    private double usedOverdraft;


    /**
     * Both lists keep whatever reference the setter received, which may be null. They are not
     * copied, so a caller that adds entries after setStmt or setCards changes what the getters
     * return.
     */
    private List<SytyBalCustStmtServ> stmt;
    private List<SypksCustQueryCardsServ> cards;

    public String getAcDesc() {
        return acDesc;
    }

    public void setAcDesc(String acDesc) {
        this.acDesc = acDesc;
    }

    public Date getAcOpenDate() {
        return acOpenDate;
    }

    /**
     * acOpenDate and maturityDate are both optional, and the class does not require maturityDate
     * to fall after acOpenDate.
     */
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

    /**
     * Returns the stored list itself, so callers that change it change this bean's cards.
     */
    public List<SypksCustQueryCardsServ> getCards() {
        return cards;
    }

    /**
     * Passing null clears the cards; no empty list is put in its place.
     */
    public void setCards(List<SypksCustQueryCardsServ> cards) {
        this.cards = cards;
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

    public double getLcyAvlBal() {
        return lcyAvlBal;
    }

    public void setLcyAvlBal(double lcyAvlBal) {
        this.lcyAvlBal = lcyAvlBal;
    }

    public double getLcyCurrBalance() {
        return lcyCurrBalance;
    }

    public void setLcyCurrBalance(double lcyCurrBalance) {
        this.lcyCurrBalance = lcyCurrBalance;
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
     * Returns the same list instance that setStmt stored, or null if it was never set.
     */
    public List<SytyBalCustStmtServ> getStmt() {
        return stmt;
    }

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

    public double getUnusedOverdraft() {
        return unusedOverdraft;
    }

    public void setUnusedOverdraft(double unusedOverdraft) {
        this.unusedOverdraft = unusedOverdraft;
    }

    /**
     * Reads the value stored by setUsedOverdraft; it is not computed from todLimit and
     * unusedOverdraft.
     */
    public double getUsedOverdraft() {
        return usedOverdraft;
    }

    public void setUsedOverdraft(double usedOverdraft) {
        this.usedOverdraft = usedOverdraft;
    }

    public Date getValueDate() {
        return valueDate;
    }

    /**
     * Accepts any date, including null. No ordering against acOpenDate or maturityDate is
     * enforced.
     */
    public void setValueDate(Date valueDate) {
        this.valueDate = valueDate;
    }

    public String getViaLinkedAcc() {
        return viaLinkedAcc;
    }

    public void setViaLinkedAcc(String viaLinkedAcc) {
        this.viaLinkedAcc = viaLinkedAcc;
    }

    /**
     * linkedAcc and viaLinkedAcc are stored separately, and setting one leaves the other
     * unchanged.
     */
    public String getLinkedAcc() {
        return linkedAcc;
    }

    public void setLinkedAcc(String linkedAcc) {
        this.linkedAcc = linkedAcc;
    }
}
