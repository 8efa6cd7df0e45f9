/*
 * Carries a screen name, the decDopk142 string and an optional list of OpenDepositAccountClass
 * items, and writes them to and reads them back from an Android Parcel. The Parcel constructor
 * must read fields in the order writeToParcel writes them: string, presence flag, count, items,
 * then screen name.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OpenTermDeposit(
		var decDopk142: String? = null,
		var accountClass: List<OpenDepositAccountClass>? = null,
		var screenName: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			if (parcel.readInt() == 0) null else List(parcel.readInt()) {
				parcelableCreator<OpenDepositAccountClass>().createFromParcel(parcel)
			},
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(decDopk142)
		// Presence flag, then size and items
		val list = accountClass
		if (list == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(list.size)
			for (item in list) {
				item.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(screenName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OpenTermDeposit> {
		override fun createFromParcel(parcel: Parcel): OpenTermDeposit {
			return OpenTermDeposit(parcel)
		}

		override fun newArray(size: Int): Array<OpenTermDeposit?> {
			return arrayOfNulls(size)
		}
	}

}
