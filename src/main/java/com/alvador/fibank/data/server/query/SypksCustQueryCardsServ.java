/*
 * Holds one card record and lets Android pass it between components as a Parcelable. The Parcel
 * constructor and writeToParcel form a pair: writeToParcel writes thirty values, and the
 * constructor reads them back in exactly the same order and with the same types, so the two lists
 * must change together. The five Date fields and showCardRedirect are not in that list. An
 * instance rebuilt from a parcel therefore has them null while every other field is restored. All
 * other members are plain accessors with no checks or conversions.
 */
package com.alvador.fibank.data.server.query;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SypksCustQueryCardsServ implements Parcelable {

    private String accountCcy;
    private String cardAccount;
    private String cardDescr;
    private String cardMask;
    /**
     * Numeric fields in this class are primitive doubles, so a value that was never set reads 0.0
     * rather than null, and an absent value looks the same as zero.
     */
    private double cardRate;
    private String cardRef;
    private String cardStatus;
    private String cardType;
    /**
     * expDate, openDate, fromDate, toDate and dueDate are set only through their setters; neither
     * parcel method touches them.
     */
    private Date expDate;
    private String fccustno;
    /**
     * Held as a double, so whole numbers are exact only up to 2^53 (9,007,199,254,740,992); a
     * larger identifier would be rounded to the nearest representable value.
     */
    private double ibCustId;
    private String ibanAcNo;
    private double minBal;
    private String nameOnCard;
    private Date openDate;
    private double totalInvoiced;
    private double totalOutstanding;
    private String trademark;
    private String insId;
    private String mobileCard;
    private String mobileCardActive;
    private double totalInvoicedPer;
    private double totalOutstandingPer;
    private Date fromDate;
    private Date toDate;
    private Date dueDate;
    private String isCalculating;
    private String cardRiskLevelDesc;
    private String cardRiskLevel;
    private String showRiskLevels;
    private String cardActiveState;
    private String pseudonym;
    private String isInstantCard;
    private String isPinSet;
    private String cardState;

    /**
     * showCardRedirect is neither written to nor read from the parcel, so after a parcel round
     * trip this returns null even if it was set before.
     */
    public String getShowCardRedirect() {
        return showCardRedirect;
    }

    public void setShowCardRedirect(String showCardRedirect) {
        this.showCardRedirect = showCardRedirect;
    }

    private String showCardRedirect;

    /**
     * Reads values in the order writeToParcel wrote them. A Parcel carries no field names, so one
     * read out of place shifts every later value into the wrong field; for example, a readDouble
     * where a string was written. It is protected and is reached through CREATOR.
     */
    protected SypksCustQueryCardsServ(Parcel in) {
        accountCcy = in.readString();
        cardAccount = in.readString();
        cardDescr = in.readString();
        cardMask = in.readString();
        cardRate = in.readDouble();
        cardRef = in.readString();
        cardStatus = in.readString();
        cardType = in.readString();
        fccustno = in.readString();
        ibCustId = in.readDouble();
        ibanAcNo = in.readString();
        minBal = in.readDouble();
        nameOnCard = in.readString();
        totalInvoiced = in.readDouble();
        totalOutstanding = in.readDouble();
        // totalInvoicedPer and totalOutstandingPer follow the two totals here even though they are
        // declared much later; only the stream order matters, not the declaration order.
        totalInvoicedPer = in.readDouble();
        totalOutstandingPer = in.readDouble();
        trademark = in.readString();
        insId = in.readString();
        mobileCard = in.readString();
        mobileCardActive = in.readString();
        // fromDate, toDate and dueDate are declared between the Per totals and isCalculating but
        // are skipped, so the stream goes straight from mobileCardActive to isCalculating.
        isCalculating = in.readString();
        cardRiskLevelDesc = in.readString();
        cardRiskLevel = in.readString();
        showRiskLevels = in.readString();
        cardActiveState = in.readString();
        pseudonym = in.readString();
        isInstantCard = in.readString();
        isPinSet = in.readString();
        cardState = in.readString();
    }

    public String getIsInstantCard() {
        return isInstantCard;
    }

    public String getIsPinSet() {
        return isPinSet;
    }

    public void setIsPinSet(String isPinSet) {
        this.isPinSet = isPinSet;
    }

    public void setIsInstantCard(String isInstantCard) {
        this.isInstantCard = isInstantCard;
    }

    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public String getAccountCcy() {
        return accountCcy;
    }

    public void setAccountCcy(String accountCcy) {
        this.accountCcy = accountCcy;
    }

    public String getCardAccount() {
        return cardAccount;
    }

    public void setCardAccount(String cardAccount) {
        this.cardAccount = cardAccount;
    }

    public String getCardDescr() {
        return cardDescr;
    }

    public void setCardDescr(String cardDescr) {
        this.cardDescr = cardDescr;
    }

    public String getCardMask() {
        return cardMask;
    }

    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }

    public double getCardRate() {
        return cardRate;
    }

    public void setCardRate(double cardRate) {
        this.cardRate = cardRate;
    }

    public String getCardRef() {
        return cardRef;
    }

    public void setCardRef(String cardRef) {
        this.cardRef = cardRef;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Date getExpDate() {
        return expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    public String getFccustno() {
        return fccustno;
    }

    public void setFccustno(String fccustno) {
        this.fccustno = fccustno;
    }

    public double getIbCustId() {
        return ibCustId;
    }

    public void setIbCustId(double ibCustId) {
        this.ibCustId = ibCustId;
    }

    public String getIbanAcNo() {
        return ibanAcNo;
    }

    public void setIbanAcNo(String ibanAcNo) {
        this.ibanAcNo = ibanAcNo;
    }

    public double getMinBal() {
        return minBal;
    }

    public void setMinBal(double minBal) {
        this.minBal = minBal;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Date openDate) {
        this.openDate = openDate;
    }

    public double getTotalInvoiced() {
        return totalInvoiced;
    }

    public void setTotalInvoiced(double totalInvoiced) {
        this.totalInvoiced = totalInvoiced;
    }

    public double getTotalOutstanding() {
        return totalOutstanding;
    }

    public void setTotalOutstanding(double totalOutstanding) {
        this.totalOutstanding = totalOutstanding;
    }

    public String getTrademark() {
        return trademark;
    }

    public void setTrademark(String trademark) {
        this.trademark = trademark;
    }

    public String getMobileCard() {
        return mobileCard;
    }

    public void setMobileCard(String mobileCard) {
        this.mobileCard = mobileCard;
    }

    public String getMobileCardActive() {
        return mobileCardActive;
    }

    public void setMobileCardActive(String mobileCardActive) {
        this.mobileCardActive = mobileCardActive;
    }

    /**
     * Android rebuilds instances through this object: createFromParcel delegates to the protected
     * constructor, and newArray sizes arrays for typed-array reads.
     */
    public static final Creator<SypksCustQueryCardsServ> CREATOR = new Creator<SypksCustQueryCardsServ>() {
        @Override
        public SypksCustQueryCardsServ createFromParcel(Parcel in) {
            return new SypksCustQueryCardsServ(in);
        }

        @Override
        public SypksCustQueryCardsServ[] newArray(int size) {
            // Returns an array of the requested length whose slots all start null.
            return new SypksCustQueryCardsServ[size];
        }
    };

    public double getTotalInvoicedPer() {
        return totalInvoicedPer;
    }

    public void setTotalInvoicedPer(double totalInvoicedPer) {
        this.totalInvoicedPer = totalInvoicedPer;
    }

    public String getCardRiskLevelDesc() {
        return cardRiskLevelDesc;
    }

    public void setCardRiskLevelDesc(String cardRiskLevelDesc) {
        this.cardRiskLevelDesc = cardRiskLevelDesc;
    }

    public double getTotalOutstandingPer() {
        return totalOutstandingPer;
    }

    public void setTotalOutstandingPer(double totalOutstandingPer) {
        this.totalOutstandingPer = totalOutstandingPer;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getIsCalculating() {
        return isCalculating;
    }

    public void setIsCalculating(String isCalculating) {
        this.isCalculating = isCalculating;
    }

    public String getCardRiskLevel() {
        return cardRiskLevel;
    }

    public void setCardRiskLevel(String cardRiskLevel) {
        this.cardRiskLevel = cardRiskLevel;
    }

    public String getShowRiskLevels() {
        return showRiskLevels;
    }

    public void setShowRiskLevels(String showRiskLevels) {
        this.showRiskLevels = showRiskLevels;
    }

    /**
     * 0 declares that the parceled state holds no file descriptors; every value written is a
     * string or a double.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardActiveState() {
        return cardActiveState;
    }

    public void setCardActiveState(String cardActiveState) {
        this.cardActiveState = cardActiveState;
    }

    public String getPseudonym() {
        return pseudonym;
    }

    public void setPseudonym(String pseudonym) {
        this.pseudonym = pseudonym;
    }

    public String getCardState() {
        return cardState;
    }

    public void setCardState(String cardState) {
        this.cardState = cardState;
    }

    /**
     * Writes the thirty parceled values; flags goes unused because no nested Parcelable is
     * written. A new field needs its write here and its read at the same position in the
     * constructor, or every later read takes the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountCcy);
        dest.writeString(cardAccount);
        dest.writeString(cardDescr);
        dest.writeString(cardMask);
        dest.writeDouble(cardRate);
        dest.writeString(cardRef);
        dest.writeString(cardStatus);
        dest.writeString(cardType);
        dest.writeString(fccustno);
        dest.writeDouble(ibCustId);
        dest.writeString(ibanAcNo);
        dest.writeDouble(minBal);
        dest.writeString(nameOnCard);
        dest.writeDouble(totalInvoiced);
        dest.writeDouble(totalOutstanding);
        dest.writeDouble(totalInvoicedPer);
        dest.writeDouble(totalOutstandingPer);
        dest.writeString(trademark);
        dest.writeString(insId);
        dest.writeString(mobileCard);
        dest.writeString(mobileCardActive);
        dest.writeString(isCalculating);
        dest.writeString(cardRiskLevelDesc);
        dest.writeString(cardRiskLevel);
        dest.writeString(showRiskLevels);
        dest.writeString(cardActiveState);
        dest.writeString(pseudonym);
        dest.writeString(isInstantCard);
        dest.writeString(isPinSet);
        dest.writeString(cardState);
    }
}
