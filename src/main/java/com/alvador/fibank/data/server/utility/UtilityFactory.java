/*
 * Converts utility-payment data between the server-side transfer types (the Typ…Serv classes and
 * EpayWsResponseServ) and the client-side data types by copying fields through matching getter and
 * setter pairs. Most overloads go from server to client. Three overloads go the other way (from
 * UserLoginData, UpDueReg and UpPaymentMaster) and build server objects. Array overloads allocate
 * an output of the same length and fill it index by index, so element order is kept. The category
 * overload hands each category's merchant array to the List overload. Every method is static,
 * keeps no state and builds new target objects, so calls can be made in any order.
 */
package com.alvador.fibank.data.server.utility;

import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.MessageStatusImpl;
import com.alvador.fibank.data.save.UserLoginData;
import com.alvador.fibank.data.server.save.TypUserLoginServ;
import com.alvador.fibank.data.utility.EpayWsResponse;
import com.alvador.fibank.data.utility.PaymentDet;
import com.alvador.fibank.data.utility.UpDue;
import com.alvador.fibank.data.utility.UpDueReg;
import com.alvador.fibank.data.utility.UpMerchantCategory;
import com.alvador.fibank.data.utility.UpMerchants;
import com.alvador.fibank.data.utility.UpPayment;
import com.alvador.fibank.data.utility.UpPaymentHistory;
import com.alvador.fibank.data.utility.UpPaymentMaster;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Every method is an overload named create, and the compiler picks one by the static type of the
 * argument: a TypUpDueServ[] selects the array overload that returns UpDue[], while a single
 * TypUpDueServ selects the one that returns a single UpDue. Only the category's merchant array is
 * null-checked; any other null argument or null array element throws NullPointerException at its
 * first getter or length access.
 */
public class UtilityFactory {
	/**
	 * Element i of the result comes from element i of the input. A zero-length array gives a
	 * zero-length result, and a null array throws when its length is read.
	 */
	public static UpMerchantCategory[] create(TypUpMerchantCategoryServ[] typUpMerchants){
		UpMerchantCategory[] upMerchants = new UpMerchantCategory[typUpMerchants.length];		
		for (int i = 0; i < typUpMerchants.length; i++){
			// Each category is built fully in a local variable and only then stored, so a failure
			// partway through never leaves a half-filled element in the output array.
			UpMerchantCategory category = new UpMerchantCategory();
			category.setAllowedForOneTimePmt(typUpMerchants[i].getAllowedForOneTimePmt());
			category.setCategoryType(typUpMerchants[i].getCategoryType());
			category.setCategoryName(typUpMerchants[i].getCategoryName());
			category.setCategoryId(typUpMerchants[i].getCategoryId());
			// A category whose merchant array is null gets no setCategoryMerchants call, so that
			// field keeps whatever UpMerchantCategory starts with. Arrays.asList wraps the array
			// as a fixed-size list view that the List overload only iterates. A category with
			// three merchants gives a LinkedList of three client merchants in the same order.
			if (typUpMerchants[i].getCategoryMerchants() != null){
				category.setCategoryMerchants(create(Arrays.asList(typUpMerchants[i].getCategoryMerchants())));
			}
			upMerchants[i] = category;
		}
		return upMerchants;
	}
	
	/**
	 * Returns a new LinkedList in the input list's iteration order, so an empty list gives an
	 * empty list. Sixteen fields are copied per merchant and nothing is changed or checked. The
	 * category overload calls this method for its nested merchants.
	 */
	public static List<UpMerchants> create(List<TypUpMerchantsServ> merchantsS){
		// LinkedList is used because the code only appends and never indexes. Callers get the List
		// interface, so they should not depend on the concrete type.
		List<UpMerchants> merchants = new LinkedList<UpMerchants>();
		for (TypUpMerchantsServ merch : merchantsS){
			UpMerchants prov = new UpMerchants();
			prov.setActive(merch.getActive());
			prov.setCategoryName(merch.getCategoryName());
			prov.setFullName(merch.getFullName());
			prov.setFullNameEn(merch.getFullNameEn());
			prov.setMerchantCategory(merch.getMerchantCategory());
			prov.setMerchantId(merch.getMerchantId());
			prov.setMerchantInvoice(merch.getMerchantInvoice());
			prov.setMerchantLongDesc(merch.getMerchantLongDesc());
			prov.setMerchantPartial(merch.getMerchantPartial());
			prov.setMerchantShortDesc(merch.getMerchantShortDesc());
			prov.setMerchantType(merch.getMerchantType());
			prov.setSubscrCount(merch.getSubscrCount());
			prov.setSubscrNumberRe(merch.getSubscrNumberRe());
			prov.setSubscrNumberReHelp(merch.getSubscrNumberReHelp());
			prov.setSubscrNumberType(merch.getSubscrNumberType());
			prov.setWebName(merch.getWebName());		
			merchants.add(prov);
		}
		return merchants;
	}

