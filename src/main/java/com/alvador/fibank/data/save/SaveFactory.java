/*
 * Converts between the app's own data objects and the objects of the server package through
 * static, overloaded create methods, which are picked at compile time by argument type. Most copy
 * fields one by one from an app model into a ...Serv object. create(TypStatusMsgServ) goes the
 * other way and yields a MessageStatus. The class keeps no state, so the methods can be called in
 * any order. Some conversions change representation on the way: booleans become Y or N strings, a
 * missing card-active flag becomes N, and an enum becomes its wire name.
 */
package com.alvador.fibank.data.save;

import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.query.SoftDevClient;
import com.alvador.fibank.data.query.TypIbMessage;
import com.alvador.fibank.data.server.UploadPaymentDataServ;
import com.alvador.fibank.data.server.query.SoftDevClientServ;
import com.alvador.fibank.data.server.query.TypIbMessagesServ;
import com.alvador.fibank.data.server.save.CreateUserMobileCardInfoServ;
import com.alvador.fibank.data.server.save.CreateUserMobileServ;
import com.alvador.fibank.data.server.save.MyTokenSaveDataServ;
import com.alvador.fibank.data.server.save.SytyMwDigitalCardServ;
import com.alvador.fibank.data.server.save.TokenDataServ;
import com.alvador.fibank.data.server.save.TypCardRiskSaveServ;
import com.alvador.fibank.data.server.save.TypDeviceIdMigrationServ;
import com.alvador.fibank.data.server.save.TypIbCardsInfoServ;
import com.alvador.fibank.data.server.save.TypIbMessageActionsServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.data.server.save.TypUserLoginServ;
import com.alvador.fibank.rest.request.ebank.CardBlockUnblock;
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockServ;
import com.alvador.fibank.ui.registration.models.UserRegistrationForm;

public class SaveFactory {

	/**
	 * Builds a MessageStatusImpl from a server status message; the user auth rule is converted by
	 * Enums.createUserAuthRuleFromServ and stored as the auth role.
	 */
	public static MessageStatus create(TypStatusMsgServ server) {
		MessageStatusImpl msg = new MessageStatusImpl();
		msg.setExternalRef(server.getExternalRef());
		msg.setMessage(server.getMessage());
		msg.setMessageCode(server.getMessageCode());
		msg.setRefNo(server.getRefNo());
		msg.setStatus(server.getStatus());
		msg.setStatusDesc(server.getStatusDesc());
		msg.setUserAuthRole(Enums.createUserAuthRuleFromServ(server.getUserAuthRule()));
		return msg;
	}
	
	/**
	 * Copies the login fields into the server login object; the password is passed through as
	 * given.
	 */
	public static TypUserLoginServ create(UserLoginData data) {
		TypUserLoginServ save = new TypUserLoginServ();
		save.setDocId(data.getDocId());
		save.setEvent(data.getEvent());
		save.setPassword(data.getPassword());
		save.setSystem(data.getSystem());
		save.setUsername(data.getUsername());
		return save;
	}
	
	/**
	 * Passes every payment field by position to the UploadPaymentDataServ constructor, so the
	 * argument order here must match that constructor's parameter order. Swapping two fields of
	 * the same type would still compile but would send the values in the wrong fields.
	 */
	public static UploadPaymentDataServ create(UploadPaymentData data) {

		UploadPaymentDataServ save = new UploadPaymentDataServ(

				data.getAmount(), data.getBenAccount(),

				data.getBenBank1(), data.getBenBank2(), data.getBenBank3(), data.getBenBic(), data.getBenCustomer1(), data.getBenCustomer2(), data
						.getBenCustomer3(), data.getCcy(), data.getChargeWhom(), data.getCorespodentBank(), data.getCorespodentBic(),

				data.getDateOfExecution(), data.getPeriodicStDate(), data.getPeriodicEndDate(), data.getPeriodicMonths(), data.getPeriodicDays(),
				data.getPeriodicPayType(),

				data.getMassPhoneNo(), data.getMassCheckCode(), data.getMassRowsNo(), data.getFileName(), data.getDocId(),

				data.getExecutionType(), data.getPayChannel(), data.getPaySystem(), data.getPaymentDet1(), data.getPaymentDet2(),
				data.getPaymentDet3(), data.getPaymentDet4(), data.getRateCode(), data.getRateNegotiation(),

				data.getRemAccount(), data.getRemAddress1(), data.getRemAddress2(), data.getRemName(), data.getTemplateName(), data.getUserRefNo(),
				data.getRemAccountCcy(), data.getBuySellFlag(), data.getPaymentType(), data.getBenAccountCcy(), data.getBudjLiableBulstat(),
				data.getBudjLiableEgn(), data.getBudjLiableLnc(), data.getBudjLiablePerson(), data.getBudjPaymentType(), data.getBudjInfo(),
				data.getCategory(), data.getPurpose(), data.getIsCountryInEu(), data.getViaLinkedAcc(), data.getLinkedAcc(), data.getChargePickupWrp());

		return save;
	}

