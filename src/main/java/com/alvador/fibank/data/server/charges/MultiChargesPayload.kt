/*
 * Carries a single nullable document id, which defaults to null when omitted.
 */
package com.alvador.fibank.data.server.charges

import androidx.annotation.Keep

@Keep data class MultiChargesPayload(
    var docId: String? = null
)
