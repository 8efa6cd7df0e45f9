/*
 * A flat row model for ItemWithOptions, built from either a UpDueReg or a UpDue record. It also
 * provides helpers that split a UpDueReg array into active and inactive rows by its active flag.
 */
package com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions

import com.alvador.fibank.data.utility.UpDue
import com.alvador.fibank.data.utility.UpDueReg
import com.alvador.fibank.ui.pmtcommunal.common.PMTCommUtils

data class ListItemWithOptionModel(
    val optionType : String?,
    val frontTitleItem : String?,
    val frontSubTitleItem : String?,
    val id : String?,
    val isActivated : Boolean) {

    /**
     * isActivated is true only when active is exactly "Y"; any other value, null included, gives
     * false.
     */
    constructor(item: UpDueReg) : this (
        optionType = item.categoryType,
        frontTitleItem = item.subscriptionAlias,
        frontSubTitleItem = item.merchantName,
        id = item.subscriptionId,
        isActivated = item.active == "Y")

    constructor(item: UpDue) : this (
        optionType = item.categoryType,
        frontTitleItem = item.subscriptionAlias,
        frontSubTitleItem = item.merchantName,
        id = item.subscriptionId,
        isActivated = item.isActive)

    /**
     * This is worked out from optionType on every read and is declared outside the primary
     * constructor, so the data class equals and hashCode ignore it.
     */
    val imageOptionType : Int
        get() = PMTCommUtils.getDuelIcon(optionType)


    companion object {
        // Keeps entries whose active is exactly "Y", in input order; null or empty input returns
        // an empty array.
        fun getArrayActivesFor(upDueReg : Array<UpDueReg>?): Array<ListItemWithOptionModel> {
            if (upDueReg.isNullOrEmpty()) {
                return arrayOf()
            }

            var array : Array<ListItemWithOptionModel> = arrayOf()
            upDueReg.forEach {
                if (it.active == "Y")
                    // += on an Array builds a new, one-longer array each time a match is found.
                    array += ListItemWithOptionModel(it)
            }
            return array
        }

        // Keeps only entries marked "N", so a value that is neither "Y" nor "N" ends up in neither
        // list.
        fun getArrayInactivesFor(upDueReg : Array<UpDueReg>?): Array<ListItemWithOptionModel> {
            if (upDueReg.isNullOrEmpty()) {
                return arrayOf()
            }

            var array : Array<ListItemWithOptionModel> = arrayOf()
            upDueReg.forEach {
                if (it.active == "N")
                array += ListItemWithOptionModel(it)
            }
            return array
        }
    }
}
