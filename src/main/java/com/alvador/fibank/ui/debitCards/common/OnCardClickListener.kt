/*
 * Callback through which both card adapters hand a tapped, non-null card to the host.
 */
package com.alvador.fibank.ui.debitCards.common

import com.alvador.fibank.data.server.query.TypeDebitCardReqType

interface OnCardClickListener {
    fun onCardClickListener(debitCard: TypeDebitCardReqType)
}
