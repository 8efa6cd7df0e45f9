/*
 * Immutable pair of a card reference and an int count, set once in the constructor with no checks,
 * so count may be zero or negative.
 */
package com.alvador.fibank.data.server.query;

public class CardAuthLimitQueryParamsServ {

    private final String cardRef;
    private final int count;

    public CardAuthLimitQueryParamsServ(String cardRef, int count) {
        this.cardRef = cardRef;
        this.count = count;
    }

    public String getCardRef() {
        return cardRef;
    }

    public int getCount() {
        return count;
    }
}
