/*
 * Mutable holder for a new account contract's details, where every field is nullable and defaults
 * to null, so any subset can be set.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.model

/**
 * As a data class, its equality, hashCode and copy cover all seven fields.
 */
data class NewAccContractServ(
        var account: String? = null,
        var accountClass: String? = null,
        var cardType: String? = null,

        /**
         * Валута
         */
        var ccy: String? = null,

        /**
         * документ
         */
        var contractHtml: String? = null,

        /**
         * Номер Document
         */
        var contractId: String? = null,
        var accountClassDescr: String? = null
)
