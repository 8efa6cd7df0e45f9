/*
 * Holds one customer account's balance record as a bean that Jackson maps through its getters and
 * setters and that Android can pass between components as a Parcelable. Most members only store a
 * value. The logic sits in a few places: the description getter trims a currency prefix, the
 * statement setter sorts its list, the category getter maps a code to an enum, and the role getter
 * finds this account in the current session by IBAN. A static helper filters arrays of these
 * records by currency. Because a Parcel is read back in sequence, writeToParcel and the private
 * Parcel constructor must handle the same fields in the same order.
 */
package com.alvador.fibank.data.query.custbal;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.data.userinfo.UserInfoCustAcc;
import com.alvador.fibank.util.ParcelableUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Each field below appears once in writeToParcel and once in the Parcel constructor, at the same
 * position in both, so a field added here must be added to both places in matching order.
 */
@SuppressWarnings("unused")
public class BalCustAcc implements Parcelable {

    /**
     * Raw description as set. getAcDesc returns a trimmed form of it each time it is read, while
     * both constructors and writeToParcel use this raw value, so the trimmed form is never stored.
     */
    private String       acDesc;
    private Date         acOpenDate;
    private String       accStatus;
    private String       accountClass;
    private double       acyAccruedCrIc;
    private double       acyAccruedDrIc;
    private double       acyAvlBal;
    private double       acyBlockedAmount;
    private double       acyBlockedAmtCms;
    private double       acyCurrBalance;
    private double       acyMtdToverCr;
    private double       acyMtdToverDr;
    private double       acyOpeningBal;
    private double       acyTodayToverCr;
    private double       acyTodayToverDr;
    private double       acyYtdToverCr;
    private double       acyYtdToverDr;
    private String       blockdetails;
    private double       blockedAmount;
    private String       branchCode;
    private String       cardAccount;
    private String       cardType;
    /**
     * Code read by getCategoryType; codes that method does not list fall back to CurrAccount.
     */
    private String       category;
    /**
     * Used in two places: getAcDesc builds its split delimiter from it, and filterByCurrency
     * compares it with the selected currency's name, dropping any account where it is null.
     */
    private String       ccy;
    private String       custAcNo;
    private Date         dateLastCr;
    private Date         dateLastDr;
    private String       description;
    private double       drIntDue;
    /**
     * Key that getSessionAccDetail compares with the session account entries, so getRoleId depends
     * on it.
     */
    private String       iban;
    private Date         maturityDate;
    private double       minimumbalance;
    private double       nextEmi;
    private Date         nextPaymentDate;
    /**
     * Sorted with BalCustStmt.StmtComparator when set through setStmt or the full constructor; the
     * Parcel constructor assigns it without sorting, in the order it was read.
     */
    private List<BalCustStmt> stmt;
    private double       todLimit;
    private Date         todLimitEndDate;
    private Date         todLimitStartDate;
    private double       unusedOverdraft;
    private Date         valueDate;
    private String       viaLinkedAcc;
    private String       linkedAcc;
    //i.e. default flag
    private String defaultAccount;

    /**
     * Splits on ccy followed by " - " and returns the last piece. For ccy "EUR" and acDesc "1234
     * EUR - Savings", the pieces are "1234 " and "Savings", and the result is "Savings". When the
     * delimiter does not occur, split yields one piece and the raw acDesc comes back unchanged. A
     * null acDesc gives "", so this getter never returns null. String.split treats the delimiter
     * as a regular expression, so the ccy text becomes part of a pattern.
     */
    public String getAcDesc() {
        if (acDesc != null) {
            String[] split = acDesc.split(getCcy() + " - ");
            if (split.length > 1) {
                return split[split.length - 1];
            }
        }
        else {
            return "";
        }
        return acDesc;
    }

