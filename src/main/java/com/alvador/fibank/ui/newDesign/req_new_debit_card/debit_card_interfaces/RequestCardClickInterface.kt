/*
 * RequestCardAdapter calls this with the tapped card type, and the value may be null.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces

import com.alvador.fibank.data.server.query.TypeDebitCardReqType

interface RequestCardClickInterface {
    fun requestCard(cardList: TypeDebitCardReqType?)
}
