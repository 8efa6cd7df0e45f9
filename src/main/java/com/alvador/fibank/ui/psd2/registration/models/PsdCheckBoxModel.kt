/*
 * Checkbox row model holding its label and checked state, unchecked by default.
 */
package com.alvador.fibank.ui.psd2.registration.models

class PsdCheckBoxModel(
    cellType: PsdCellType,
    val text: String,
    var checkBoxState: Boolean = false
) : BasePsdModel (cellType = cellType)
