/*
 * Holds one card's settings as plain fields and lets them travel between Android components as a
 * Parcelable. Fields are filled by the public constructor, by setters, or by the private Parcel
 * constructor that CREATOR calls. writeToParcel and that constructor must handle the same fields
 * in the same order, because a Parcel is read back by position. SaveFactory copies most of these
 * fields into a TypIbCardsInfoServ. getBin derives a six-character prefix from the card mask.
 */
package com.alvador.fibank.data.save;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.util.ParcelableUtils;

import java.util.Date;

public class CardSettingsData implements Parcelable {

    private Date card3dRegDate;
    private String card3dStatus;
    private String cardCcy;
    private String cardDescr; // Card description
    private String cardDescrShort;

    private String cardMask;
    private String cardRef;
    private String cardStatus;
    private String cardSysDesc;
    private String cardType;
    private String mwDefaultCard;
    /**
     * Held as a double and written and read with the double helpers, unlike the String fields
     * around it.
     */
    private double mwPasswordAuth;
    private String showAcReports;
    private String stmtStatus;
    private String typeOfPreview;
    private String mwCardActive;

    private String currentRiskLevel;
    private String currentRiskLevelDesc;




    /**
     * No-argument constructor: every field starts as null, or 0.0 for mwPasswordAuth, until it is
     * set.
     */
    public CardSettingsData(){}

    /**
     * Sets every field except currentRiskLevel and currentRiskLevelDesc, which stay null here and
     * are filled only through their setters or from a Parcel.
     */
    public CardSettingsData(Date card3dRegDate,
                            String card3dStatus,
                            String cardCcy,
                            String cardDescr,
                            String cardDescrShort,
                            String cardMask,
                            String cardRef,
                            String cardStatus,
                            String cardSysDesc,
                            String cardType,

                            String mwDefaultCard,
                            double mwPasswordAuth,
                            String showAcReports,
                            String stmtStatus,
                            String typeOfPreview,
                            String mwCardActive) {

        this.card3dRegDate = card3dRegDate;
        this.card3dStatus = card3dStatus;
        this.cardCcy = cardCcy;
        this.cardDescr = cardDescr;
        this.cardDescrShort = cardDescrShort;
        this.cardMask = cardMask;
        this.cardRef = cardRef;
        this.cardStatus = cardStatus;
        this.cardSysDesc = cardSysDesc;
        this.cardType = cardType;

        this.mwDefaultCard = mwDefaultCard;
        this.mwPasswordAuth = mwPasswordAuth;
        this.showAcReports = showAcReports;
        this.stmtStatus = stmtStatus;
        this.typeOfPreview = typeOfPreview;
        this.mwCardActive = mwCardActive;
    }

    public Date getCard3dRegDate() {
        return card3dRegDate;
    }

    public void setCard3dRegDate(Date card3dRegDate) {
        this.card3dRegDate = card3dRegDate;
    }

    public String getCard3dStatus() {
        return card3dStatus;
    }

    public void setCard3dStatus(String card3dStatus) {
        this.card3dStatus = card3dStatus;
    }

    public String getCardCcy() {
        return cardCcy;
    }

    public void setCardCcy(String cardCcy) {
        this.cardCcy = cardCcy;
    }

    public String getCardDescr() {
        return cardDescr;
    }

    public void setCardDescr(String cardDescr) {
        this.cardDescr = cardDescr;
    }

    public String getCardDescrShort() {
        return cardDescrShort;
    }

    public void setCardDescrShort(String cardDescrShort) {
        this.cardDescrShort = cardDescrShort;
    }

    public String getCardMask() {
        return cardMask;
    }

    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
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

    public String getCardSysDesc() {
        return cardSysDesc;
    }

