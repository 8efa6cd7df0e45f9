/*
 * Holds one card record and makes it Parcelable by hand so it can travel in an Android Parcel.
 * writeToParcel writes the constructor fields in declaration order, and Creator.createFromParcel
 * reads them back in that same order to rebuild the object. Both methods must change together,
 * because any difference in field order, count or type shifts every later read onto the wrong
 * value.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

/**
 * Only cardDescr has no default and is non-null, so it must always be supplied. cardMask is the
 * only var, so it is the one field that can change after construction.
 */
data class SypksCustQueryCards(val ibCustId: Int? = null,
                               val fccustno: String? = null,
                               val cardAccount: String? = null,
                               val accountCcy: String? = null,
                               var cardMask: String? = null,
                               val cardDescr: String,
                               val trademark: String? = null,
                               val cardType: String? = null,
                               val cardStatus: String? = null,
                               val expDate: String? = null,
                               val cardRef: String? = null,
                               val ibanAcNo: String? = null,
                               val cardRate: Int? = null,
                               val threedSecurityReg: String? = null,
                               val mobileCard: String? = null,
                               val mobileCardActive: String? = null,
                               val show3dCardSec: String? = null,
                               val isCalculating: String? = null,
                               val showRiskLevels: String? = null,
                               val isThreeDSms: String? = null,
                               val cardActiveState: String? = null,
                               val isInstantCard: String? = null,
                               val isPinSet: String? = null,
                               val showCardRedirect: String? = null,
                               val insEnabled: String? = null) : Parcelable {
    // Returning 0 declares that the parcel holds no file descriptors or other special objects.
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Nullable ints are written as a presence flag followed by the value
            if (ibCustId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ibCustId)
            }
            // writeString accepts null, so the nullable String fields need no presence flag,
            // unlike the two Int fields.
            writeString(fccustno)
            writeString(cardAccount)
            writeString(accountCcy)
            writeString(cardMask)
            writeString(cardDescr)
            writeString(trademark)
            writeString(cardType)
            writeString(cardStatus)
            writeString(expDate)
            writeString(cardRef)
            writeString(ibanAcNo)
            // cardRate uses the same flag scheme as ibCustId. For example, null writes a single 0,
            // while 5 writes 1 and then 5.
            if (cardRate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cardRate)
            }
            writeString(threedSecurityReg)
            writeString(mobileCard)
            writeString(mobileCardActive)
            writeString(show3dCardSec)
            writeString(isCalculating)
            writeString(showRiskLevels)
            writeString(isThreeDSms)
            writeString(cardActiveState)
            writeString(isInstantCard)
            writeString(isPinSet)
            writeString(showCardRedirect)
            writeString(insEnabled)
        }
    }

    // Rebuilds an instance from a parcel written by writeToParcel. Kotlin evaluates the arguments
    // left to right, so the reads follow the write order.
    class Creator : Parcelable.Creator<SypksCustQueryCards> {
        override fun createFromParcel(parcel: Parcel): SypksCustQueryCards {
            return SypksCustQueryCards(
                    parcel.run { if (readInt() == 0) null else readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.run { if (readInt() == 0) null else readInt() },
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
                    parcel.readString())
        }

        /**
         * Gives Android a typed array of nulls of the requested size for bulk unparcelling.
         */
        override fun newArray(size: Int): Array<SypksCustQueryCards?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SypksCustQueryCards> = Creator()
    }
}
