/*
 * Mutable data holder whose fields are all nullable and default to null, so an instance can start
 * empty and be filled in. As a data class, its equals, hashCode, copy and toString cover all
 * twelve properties.
 */
package com.alvador.fibank.data.pmt

import java.util.Date

data class TypUplPayBudjTbl
constructor(var amount: Double? = null,
            var docDate: Date? = null,
            var docNumber: String? = null,
            var docType: String? = null,
            var docTypeTitle: String? = null,
            var fromDate: Date? = null,
            var paymentCode: String? = null,
            var paymentCodeTitle: String? = null,
            var paymentDet1: String? = null,
            var paymentDet2: String? = null,
            var toDate: Date? = null,
            var currentDate: Date? = null)
