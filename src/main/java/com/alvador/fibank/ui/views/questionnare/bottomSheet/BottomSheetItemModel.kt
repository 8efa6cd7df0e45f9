/*
 * One row's data: its label and a drawable resource id for its icon.
 */
package com.alvador.fibank.ui.views.questionnare.bottomSheet

data class BottomSheetItemModel(
    var text: String,
    var imageDrawable: Int
)
