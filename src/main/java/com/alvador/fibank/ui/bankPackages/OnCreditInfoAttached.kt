/*
 * Runs once credit info is available: it stores the info on the fragment, binds the dropdowns and
 * views from the fragment's data, then makes the step 2 layout visible. The Context argument is
 * not used.
 */
package com.alvador.fibank.ui.bankPackages

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R
import com.alvador.fibank.data.bankPackages.CreditInfo

internal class OnCreditInfoAttached(
    private val fragment: BankPackageStep2Fragment,
    private val info: CreditInfo
) : Function1<Context, Unit> {
    override fun invoke(it: Context) {
        fragment.creditInfo = info
        // A null placeDeliver is treated like false, so the dropdowns are bound with no town or
        // office chosen.
        if (fragment.data.placeDeliver == null || fragment.data.placeDeliver == false) {
            fragment.bindDropDownButtons(null, null)
            fragment.bindViewsWithData()
        } else {
            // When placeDeliver is true, the stored town and office are bound first, then the
            // views, and editMode runs last on top of that bound state.
            fragment.bindDropDownButtons(fragment.data.selectedTownOffice, fragment.data.selectedOffice)
            fragment.bindViewsWithData()
            fragment.editMode()
        }

        fragment.requireView().findViewById<ConstraintLayout>(R.id.step2_bank_package).visibility = View.VISIBLE
    }
}
