package com.alvador.fibank.data.query;

/**
 * Where the customer can get the token app's activation message: phone (SMS), e-mail or push.
 * An empty value means that way is not available.
 */
public class MessageOptions {

	private String mail;
	private String phone;
	private String push;

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPush() {
		return push;
	}

	public void setPush(String push) {
		this.push = push;
	}
}
