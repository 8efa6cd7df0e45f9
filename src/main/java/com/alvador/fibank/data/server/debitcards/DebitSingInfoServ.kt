/*
 * Mutable holder for a signing status record; every field is nullable and defaults to null.
 */
package com.alvador.fibank.data.server.debitcards

data class DebitSingInfoServ(var processStatus: String? = null,
                             var statusDate: String? = null,
                             var userName: String? = null,
                             var userRole: String? = null)
