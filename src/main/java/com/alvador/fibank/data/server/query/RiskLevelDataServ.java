/*
 * Groups three risk arrays, regions, channels and levels, stored and returned by reference, so
 * callers share the same arrays; each stays null until its setter runs.
 */
package com.alvador.fibank.data.server.query;

public class RiskLevelDataServ {

    private RiskRegionServ[] riskRegions;
    private RiskChannelServ[] riskChannels;
    private RiskLevelServ[] riskLevels;

    public RiskRegionServ[] getRiskRegions() {
        return riskRegions;
    }

    public void setRiskRegions(RiskRegionServ[] riskRegions) {
        this.riskRegions = riskRegions;
    }

    public RiskChannelServ[] getRiskChannels() {
        return riskChannels;
    }

    public void setRiskChannels(RiskChannelServ[] riskChannels) {
        this.riskChannels = riskChannels;
    }

    public RiskLevelServ[] getRiskLevels() {
        return riskLevels;
    }

    public void setRiskLevels(RiskLevelServ[] riskLevels) {
        this.riskLevels = riskLevels;
    }
}
