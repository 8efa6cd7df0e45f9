/*
 * Carries the reference data a card request form needs, in server form: the offered card types, a
 * disclaimer text, the cities with offices and several picklist arrays. CreditCardsFactory turns
 * it into the client CardReqInfo, passing each array through PicklistFactory or QueryFactory. It
 * is a plain holder whose getters return exactly what was set.
 */
package com.alvador.fibank.data.server.creditcards;

import com.alvador.fibank.data.server.picklist.SytyPlMainServ;
import com.alvador.fibank.data.server.query.CityServ;

public class TypCardReqInfoServ {

	/**
	 * cardTypes must be set before conversion, since CreditCardsFactory reads its length directly;
	 * each entry also carries its own currency picklist.
	 */
	private TypCardReqTypeServ[] cardTypes;
	private String disclaimer;
	private CityServ[] citiesOffices;
	private SytyPlMainServ[] education;
	private SytyPlMainServ[] identity;
	private SytyPlMainServ[] incomeSource;
	private SytyPlMainServ[] incomeType;
	private SytyPlMainServ[] livingPlace;
	private SytyPlMainServ[] maritalStatus;
	/**
	 * dfltCurrencies becomes defaultCurrencies on the client side.
	 */
	private SytyPlMainServ[] dfltCurrencies;
	private SytyPlMainServ[] mvrCities;
	
	public String getDisclaimer() {
		return disclaimer;
	}
	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}
	/**
	 * Getters return the stored arrays themselves, not copies, so a change to an element is seen
	 * by every holder of this object.
	 */
	public CityServ[] getCitiesOffices() {
		return citiesOffices;
	}
	public void setCitiesOffices(CityServ[] citiesOffices) {
		this.citiesOffices = citiesOffices;
	}
	public SytyPlMainServ[] getEducation() {
		return education;
	}
	public void setEducation(SytyPlMainServ[] education) {
		this.education = education;
	}
	public SytyPlMainServ[] getIdentity() {
		return identity;
	}
	public void setIdentity(SytyPlMainServ[] identity) {
		this.identity = identity;
	}
	public SytyPlMainServ[] getIncomeSource() {
		return incomeSource;
	}
	public void setIncomeSource(SytyPlMainServ[] incomeSource) {
		this.incomeSource = incomeSource;
	}
	public SytyPlMainServ[] getIncomeType() {
		return incomeType;
	}
	public void setIncomeType(SytyPlMainServ[] incomeType) {
		this.incomeType = incomeType;
	}
	public SytyPlMainServ[] getLivingPlace() {
		return livingPlace;
	}
	public void setLivingPlace(SytyPlMainServ[] livingPlace) {
		this.livingPlace = livingPlace;
	}
	public SytyPlMainServ[] getMaritalStatus() {
		return maritalStatus;
	}
	public void setMaritalStatus(SytyPlMainServ[] maritalStatus) {
		this.maritalStatus = maritalStatus;
	}
	public TypCardReqTypeServ[] getCardTypes() {
		return cardTypes;
	}
	public void setCardTypes(TypCardReqTypeServ[] cardTypes) {
		this.cardTypes = cardTypes;
	}
	public SytyPlMainServ[] getDfltCurrencies() {
		return dfltCurrencies;
	}
	public void setDfltCurrencies(SytyPlMainServ[] dfltCurrencies) {
		this.dfltCurrencies = dfltCurrencies;
	}
	public SytyPlMainServ[] getMvrCities() {
		return mvrCities;
	}
	public void setMvrCities(SytyPlMainServ[] mvrCities) {
		this.mvrCities = mvrCities;
	}
	
}
