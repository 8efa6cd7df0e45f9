/*
 * Loads the dashboard's frequent features with a parameterless GET and turns the reply into
 * FrequentFeaturesModel. The model is a three-level Parcelable tree: FrequentFeaturesModel holds
 * an optional SytyPlMenu, which holds an optional list of Child entries, each with a description
 * and a name. Each level writes a presence flag before its nested content, and each CREATOR reads
 * the same sequence back, so both sides must change together.
 */
package com.alvador.fibank.rest.request.ebank

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetFrequentFeatures : FibankSpiceRequestUser<GetFrequentFeatures.FrequentFeaturesModel>(
    GetFrequentFeatures.FrequentFeaturesModel::class.java,
    "GET_FREQUENT_FEATURES"
) {

    @Throws(Exception::class)
    override fun loadDataFromNetwork() {

        val url =
            "https://my.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_GET_DASHBOARD_FREQ_FEATURES"

        // No query parameters are passed here.
        exchange(url, Method.GET, FrequentFeaturesModel::class.java)
    }

    data class FrequentFeaturesModel(val sytyPlMenu: SytyPlMenu? = null) : Parcelable {
        override fun describeContents(): Int = 0


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag, then the menu itself
            if (sytyPlMenu == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The menu's data follows the flag directly, with no length marker. Reading
                // therefore relies on SytyPlMenu's CREATOR consuming exactly what its
                // writeToParcel wrote.
                sytyPlMenu.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FrequentFeaturesModel> = object : Parcelable.Creator<FrequentFeaturesModel> {
                override fun createFromParcel(parcel: Parcel): FrequentFeaturesModel =

                    FrequentFeaturesModel(
                        if (parcel.readInt() == 0) null else SytyPlMenu.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<FrequentFeaturesModel?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class SytyPlMenu(val child: List<Child>? = null) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag, item count, then each item
            if (child == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count tells the reader how many Child records follow. For example, a list of
                // three writes 1, 3, and then six strings, two per child.
                parcel.writeInt(child.size)
                for (item in child) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SytyPlMenu> = object : Parcelable.Creator<SytyPlMenu> {
                override fun createFromParcel(parcel: Parcel): SytyPlMenu {
                    val list: ArrayList<Child>?
                    if (parcel.readInt() == 0) {
                        list = null
                    } else {
                        val size = parcel.readInt()
                        // Presizes the list to the count read from the parcel.
                        list = ArrayList(size)
                        repeat(size) {
                            list.add(Child.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return SytyPlMenu(list)
                }

                override fun newArray(size: Int): Array<SytyPlMenu?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class Child(val menuDesc: String? = null, val menuName: String? = null) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // menuDesc is written first and menuName second, and the CREATOR below reads them in
            // the same order.
            parcel.writeString(menuDesc)
            parcel.writeString(menuName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Child> = object : Parcelable.Creator<Child> {
                override fun createFromParcel(parcel: Parcel): Child =
                    Child(
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<Child?> =
                    arrayOfNulls(size)
            }
        }
    }
}
