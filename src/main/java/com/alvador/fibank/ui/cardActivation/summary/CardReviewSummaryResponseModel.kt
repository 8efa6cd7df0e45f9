/*
 * Carries a summary of a card activation or card block request between Android components as a
 * Parcelable, built from a top-level model and four nested Parcelable types. The top-level
 * writeToParcel writes its two strings, then each optional nested object behind an int presence
 * flag, then a counted run of signing entries. The CREATOR reads the same sequence back. Writer
 * and reader must stay in the same field order, because the parcel holds only values and no field
 * names. The equals and hashCode overrides compare the array by its contents rather than by
 * reference.
 */
package com.alvador.fibank.ui.cardActivation.summary

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.R

/**
 * Every field is mutable and nullable except singingInfo; by default that array holds one
 * TypSingingInfo whose two fields are null, not an empty array.
 */
data class CardReviewSummaryResponseModel(
    var dateOfExecution: String? = null,
    var docType: String? = null,
    var cardActivateByUser: TypCardActivation? = null,
    var cardBlock: TypCardBlock? = null,
    var infoPreview: TypInfoPreview? = null,
    var singingInfo: Array<TypSingingInfo> = arrayOf(TypSingingInfo())
) : Parcelable {
    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Generated data class equality would compare the array by reference, so this override
     * compares the nested objects with their own equals and the array element by element. The
     * javaClass check rejects null and other types before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardReviewSummaryResponseModel

        if (dateOfExecution != other.dateOfExecution) return false
        if (docType != other.docType) return false
        if (cardActivateByUser != other.cardActivateByUser) return false
        if (cardBlock != other.cardBlock) return false
        if (infoPreview != other.infoPreview) return false
        if (!singingInfo.contentEquals(other.singingInfo)) return false

        return true
    }

    /**
     * Uses the same fields as equals so that equal models hash alike: a null field contributes 0,
     * and the array uses contentHashCode.
     */
    override fun hashCode(): Int {
        var result = dateOfExecution?.hashCode() ?: 0
        result = 31 * result + (docType?.hashCode() ?: 0)
        result = 31 * result + (cardActivateByUser?.hashCode() ?: 0)
        result = 31 * result + (cardBlock?.hashCode() ?: 0)
        result = 31 * result + (infoPreview?.hashCode() ?: 0)
        result = 31 * result + singingInfo.contentHashCode()
        return result
    }

    /**
     * Worked layout with cardBlock null and two signing entries: string, string, 1 plus two
     * strings, 0, 1 plus four strings, the int 2, then two strings for each entry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateOfExecution)
        parcel.writeString(docType)
        // The let block ends with writeToParcel, which returns Unit rather than null, so the elvis
        // branch writes 0 only when the object is null. The flag is written before the object's
        // own fields.
        cardActivateByUser?.let { element ->
            parcel.writeInt(1)
            element.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        cardBlock?.let { element ->
            parcel.writeInt(1)
            element.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        infoPreview?.let { element ->
            parcel.writeInt(1)
            element.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The size comes first so that the reader can build an array of that length. The elements
        // follow with no flags, because the array type allows no null entries.
        parcel.writeInt(singingInfo.size)
        singingInfo.forEach { element ->
            element.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardReviewSummaryResponseModel> =
            object : Parcelable.Creator<CardReviewSummaryResponseModel> {
                // Kotlin evaluates constructor arguments left to right, so the reads consume the
                // parcel in writing order. A flag of 0 skips the nested reader entirely. The Array
                // initializer runs once per index in order, and a stored size of 0 gives an empty
                // array rather than the one-element default.
                override fun createFromParcel(parcel: Parcel) = CardReviewSummaryResponseModel(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TypCardActivation.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TypCardBlock.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TypInfoPreview.CREATOR.createFromParcel(parcel),
                    Array(parcel.readInt()) { TypSingingInfo.CREATOR.createFromParcel(parcel) }
                )

                // Returns an array of the requested length in which every slot is null.
                override fun newArray(size: Int) = arrayOfNulls<CardReviewSummaryResponseModel?>(size)

            }
    }

    /**
     * Its reader and writer handle cardRefH first and cardMask second, and both must keep that
     * order.
     */
    data class TypCardActivation(
        var cardRefH: String? = null,
        var cardMask: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The is check also smart-casts other, so no explicit cast is needed below.
            if (other !is TypCardActivation) return false

            if (cardRefH != other.cardRefH) return false
            if (cardMask != other.cardMask) return false

            return true
        }

        /**
         * Nulls count as 0, and the result matches the fields compared in equals.
         */
        override fun hashCode(): Int {
            var result = cardRefH?.hashCode() ?: 0
            result = 31 * result + (cardMask?.hashCode() ?: 0)
            return result
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardRefH)
            parcel.writeString(cardMask)
        }

        override fun toString(): String {
            return "TypCardActivation(cardRefH=$cardRefH, cardMask=$cardMask)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TypCardActivation> =
                object : Parcelable.Creator<TypCardActivation> {
                    override fun createFromParcel(parcel: Parcel) = TypCardActivation(
                        parcel.readString(),
                        parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<TypCardActivation?>(size)

                }
        }
    }

    /**
     * Its parcel layout is three strings in the order cardRefH, cardMask, cardStatus.
     */
    data class TypCardBlock(
        var cardRefH: String? = null,
        var cardMask: String? = null,
        var cardStatus: String? = null
    ) : Parcelable {

        /**
         * Matches cardStatus exactly, including case, against three literals and resolves the
         * matching string resource through the given Context. Null or any other value yields an
         * empty string rather than an exception.
         */
        fun getCardStatusDesc(context: Context): String {
            return when (cardStatus) {
                "BLOCK" -> context.getString(R.string.card_freeze_preview)
                "UNBLOCK" -> context.getString(R.string.card_unfreeze_preview)
                "PERMANENT_BLOCK" -> context.getString(R.string.card_block_preview)
                else -> ""
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypCardBlock) return false

            if (cardRefH != other.cardRefH) return false
            if (cardMask != other.cardMask) return false
            if (cardStatus != other.cardStatus) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cardRefH?.hashCode() ?: 0
            result = 31 * result + (cardMask?.hashCode() ?: 0)
            result = 31 * result + (cardStatus?.hashCode() ?: 0)
            return result
        }

        /**
         * Android's writeString accepts null and readString returns it, so these nullable fields
         * need no presence flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardRefH)
            parcel.writeString(cardMask)
            parcel.writeString(cardStatus)
        }

        override fun toString(): String {
            return "TypCardBlock(cardRefH=$cardRefH, cardMask=$cardMask, cardStatus=$cardStatus)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TypCardBlock> =
                object : Parcelable.Creator<TypCardBlock> {
                    // The reads follow the writing order; swapping two lines would silently swap
                    // field values, because all three are strings.
                    override fun createFromParcel(parcel: Parcel) = TypCardBlock(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<TypCardBlock?>(size)

                }
        }
    }

    /**
     * Its parcel layout is four strings in the order docId, processStatus, singSchema, statusDate.
     */
    data class TypInfoPreview(
        var docId: String? = null,
        var processStatus: String? = null,
        var singSchema: String? = null,
        var statusDate: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypInfoPreview) return false

            if (docId != other.docId) return false
            if (processStatus != other.processStatus) return false
            if (singSchema != other.singSchema) return false
            if (statusDate != other.statusDate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = docId?.hashCode() ?: 0
            result = 31 * result + (processStatus?.hashCode() ?: 0)
            result = 31 * result + (singSchema?.hashCode() ?: 0)
            result = 31 * result + (statusDate?.hashCode() ?: 0)
            return result
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(docId)
            parcel.writeString(processStatus)
            parcel.writeString(singSchema)
            parcel.writeString(statusDate)
        }

        override fun toString(): String {
            return "TypInfoPreview(docId=$docId, processStatus=$processStatus, singSchema=$singSchema, statusDate=$statusDate)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TypInfoPreview> =
                object : Parcelable.Creator<TypInfoPreview> {
                    // Each readString fills the constructor parameter in the same position as the
                    // matching writeString in writeToParcel.
                    override fun createFromParcel(parcel: Parcel) = TypInfoPreview(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<TypInfoPreview?>(size)

                }
        }
    }

    /**
     * Instances of this type are the elements of the top-level array, each parcelled as two
     * strings directly after the count.
     */
    data class TypSingingInfo(
        var processStatus: String? = null,
        var statusDate: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypSingingInfo) return false

            if (processStatus != other.processStatus) return false
            if (statusDate != other.statusDate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = processStatus?.hashCode() ?: 0
            result = 31 * result + (statusDate?.hashCode() ?: 0)
            return result
        }

        /**
         * The top-level writer calls this for each element in turn, so the two strings written
         * here must match the two reads in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(processStatus)
            parcel.writeString(statusDate)
        }

        override fun toString(): String {
            return "TypSingingInfo(processStatus=$processStatus, statusDate=$statusDate)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TypSingingInfo> =
                object : Parcelable.Creator<TypSingingInfo> {
                    // Reads processStatus and then statusDate, which is the order they were
                    // written.
                    override fun createFromParcel(parcel: Parcel) = TypSingingInfo(
                        parcel.readString(),
                        parcel.readString()
                    )

                    // The top-level reader builds its array with Array(size) and does not use this
                    // method.
                    override fun newArray(size: Int) = arrayOfNulls<TypSingingInfo?>(size)

                }
        }
    }
}
