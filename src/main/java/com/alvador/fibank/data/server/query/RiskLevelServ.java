/*
 * Extends BaseCardRiskLevelItemServ with an int riskLevel, ATM and POS description texts, a
 * cardType, and four int values split by ATM or POS and by day or week, all through plain getters
 * and setters.
 */
package com.alvador.fibank.data.server.query;

public class RiskLevelServ extends BaseCardRiskLevelItemServ {
    
    private int riskLevel;
    private String atmDesc;
    private String posDesc;

    private String cardType;

    /**
     * These four are primitive ints, like riskLevel, so an unset value reads 0, not null; nothing
     * here checks ranges or ties a day value to its week value.
     */
    private int atmDay;
    private int atmWeek;
    private int posDay;
    private int posWeek;


    public int getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getAtmDesc() {
        return atmDesc;
    }

    public void setAtmDesc(String atmDesc) {
        this.atmDesc = atmDesc;
    }

    public String getPosDesc() {
        return posDesc;
    }

    public void setPosDesc(String posDesc) {
        this.posDesc = posDesc;
    }

    public int getAtmDay() {
        return atmDay;
    }

    public void setAtmDay(int atmDay) {
        this.atmDay = atmDay;
    }

    public int getAtmWeek() {
        return atmWeek;
    }

    public void setAtmWeek(int atmWeek) {
        this.atmWeek = atmWeek;
    }

    public int getPosDay() {
        return posDay;
    }

    public void setPosDay(int posDay) {
        this.posDay = posDay;
    }

    public int getPosWeek() {
        return posWeek;
    }

    public void setPosWeek(int posWeek) {
        this.posWeek = posWeek;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
