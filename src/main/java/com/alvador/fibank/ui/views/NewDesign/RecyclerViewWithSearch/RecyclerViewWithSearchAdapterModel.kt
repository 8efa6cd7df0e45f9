/*
 * Describes one selectable entry in a searchable list, with a title, subtitle, optional balance,
 * IBAN and card reference.
 */
package com.alvador.fibank.ui.views.NewDesign.RecyclerViewWithSearch

import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerViewWithSearchAdapter

data class RecyclerViewWithSearchAdapterModel(
        var title: String,
        var subTitle: String,
        var balance: String?,
        var iban:String?,
        var cardRef:String?,
        var isSelected: Boolean = false
) : RecyclerViewWithSearchAdapter.Searchable {
    /**
     * Example: title "A", iban null, subTitle "B" gives "AB". A non-null iban replaces subTitle in
     * the search text.
     */
    override val searchCriteria: String
        get() = title + (iban ?: subTitle ?: "")
}
