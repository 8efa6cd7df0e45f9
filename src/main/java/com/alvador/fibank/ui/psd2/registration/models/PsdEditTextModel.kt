/*
 * Text input row model whose hint depends on its cell type. Visibility defaults to View.VISIBLE,
 * and the entered text starts as null.
 */
package com.alvador.fibank.ui.psd2.registration.models

import android.content.res.Resources
import android.view.View
import com.alvador.fibank.R

class PsdEditTextModel(cellType: PsdCellType, var visibility: Int = View.VISIBLE) : BasePsdModel(cellType) {
    var text: String? = null

    /**
     * Only IBAN, USERNAME and CURRENCY have hints. Every other type returns null.
     */
    fun getHint(resources: Resources): String? {
        return when (cellType) {
            PsdCellType.IBAN -> resources.getString(R.string.psd_iban)
            PsdCellType.USERNAME -> resources.getString(R.string.psd_username)
            PsdCellType.CURRENCY -> resources.getString(R.string.psd_currency)
            else -> null
        }
    }
}
