/*
 * Converts card request data between the server-side Serv types and the client types in
 * com.alvador.fibank.data.creditcards, in both directions, by copying field by field. Form
 * reference data flows from TypCardReqInfoServ into a CardReqInfo, with offices handed to
 * QueryFactory and picklists to PicklistFactory. A submitted TypCreditCardReq flows the other way
 * into a TypCreditCardReqServ with new applicant and card parts. Server menu items become
 * TypCardReqMenuItem entries with adjusted image addresses. The three static create overloads
 * share no state, can be called in any order, and each builds new result objects.
 */
package com.alvador.fibank.data.server.creditcards;

import com.alvador.fibank.data.creditcards.CardReqInfo;
import com.alvador.fibank.data.creditcards.TypCardReqMenuItem;
import com.alvador.fibank.data.creditcards.TypCreditCardReq;
import com.alvador.fibank.data.server.picklist.PicklistFactory;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.TypCardReqType;

/**
 * Holds only static create overloads, chosen by the argument type, so no instance is ever needed.
 */
public class CreditCardsFactory {

	/**
	 * Builds the form reference data. The disclaimer is copied as is, the cities with offices go
	 * through QueryFactory, and each picklist array goes through PicklistFactory; the source's
	 * dfltCurrencies ends up as defaultCurrencies on the result.
	 */
	public static CardReqInfo create(TypCardReqInfoServ typCardReqInfoServ) {
		CardReqInfo cardReqInfo = new CardReqInfo();
		cardReqInfo.setDisclaimer(typCardReqInfoServ.getDisclaimer());
		cardReqInfo.setCitiesOffices(QueryFactory.create(typCardReqInfoServ.getCitiesOffices()));
		cardReqInfo.setEducation(PicklistFactory.create(typCardReqInfoServ.getEducation()));
		cardReqInfo.setIdentity(PicklistFactory.create(typCardReqInfoServ.getIdentity()));
		cardReqInfo.setIncomeSource(PicklistFactory.create(typCardReqInfoServ.getIncomeSource()));
		cardReqInfo.setIncomeType(PicklistFactory.create(typCardReqInfoServ.getIncomeType()));
		cardReqInfo.setLivingPlace(PicklistFactory.create(typCardReqInfoServ.getLivingPlace()));
		cardReqInfo.setMaritalStatus(PicklistFactory.create(typCardReqInfoServ.getMaritalStatus()));
		cardReqInfo.setDefaultCurrencies(PicklistFactory.create(typCardReqInfoServ.getDfltCurrencies()));
		cardReqInfo.setMvrCities(PicklistFactory.create(typCardReqInfoServ.getMvrCities()));
		// The result has the same length and order as the source card types. A null cardTypes
		// array throws NullPointerException here, and an empty one yields an empty array.
		TypCardReqType[] types = new TypCardReqType[typCardReqInfoServ.getCardTypes().length];
		for(int i = 0; i < types.length; i++) {
			TypCardReqType cardType = new TypCardReqType();
			cardType.setCardType(typCardReqInfoServ.getCardTypes()[i].getCardType());
			cardType.setCardName(typCardReqInfoServ.getCardTypes()[i].getCardName());
			// Each card type carries its own currency picklist, converted the same way as the
			// top-level lists, so entry i of the result always describes entry i of the source.
			cardType.setCurrencies(PicklistFactory.create(typCardReqInfoServ.getCardTypes()[i].getCurrencies()));
			types[i] = cardType;
		}
		cardReqInfo.setCardTypes(types);
		return cardReqInfo;
	}

