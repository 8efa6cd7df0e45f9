/*
 * Holds a dual-option popup's content; both button callbacks do nothing by default.
 */
package com.alvador.fibank.ui.onboarding.dialogs.popup

data class DialogDualOptionModel(
    val imgId: Int,
    val header: String,
    val description: String,
    val firstButtonText: String,
    val secondButtonText: String,
    val firstButtonClicked: () -> Unit = {},
    val secondButtonClicked: () -> Unit = {}
)
