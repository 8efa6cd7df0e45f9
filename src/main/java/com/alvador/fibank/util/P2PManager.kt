/*
 * Keeps one shared store of the signed-in user's instant-payment (P2P) status, the phone contacts
 * with their looked-up statuses and the recent beneficiaries, and drives the requests that fill
 * it. The usual chain is a status request, then reading device contacts into mobile-only entries,
 * then a bulk lookup that attaches a status to each contact. Results reach the screen through a
 * single settable P2PManagerListener. recentUserP2PStatus is read by most checks and requests, so
 * it must be loaded first. The stored fragmentActivity is set only by fetchGPayStatusForCustomers
 * and is later read by onGetP2PProfileInfo.
 */
package com.alvador.fibank.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.collection.LongSparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.p2p.P2PContactModel
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RequestManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CustBalAdditionalHeadersRequest
import com.alvador.fibank.rest.request.ebank.p2p.GetP2PRecentBeneficiaries
import com.alvador.fibank.rest.request.ebank.p2p.GetP2PUserStatusRequest
import com.alvador.fibank.rest.request.ebank.p2p.P2PLookUpBulkRequest
import com.alvador.fibank.rest.request.ebank.p2p.P2PLookUpRequest
import com.alvador.fibank.ui.debitCards.step_3.CardStep3
import com.alvador.fibank.util.contacts.Contact
import com.alvador.fibank.util.contacts.ContactsManager

class P2PManager {

    /**
     * Last user status from the server. Null until a status request succeeds, and every
     * registration check returns false or NOT_ACTIVE while it is null.
     */
    var recentUserP2PStatus: P2PContactStatus? = null
    /**
     * Bulk lookup results, replaced as a whole on each successful bulk lookup and matched to
     * contacts by proxyId.
     */
    var contactsStatuses: MutableList<P2PContactStatus>? = null
    var recentBeneficiaries: MutableList<P2PContactStatus>? = null
    /**
     * True from the start of a bulk lookup until its success or failure callback runs.
     */
    var isFetchingContactsInfo: Boolean = false
    /**
     * Mobile-only contact entries. One device contact can appear several times, once per mobile
     * number.
     */
    var contactsArray: Array<Contact>? = null
        private set

    private var fragmentActivity: FragmentActivity? = null
    private var p2pListener: P2PManagerListener? = null

    enum class UserP2PStatus {
        ACTIVE_IN_FIBANK,
        ACTIVE_IN_OTHER_BANK,
        NOT_ACTIVE
    }

    /**
     * Codes compared against the status field of a P2PContactStatus.
     */
    enum class P2PContactStatusType(val value: String) {
        ACTIVE("A"),
        NON_ACTIVE("N"),
        UNCLEAR("L")
    }

    companion object {
        /**
         * The single shared instance. Every caller of getInstance gets this same object and its
         * state.
         */
        private val manager = P2PManager()

        /**
         * Replaces the current listener only when a non-null one is passed. Calling it with no
         * argument keeps the listener that is already set.
         */
        fun getInstance(listener: P2PManagerListener? = null) = manager.also { instance ->
            listener?.also {
                instance.p2pListener = it
            }
        }

        /**
         * Clears the listener, so later callbacks are dropped until getInstance is called again
         * with a listener.
         */
        fun unsubscribeListener() {
            getInstance().p2pListener = null
        }
    }

    interface P2PManagerListener {
        fun onP2PRegisteredSuccessful(message: String) {}
        fun onP2PLookUpBulk(response: List<P2PContactStatus>?) {}
        fun onP2PLookUp(response: P2PContactStatus?) {}
        fun onGetP2PProfileInfo(isSuccess: Boolean) {}
        fun onGetP2PAccounts(isSuccess: Boolean) {}
    }

    // region P2P LOOK UP USER

