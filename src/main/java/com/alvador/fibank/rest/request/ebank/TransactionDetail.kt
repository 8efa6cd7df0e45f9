/*
 * Holds a transaction's token id, multi-sign flag, detail entries, a JSON text of the details and
 * a customer id, so they can be passed as Serializable or through an Android Parcel. The nested
 * Detail type can hold further Detail docs and SytyPlList items. Each write method and its Parcel
 * constructor must read exactly what was written, in the same order. TransactionDetail writes its
 * Detail entries through Detail.writeToParcel directly and reads them back through Detail.CREATOR,
 * so no class name is stored for them.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.picklist.SytyPlList

import java.io.Serializable

data class TransactionDetail(val tokenID: String? = null,
                             val isMultiSign: String? = null,
                             val details: Array<Detail>? = null,
                             val detailsJson: String? = null,
                             val custId: String? = null) : Serializable, android.os.Parcelable {

    data class Detail(var docs: Array<Detail>? = null,
                      val docId: String? = null,
                      val uploadType: String? = null,
                      val paymentType: String? = null,
                      val details: Array<SytyPlList>? = null) : android.os.Parcelable, Serializable {
        // Arrays are stored as a presence flag, then the size, then the elements.
        constructor(parcel: android.os.Parcel) : this(
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { TransactionDetail.Detail.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcel.readParcelable<SytyPlList>(Detail::class.java.classLoader) as SytyPlList }) {
        }

        /**
         * The order must match the Parcel constructor: docs, then docId, uploadType and
         * paymentType, then details. For example, null docs and two details write 0, the three
         * strings, 1, 2, then the two items.
         */
        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            // The local copy lets the smart cast work, since docs is a var and could change
            // between the null check and use.
            val docs = this.docs
            if (docs == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(docs.size)
                for (doc in docs) {
                    // Nested docs are written inline with no class name, to match the
                    // CREATOR.createFromParcel read; the recursion ends at a doc whose docs is
                    // null or empty.
                    doc.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(docId)
            parcel.writeString(uploadType)
            parcel.writeString(paymentType)
            val details = this.details
            if (details == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(details.size)
                for (item in details) {
                    // writeParcelable stores the item's class name before it, which the
                    // readParcelable call with Detail's class loader needs.
                    parcel.writeParcelable(item, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion must be named CREATOR for the Parcelable framework to find it.
         */
        companion object CREATOR : android.os.Parcelable.Creator<Detail> {
            override fun createFromParcel(parcel: android.os.Parcel): Detail {
                return Detail(parcel)
            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in the order writeToParcel writes: tokenID, isMultiSign, the details array,
     * detailsJson, custId.
     */
    constructor(parcel: android.os.Parcel) : this(


            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Array(parcel.readInt()) { TransactionDetail.Detail.CREATOR.createFromParcel(parcel) },
            parcel.readString(),

            parcel.readString()) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(tokenID)
        parcel.writeString(isMultiSign)
        val details = this.details
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (detail in details) {
                // Written inline, like docs in Detail, so the constructor can read it back with
                // Detail.CREATOR.
                detail.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(detailsJson)

        parcel.writeString(custId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<TransactionDetail> {
        override fun createFromParcel(parcel: android.os.Parcel): TransactionDetail {
            return TransactionDetail(parcel)
        }

        override fun newArray(size: Int): Array<TransactionDetail?> {
            return arrayOfNulls(size)
        }
    }

}
