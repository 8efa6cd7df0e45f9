package com.alvador.fibank.data.server.query;

/**
 * One phone or fax number of an office.
 */
public class OfficePhoneServ {

	private String phone;

	public String getPhone() {
		return phone;
	}
}
