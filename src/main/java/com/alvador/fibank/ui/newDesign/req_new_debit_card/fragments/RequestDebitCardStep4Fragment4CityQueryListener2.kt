/*
 * Passes each non-null query text change from a SearchView to filterCityName on
 * RequestDebitCardStep4Fragment4. A submit is left entirely to SearchView.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.widget.SearchView

/**
 * Filters the city list as the search text changes
 */
class RequestDebitCardStep4Fragment4CityQueryListener2(
    private val fragment: RequestDebitCardStep4Fragment4
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(searchString: String?): Boolean {
        // Null text never reaches the fragment, so filterCityName needs no null check.
        searchString?.let {
            fragment.filterCityName(searchString)
        }

        return false
    }

    override fun onQueryTextSubmit(searchString: String?): Boolean {
        // Returning false on submit leaves SearchView to apply its own default action.
        return false
    }
}
