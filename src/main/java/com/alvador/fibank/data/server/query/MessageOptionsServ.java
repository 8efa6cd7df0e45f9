package com.alvador.fibank.data.server.query;

/**
 * Where the customer can get the token app's activation message: phone (SMS), e-mail or push.
 */
public class MessageOptionsServ {

	private String mail;
	private String phone;
	private String push;

	public String getMail() {
		return mail;
	}

	public String getPhone() {
		return phone;
	}

	public String getPush() {
		return push;
	}
}
