/*
 * Carries the selections and server results of an account or deposit opening flow as one mutable
 * holder that Android can pass through a Parcel. It holds option lists, request-done flags, the
 * class type string, the countries and deposit responses, and three checkbox flags. writeToParcel
 * writes the fields in a fixed sequence, and the Parcel constructor reads them back in that same
 * sequence. Nullable arrays and the deposit response each start with a 1/0 presence flag.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.ui.products.vignettes.models.CountriesResponseModel

data class OpenAccountDepositSet(
    var ccyList: Array<KeyValuePairImpl>? = null,
    var allTerms: Array<KeyValuePairImpl>? = null,
    var filteredAccountList: Array<KeyValuePairImpl>? = null,
    var isRequestForAccountsCalled: Boolean = false,
    var isRequestForGoldOrDepositCalled: Boolean = false,
    var accountClassType: String = "",
    var countriesArray: Array<KeyValuePairImpl>? = null,
    var countriesResponse: Array<CountriesResponseModel>? = null,
    var accountsResponse: OpenTermDeposit? = null,
    var isCheckedFirstTerms: Boolean = false,
    var isCheckedSecondTerms: Boolean = false,
    var isCheckedInvestTerms: Boolean = false
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, because any swap would shift every later
     * value. The string is never null here, since accountClassType is a non-null property.
     */
    constructor(parcel: Parcel) : this(
        readKeyValueArray(parcel),
        readKeyValueArray(parcel),
        readKeyValueArray(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        readKeyValueArray(parcel),
        readCountriesArray(parcel),
        if (parcel.readInt() != 0) OpenTermDeposit.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeKeyValueArray(parcel, ccyList, flags)
        writeKeyValueArray(parcel, allTerms, flags)
        writeKeyValueArray(parcel, filteredAccountList, flags)
        parcel.writeInt(if (isRequestForAccountsCalled) 1 else 0)
        parcel.writeInt(if (isRequestForGoldOrDepositCalled) 1 else 0)
        parcel.writeString(accountClassType)
        writeKeyValueArray(parcel, countriesArray, flags)
        // The property is copied into a local val so Kotlin can smart-cast it to non-null; a
        // mutable var property cannot be smart-cast.
        val countries = countriesResponse
        if (countries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countries.size)
            for (country in countries) {
                // Countries are written without a class name, so readCountriesArray must rebuild
                // them through CountriesResponseModel.CREATOR instead of readParcelable.
                country.writeToParcel(parcel, flags)
            }
        }
        val deposit = accountsResponse
        if (deposit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deposit.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isCheckedFirstTerms) 1 else 0)
        parcel.writeInt(if (isCheckedSecondTerms) 1 else 0)
        parcel.writeInt(if (isCheckedInvestTerms) 1 else 0)
    }

    /**
     * Returns 0 because no fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<OpenAccountDepositSet> {
        override fun createFromParcel(parcel: Parcel): OpenAccountDepositSet {
            return OpenAccountDepositSet(parcel)
        }

        override fun newArray(size: Int): Array<OpenAccountDepositSet?> {
            return arrayOfNulls(size)
        }

        // Arrays are written as a presence flag, then the length, then each element.
        private fun writeKeyValueArray(parcel: Parcel, array: Array<KeyValuePairImpl>?, flags: Int) {
            if (array == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(array.size)
                for (item in array) {
                    // writeParcelable also records the class name, which is why the reader uses
                    // readParcelable with a class loader.
                    parcel.writeParcelable(item, flags)
                }
            }
        }

        private fun readKeyValueArray(parcel: Parcel): Array<KeyValuePairImpl>? {
            if (parcel.readInt() == 0) {
                return null
            }
            // A two-item array is stored as 1, 2, item, item. A null array is only a single 0, so
            // no size is read.
            val size = parcel.readInt()
            return Array(size) {
                // readParcelable returns a nullable value, so the cast makes each element
                // non-null.
                parcel.readParcelable<KeyValuePairImpl>(OpenAccountDepositSet::class.java.classLoader) as KeyValuePairImpl
            }
        }

        private fun readCountriesArray(parcel: Parcel): Array<CountriesResponseModel>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            return Array(size) { CountriesResponseModel.CREATOR.createFromParcel(parcel) }
        }
    }
}
