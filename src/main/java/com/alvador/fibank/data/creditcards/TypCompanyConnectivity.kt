/*
 * Holds six nullable lists of company relationship records and moves them through an Android
 * Parcel. writeToParcel writes the lists in declaration order, each with the same flag, size and
 * item layout. Creator.createFromParcel reads them back positionally in that exact order. Three of
 * the lists share the element type TypDecExtendCompany, and two share TypDecInfluenceCompany. Only
 * position tells these lists apart, so reordering a property, a write block or a when block
 * silently swaps their contents or corrupts every later read.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TypCompanyConnectivity(
        var memberOfManegementBoard: ArrayList<TypDecCompany>? = arrayListOf(),
        var controlMajorityVotes: ArrayList<TypDecExtendCompany>? = arrayListOf(),
        var rightsForAppRelMembers: ArrayList<TypDecExtendCompany>? = arrayListOf(),
        var decisiveInfluence: ArrayList<TypDecExtendCompany>? = arrayListOf(),
        var strategyAuthority: ArrayList<TypDecInfluenceCompany>? = arrayListOf(),
        var keyTransactionsRights: ArrayList<TypDecInfluenceCompany>? = arrayListOf()) : Parcelable {

    class Creator : Parcelable.Creator<TypCompanyConnectivity> {
        override fun createFromParcel(parcel: Parcel): TypCompanyConnectivity {
            return TypCompanyConnectivity(
                    when {
                        // A zero flag yields null, so a null list keeps its null. An empty list is
                        // written with flag 1 and size 0 and comes back as an empty ArrayList.
                        parcel.readInt() == 0 -> null
                        else -> {
                            // temp is the count written after the flag, and the loop reads exactly
                            // that many item records. For example, flag 1 followed by count 2
                            // means two TypDecCompany reads before the next list's flag.
                            val temp = parcel.readInt()
                            ArrayList<TypDecCompany>(temp).apply {
                                for (i in 0 until temp) {
                                    // parcelableCreator looks up the item type's Parcelable
                                    // creator. Each item must consume exactly the bytes that its
                                    // writeToParcel produced, or the next list's flag is read from
                                    // the wrong place.
                                    this.add(parcelableCreator<TypDecCompany>().createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    when {
                        // The second, third and fourth arguments all read TypDecExtendCompany
                        // lists. They map to controlMajorityVotes, rightsForAppRelMembers and
                        // decisiveInfluence purely by position.
                        parcel.readInt() == 0 -> null
                        else -> {
                            val temp = parcel.readInt()
                            ArrayList<TypDecExtendCompany>(temp).apply {
                                for (i in 0 until temp) {
                                    this.add(parcelableCreator<TypDecExtendCompany>().createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    when {
                        parcel.readInt() == 0 -> null
                        else -> {
                            val temp = parcel.readInt()
                            ArrayList<TypDecExtendCompany>(temp).apply {
                                for (i in 0 until temp) {
                                    this.add(parcelableCreator<TypDecExtendCompany>().createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    when {
                        parcel.readInt() == 0 -> null
                        else -> {
                            val temp = parcel.readInt()
                            ArrayList<TypDecExtendCompany>(temp).apply {
                                for (i in 0 until temp) {
                                    this.add(parcelableCreator<TypDecExtendCompany>().createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    when {
                        parcel.readInt() == 0 -> null
                        else -> {
                            val temp = parcel.readInt()
                            ArrayList<TypDecInfluenceCompany>(temp).apply {
                                for (i in 0 until temp) {
                                    // The two TypDecInfluenceCompany lists use that class's
                                    // CREATOR field directly instead of parcelableCreator. They
                                    // fill strategyAuthority and then keyTransactionsRights.
                                    this.add(TypDecInfluenceCompany.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    when {
                        parcel.readInt() == 0 -> null
                        else -> {
                            val temp = parcel.readInt()
                            ArrayList<TypDecInfluenceCompany>(temp).apply {
                                for (i in 0 until temp) {
                                    this.add(TypDecInfluenceCompany.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    }
            )
        }

        /**
         * The platform uses this to allocate arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<TypCompanyConnectivity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as a presence flag (0 = null), then its size and items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the argument order in createFromParcel, starting with
        // memberOfManegementBoard.
        if (null == memberOfManegementBoard) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberOfManegementBoard!!.size)
            memberOfManegementBoard!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (null == controlMajorityVotes) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(controlMajorityVotes!!.size)
            controlMajorityVotes!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (null == rightsForAppRelMembers) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rightsForAppRelMembers!!.size)
            rightsForAppRelMembers!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (null == decisiveInfluence) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(decisiveInfluence!!.size)
            decisiveInfluence!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // strategyAuthority is written before keyTransactionsRights. Both hold the same element
        // type, so swapping these blocks would swap the two lists on read.
        if (null == strategyAuthority) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(strategyAuthority!!.size)
            strategyAuthority!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (null == keyTransactionsRights) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(keyTransactionsRights!!.size)
            keyTransactionsRights!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypCompanyConnectivity> = TypCompanyConnectivity.Creator()
    }
}
