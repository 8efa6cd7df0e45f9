/*
 * Forwards search text changes from a SearchView to the office-name filter of a
 * CardRedirectionFragment.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.widget.SearchView

class CardRedirectionSearchListener internal constructor(private val fragment: CardRedirectionFragment) : SearchView.OnQueryTextListener{
    override fun onQueryTextSubmit(searchString: String?): Boolean {
        // Nothing extra happens on submit; false lets the SearchView carry out its default action.
        return false
    }

    override fun onQueryTextChange(searchString: String?): Boolean {
        // A null query is ignored, so the filter keeps its last state.
        if (searchString != null) {
            fragment.filterOfficeName(searchString)
        }
        return false
    }



}
