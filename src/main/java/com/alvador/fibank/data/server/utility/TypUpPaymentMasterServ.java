/*
 * Wraps an array of payment records; both accessors pass the same array reference, uncopied.
 */
package com.alvador.fibank.data.server.utility;

public class TypUpPaymentMasterServ {

	private TypUpPaymentServ[] payments;

	public TypUpPaymentServ[] getPayments() {
		return payments;
	}

	public void setPayments(TypUpPaymentServ[] payments) {
		this.payments = payments;
	}

	

	
}
