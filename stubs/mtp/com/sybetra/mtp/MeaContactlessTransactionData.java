// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// what the terminal sent for one contactless payment.
package com.sybetra.mtp;

import java.util.Currency;
import java.util.Date;

public class MeaContactlessTransactionData {

    private final double amount;
    private final Currency currency;
    private final Date date;

    MeaContactlessTransactionData(double amount, Currency currency, Date date) {
        this.amount = amount;
        this.currency = currency;
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Date getDate() {
        return date;
    }
}