    public void setCardSysDesc(String cardSysDesc) {
        this.cardSysDesc = cardSysDesc;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getMwDefaultCard() {
        return mwDefaultCard;
    }

    public void setMwDefaultCard(String mwDefaultCard) {
        this.mwDefaultCard = mwDefaultCard;
    }

    public double getMwPasswordAuth() {
        return mwPasswordAuth;
    }

    public void setMwPasswordAuth(double mwPasswordAuth) {
        this.mwPasswordAuth = mwPasswordAuth;
    }

    public String getShowAcReports() {
        return showAcReports;
    }

    public void setShowAcReports(String showAcReports) {
        this.showAcReports = showAcReports;
    }

    public String getStmtStatus() {
        return stmtStatus;
    }

    public void setStmtStatus(String stmtStatus) {
        this.stmtStatus = stmtStatus;
    }

    public String getTypeOfPreview() {
        return typeOfPreview;
    }

    public void setTypeOfPreview(String typeOfPreview) {
        this.typeOfPreview = typeOfPreview;
    }

    /**
     * Returns the first six characters of cardMask, or null when there is no mask. For a
     * 16-character mask, characters 0 to 5 are returned. A mask shorter than six characters makes
     * substring throw StringIndexOutOfBoundsException.
     */
    public String getBin() {
        return cardMask != null ? cardMask.substring(0, 6) : null;
    }

    public String getMwCardActive() {
        return mwCardActive;
    }

    public void setMwCardActive(String mwCardActive) {
        this.mwCardActive = mwCardActive;
    }

    public String getCurrentRiskLevel() {
        return currentRiskLevel;
    }

    public void setCurrentRiskLevel(String currentRiskLevel) {
        this.currentRiskLevel = currentRiskLevel;
    }

    public String getCurrentRiskLevelDesc() {
        return currentRiskLevelDesc;
    }

    public void setCurrentRiskLevelDesc(String currentRiskLevelDesc) {
        this.currentRiskLevelDesc = currentRiskLevelDesc;
    }

    /**
     * Rebuilds an instance from a Parcel by reading fields in exactly the order writeToParcel
     * wrote them. Adding, removing or reordering a field here without the same change there shifts
     * every later value into the wrong field. Only CREATOR calls this.
     */
    private CardSettingsData(Parcel in) {
        this.card3dRegDate = ParcelableUtils.readDate(in);
        this.card3dStatus = ParcelableUtils.readString(in);
        this.cardCcy  = ParcelableUtils.readString(in);
        this.cardDescr = ParcelableUtils.readString(in);
        this.cardDescrShort = ParcelableUtils.readString(in);
        this.cardMask = ParcelableUtils.readString(in);
        this.cardRef = ParcelableUtils.readString(in);
        this.cardStatus = ParcelableUtils.readString(in);
        this.cardSysDesc = ParcelableUtils.readString(in);
        this.cardType = ParcelableUtils.readString(in);
        this.mwDefaultCard = ParcelableUtils.readString(in);
        // Read with readDouble to match the double write of mwPasswordAuth; a mismatched type
        // would misalign all later reads.
        this.mwPasswordAuth = ParcelableUtils.readDouble(in);
        this.showAcReports = ParcelableUtils.readString(in);
        this.stmtStatus = ParcelableUtils.readString(in);
        this.typeOfPreview = ParcelableUtils.readString(in);
        this.mwCardActive = ParcelableUtils.readString(in);

        // The two risk-level fields come last in both the read order and the write order.
        this.currentRiskLevel = ParcelableUtils.readString(in);
        this.currentRiskLevelDesc = ParcelableUtils.readString(in);
    }


    /**
     * Writes all eighteen fields in a fixed order that the Parcel constructor mirrors; the flags
     * argument i is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelableUtils.write(parcel, card3dRegDate);
        ParcelableUtils.write(parcel, card3dStatus);
        ParcelableUtils.write(parcel, cardCcy);
        ParcelableUtils.write(parcel, cardDescr);
        ParcelableUtils.write(parcel, cardDescrShort);
        ParcelableUtils.write(parcel, cardMask);
        ParcelableUtils.write(parcel, cardRef);
        ParcelableUtils.write(parcel, cardStatus);
        ParcelableUtils.write(parcel, cardSysDesc);
        ParcelableUtils.write(parcel, cardType);
        ParcelableUtils.write(parcel, mwDefaultCard);
        ParcelableUtils.write(parcel, mwPasswordAuth);
        ParcelableUtils.write(parcel, showAcReports);
        ParcelableUtils.write(parcel, stmtStatus);
        ParcelableUtils.write(parcel, typeOfPreview);
        ParcelableUtils.write(parcel, mwCardActive);

        ParcelableUtils.write(parcel, currentRiskLevel);
        ParcelableUtils.write(parcel, currentRiskLevelDesc);
    }

    /**
     * Returns 0, the Parcelable value meaning the contents hold no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator that Android's Parcelable machinery uses to rebuild instances and to allocate typed
     * arrays; it must be a public static field named CREATOR to be found.
     */
    public static final Parcelable.Creator<CardSettingsData> CREATOR = new Parcelable.Creator<CardSettingsData>() {
        @Override
        public CardSettingsData createFromParcel(Parcel parcel) {
            return new CardSettingsData(parcel);
        }

        @Override
        public CardSettingsData[] newArray(int i) {
            return new CardSettingsData[i];
        }
    };
}