	public static TypIbMessagesServ create(TypIbMessage message) {

		TypIbMessagesServ save = new TypIbMessagesServ();
		save.setDateCreated(message.getDateCreated());
		save.setIsReaded(message.getIsReaded());
		save.setMessage(message.getMessage());
		save.setMessageId(message.getMessageId());
		save.setMessageTopic(message.getMessageTopic());
		save.setParentMsgId(message.getParentMsgId());
		save.setUserIdFrom(message.getUserIdFrom());
		save.setUserIdTo(message.getUserIdTo());
		return save;
	}

	/**
	 * Builds a new TypIbMessageActionsServ from the action and msgs of the given one, rather than
	 * returning the argument itself.
	 */
	public static TypIbMessageActionsServ create(TypIbMessageActionsServ data) {

		return new TypIbMessageActionsServ(data.getAction(), data.getMsgs());

	}

	public static TypDeviceIdMigrationServ create(TypDeviceIdMigration data) {
		return new TypDeviceIdMigrationServ(data.getNewDeviceId(), data.getOldDeviceId());
	}

	/**
	 * Copies the card settings into the server card-info object; card3dRegDate and card3dStatus
	 * are not passed on.
	 */
	public static TypIbCardsInfoServ create(CardSettingsData data) {

		TypIbCardsInfoServ card = new TypIbCardsInfoServ();

		card.setCardCcy(data.getCardCcy());
		card.setCardDescr(data.getCardDescr());
		card.setCardMask(data.getCardMask());
		card.setCardRef(data.getCardRef());
		card.setCardDescrShort(data.getCardDescrShort());
		card.setCardSysDesc(data.getCardSysDesc());
		card.setCardStatus(data.getCardStatus());
		card.setCardType(data.getCardType());
		card.setMwPasswordAuth(data.getMwPasswordAuth());
		card.setShowAcReports(data.getShowAcReports());
		card.setStmtStatus(data.getStmtStatus());
		card.setTypeOfPreview(data.getTypeOfPreview());

		card.setCurrentRiskLevel(data.getCurrentRiskLevel());
		card.setCurrentRiskLevelDesc(data.getCurrentRiskLevelDesc());

		// A null card-active flag is replaced with N, so the result never carries null here; any
		// non-null value passes through unchanged.
		if (data.getMwCardActive() != null)
			card.setMwCardActive(data.getMwCardActive());
		else
			card.setMwCardActive("N");

		card.setMwDefaultCard(data.getMwDefaultCard());

		return card;
	}

	public static SytyMwDigitalCardServ create(SytyMwDigitalCard data) {

		// Sends the function's wire name from getName, so GET_INSTANCE_ID becomes AUTHORIZE; a
		// null functionId throws NullPointerException here.
		SytyMwDigitalCardServ card = new SytyMwDigitalCardServ(data.getActCode(), data.getExtnalId(), data.getFunctionId().getName(), data.getIban(), data.getInstanceId(), null,
				data.getLogInfo(), data.getStatus());

		return card;
	}
	
