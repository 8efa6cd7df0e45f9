/*
 * Spinner row model holding optional text and an adapter.
 */
package com.alvador.fibank.ui.psd2.registration.models

import com.alvador.fibank.ui.widget.CustomSpinnerAdapter

class PsdSpinnerModel(
    cellType: PsdCellType,
    var text: String?,
    var dataAdapter: CustomSpinnerAdapter?
): BasePsdModel(cellType) {

    /**
     * Key and value can be read from outside but set only inside SpinnerValue, and both start as
     * null.
     */
    inner class SpinnerValue {
        var key: String? = null
            private set
        var value: String? = null
            private set
    }
}
