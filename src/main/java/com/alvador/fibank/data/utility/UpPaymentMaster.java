/*
 * Wraps an UpPayment array as its single property, stored and returned by reference without
 * copying.
 */
package com.alvador.fibank.data.utility;

public class UpPaymentMaster {
    private UpPayment[] payments;

    public UpPayment[] getPayments() {
        return payments;
    }

    public void setPayments(UpPayment[] payments) {
        this.payments = payments;
    }
}
