/*
 * Holds a card security review response as nested Android Parcelable data classes so it can be
 * written to and rebuilt from a Parcel. The outer model has an optional preview, which holds an
 * optional payment-save record, an optional array of signing entries, an optional info preview and
 * a date string. Each writeToParcel writes its fields in a fixed order, and the matching CREATOR
 * reads them back in that same order. Nested objects are written inline with no type tag, so each
 * reader has to consume exactly what its writer produced.
 */
package com.alvador.fibank.ui.cardsecurity

import android.os.Parcel
import android.os.Parcelable

data class CardSecurityReviewResponseModel(

    var typAcs3dPmtPreview:CardSecuritytypAcs3dPmtPreview? = null): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a 0/1 presence flag followed by the value
        val preview = typAcs3dPmtPreview
        if (preview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The preview's fields follow the flag directly, and createFromParcel reads them back
            // with the nested CREATOR.
            preview.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 means none of these classes put file descriptors into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin store it in a static field of that name, which is
     * where the Parcelable mechanism looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<CardSecurityReviewResponseModel> {
        override fun createFromParcel(parcel: Parcel): CardSecurityReviewResponseModel {
            // A flag of 0 yields a null preview; any other value means the preview's fields come
            // next in the parcel.
            return CardSecurityReviewResponseModel(
                if (parcel.readInt() == 0) null else CardSecuritytypAcs3dPmtPreview.createFromParcel(parcel)
            )
        }

        /**
         * Gives an array of the requested size filled with nulls, so the element type is nullable.
         */
        override fun newArray(size: Int): Array<CardSecurityReviewResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Because singingInfo is an Array, the generated equals and hashCode compare that field by
     * reference, not by its contents.
     */
    data class CardSecuritytypAcs3dPmtPreview(
        var typAcs3dPaymentSave: CardSecurityTypAcs3dPaymentSave? = null,
        var singingInfo:  Array<CardSecuritySingingInfo>? = null,
        var infoPreview: CardSecurityInfoPreview? = null,
        var dateOfExecution: String? = null
    ):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val save = typAcs3dPaymentSave
            if (save == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                save.writeToParcel(parcel, flags)
            }
            // The signing array is written as a presence flag, then its length, then each entry.
            // For example, two entries give 1, 2, then four strings per entry.
            val infos = singingInfo
            if (infos == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(infos.size)
                for (info in infos) {
                    info.writeToParcel(parcel, flags)
                }
            }
            val preview = infoPreview
            if (preview == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                preview.writeToParcel(parcel, flags)
            }
            // writeString accepts null, so this field needs no presence flag, and readString
            // returns the null on reading.
            parcel.writeString(dateOfExecution)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CardSecuritytypAcs3dPmtPreview> {
            override fun createFromParcel(parcel: Parcel): CardSecuritytypAcs3dPmtPreview {
                // The reads must run in write order: save, signing array, info preview, then the
                // date.
                val save = if (parcel.readInt() == 0) null else CardSecurityTypAcs3dPaymentSave.createFromParcel(parcel)
                val infos = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Array calls the lambda once for each index in order, so each call reads one
                    // entry. A stored length of 0 gives an empty array, not null.
                    Array(parcel.readInt()) { CardSecuritySingingInfo.createFromParcel(parcel) }
                }
                val preview = if (parcel.readInt() == 0) null else CardSecurityInfoPreview.createFromParcel(parcel)
                // The readString in the argument list runs after the three reads above, so it
                // picks up the date, which was written last.
                return CardSecuritytypAcs3dPmtPreview(save, infos, preview, parcel.readString())
            }

            override fun newArray(size: Int): Array<CardSecuritytypAcs3dPmtPreview?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CardSecurityTypAcs3dPaymentSave(
        var cardRefH: String? = null,
        var formatedAmount: String? = null,
        var merchant:String? = null,
        var purchasedDate: String? = null,
        var cardNumber: String? = null,
        var cardHolderName: String? = null,
        var cardValidDate: String? = null,
        var cardType: String? = null,
        var processStatus: String? = null,
        var creditDebitCard: String? = null,
        var remarks: String? = null

    ):Parcelable{

        /**
         * The eleven strings are written in declaration order. All of them are String?, so a
         * reorder made on only one side would still compile but would put values in the wrong
         * fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardRefH)
            parcel.writeString(formatedAmount)
            parcel.writeString(merchant)
            parcel.writeString(purchasedDate)
            parcel.writeString(cardNumber)
            parcel.writeString(cardHolderName)
            parcel.writeString(cardValidDate)
            parcel.writeString(cardType)
            parcel.writeString(processStatus)
            parcel.writeString(creditDebitCard)
            parcel.writeString(remarks)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CardSecurityTypAcs3dPaymentSave> {
            override fun createFromParcel(parcel: Parcel): CardSecurityTypAcs3dPaymentSave {
                // The arguments are positional and match the write order above, from cardRefH
                // through remarks.
                return CardSecurityTypAcs3dPaymentSave(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<CardSecurityTypAcs3dPaymentSave?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CardSecuritySingingInfo(
        var processStatus: String? = null,
        var statusDate: String? = null,
        var userRole: String? = null,
        var userName:String? = null
    ):Parcelable{

        /**
         * The four strings are written in the same order that createFromParcel passes them to the
         * constructor.
         */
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
                return CardSecuritySingingInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CardSecuritySingingInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CardSecurityInfoPreview(
        var docId: String? = null,
        var statusDate:String? = null,
        var processStatus: String? = null,
        var singSchema: String? = null
    ):Parcelable{

        /**
         * The field order here must stay in step with the positional reads in createFromParcel
         * below.
         */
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
                // Each readString fills the next constructor parameter, from docId through
                // singSchema.
                return CardSecurityInfoPreview(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CardSecurityInfoPreview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
