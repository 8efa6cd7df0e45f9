/*
 * Holds the starting text and hint that EditTextNewDesign.setup applies.
 */
package com.alvador.fibank.ui.views.NewDesign.EditTextNewDesign

data class EditTextModel(var text: String? = null,
                         var hint: String
)
