/*
 * Keeps the signed-in user, the chosen customer and cached session data in memory. It ends
 * sessions by expiring the OAuth2 client and sending the user back to the login screen. Login
 * state is derived, not just stored: isLoggedIn needs both the flag and a customer resolved from
 * userInfo, so clearing userInfo also ends the session. The isClientAlreadyLoggedOut flag links
 * the logout methods: logoutUserWithRedirect can set it, and the next logoutUser then skips its
 * expiry and redirect and resets the flag.
 */
package com.alvador.fibank.session;

import android.content.Context;
import android.content.Intent;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.data.picklist.MwCardInfo;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.query.NewsItem;
import com.alvador.fibank.data.query.RateItem;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.userinfo.UserInfo;
import com.alvador.fibank.data.userinfo.UserInfoCust;
import com.alvador.fibank.ui.cashbranch.util.CashBranchDataProvider;
import com.alvador.fibank.ui.fingerprint.utils.ETokenGlobals;

import java.util.Date;
import java.util.List;

public class SessionManagerImpl implements SessionManager {

    /** Log type messsage*/
    private static final String LOG_TYPE = "MainActivity";

	private List<NewsItem> newsItemList;
	private UserInfo userInfo;
	/**
	 * Null makes getCurrentCust pick a default customer; otherwise it must equal one customer's IB
	 * customer id.
	 */
	private String currentCustomerId;
	private List<RateItem> todayRateList;
	private boolean isLoggedInPublic;
	private boolean isLoggedIn;
	private MwCardInfo[] mwReadyCards;
	private MwCardInfo[] mwPrevCards;

	private List<CardData> cardsList;
	private BalCustMain accountsList;


	private final Context context;
	private final Class<?> loginActivity;

	/**
	 * Public, and also set through setClientAlreadyLoggedOut; logoutUser always sets it back to
	 * false after reading it.
	 */
	public boolean isClientAlreadyLoggedOut = false;

	public SessionManagerImpl(final Class<?> loginActivity, Context context) {
		this.loginActivity = loginActivity;
		this.context = context;
	}

	@Override
    public void createPublicSession() {
		// clearData nulls the user and chosen customer but leaves these flags alone, so the result
		// is a public session with no user.
		this.isLoggedInPublic = true;
		this.isLoggedIn = false;
		clearData();
	}
	
	@Override
    public void createLoginSession(UserInfo userInfo) {
		this.userInfo = userInfo;
		// With no customer array the user is still stored but the flags are left as they were;
		// isLoggedIn still reports false because no customer can be resolved.
		if (userInfo.getCustomer() != null) {
		    isLoggedIn = true;
		    isLoggedInPublic = false;
		}
	}

	@Override
    public boolean checkLogin(){
		return this.isLoggedIn();
	}
	
	@Override
    public void logoutUser(){
		if (!isClientAlreadyLoggedOut) {
			isLoggedIn = false;

			ConfigBeans.getInstance().getOauth2Manager().expireClient(null);
			CashBranchDataProvider.Companion.clear();


			redirectToLogin();
		}

		// Runs on both paths, so a single suppressed logout is used up.
		isClientAlreadyLoggedOut = false;
	}

	@Override
	public void logoutUserWithRedirect() {
		try {
			// Compared as a Boolean object: null or false takes the else branch and marks the
			// client as already logged out instead of redirecting.
			if (ETokenGlobals.IS_TIMER_TIMED_OUT != null && ETokenGlobals.IS_TIMER_TIMED_OUT) {
				isLoggedIn = false;

				ConfigBeans.getInstance().getOauth2Manager().expireClient(null);
				CashBranchDataProvider.Companion.clear();

				redirectToLogin();

				isClientAlreadyLoggedOut = false;
			} else {
				isClientAlreadyLoggedOut = true;
			}
		} catch (Exception e) {
			// Any exception, for example from expireClient or startActivity, also marks the client
			// as already logged out.
			isClientAlreadyLoggedOut = true;
		}
	}

	@Override
	public void logoutUserWithoutRedirect() {
		isLoggedIn = false;

		ConfigBeans.getInstance().getOauth2Manager().expireClient(null);
		CashBranchDataProvider.Companion.clear();
	}
	
	@Override
    public void clearData(){
		userInfo = null;
		currentCustomerId = null;
		ConfigBeans.getInstance().getOauth2Manager().expireClient(null);
	}

	@Override
	public void clearDataAndLogout() {
		isLoggedIn = false;
		clearData();
	}

    @Override
    public MwCardInfo[] getMwReadyCards() {
        return mwReadyCards;
    }

    @Override
    public void setMwReadyCards(MwCardInfo[] mwReadyCards) {
        this.mwReadyCards = mwReadyCards;
    }

    @Override
    public MwCardInfo[] getMwPrevCards() {
        return mwPrevCards;
    }

    @Override
    public void setMwPrevCards(MwCardInfo[] mwPrevCards) {
        this.mwPrevCards = mwPrevCards;
    }