	/**
	 * Copies a submitted request into server form. Activation code and request type stay on the
	 * top level, while applicant and card data go into new TypApplicantInfoServ and
	 * TypCardInfoServ objects. getApplicantInfo() and getCardInfo() must not return null, or the
	 * first call on them throws NullPointerException.
	 */
	public static TypCreditCardReqServ create(TypCreditCardReq typCreditCardReq) {
		TypCreditCardReqServ typCreditCardReqServ = new TypCreditCardReqServ();
		typCreditCardReqServ.setActivationCode(typCreditCardReq.getActivationCode());
		typCreditCardReqServ.setReqType(typCreditCardReq.getReqType());
		TypApplicantInfoServ applicantInfo = new TypApplicantInfoServ();
		applicantInfo.setActivationCode(typCreditCardReq.getApplicantInfo().getActivationCode());
		applicantInfo.setCarYearDev(typCreditCardReq.getApplicantInfo().getCarYearDev());
		applicantInfo.setCurAddrAddress(typCreditCardReq.getApplicantInfo().getCurAddrAddress());
		applicantInfo.setEducation(typCreditCardReq.getApplicantInfo().getEducation());
		applicantInfo.setEgn(typCreditCardReq.getApplicantInfo().getEgn());
		applicantInfo.setEmail(typCreditCardReq.getApplicantInfo().getEmail());
		applicantInfo.setEmployer(typCreditCardReq.getApplicantInfo().getEmployer());
		applicantInfo.setFirstName(typCreditCardReq.getApplicantInfo().getFirstName());
		// The client getters for the ID copy images carry an Id suffix and the target setters do
		// not; the value passes through unchanged.
		applicantInfo.setIdCopyFront(typCreditCardReq.getApplicantInfo().getIdCopyFrontId());
		applicantInfo.setIdCopyBack(typCreditCardReq.getApplicantInfo().getIdCopyBackId());
		applicantInfo.setIdExpiryDate(typCreditCardReq.getApplicantInfo().getIdExpiryDate());
		applicantInfo.setIdIssueDate(typCreditCardReq.getApplicantInfo().getIdIssueDate());
		applicantInfo.setIdIssuedBy(typCreditCardReq.getApplicantInfo().getIdIssuedBy());
		applicantInfo.setIdNo(typCreditCardReq.getApplicantInfo().getIdNo());
		applicantInfo.setIdType(typCreditCardReq.getApplicantInfo().getIdType());
		applicantInfo.setIncomeObtainment(typCreditCardReq.getApplicantInfo().getIncomeObtainment());
		applicantInfo.setIncomeSource(typCreditCardReq.getApplicantInfo().getIncomeSource());
		applicantInfo.setIsPoliticalPerson(typCreditCardReq.getApplicantInfo().getIsPoliticalPerson());
		applicantInfo.setKeyword(typCreditCardReq.getApplicantInfo().getKeyword());
		applicantInfo.setLastName(typCreditCardReq.getApplicantInfo().getLastName());
		applicantInfo.setMaritalStatus(typCreditCardReq.getApplicantInfo().getMaritalStatus());
		applicantInfo.setMobilePhone(typCreditCardReq.getApplicantInfo().getMobilePhone());
		applicantInfo.setNameOnCard(typCreditCardReq.getApplicantInfo().getNameOnCard());
		applicantInfo.setNetMonthIncome(typCreditCardReq.getApplicantInfo().getNetMonthIncome());
		applicantInfo.setNumApartments(typCreditCardReq.getApplicantInfo().getNumApartments());
		applicantInfo.setNumHouses(typCreditCardReq.getApplicantInfo().getNumHouses());
		applicantInfo.setNumYardPlaces(typCreditCardReq.getApplicantInfo().getNumYardPlaces());
		applicantInfo.setPerAddrAddress(typCreditCardReq.getApplicantInfo().getPerAddrAddress());
		applicantInfo.setResidence(typCreditCardReq.getApplicantInfo().getResidence());
		applicantInfo.setSecondName(typCreditCardReq.getApplicantInfo().getSecondName());
		applicantInfo.setTimeOnCurrJob(typCreditCardReq.getApplicantInfo().getTimeOnCurrJob());
		applicantInfo.setTotLengthService(typCreditCardReq.getApplicantInfo().getTotLengthService());
		applicantInfo.setUnderageChildren(typCreditCardReq.getApplicantInfo().getUnderageChildren());
		applicantInfo.setCurrentAddress(typCreditCardReq.getApplicantInfo().getCurrentAddress());
		// The source getter says On and the target setter says At, but it is the same value copied
		// unchanged.
		applicantInfo.setYearsAtCurrentAddress(typCreditCardReq.getApplicantInfo().getYearsOnCurrentAddress());
		applicantInfo.setChildren(typCreditCardReq.getApplicantInfo().getChildren());
		applicantInfo.setSpouseName(typCreditCardReq.getApplicantInfo().getSpouseName());
		applicantInfo.setSpouseEgn(typCreditCardReq.getApplicantInfo().getSpouseEgn());
		applicantInfo.setCorrAddrAddress(typCreditCardReq.getApplicantInfo().getCorrAddrAddress());
		typCreditCardReqServ.setApplicantInfo(applicantInfo);
		TypCardInfoServ cardInfo = new TypCardInfoServ();
		cardInfo.setBranch(typCreditCardReq.getCardInfo().getBranch());
		cardInfo.setCardType(typCreditCardReq.getCardInfo().getCardType());
		cardInfo.setCity(typCreditCardReq.getCardInfo().getCity());
		cardInfo.setCrLimit(typCreditCardReq.getCardInfo().getCrLimit());
		cardInfo.setCurrency(typCreditCardReq.getCardInfo().getCurrency());
		cardInfo.setHolderName(typCreditCardReq.getCardInfo().getHolderName());
		cardInfo.setCardTypeMaster(typCreditCardReq.getCardInfo().getCardTypeMaster());
		cardInfo.setBranchId(typCreditCardReq.getCardInfo().getBranchId());
		cardInfo.setCardMask(typCreditCardReq.getCardInfo().getCardMask());
		cardInfo.setCardRef(typCreditCardReq.getCardInfo().getCardRef());
		cardInfo.setOccupiedArea(typCreditCardReq.getCardInfo().getOccupiedArea());
		cardInfo.setAddress(typCreditCardReq.getCardInfo().getAddress());
		cardInfo.setWayOfGettingCard(typCreditCardReq.getCardInfo().getWayOfGettingCard());
		// setPostcode stores into the postalCode field of TypCardInfoServ.
		cardInfo.setPostcode(typCreditCardReq.getCardInfo().getPostcode());
		typCreditCardReqServ.setCardInfo(cardInfo);
		return typCreditCardReqServ;
	}

