package com.alvador.fibank.data.server.query;

/**
 * A card's risk level as the server sends it.
 */
public class CardLevelServ {

	private String riskLevel;
	private String riskLevelDesc;

	public String getRiskLevel() {
		return riskLevel;
	}

	public String getRiskLevelDesc() {
		return riskLevelDesc;
	}
}
