/*
 * Holds one bottom-sheet option: an image resource, a label and a selection flag.
 */
package com.alvador.fibank.ui.onboarding.dialogs.bottom.options

data class DialogBottomOptionModel(
        val img_id: Int,
        val name: String,
        var selected: Boolean = false
)
