/*
 * Base for the rows of the PSD2 registration list. Each model has a cell type, and getViewType
 * maps the nine types to the view type numbers 1 through 9 in declaration order.
 */
package com.alvador.fibank.ui.psd2.registration.models

abstract class BasePsdModel(var cellType: PsdCellType) {
    enum class PsdCellType {
        LABEL, IBAN, USERNAME, CURRENCY, REFERENCE, AVAILABILITY, CONFIRMATION, PAYMENTS, CONTINUE_BUTTON
    }

    fun getViewType(): Int {
        return when(cellType) {
            PsdCellType.LABEL -> 1
            PsdCellType.IBAN -> 2
            PsdCellType.USERNAME -> 3
            PsdCellType.CURRENCY -> 4
            PsdCellType.REFERENCE -> 5
            PsdCellType.AVAILABILITY -> 6
            PsdCellType.CONFIRMATION -> 7
            PsdCellType.PAYMENTS -> 8
            PsdCellType.CONTINUE_BUTTON -> 9
        }
    }

}
