/*
 * Mutable holder for one exchange-rate row between the currencies ccy1 and ccy2. It holds buy, mid
 * and sell rates, trend figures, a lot value and three timestamps. Nothing is computed here: the
 * rates, lot and trends are stored independently, and no relation between buy, mid and sell is
 * enforced.
 */
package com.alvador.fibank.data.server.query;

import java.util.Date;

public class TypRatesServ {

    /**
     * Every double field here defaults to 0.0 until set, so an unset rate cannot be distinguished
     * from a zero rate.
     */
    private double buyRate;
    private String ccy1;
    private String ccy2;
    private double lot;
    private double midRate;
    /**
     * Three separate dates are kept. The class stores them side by side and never compares or
     * orders them.
     */
    private Date modified;
    private Date rateDate;
    private double sellRate;
    private Date timeStamp;
    private double trendBuyRate;
    private double trendMidRate;
    private double trendSellRate;

    public double getBuyRate() {
        return buyRate;
    }

    public void setBuyRate(double buyRate) {
        this.buyRate = buyRate;
    }

    public String getCcy1() {
        return ccy1;
    }

    public void setCcy1(String ccy1) {
        this.ccy1 = ccy1;
    }

    public String getCcy2() {
        return ccy2;
    }

    public void setCcy2(String ccy2) {
        this.ccy2 = ccy2;
    }

    public double getLot() {
        return lot;
    }

    public void setLot(double lot) {
        this.lot = lot;
    }

    public double getMidRate() {
        return midRate;
    }

    public void setMidRate(double midRate) {
        this.midRate = midRate;
    }

    public Date getModified() {
        // Returns the live Date reference, so a caller that mutates it alters this row.
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public Date getRateDate() {
        return rateDate;
    }

    public void setRateDate(Date rateDate) {
        this.rateDate = rateDate;
    }

    public double getSellRate() {
        return sellRate;
    }

    public void setSellRate(double sellRate) {
        this.sellRate = sellRate;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getTrendBuyRate() {
        // Stored exactly as set. No getter derives it from the buy rate.
        return trendBuyRate;
    }

    public void setTrendBuyRate(double trendBuyRate) {
        this.trendBuyRate = trendBuyRate;
    }

    public double getTrendMidRate() {
        return trendMidRate;
    }

    public void setTrendMidRate(double trendMidRate) {
        this.trendMidRate = trendMidRate;
    }

    public double getTrendSellRate() {
        return trendSellRate;
    }

    public void setTrendSellRate(double trendSellRate) {
        this.trendSellRate = trendSellRate;
    }
}
