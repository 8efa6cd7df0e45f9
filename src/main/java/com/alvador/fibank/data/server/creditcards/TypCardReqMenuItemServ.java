package com.alvador.fibank.data.server.creditcards;

/**
 * One entry of the card request menu as the server sends it. imageUrl is relative to the app's
 * site, except for the ADD1 banner.
 */
public class TypCardReqMenuItemServ {

	private String cardType;
	private String idCardType;
	private String imageUrl;
	private String imageLink;
	private Integer menuOrder;

	public String getCardType() {
		return cardType;
	}

	public String getIdCardType() {
		return idCardType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getImageLink() {
		return imageLink;
	}

	public Integer getMenuOrder() {
		return menuOrder;
	}
}
