/*
 * Single callback receiving a TypCardReqType when a card entry is clicked.
 */
package com.alvador.fibank.ui.mtel_cards.common;

import com.alvador.fibank.data.server.query.TypCardReqType;

public interface OnCardClickListener {

    void onCreditCardClick(TypCardReqType type);

}
