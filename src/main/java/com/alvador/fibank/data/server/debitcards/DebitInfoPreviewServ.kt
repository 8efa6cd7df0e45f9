/*
 * Carries the same four nullable fields as DebitInfoPreview but without Parcelable.
 * DebitCardPreviewServ holds it as infoPreview.
 */
package com.alvador.fibank.data.server.debitcards

import java.util.Date

data class DebitInfoPreviewServ(
    var statusDate: Date? = null,
    var docId: String? = null,
    var processStatus: String? = null,
    var singSchema: String? = null )
