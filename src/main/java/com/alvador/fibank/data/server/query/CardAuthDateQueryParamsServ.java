/*
 * Holds a card reference and a from/to date pair, fixed in the constructor; the Date objects are
 * kept as passed, so changing them elsewhere changes this holder.
 */
package com.alvador.fibank.data.server.query;

import java.util.Date;

public class CardAuthDateQueryParamsServ {

    private final String cardRef;
    private final Date fromDate;
    private final Date toDate;

    public CardAuthDateQueryParamsServ(String cardRef, Date fromDate, Date toDate) {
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
