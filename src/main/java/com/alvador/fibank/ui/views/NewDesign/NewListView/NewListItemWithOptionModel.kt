/*
 * Holds the five display strings and the id for one row. It also converts a list of Vignette
 * objects into an array of rows, in list order, with the secondary constructor mapping each
 * vignette's fields into the subtitle slots.
 */
package com.alvador.fibank.ui.views.NewDesign.NewListView

import com.alvador.fibank.ui.products.vignettes.models.Vignette

import java.util.ArrayList

class NewListItemWithOptionModel(

    val firstSubtitle: String?,
    val secondSubtitle: String?,
    val thirdSubtitle: String?,
    val fourthSubtitle: String?,
    val fifthSubtitle: String?,

    val id: String?
) {

    companion object {
        fun getArrayVignettesFor(vignettes: ArrayList<Vignette>?) : Array<NewListItemWithOptionModel>{
            // A null or empty list returns an empty array, so callers never get null.
            if (vignettes.isNullOrEmpty()) {
                return arrayOf()
            }
            // Each += builds a new array that copies the earlier elements and appends one.
            var array = arrayOf<NewListItemWithOptionModel>()
            vignettes.forEach {
                array += NewListItemWithOptionModel(it)
            }
            return array
        }
    }

    constructor(item: Vignette) : this(
        item.vehicle, item.lpn, item.validityType,
        item.date.toString(), item.price, "0")
}
