/*
 * Carries one saved beneficiary record. The constructor or the setters fill it, and the getters
 * read it back. Three derived methods build values from the stored strings each time they are
 * called: payChannel and paySystem become enum values, and docId becomes a ready-made message
 * status. Nothing is cached, so a setter change shows up in the next derived call. Serializing it
 * also writes payChannelTbl, so the list and its elements must be Serializable at that point, or
 * Java serialization throws NotSerializableException.
 */
package com.alvador.fibank.data.picklist;

import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.MessageStatusImpl;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one saved beneficiary with its bank, correspondent bank, customer and payment channel
 * data. Flags such as isCountryInEu and viaLinkedAcc are kept as strings, not booleans, so callers
 * compare their text. It is Serializable, so a screen can keep it in its arguments.
 */
public class SytyPlBen implements Serializable {

    private String bankAddress1;
    private String bankAddress2;
    private String bankBicCode;
    private String bankName;
    private String ccy;
    private String corresBankName;
    private String corresBicCode;
    private String custAddress1;
    private String custAddress2;
    private String custName;
    /**
     * Besides identifying the record, docId is the reference number that getMessageStatus puts on
     * the status it builds.
     */
    private String docId;
    private String ibCustomerId;
    private String ibUserId;
    private String iban;
    private String payChannel;
    /**
     * The table is held by reference, so changes the caller makes to the list after passing it in
     * also show up here.
     */
    private List<KeyValuePairImpl> payChannelTbl;
    private String templateName;
    private String paySystem;
    private String isCountryInEu;
    private String viaLinkedAcc;
    private String linkedAcc;

    public SytyPlBen() {
    }

    /**
     * Takes every field in declaration order. Almost all parameters are String, so swapping two
     * arguments still compiles and quietly puts the values in the wrong fields.
     */
    public SytyPlBen(String bankAddress1, String bankAddress2, String bankBicCode, String bankName, String ccy, String corresBankName, String corresBicCode, String custAddress1, String custAddress2, String custName, String docId, String ibCustomerId, String ibUserId, String iban, String payChannel, List<KeyValuePairImpl> payChannelTbl, String templateName, String paySystem, String isCountryInEu, String viaLinkedAcc, String linkedAcc) {
        this.bankAddress1 = bankAddress1;
        this.bankAddress2 = bankAddress2;
        this.bankBicCode = bankBicCode;
        this.bankName = bankName;
        this.ccy = ccy;
        this.corresBankName = corresBankName;
        this.corresBicCode = corresBicCode;
        this.custAddress1 = custAddress1;
        this.custAddress2 = custAddress2;
        this.custName = custName;
        this.docId = docId;
        this.ibCustomerId = ibCustomerId;
        this.ibUserId = ibUserId;
        this.iban = iban;
        this.payChannel = payChannel;
        this.payChannelTbl = payChannelTbl;
        this.templateName = templateName;
        this.paySystem = paySystem;
        this.isCountryInEu = isCountryInEu;
        this.viaLinkedAcc = viaLinkedAcc;
        this.linkedAcc = linkedAcc;
    }

    public String getBankAddress1() {
        return bankAddress1;
    }

    public void setBankAddress1(String bankAddress1) {
        this.bankAddress1 = bankAddress1;
    }

    public String getBankAddress2() {
        return bankAddress2;
    }

    public void setBankAddress2(String bankAddress2) {
        this.bankAddress2 = bankAddress2;
    }

    public String getBankBicCode() {
        return bankBicCode;
    }

    public void setBankBicCode(String bankBicCode) {
        this.bankBicCode = bankBicCode;
    }

    public String getIsCountryInEu() {
        return isCountryInEu;
    }

    public void setIsCountryInEu(String isCountryInEu) {
        this.isCountryInEu = isCountryInEu;
    }

    public String getViaLinkedAcc() {
        return viaLinkedAcc;
    }

    public void setViaLinkedAcc(String viaLinkedAcc) {
        this.viaLinkedAcc = viaLinkedAcc;
    }

    public String getLinkedAcc() {
        return linkedAcc;
    }

    public void setLinkedAcc(String linkedAcc) {
        this.linkedAcc = linkedAcc;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public String getCorresBankName() {
        return corresBankName;
    }

    public void setCorresBankName(String corresBankName) {
        this.corresBankName = corresBankName;
    }

    public String getCorresBicCode() {
        return corresBicCode;
    }

    public void setCorresBicCode(String corresBicCode) {
        this.corresBicCode = corresBicCode;
    }

    public String getCustAddress1() {
        return custAddress1;
    }

    public void setCustAddress1(String custAddress1) {
        this.custAddress1 = custAddress1;
    }

    public String getCustAddress2() {
        return custAddress2;
    }

    public void setCustAddress2(String custAddress2) {
        this.custAddress2 = custAddress2;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getIbCustomerId() {
        return ibCustomerId;
    }

    public void setIbCustomerId(String ibCustomerId) {
        this.ibCustomerId = ibCustomerId;
    }

    public String getIbUserId() {
        return ibUserId;
    }

    public void setIbUserId(String ibUserId) {
        this.ibUserId = ibUserId;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public List<KeyValuePairImpl> getPayChannelTbl() {
        return payChannelTbl;
    }

    /**
     * Stores the caller's list itself rather than a copy, so both sides share later changes.
     */
    public void setPayChannelTbl(List<KeyValuePairImpl> payChannelTbl) {
        this.payChannelTbl = payChannelTbl;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getPaySystem() {
        return paySystem;
    }

    public void setPaySystem(String paySystem) {
        this.paySystem = paySystem;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Converts the stored payChannel text through the Enums lookup on every call, so the result
     * follows the latest setPayChannel.
     */
    public Enums.PayChannel getPayChanelEnum(){
        return Enums.getPayChannelTypeEnum(payChannel);
    }
    /**
     * Converts the paySystem text through Enums on each call in the same way, so it always matches
     * the current string.
     */
    public Enums.PaySystem getPaySystemEnum(){
        return Enums.getPaySystemType(paySystem);
    }

    /**
     * Builds a new status object on each call. Only docId comes from this record, as the reference
     * number. The status is always SUCCESS and the auth rule is always NoPass, whatever the other
     * fields hold.
     */
    public MessageStatus getMessageStatus(){
        MessageStatusImpl messageStatusImpl = new MessageStatusImpl();
        messageStatusImpl.setRefNo(docId);
        messageStatusImpl.setStatusMsg(MessageStatus.Status.SUCCESS);
        messageStatusImpl.setUserAuthRule(Enums.UserAuthRule.NoPass);
        return messageStatusImpl;
    }


}
