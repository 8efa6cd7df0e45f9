/*
 * Holds one response as seven mutable fields with matching getters and setters and no logic
 * between them.
 */
package com.alvador.fibank.data.server.utility;

public class EpayWsResponseServ {
	
	/**
	 * A primitive double, so it reads 0.0 until set and cannot use null to show that it is absent.
	 */
	private double amount;
	private String inv;
	private String longdesc;
	private String secondid;
	private String shortdesc;
	private String status;
	/**
	 * Kept as raw text; nothing here parses it into a date, so its format is whatever the caller
	 * stored.
	 */
	private String validto;
	
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public String getInv() {
		return inv;
	}
	public void setInv(String inv) {
		this.inv = inv;
	}
	public String getLongdesc() {
		return longdesc;
	}
	public void setLongdesc(String longdesc) {
		this.longdesc = longdesc;
	}
	public String getSecondid() {
		return secondid;
	}
	public void setSecondid(String secondid) {
		this.secondid = secondid;
	}
	public String getShortdesc() {
		return shortdesc;
	}
	public void setShortdesc(String shortdesc) {
		this.shortdesc = shortdesc;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getValidto() {
		return validto;
	}
	public void setValidto(String validto) {
		this.validto = validto;
	}
	

}
