package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Risk region item
 */
public class RiskRegion extends BaseCardRiskLevelItem implements Parcelable {
    /**
     * RiskLevelData uses this creator to rebuild its region array from a parcel.
     */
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

    public RiskRegion(int viewType)
    {
        super(viewType);
    }

    public RiskRegion() {
        super();
    }

    /**
     * Only the description and the value are parceled. The read order must stay description first,
     * then value, as in writeToParcel.
     */
    protected RiskRegion(Parcel in) {
        this();
        regionDesc = in.readString();
        regionVal = in.readString();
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
        dest.writeString(regionDesc);
        dest.writeString(regionVal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
