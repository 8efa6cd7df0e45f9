/*
 * Holds a document-review summary (execution and expiry dates, document type, remaining-time text,
 * a table of document entries, signing statuses and an optional preview) and lets the whole object
 * travel in an Android Parcel. The nested types are Serializable, so each array and the preview go
 * into the parcel as one serialized value, while the dates and strings are written field by field.
 * The Parcel constructor reads fields back in the exact order writeToParcel writes them.
 */
package com.alvador.fibank.ui.docreview

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date

class DocReviewSummaryResponseModel() : Parcelable {


    /**
     * Defaults to a one-element array holding an entry with all-null fields, not to an empty
     * array; singingInfo below starts the same way.
     */
    var docInfoTblReq : Array<typCustRsDocInfoReq> = arrayOf(typCustRsDocInfoReq())

    var singingInfo : Array<typSingingInfo> = arrayOf(typSingingInfo())

    var infoPreview : typInfoPreview? = null

    var dateOfExecution : Date? = null
    var docType : String? = null
    var expiryTime : Date? = null
    var remainingTime : String? = null
    var remainingTimeDesc : String? = null



        class typCustRsDocInfoReq : Serializable {
            var docDescription : String? = null
            var fileId : String? = null
            var holder : String? = null
        }

        class typSingingInfo : Serializable {
            var processStatus: String? = null
            var statusDate: Date? = null
        }

        class typInfoPreview : Serializable {
            var docId: String? = null
            var singSchema: String? = null
            var processStatus: String? = null
            var statusDate: Date? = null
        }



    /**
     * Parcel reads are positional, so this sequence must match writeToParcel exactly: date,
     * string, date, two strings, then the entry array, the preview and the signing array.
     * Reordering either method alone shifts every later value into the wrong field or breaks the
     * casts.
     */
    constructor(parcel: Parcel) : this() {
        dateOfExecution = parcel.readSerializable() as Date?
        docType = parcel.readString()
        expiryTime = parcel.readSerializable() as Date?
        remainingTime = parcel.readString()
        remainingTimeDesc = parcel.readString()
        docInfoTblReq = parcel.readSerializable() as Array<typCustRsDocInfoReq>
        infoPreview = parcel.readSerializable() as typInfoPreview?
        singingInfo = parcel.readSerializable() as Array<DocReviewSummaryResponseModel.typSingingInfo>
    }


    override fun describeContents(): Int {
       TODO("not implemented")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(dateOfExecution)
        dest.writeString(docType)
        dest.writeSerializable(expiryTime)
        dest.writeString(remainingTime)
        dest.writeString(remainingTimeDesc)
        dest.writeSerializable(docInfoTblReq)
        dest.writeSerializable(infoPreview)
        dest.writeSerializable(singingInfo)

    }

    companion object CREATOR : Parcelable.Creator<DocReviewSummaryResponseModel> {
        override fun createFromParcel(parcel: Parcel): DocReviewSummaryResponseModel {
            return DocReviewSummaryResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<DocReviewSummaryResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
