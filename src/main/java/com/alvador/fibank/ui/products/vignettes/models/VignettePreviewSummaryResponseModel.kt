/*
 * Carries a vignette payment preview summary between Android components through hand-written
 * Parcelable code. The outer writer puts five strings first, then an optional array of payment
 * entries, then one more string, then an optional info block, and CREATOR reads them back in that
 * same order. The outer writer calls each entry's and the info block's own writeToParcel, so their
 * fields sit inline in the same parcel. A missing array or info block is marked by a 0 flag, and a
 * present one by a 1 flag before its data.
 */
package com.alvador.fibank.ui.products.vignettes.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date

/**
 * As a data class, equals and hashCode compare the vignettes array by reference, not by its
 * contents.
 */
data class VignettePreviewSummaryResponseModel(
    var email:String? = null,
    var payFrom:String? = null,
    var accountCard:String? = null,
    var allAmount:String? = null,
    var generalTerms:String? = null,
    var vignettes: Array<VignettePaymentSave>? = null,
    var accountCardDesc:String? = null,
    var infoPreview: InfoPreview? = null


) :Parcelable {

    companion object CREATOR : Parcelable.Creator<VignettePreviewSummaryResponseModel> {


        /**
         * Each read must match the position of the matching write in writeToParcel, because a
         * parcel holds no field names.
         */
        override fun createFromParcel(parcel: Parcel): VignettePreviewSummaryResponseModel {
            val email = parcel.readString()
            val payFrom = parcel.readString()
            val accountCard = parcel.readString()
            val allAmount = parcel.readString()
            val generalTerms = parcel.readString()

            // The first int is the presence flag and the second is the entry count, read before
            // any entry. For example, two entries arrive as 1, 2, then the fields of each entry in
            // turn, so the entries keep their order.
            val vignettes = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { VignettePaymentSave.CREATOR.createFromParcel(parcel) }
            val accountCardDesc = parcel.readString()
            // Reads the presence flag written just before the info block. A 0 leaves infoPreview
            // null without reading any InfoPreview fields.
            val infoPreview = if (parcel.readInt() == 0) null else InfoPreview.CREATOR.createFromParcel(parcel)
            return VignettePreviewSummaryResponseModel(email, payFrom, accountCard, allAmount, generalTerms, vignettes, accountCardDesc, infoPreview)
        }

        /**
         * Returns an empty array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<VignettePreviewSummaryResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here and the read order in CREATOR.createFromParcel must change together.
     * Otherwise every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(payFrom)
        dest.writeString(accountCard)
        dest.writeString(allAmount)
        dest.writeString(generalTerms)
        if (vignettes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because vignettes is a mutable property, so Kotlin cannot
            // smart-cast it to non-null after the null check.
            val  size = vignettes!!.size
            dest.writeInt(size)
            for (i in 0 until size) {
                vignettes!![i].writeToParcel(dest, flags)
            }
        }
        dest.writeString(accountCardDesc)
        if (infoPreview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            infoPreview!!.writeToParcel(dest, flags)
        }

    }

    /**
     * All five fields are non-null. The reader applies !! to each string, so a parcel that holds a
     * null in any slot throws NullPointerException.
     */
    data class InfoPreview(
        var docId: String,
        var statusDate: String,
        var extRefNo: String,
        var processStatus: String,
        var singSchema: String
    ) :Parcelable{


        companion object CREATOR : Parcelable.Creator<InfoPreview> {

            override fun createFromParcel(parcel: Parcel): InfoPreview {
                return InfoPreview(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
                }
            override fun newArray(size: Int): Array<InfoPreview?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * These five strings are written in constructor order, which createFromParcel relies on
         * when it passes the reads positionally.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(docId)
            dest.writeString(statusDate)
            dest.writeString(extRefNo)
            dest.writeString(processStatus)
            dest.writeString(singSchema)
        }
    }

    /**
     * Every field is nullable. activationDate and priceAmount go through Java serialization, and
     * the other fields are written as plain strings.
     */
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
    ) :Parcelable{

        companion object CREATOR : Parcelable.Creator<VignettePaymentSave> {

            /**
             * The reads follow the constructor order. The two readSerializable results are cast
             * back to Date? and Number?, and a null written for either field reads back as null.
             */
            override fun createFromParcel(parcel: Parcel): VignettePaymentSave {
                return VignettePaymentSave(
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
                    parcel.readString())
                }
            override fun newArray(size: Int): Array<VignettePaymentSave?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(vehicleType)
            dest.writeString(vehicleTypeText)
            dest.writeString(productId)
            dest.writeString(countryCode)
            dest.writeString(lpn)
            dest.writeSerializable(activationDate)
            dest.writeString(amount)
            dest.writeString(validityType)
            dest.writeString(priceCurrency)
            // The cast is needed because Number is not itself declared Serializable. priceAmount
            // must hold a serializable subclass such as Int or Double, or the cast throws
            // ClassCastException.
            dest.writeSerializable(priceAmount as Serializable?)
            dest.writeString(uuid)
        }
    }

    /**
     * Parcels four nullable strings in constructor order, and no field of the outer model refers
     * to this type.
     */
    data class CardSecuritySingingInfo(
        var processStatus:String? = null,
        var statusDate:String? = null,
        var userRole:String? = null,
        var userName:String? = null
    ) :Parcelable{

        companion object CREATOR : Parcelable.Creator<CardSecuritySingingInfo> {

            override fun createFromParcel(parcel: Parcel): CardSecuritySingingInfo {

                return CardSecuritySingingInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }
            override fun newArray(size: Int): Array<CardSecuritySingingInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(processStatus)
            dest.writeString(statusDate)
            dest.writeString(userRole)
            dest.writeString(userName)
        }
    }

    /**
     * Parcels four nullable strings in the order docId, statusDate, processStatus, singSchema.
     * Unlike InfoPreview, it has no extRefNo and accepts nulls.
     */
    data class CardSecurityInfoPreview(
        var docId:String? = null,
        var statusDate:String? = null,
        var processStatus:String? = null,
        var singSchema:String? = null
    ) :Parcelable{

        companion object CREATOR : Parcelable.Creator<CardSecurityInfoPreview> {

            override fun createFromParcel(parcel: Parcel): CardSecurityInfoPreview {

                return CardSecurityInfoPreview(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }
            override fun newArray(size: Int): Array<CardSecurityInfoPreview?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(docId)
            dest.writeString(statusDate)
            dest.writeString(processStatus)
            dest.writeString(singSchema)
        }
    }
}
