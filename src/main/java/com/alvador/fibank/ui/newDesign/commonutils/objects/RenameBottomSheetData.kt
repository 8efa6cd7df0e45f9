/*
 * Carries an optional key-value list and an optional selected visualization type, both null by
 * default.
 */
package com.alvador.fibank.ui.newDesign.commonutils.objects

import com.alvador.fibank.data.ebank.KeyValuePairImpl

data class RenameBottomSheetData(
    var keyValuePairImpl: List<KeyValuePairImpl>? = null,
    var selectedVisualizationType: String? = null
)
