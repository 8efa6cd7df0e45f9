/*
 * Holds the image resource, texts and button callback that DialogOneOption displays.
 */
package com.alvador.fibank.ui.onboarding.dialogs.popup

data class DialogOneOptionModel(
    val imgId: Int,
    val header: String,
    val description: String,
    val buttonText: String,
    val buttonClicked: () -> Unit = {},
)
