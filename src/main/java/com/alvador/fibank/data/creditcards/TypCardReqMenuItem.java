package com.alvador.fibank.data.creditcards;

import com.alvador.fibank.data.server.creditcards.CreditCardsFactory;
import com.alvador.fibank.data.server.creditcards.TypCardReqMenuItemServ;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * One card the user can request: its type and type id, banner image and the link the banner
 * opens. As the deserializer of the whole menu, it reads the server items and converts them.
 */
public class TypCardReqMenuItem implements JsonDeserializer<TypCardReqMenuItem[]> {

	private String cardType;
	private String idCardType;
	private String imageUrl;
	private String imageLink;
	private Integer menuOrder;

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getIdCardType() {
		return idCardType;
	}

	public void setIdCardType(String idCardType) {
		this.idCardType = idCardType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageLink() {
		return imageLink;
	}

	public void setImageLink(String imageLink) {
		this.imageLink = imageLink;
	}

	public Integer getMenuOrder() {
		return menuOrder;
	}

	public void setMenuOrder(Integer menuOrder) {
		this.menuOrder = menuOrder;
	}

	@Override
	public TypCardReqMenuItem[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		return CreditCardsFactory.create(new Gson().fromJson(json, TypCardReqMenuItemServ[].class));
	}
}