	/**
	 * Copies all seven fields of a single e-pay response one to one. A null argument throws on the
	 * first getter.
	 */
	public static EpayWsResponse create(EpayWsResponseServ ePayWsResponseServ) {
		EpayWsResponse ePay = new EpayWsResponse();
		ePay.setAmount(ePayWsResponseServ.getAmount());
		ePay.setInv(ePayWsResponseServ.getInv());
		ePay.setLongdesc(ePayWsResponseServ.getLongdesc());
		ePay.setSecondid(ePayWsResponseServ.getSecondid());
		ePay.setShortdesc(ePayWsResponseServ.getShortdesc());
		ePay.setStatus(ePayWsResponseServ.getStatus());
		ePay.setValidto(ePayWsResponseServ.getValidto());
		return ePay;
	}

	/**
	 * Converts server registrations to client ones at the same indices. The single-registration
	 * overload that goes the other way copies the same eighteen fields, so a registration sent
	 * through both keeps every copied field.
	 */
	public static UpDueReg[] create(TypUpDueRegServ[] typDueRegs) {
		UpDueReg[] dueRegs = new UpDueReg[typDueRegs.length];		
		for (int i = 0; i < typDueRegs.length; i++){
			// Slots of a newly allocated object array start as null, so each element must be
			// created here before any setter on dueRegs[i] can run.
			dueRegs[i] = new UpDueReg();
			dueRegs[i].setActive(typDueRegs[i].getActive());
			dueRegs[i].setAutomaticPayment(typDueRegs[i].getAutomaticPayment());
			dueRegs[i].setCategoryType(typDueRegs[i].getCategoryType());
			dueRegs[i].setCustomerAddress(typDueRegs[i].getCustomerAddress());
			dueRegs[i].setCustomerEgn(typDueRegs[i].getCustomerEgn());
			dueRegs[i].setCustomerName(typDueRegs[i].getCustomerName());
			dueRegs[i].setMaxAmountAuto(typDueRegs[i].getMaxAmountAuto());
			dueRegs[i].setMerchantId(typDueRegs[i].getMerchantId());
			dueRegs[i].setMerchantName(typDueRegs[i].getMerchantName());
			dueRegs[i].setMerchantRefNo(typDueRegs[i].getMerchantRefNo());
			dueRegs[i].setPayAccount(typDueRegs[i].getPayAccount());
			dueRegs[i].setPayAccountDesc(typDueRegs[i].getPayAccountDesc());
			dueRegs[i].setPayFrom(typDueRegs[i].getPayFrom());
			dueRegs[i].setRetryDays(typDueRegs[i].getRetryDays());
			dueRegs[i].setShortDesc(typDueRegs[i].getShortDesc());
			dueRegs[i].setSubscriptionAlias(typDueRegs[i].getSubscriptionAlias());
			dueRegs[i].setSubscriptionId(typDueRegs[i].getSubscriptionId());
			dueRegs[i].setTemplateName(typDueRegs[i].getTemplateName());
		}
		return dueRegs;
	}
	
