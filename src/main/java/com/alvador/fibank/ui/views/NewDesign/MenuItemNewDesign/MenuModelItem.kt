/*
 * Holds the text, icon resource and click tag for one menu row.
 */
package com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign

data class MenuModelItem(
    val tag: Int,
    val title: String,
    var description: String?,
    var drawable: Int,
    var subDesc: String ?= null
)
