/*
 * Mutable holder for one user's settings record, mixing int-coded options with String values. No
 * field is checked or converted: each setter stores its argument, and each getter returns it
 * unchanged.
 */
package com.alvador.fibank.data.server.query;

public class TypUserSettingServ {

    private String actionId;
    /**
     * The int settings default to 0 until set, so a value of 0 may mean either an explicit choice
     * or a field that was never assigned.
     */
    private int activePassiveBanking;
    private String deviceId;
    private String language;
    /**
     * This is an int, while mwPasswordAuthorization below is a String. Code that copies one into
     * the other must convert between the two types.
     */
    private int passwordAuthorization;
    private int saveUsernameLogon;
    /**
     * A plain int with no range check. Negative or zero values are stored as given.
     */
    private int sessionTimeOut;
    private int showAvlBal;
    private String mwDefaultCard;
    /**
     * String-typed, unlike the int-coded settings. It defaults to null rather than 0 when unset.
     */
    private String mwPasswordAuthorization;
    private String dfltLoginType;
    /**
     * An int like the other option codes. It defaults to 0 when never set.
     */
    private int auth3dCard;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public int getActivePassiveBanking() {
        return activePassiveBanking;
    }

    public void setActivePassiveBanking(int activePassiveBanking) {
        this.activePassiveBanking = activePassiveBanking;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getPasswordAuthorization() {
        return passwordAuthorization;
    }

    public void setPasswordAuthorization(int passwordAuthorization) {
        this.passwordAuthorization = passwordAuthorization;
    }

    public int getSaveUsernameLogon() {
        return saveUsernameLogon;
    }

    public void setSaveUsernameLogon(int saveUsernameLogon) {
        this.saveUsernameLogon = saveUsernameLogon;
    }

    public int getSessionTimeOut() {
        return sessionTimeOut;
    }

    public void setSessionTimeOut(int sessionTimeOut) {
        this.sessionTimeOut = sessionTimeOut;
    }

    public int getShowAvlBal() {
        return showAvlBal;
    }

    public void setShowAvlBal(int showAvlBal) {
        this.showAvlBal = showAvlBal;
    }

    public String getMwDefaultCard() {
        return mwDefaultCard;
    }

    public void setMwDefaultCard(String mwDefaultCard) {
        this.mwDefaultCard = mwDefaultCard;
    }

    public String getMwPasswordAuthorization() {
        return mwPasswordAuthorization;
    }

    public void setMwPasswordAuthorization(String mwPasswordAuthorization) {
        this.mwPasswordAuthorization = mwPasswordAuthorization;
    }

    public String getDfltLoginType() {
        return dfltLoginType;
    }

    public void setDfltLoginType(String dfltLoginType) {
        this.dfltLoginType = dfltLoginType;
    }

    public int getAuth3dCard() {
        return auth3dCard;
    }

    public void setAuth3dCard(int auth3dCard) {
        this.auth3dCard = auth3dCard;
    }
}
