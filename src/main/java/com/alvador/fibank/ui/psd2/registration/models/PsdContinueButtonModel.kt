/*
 * Row model for a pair of buttons, where the cancel text and both callbacks are optional.
 */
package com.alvador.fibank.ui.psd2.registration.models

import android.view.View

class PsdContinueButtonModel(
        cellType: PsdCellType,
        var cancelButton: String?,
        var okButton: String,
        var cancelButtonCallback: View.OnClickListener?,
        var okButtonCallback: View.OnClickListener?
): BasePsdModel(cellType) {
    /**
     * Starts as null until a button state is assigned.
     */
    var selectedButton: ButtonState? = null
    enum class ButtonState {CANCEL, OK}
}
