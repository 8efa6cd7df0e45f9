/*
 * Single-field result that holds a message string and implements Parcelable by hand.
 */
package com.alvador.fibank.ui.debitCards.common.Models

import android.os.Parcel
import android.os.Parcelable

class GetCourierMsgModel():Parcelable {
    var message: String? = null

    constructor(parcel: Parcel) : this() {
        message = parcel.readString()
    }

    override fun describeContents(): Int {
       TODO("not implemented")
    }

    /**
     * Only message is written, so the Parcel constructor has to read exactly one string back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    /**
     * Android looks up CREATOR to rebuild instances from a Parcel; newArray returns an array of
     * the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<GetCourierMsgModel> {
        override fun createFromParcel(parcel: Parcel): GetCourierMsgModel {
            return GetCourierMsgModel(parcel)
        }

        override fun newArray(size: Int): Array<GetCourierMsgModel?> {
            return arrayOfNulls(size)
        }
    }
}
