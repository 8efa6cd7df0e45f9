package com.alvador.fibank.data.query;

import java.util.Date;

/**
 * Query parameters for the card authorizations of a card in a date period.
 */
public class CardAuthDateQueryParams {
    private final String cardRef;
    private final Date fromDate;
    private final Date toDate;

    public CardAuthDateQueryParams(String cardRef, Date fromDate, Date toDate) {
        // The Date objects are kept as given, not copied, so changing them later changes these
        // params.
        this.cardRef = cardRef;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getCardRef() {
        return cardRef;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }
}
