/*
 * Parcelable holder for a single phone or fax number; writeToParcel writes that one string and the
 * private constructor, reached through CREATOR, reads it back, so the two must stay in step.
 */
package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

public class OfficePhone implements Parcelable {
	private String phone;

	public OfficePhone() {
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

    /**********
     * PARCEL:
     **********/

	public static final Creator<OfficePhone> CREATOR = new Creator<OfficePhone>() {
		@Override
		public OfficePhone createFromParcel(Parcel in) {
			return new OfficePhone(in);
		}

		@Override
		public OfficePhone[] newArray(int size) {
			return new OfficePhone[size];
		}
	};

	private OfficePhone(Parcel in) {
		this.phone = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(phone);
	}
}
