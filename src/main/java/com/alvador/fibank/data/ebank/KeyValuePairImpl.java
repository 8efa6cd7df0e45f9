/*
 * Pair of a key and a display text that Gson fills from the JSON fields fldName and fldDesc, and
 * that can travel either as a Parcel or as a Java-serialized object. toString returns the value,
 * so textual rendering shows the description rather than the key. The static toList turns an array
 * of pairs into a list.
 */
package com.alvador.fibank.data.ebank;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class KeyValuePairImpl implements Parcelable, Serializable {

    @SerializedName("fldName")
    private String key;

    @SerializedName("fldDesc")
    private String value;

    public KeyValuePairImpl() {
        this.key = this.key;
    }

    public KeyValuePairImpl(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Copies the array into a new LinkedList in array order. A null input returns null rather than
     * an empty list, an empty array gives an empty list, and null elements are kept as they are.
     */
    public static List<KeyValuePairImpl> toList(final KeyValuePairImpl[] impls) {
        if (impls == null) return null;

        final List<KeyValuePairImpl> result = new LinkedList<>();
        for (KeyValuePairImpl impl : impls) {
            result.add(impl);
        }
        return result;
    }

    @Override
    public String toString() {
        return this.value;
    }

    // Parcelable implementation
    // -----------------------------------------------------------------------------------

    private KeyValuePairImpl(final Parcel parcel) {
        // The key is read before the value, matching writeToParcel.
        this.key = parcel.readString();
        this.value = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<KeyValuePairImpl> CREATOR = new Parcelable.Creator<KeyValuePairImpl>() {
        public KeyValuePairImpl createFromParcel(final Parcel source) {
            return new KeyValuePairImpl(source);
        }

        public KeyValuePairImpl[] newArray(final int size) {
            return new KeyValuePairImpl[size];
        }
    };
}
