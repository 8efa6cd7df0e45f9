/*
 * Holds one error record as mutable fields with plain getters and setters; nothing here builds,
 * checks or formats the message.
 */
package com.alvador.fibank.data.server.utility;

public class TypClientErrServ {
	
	private String externalRef;
	private String fieldName;
	/**
	 * httpStatus and status are doubles, so a code such as 404 is held as 404.0 and String.valueOf
	 * gives "404.0". Cast to int before printing it or comparing it as text.
	 */
	private double httpStatus;
	private String message;
	/**
	 * messageCod and message are stored independently; nothing maps one to the other.
	 */
	private String messageCod;
	private String refNo;
	private double status;
	private String statusDesc;
	
	public String getExternalRef() {
		return externalRef;
	}
	public void setExternalRef(String externalRef) {
		this.externalRef = externalRef;
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public double getHttpStatus() {
		return httpStatus;
	}
	public void setHttpStatus(double httpStatus) {
		this.httpStatus = httpStatus;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getMessageCod() {
		return messageCod;
	}
	public void setMessageCod(String messageCod) {
		this.messageCod = messageCod;
	}
	public String getRefNo() {
		return refNo;
	}
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}
	public double getStatus() {
		return status;
	}
	public void setStatus(double status) {
		this.status = status;
	}
	public String getStatusDesc() {
		return statusDesc;
	}
	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

}
