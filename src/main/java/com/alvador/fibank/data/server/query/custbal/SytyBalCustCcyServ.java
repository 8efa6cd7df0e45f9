package com.alvador.fibank.data.server.query.custbal;

/**
 * One currency's total over the customer's accounts, in that currency.
 */
public class SytyBalCustCcyServ {
    private double bal;
    private String ccy;

    public double getBal() {
        return bal;
    }

    public void setBal(double bal) {
        this.bal = bal;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }
}