	/**
	 * The value is built as a MessageStatusImpl, which offers the setters, and is returned through
	 * the MessageStatus type. Six fields are copied as they are. The user authorization rule is
	 * the only field that goes through a converter, Enums.createUserAuthRuleFromServ, instead of
	 * being copied directly.
	 */
	public static MessageStatus create(TypStatusMsgServ typStatusMsg) {
		MessageStatusImpl messageStatus = new MessageStatusImpl();
		messageStatus.setExternalRef(typStatusMsg.getExternalRef());
		messageStatus.setMessage(typStatusMsg.getMessage());
		messageStatus.setMessageCode(typStatusMsg.getMessageCode());
		messageStatus.setRefNo(typStatusMsg.getRefNo());
		messageStatus.setStatus(typStatusMsg.getStatus());
		messageStatus.setStatusDesc(typStatusMsg.getStatusDesc());
		// Whatever the converter returns for the server's rule value, including any handling of a
		// missing rule, is stored unchanged.
		messageStatus.setUserAuthRule(Enums.createUserAuthRuleFromServ(typStatusMsg.getUserAuthRule()));
		return messageStatus;
	}


	/**
	 * Goes the other way, from client login data to the server login type. Five fields are copied,
	 * the password among them, with no validation or transformation here.
	 */
	public static TypUserLoginServ create(UserLoginData userLoginData) {
		TypUserLoginServ login = new TypUserLoginServ();
		login.setDocId(userLoginData.getDocId());
		login.setEvent(userLoginData.getEvent());
		login.setPassword(userLoginData.getPassword());
		login.setSystem(userLoginData.getSystem());
		login.setUsername(userLoginData.getUsername());
		return login;
	}

	/**
	 * Mirrors the UpDueReg[] overload in the server direction for one registration and copies the
	 * same eighteen fields. A field added to one of the two should be added to the other, or a
	 * registration sent to the server and read back would lose it.
	 */
	public static TypUpDueRegServ create(UpDueReg dueReg) {
		TypUpDueRegServ dueRegServ = new TypUpDueRegServ();
		dueRegServ.setActive(dueReg.getActive());
		dueRegServ.setAutomaticPayment(dueReg.getAutomaticPayment());
		dueRegServ.setCategoryType(dueReg.getCategoryType());
		dueRegServ.setCustomerAddress(dueReg.getCustomerAddress());
		dueRegServ.setCustomerEgn(dueReg.getCustomerEgn());
		dueRegServ.setCustomerName(dueReg.getCustomerName());
		dueRegServ.setMaxAmountAuto(dueReg.getMaxAmountAuto());
		dueRegServ.setMerchantId(dueReg.getMerchantId());
		dueRegServ.setMerchantName(dueReg.getMerchantName());
		dueRegServ.setMerchantRefNo(dueReg.getMerchantRefNo());
		dueRegServ.setPayAccount(dueReg.getPayAccount());
		dueRegServ.setPayAccountDesc(dueReg.getPayAccountDesc());
		dueRegServ.setPayFrom(dueReg.getPayFrom());
		dueRegServ.setRetryDays(dueReg.getRetryDays());
		dueRegServ.setShortDesc(dueReg.getShortDesc());
		dueRegServ.setSubscriptionAlias(dueReg.getSubscriptionAlias());
		dueRegServ.setSubscriptionId(dueReg.getSubscriptionId());
		dueRegServ.setTemplateName(dueReg.getTemplateName());
		return dueRegServ;
	}	

