package com.alvador.fibank.data.server.save;

/**
 * A card's new limits as the server takes them: the risk level, the region and whether ATM, POS and
 * internet payments are on ("Y"/"N").
 */
public class TypCardRiskSaveServ {

	private String cardRef;
	private int limit;
	private String region;
	private String atm;
	private String pos;
	private String internet;

	public void setCardRef(String cardRef) {
		this.cardRef = cardRef;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setAtm(String atm) {
		this.atm = atm;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public void setInternet(String internet) {
		this.internet = internet;
	}
}
