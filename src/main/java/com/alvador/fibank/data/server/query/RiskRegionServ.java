/*
 * Adds a regionVal and regionDesc string pair to BaseCardRiskLevelItemServ, with plain getters and
 * setters and no checks.
 */
package com.alvador.fibank.data.server.query;

public class RiskRegionServ extends BaseCardRiskLevelItemServ {

    private String regionVal;
    private String regionDesc;

    public String getRegionDesc() {
        return regionDesc;
    }

    public void setRegionDesc(String regionDesc) {
        this.regionDesc = regionDesc;
    }

    public String getRegionVal() {
        return regionVal;
    }

    public void setRegionVal(String regionVal) {
        this.regionVal = regionVal;
    }
}
