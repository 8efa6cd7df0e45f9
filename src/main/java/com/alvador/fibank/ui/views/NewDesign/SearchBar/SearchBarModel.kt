/*
 * Holds the title, hint and optional prefilled text for a search bar.
 */
package com.alvador.fibank.ui.views.NewDesign.SearchBar

data class SearchBarModel(
    val title: String,
    val hint: String,
    val enteredText: String?
)
