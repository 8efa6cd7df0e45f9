/*
 * Carries one record as a flat set of mutable fields, each with a matching getter and setter.
 * Nothing here validates, converts or derives a value, so whatever a caller stores is returned
 * unchanged. An unset field reads as null or 0.0. Each setter is independent, so calls can come in
 * any order and a partly filled instance is legal.
 */
package com.alvador.fibank.data.server.query.custbal;

import java.util.Date;

public class SytyBalCustStmtServ {

	/**
	 * acBal, acEntrySrNo, amount and lcyAmount are primitive doubles, so a field that was never
	 * set reads 0.0 and callers cannot tell an absent value from zero.
	 */
	private double acBal;
	/**
	 * As a double, a sequence number stays exact only up to 2^53, which is 9007199254740992;
	 * larger whole numbers round.
	 */
	private double acEntrySrNo;
	private double amount;
	private String benOrderParty;
	private String ccy;
	private String contragent;
	/**
	 * dateTime and valueDt keep the Date reference they are given, and their getters return that
	 * same object, so changing it changes this record.
	 */
	private Date dateTime;
	private String dtkt;
	private double lcyAmount;
	private String reference;
	/**
	 * remI, remIi and remIii are separate text slots; nothing combines or orders them.
	 */
	private String remI;
	private String remIi;
	private String remIii;
	private String trnAccount;
	private String trnCode;
	private String trnType;
	private String trname;
	private Date valueDt;

	public double getAcBal() {
		return acBal;
	}

	public void setAcBal(double acBal) {
		this.acBal = acBal;
	}

	public double getAcEntrySrNo() {
		return acEntrySrNo;
	}

	public void setAcEntrySrNo(double acEntrySrNo) {
		this.acEntrySrNo = acEntrySrNo;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getContragent() {
		return contragent;
	}

	public void setContragent(String contragent) {
		this.contragent = contragent;
	}

	public Date getDateTime() {
		return dateTime;
	}

	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}

	public String getDtkt() {
		return dtkt;
	}

	public void setDtkt(String dtkt) {
		this.dtkt = dtkt;
	}

	public double getLcyAmount() {
		return lcyAmount;
	}

	public void setLcyAmount(double lcyAmount) {
		this.lcyAmount = lcyAmount;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getRemI() {
		return remI;
	}

	public void setRemI(String remI) {
		this.remI = remI;
	}

	public String getRemIi() {
		return remIi;
	}

	public void setRemIi(String remIi) {
		this.remIi = remIi;
	}

	public String getRemIii() {
		return remIii;
	}

	public void setRemIii(String remIii) {
		this.remIii = remIii;
	}

	public String getTrnCode() {
		return trnCode;
	}

	public void setTrnCode(String trnCode) {
		this.trnCode = trnCode;
	}

	public String getTrnType() {
		return trnType;
	}

	public void setTrnType(String trnType) {
		this.trnType = trnType;
	}

	public String getTrname() {
		return trname;
	}

	public void setTrname(String trname) {
		this.trname = trname;
	}

	public Date getValueDt() {
		return valueDt;
	}

	public void setValueDt(Date valueDt) {
		this.valueDt = valueDt;
	}

	public String getBenOrderParty() {
		return benOrderParty;
	}

	public void setBenOrderParty(String benOrderParty) {
		this.benOrderParty = benOrderParty;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String getTrnAccount() {
		return trnAccount;
	}

	public void setTrnAccount(String trnAccount) {
		this.trnAccount = trnAccount;
	}

}
