/*
 * Runs sign-in as a chain of asynchronous requests, each started from the previous step's success
 * callback: OAuth2 token, user info, rates, then either MW ready cards directly or account
 * balances followed by those cards, then Google Pay status for every customer. Each result is
 * written into the shared session manager or the digital cards wallet held by ConfigBeans, so
 * later steps and other screens read it from there. The outcome goes to the login listener of
 * RequestManager's shared instance. A failure in the token, user info, rates, accounts or MW cards
 * step is passed to that listener's onRequestFailure, and no further step is started.
 */
package com.alvador.fibank.rest.request.ebank

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.data.picklist.MwCardInfo
import com.alvador.fibank.data.query.RateItem
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.query.TypRatesServ
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.data.userinfo.UserInfo
import com.alvador.fibank.data.userinfo.UserInfoCust
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.oauth2.OAuth2Manager
import com.alvador.fibank.oauth2.Oauth2AuthorizationData
import com.alvador.fibank.rest.RequestManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.FibankSpiceRequest
import com.alvador.fibank.rest.request.RequestListener
import com.alvador.fibank.rest.request.app.RateRequest
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.P2PManager

import java.util.Arrays

/**
 * The primary constructor takes every form of credential. The password constructor leaves
 * securityCode and refreshToken null, and the refresh-token constructor leaves username and
 * password null and fixes loginType to Login. When isTokenOnlyNeeded is true, the chain stops
 * after user info is loaded.
 */
