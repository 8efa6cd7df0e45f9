package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Risk level item
 */
public class RiskLevel extends BaseCardRiskLevelItem implements Parcelable {
    /**
     * Rebuilds items passed through a Parcel; newArray only allocates an array of null slots.
     */
    public static final Creator<RiskLevel> CREATOR = new Creator<RiskLevel>() {
        @Override
        public RiskLevel createFromParcel(Parcel in) {
            return new RiskLevel(in);
        }

        @Override
        public RiskLevel[] newArray(int size) {
            return new RiskLevel[size];
        }
    };
    /**
     * Risk level
     */
    private int riskLevel;
    /**
     * ATM description
     */
    private String atmDesc;
    /**
     * POS description
     */
    private String posDesc;
    /**
     * Daily ATM transactions limit
     */
    private int atmDay;
    /**
     * Weekly ATM transactions limit
     */
    private int atmWeek;
    /**
     * Daily POS transactions limit
     */
    private int posDay;
    /**
     * Weekly POS transactions limit
     */
    private int posWeek;

    private String cardType;
    private boolean isHeaderVisible;

    public RiskLevel() {
        super();
    }

    public RiskLevel(int riskLevel)
    {
        super(riskLevel);
    }

    /**
     * Rebuilds an item from a parcel. A Parcel carries no field names, so the reads must keep the
     * exact order and types used in writeToParcel.
     */
    protected RiskLevel(Parcel in) {
        this();
        riskLevel = in.readInt();
        atmDesc = in.readString();
        posDesc = in.readString();
        atmDay = in.readInt();
        atmWeek = in.readInt();
        posDay = in.readInt();
        posWeek = in.readInt();
        cardType = in.readString();
        // The flag travels as an int: 1 reads as true and any other value reads as false.
        isHeaderVisible = in.readInt() == 1;
        readBaseFromParcel(in);
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getAtmDesc() {
        return atmDesc;
    }

    public void setAtmDesc(String atmDesc) {
        this.atmDesc = atmDesc;
    }

    public String getPosDesc() {
        return posDesc;
    }

    public void setPosDesc(String posDesc) {
        this.posDesc = posDesc;
    }

    public int getAtmDay() {
        return atmDay;
    }

    public void setAtmDay(int atmDay) {
        this.atmDay = atmDay;
    }

    public int getAtmWeek() {
        return atmWeek;
    }

    public void setAtmWeek(int atmWeek) {
        this.atmWeek = atmWeek;
    }

    public int getPosDay() {
        return posDay;
    }

    public void setPosDay(int posDay) {
        this.posDay = posDay;
    }

    public int getPosWeek() {
        return posWeek;
    }

    public void setPosWeek(int posWeek) {
        this.posWeek = posWeek;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public boolean isHeaderVisible() {
        return isHeaderVisible;
    }

    public void setHeaderVisible(boolean headerVisible) {
        isHeaderVisible = headerVisible;
    }

    /**
     * Writes twelve values in a fixed order: risk level, the ATM and POS descriptions, the four
     * limits, card type, the header flag and the base part (view type, active and enabled flags).
     * A new field must go at the same position here and in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(riskLevel);
        dest.writeString(atmDesc);
        dest.writeString(posDesc);
        dest.writeInt(atmDay);
        dest.writeInt(atmWeek);
        dest.writeInt(posDay);
        dest.writeInt(posWeek);
        dest.writeString(cardType);
        dest.writeInt(isHeaderVisible ? 1 : 0);
        writeBaseToParcel(dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
