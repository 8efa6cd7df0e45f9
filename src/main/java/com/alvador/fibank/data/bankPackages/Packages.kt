/*
 * Carries bank package records between Android components as nested Parcelables: Packages holds an
 * optional PackagesList, which holds an optional ArrayList of BankPackageInfoTbl records with
 * nineteen string fields each. At each nullable level, writeToParcel first writes an int flag (0
 * for null, 1 for present), and the matching Parcel constructor reads that flag before anything
 * else. Reads must therefore follow exactly the order of writes, or every later value is taken
 * from the wrong position. The records are also Serializable.
 */
package com.alvador.fibank.data.bankPackages

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Packages(
    val packagesList: PackagesList? = null
) : Parcelable {
    /**
     * Reads the flag written by writeToParcel below; on 1, the rest of the parcel is handed to
     * PackagesList, which consumes its own flag and items.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PackagesList(parcel)) {
    }
    data class PackagesList(
        val bankPackageInfoTbl: ArrayList<BankPackageInfoTbl>? = ArrayList()
    ) : Parcelable {

        /**
         * Expected layout: presence flag, item count, then each record's fields. For example, two
         * records arrive as ints 1 and 2 followed by 38 strings; a null list arrives as the single
         * int 0.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ArrayList<BankPackageInfoTbl>().also { list ->
                repeat(parcel.readInt()) {
                    // The ?.let only appends the record; the records are read back in the order
                    // they were written.
                    BankPackageInfoTbl.CREATOR.createFromParcel(parcel)
                        ?.let { bankPackageInfoTbl ->
                            list.add(bankPackageInfoTbl)
                        }
                }
            }) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null list writes only 0, while an empty list writes 1 then count 0, so reading
            // restores null and empty as different values.
            if (bankPackageInfoTbl == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(bankPackageInfoTbl.size)
                bankPackageInfoTbl.forEach { dataTbl ->
                    dataTbl.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the enclosing class the static CREATOR field that
         * Parcelable unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<PackagesList> {
            override fun createFromParcel(parcel: Parcel): PackagesList {
                return PackagesList(parcel)
            }

            override fun newArray(size: Int): Array<PackagesList?> {
                return arrayOfNulls(size)
            }
        }

        data class BankPackageInfoTbl(
            val accToBAccDigiTxn: String,
            val accToPAccDigiTxn: String,
            val atmWdBgEea: String,
            val bankToBankDigiTxn: String,
            val cashDepOver3kBgn: String,
            val cashDepTo3kBgn: String,
            val drCardMTax: String,
            val easyCr: String,
            val noTaxSms: String,
            val packageKey: String,
            val packageName: String,
            val packagePrice: String,
            val packageSubtitle: String,
            val packgeAccOpen: String,
            val packgeLinkInfo: String,
            val pkgReqBtnHref: String,
            val pkgReqBtnSref: String,
            val pmtPosBgEea: String,
            val txnConvCcyDiffAccCcy: String
        ) : Serializable, Parcelable {

            /**
             * The nineteen reads map to the constructor parameters by position, so this order must
             * stay in step with writeToParcel; each !! throws if the parcel holds a null string.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            /**
             * When adding or removing a field, change this sequence and the Parcel constructor
             * above together.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(accToBAccDigiTxn)
                dest.writeString(accToPAccDigiTxn)
                dest.writeString(atmWdBgEea)
                dest.writeString(bankToBankDigiTxn)
                dest.writeString(cashDepOver3kBgn)
                dest.writeString(cashDepTo3kBgn)
                dest.writeString(drCardMTax)
                dest.writeString(easyCr)
                dest.writeString(noTaxSms)
                dest.writeString(packageKey)
                dest.writeString(packageName)
                dest.writeString(packagePrice)
                dest.writeString(packageSubtitle)
                dest.writeString(packgeAccOpen)
                dest.writeString(packgeLinkInfo)
                dest.writeString(pkgReqBtnHref)
                dest.writeString(pkgReqBtnSref)
                dest.writeString(pmtPosBgEea)
                dest.writeString(txnConvCcyDiffAccCcy)
            }

            /**
             * Returns 0 because the record holds only strings and no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<BankPackageInfoTbl> {
                override fun createFromParcel(parcel: Parcel): BankPackageInfoTbl {
                    return BankPackageInfoTbl(parcel)
                }

                override fun newArray(size: Int): Array<BankPackageInfoTbl?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }

    companion object CREATOR : Parcelable.Creator<Packages> {
        override fun createFromParcel(parcel: Parcel): Packages {
            return Packages(parcel)
        }

        override fun newArray(size: Int): Array<Packages?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Mirrors the Packages Parcel constructor: flag first, then the list's own flag, count and
     * records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (packagesList == null) {
            parcel.writeInt(0)
        } else {
                parcel.writeInt(1)
            packagesList.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
