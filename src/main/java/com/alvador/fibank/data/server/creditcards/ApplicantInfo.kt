/*
 * Carries a credit-card applicant's details between Android components by flattening them into a
 * Parcel and rebuilding them from it. Most fields are nullable strings, and two are nested
 * declaration objects. writeToParcel writes the values in one fixed sequence, and the private
 * constructor reads them back in that same sequence. Because of this, any new or reordered
 * property must be changed identically in both places. CREATOR is the entry point Android uses to
 * rebuild an instance.
 */
package com.alvador.fibank.data.server.creditcards

import android.os.Parcel
import android.os.Parcelable

data class ApplicantInfo(
    var acceptConditions       : String?                         = null,
    var agreeTermsOfServices : String?                         = null,
    var citizenship          : String?                         = null,
    var email                : String?                         = null,
    var idNo                 : String?                         = null,
    var idIssueDate           : String?                         = null,
    var idIssuedBy            : String?                         = null,
    var idIssuedByPub         : String?                         = null,
    var isBulgarianCitizenship         : String?                         = null,
    var isResidentForTaxPurposes          : String?                         = null,
    var perAddrAddress         : String?                         = null,
    var declarationCandidate       : DeclarationCandidateServ?       = null,
    var declarationConnectionCorp  : DeclarationConnectionCorpServ?  = null,
    var firstName              : String?                         = null,
    var egn                    : String?                         = null,
    var keyword                : String?                         = null,
    var mobilePhone            : String?                         = null,
    var nameOnCard            : String?                         = null,
) : Parcelable
{
    // Each read takes the next value in the stream, so a mismatch with the write order shifts
    // every later field into the wrong property. For the nested objects, a zero int means null;
    // any other value means the object's data follows and is decoded by its own createFromParcel.
    private constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else DeclarationCandidateServ.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else DeclarationConnectionCorpServ.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    // Null strings are written as they are, because writeString accepts null and readString
    // returns it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acceptConditions)
        parcel.writeString(agreeTermsOfServices)
        parcel.writeString(citizenship)
        parcel.writeString(email)
        parcel.writeString(idNo)
        parcel.writeString(idIssueDate)
        parcel.writeString(idIssuedBy)
        parcel.writeString(idIssuedByPub)
        parcel.writeString(isBulgarianCitizenship)
        parcel.writeString(isResidentForTaxPurposes)
        parcel.writeString(perAddrAddress)
        // This presence flag is what the constructor's readInt checks. When it is 0, nothing else
        // is written for this field.
        if (declarationCandidate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            declarationCandidate!!.writeToParcel(parcel, flags)
        }

        if (declarationConnectionCorp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            declarationConnectionCorp!!.writeToParcel(parcel, flags)
        }
        // These five strings follow the two nested objects, matching their argument positions in
        // the constructor.
        parcel.writeString(firstName)
        parcel.writeString(egn)
        parcel.writeString(keyword)
        parcel.writeString(mobilePhone)
        parcel.writeString(nameOnCard)
    }

    // Returning 0 reports no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this CREATOR field by name to rebuild instances. newArray returns an
    // all-null array of the requested size.
    companion object CREATOR : Parcelable.Creator<ApplicantInfo> {
        override fun createFromParcel(parcel: Parcel): ApplicantInfo {
            return ApplicantInfo(parcel)
        }

        override fun newArray(size: Int): Array<ApplicantInfo?> {
            return arrayOfNulls(size)
        }
    }
}
