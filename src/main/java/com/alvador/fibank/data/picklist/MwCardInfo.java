/*
 * Card entry holding ibanAcNo, insId, a key count, a secret and mobileCardActive, which also acts
 * as the Gson deserializer for arrays of such entries. When it is registered for MwCardInfo[],
 * Gson hands the raw JSON to deserialize. deserialize parses the JSON as an array of
 * TypMwCardInfoServ and converts it through DigitalCardsFactoryTP.CardsFactory. The instance used
 * as the deserializer contributes none of its own fields to the result.
 */
package com.alvador.fibank.data.picklist;

import com.alvador.fibank.data.server.picklist.TypMwCardInfoServ;
import com.alvador.fibank.digitalcards.DigitalCardsFactoryTP;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class MwCardInfo implements JsonDeserializer<MwCardInfo[]> {

    private String ibanAcNo;
    private String insId;
    /**
     * Primitive, so an entry built by the no-argument constructor reports 0 keys.
     */
    private int keysNumber;
    private String secret;
    private String mobileCardActive;

    public MwCardInfo() {
    }

    /**
     * Leaves mobileCardActive null; in this class only its setter assigns it.
     */
    public MwCardInfo(String ibanAcNo, String insId, int keysNumber, String secret) {
        this.ibanAcNo = ibanAcNo;
        this.insId = insId;
        this.keysNumber = keysNumber;
        this.secret = secret;
    }

    public String getIbanAcNo() {
        return ibanAcNo;
    }

    public void setIbanAcNo(String ibanAcNo) {
        this.ibanAcNo = ibanAcNo;
    }

    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public int getKeysNumber() {
        return keysNumber;
    }

    public void setKeysNumber(int keysNumber) {
        this.keysNumber = keysNumber;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getMobileCardActive() {
        return mobileCardActive;
    }

    public void setMobileCardActive(String mobileCardActive) {
        this.mobileCardActive = mobileCardActive;
    }

    @Override
    public String toString() {
        return "MwCardInfo{" +
                "ibanAcNo='" + ibanAcNo + '\'' +
                ", insId='" + insId + '\'' +
                ", keysNumber=" + keysNumber +
                ", secret='" + secret + '\'' +
                ", mobileCardActive='" + mobileCardActive + '\'' +
                '}';
    }

    @Override
    public MwCardInfo[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A fresh Gson parses the element, so type adapters registered on the calling Gson are not
        // applied to the server records. Whatever CardsFactory.create returns is the result.
        return DigitalCardsFactoryTP.CardsFactory.create(new Gson().fromJson(json, TypMwCardInfoServ[].class));
    }
}
