/*
 * Carries two nullable lists of TypCompanyShareholding entries and moves them through an Android
 * Parcel. writeToParcel emits holdShares and then soleTrader, and each item encodes itself through
 * its own writeToParcel. Creator.createFromParcel consumes the same values in the same order and
 * rebuilds each item with that type's parcel creator. The parcel holds no field names, so both
 * sides must stay in lockstep. If the order differs, every later value is misread.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TypCommercialCompany(var holdShares: ArrayList<TypCompanyShareholding>? = arrayListOf(), var soleTrader: ArrayList<TypCompanyShareholding>? = arrayListOf()) : Parcelable {

    class Creator : Parcelable.Creator<TypCommercialCompany> {
        override fun createFromParcel(parcel: Parcel): TypCommercialCompany {
            return TypCommercialCompany(
                    when {
                        // A zero flag gives null, so a null list survives the round trip. An empty
                        // list writes flag 1 and size 0, so it comes back empty rather than null.
                        parcel.readInt() == 0 -> null
                        else -> {
                            // temp is the item count written after the flag, and it also presizes
                            // the list. For example, a count of 3 means three item records are
                            // read next.
                            val temp = parcel.readInt()
                            ArrayList<TypCompanyShareholding>(temp).apply {
                                for (i in 0 until temp) {
                                    this.add(parcelableCreator<TypCompanyShareholding>().createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    when {
                        parcel.readInt() == 0 -> null
                        else -> {
                            val temp = parcel.readInt()
                            ArrayList<TypCompanyShareholding>(temp).apply {
                                for (i in 0 until temp) {
                                    this.add(parcelableCreator<TypCompanyShareholding>().createFromParcel(parcel))
                                }
                            }
                        }
                    })
        }

        override fun newArray(size: Int): Array<TypCommercialCompany?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as a presence flag (0 = null), then its size and items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null == holdShares) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(holdShares!!.size)
            holdShares!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // soleTrader is written only after every holdShares item, which matches the second when
        // block in createFromParcel.
        if (null == soleTrader) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(soleTrader!!.size)
            soleTrader!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypCommercialCompany> = TypCommercialCompany.Creator()
    }
}
