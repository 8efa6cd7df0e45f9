/*
 * Holds one exchange rate row between two currencies: buy, mid and sell rates, a lot size and
 * trend values. Two static helpers convert amounts through BGN, using the mid rate and lot of
 * today's rates. They find those rates in the session's rate list by the first currency code.
 */
package com.alvador.fibank.data.query;

import com.alvador.fibank.ConfigBeans;

import java.util.Date;
import java.util.List;

public class RateItem
{
	private double buyRate;
	private String ccy1;
	private String ccy2;
	/**
	 * The number of currency units the rates apply to; conversions multiply or divide by it.
	 */
	private double lot;
	private double midRate;
	private Date modified;
	private Date rateDate;
	private double sellRate;
	private Date timeStamp;
	private double trendBuyRate;
	private double trendMidRate;
	private double trendSellRate;

	

	public double getBuyRate(){
		return buyRate;
	}

	public void setBuyRate(double buyRate){
		this.buyRate = buyRate;
	}

	public String getCcy1(){
		return ccy1;
	}

	public void setCcy1(String ccy1){
		this.ccy1 = ccy1;
	}

	public String getCcy2(){
		return ccy2;
	}

	public void setCcy2(String ccy2){
		this.ccy2 = ccy2;
	}

	public double getLot(){
		return lot;
	}

	public void setLot(double lot){
		this.lot = lot;
	}

	public double getMidRate(){
		return midRate;
	}

	public void setMidRate(double midRate){
		this.midRate = midRate;
	}

	public Date getModified(){
		return modified;
	}

	public void setModified(Date modified){
		this.modified = modified;
	}

	public Date getRateDate(){
		return rateDate;
	}

	public void setRateDate(Date rateDate){
		this.rateDate = rateDate;
	}

	public double getSellRate(){
		return sellRate;
	}

	public void setSellRate(double sellRate){
		this.sellRate = sellRate;
	}

	public Date getTimeStamp(){
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp){
		this.timeStamp = timeStamp;
	}

	public double getTrendBuyRate(){
		return trendBuyRate;
	}

	public void setTrendBuyRate(double trendBuyRate){
		this.trendBuyRate = trendBuyRate;
	}

	public double getTrendMidRate(){
		return trendMidRate;
	}

	public void setTrendMidRate(double trendMidRate){
		this.trendMidRate = trendMidRate;
	}

	public double getTrendSellRate(){
		return trendSellRate;
	}

	public void setTrendSellRate(double trendSellRate){
		this.trendSellRate = trendSellRate;
	}

	/**
	 * @param amount
	 * @param origCcy
	 * @param resultCcy
	 * @return amount in resultCcy, converted through BGN
     */
	public static final double getAmountConverted(double amount, String origCcy, String resultCcy){
		// Converts in two steps via BGN: from origCcy to BGN as amount × midRate ÷ lot, then from
		// BGN to resultCcy as ÷ midRate × lot. A side that is already BGN skips its step. With a
		// USD mid rate of 1.8 and an EUR mid rate of 2.0, both per lot 1, 100 USD becomes 180 BGN
		// and then 90 EUR. If either needed rate is missing, the result is 0.
		double resultAmt = amount;
		if(!"BGN".equals(origCcy)) {
			RateItem rateItem = getRateItem(origCcy);
			if (rateItem != null) {
				resultAmt = (resultAmt * rateItem.getMidRate()) / rateItem.getLot();
			} else {
				resultAmt = 0;
			}
		}
		if(!"BGN".equals(resultCcy)) {
			RateItem rateItem = getRateItem(resultCcy);
			if (rateItem != null) {
				resultAmt = (resultAmt / rateItem.getMidRate()) * rateItem.getLot();
			} else {
				resultAmt = 0;
			}
		}
		return resultAmt;
	}

	/**
	 * @param amount
	 * @param ccy
	 * @return amount in BGN
     */
	public static final double getAmountInLocalCcy(double amount, String ccy){
		return getAmountConverted(amount, ccy, "BGN");
	}

	/**
	 * Returns the first of today's rates whose ccy1 equals the code, or null when none matches.
	 * ccy2 is not checked.
	 */
	private static final RateItem getRateItem(String ccy){
		List<RateItem> currencyRates = ConfigBeans.getInstance().getSessionManager().getTodayRateList();
		for(RateItem rateItem: currencyRates){
			if(rateItem.getCcy1().equals(ccy))
				return rateItem;
		}
		return null;
	}
}
