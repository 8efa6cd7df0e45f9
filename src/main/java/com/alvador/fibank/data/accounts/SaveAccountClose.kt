/*
 * Holds five nullable fields, one of them a Date, and writes them to and reads them back from an
 * Android Parcel in one fixed order. That order must stay the same in writeToParcel and the Parcel
 * constructor.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SaveAccountClose(
		var byOrderOf: String? = null,
		var closeAccNo: String? = null, var dateOfExecution: Date? = null,
		var moveToAccNo: String? = null, var remarks: String? = null) : Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readSerializable() as Date?,
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(byOrderOf)
		parcel.writeString(closeAccNo)
		parcel.writeSerializable(dateOfExecution)
		parcel.writeString(moveToAccNo)
		parcel.writeString(remarks)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SaveAccountClose> {
		override fun createFromParcel(parcel: Parcel): SaveAccountClose {
			return SaveAccountClose(parcel)
		}

		override fun newArray(size: Int): Array<SaveAccountClose?> {
			return arrayOfNulls(size)
		}
	}

}
