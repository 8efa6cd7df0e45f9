/*
 * Holds the title, the hide flag and the item array for a list view, with equality and hashing
 * based on the array's contents rather than on which array object it is.
 */
package com.alvador.fibank.ui.views.NewDesign.NewListView

class NewRecyclerWithHeaderAndItemsWithOptionsModel(
    var title: String,
    var canRecyclerBeHidden: Boolean = false,
    var array: Array<NewListItemWithOptionModel>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewRecyclerWithHeaderAndItemsWithOptionsModel

        if (title != other.title) return false
        if (canRecyclerBeHidden != other.canRecyclerBeHidden) return false
        // Both arrays must be non-null here, since !! throws otherwise; contentEquals compares the
        // items one by one.
        if (!array!!.contentEquals(other.array!!)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + canRecyclerBeHidden.hashCode()
        // contentHashCode matches the contentEquals test in equals, so two models with equal items
        // get equal hashes.
        result = 31 * result + array!!.contentHashCode()
        return result
    }
}
