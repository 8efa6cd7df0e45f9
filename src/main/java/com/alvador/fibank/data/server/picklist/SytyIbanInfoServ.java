package com.alvador.fibank.data.server.picklist;

/**
 * The server's IBAN lookup: the account type, the bank's name, address and BIC, whether the
 * IBAN is valid (0 valid, 1 or -1 not), whether the country is in the EU, and the linked account.
 */
public class SytyIbanInfoServ {

	private String accType;
	private String bankAddress;
	private String bankName;
	private String bicCode;
	private int validIban;
	private String isCountryInEu;
	private String viaLinkedAcc;
	private String linkedAcc;

	public String getAccType() {
		return accType;
	}

	public String getBankAddress() {
		return bankAddress;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBicCode() {
		return bicCode;
	}

	public int getValidIban() {
		return validIban;
	}

	public String getIsCountryInEu() {
		return isCountryInEu;
	}

	public String getViaLinkedAcc() {
		return viaLinkedAcc;
	}

	public String getLinkedAcc() {
		return linkedAcc;
	}
}
