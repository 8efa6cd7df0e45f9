/*
 * Rebuilds InstallmentPlanTot objects from a Parcel through its secondary constructor, and creates
 * null-filled arrays of the requested size.
 */
package com.alvador.fibank.data.installments

import android.os.Parcel
import android.os.Parcelable

object CREATOR : Parcelable.Creator<InstallmentPlanTot> {
    override fun createFromParcel(parcel: Parcel): InstallmentPlanTot = InstallmentPlanTot(parcel)

    override fun newArray(size: Int): Array<InstallmentPlanTot?> {
        return arrayOfNulls(size)
    }
}
