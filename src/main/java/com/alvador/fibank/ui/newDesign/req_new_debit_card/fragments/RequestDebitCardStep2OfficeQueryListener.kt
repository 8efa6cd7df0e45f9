/*
 * Passes each non-null query text change from a SearchView to filterOfficeName on
 * RequestDebitCardStep2Fragment. Submitting the query adds no handling of its own.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.widget.SearchView

/**
 * Filters the office list as the search text changes
 */
class RequestDebitCardStep2OfficeQueryListener(
    private val fragment: RequestDebitCardStep2Fragment
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(searchString: String?): Boolean {
        // A null query is skipped, so the fragment only ever sees real text.
        searchString?.let {
            fragment.filterOfficeName(searchString)
        }

        // Returning false lets SearchView still carry out its default handling of the change.
        return false
    }

    override fun onQueryTextSubmit(searchString: String?): Boolean {
        return false
    }
}