    public String getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(String defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setAcDesc(String acDesc) {
        this.acDesc = acDesc;
    }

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
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * object's list and can break the sorted order set up by setStmt.
     */
    public List<BalCustStmt> getStmt() {
        return stmt;
    }

    /**
     * Collections.sort reorders the caller's list in place before the reference is kept, so the
     * caller sees the new order too. The list must allow element replacement, or the sort throws
     * UnsupportedOperationException. A null list is stored as null and no sort runs.
     */
    public void setStmt(List<BalCustStmt> stmt) {
        if (stmt != null) {
            Collections.sort(stmt, new BalCustStmt.StmtComparator());
        }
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

    public Date getValueDate() {
        return valueDate;
    }

    public void setValueDate(Date valueDate) {
        this.valueDate = valueDate;
    }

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

    // Additional convenience

    @JsonIgnore
    public double getAcyBalance() {
        // Returns the available balance acyAvlBal, not acyCurrBalance. JsonIgnore keeps this alias
        // out of the Jackson mapping, so it does not appear as a separate property.
        return getAcyAvlBal();
    }

    /**
     * Returns an empty string instead of null when the session has no current customer, the
     * customer has no account list, or no entry matches this IBAN. getSessionAccDetail runs twice
     * here: one scan for the null check and one for the value.
     */
    @JsonIgnore
    public String getRoleId() {
        if (getSessionAccDetail() == null)
            return "";
        return getSessionAccDetail().getIbRoleId();
    }

    /**
     * Compares the code with equals, so matching is case-sensitive. "TD" gives TermDeposit, but
     * "td" falls through to CurrAccount, as do null and any code not listed. "CA" maps to
     * CurrAccount explicitly, which is the same value the fallback returns.
     */
    @JsonIgnore
    public CategoryType getCategoryType() {
        if (getCategory() == null)
            return CategoryType.CurrAccount;

        // The null check above must come first, because each of these branches calls equals on the
        // category value.
        if (getCategory().equals("TD"))
            return CategoryType.TermDeposit;
        if (getCategory().equals("CC"))
            return CategoryType.CreditCard;
        if (getCategory().equals("CA"))
            return CategoryType.CurrAccount;
        if (getCategory().equals("LO"))
            return CategoryType.Loan;
        if (getCategory().equals("IV"))
            return CategoryType.Invest;

        return CategoryType.CurrAccount;
    }

    /**
     * Walks the current customer's account list from the session manager held by ConfigBeans and
     * returns the first entry whose getIbanAcNo equals this record's iban. The nested checks
     * return null when no customer is set or the customer has no account list, and the loop falls
     * through to null when nothing matches.
     */
    @JsonIgnore
    private UserInfoCustAcc getSessionAccDetail() {
        if (ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null) {
            if(ConfigBeans.getInstance().getSessionManager().getCurrentCust().getAccount() != null) {
                for (UserInfoCustAcc accDetail : ConfigBeans.getInstance().getSessionManager().getCurrentCust().getAccount()) {
                    if (accDetail.getIbanAcNo().equals(getIban()))
                        return accDetail;
                }
            }
        }
        return null;
    }

    /**
     * Selector for filterByCurrency. ALL passes the input through unchanged, and each other
     * constant is compared with ccy as exact text.
     */
    public enum AccountCurrency {
        ALL, USD, BGN, EUR,
    }

    /**
     * Returns null for a null input array. For any currency other than ALL, it builds a new array
     * of the accounts whose ccy equals the selected code, keeping their input order. For USD and
     * accounts with ccy [USD, BGN, USD], the result holds the first and third. An input with no
     * match gives an empty array, not null.
     */
    public static BalCustAcc[] filterByCurrency(BalCustAcc[] accs, AccountCurrency currency){
        if(accs == null)
            return null;

        List<BalCustAcc> accList = new ArrayList<>();

        for(BalCustAcc acc : accs) {

            // This runs before the currency switch. An account with a null ccy is skipped and the
            // scan goes on. For EUR, [EUR, null, EUR] gives two accounts.
            if(acc.getCcy() == null)
                continue;

            switch (currency){
                // ALL returns the array that was passed in, not a new one. This is reached at
                // the first account with a non-null ccy.
                case ALL:
                    return accs;
                case BGN:
                    // equals is exact, so a ccy of "bgn" or "BGN " with a trailing space is not
                    // kept.
                    if(acc.getCcy().equals("BGN"))
                        accList.add(acc);
                    break;
                case EUR:
                    if(acc.getCcy().equals("EUR"))
                        accList.add(acc);
                    break;
                case USD:
                    if(acc.getCcy().equals("USD"))
                        accList.add(acc);
                    break;
            }
        }
        // toArray with an array of exactly the list's size fills and returns that same array, so
        // the result's length equals the number of matches.
        return (BalCustAcc[])accList.toArray(new BalCustAcc[accList.size()]);
    }

    /**
     * The values getCategoryType can return. CurrAccount is also its result for a missing or
     * unknown code.
     */
    public enum CategoryType {
        TermDeposit,
        CreditCard,
        CurrAccount,
        Loan,
        Invest,
    }

    /**
     * Leaves every field at its Java default (null for objects, 0.0 for doubles) so the object can
     * be filled through the setters.
     */
    public BalCustAcc() {
    }

    /**
     * Assigns each argument straight to its field, except stmt, which goes through setStmt. That
     * means the list is sorted here as well, and the caller's list is reordered in place. The last
     * parameter, defaultAcc, fills defaultAccount.
     */
    @SuppressWarnings("UnnecessaryThis")
    public BalCustAcc(String acDesc, Date acOpenDate, String accStatus, String accountClass, double acyAccruedCrIc, double acyAccruedDrIc, double acyAvlBal, double acyBlockedAmount, double acyBlockedAmtCms, double acyCurrBalance, double acyMtdToverCr, double acyMtdToverDr, double acyOpeningBal, double acyTodayToverCr, double acyTodayToverDr, double acyYtdToverCr, double acyYtdToverDr, String blockdetails, double blockedAmount, String branchCode, String cardAccount, String cardType, String category, String ccy, String custAcNo, Date dateLastCr, Date dateLastDr, String description, double drIntDue, String iban, Date maturityDate, double minimumbalance, double nextEmi, Date nextPaymentDate, List<BalCustStmt> stmt, double todLimit, Date todLimitEndDate, Date todLimitStartDate, double unusedOverdraft, Date valueDate, String viaLinkedAcc, String linkedAcc, String defaultAcc) {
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
        this.acyMtdToverDr = acyMtdToverDr;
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
        this.category = category;
        this.ccy = ccy;
        this.custAcNo = custAcNo;
        this.dateLastCr = dateLastCr;
        this.dateLastDr = dateLastDr;
        this.description = description;
        this.drIntDue = drIntDue;
        this.iban = iban;
        this.maturityDate = maturityDate;
        this.minimumbalance = minimumbalance;
        this.nextEmi = nextEmi;
        this.nextPaymentDate = nextPaymentDate;
        this.todLimit = todLimit;
        this.todLimitEndDate = todLimitEndDate;
        this.todLimitStartDate = todLimitStartDate;
        this.unusedOverdraft = unusedOverdraft;
        this.valueDate = valueDate;
        this.linkedAcc = linkedAcc;
        this.viaLinkedAcc = viaLinkedAcc;

        this.defaultAccount = defaultAcc;

        setStmt(stmt);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or moving
     * a line here without the same change there shifts every later read onto the wrong value. stmt
     * is assigned directly, so no sort runs on this path.
     */
    private BalCustAcc(Parcel in) {
        acDesc = ParcelableUtils.readString(in);
        acOpenDate = ParcelableUtils.readDate(in);
        accStatus = ParcelableUtils.readString(in);
        accountClass = ParcelableUtils.readString(in);
        acyAccruedCrIc = ParcelableUtils.readDouble(in);
        acyAccruedDrIc = ParcelableUtils.readDouble(in);
        acyAvlBal = ParcelableUtils.readDouble(in);
        acyBlockedAmount = ParcelableUtils.readDouble(in);
        acyBlockedAmtCms = ParcelableUtils.readDouble(in);
        acyCurrBalance = ParcelableUtils.readDouble(in);
        acyMtdToverCr = ParcelableUtils.readDouble(in);
        acyMtdToverDr = ParcelableUtils.readDouble(in);
        acyOpeningBal = ParcelableUtils.readDouble(in);
        acyTodayToverCr = ParcelableUtils.readDouble(in);
        acyTodayToverDr = ParcelableUtils.readDouble(in);
        acyYtdToverCr = ParcelableUtils.readDouble(in);
        acyYtdToverDr = ParcelableUtils.readDouble(in);
        blockdetails = ParcelableUtils.readString(in);
        blockedAmount = ParcelableUtils.readDouble(in);
        branchCode = ParcelableUtils.readString(in);
        cardAccount = ParcelableUtils.readString(in);
        cardType = ParcelableUtils.readString(in);
        category = ParcelableUtils.readString(in);
        ccy = ParcelableUtils.readString(in);
        custAcNo = ParcelableUtils.readString(in);
        dateLastCr = ParcelableUtils.readDate(in);
        dateLastDr = ParcelableUtils.readDate(in);
        description = ParcelableUtils.readString(in);
        drIntDue = ParcelableUtils.readDouble(in);
        iban = ParcelableUtils.readString(in);
        maturityDate = ParcelableUtils.readDate(in);
        minimumbalance = ParcelableUtils.readDouble(in);
        nextEmi = ParcelableUtils.readDouble(in);
        nextPaymentDate = ParcelableUtils.readDate(in);
        //noinspection unchecked
        stmt = ParcelableUtils.readParcelableList(in, BalCustStmt.class.getClassLoader());
        todLimit = ParcelableUtils.readDouble(in);
        todLimitEndDate = ParcelableUtils.readDate(in);
        todLimitStartDate = ParcelableUtils.readDate(in);
        unusedOverdraft = ParcelableUtils.readDouble(in);
        valueDate = ParcelableUtils.readDate(in);
        viaLinkedAcc = ParcelableUtils.readString(in);
        linkedAcc = ParcelableUtils.readString(in);
        defaultAccount = ParcelableUtils.readString(in);
    }

    /**
     * Zero declares that the flattened data carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, which is the sequence the Parcel constructor reads
     * back. The flags argument is passed on only for the stmt list, the one field whose elements
     * are Parcelables themselves.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, acDesc);
        ParcelableUtils.write(dest, acOpenDate);
        ParcelableUtils.write(dest, accStatus);
        ParcelableUtils.write(dest, accountClass);
        ParcelableUtils.write(dest, acyAccruedCrIc);
        ParcelableUtils.write(dest, acyAccruedDrIc);
        ParcelableUtils.write(dest, acyAvlBal);
        ParcelableUtils.write(dest, acyBlockedAmount);
        ParcelableUtils.write(dest, acyBlockedAmtCms);
        ParcelableUtils.write(dest, acyCurrBalance);
        ParcelableUtils.write(dest, acyMtdToverCr);
        ParcelableUtils.write(dest, acyMtdToverDr);
        ParcelableUtils.write(dest, acyOpeningBal);
        ParcelableUtils.write(dest, acyTodayToverCr);
        ParcelableUtils.write(dest, acyTodayToverDr);
        ParcelableUtils.write(dest, acyYtdToverCr);
        ParcelableUtils.write(dest, acyYtdToverDr);
        ParcelableUtils.write(dest, blockdetails);
        ParcelableUtils.write(dest, blockedAmount);
        ParcelableUtils.write(dest, branchCode);
        ParcelableUtils.write(dest, cardAccount);
        ParcelableUtils.write(dest, cardType);
        ParcelableUtils.write(dest, category);
        ParcelableUtils.write(dest, ccy);
        ParcelableUtils.write(dest, custAcNo);
        ParcelableUtils.write(dest, dateLastCr);
        ParcelableUtils.write(dest, dateLastDr);
        ParcelableUtils.write(dest, description);
        ParcelableUtils.write(dest, drIntDue);
        ParcelableUtils.write(dest, iban);
        ParcelableUtils.write(dest, maturityDate);
        ParcelableUtils.write(dest, minimumbalance);
        ParcelableUtils.write(dest, nextEmi);
        ParcelableUtils.write(dest, nextPaymentDate);
        ParcelableUtils.write(dest, stmt, flags);
        ParcelableUtils.write(dest, todLimit);
        ParcelableUtils.write(dest, todLimitEndDate);
        ParcelableUtils.write(dest, todLimitStartDate);
        ParcelableUtils.write(dest, unusedOverdraft);
        ParcelableUtils.write(dest, valueDate);
        ParcelableUtils.write(dest, viaLinkedAcc);
        ParcelableUtils.write(dest, linkedAcc);
        ParcelableUtils.write(dest, defaultAccount);
    }

    /**
     * Android finds this public static field by its name when it rebuilds instances.
     * createFromParcel hands the Parcel to the private constructor, and newArray returns a typed
     * array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<BalCustAcc> CREATOR = new Parcelable.Creator<BalCustAcc>() {
        @Override
        public BalCustAcc createFromParcel(Parcel in) {
            return new BalCustAcc(in);
        }

        @Override
        public BalCustAcc[] newArray(int size) {
            return new BalCustAcc[size];
        }
    };
}
