/*
 * Holds the optional text for an info-icon row; it defaults to null.
 */
package com.alvador.fibank.ui.views.NewDesign.InfoIconWithRedTextNewDesign

data class InfoIconWithRedTextModelItem(
    var text: String? = null
)