    fun getUserP2PServiceStatus(context: Context?){
        // The success callback stores the status and then starts the contacts and bulk lookup
        // chain.
        RestManager.execute(
            GetP2PUserStatusRequest(),
            P2PUserStatusRequestListener(context)
        )
    }
    inner class P2PUserStatusRequestListener(context: Context?) : BaseRequestListener<P2PContactStatus>(context, P2PContactStatus::class.java.name) {
        override fun onRequestSuccess(contactStatus: P2PContactStatus) {
            super.onRequestSuccess(contactStatus)
            recentUserP2PStatus = contactStatus
            getContactsAndLookUpBulk(context, null)
        }
    }

    //endregion

    // region P2P REGISTRATION

    fun getUserP2PProfile(activity: FragmentActivity) {
        RestManager.execute(
            GetP2PUserStatusRequest(),
            P2PUserProfileRequestListener(activity)
        )
    }

    /**
     * Loads contacts only for a user registered locally, using the activity stored by
     * fetchGPayStatusForCustomers, and then drops the listener. The login listener is told of
     * success in every case, including failure.
     */
    fun onGetP2PProfileInfo(isSuccess: Boolean) {
        if (isSuccess && getInstance().isUserLocalRegistered()) {
            getInstance().getContactsAndLookUpBulk(fragmentActivity, null)
            unsubscribeListener()
        }
        RequestManager.getSharedInstance().loginListener.onRequestSuccess(getResult(MessageStatus.Status.SUCCESS, null))
    }

    inner class P2PUserProfileRequestListener(activity: FragmentActivity) : BaseRequestListener<P2PContactStatus>(activity, P2PContactStatus::class.java.name) {
        override fun onRequestSuccess(contactStatus: P2PContactStatus) {
            super.onRequestSuccess(contactStatus)
            recentUserP2PStatus = contactStatus
            // The screen is told the outcome in both paths, so it can call onGetP2PProfileInfo
            // with the flag.
            p2pListener?.onGetP2PProfileInfo(true)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            p2pListener?.onGetP2PProfileInfo(false)
        }
    }

