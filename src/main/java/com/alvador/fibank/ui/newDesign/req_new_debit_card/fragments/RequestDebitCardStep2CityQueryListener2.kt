/*
 * Passes each non-null query text change from a SearchView to filterCityName on
 * RequestDebitCardStep2Fragment. A submit is left entirely to SearchView.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.widget.SearchView

/**
 * Filters the city list as the search text changes
 */
class RequestDebitCardStep2CityQueryListener2(
    private val fragment: RequestDebitCardStep2Fragment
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