	/**
	 * Copies the same thirty-one fields, in the same order, as the single-due overload. A field
	 * added to only one of the two would make dues fetched as an array differ from a due fetched
	 * alone.
	 */
	public static UpDue[] create(TypUpDueServ[] typDue) {
		UpDue[] dues = new UpDue[typDue.length];
		for (int i = 0; i < typDue.length; i++) {
			// The element is created before its setters because the new array's slots start as
			// null.
			dues[i] = new UpDue();
			dues[i].setAddress(typDue[i].getAddress());
			dues[i].setAmount(typDue[i].getAmount());
			dues[i].setAmountFee(typDue[i].getAmountFee());
			dues[i].setAmountNet(typDue[i].getAmountNet());
			// tpStatus is copied straight after the amounts, out of alphabetical order. The
			// single-due overload uses the same order, which makes the two easy to compare line by
			// line.
			dues[i].setTpStatus(typDue[i].getTpStatus());
			dues[i].setAutomaticPayment(typDue[i].getAutomaticPayment());
			dues[i].setCategoryType(typDue[i].getCategoryType());
			dues[i].setCcy(typDue[i].getCcy());
			dues[i].setCustName(typDue[i].getCustName());
			dues[i].setDfltPayAccount(typDue[i].getDfltPayAccount());
			dues[i].setDfltPayFrom(typDue[i].getDfltPayFrom());
			dues[i].setDueDate(typDue[i].getDueDate());
			dues[i].setDueId(typDue[i].getDueId());
			dues[i].setEgn(typDue[i].getEgn());
			dues[i].setInstNo(typDue[i].getInstNo());
			dues[i].setInterest(typDue[i].getInterest());
			dues[i].setKindDebt(typDue[i].getKindDebt());
			dues[i].setLongDesc(typDue[i].getLongDesc());
			dues[i].setMerchantId(typDue[i].getMerchantId());
			dues[i].setMerchantName(typDue[i].getMerchantName());
			dues[i].setMerchantRefNo(typDue[i].getMerchantRefNo());
			dues[i].setMunicipality(typDue[i].getMunicipality());
			dues[i].setPayAccountDesc(typDue[i].getPayAccountDesc());
			dues[i].setRegNum(typDue[i].getRegNum());
			dues[i].setSecondId(typDue[i].getSecondId());
			dues[i].setShortDesc(typDue[i].getShortDesc());
			dues[i].setSubscriptionAlias(typDue[i].getSubscriptionAlias());
			dues[i].setSubscriptionId(typDue[i].getSubscriptionId());
			dues[i].setTaxPeriod(typDue[i].getTaxPeriod());
			dues[i].setTpPaymentId(typDue[i].getTpPaymentId());
			// categoryApiType is the last field copied, and the single-due overload ends with it
			// too. Keeping this field in both places keeps the two conversions alike.
			dues[i].setCategoryApiType(typDue[i].getCategoryApiType());
		}
		return dues;
	}
	
	/**
	 * Copies fifteen history fields per entry into a same-length array. There is no overload in
	 * the reverse direction, so history only flows from server to client.
	 */
	public static UpPaymentHistory[] create(TypUpPaymentHistoryServ[] typPaymentHistoryServ) {
		UpPaymentHistory[] upPayment = new UpPaymentHistory[typPaymentHistoryServ.length];
		for (int i = 0; i < typPaymentHistoryServ.length; i++) {
			// Each slot is created before it is filled, because the array starts with null
			// elements.
			upPayment[i] = new UpPaymentHistory();
			upPayment[i].setAmount(typPaymentHistoryServ[i].getAmount());
			upPayment[i].setAmountFee(typPaymentHistoryServ[i].getAmountFee());
			upPayment[i].setAmountNet(typPaymentHistoryServ[i].getAmountNet());
			upPayment[i].setCategoryType(typPaymentHistoryServ[i].getCategoryType());
			upPayment[i].setCcy(typPaymentHistoryServ[i].getCcy());
			upPayment[i].setLongDesc(typPaymentHistoryServ[i].getLongDesc());
			upPayment[i].setMerchantName(typPaymentHistoryServ[i].getMerchantName());
			upPayment[i].setPayAccount(typPaymentHistoryServ[i].getPayAccount());
			upPayment[i].setPayAccountDesc(typPaymentHistoryServ[i].getPayAccountDesc());
			upPayment[i].setPaymentDate(typPaymentHistoryServ[i].getPaymentDate());
			upPayment[i].setPaymentId(typPaymentHistoryServ[i].getPaymentId());
			upPayment[i].setPaymentType(typPaymentHistoryServ[i].getPaymentType());
			upPayment[i].setStatus(typPaymentHistoryServ[i].getStatus());
			upPayment[i].setSubscriptionAlias(typPaymentHistoryServ[i].getSubscriptionAlias());
			upPayment[i].setStatusDesc(typPaymentHistoryServ[i].getStatusDesc());
		}
		return upPayment;
	}	

