package com.alvador.fibank.data.server.save;

import com.alvador.fibank.network.layer.Response;

/**
 * The server's status reply to a save or a query: status "0" is success, "1" an error and "2" an
 * override. userAuthRule is the server's code for the authorization the document needs.
 */
public class TypStatusMsgServ implements Response {

	private String status;
	private String statusDesc;
	private String message;
	private String messageCode;
	private String refNo;
	private String externalRef;
	private int userAuthRule;

	@Override
	public boolean isSuccessful() {
		return "0".equals(status);
	}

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
