/*
 * Mutable bean of five values, insId, keysNumber, secret, ibanAcNo and mobileCardActive, each read
 * and written through a plain getter and setter with no checks.
 */
package com.alvador.fibank.data.server.picklist;

public class TypMwCardInfoServ {

    private String insId;
    /**
     * keysNumber is a primitive int, so it reads 0 until set, while the String fields read null.
     */
    private int keysNumber;
    private String secret;
    private String ibanAcNo;
    /**
     * mobileCardActive is a String, not a boolean, so whatever text the caller sets passes through
     * unchanged.
     */
    private String mobileCardActive;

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

}
