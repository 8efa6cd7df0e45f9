/*
 * Wraps a MultiChargesDoc under userLogin, which has no default and must be supplied.
 */
package com.alvador.fibank.data.server.charges

import androidx.annotation.Keep

@Keep data class MultiChargesRequestModel(
    var userLogin: MultiChargesDoc?
)
