/*
 * Holds the status details of a vignette payment and flattens them into an Android Parcel so the
 * object can be passed between components. The outer model and each of its three nested records
 * implement Parcelable. Each class's writeToParcel emits its fields in a fixed order, and its
 * Parcel constructor reads them back in that same order. Nested records are handled by their own
 * writeToParcel and CREATOR.createFromParcel. Any field change must be made identically in both
 * the writer and the reader of the same class, or every later read shifts.
 */
package com.alvador.fibank.ui.products.vignettes.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date

/**
 * Every property is mutable and defaults to null, so a partly filled response can be built and
 * still be parcelled.
 */
data class StatusResponseModel(
    var singingInfo: Array<CardSecuritySingingInfo>? = null,
    var infoPreview: CardSecurityInfoPreview? = null,
    var email: String? = null,
    var mobPhone: String? = null,
    var payFrom: String? = null,
    var accountCard: String? = null,
    var allAmount: String? = null,
    var generalTerms: String? = null,
    var vignettes: Array<VignettePaymentSave>? = null,
    var accountCardDesc: String? = null,
    var paymentId: String? = null,
    var tpStatus: String? = null,
    var processStatus: String? = null,
    var tpStatusCode: String? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag; arrays then carry their size.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else Array(parcel.readInt()) { CardSecuritySingingInfo.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else CardSecurityInfoPreview.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else Array(parcel.readInt()) { VignettePaymentSave.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write sequence must mirror the Parcel constructor field for field. For example, a
     * two-entry singingInfo writes 1, then 2, then four strings per entry, while a null array
     * writes only 0. An empty array writes 1 and 0 and reads back as an empty array, not as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null, and the
        // size and the loop then use the same array.
        val singingInfo = singingInfo
        if (singingInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(singingInfo.size)
            for (info in singingInfo) {
                // Entries carry no type tag, so the reader must call
                // CardSecuritySingingInfo.createFromParcel directly, as the constructor does.
                info.writeToParcel(parcel, flags)
            }
        }
        val infoPreview = infoPreview
        if (infoPreview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            infoPreview.writeToParcel(parcel, flags)
        }
        // Plain strings need no presence flag, since writeString records null and readString
        // returns it.
        parcel.writeString(email)
        parcel.writeString(mobPhone)
        parcel.writeString(payFrom)
        parcel.writeString(accountCard)
        parcel.writeString(allAmount)
        parcel.writeString(generalTerms)
        val vignettes = vignettes
        if (vignettes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vignettes.size)
            for (vignette in vignettes) {
                vignette.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(accountCardDesc)
        parcel.writeString(paymentId)
        parcel.writeString(tpStatus)
        parcel.writeString(processStatus)
        parcel.writeString(tpStatusCode)
    }

    /**
     * Returning 0 reports that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses this CREATOR to rebuild instances from a Parcel, and newArray supplies
     * typed arrays of nulls when arrays are unparcelled.
     */
    companion object CREATOR : Parcelable.Creator<StatusResponseModel> {
        override fun createFromParcel(parcel: Parcel): StatusResponseModel {
            return StatusResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<StatusResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Written and read as four strings in the order docId, statusDate, processStatus, singSchema.
     * The outer class writes it only after a presence flag of 1.
     */
    data class CardSecurityInfoPreview(
        var docId: String? = null,
        var statusDate: String? = null,
        var processStatus: String? = null,
        var singSchema: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(docId)
            parcel.writeString(statusDate)
            parcel.writeString(processStatus)
            parcel.writeString(singSchema)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CardSecurityInfoPreview> {
            override fun createFromParcel(parcel: Parcel): CardSecurityInfoPreview {
                return CardSecurityInfoPreview(parcel)
            }

            override fun newArray(size: Int): Array<CardSecurityInfoPreview?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Uses the same four-string layout as CardSecurityInfoPreview with different fields. The outer
     * class writes its instances back-to-back after the element count.
     */
    data class CardSecuritySingingInfo(
        var processStatus: String? = null,
        var statusDate: String? = null,
        var userRole: String? = null,
        var userName: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(processStatus)
            parcel.writeString(statusDate)
            parcel.writeString(userRole)
            parcel.writeString(userName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CardSecuritySingingInfo> {
            override fun createFromParcel(parcel: Parcel): CardSecuritySingingInfo {
                return CardSecuritySingingInfo(parcel)
            }

            override fun newArray(size: Int): Array<CardSecuritySingingInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class VignettePaymentSave(
        var vehicleType: String? = null,
        var vehicleTypeText: String? = null,
        var productId: String? = null,
        var countryCode: String? = null,
        var lpn: String? = null,
        var activationDate: Date? = null,
        var amount: String? = null,
        var validityType: String? = null,
        var priceCurrency: String? = null,
        var priceAmount: Number? = null,
        var uuid: String? = null
    ) : Parcelable {
        /**
         * readSerializable returns a Serializable that is cast back to the field type. A null
         * written by writeSerializable reads back as null, so the nullable casts hold.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Number?,
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(vehicleType)
            parcel.writeString(vehicleTypeText)
            parcel.writeString(productId)
            parcel.writeString(countryCode)
            parcel.writeString(lpn)
            // The Date is stored through Java serialization rather than as a numeric timestamp.
            parcel.writeSerializable(activationDate)
            parcel.writeString(amount)
            parcel.writeString(validityType)
            parcel.writeString(priceCurrency)
            // The cast succeeds for standard numeric types such as Integer or Double, because
            // java.lang.Number implements Serializable. Serialization keeps the concrete subclass
            // when the value is read back.
            parcel.writeSerializable(priceAmount as Serializable?)
            parcel.writeString(uuid)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VignettePaymentSave> {
            override fun createFromParcel(parcel: Parcel): VignettePaymentSave {
                return VignettePaymentSave(parcel)
            }

            override fun newArray(size: Int): Array<VignettePaymentSave?> {
                return arrayOfNulls(size)
            }
        }

    }

}
