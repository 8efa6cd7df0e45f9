/*
 * Bean for one device entry: authStatus, clientVersion, deviceId, loginTime, operatingSystem and
 * userLogin, plus a numeric ibUserId held as a double. PicklistFactory reads it through the
 * getters to build a SytyIbUserDevice, passing the seven values in that field order.
 */
package com.alvador.fibank.data.server.picklist;

import java.util.Date;

public class SytyIbUserDeviceServ {

    private String authStatus;
    private String clientVersion;
    private String deviceId;
    private double ibUserId;
    private Date loginTime;
    private String operatingSystem;
    private String userLogin;

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public double getIbUserId() {
        return ibUserId;
    }

    public void setIbUserId(double ibUserId) {
        this.ibUserId = ibUserId;
    }

    public Date getLoginTime() {
        return loginTime;
    }

    /**
     * The Date is stored by reference, so later changes to the caller's Date object show through
     * getLoginTime.
     */
    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }



}
