/*
 * Holds a nullable list of charge payloads, each with one document id.
 */
package com.alvador.fibank.data.server.charges

import androidx.annotation.Keep

@Keep
data class MultiChargesDoc(
    var docs: List<MultiChargesPayload>? = null
)
