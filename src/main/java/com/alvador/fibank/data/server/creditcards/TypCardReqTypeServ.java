package com.alvador.fibank.data.server.creditcards;

import com.alvador.fibank.data.server.picklist.SytyPlMainServ;

/**
 * A card type that can be requested, with the currencies it comes in.
 */
public class TypCardReqTypeServ {

	private String cardType;
	private String cardName;
	private SytyPlMainServ[] currencies;

	public String getCardType() {
		return cardType;
	}

	public String getCardName() {
		return cardName;
	}

	public SytyPlMainServ[] getCurrencies() {
		return currencies;
	}
}
