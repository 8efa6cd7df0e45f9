/*
 * Parcelable holder for the single AccountData that the add-account steps fill in. Its per-step
 * checks return a message string, or null when the step is valid. In the parcel, an int flag is
 * written first, 0 for null and 1 for present, followed by AccountData's own fields; Creator reads
 * them back in the same order.
 */
package com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.base_step

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.R
import com.alvador.fibank.ui.pmtcommunal.common.AccountData

/**
 * Model for holding all the fields necessary for utility service account registration
 *
 */
data class
AddUtilityAccountModel(var accountData: AccountData? = null) : Parcelable {

    // Category is checked before merchant, so with both missing only the category message comes
    // back; accountData must not be null.
    fun validateStep1(resources: Resources): String? {
        return if (accountData!!.selectedCategory == null) {
            resources.getString(R.string.pmt_comm_chs_cat)
        } else if (accountData!!.selectedMerchant == null) {
            resources.getString(R.string.pmt_comm_chs_comp)
        } else {
            null
        }
    }

    fun validateStep2(resources: Resources): String? {
        // A null or empty nickname fails the check.
        if (accountData!!.nickName.isNullOrEmpty()) {
            return resources.getString(R.string.pmt_comm_cust_info_warning)
        }
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag must come before the data so that createFromParcel can read it first.
        if (accountData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountData!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<AddUtilityAccountModel> {
        override fun createFromParcel(parcel: Parcel): AddUtilityAccountModel {
            return AddUtilityAccountModel(
                    if (parcel.readInt() == 0) null else AccountData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AddUtilityAccountModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddUtilityAccountModel> = Creator()

    }
}
