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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getExternalRef() {
		return externalRef;
	}

	public void setExternalRef(String externalRef) {
		this.externalRef = externalRef;
	}
}
