/*
 * Packs a vignette validity response into an Android Parcel and rebuilds it, so it can be passed
 * between components. writeToParcel writes the nine strings in declaration order, then each
 * nullable Int or Boolean as a 0/1 presence flag followed by its value. Creator.createFromParcel
 * reads the values back in exactly that order, so adding or reordering a field means changing both
 * sides together. The framework finds the Creator through the CREATOR field.
 */
package com.alvador.fibank.ui.products.vignettes.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Модел на отговора при проверка на валидност на стикер.
 */
data class CheckVignetteValidityResponseModel(
    var vignetteCode: String? = null,
    var vehicleClass: String? = null,
    var validityStartDate: String,
    var validityEndDate: String,
    var validityStartFormatted: String? = null,
    var validityEndFormatted: String? = null,
    var price: String? = null,
    var currency: String? = null,
    var status: String? = null,
    var statusCode: Int? = null,
    var valid: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vignetteCode)
        parcel.writeString(vehicleClass)
        parcel.writeString(validityStartDate)
        parcel.writeString(validityEndDate)
        parcel.writeString(validityStartFormatted)
        parcel.writeString(validityEndFormatted)
        parcel.writeString(price)
        parcel.writeString(currency)
        parcel.writeString(status)
        // A null statusCode writes only the flag 0, while a statusCode of 200 writes 1 and then
        // 200, so the reader consumes one or two ints depending on the flag.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode!!)
        }
        if (valid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After its presence flag, valid is stored as 1 for true and 0 for false, and the
            // reader treats any nonzero value as true.
            parcel.writeInt(if (valid!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CheckVignetteValidityResponseModel> {
        override fun createFromParcel(parcel: Parcel): CheckVignetteValidityResponseModel {
            // The two date strings are asserted non-null, so a parcel whose third or fourth string
            // is null throws here.
            return CheckVignetteValidityResponseModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<CheckVignetteValidityResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckVignetteValidityResponseModel> = Creator()
    }
}
