package com.alvador.fibank.data.server.query;

/**
 * What every entry of the card risk data has: its flag, "Y" active, "N" inactive and "D"
 * inactive and not to be changed.
 */
public class BaseCardRiskLevelItemServ {

	private String active;

	public String getActive() {
		return active;
	}
}
