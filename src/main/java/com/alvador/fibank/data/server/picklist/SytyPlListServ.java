/*
 * Holds a field name and its description as two strings, each read and written through a plain
 * getter and setter with no checks.
 */
package com.alvador.fibank.data.server.picklist;

public class SytyPlListServ {

	private String fldDesc;
	private String fldName;

	public String getFldDesc() {
		return fldDesc;
	}

	public void setFldDesc(String fldDesc) {
		this.fldDesc = fldDesc;
	}

	public String getFldName() {
		return fldName;
	}

	public void setFldName(String fldName) {
		this.fldName = fldName;
	}

}
