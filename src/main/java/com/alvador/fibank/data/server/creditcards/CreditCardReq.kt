/*
 * Carries an applicant, two optional arrays of applicant records, merchant data and a request type
 * through a Parcel. The parcel constructor and writeToParcel must walk the fields in the same
 * order: applicantInfo, authUserInfo, merchantInfo, representerInfo, then reqType. Each nested
 * value or array is guarded by an int flag, and each array also by its element count, so the
 * reader knows how many records to rebuild.
 */
package com.alvador.fibank.data.server.creditcards

import android.os.Parcel
import android.os.Parcelable

data class CreditCardReq (
    var applicantInfo: ApplicantInfo? = null,
    var authUserInfo: Array<ApplicantInfo>? = null,
    var merchantInfo: MerchantInfoServ? = null,
    var representerInfo: Array<ApplicantInfo>? = null,
    var reqType: String? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag; arrays then carry their length
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ApplicantInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Array(parcel.readInt()) { ApplicantInfo.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else MerchantInfoServ.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Array(parcel.readInt()) { ApplicantInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val applicant = applicantInfo
        if (applicant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            applicant.writeToParcel(parcel, flags)
        }
        // For example, a two-element array writes 1, then 2, then both records in turn. An empty
        // array writes 1 and 0, which reads back as an empty array rather than null.
        val authUsers = authUserInfo
        if (authUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authUsers.size)
            for (item in authUsers) {
                item.writeToParcel(parcel, flags)
            }
        }
        val merchant = merchantInfo
        if (merchant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            merchant.writeToParcel(parcel, flags)
        }
        val representers = representerInfo
        if (representers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(representers.size)
            for (item in representers) {
                item.writeToParcel(parcel, flags)
            }
        }
        // This is written last with no presence flag, because writeString accepts null directly
        // and readString returns it.
        parcel.writeString(reqType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCardReq> {
        override fun createFromParcel(parcel: Parcel): CreditCardReq {
            return CreditCardReq(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardReq?> {
            return arrayOfNulls(size)
        }
    }
}
