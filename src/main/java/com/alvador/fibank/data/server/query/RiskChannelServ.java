/*
 * Adds a channelVal and channelDesc string pair to BaseCardRiskLevelItemServ, with plain getters
 * and setters and no checks.
 */
package com.alvador.fibank.data.server.query;

public class RiskChannelServ extends BaseCardRiskLevelItemServ {

    private String channelVal;
    private String channelDesc;

    public String getChannelDesc() {
        return channelDesc;
    }

    public void setChannelDesc(String channelDesc) {
        this.channelDesc = channelDesc;
    }

    public String getChannelVal() {
        return channelVal;
    }

    public void setChannelVal(String channelVal) {
        this.channelVal = channelVal;
    }
}
