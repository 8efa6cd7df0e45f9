/*
 * Holds four nullable preview fields. @Parcelize generates the Parcelable implementation, so
 * instances can be placed in Android Bundles and Intents.
 */
package com.alvador.fibank.data.server.debitcards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class DebitInfoPreview(
    var statusDate: Date? = null,
    var docId: String? = null,
    var processStatus: String? = null,
    var singSchema: String?= null ): Parcelable
