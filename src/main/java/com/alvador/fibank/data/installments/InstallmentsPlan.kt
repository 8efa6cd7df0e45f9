package com.alvador.fibank.data.installments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One installment plan offered for a card transaction: the transaction's id and amount, the
 * number of installments (period), the rate and the plan type.
 */
@Parcelize
class InstallmentsPlan(
    var msgId: String? = null,
    var chAm: Double? = null,
    var period: String? = null,
    var rate: Double? = null,
    var planType: String? = null
) : Parcelable
