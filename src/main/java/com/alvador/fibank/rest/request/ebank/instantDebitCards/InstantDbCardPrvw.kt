/*
 * Holds an instant debit card preview that can be passed as a Parcelable, with every part optional
 * and null by default.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstantDbCardPrvw(
    val typInstantDbCard: TypInstantDbCard? = null,
    val singingInfo: List<SingingInfo>? = null,
    val infoPreview: InfoPreview? = null,
    val dateOfExecution: String? = null
) : Parcelable
