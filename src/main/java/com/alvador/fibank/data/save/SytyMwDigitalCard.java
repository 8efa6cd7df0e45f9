/*
 * Holds the inputs of one digital-card management call: activation code, external id, the
 * requested function, IBAN, instance id, log info and status. SaveFactory converts it to a
 * SytyMwDigitalCardServ and sends functionId as the enum's wire name, not as its constant name.
 */
package com.alvador.fibank.data.save;

public class SytyMwDigitalCard {

	private String actCode;
	private String extnalId;
	private ManageCardFunction functionId;
	private String iban;
	private String instanceId;
	private String logInfo;
	private String status;

	public SytyMwDigitalCard(String actCode, String extnalId, ManageCardFunction functionId, String iban, String instanceId, String s, String logInfo, String status) {
		super();
		this.actCode = actCode;
		this.extnalId = extnalId;
		this.functionId = functionId;
		this.iban = iban;
		this.instanceId = instanceId;
		this.logInfo = logInfo;
		this.status = status;
	}
	
	/**
	 * Pairs each function with the string sent for it. getName returns that string, which can
	 * differ from the constant's name(): SET_CARD_READY gives CARD_READY, and GET_INSTANCE_ID
	 * gives AUTHORIZE.
	 */
	public enum ManageCardFunction {
        
        GET_ACTIVATION_CODE ( "GET_ACT_CODE" ), GET_INSTANCE_ID ( "AUTHORIZE" ),
        SET_CARD_READY ( "CARD_READY" ), SET_CARD_DEPLOYED ( "CARD_DEPLOYED" ),
        GET_PIN ( "GET_PIN" );

        private final String name;
        
        private ManageCardFunction( String functionName ) {
            this.name = functionName;
        }

        public String getName() {
            return this.name;
        }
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

	public ManageCardFunction getFunctionId() {
		return functionId;
	}

	public void setFunctionId(ManageCardFunction functionId) {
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
