/*
 * Server bean for the payment screen: three SytyPlListServ lists (chargeWhom, executionType,
 * individualType), favourite beneficiaries, pay channels, uploaded payment templates, and the
 * ibCustId, ibUserId and screenName strings. Jackson skips unknown JSON properties when reading
 * it. PicklistFactory.create(SytyPlPaymentMainServ) turns it into a SytyPlPaymentMain, replacing
 * null favBen, payChannel and tmpl with empty lists while passing the other three lists through as
 * null when they are null.
 */
package com.alvador.fibank.data.server.picklist;

import com.alvador.fibank.data.server.UploadPaymentDataServ;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SytyPlPaymentMainServ {

	private List<SytyPlListServ> chargeWhom;
	private List<SytyPlListServ> executionType;
	private List<SytyPlBenServ> favBen;
	private String ibCustId;
	private String ibUserId;
	private List<SytyPlListServ> individualType;
	private List<SytyPlPayChannelServ> payChannel;
	private String screenName;

	/**
	 * Each UploadPaymentDataServ is wrapped in a new UploadPaymentData during conversion.
	 */
	private List<UploadPaymentDataServ> tmpl;

	
	
	/**
	 * Leaves all lists and strings null until the setters fill them.
	 */
	public SytyPlPaymentMainServ() {
	}

	public List<SytyPlListServ> getChargeWhom() {
		return chargeWhom;
	}

	public void setChargeWhom(List<SytyPlListServ> chargeWhom) {
		this.chargeWhom = chargeWhom;
	}

	public List<SytyPlListServ> getExecutionType() {
		return executionType;
	}

	public void setExecutionType(List<SytyPlListServ> executionType) {
		this.executionType = executionType;
	}

	public List<SytyPlBenServ> getFavBen() {
		return favBen;
	}

	public void setFavBen(List<SytyPlBenServ> favBen) {
		this.favBen = favBen;
	}

	public String getIbCustId() {
		return ibCustId;
	}

	public void setIbCustId(String ibCustId) {
		this.ibCustId = ibCustId;
	}

	public String getIbUserId() {
		return ibUserId;
	}

	public void setIbUserId(String ibUserId) {
		this.ibUserId = ibUserId;
	}

	public List<SytyPlListServ> getIndividualType() {
		return individualType;
	}

	public void setIndividualType(List<SytyPlListServ> individualType) {
		this.individualType = individualType;
	}

	public List<SytyPlPayChannelServ> getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(List<SytyPlPayChannelServ> payChannel) {
		this.payChannel = payChannel;
	}

	public String getScreenName() {
		return screenName;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public List<UploadPaymentDataServ> getTmpl() {
		return tmpl;
	}

	public void setTmpl(List<UploadPaymentDataServ> tmpl) {
		this.tmpl = tmpl;
	}
}
