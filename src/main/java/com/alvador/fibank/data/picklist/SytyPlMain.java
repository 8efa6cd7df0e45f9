/*
 * A named picklist with its key/value entries. It is written to and rebuilt from an Android Parcel
 * by writing the name first and then the typed entry list.
 */
package com.alvador.fibank.data.picklist;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.ebank.KeyValuePairImpl;

import java.util.List;

public class SytyPlMain implements Parcelable {

    private String picklistName;
    private List<KeyValuePairImpl> vals;

    /**
     * Reads the values back in the order writeToParcel wrote them. The entries are rebuilt through
     * KeyValuePairImpl.CREATOR, and vals comes back null if a null list was written.
     */
    private SytyPlMain(Parcel in) {
        picklistName = in.readString();
        vals = in.createTypedArrayList(KeyValuePairImpl.CREATOR);
    }

    public SytyPlMain() {
    }

    /**
     * Keeps the caller's list by reference, not as a copy.
     */
    public SytyPlMain(String picklistName, List<KeyValuePairImpl> vals) {
        this.picklistName = picklistName;
        this.vals = vals;
    }

    public static final Creator<SytyPlMain> CREATOR = new Creator<SytyPlMain>() {
        @Override
        public SytyPlMain createFromParcel(Parcel in) {
            return new SytyPlMain(in);
        }

        @Override
        public SytyPlMain[] newArray(int size) {
            return new SytyPlMain[size];
        }
    };

    public String getPicklistName() {
        return picklistName;
    }

    public void setPicklistName(String picklistName) {
        this.picklistName = picklistName;
    }

    public List<KeyValuePairImpl> getVals() {
        return vals;
    }

    public void setVals(List<KeyValuePairImpl> vals) {
        this.vals = vals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picklistName);
        // The list goes after the name, so the Parcel constructor has to read the name first.
        dest.writeTypedList(vals);
    }


}
