package com.alvador.fibank.data.server.query;

/**
 * One risk level of a card product as the server sends it: its purchase, cash and total limits
 * and how often they renew.
 */
public class CardRiskLevelServ {

	private Double buy;
	private String cardProdDesc;
	private String cardType;
	private Double cash;
	private String limitFrequency;
	private String riskLevel;
	private String riskLevelDesc;
	private Double total;

	public Double getBuy() {
		return buy;
	}

	public String getCardProdDesc() {
		return cardProdDesc;
	}

	public String getCardType() {
		return cardType;
	}

	public Double getCash() {
		return cash;
	}

	public String getLimitFrequency() {
		return limitFrequency;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public String getRiskLevelDesc() {
		return riskLevelDesc;
	}

	public Double getTotal() {
		return total;
	}
}