	/**
	 * Maps menu items one to one, keeping index order, and an empty array yields an empty array.
	 * Card type, id, menu order and image link are copied unchanged; only the image URL can be
	 * rewritten.
	 */
	public static TypCardReqMenuItem[] create(TypCardReqMenuItemServ[] typCardReqMenuItemServ) {
		TypCardReqMenuItem[] items = new TypCardReqMenuItem[typCardReqMenuItemServ.length];
		for(int i = 0; i < typCardReqMenuItemServ.length; i++) {
			TypCardReqMenuItem item = new TypCardReqMenuItem();
			item.setCardType(typCardReqMenuItemServ[i].getCardType());
			item.setIdCardType(typCardReqMenuItemServ[i].getIdCardType());
			// A card type equal to "ADD1", ignoring case, keeps its image URL as given. Any other
			// type gets a fixed base address prepended, so an image value of card.png becomes that
			// base followed by card.png. A null card type throws NullPointerException, because
			// equalsIgnoreCase is called on it.
			if (typCardReqMenuItemServ[i].getCardType().equalsIgnoreCase("ADD1")) {
				item.setImageUrl(typCardReqMenuItemServ[i].getImageUrl());
			} else {
				item.setImageUrl("https://app.bank.example/EMobile/" + typCardReqMenuItemServ[i].getImageUrl());
			}
			item.setMenuOrder(typCardReqMenuItemServ[i].getMenuOrder());
			item.setImageLink(typCardReqMenuItemServ[i].getImageLink());
			items[i] = item;
		}
		return items;
	}
}
