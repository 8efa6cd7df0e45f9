/*
 * Holds seven string values that are set together through one constructor and can later be changed
 * one at a time through setters; no value is checked or transformed.
 */
package com.alvador.fibank.data.server.save;

public class SytyMwDigitalCardServ {
	
	private String actCode;
	private String extnalId;
	private String functionId;
	private String iban;
	private String instanceId;
	/**
	 * logInfo and status are free text; no allowed values are enforced.
	 */
	private String logInfo;
	private String status;
	
	/**
	 * Assigns each field from its same-named argument. Since this is the only constructor, Java
	 * generates no no-arg one, so every instance must be built with its values supplied, and null
	 * is allowed.
	 */
	public SytyMwDigitalCardServ(String actCode, String extnalId, String functionId, String iban, String instanceId, String string, String logInfo, String status) {
		this.actCode = actCode;
		this.extnalId = extnalId;
		this.functionId = functionId;
		this.iban = iban;
		this.instanceId = instanceId;
		this.logInfo = logInfo;
		this.status = status;
	}
	public String getActCode() {
		return actCode;
	}
	public void setActCode(String actCode) {
		this.actCode = actCode;
	}
	public String getExtnalId() {
		return extnalId;
	}
	public void setExtnalId(String extnalId) {
		this.extnalId = extnalId;
	}
	public String getFunctionId() {
		return functionId;
	}
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
	public String getIban() {
		return iban;
	}
	public void setIban(String iban) {
		this.iban = iban;
	}
	public String getInstanceId() {
		return instanceId;
	}
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}
	public String getLogInfo() {
		return logInfo;
	}
	public void setLogInfo(String logInfo) {
		this.logInfo = logInfo;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

}
