/*
 * Holds a section title, a flag for whether its list may be hidden, and the rows of that list.
 * equals and hashCode are overridden because the default ones of a data class compare the array by
 * reference.
 */
package com.alvador.fibank.ui.views.NewDesign.RecyclerViewWithHeader

import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ListItemWithOptionModel

data class RecyclerWithHeaderAndItemsWithOptionsModel(
        var title: String,
        var canRecyclerBeHidden: Boolean = false,
        var array: Array<ListItemWithOptionModel>?
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecyclerWithHeaderAndItemsWithOptionsModel

        if (title != other.title) return false
        if (canRecyclerBeHidden != other.canRecyclerBeHidden) return false
        if (!array.contentEquals(other.array)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + canRecyclerBeHidden.hashCode()
        // Uses contentHashCode to match the contentEquals used in equals, so equal models hash
        // alike; both calls also accept a null array.
        result = 31 * result + array.contentHashCode()
        return result
    }
}