    inner class P2PRegistrationListener(context: Context) : BaseRequestListener<MessageStatus>(context, null) {
        override fun onRequestSuccess(responce: MessageStatus) {
            super.onRequestSuccess(responce)
            dismissLoader()
            // Refreshes the stored status after activation, which also restarts the contacts
            // lookup. The message falls back to a fixed text when the server sends none.
            getUserP2PServiceStatus(context)
            p2pListener?.onP2PRegisteredSuccessful(responce.message?: "Activation is successful")
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    //endregion


    fun addContact(contact: Contact) {
        // Does nothing while contactsArray is still null, because the safe call leaves it null.
        contactsArray = contactsArray?.plus(contact)
    }

    // region handle contacts and contacts status

    fun setupContactsArray(contacts: LongSparseArray<Contact>?) {
        // Each phone number is formatted before the landline check and the compare, so a local and
        // an international form of the same number count as equal.
        val onlyMobileNumberList = mutableListOf<Contact>()
        contacts?.let {
            for (i in 0 until it.size()) {
                it.valueAt(i).let {contact ->
                    // one entry per mobile number of the contact
                    contact.phoneNumbers.forEach { phone ->
                        if (!ValidationUtils.isStationaryPhone(formatPhoneNumber(phone))) {
                            // Reuses the original entry when its primary number already matches.
                            // Otherwise it adds a copy carrying this number, so a contact with two
                            // mobile numbers gives two entries.
                            if (contact.phoneNumber == formatPhoneNumber(phone)) {
                                onlyMobileNumberList.add(it.valueAt(i))
                            }
                            else {
                                onlyMobileNumberList.add(contact.copy(phoneNumber = formatPhoneNumber(phone)))
                            }
                        }
                    }
                }
            }
        }

        // Null input gives an empty array, not null, so the next bulk lookup sends no contacts.
        contactsArray = onlyMobileNumberList.toTypedArray()
    }

    /**
     * A contact with no matching proxyId gets a null status. Results from an earlier lookup are
     * overwritten.
     */
    private fun fillContactsStatus() {
        contactsArray?.forEach { contact ->
            contact.contactStatus = contactsStatuses?.firstOrNull { it.proxyId == contact.phoneNumber }
        }
    }

    fun isStatusShared(): Boolean {
        // True only when the stored status has the share flag "Y". False while no status is
        // loaded.
        return recentUserP2PStatus?.shareStatus == "Y"
    }

    fun isUserNotLocalRegistered(): Boolean {
        recentUserP2PStatus?.let {
            // Active ("A") but registered with another bank (localReg "N").
            return if (it.status == P2PContactStatusType.ACTIVE.value && it.localReg == "N") {
                true
            } else false
        }?: run {
            return false
        }
    }

    fun isUserLocalRegistered(): Boolean {
        recentUserP2PStatus?.let {
            // Active ("A") and registered locally (localReg "Y").
            return if (it.status == P2PContactStatusType.ACTIVE.value && it.localReg == "Y") {
                true
            } else false
        }?: run {
            return false
        }
    }

    fun isUserHaveActiveP2P(context: Context?): Boolean {
        val status = getUserStatus(context)
        return status == UserP2PStatus.ACTIVE_IN_FIBANK ||
                status == UserP2PStatus.ACTIVE_IN_OTHER_BANK
    }

    /**
     * Maps the stored status. "A" with "Y" gives ACTIVE_IN_FIBANK. "A" with "N" gives
     * ACTIVE_IN_OTHER_BANK only after the stored preference p2p_other_bank_alert_shown is true,
     * and NOT_ACTIVE before that. Anything else, or no status, gives NOT_ACTIVE.
     */
    private fun getUserStatus(context: Context?): UserP2PStatus {
        recentUserP2PStatus?.let {
            return if (it.status == P2PContactStatusType.ACTIVE.value) {
                when(it.localReg) {
                    "Y" -> UserP2PStatus.ACTIVE_IN_FIBANK
                    "N" -> {
                        if (FibPrefsManager.getPreferences(context).getBoolean("p2p_other_bank_alert_shown", false)) {
                            UserP2PStatus.ACTIVE_IN_OTHER_BANK
                        }
                        else UserP2PStatus.NOT_ACTIVE
                    }
                    else -> UserP2PStatus.NOT_ACTIVE
                }
            } else UserP2PStatus.NOT_ACTIVE
        }

        return UserP2PStatus.NOT_ACTIVE
    }

    /**
     * With a null context nothing happens and no callback runs. When an activity is given, the
     * contacts manager receives it as well.
     */
    fun getContactsAndLookUpBulk(context: Context?, activity: Activity?) {
        val contactsManager = ContactsManager()

        if (context != null) {
            val contacts = if (activity != null) {
                contactsManager.retrieveContactsList(context, activity)
            } else {
                contactsManager.retrieveContactsList(context)
            }

            // The array is rebuilt before the lookup, so the lookup sends the current contacts.
            setupContactsArray(contacts)
            contacts?.let {
                getP2PLookUpBulk(context)
            }?: run {
                // When contacts could not be read, the listener gets null and no request is sent.
                p2pListener?.onP2PLookUpBulk(null)
            }
        }
    }

    /**
     * Builds account choices from the loaded balances of the current customer: only BGN current
     * accounts whose class passes one of the CardStep3 checks or contains the listed codes. The
     * IBAN is both key and value. If no balances are loaded, the array is empty.
     */
    val userAccountsForP2P: Array<KeyValuePairImpl> get() {
        val accounts = ArrayList<KeyValuePairImpl>()
        if(ConfigBeans.getInstance().sessionManager.currentCust.customerBalances != null) {
            ConfigBeans.getInstance().sessionManager.currentCust.customerBalances.acc.forEach { acc ->
                if (acc.categoryType == BalCustAcc.CategoryType.CurrAccount && acc.ccy == "BGN") {
                    if (
                        CardStep3.isStandartAcc(acc.accountClass)
                        || CardStep3.isIQAcc(acc.accountClass)
                        || CardStep3.isIQAcc1(acc.accountClass)
                        || CardStep3.isIQAcc2(acc.accountClass)
                        || CardStep3.isCastAccount(acc.accountClass)
                        || acc.accountClass.contains("10SALU")
                        || acc.accountClass.contains("1FM")
                    ) {
                        accounts.add(KeyValuePairImpl(acc.iban, acc.iban))
                    }
                }
            }
        }
        return accounts.toTypedArray()
    }

    /**
     * Uses the same filter as userAccountsForP2P but returns the account objects, so both must be
     * changed together.
     */
    fun getUserAccountsForP2PBalCustAcc(): List<BalCustAcc> {
        val accounts = ArrayList<BalCustAcc>()
        if(ConfigBeans.getInstance().sessionManager.currentCust.customerBalances != null) {
            ConfigBeans.getInstance().sessionManager.currentCust.customerBalances.acc.forEach { acc ->
                if (acc.categoryType == BalCustAcc.CategoryType.CurrAccount && acc.ccy == "BGN") {
                    if (
                        CardStep3.isStandartAcc(acc.accountClass)
                        || CardStep3.isIQAcc(acc.accountClass)
                        || CardStep3.isIQAcc1(acc.accountClass)
                        || CardStep3.isIQAcc2(acc.accountClass)
                        || CardStep3.isCastAccount(acc.accountClass)
                        || acc.accountClass.contains("10SALU")
                        || acc.accountClass.contains("1FM")
                    ) {
                        accounts.add(acc)
                    }
                }
            }
        }
        return accounts
    }

    // endregion

    // region START P2P SERVICES

    fun formatPhoneNumber(number: String): String {
        // A number that fails the Bulgarian check is returned unchanged.
        if (!ValidationUtils.isValidBGPhone(number)) return number

        // The prefix checks read the original number, not the trimmed one. "0888123456" loses its
        // 0 and becomes "+359888123456". "359888123456" gets only a "+", and "+359888123456" is
        // kept as it is.
        fun formatNumber(number: String): String {
            var internationalNumber: String = number
            if (internationalNumber.startsWith("0")) {
                internationalNumber = internationalNumber.substring(1, internationalNumber.length)
            }

            if (!number.startsWith("359") && !number.startsWith("+359")) {
                internationalNumber = "+359".plus(internationalNumber)
            }
            return if (!number.startsWith("+") && number.startsWith("359")) {
                internationalNumber = "+".plus(internationalNumber)
                internationalNumber
            } else {
                internationalNumber
            }
        }

        return formatNumber(number)
    }

    fun getP2PLookUpBulk(context: Context?) {
        // Recent beneficiaries are fetched alongside each bulk lookup, as a separate request.
        getP2PRecentBeneficiaries(context)
        // Set before the request. Both bulk callbacks clear it, but a failure sends no listener
        // callback.
        isFetchingContactsInfo = true
        val contactsToLookUp = mutableListOf<P2PContactModel>()
        contactsArray?.forEach {contact ->
            if (contact.phoneNumber.isNotEmpty()) {
                contactsToLookUp.add(
                    P2PContactModel(recentUserP2PStatus?.proxyId?: "", contact.phoneNumber)
                )
            }
        }

        RestManager.execute(P2PLookUpBulkRequest(contactsToLookUp), P2PLookUpBulkListener(context))
    }

    fun getP2PLookUp(phoneNumber: String, activity: FragmentActivity, isLoaderShown: Boolean = false) {
        val listener = P2PLookUpListener(activity)
        // The loader is optional, but both lookup callbacks dismiss it.
        if (isLoaderShown) { listener.showProgressDialog() }
        RestManager.execute(P2PLookUpRequest(recentUserP2PStatus?.proxyId?: "", phoneNumber), listener)
    }

    inner class P2PLookUpBulkListener(context: Context?) : BaseRequestListener<Array<P2PContactStatus>>(context, null) {
        override fun onRequestSuccess(result: Array<P2PContactStatus>) {
            super.onRequestSuccess(result)
            // Statuses are stored before fillContactsStatus runs, because it reads them from
            // contactsStatuses.
            contactsStatuses = result.toMutableList()
            fillContactsStatus()
            isFetchingContactsInfo = false

            p2pListener?.onP2PLookUpBulk(result.toList())
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            isFetchingContactsInfo = false
        }
    }

    inner class P2PLookUpListener(fragmentActivity: FragmentActivity) : BaseRequestListener<P2PContactStatus>(fragmentActivity, null) {
        override fun onRequestSuccess(result: P2PContactStatus) {
            super.onRequestSuccess(result)
            dismissLoader()
            p2pListener?.onP2PLookUp(result)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            // A failed single lookup is reported as null, so the screen cannot tell it apart from
            // a missing result.
            p2pListener?.onP2PLookUp(null)
        }

    }

    // endregion

    // region RECENT BENEFICIARIES

    fun getP2PRecentBeneficiaries(context: Context?) {
        // With a null context the request still runs, with a null listener.
        val listener = context?.let {
            P2PGetRecentBeneficiariesListener(it)
        }

        RestManager.execute(GetP2PRecentBeneficiaries(), listener)
    }

    inner class P2PGetRecentBeneficiariesListener(context: Context) : BaseRequestListener<Array<P2PContactStatus>>(context, null) {
        override fun onRequestSuccess(result: Array<P2PContactStatus>) {
            super.onRequestSuccess(result)
            // Replaces the earlier list on each success. A failure leaves the old list in place.
            recentBeneficiaries = result.toMutableList()
        }
    }

    // endregion

    // region SHARE LINK P2P

    fun shareLink(link: String, context: Context, requireActivity: FragmentActivity) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        // The chooser title is the link itself. It starts only when at least one app can handle
        // the plain-text send, and it is started through context, not requireActivity.
        val shareIntent = Intent.createChooser(sendIntent, link)
        sendIntent.resolveActivity(requireActivity.packageManager)?.let {
            context.startActivity(shareIntent)
        }
    }

    // endregion

    // region TRANSACTION CONFIRMATION

    fun validateInput(input: String, benAccount: String, context: Context?): String? {
        // The first character must be a Latin or Cyrillic letter or a digit. The later characters
        // may also be the listed punctuation or spaces. "Rent 5" passes, while " Rent", "-Rent"
        // and an empty string fail. Returns the error text, or null when the input is valid or
        // context is null.
        return if(!ValidationUtils.match(input, "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9][A-Za-z\u0410-\u042f\u0430-\u044f0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$")) {
            context?.getString(R.string.basis_note_not_allowed_symbol)
        }
        else null
    }

    // endregion

    private fun getResult(status: MessageStatus.Status, message: String?) = MessageStatusImpl().apply {
        setStatusMsg(status)
        this.message = message
    }

    // region GOOGLE PAYMENT IN ANDROID PAY

    fun fetchGPayStatusForCustomers(fragmentActivity: FragmentActivity) {
        this@P2PManager.fragmentActivity = fragmentActivity
        // On destroy the observer removes itself and clears the stored activity only if it is
        // still this one. A newer activity stored in the meantime is kept.
        fragmentActivity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    if (this@P2PManager.fragmentActivity === fragmentActivity) {
                        this@P2PManager.fragmentActivity = null
                    }
                }
            }
        })
        ConfigBeans.getInstance().sessionManager.userInfo.customer

        val listener = CustBalRequestListener(fragmentActivity)
        // check for type
        if (ConfigBeans.getInstance().sessionManager.mainCustomer.customerType == "I") {

            val custParamsServ = CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)
            val additionalParams = CustBalAdditionalHeadersRequest(custParamsServ, ConfigBeans.getInstance().sessionManager.mainCustomer.ibCustomerId)

            RestManager.execute(additionalParams, listener)
        } else {
            RequestManager.getSharedInstance().loginListener.onRequestSuccess(getResult(MessageStatus.Status.SUCCESS, null))
        }
    }

    private inner class CustBalRequestListener(activity: FragmentActivity) : BaseRequestListener<BalCustMain>(activity, null) {
        override fun onRequestSuccess(result: BalCustMain) {
            super.onRequestSuccess(result, false)

            // The result is dropped when there is no current customer, yet the listener is still
            // told success. A failure sends no callback from this class.
            if (ConfigBeans.getInstance().sessionManager.currentCust != null) {
                ConfigBeans.getInstance().sessionManager.currentCust.customerBalances = result
            }
            p2pListener?.onGetP2PAccounts(true)
        }
    }

    // endregion

}
