package com.alvador.fibank.data.query.custbal;

/**
 * One currency's total over the customer's accounts, in that currency.
 */
public class BalCustCcy {
    public BalCustCcy(double bal, String ccy) {
        this.bal = bal;
        this.ccy = ccy;
    }

    private double bal;
    private String ccy;

    public double getBal() {
        return bal;
    }

    public String getCcy() {
        return ccy;
    }
}