	/**
	 * Turns each boolean channel flag into Y or N, so atm true, pos false and internet true gives
	 * Y, N, Y. The limit is passed as is, so a CardRiskSave whose limit was never set sends its
	 * default of -1.
	 */
	public static TypCardRiskSaveServ create(CardRiskSave data) {
		
		TypCardRiskSaveServ typ = new TypCardRiskSaveServ();
		
		typ.setAtm(data.isAtm() ? "Y" : "N");
		typ.setInternet(data.isInternet() ?  "Y" : "N");
		typ.setPos(data.isPos() ? "Y" : "N");
		typ.setCardRef(data.getCardRef());
		typ.setLimit(data.getLimit());
		typ.setRegion(data.getRegion());
		
		return typ;
	}

	/**
	 * Copies the user's token registration data, converts the client array through the private
	 * array overload, and wraps the soft-token fields in a new TokenDataServ. A null client array
	 * or a null soft token throws NullPointerException.
	 */
	public static MyTokenSaveDataServ create(MyTokenSaveData data) {

		MyTokenSaveDataServ token = new MyTokenSaveDataServ();

		token.setActivationCode(data.getActivationCode());
		token.setActivationCodeRef(data.getActivationCodeRef());
		token.setAddress(data.getAddress());
		token.setFullName(data.getFullName());
		token.setIdentIssuedBy(data.getIdentIssuedBy());
		token.setIdentNo(data.getIdentNo());
		token.setIdentStartTime(data.getIdentStartTime());
		token.setMobPhoneNum(data.getMobPhoneNum());
		token.setEmail(data.getEmail());
		token.setClients(create(data.getClients()));
		token.setEgn(data.getEgn());
		token.setBulstat(data.getBulstat());
		
		TokenDataServ sToken = new TokenDataServ();
		sToken.setAction(data.getSoftToken().getAction());
		sToken.setTokenId(data.getSoftToken().getTokenId());
		sToken.setMessageType(data.getSoftToken().getMessageType());
		
		token.setSoftToken(sToken);

		return token;
	}
	
	/**
	 * Creates one SoftDevClientServ for each input client, at the same index, copying bulstat, egn
	 * and full name; an empty array yields an empty array.
	 */
	private static SoftDevClientServ[] create(SoftDevClient[] clients) {

		SoftDevClientServ[] clientsServ = new SoftDevClientServ[clients.length];

		for (int i = 0; i < clientsServ.length; i++) {

			clientsServ[i] = new SoftDevClientServ();
			clientsServ[i].setBulstat(clients[i].getBulstat());
			clientsServ[i].setEgn(clients[i].getEgn());
			clientsServ[i].setFullName(clients[i].getFullName());
		}

		return clientsServ;
	}
	
	/**
	 * Maps the registration form to a user object that holds a nested card-info object. The form's
	 * Latin full name goes into fullName, the Cyrillic name goes into fullNameCyrillic, and the
	 * mobile number becomes the telephone.
	 */
	public static CreateUserMobileServ create(UserRegistrationForm form) {
		
		CreateUserMobileServ c = new CreateUserMobileServ();
		c.setEgn(form.getEgn());
		c.setBulstat(form.getBulstat());
		c.setAddress(form.getAddress());
		c.setConfirmUserPassword(form.getConfirmPassword());
		c.setEmail(form.getEmail());
		c.setFullName(form.getFullNameLatin());
		c.setFullNameCyrillic(form.getFullNameCyrillic());
		c.setTelephone(form.getMobilePhoneNumber());
		c.setUserLoginName(form.getUsername());
		c.setUserPassword(form.getPassword());
		c.setTypeRegistration(form.registrationType());
		
		CreateUserMobileCardInfoServ card = new CreateUserMobileCardInfoServ();
		card.setCvcCode(form.getCardCVC());
		card.setEgn("");
		card.setExpiryMonth(form.getCardExpiryMonth());
		card.setExpiryYear(form.getCardExpiryYear());
		card.setNameOnCard(form.getCardNames());
		card.setPan(form.getCardNumber());
		
		c.setCardInfo(card);
		
		return c;
		
	}
	
	/**
	 * Copies only the card status and its description into the block/unblock server object.
	 */
	public static CardBlockUnblockServ create(CardBlockUnblock cardBlockUnblock) {
		
		CardBlockUnblockServ serv = new CardBlockUnblockServ();
		serv.setCardStatus(cardBlockUnblock.getCardStatus());
		serv.setCardStatusDescr(cardBlockUnblock.getCardStatusDesc());
		
		return serv;
	}

}
