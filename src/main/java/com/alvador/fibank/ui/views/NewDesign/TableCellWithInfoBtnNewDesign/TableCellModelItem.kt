package com.alvador.fibank.ui.views.NewDesign.TableCellWithInfoBtnNewDesign

/**
 * Row data for an info-button table cell; only title is fixed, and selected defaults to false.
 */
data class TableCellModelItem(
  val title: String,
  var description1 :String?,
  var additionalFee :String?,
  var amountNet :String?,
  var description2 :String?,
  var drawable :Int,
  var selected :Boolean = false,
  var dutyType :String
)
