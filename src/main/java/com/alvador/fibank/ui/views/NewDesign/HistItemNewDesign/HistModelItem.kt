/*
 * Carries the texts and category that HistItem.setup binds into one history row.
 */
package com.alvador.fibank.ui.views.NewDesign.HistItemNewDesign

data class HistModelItem(val title: String,
                         var description1: String?,
                         var description2: String?,
                         var drawable: Int,
                         var categoryType: String)