	/**
	 * Converts a single due with the same field list as the array overload. A null argument throws
	 * NullPointerException on its first getter.
	 */
	public static UpDue create(TypUpDueServ typUpDueServ) {	
		UpDue upDue = new UpDue();
		upDue.setAddress(typUpDueServ.getAddress());
		upDue.setAmount(typUpDueServ.getAmount());
		upDue.setAmountFee(typUpDueServ.getAmountFee());
		upDue.setAmountNet(typUpDueServ.getAmountNet());
		upDue.setTpStatus(typUpDueServ.getTpStatus());
		upDue.setAutomaticPayment(typUpDueServ.getAutomaticPayment());
		upDue.setCategoryType(typUpDueServ.getCategoryType());
		upDue.setCcy(typUpDueServ.getCcy());
		upDue.setCustName(typUpDueServ.getCustName());
		upDue.setDfltPayAccount(typUpDueServ.getDfltPayAccount());
		upDue.setDfltPayFrom(typUpDueServ.getDfltPayFrom());
		upDue.setDueDate(typUpDueServ.getDueDate());
		upDue.setDueId(typUpDueServ.getDueId());
		upDue.setEgn(typUpDueServ.getEgn());
		upDue.setInstNo(typUpDueServ.getInstNo());
		upDue.setInterest(typUpDueServ.getInterest());
		upDue.setKindDebt(typUpDueServ.getKindDebt());
		upDue.setLongDesc(typUpDueServ.getLongDesc());
		upDue.setMerchantId(typUpDueServ.getMerchantId());
		upDue.setMerchantName(typUpDueServ.getMerchantName());
		upDue.setMerchantRefNo(typUpDueServ.getMerchantRefNo());
		upDue.setMunicipality(typUpDueServ.getMunicipality());
		upDue.setPayAccountDesc(typUpDueServ.getPayAccountDesc());
		upDue.setRegNum(typUpDueServ.getRegNum());
		upDue.setSecondId(typUpDueServ.getSecondId());
		upDue.setShortDesc(typUpDueServ.getShortDesc());
		upDue.setSubscriptionAlias(typUpDueServ.getSubscriptionAlias());
		upDue.setSubscriptionId(typUpDueServ.getSubscriptionId());
		upDue.setTaxPeriod(typUpDueServ.getTaxPeriod());
		upDue.setTpPaymentId(typUpDueServ.getTpPaymentId());
		upDue.setCategoryApiType(typUpDueServ.getCategoryApiType());
		return upDue;
	}

