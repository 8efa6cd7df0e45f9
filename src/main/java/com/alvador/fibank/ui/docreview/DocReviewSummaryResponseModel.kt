package com.alvador.fibank.ui.docreview

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class DocReviewSummaryResponseModel() : Parcelable {


    var docInfoTblReq : Array<typCustRsDocInfoReq> = arrayOf(typCustRsDocInfoReq())

    var singingInfo : Array<typSingingInfo> = arrayOf(typSingingInfo())

    var infoPreview : typInfoPreview? = null

    var dateOfExecution : Date? = null
    var docType : String? = null
    var expiryTime : Date? = null
    var remainingTime : String? = null
    var remainingTimeDesc : String? = null



        class typCustRsDocInfoReq {
            var docDescription : String? = null
            var fileId : String? = null
            var holder : String? = null
        }

        class typSingingInfo {
            var processStatus: String? = null
            var statusDate: Date? = null
        }

        class typInfoPreview {
            var docId: String? = null
            var singSchema: String? = null
            var processStatus: String? = null
            var statusDate: Date? = null
        }



    constructor(parcel: Parcel) : this() {
        dateOfExecution = parcel.readSerializable() as Date
        docType = parcel.readString()
        expiryTime = parcel.readSerializable() as Date
        remainingTime = parcel.readString()
        remainingTimeDesc = parcel.readString()
        docInfoTblReq = arrayOf(parcel.readSerializable() as typCustRsDocInfoReq)
        infoPreview = parcel.readSerializable() as typInfoPreview
        singingInfo = arrayOf(parcel.readSerializable() as DocReviewSummaryResponseModel.typSingingInfo)
    }


    override fun describeContents(): Int {
       TODO("not implemented")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateOfExecution.toString())
        dest.writeString(docType)
        dest.writeString(expiryTime.toString())
        dest.writeString(remainingTime)
        dest.writeString(remainingTimeDesc)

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
