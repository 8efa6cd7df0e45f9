/*
 * Parcelable holder for a currency, two identifier strings and a nullable list of AllAccounts
 * entries.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenAccounts(
    var ccy: String? = null,
    var ibUserId: String? = null,
    var ibCustId: String? = null,
    var acc: List<AllAccounts>? = null
) : Parcelable
