package com.alvador.fibank.data.query;

/**
 * One risk level of a card product: its purchase, cash and total limits and how often they renew.
 */
public class CardRiskLevel {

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

	public void setBuy(Double buy) {
		this.buy = buy;
	}

	public String getCardProdDesc() {
		return cardProdDesc;
	}

	public void setCardProdDesc(String cardProdDesc) {
		this.cardProdDesc = cardProdDesc;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public Double getCash() {
		return cash;
	}

	public void setCash(Double cash) {
		this.cash = cash;
	}

	public String getLimitFrequency() {
		return limitFrequency;
	}

	public void setLimitFrequency(String limitFrequency) {
		this.limitFrequency = limitFrequency;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public String getRiskLevelDesc() {
		return riskLevelDesc;
	}

	public void setRiskLevelDesc(String riskLevelDesc) {
		this.riskLevelDesc = riskLevelDesc;
	}

	public Double getTotal() {
		return total;
	}

	public void setTotal(Double total) {
		this.total = total;
	}
}
