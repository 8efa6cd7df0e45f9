/*
 * Holds a dropdown's title, its key-value options and the chosen value. equals and hashCode are
 * overridden so the options array is compared and hashed by content rather than by reference,
 * which a data class would otherwise do for arrays.
 */
package com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign

import com.alvador.fibank.data.ebank.KeyValuePairImpl

data class DropDownButtonDataModel(
    val title: String?,
    var array: Array<KeyValuePairImpl>?,
    var selectedValue: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DropDownButtonDataModel

        if (title != other.title) return false
        // A null array equals only another null array.
        if (array != null) {
            if (other.array == null) return false
            if (!array!!.contentEquals(other.array!!)) return false
        } else if (other.array != null) return false
        if (selectedValue != other.selectedValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (array?.contentHashCode() ?: 0)
        result = 31 * result + (selectedValue?.hashCode() ?: 0)
        return result
    }
}
