/*
 * Holds bank and account details for an IBAN: an account type code, the bank name, address and
 * BIC, a validity flag, EU and linked-account values and the account currency. It also derives a
 * payment channel from the type code. getAccTypeEnum maps the raw code to AccType, and
 * getPaymentChannel maps that on to an Enums.PayChannel, which it hands to Enums.getPayChannelType
 * for the returned string. As a Gson deserializer, it parses the JSON into SytyIbanInfoServ and
 * lets PicklistFactory build the instance.
 */
package com.alvador.fibank.data.picklist;

import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.server.picklist.PicklistFactory;
import com.alvador.fibank.data.server.picklist.SytyIbanInfoServ;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SytyIbanInfo implements JsonDeserializer<SytyIbanInfo> {

    public enum AccType {
        Undefined, Own, Internal, Local, Swift
    }

    private String accType;
    private String bankAddress;
    private String bankName;
    private String bicCode;
    /**
     * Primitive, so it is false when never set.
     */
    private boolean validIban;
    private String isCountryInEu;
    private String viaLinkedAcc;
    private String linkedAcc;
    /**
     * Appears in neither constructor and has no setter in this class, only a getter.
     */
    private String accountCcy;

    public SytyIbanInfo() {
    }

    /**
     * Takes eight of the nine fields; accountCcy stays null.
     */
    public SytyIbanInfo(String accType, String bankAddress, String bankName, String bicCode, boolean validIban, String isCountryInEu, String viaLinkedAcc, String linkedAcc) {
        this.accType = accType;
        this.bankAddress = bankAddress;
        this.bankName = bankName;
        this.bicCode = bicCode;
        this.validIban = validIban;
        this.isCountryInEu = isCountryInEu;
        this.viaLinkedAcc = viaLinkedAcc;
        this.linkedAcc = linkedAcc;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBicCode() {
        return bicCode;
    }

    public void setBicCode(String bicCode) {
        this.bicCode = bicCode;
    }

    public boolean getValidIban() {
        return validIban;
    }

    public void setValidIban(boolean validIban) {
        this.validIban = validIban;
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

    public String getBankAddress1() {
        final int length;

        if (getBankAddress() == null) {
            return getBankAddress();
        } else {
            length = getBankAddress().length();
        }

        return null;
    }

    /**
     * Compares case-insensitively, so "int" and "INT" both give Internal. Only null gives
     * Undefined; any text other than the four known codes, such as "XYZ", falls through to Swift.
     */
    public AccType getAccTypeEnum() {

        if (accType == null) {
            return AccType.Undefined;
        } else if (accType.equalsIgnoreCase("OWN")) {
            return AccType.Own;
        } else if (accType.equalsIgnoreCase("INT")) {
            return AccType.Internal;
        } else if (accType.equalsIgnoreCase("LOCAL")) {
            return AccType.Local;
        } else if (accType.equalsIgnoreCase("SWIFT")) {
            return AccType.Swift;
        } else {
            return AccType.Swift;
        }
    }

    /**
     * Own and Internal share the Internal channel. Undefined is returned by getAccTypeEnum only
     * for a null type code; it matches no case here and leaves payChannel at Undefined before the
     * conversion.
     */
    public String getPaymentChannel(){
        Enums.PayChannel payChannel=Enums.PayChannel.Undefined;

        switch (getAccTypeEnum()){
            case Own:
            case Internal:
                payChannel=Enums.PayChannel.Internal;
                break;
            case Local:
                payChannel= Enums.PayChannel.LocalClearing;
                break;
            case Swift:
                payChannel= Enums.PayChannel.Swift;
                break;

        }
        return Enums.getPayChannelType(payChannel);
    }


    public String getAccountCcy() {
        return accountCcy;
    }

    @Override
    public SytyIbanInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A fresh Gson parses the element, so type adapters registered on the calling Gson are not
        // applied to SytyIbanInfoServ. PicklistFactory.create turns the server object into the
        // result.
        return PicklistFactory.create(new Gson().fromJson(json, SytyIbanInfoServ.class));
    }
}
