/*
 * A picklist entry made of a field name and its description. It can pass through an Android
 * Parcel, and it sorts by name with case ignored.
 */
package com.alvador.fibank.data.picklist;

import android.os.Parcel;
import android.os.Parcelable;

public class SytyPlList implements Parcelable, Comparable<SytyPlList> {
    private String fldName;
    private String fldDesc;


    /**
     * Reads fldName and then fldDesc. This order must match writeToParcel, or the two values come
     * back swapped.
     */
    protected SytyPlList(Parcel in) {
        fldName = in.readString();
        fldDesc = in.readString();
    }

    public SytyPlList() {
    }

    public String getFldName() {
        return fldName;
    }

    public void setFldName(String fldName) {
        this.fldName = fldName;
    }

    public String getFldDesc() {
        return fldDesc;
    }

    public void setFldDesc(String fldDesc) {
        this.fldDesc = fldDesc;
    }

    public static final Creator<SytyPlList> CREATOR = new Creator<SytyPlList>() {
        @Override
        public SytyPlList createFromParcel(Parcel in) {
            return new SytyPlList(in);
        }

        @Override
        public SytyPlList[] newArray(int size) {
            return new SytyPlList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fldName);
        dest.writeString(fldDesc);
    }

    @Override
    public int compareTo(SytyPlList val) {
        // Compares names without regard to case, so "abc" and "ABC" count as equal. A null fldName
        // on either side throws NullPointerException.
        return this.fldName.compareToIgnoreCase(val.fldName);
    }
}
