package com.alvador.fibank.data.server.utility;

/**
 * A status reply read as it is, without the status check the save-package TypStatusMsgServ gets:
 * the listener checks the status itself. An error reply (400, 401) also comes in this form.
 */
public class TypStatusMsgServ {

	private String status;
	private String statusDesc;
	private String message;
	private String messageCode;
	private String refNo;
	private String externalRef;
	private int userAuthRule;

	public String getStatus() {
		return status;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public String getRefNo() {
		return refNo;
	}

	public String getExternalRef() {
		return externalRef;
	}

	public int getUserAuthRule() {
		return userAuthRule;
	}

}
