/*
 * One titled group of rows: title fills its header, items its rows.
 */
package com.alvador.fibank.ui.views.questionnare.bottomSheet

data class BottomSheetGroupModel(
    var title: String,
    var items: ArrayList<BottomSheetItemModel>
)
