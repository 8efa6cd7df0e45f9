package com.alvador.fibank.data.query;

/**
 * A card's risk level and its description.
 */
public class CardLevel {

	private String riskLevel;
	private String riskLevelDesc;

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
}
