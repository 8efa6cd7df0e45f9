/*
 * Declares the app's session contract: starting a public or signed-in session, logging out in
 * several ways, choosing the active customer, and holding per-session data such as cards,
 * accounts, rates and news.
 */
package com.alvador.fibank.session;

import com.alvador.fibank.data.picklist.MwCardInfo;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.query.NewsItem;
import com.alvador.fibank.data.query.RateItem;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.userinfo.UserInfo;
import com.alvador.fibank.data.userinfo.UserInfoCust;

import java.util.Date;
import java.util.List;

public interface SessionManager {

	public abstract void createPublicSession();
	public abstract void createLoginSession(UserInfo userInfo);
	/**
	 * In SessionManagerImpl this gives the same answer as isLoggedIn.
	 */
	public abstract boolean checkLogin();
	/**
	 * Clear session details
	 * */
	public abstract void logoutUser();

	/**
	 * In SessionManagerImpl these variants differ in whether they redirect to login and whether
	 * they cause a later logoutUser call to be skipped.
	 */
	public abstract void logoutUserWithRedirect();

	public abstract void logoutUserWithoutRedirect();

	/**
	 * Clear session details
	 * */
	public abstract void clearData();
	public abstract void clearDataAndLogout();

    void updateLastUserActivity();

	MwCardInfo[] getMwReadyCards();

	void setMwReadyCards(MwCardInfo[] mwReadyCards);

	MwCardInfo[] getMwPrevCards();

	void setMwPrevCards(MwCardInfo[] mwPrevCards);

	public abstract boolean isLoggedIn();

	public abstract UserInfo getUserInfo();

	public abstract String getCurrentCustNo();
	public abstract UserInfoCust getCurrentCust();
    public UserInfoCust getMainCustomer();
	
	/**
	 * Takes a customer id, which SessionManagerImpl matches against each customer's IB customer
	 * id; null falls back to a default customer.
	 */
	public abstract void setCurrentCust(String currentCustomerId);

	Date getServerDate();

	List<RateItem> getTodayRateList();
	void setTodayRateList(List<RateItem> todayRateList);

	boolean isLoggedInPublic();

	boolean userNotMigratedToNewDesign();

	void setClientAlreadyLoggedOut(boolean isClientAlreadyLoggedOut);

	List<CardData> getCardsList();
	void setCardsList(List<CardData> cardsList);

	BalCustMain getAccountsList();
	void setAccountsList(BalCustMain accountsList);

	List<NewsItem> getNews();
	void setNews(List<NewsItem> newsItemList);
}
