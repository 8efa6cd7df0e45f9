/*
 * A selectable risk region item that adds a description and a value string to the shared base
 * item. Its Parcel round-trip writes the two strings and then the base part, and the parcel
 * constructor reads them back in the same order.
 */
package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Risk region item
 */
public class RiskRegion extends BaseCardRiskLevelItem implements Parcelable {
    public static final Creator<RiskRegion> CREATOR = new Creator<RiskRegion>() {
        @Override
        public RiskRegion createFromParcel(Parcel in) {
            return new RiskRegion(in);
        }

        @Override
        public RiskRegion[] newArray(int size) {
            return new RiskRegion[size];
        }
    };

    private String regionDesc;
    private String regionVal;

    /**
     * The int is handed to the base constructor as the item's view type.
     */
    public RiskRegion(int viewType)
    {
        super(viewType);
    }

    public RiskRegion() {
        super();
    }

    /**
     * The description and the value are parceled, then the base part (view type, active and
     * enabled flags). The read order must stay as in writeToParcel.
     */
    protected RiskRegion(Parcel in) {
        // Runs the base no-arg constructor first. The base fields it sets are then overwritten by
        // readBaseFromParcel.
        this();
        regionDesc = in.readString();
        regionVal = in.readString();
        readBaseFromParcel(in);
    }

    public String getRegionDesc() {
        return regionDesc;
    }

    public void setRegionDesc(String regionDesc) {
        this.regionDesc = regionDesc;
    }

    public String getRegionVal() {
        return regionVal;
    }

    public void setRegionVal(String regionVal) {
        this.regionVal = regionVal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes last because the parcel constructor calls readBaseFromParcel after
        // reading both strings.
        dest.writeString(regionDesc);
        dest.writeString(regionVal);
        writeBaseToParcel(dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