	/**
	 * Only the payments array of the master object is carried over; no other UpPaymentMaster
	 * getter is read. A null payments array throws when its length is taken, and an empty one
	 * yields a master with an empty payments array. Each payment copies thirty-four fields, the
	 * same set that the UpPayment[] overload copies in the other direction.
	 */
	public static TypUpPaymentMasterServ create(UpPaymentMaster upPaymentMaster) {
		TypUpPaymentMasterServ typUpPaymentMasterServ = new TypUpPaymentMasterServ();
		// The server array is sized from the client array, so element i of the result always
		// corresponds to client payment i. Two payments in give two TypUpPaymentServ objects in
		// the same order.
		TypUpPaymentServ[] payments = new TypUpPaymentServ[upPaymentMaster.getPayments().length];
		for (int i = 0; i < upPaymentMaster.getPayments().length; i++) {
			// A new server payment is created for each slot because a newly allocated array holds
			// only nulls.
			payments[i] = new TypUpPaymentServ();
			// getPayments() is called again for every field. The loop relies on it returning the
			// same elements on every call during the conversion.
			payments[i].setAddress(upPaymentMaster.getPayments()[i].getAddress());
			payments[i].setAmount(upPaymentMaster.getPayments()[i].getAmount());
			payments[i].setAmountFee(upPaymentMaster.getPayments()[i].getAmountFee());
			payments[i].setAmountNet(upPaymentMaster.getPayments()[i].getAmountNet());
			payments[i].setBlockedDate(upPaymentMaster.getPayments()[i].getBlockedDate());
			payments[i].setCategoryType(upPaymentMaster.getPayments()[i].getCategoryType());
			payments[i].setCcy(upPaymentMaster.getPayments()[i].getCcy());
			payments[i].setCustName(upPaymentMaster.getPayments()[i].getCustName());
			payments[i].setDocId(upPaymentMaster.getPayments()[i].getDocId());
			payments[i].setDt(upPaymentMaster.getPayments()[i].getDt());
			payments[i].setDueDate(upPaymentMaster.getPayments()[i].getDueDate());
			payments[i].setDueId(upPaymentMaster.getPayments()[i].getDueId());
			payments[i].setEgn(upPaymentMaster.getPayments()[i].getEgn());
			payments[i].setInstNo(upPaymentMaster.getPayments()[i].getInstNo());
			payments[i].setInterest(upPaymentMaster.getPayments()[i].getInterest());
			payments[i].setKindDebt(upPaymentMaster.getPayments()[i].getKindDebt());
			payments[i].setLongDesc(upPaymentMaster.getPayments()[i].getLongDesc());
			payments[i].setMerchantId(upPaymentMaster.getPayments()[i].getMerchantId());
			payments[i].setMerchantRefNo(upPaymentMaster.getPayments()[i].getMerchantRefNo());
			payments[i].setMunicipality(upPaymentMaster.getPayments()[i].getMunicipality());
			payments[i].setPayAccount(upPaymentMaster.getPayments()[i].getPayAccount());
			payments[i].setPayFrom(upPaymentMaster.getPayments()[i].getPayFrom());
			payments[i].setPaymentId(upPaymentMaster.getPayments()[i].getPaymentId());
			payments[i].setProcessStatus(upPaymentMaster.getPayments()[i].getProcessStatus());
			payments[i].setRegNum(upPaymentMaster.getPayments()[i].getRegNum());
			payments[i].setRetryCount(upPaymentMaster.getPayments()[i].getRetryCount());
			payments[i].setRetryTpStatus(upPaymentMaster.getPayments()[i].getRetryTpStatus());
			payments[i].setSecondId(upPaymentMaster.getPayments()[i].getSecondId());
			payments[i].setShortDesc(upPaymentMaster.getPayments()[i].getShortDesc());
			payments[i].setSubscriptionId(upPaymentMaster.getPayments()[i].getSubscriptionId());
			payments[i].setTaxPeriod(upPaymentMaster.getPayments()[i].getTaxPeriod());
			payments[i].setTpPaymentId(upPaymentMaster.getPayments()[i].getTpPaymentId());
			payments[i].setTpStatus(upPaymentMaster.getPayments()[i].getTpStatus());
			payments[i].setTpStatusCode(upPaymentMaster.getPayments()[i].getTpStatusCode());
		}
		// The array is attached only after every element has been filled, so the returned master
		// never holds null payment slots. It is also the only field set on the new master object.
		typUpPaymentMasterServ.setPayments(payments);
		return typUpPaymentMasterServ;		
	}

	/**
	 * Copies nineteen detail fields from one server payment detail into a new PaymentDet. Some
	 * fields are renamed on the way: installment number, customer name, period and tax type all
	 * come from getters whose names match the target setters.
	 */
	public static PaymentDet create(TypUpPaymentDetServ upPaymentDetServ) {
		PaymentDet upPaymentDet = new PaymentDet();
		upPaymentDet.setAddress(upPaymentDetServ.getAddress());
		upPaymentDet.setAmount(upPaymentDetServ.getAmount());
		upPaymentDet.setAmountFee(upPaymentDetServ.getAmountFee());
		upPaymentDet.setAmountNet(upPaymentDetServ.getAmountNet());
		upPaymentDet.setCategoryType(upPaymentDetServ.getCategoryType());
		upPaymentDet.setCustomerName(upPaymentDetServ.getCustomerName());
		upPaymentDet.setDueDate(upPaymentDetServ.getDueDate());
		upPaymentDet.setEgn(upPaymentDetServ.getEgn());
		upPaymentDet.setFullAmount(upPaymentDetServ.getFullAmount());
		upPaymentDet.setInstallmentNo(upPaymentDetServ.getInstallmentNo());
		upPaymentDet.setInterest(upPaymentDetServ.getInterest());
		upPaymentDet.setMerchantName(upPaymentDetServ.getMerchantName());
		upPaymentDet.setMerchantRefNo(upPaymentDetServ.getMerchantRefNo());
		upPaymentDet.setPayFrom(upPaymentDetServ.getPayFrom());
		upPaymentDet.setPeriod(upPaymentDetServ.getPeriod());
		upPaymentDet.setSubscriptionAlias(upPaymentDetServ.getSubscriptionAlias());
		// taxType, longDesc and paymentStatus are copied last, outside the alphabetical order the
		// earlier fields mostly follow. They are plain copies like the rest, with no conversion.
		upPaymentDet.setTaxType(upPaymentDetServ.getTaxType());	
		upPaymentDet.setLongDesc(upPaymentDetServ.getLongDesc());
		upPaymentDet.setPaymentStatus(upPaymentDetServ.getPaymentStatus());
		return upPaymentDet;
	}

