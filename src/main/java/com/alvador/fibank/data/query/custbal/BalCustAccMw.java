/*
 * Holds one account's data as a mutable bean made of string codes, double amounts, java.util.Date
 * values and two nested lists, one of CardData and one of BalCustStmt. The class does no
 * computation or validation: every getter returns its field as stored and every setter overwrites
 * it. An instance is filled either all at once through the long positional constructor or field by
 * field after the no-arg constructor, and both paths write the same private fields.
 * Reference-typed values, including the lists and dates, are kept as the caller's own objects, so
 * whoever passes them in shares them with this instance.
 */
package com.alvador.fibank.data.query.custbal;

import com.alvador.fibank.data.query.CardData;

import java.util.Date;
import java.util.List;

public class BalCustAccMw {

	/**
	 * Leaves every double field at 0.0 and every String, Date and List field null until a setter
	 * runs, so a zero amount read back cannot be told apart from one that was never set.
	 */
	public BalCustAccMw(){}

	/**
	 * Takes forty-four positional arguments, many of them consecutive doubles or Dates, so the
	 * compiler cannot catch two swapped values of the same type and callers must follow this
	 * parameter order exactly. The trailing parameters run unusedOverdraft, valueDate,
	 * usedOverdraft, lcyAvlBal, lcyCurrBalance, which is not the order of the field declarations,
	 * where lcyAvlBal and lcyCurrBalance sit between iban and maturityDate and valueDate comes
	 * last.
	 */
	public BalCustAccMw(
    	String acDesc,
    	Date acOpenDate,
    	String accStatus,
    	String accountClass,
    	double acyAccruedCrIc,
    	double acyAccruedDrIc,
    	double acyAvlBal,
    	double acyBlockedAmount,
    	double acyBlockedAmtCms,
    	double acyCurrBalance,
    	double acyMtdToverCr,
    	double acyMtdToverDr,
    	double acyOpeningBal,
    	double acyTodayToverCr,
    	double acyTodayToverDr,
    	double acyYtdToverCr,
    	double acyYtdToverDr,
    	String blockdetails,
    	double blockedAmount,
    	String branchCode,
    	String cardAccount,
    	String cardType,
    	List<CardData> cards,
    	String category,
    	String ccy,
    	String custAcNo,
    	Date dateLastCr,
    	Date dateLastDr,
    	String description,
    	double drIntDue,
    	String iban,
    	Date maturityDate,
    	double minimumbalance,
    	double nextEmi,
    	Date nextPaymentDate,
    	List<BalCustStmt> stmt,
    	double todLimit,
    	Date todLimitEndDate,
    	Date todLimitStartDate,
    	double unusedOverdraft,
    	Date valueDate,
    	double usedOverdraft,
    	double lcyAvlBal,
    	double lcyCurrBalance){
	    	// Assignments are matched by name, not position, so their order here has no effect;
	    	// setting acyMtdToverDr first changes nothing, and each of the forty-four fields is
	    	// assigned exactly once.
	    	this.acyMtdToverDr = acyMtdToverDr;
	    	this.acDesc = acDesc;
	    	this.acOpenDate = acOpenDate;
	    	this.accStatus = accStatus;
	    	this.accountClass = accountClass;
	    	this.acyAccruedCrIc = acyAccruedCrIc;
	    	this.acyAccruedDrIc = acyAccruedDrIc;
	    	this.acyAvlBal = acyAvlBal;
	    	this.acyBlockedAmount = acyBlockedAmount;
	    	this.acyBlockedAmtCms = acyBlockedAmtCms;
	    	this.acyCurrBalance = acyCurrBalance;
	    	this.acyMtdToverCr = acyMtdToverCr;
	    	this.acyOpeningBal = acyOpeningBal;
	    	this.acyTodayToverCr = acyTodayToverCr;
	    	this.acyTodayToverDr = acyTodayToverDr;
	    	this.acyYtdToverCr = acyYtdToverCr;
	    	this.acyYtdToverDr = acyYtdToverDr;
	    	this.blockdetails = blockdetails;
	    	this.blockedAmount = blockedAmount;
	    	this.branchCode = branchCode;
	    	this.cardAccount = cardAccount;
	    	this.cardType = cardType;
	    	// The cards list is stored as the very object passed in, not a copy, so later adds or
	    	// removals by the caller show up through getCards.
	    	this.cards = cards;
	    	this.category = category;
	    	this.ccy = ccy;
	    	this.custAcNo = custAcNo;
	    	this.dateLastCr = dateLastCr;
	    	this.dateLastDr = dateLastDr;
	    	this.description = description;
	    	this.drIntDue = drIntDue;
	    	this.iban = iban;
	    	// lcyAvlBal and lcyCurrBalance arrive as the last two arguments, after usedOverdraft,
	    	// so a caller building this object from the field list must not place them where they
	    	// are declared.
	    	this.lcyAvlBal=lcyAvlBal;
	    	this.lcyCurrBalance=lcyCurrBalance;
	    	this.maturityDate = maturityDate;
	    	this.minimumbalance = minimumbalance;
	    	this.nextEmi = nextEmi;
	    	this.nextPaymentDate = nextPaymentDate;
	    	// The stmt list is kept by reference like cards; a null argument leaves getStmt
	    	// returning null rather than an empty list.
	    	this.stmt = stmt;
	    	this.todLimit = todLimit;
	    	this.todLimitEndDate = todLimitEndDate;
	    	this.todLimitStartDate = todLimitStartDate;
	    	this.unusedOverdraft = unusedOverdraft;
	    	// usedOverdraft is the forty-second argument and valueDate the forty-first, the
	    	// reverse of the order in which the two are assigned and declared here.
	    	this.usedOverdraft = usedOverdraft;
	    	this.valueDate = valueDate;
    }

