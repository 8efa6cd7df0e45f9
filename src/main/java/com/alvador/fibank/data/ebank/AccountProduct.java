/*
 * Immutable holder of four strings for one account entry that can be passed between Android
 * components as a Parcel. The constructor, the getters and the Parcel pair all work on the same
 * four fields. toString yields the description, so anything that renders an entry through toString
 * shows the description text.
 */
package com.alvador.fibank.data.ebank;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountProduct implements Parcelable {

    private final String account;
    private final String descriptoion;
    private final String currency;
    private final String address;

    /**
     * Takes currency second and description third, while the Parcel stores description before
     * currency, so callers must follow this argument order and not the parcel order.
     */
    public AccountProduct(final String account, final String currency, final String descriptoion, final String address) {
        this.account = account;
        this.currency = currency;
        this.descriptoion = descriptoion;
        this.address = address;
    }

    public String getAccount() {
        return account;
    }

    public String getDescriptoion() {
        return descriptoion;
    }

    public String getCode() {
        return currency;
    }

    /**
     * Returns the address string given as the fourth constructor argument.
     */
    public String isWithMinBal() {
        return address;
    }

    @Override
    public String toString() {
        return this.descriptoion;
    }

    // Parcelable implementation
    // -----------------------------------------------------------------------------------

    private AccountProduct(final Parcel parcel) {
        // Reads in the same order writeToParcel writes: account, description, currency, address.
        // Changing one side alone would swap fields when an entry is unparcelled.
        this.account = parcel.readString();
        this.descriptoion = parcel.readString();
        this.currency = parcel.readString();
        this.address = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
        dest.writeString(this.descriptoion);
        dest.writeString(this.currency);
        dest.writeString(this.address);
    }

    public static final Parcelable.Creator<AccountProduct> CREATOR = new Parcelable.Creator<AccountProduct>() {
        public AccountProduct createFromParcel(final Parcel source) {
            return new AccountProduct(source);
        }

        public AccountProduct[] newArray(final int size) {
            return new AccountProduct[size];
        }
    };
}
