/*
 * Holds the pick-lists and customer accounts that a debit card request works from, builds filtered
 * key/value lists and lookups from them, and carries the whole set between Android components as a
 * Parcelable. The list and lookup methods read the fields directly, and getMvrCities_2,
 * getNationalities and getAccByIban use !!, so they throw when the field they need is null.
 * writeToParcel and Creator.createFromParcel must use the same field order and flag layout, or
 * every value read after a mismatch is misaligned.
 */
package com.alvador.fibank.data.debitcards

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlList
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.server.query.TypeDebitCardReqType
import com.alvador.fibank.ui.debitCards.step_3.CardStep3

data class DebitCardsReqInfo(
        var citiesOffices: Array<City>? = null,
        var cardTypes: Array<TypeDebitCardReqType?>? = null,
        var mvrCities: Array<SytyPlMain?>? = null,
        var nationality: Array<SytyPlList?>? = null,
        var account: List<BalCustAcc>? = null,
        var customerIdType: Array<SytyPlMain>? = null,
        var dopkDecNeedet: String? = null
) : Parcelable {
    /**
     * Walks every office of every city in array order and returns the first one whose id equals
     * the argument. It returns null when cities is null or nothing matches, and it searches the
     * array it is given rather than citiesOffices.
     */
    fun getOfficeById(cities: Array<City>?, id: String): OfficeInfo? {
        if (cities == null) {
            return null
        }
        for (city in cities) {
            if (city.offices != null)
                for (of in city.offices) {
                    if (of.id != null && of.id == id) {
                        return of
                    }
                }

        }
        return null
    }

    /**
     * Copies only the vals of the first mvrCities entry. It throws if mvrCities is empty, or if
     * the array, its first element or that element's vals is null.
     */
    fun getMvrCities_2(): MutableList<KeyValuePairImpl> {
        val result = mutableListOf<KeyValuePairImpl>()
        for (mvr in mvrCities!![0]!!.vals!!) {
            result.add(mvr)
        }
        return result
    }


    fun getNationalities(): MutableList<KeyValuePairImpl> {
        val result = mutableListOf<KeyValuePairImpl>()
        for (curr in nationality!!) {
            // Each entry is inserted at the front and the list is reversed afterwards, so the
            // array order is kept: A, B, C builds [C, B, A], which reverses to [A, B, C]. A null
            // element throws.
            result.add(0, KeyValuePairImpl(curr!!.fldName, curr.fldDesc))
        }
        result.reverse()
        return result
    }

    /**
     * Keeps accounts whose class passes any of the five CardStep3 checks or contains "1FM", using
     * the IBAN as both key and shown value. A null account list gives an empty result.
     */
    fun getAccounts(): MutableList<KeyValuePairImpl> {
        val result = mutableListOf<KeyValuePairImpl>()
        account?.forEach { acc ->
            if (CardStep3.isIQAcc(acc.accountClass)
                    || CardStep3.isStandartAcc(acc.accountClass)
                    || CardStep3.isCastAccount(acc.accountClass)
                    || CardStep3.isIQAcc1(acc.accountClass)
                    || CardStep3.isIQAcc2(acc.accountClass)
                    || acc.accountClass.contains("1FM")
            ) {
                result.add(KeyValuePairImpl(acc.iban, acc.iban))
            }
        }
        return result
    }

    fun getChildAccounts(): MutableList<KeyValuePairImpl> {
        val result = mutableListOf<KeyValuePairImpl>()
        account?.forEach {
            // Child accounts show acDesc as the value, not the IBAN.
            if (CardStep3.isChildAcc(it.accountClass)) {
                result.add(KeyValuePairImpl(it.iban, it.acDesc))
            }
        }
        return result
    }

    fun getAccountsForNd(): MutableList<BalCustAcc> {
        // Uses the same predicate as getAccounts but returns the BalCustAcc objects themselves, so
        // the two lists only match while both predicates are edited together.
        return account?.filter { it ->
            CardStep3.isIQAcc(it.accountClass)
                    || CardStep3.isStandartAcc(it.accountClass)
                    || CardStep3.isCastAccount(it.accountClass)
                    || CardStep3.isIQAcc1(it.accountClass)
                    || CardStep3.isIQAcc2(it.accountClass)
                    || it.accountClass.contains("1FM")
        }?.toMutableList() ?: mutableListOf()
    }

    fun getChildAccountsForNd(): MutableList<BalCustAcc> {
        return account?.filter {
            CardStep3.isChildAcc(it.accountClass)
        }?.toMutableList() ?: mutableListOf()
    }

    fun getAccByIban(iban: String): BalCustAcc? {
        // Returns the first account whose IBAN matches ignoring case, or null if none does. It
        // throws if account is null.
        return account!!.find { it.iban != null && it.iban.equals(iban, ignoreCase = true) }
    }

    override fun describeContents() = 0

    // Every nullable field is preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each array is written as a 0/1 flag, then its size, then its items in order.
        val cities = citiesOffices
        if (cities == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cities.size)
            for (city in cities) {
                writeParcelable(city, flags)
            }
        }
        val types = cardTypes
        if (types == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(types.size)
            for (type in types) {
                // Card types get a second flag for each element and are written inline, not with
                // writeParcelable, so the reader must use TypeDebitCardReqType.CREATOR directly.
                if (type == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    type.writeToParcel(this, flags)
                }
            }
        }
        val mvrs = mvrCities
        if (mvrs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mvrs.size)
            for (mvr in mvrs) {
                writeParcelable(mvr, flags)
            }
        }
        val nationalities = nationality
        if (nationalities == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(nationalities.size)
            for (curr in nationalities) {
                writeParcelable(curr, flags)
            }
        }
        val accounts = account
        if (accounts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(accounts.size)
            for (acc in accounts) {
                writeParcelable(acc, flags)
            }
        }
        val idTypes = customerIdType
        if (idTypes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(idTypes.size)
            for (idType in idTypes) {
                writeParcelable(idType, flags)
            }
        }
        // writeString handles null itself, so this last field has no presence flag.
        writeString(dopkDecNeedet)
    }

    class Creator : Parcelable.Creator<DebitCardsReqInfo> {
        override fun createFromParcel(source: Parcel): DebitCardsReqInfo {
            val classLoader = DebitCardsReqInfo::class.java.classLoader
            // Array's init lambda runs once per index in order, so each element is read from the
            // parcel in sequence, right after the flag and the size.
            val citiesOffices = if (source.readInt() == 0) null else Array(source.readInt()) {
                source.readParcelable<City>(classLoader) as City
            }
            val cardTypes = if (source.readInt() == 0) null else Array<TypeDebitCardReqType?>(source.readInt()) {
                if (source.readInt() == 0) null else TypeDebitCardReqType.CREATOR.createFromParcel(source)
            }
            val mvrCities = if (source.readInt() == 0) null else Array<SytyPlMain?>(source.readInt()) {
                source.readParcelable<SytyPlMain>(classLoader)
            }
            val nationality = if (source.readInt() == 0) null else Array<SytyPlList?>(source.readInt()) {
                source.readParcelable<SytyPlList>(classLoader)
            }
            // account is rebuilt as an ArrayList to match its List type.
            val account = if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<BalCustAcc>(size)
                for (i in 0 until size) {
                    list.add(source.readParcelable<BalCustAcc>(classLoader) as BalCustAcc)
                }
                list
            }
            val customerIdType = if (source.readInt() == 0) null else Array(source.readInt()) {
                source.readParcelable<SytyPlMain>(classLoader) as SytyPlMain
            }
            // readString runs after all the arrays are read, matching the write order where this
            // field comes last.
            return DebitCardsReqInfo(citiesOffices, cardTypes, mvrCities, nationality, account, customerIdType,
                    source.readString())
        }

        override fun newArray(size: Int): Array<DebitCardsReqInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebitCardsReqInfo> = Creator()
    }
}
