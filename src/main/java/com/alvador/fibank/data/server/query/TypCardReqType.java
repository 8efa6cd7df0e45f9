/*
 * Describes a requestable card type by name, type code and an array of SytyPlMain currency
 * entries, and makes it Parcelable. The Parcel constructor reads cardName, cardType and the typed
 * array in the same order that writeToParcel writes them.
 */
package com.alvador.fibank.data.server.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.picklist.SytyPlMain;

public class TypCardReqType implements Parcelable {

    protected TypCardReqType(Parcel in) {
        cardName = in.readString();
        cardType = in.readString();
        // createTypedArray rebuilds each element through SytyPlMain.CREATOR; a null array written
        // by writeTypedArray comes back as null.
        currencies = in.createTypedArray(SytyPlMain.CREATOR);


    }

    public static final Creator<TypCardReqType> CREATOR = new Creator<TypCardReqType>() {
        @Override
        public TypCardReqType createFromParcel(Parcel in) {
            return new TypCardReqType(in);
        }

        @Override
        public TypCardReqType[] newArray(int size) {
            return new TypCardReqType[size];
        }
    };

    /**
     * No-argument constructor for building an instance and filling it through the setters.
     */
    public TypCardReqType() {}

    private String cardName;
    private String cardType;
    private SytyPlMain[] currencies;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public SytyPlMain[] getCurrencies() {
        return currencies;
    }

    public void setCurrencies(SytyPlMain[] currencies) {
        this.currencies = currencies;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardName);
        dest.writeString(cardType);
        // flags is passed on, so each SytyPlMain element is written with the same flags as this
        // object.
        dest.writeTypedArray(currencies, flags);
    }
}
