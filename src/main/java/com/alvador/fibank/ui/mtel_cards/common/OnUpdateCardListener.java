/*
 * Single callback taking a CardData; implementers decide what happens with it.
 */
package com.alvador.fibank.ui.mtel_cards.common;

import com.alvador.fibank.data.query.CardData;

public interface OnUpdateCardListener {
    void onClick(CardData data);
}
