/*
 * Holds the package, card-account and card-product lists of the additional-info response and lets
 * them travel in an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * three arrays in the same order and format, because the Parcel stores only values in sequence,
 * with no field names.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps.bankPackagesSelection

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes.AddInfoCardAccountsResponse
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes.AddInfoCardProductsResponse
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes.AddInfoPackageInfoResponse

/**
 * Because this is a data class with array properties, the generated equals and hashCode compare
 * the arrays by reference, not by content.
 */
data class OnBoardingAdditionalInfoResponse(
    var packagesInfo: Array<AddInfoPackageInfoResponse>? = null,
    var cardAccounts: Array<AddInfoCardAccountsResponse>? = null,
    var cardProducts: Array<AddInfoCardProductsResponse>? = null
) : Parcelable {

    // Each array is written as a presence flag, then its length and elements
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Worked example: two packages, null cardAccounts and an empty cardProducts are written as
        // 1, 2, the data of both packages, then 0, then 1, 0.
        if (packagesInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val myArrayLen = packagesInfo!!.size
            parcel.writeInt(myArrayLen)
            for (i in 0 until myArrayLen)
                // Each element writes itself; the reading side must use the same element type's
                // CREATOR so that both sides agree on how many values each element takes.
                packagesInfo!![i].writeToParcel(parcel, flags)
        }

        if (cardAccounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val myArrayLen = cardAccounts!!.size
            parcel.writeInt(myArrayLen)
            for (i in 0 until myArrayLen)
                cardAccounts!![i].writeToParcel(parcel, flags)
        }

        if (cardProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val myArrayLen = cardProducts!!.size
            parcel.writeInt(myArrayLen)
            for (i in 0 until myArrayLen)
                cardProducts!![i].writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, meaning the content declares no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingAdditionalInfoResponse> {
        override fun createFromParcel(parcel: Parcel): OnBoardingAdditionalInfoResponse {
            // Constructor arguments are evaluated left to right, so the three presence flags are
            // read in the order packagesInfo, cardAccounts, cardProducts, matching writeToParcel.
            return OnBoardingAdditionalInfoResponse(
                (if (parcel.readInt() == 0) null
                else {
                    val myArrayLen = parcel.readInt()
                    // The Array init lambda runs for indices 0 up to the length, so elements are
                    // read back in the order they were written.
                    val array =  Array<AddInfoPackageInfoResponse>(myArrayLen) { AddInfoPackageInfoResponse.CREATOR.createFromParcel(parcel) }
                    array
                }),
                (if (parcel.readInt() == 0) null
                else {
                    val myArrayLen = parcel.readInt()
                    val array =  Array<AddInfoCardAccountsResponse>(myArrayLen) { AddInfoCardAccountsResponse.CREATOR.createFromParcel(parcel) }
                    array
                }),
                (if (parcel.readInt() == 0) null
                else {
                    val myArrayLen = parcel.readInt()
                    val array =  Array<AddInfoCardProductsResponse>(myArrayLen) { AddInfoCardProductsResponse.CREATOR.createFromParcel(parcel) }
                    array
                })
            )
        }

        /**
         * Used by the platform to build typed arrays of this class; the slots start as null.
         */
        override fun newArray(size: Int): Array<OnBoardingAdditionalInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
