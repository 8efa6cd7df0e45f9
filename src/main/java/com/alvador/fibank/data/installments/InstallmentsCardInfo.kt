/*
 * Carries a card's installment data as a mutable Parcelable so it can be passed between Android
 * components. Every field is nullable and defaults to null, so an empty instance can be built and
 * filled in later.
 */
package com.alvador.fibank.data.installments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize writes only primary-constructor properties, so a field added in the class body would
 * not be parcelled. Equality treats instlPlan's array by reference, not by its contents.
 */
@Parcelize
data class InstallmentsCardInfo(var cardRefH: String? = null,
                                var chAm: String? = null,
                                var chCcy: String? = null,
                                var instlCondset: String? = null,
                                var instlPlan: Array<InstallmentsPlan>? = null,
                                var iban: String? = null,
                                var mcc: String? = null,
                                var mid: String? = null,
                                var requestDate: Date? = null,
                                var termNameLoc: String? = null,
                                var trxState: String? = null,
                                var trxStateDesc: String? = null,
                                var trxStateType: String? = null,
                                var iccaRequest: InstallmentSaveInfo? = null): Parcelable
