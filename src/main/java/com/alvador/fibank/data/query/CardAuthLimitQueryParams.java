/*
 * Immutable pair of a card reference and a count, both fixed at construction and exposed only
 * through getters.
 */
package com.alvador.fibank.data.query;

public class CardAuthLimitQueryParams {

    private final String cardRef;
    private final int count;

    public CardAuthLimitQueryParams(String cardRef, int count) {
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