	/**
	 * Reverses the payment loop in the master-object overload. It maps server payments back to
	 * client payments with the same thirty-four fields at the same indices, so a payment sent
	 * through both directions keeps every copied value.
	 */
	public static UpPayment[] create(TypUpPaymentServ[] payments) {
		UpPayment[] upPayments = new UpPayment[payments.length];
		for (int i = 0; i < payments.length; i++) {
			// Creating the element first avoids a NullPointerException on the setters, because new
			// array slots are null.
			upPayments[i] = new UpPayment();
			upPayments[i].setAddress(payments[i].getAddress());
			upPayments[i].setAmount(payments[i].getAmount());
			upPayments[i].setAmountFee(payments[i].getAmountFee());
			upPayments[i].setAmountNet(payments[i].getAmountNet());
			upPayments[i].setBlockedDate(payments[i].getBlockedDate());
			upPayments[i].setCategoryType(payments[i].getCategoryType());
			upPayments[i].setCcy(payments[i].getCcy());
			upPayments[i].setCustName(payments[i].getCustName());
			upPayments[i].setDocId(payments[i].getDocId());
			upPayments[i].setDt(payments[i].getDt());
			upPayments[i].setDueDate(payments[i].getDueDate());
			upPayments[i].setDueId(payments[i].getDueId());
			upPayments[i].setEgn(payments[i].getEgn());
			upPayments[i].setInstNo(payments[i].getInstNo());
			upPayments[i].setInterest(payments[i].getInterest());
			upPayments[i].setKindDebt(payments[i].getKindDebt());
			upPayments[i].setLongDesc(payments[i].getLongDesc());
			upPayments[i].setMerchantId(payments[i].getMerchantId());
			upPayments[i].setMerchantRefNo(payments[i].getMerchantRefNo());
			upPayments[i].setMunicipality(payments[i].getMunicipality());
			upPayments[i].setPayAccount(payments[i].getPayAccount());
			upPayments[i].setPayFrom(payments[i].getPayFrom());
			upPayments[i].setPaymentId(payments[i].getPaymentId());
			upPayments[i].setProcessStatus(payments[i].getProcessStatus());
			upPayments[i].setRegNum(payments[i].getRegNum());
			upPayments[i].setRetryCount(payments[i].getRetryCount());
			upPayments[i].setRetryTpStatus(payments[i].getRetryTpStatus());
			upPayments[i].setSecondId(payments[i].getSecondId());
			upPayments[i].setShortDesc(payments[i].getShortDesc());
			upPayments[i].setSubscriptionId(payments[i].getSubscriptionId());
			upPayments[i].setTaxPeriod(payments[i].getTaxPeriod());
			upPayments[i].setTpPaymentId(payments[i].getTpPaymentId());
			upPayments[i].setTpStatus(payments[i].getTpStatus());
			// tpStatusCode is the last field copied. Any field added to the server payment type
			// has to be added both here and in the master-object loop to survive a round trip.
			upPayments[i].setTpStatusCode(payments[i].getTpStatusCode());
		}
		return upPayments;	
	}
}
