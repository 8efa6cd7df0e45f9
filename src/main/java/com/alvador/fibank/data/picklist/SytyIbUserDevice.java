/*
 * Record of one device a user logged in from: client version, device id, numeric user id, login
 * time, operating system, login name and an authorization code. The code is stored as the raw
 * string given to the setter or constructor and is turned into the AuthStatus enum only when read,
 * so the getter and the setter deal in different types.
 */
package com.alvador.fibank.data.picklist;

import java.util.Date;

public class SytyIbUserDevice {

    /**
     * Undefined stands both for a missing code and for an unrecognized one.
     */
    public enum AuthStatus {
        Undefined, Authorized, Disabled, Unathorized
    }

    private String authStatus;
    private String clientVersion;
    private String deviceId;
    /**
     * A double, so whole-number ids stay exact only up to 2^53.
     */
    private double ibUserId;
    private Date loginTime;
    private String operatingSystem;
    private String userLogin;


    public SytyIbUserDevice() {
    }

    public SytyIbUserDevice(String authStatus, String clientVersion, String deviceId, double ibUserId, Date loginTime, String operatingSystem, String userLogin) {
        this.authStatus = authStatus;
        this.clientVersion = clientVersion;
        this.deviceId = deviceId;
        this.ibUserId = ibUserId;
        this.loginTime = loginTime;
        this.operatingSystem = operatingSystem;
        this.userLogin = userLogin;
    }


    /**
     * Matches the codes case-sensitively: "A" gives Authorized, "D" gives Disabled and "U" gives
     * Unathorized. null, "a" or any other text gives Undefined.
     */
    public AuthStatus getAuthStatus() {
        if(authStatus==null){
            return AuthStatus.Undefined;
        }
        else if (authStatus.equals("A")){
            return AuthStatus.Authorized;
        }
        else if (authStatus.equals("D")){
            return AuthStatus.Disabled;
        }
        else if (authStatus.equals("U")){
            return AuthStatus.Unathorized;
        }
        else {
            return AuthStatus.Undefined;
        }

    }

    /**
     * Stores the code unchanged; nothing is checked until getAuthStatus maps it.
     */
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