class LoginRequest
constructor(
    private val username: String?,
    private val password: String?,
    private val systemId: String?,
    private val loginType: LoginType,
    private val securityCode: String?,
    private val fragmentActivity: FragmentActivity?,
    private val refreshToken: String? = null,
    private val isTokenOnlyNeeded: Boolean? = false
) : FibankSpiceRequest<MessageStatus>(MessageStatus::class.java, null), OAuth2Manager.OnTokenReceivedListener, P2PManager.P2PManagerListener {

    // Constructor for login process
    constructor(
        username: String?,
        password: String?,
        systemId: String?,
        fragmentActivity: FragmentActivity?,
        loginType: LoginType = LoginType.Login,
        isTokenOnlyNeeded: Boolean = false
    ) : this(username, password, systemId, loginType, null, fragmentActivity, null, isTokenOnlyNeeded)

    // Constructor for authenticated refreshToken process
    constructor(
        refreshToken: String?,
        systemId: String?,
        fragmentActivity: FragmentActivity?,
        isTokenOnlyNeeded: Boolean = false
    ) : this(null, null, systemId, LoginType.Login, null, fragmentActivity, refreshToken, isTokenOnlyNeeded)

    // Picks the screen name sent with the OAuth2 data (see mScreenName). PinReset also clears
    // migrated token data once a token arrives.
    enum class LoginType {
        Login,
        DeviceAuth,
        PinReset
    }
    // Sets the inherited client type when the object is built, so it is already in place before
    // loadDataFromNetwork runs.
    init {
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.User
    }

    companion object {
        private val LOG_TAG = "LoginRequest"

        const val DEMO_USERNAME = "pib123"
        const val DEMO_PASSWORD = "<DEMO_PASSWORD>"
    }

    // Reports no result itself; the outcome arrives later through onTokenRequestSuccess or
    // onTokenRequestFailure.
    override fun loadDataFromNetwork() {
        startLoginProcess()
    }

    private fun startLoginProcess() {
        val oauth2Manager = ConfigBeans.getInstance().oauth2Manager
        val data = Oauth2AuthorizationData(username, password, refreshToken,
                systemId, mScreenName, securityCode)
        // The listener is registered before signInUser, so the token callbacks reach this
        // instance.
        oauth2Manager.setSignInListener(this)
        oauth2Manager.signInUser(data)
    }

    private fun fetchMwCards() {
        val mwReadyCardsRequest = MwReadyCardsRequest()
        val requestListener = MwReadyCardsListener(fragmentActivity)
        RestManager.execute(mwReadyCardsRequest, requestListener)
    }

    private fun fetchGPayStatusForCustomers() {
        // customers is read here but dereferenced with !! below, so a session with no customer
        // list throws before any Google Pay request is made.
        val customers = ConfigBeans.getInstance().sessionManager.userInfo.customer
        clearImageLoaderCache()
        val custBalRequestListener = CustBalRequestListener(fragmentActivity)
        val mainCust = ConfigBeans.getInstance().sessionManager.mainCustomer
        // Only a main customer of type "I" with an activity waits for the P2P profile, and success
        // is then reported from onGetP2PProfileInfo. In every other case success is reported here,
        // before any Google Pay request below has finished.
        if (mainCust.customerType == "I") {
            if (fragmentActivity != null) {
                P2PManager.getInstance(this).getUserP2PProfile(fragmentActivity)
            } else {
                RequestManager.getSharedInstance().loginListener.onRequestSuccess(getResult(MessageStatus.Status.SUCCESS, null))
            }
        } else {
            RequestManager.getSharedInstance().loginListener.onRequestSuccess(getResult(MessageStatus.Status.SUCCESS, null))
        }
        // Each customer gets its own request. Only the last index is flagged, for example i = 2
        // with 3 customers; the flag follows list position, not which reply arrives last.
        for (i in customers!!.indices) {
            val currentCustomer = customers[i]
            val googlePayStatusRequest = GetGooglePayStatusRequest(currentCustomer.ibCustomerId)
            val isLastCustomer = i == customers.size - 1
            val requestListener = GooglePayStatusRequestListener(fragmentActivity, currentCustomer, isLastCustomer)
            RestManager.execute(googlePayStatusRequest, requestListener)
        }
    }

    private fun fetchRates() {
        // The server time is requested only when the session has none yet. onRateLoaded repeats
        // this check after the rates arrive.
        if (ConfigBeans.getInstance().sessionManager.serverDate == null) {
            FibUtilities.getCurrTimeServer()
        }
        val rateRequest = RateRequest()
        val rateListener = RateListener(fragmentActivity)
        RestManager.execute(rateRequest, rateListener)
    }

    private fun fetchUserInfo() {
        val userInfoRequest = UserInfoRequest()
        val userInfoListener = UserInfoListener(fragmentActivity)
        RestManager.execute(userInfoRequest, userInfoListener)
    }

    // Builds the status object handed to the login listener; each call in this class passes
    // SUCCESS with a null message.
    private fun getResult(status: MessageStatus.Status, message: String?): MessageStatusImpl {
        val impl = MessageStatusImpl()
        impl.message = message
        impl.setStatusMsg(status)
        return impl
    }

    // Worked out from loginType on each read: DeviceAuth gives LOGIN_SEC_CODE, PinReset gives
    // LOGIN_PIN_RESET, and Login gives LOGIN. The setter writes the inherited screenName.
    private var mScreenName: String
        get() {
            return when (loginType) {
                LoginType.DeviceAuth -> "LOGIN_SEC_CODE"
                LoginType.PinReset -> "LOGIN_PIN_RESET"
                else -> "LOGIN"
            }
        }
        set(screenName) {
            this.screenName = screenName
        }

    // A token was obtained, so the chain continues with the user info request.
    override fun onTokenRequestSuccess() {
        if (loginType == LoginType.PinReset) {
            // PIN reset clears previously migrated token data
            TokenPreferences.clearMigratedData()
        }
        fetchUserInfo()
    }

    // Token failure ends the chain before any data is loaded.
    override fun onTokenRequestFailure(spiceException: SpiceException) {
        val loginListener = RequestManager.getSharedInstance().loginListener
        fireLoginFailListener(spiceException, loginListener)
    }

    private inner class UserInfoListener(activity: FragmentActivity?) : BaseRequestListener<UserInfo>(activity, null) {
        override fun onRequestSuccess(userInfo: UserInfo) {
            super.onRequestSuccess(userInfo, false)

            onUserInfoLoaded(userInfo)
            // isTokenOnlyNeeded is nullable, so comparing with true treats null like false and
            // goes on to rates.
            if (isTokenOnlyNeeded == true) {
                RequestManager.getSharedInstance().loginListener.onRequestSuccess(getResult(MessageStatus.Status.SUCCESS, null))
            } else {
                fetchRates()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            fireLoginFailListener(spiceException, RequestManager.getSharedInstance().loginListener)
        }

        private fun onUserInfoLoaded(userInfo: UserInfo) {
            // The login session is created before rates are requested, so the later steps read
            // customers and the main customer from it.
            ConfigBeans.getInstance().sessionManager.createLoginSession(userInfo)
        }
    }

    // Both branches report success. When the profile loaded and the user is locally registered,
    // the bulk contacts lookup is started and this listener is unsubscribed first.
    override fun onGetP2PProfileInfo(isSuccess: Boolean) {
        super.onGetP2PProfileInfo(isSuccess)
        if (isSuccess && P2PManager.getInstance().isUserLocalRegistered()) {
            P2PManager.getInstance().getContactsAndLookUpBulk(fragmentActivity, null)
            P2PManager.unsubscribeListener()
            RequestManager.getSharedInstance().loginListener.onRequestSuccess(getResult(MessageStatus.Status.SUCCESS, null))
        } else {
            RequestManager.getSharedInstance().loginListener.onRequestSuccess(getResult(MessageStatus.Status.SUCCESS, null))
        }
    }

    private inner class RateListener(activity: FragmentActivity?) : BaseRequestListener<Array<TypRatesServ?>>(activity, null) {
        override fun onRequestSuccess(typRatesServs: Array<TypRatesServ?>) {
            super.onRequestSuccess(typRatesServs, false)
            onRateLoaded(typRatesServs)

            // Users not migrated to the new design skip the balance request and go straight to MW
            // cards. Others load balances first, and AccRequestListener then calls fetchMwCards,
            // so both paths meet there.
            if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                fetchMwCards()
            } else {
                fetchAccountsInfo()
            }
        }

        private fun onRateLoaded(typRatesServs: Array<TypRatesServ?>) {
            if (ConfigBeans.getInstance().sessionManager.serverDate == null) {
                FibUtilities.getCurrTimeServer()
            }
            val query = QueryFactory.create(typRatesServs)
            // A null result from QueryFactory becomes an empty list, so the session is given an
            // empty list rather than null.
            val rateItemList: List<RateItem> = if (query != null) Arrays.asList(*query) else ArrayList()
            ConfigBeans.getInstance().sessionManager.todayRateList = rateItemList
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            fireLoginFailListener(spiceException, RequestManager.getSharedInstance().loginListener)
        }
    }

    private inner class MwReadyCardsListener(activity: FragmentActivity?) : BaseRequestListener<Array<MwCardInfo>>(activity, null) {
        override fun onRequestSuccess(mwCardInfos: Array<MwCardInfo>) {
            super.onRequestSuccess(mwCardInfos, false)

            onMwReadyCardsLoaded(mwCardInfos)
            // The Google Pay and P2P step starts only after the wallet cards are stored.
            fetchGPayStatusForCustomers()
        }

        private fun onMwReadyCardsLoaded(mwCardInfos: Array<MwCardInfo>) {
            // The wallet's own factory converts the raw card infos, and the resulting array is
            // wrapped as a list for setCards.
            ConfigBeans.getInstance().digitalCardsWallet.setCards(
                    Arrays.asList(*ConfigBeans.getInstance().digitalCardsWallet.digitalCardsFactory.create(mwCardInfos)))
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            fireLoginFailListener(spiceException, RequestManager.getSharedInstance().loginListener)
        }
    }

    // Requests customer balances with the Transaction statement type. The listener stores them as
    // accountsList and then continues with fetchMwCards.
    private fun fetchAccountsInfo() {
        val accRequestListener = AccRequestListener(fragmentActivity)
        val queryParams = CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)
        RestManager.execute(CustBalRequest(queryParams), accRequestListener)
    }

    private inner class AccRequestListener(activity: FragmentActivity?) : BaseRequestListener<BalCustMain>(activity, null) {
        override fun onRequestSuccess(balCustMain: BalCustMain) {
            super.onRequestSuccess(balCustMain, false)
            val sessionManager = ConfigBeans.getInstance().sessionManager
            sessionManager.accountsList = balCustMain
            fetchMwCards()
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            fireLoginFailListener(spiceException, RequestManager.getSharedInstance().loginListener)
        }
    }

    // Loads the customer's card info. On success the listener starts fetchMwCards and stores the
    // converted cards as cardsList.
    private fun fetchCardsInfo() {
        val cardRequestListener = CardInfoListener(fragmentActivity)
        val cardInfoForCustRequest = CardInfoForCustRequest()
        RestManager.execute(cardInfoForCustRequest, cardRequestListener)
    }

    private inner class CardInfoListener(context: Context?) : BaseRequestListener<Array<SypksCustQueryCardsServ>>(context, null) {
        override fun onRequestSuccess(sypksCustQueryCardsServs: Array<SypksCustQueryCardsServ>) {
            super.onRequestSuccess(sypksCustQueryCardsServs, false)
            // fetchMwCards only starts another request, so cardsList is still assigned within this
            // same callback.
            fetchMwCards()
            val sessionManager = ConfigBeans.getInstance().sessionManager
            val queryList = QueryFactory.create(sypksCustQueryCardsServs)
            sessionManager.cardsList = queryList.toList()
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            val loginListener = RequestManager.getSharedInstance().loginListener
            fireLoginFailListener(spiceException, loginListener)
        }
    }

    // Shared path by which a failing step hands its exception to the given listener.
    private fun fireLoginFailListener(exception: SpiceException, listener: RequestListener<*>) {
        listener.onRequestFailure(exception)
    }

    private fun fireLoginSuccessListener(listener: RequestListener<Any>) {
    }

    private fun clearImageLoaderCache() {
    }

    // Keeps the customer whose Google Pay flags it updates, and whether it was created for the
    // final list index.
    private inner class GooglePayStatusRequestListener(
            activity: FragmentActivity?,
            private val userInfoCust: UserInfoCust,
            private val isLastCustomer: Boolean
    ) : BaseRequestListener<GooglePayStatusResponseModel>(activity, null) {

        override fun onRequestSuccess(googlePayStatus: GooglePayStatusResponseModel) {
            super.onRequestSuccess(googlePayStatus, false)
            onGooglePayStatusLoaded(googlePayStatus)
            if (isLastCustomer) {
                // The loader is dismissed only by the reply to the last customer's request.
                dismissLoader()
                val loginListener = RequestManager.getSharedInstance().loginListener
                // This code is reached on the last customer request, so we call fireLoginSuccessListener
                fireLoginSuccessListener(loginListener as RequestListener<Any>)
            }
        }

        /**
         * A failure for any customer except the last is ignored. That customer's flags stay
         * unchanged and the base failure handling does not run.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            if (isLastCustomer) {
                super.onRequestFailure(spiceException)

                clearImageLoaderCache()
                // This code is reached on the last customer request, so we call fireLoginSuccessListener
                val loginListener = RequestManager.getSharedInstance().loginListener
                fireLoginSuccessListener(loginListener as RequestListener<Any>)
            }
        }

        private fun onGooglePayStatusLoaded(googlePayStatus: GooglePayStatusResponseModel) {
            // Each flag is true only when the server value equals exactly "Y"; a null or any other
            // value gives false.
            userInfoCust.isGooglePayAvailable = googlePayStatus.gpayEnabled == GOOGLE_PAY_ENABLED
            userInfoCust.isGooglePayVisaAvailable = googlePayStatus.gpayVisaEnabled == GOOGLE_PAY_ENABLED
        }

        private val GOOGLE_PAY_ENABLED = "Y"
    }

    // On a balances reply, requests the P2P profile when an activity exists and otherwise reports
    // success. It then stores the balances on the current customer.
    private inner class CustBalRequestListener(activity: FragmentActivity?) : BaseRequestListener<BalCustMain>(activity, null) {
        override fun onRequestSuccess(balCustMain: BalCustMain) {
            super.onRequestSuccess(balCustMain, false)

            if (fragmentActivity != null) {
                P2PManager.getInstance(this@LoginRequest).getUserP2PProfile(fragmentActivity)
            } else {
                RequestManager.getSharedInstance().loginListener.onRequestSuccess(getResult(MessageStatus.Status.SUCCESS, null))
            }
            // When no current customer is set, the balances are not stored anywhere.
            if (ConfigBeans.getInstance().sessionManager.currentCust != null) {
                ConfigBeans.getInstance().sessionManager.currentCust.customerBalances = balCustMain
            }
        }
    }
}
