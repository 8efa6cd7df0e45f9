/*
 * Passes each non-null query text change from a SearchView to filterCityName on
 * RequestDebitCardStep4Fragment4. Submitting the query adds no handling of its own.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.widget.SearchView

/**
 * Filters the city list as the search text changes
 */
class RequestDebitCardStep4Fragment4CityQueryListener(
    private val fragment: RequestDebitCardStep4Fragment4
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(searchString: String?): Boolean {
        // A null query is skipped, so the fragment is only called with real text.
        searchString?.let {
            fragment.filterCityName(searchString)
        }

        // Returning false tells SearchView the change was not consumed, so its default handling
        // still runs.
        return false
    }

    override fun onQueryTextSubmit(searchString: String?): Boolean {
        return false
    }
}