    @Override
    public boolean isLoggedIn(){
		// A true flag is not enough. With no resolvable customer, such as after clearData or when
		// currentCustomerId matches none, this reports false.
		return isLoggedIn && getCurrentCust()!=null;
    }

	@Override
	public UserInfo getUserInfo() {
		return userInfo;
	}

	private void redirectToLogin() {
		Intent i = new Intent(context, loginActivity);
		// NEW_TASK lets startActivity run from a non-Activity context. Together with CLEAR_TASK it
		// empties the current task, so Back cannot return to screens of the ended session.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);

		context.startActivity(i);
	}

	@Override
    public String getCurrentCustNo() {
		if(getCurrentCust()!=null) {
			return getCurrentCust().getIbCustomerId();
		}else if (getUserInfo()!=null) {
            // Without a resolved customer, this falls back to the user's IB user id.
            return getUserInfo().getIbUserId();
        } else {
			// logoutUser skips its redirect when the flag is set, so the flag is saved first and
			// the redirect is done here instead. Either way the user reaches the login screen once
			// and the caller gets an empty string.
			boolean alreadyLoggedOut = isClientAlreadyLoggedOut;
			logoutUser();
			if (alreadyLoggedOut) {
				redirectToLogin();
			}
			return "";
		}
	}
	
	/**
	 * Default return the first customer from the list, else null if none. The
	 * default selected customer is the one made default by the bank.
	 * @return current UserInfoCust
	 */
	@Override
    public UserInfoCust getCurrentCust() {
		UserInfoCust result = null;
		if (getUserInfo() != null) {
			if (getUserInfo().getCustomer() != null) {
				for (int i=0; i<getUserInfo().getCustomer().length; i++){
					// With no chosen id, a customer with currCustomer 1 wins at once; otherwise
					// the last main customer wins; otherwise the first element. Example: [A plain,
					// B main, C currCustomer 1] sets A, then B, then returns C, while [A plain, B
					// main] returns B.
					if (currentCustomerId == null){ // mainCustomer
						if(getUserInfo().getCustomer()[i].getCurrCustomer()==1) { // first or bank default customer
							result = getUserInfo().getCustomer()[i];
							break;
						} else if(getUserInfo().getCustomer()[i].isMainCustomer()) {
							result = getUserInfo().getCustomer()[i];
						} else if (result == null) {
							result = getUserInfo().getCustomer()[0];
						}
					}else if(getUserInfo().getCustomer()[i].getIbCustomerId().equals(currentCustomerId)){
						// Reached only when an id is chosen: an exact IB customer id match is
						// returned, and no match leaves the result null.
						result = getUserInfo().getCustomer()[i];
						break;
					}
				}
			}
		}
		return result;
	}


	@Override
    public UserInfoCust getMainCustomer() {
		if (getUserInfo() != null) {
			if (getUserInfo().getCustomer() != null) {
				// Returns the first customer flagged main, unlike getCurrentCust, which keeps the
				// last one; returns null when there is no user or no main customer.
				for (UserInfoCust usr : getUserInfo().getCustomer()) {
					if(usr.isMainCustomer()) {
						return usr;
					}
				}
			}
		}
		return null;
	}
	
	@Override
    public void setCurrentCust(String currentCustomerId){
		this.currentCustomerId = currentCustomerId;
	}

	@Override
	public Date getServerDate() {
		// Null when no customer resolves; otherwise that customer's system date.
		if (getCurrentCust() == null) {
			return null;
		}
		return getCurrentCust().getSystemDate();
	}

	@Override
	public List<RateItem> getTodayRateList() {
		return todayRateList;
	}

	@Override
	public void setTodayRateList(List<RateItem> todayRateList) {
		this.todayRateList = todayRateList;
	}


	@Override
    public boolean isLoggedInPublic() {
		return isLoggedInPublic;
	}

	@Override
	public boolean userNotMigratedToNewDesign() {
		// False when there is no user, so a logged-out state never reports an unmigrated user.
		return getUserInfo() != null && !getUserInfo().isMigratedNewDesign();
	}

	@Override
	public void setClientAlreadyLoggedOut(boolean isClientAlreadyLoggedOut) {
		this.isClientAlreadyLoggedOut = isClientAlreadyLoggedOut;
	}

	@Override
	public List<CardData> getCardsList() {
		return cardsList;
	}

	@Override
	public void setCardsList(List<CardData> cardsList) {
		this.cardsList = cardsList;
	}

	@Override
	public BalCustMain getAccountsList() {
		return accountsList;
	}

	@Override
	public void setAccountsList(BalCustMain accountsList) {
		this.accountsList = accountsList;
	}

	@Override
	public void updateLastUserActivity() {
	}

	@Override
	public List<NewsItem> getNews() {
		return newsItemList;
	}

	@Override
	public void setNews(List<NewsItem> newsItemList) {
		this.newsItemList = newsItemList;
	}
}