	/**
	 * Fields carry no initializers, so their starting values come only from the constructor used:
	 * the Java defaults for the no-arg one, the arguments for the full one.
	 */
	private String acDesc;
	/**
	 * java.util.Date is mutable and is stored as given, so changing the passed object afterwards
	 * changes the value this instance returns.
	 */
	private Date acOpenDate;
	private String accStatus;
	private String accountClass;
	/**
	 * Amounts are plain doubles, so sums or differences that callers compute from them are subject
	 * to binary floating-point rounding; for example, 0.1 + 0.2 yields 0.30000000000000004.
	 */
	private double acyAccruedCrIc;
	private double acyAccruedDrIc;
	private double acyAvlBal;
	private double acyBlockedAmount;
	private double acyBlockedAmtCms;
	private double acyCurrBalance;
	private double acyMtdToverCr;
	private double acyMtdToverDr;
	private double acyOpeningBal;
	private double acyTodayToverCr;
	private double acyTodayToverDr;
	private double acyYtdToverCr;
	private double acyYtdToverDr;
	private String blockdetails;
	private double blockedAmount;
	private String branchCode;
	private String cardAccount;
	private String cardType;
	private List<CardData> cards;
	private String category;
	private String ccy;
	private String custAcNo;
	private Date dateLastCr;
	private Date dateLastDr;
	private String description;
	private double drIntDue;
	private String iban;
	private double lcyAvlBal;
	private double lcyCurrBalance;
	private Date maturityDate;
	private double minimumbalance;
	private double nextEmi;
	private Date nextPaymentDate;
	private List<BalCustStmt> stmt;
	private double todLimit;
	private Date todLimitEndDate;
	private Date todLimitStartDate;
	private double unusedOverdraft;
	private double usedOverdraft;
	private Date valueDate;


	public String getAcDesc() {
		return acDesc;
	}
	public void setAcDesc(String acDesc) {
		this.acDesc = acDesc;
	}
	/**
	 * Returns the stored Date object itself, so a caller that calls setTime on it alters this
	 * instance's state without going through setAcOpenDate.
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
	 * Accessor names follow the field spelling exactly, so the bean property is blockdetails with
	 * a lowercase d; minimumbalance below follows the same pattern.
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
	/**
	 * Returns the live list, which may be null; iterating it without a null check throws
	 * NullPointerException when no cards were supplied.
	 */
	public List<CardData> getCards() {
		return cards;
	}
	/**
	 * Replaces the reference only: the previous list object is left untouched, and any other
	 * holder of it keeps seeing the old contents.
	 */
	public void setCards(List<CardData> cards) {
		this.cards = cards;
	}
	/**
	 * The stmt accessors sit here beside cards rather than in declaration order; like getCards,
	 * the getter returns the shared list or null.
	 */
	public List<BalCustStmt> getStmt() {
		return stmt;
	}
	public void setStmt(List<BalCustStmt> stmt) {
		this.stmt = stmt;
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
	 * Like the other Date setters it accepts null, which clears the value, and nothing checks this
	 * date against acOpenDate or any other date field.
	 */
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

}
