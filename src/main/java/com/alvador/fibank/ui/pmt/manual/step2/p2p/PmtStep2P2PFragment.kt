/*
 * Drives the P2P transfer step, where the user enters an amount, a currency and payment details
 * for a beneficiary proxy, then passes the same UploadPaymentData to the summary screen. The
 * parcelable paymentData read in onCreate is the shared state: every REST listener writes
 * channels, currencies or defaults into it. setCcySpinnerData fills the currency spinner only once
 * isDataLoaded finds both the currency list and the channel list. A refresh fetches pay channels
 * first, then either payment defaults or the beneficiary currency, while PSD2 remitters get their
 * list from a separate PSD2 currency call. Pressing Next asks the server for channels for the
 * entered amount, and both success and failure of that call go on to validation and the summary
 * screen.
 */
package com.alvador.fibank.ui.pmt.manual.step2.p2p

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.picklist.SytyPlPaymentMain
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.AccountCcyRequest
import com.alvador.fibank.rest.request.ebank.PSD2GetCcy
import com.alvador.fibank.rest.request.ebank.PayChannelAmountRequest
import com.alvador.fibank.rest.request.ebank.PayChannelRequest
import com.alvador.fibank.rest.request.ebank.PayChannelsAfterAmount
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.PmtUtilities
import com.alvador.fibank.ui.pmt.manual.step5.PmtStep5SummaryFragment
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetCcyResponse
import com.alvador.fibank.ui.widget.CustomSpinnerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.ui.widget.ProgressHorizontalBar
import com.alvador.fibank.ui.widget.RefreshLayout
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.FibUtilities.assertTrue
import com.alvador.fibank.util.FibUtilities.getInputNumberFormat
import com.alvador.fibank.util.FibUtilities.hasValue
import com.alvador.fibank.util.FibUtilities.isNumeric
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.P2PManager
import java.util.LinkedList

/**
 * Implements the refresh, spinner, P2P lookup and authorization-failure callbacks itself, so it is
 * handed over as the listener for each.
 */
class PmtStep2P2PFragment : FibFragment(), SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener,
    P2PManager.P2PManagerListener, OnDocAuthFailListener {

    /**
     * Holds the currency rows and is rebuilt from paymentData.allowedCcyList on each
     * setCcySpinnerData call; it may start with a placeholder row whose key is null.
     */
    private var ccyAdapter: CustomSpinnerAdapter? = null
    /**
     * Shared payment state filled from the arguments in onCreate, which is why later code uses !!
     * on it.
     */
    private var paymentData: UploadPaymentData? = null
    private var ccySpinner: Spinner? = null
    /**
     * The pay channel as it was received, restored by onBackPressed because
     * PayChannelAmountRequestListener overwrites paymentData.payChannel before moving on.
     */
    private var initialPayChannel: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must carry the payment; if it is missing, the !! on the next line throws.
        paymentData = requireArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY)
        initialPayChannel = paymentData!!.payChannel

        // PSD2 remitters get their currency list from the PSD2 call instead of the beneficiary
        // account currency request.
        if (paymentData!!.isRemPsd2Acount) {
            loadPsd2Ccy()
        }

        // A present navigation extra relaxes only the remitter account check; the beneficiary
        // account is required in every case.
        if (requireArguments().getString(PmtUtilities.PMT_NAVIGTION) == null) {
            assertTrue("Mandatory", paymentData!!.remAccount != null)
        }
        assertTrue("Mandatory", paymentData!!.benAccount != null)

        if (paymentData != null && activity != null) {
            // The fragment is passed as the listener, and the lookup answer arrives in
            // onP2PLookUp, which closes this screen when the proxy is not active.
            P2PManager.getInstance(this).getP2PLookUp(paymentData!!.benAccount, requireActivity())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pmt_step2_p2p, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onStop() {
        // Pairs with the listener handed to P2PManager in onCreate.
        P2PManager.unsubscribeListener()
        super.onStop()
    }

    private fun bindViews() {
        requireView().findViewById<ProgressHorizontalBar>(R.id.p2p_progress_bar).setRate(1f)

        requireView().findViewById<FloatLabelEditText>(R.id.pmt_detail1).setText(paymentData?.paymentDet1)

        // Looks up the cached status for the beneficiary proxy; with no cached list or no match,
        // proxStatus is null.
        val proxStatus = P2PManager.getInstance().contactsStatuses?.firstOrNull { it.proxyId  == paymentData?.benAccount }

        // Only a localReg of "Y" gets the internal validator; null or any other value falls to the
        // Blink validator, which passes a different number to InputValidator (105 against 35).
        when (proxStatus?.localReg) {
            "Y" -> requireView().findViewById<FloatLabelEditText>(R.id.pmt_detail1)
                .addTextChangedListener(InternalP2PDefaultValidator(requireView().findViewById(R.id.pmt_detail1)))
            else -> requireView().findViewById<FloatLabelEditText>(R.id.pmt_detail1)
                .addTextChangedListener(BlinkP2PDefaultValidator(requireView().findViewById(R.id.pmt_detail1)))
        }



        requireView().findViewById<RefreshLayout>(R.id.refresh_container).apply {
            setOnRefreshListener(this@PmtStep2P2PFragment)
            // Shows the refresh indicator while the lists are missing; the request listeners turn
            // it off when their requests end.
            if (!isDataLoaded()) isRefreshing = true
        }

        ccyAdapter = CustomSpinnerAdapter(activity, ArrayList())
        // For TCP payments in XAU, every row shows XAU whatever its own value.
        ccyAdapter!!.setViewTextTranslator { currentValue: KeyValuePairImpl ->
            paymentData?.run {
                if ("TCP".equals(paymentType, ignoreCase = true)) {
                    if (ccy != null) {
                        if (ccy == "XAU") return@setViewTextTranslator getString(R.string.pmt_summary_trn_ccy, ccy)
                    }
                }
            }
            return@setViewTextTranslator getString(R.string.pmt_summary_trn_ccy, currentValue.value)
        }

        ccySpinner = requireView().findViewById<Spinner>(R.id.currency).apply {
            adapter = ccyAdapter
            onItemSelectedListener = this@PmtStep2P2PFragment
        }

        requireView().findViewById<FloatLabelEditText>(R.id.amount).apply {
            // Reformats the amount both when the field gains focus and when it loses focus.
            setOnFocusChangeListener { v, _ -> formatAmount(v as EditText) }
            // Allow at most two digits after the decimal point
            setFilter(editText) { _, _, _, dest, _, _ ->
                val decimalParts: List<String> = dest.toString().split("\\.".toRegex(), 0)
                // Splits the existing text on the dot; with "12.34" the parts are "12" and "34",
                // so the empty string rejects the new characters, while "12.3" or "12" returns
                // null and keeps them.
                return@setFilter if (decimalParts.size == 2 && decimalParts[1].length >= 2) {
                    ""
                } else null
            }
            addTextChangedListener(AmountValidator(this))
        }

        // PY payments show their stored amount now, before the currency data may be loaded.
        if ("PY".equals(paymentData!!.paymentType, ignoreCase = true)) updateUIFromPaymentData()
        setCcySpinnerData()

        requireView().findViewById<Button>(R.id.p2p_next_button).apply {
            setOnClickListener {
                // Validation and navigation happen only after the amount-based channel request
                // returns, in PayChannelAmountRequestListener.
                loadAllowedPmtChannelsAfterAmount()
            }
        }
    }

    /**
     * Returns false so the back press is not consumed here; it only undoes the channel chosen by
     * the amount request.
     */
    fun onBackPressed(): Boolean {
        paymentData!!.payChannel = initialPayChannel
        return false
    }

    /**
     * collectData runs after validation, so the amount it parses has been checked as numeric and
     * positive.
     */
    private fun goToNextScreen() {
        if (!isDataValid()) return
        collectData()
        formatAmount(requireView().findViewById<FloatLabelEditText>(R.id.amount).editText)
        hideSoftKeyboard()

        val bundle = Bundle().apply {
            putParcelable(PmtUtilities.PMT_OBJECT_KEY, paymentData)
        }
        val f: Fragment = PmtStep5SummaryFragment().apply { arguments = bundle }
        // The summary fragment receives the same paymentData object that this screen has filled.
        switchContentListener.switchContent(f, true, javaClass.name)
    }

    private fun setCcySpinnerData() {
        // Skipped until both lists exist; the listeners call it again once they do.
        if (isDataLoaded()) {
            ccyAdapter!!.clear()
            // With several currencies and a channel other than LocalClearing, a placeholder with a
            // null key heads the list, so no currency is chosen until the user picks one.
            if (paymentData!!.allowedCcyList.size > 1) {
                if (paymentData!!.defaultPayChannel != Enums.PayChannel.LocalClearing) {
                    ccyAdapter!!.add(KeyValuePairImpl(null, getString(R.string.pmt_step3_default_ccy_list)))
                }
            }
            // An empty list is replaced by one entry, the beneficiary account currency if it is
            // known or else the default currency resource, and the result is stored back into
            // paymentData.
            if (paymentData != null && (paymentData!!.allowedCcyList.isEmpty() || paymentData!!.allowedCcyList == null || paymentData!!.allowedCcyList.size == 0)) {
                val allowedCcyList: MutableList<KeyValuePairImpl> = LinkedList()
                if (paymentData!!.benAccountCcy != null) {
                    allowedCcyList.add(KeyValuePairImpl(paymentData!!.benAccountCcy, paymentData!!.benAccountCcy))
                } else {
                    val ccy = requireContext().resources.getString(R.string.prefs_def_ccy)
                    allowedCcyList.add(KeyValuePairImpl(ccy, ccy))
                }
                paymentData!!.allowedCcyList = allowedCcyList
            }
            ccyAdapter!!.addAll(paymentData!!.allowedCcyList)
            ccyAdapter!!.notifyDataSetChanged()

            // Re-selects the row that matches paymentData.ccy, because clearing the adapter
            // dropped the selection.
            updateUIFromPaymentData()
        }
    }

    private fun loadPmtDefaults() {
        RestManager.execute(PaymentMainLoadRequest(), PmtDefaultsRequestListener())
    }

    /**
     * Starts the refresh chain; its listener decides whether defaults or the beneficiary currency
     * are fetched next.
     */
    private fun loadAllowedPmtChannels() {
        RestManager.execute(
            PayChannelRequest(paymentData!!.remAccount, paymentData!!.benAccount),
            PayChannelRequestListener()
        )
    }

    /**
     * Sends the raw amount text, before formatAmount runs in goToNextScreen.
     */
    private fun loadAllowedPmtChannelsAfterAmount() {
        RestManager.execute(
            PayChannelAmountRequest(
                requireView().findViewById<FloatLabelEditText>(R.id.amount).text,
                paymentData!!.benAccount,
                paymentData!!.remAccount
            ), PayChannelAmountRequestListener()
        )
    }

    private fun loadBenAccountCcy() {
        RestManager.execute(AccountCcyRequest(paymentData!!.benAccount), BenAccountCcyRequestListener())
    }

    /**
     * Picking the placeholder stores a null key, which validateData later rejects as no currency.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectedCcy = parent.getItemAtPosition(position) as KeyValuePairImpl

        // Once the currency is XAU, spinner selections no longer change it.
        if (paymentData!!.ccy != null) {
            if (paymentData!!.ccy == "XAU") return
        }
        paymentData!!.ccy = selectedCcy.key
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    private fun updateUIFromPaymentData() {
        if (paymentData != null) {
            // Zero or negative stored amounts leave the field as it is.
            if (paymentData!!.amount > 0) {
                requireView().findViewById<FloatLabelEditText>(R.id.amount).setText(
                    getInputNumberFormat(paymentData!!.amount)
                )
            }
        }
        val cnt = ccyAdapter!!.count
        // Selects the first row whose key matches paymentData.ccy, ignoring case; the placeholder
        // is skipped because its key is null, and with no match the selection stays unchanged.
        for (i in 0 until cnt) {
            val ccyItem = ccyAdapter!!.getItem(i) as KeyValuePairImpl?
            if (ccyItem!!.key != null) {
                if (ccyItem.key.equals(paymentData!!.ccy, ignoreCase = true)) {
                    ccySpinner!!.setSelection(i)
                    break
                }
            }
        }
    }

    override fun getTitle(): String = getString(R.string.pmt_title)

    override fun onRefresh() {
        // Pay channels are always fetched; the beneficiary currency is also fetched when
        // viaLinkedAccToXau or viaLinkedAcc is "Y", and any other value, including null, skips it.
        loadAllowedPmtChannels()
        if (paymentData!!.viaLinkedAccToXau != null && paymentData!!.viaLinkedAccToXau == "Y") {
            loadBenAccountCcy()

        } else if (paymentData!!.viaLinkedAcc == null) {
            return
        } else if (paymentData!!.viaLinkedAcc != "Y") {
            return
        } else {
            loadBenAccountCcy()
        }
    }

    fun collectData() {
        // Only non-Internal payments are reassigned: BGN goes to LocalClearing, and every other
        // currency, including null, goes to Swift.
        if (Enums.PayChannel.Internal != paymentData!!.payChannelTypeEnum) {
            if (("BGN" == paymentData!!.ccy)) {
                paymentData!!.payChannelType = Enums.PayChannel.LocalClearing
            } else {
                paymentData!!.payChannelType = Enums.PayChannel.Swift
            }
        }

        paymentData!!.apply {
            amount = requireView().findViewById<FloatLabelEditText>(R.id.amount).text.toDouble()
        }
    }

    fun isDataValid(): Boolean {
        if (!validateData()) {
            return false
        }

        // With a negotiated rate, the entered amount must equal the negotiated amount exactly; for
        // a negotiated 100.0, an entry of 100.0 passes and 100.5 shows the invalid-rate message.
        // Without a negotiation, any valid amount passes.
        if (paymentData!!.rateNegotiation != null
            && paymentData!!.isValidRateNegotiation(paymentData!!.rateNegotiation) && requireView().findViewById<FloatLabelEditText>(
                R.id.amount
            ).text.toDouble() == paymentData!!.rateNegotiation!!.amount
        ) {
            return true

        } else if (paymentData!!.rateNegotiation != null) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null,
                getString(R.string.pmt_step_3_invalid_rate_negotiation),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return false
        }

        return true
    }

    private fun validateData(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so only one message shows:
        // amount missing or not numeric, amount zero or less, no currency, then empty payment
        // detail.
        if (requireView().findViewById<FloatLabelEditText>(R.id.amount).text.isEmpty()
            || !FibUtilities.isNumeric(requireView().findViewById<FloatLabelEditText>(R.id.amount).text)
        ) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null,
                getString(R.string.pmt_step3_amt_not_eneterd),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return false

        } else if (requireView().findViewById<FloatLabelEditText>(R.id.amount).text.toDouble() <= 0) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null,
                getString(R.string.pmt_step3_amt_not_allowed),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return false

        } else if (!hasValue(paymentData!!.ccy)) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null,
                getString(R.string.pmt_step3_ccy_not_selected),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return false

        } else if (requireView().findViewById<FloatLabelEditText>(R.id.pmt_detail1).text.isEmpty()) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null,
                getString(R.string.pmt_step4_trn_detail_not_enetred),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return false
        }
        return true
    }

    private fun formatAmount(view: EditText) {
        val amountStr = view.text.toString()
        // Non-numeric text is left as typed.
        if (!isNumeric(amountStr)) return
        view.setText(getInputNumberFormat(amountStr.toDouble()))
    }

    /**
     * Data counts as loaded when both allowed lists are present, even if they are empty;
     * pmtDefaults is not part of the test.
     */
    private fun isDataLoaded(): Boolean {
        return paymentData != null
                && paymentData!!.allowedCcyList != null
                && paymentData!!.allowedPayChannelList != null
    }

    inner class PmtDefaultsRequestListener :
        BaseRequestListener<SytyPlPaymentMain>(requireContext(), PmtStep2P2PFragment::class.java.name) {

        override fun onRequestSuccess(result: SytyPlPaymentMain) {
            // Reached when the channel list held a single SWIFT entry or the beneficiary currency
            // came back without a key.
            if (paymentData != null) paymentData!!.pmtDefaults = result
            // PSD2 remitters skip this, since Psd2CcyRequestListener fills their spinner.
            if (isDataLoaded() && paymentData?.isRemPsd2Acount == false) {
                requireView().findViewById<RefreshLayout>(R.id.refresh_container)?.apply { isRefreshing = false }
                setCcySpinnerData()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            requireView().findViewById<RefreshLayout>(R.id.refresh_container)?.apply { isRefreshing = false }
        }
    }

    inner class PayChannelRequestListener :
        BaseRequestListener<Array<KeyValuePairImpl>>(requireContext(), null) {

        override fun onRequestSuccess(result: Array<KeyValuePairImpl>) {
            if (paymentData != null) paymentData!!.allowedPayChannelList = KeyValuePairImpl.toList(result)

            // Exactly one channel with the key "SWIFT" loads payment defaults; otherwise non-PSD2
            // remitters ask for the beneficiary account currency.
            if (paymentData?.allowedPayChannelList != null && paymentData?.allowedPayChannelList?.size == 1 && paymentData?.allowedPayChannelList?.get(
                    0
                )?.key != null && paymentData?.allowedPayChannelList?.get(0)?.key == "SWIFT"
            ) {
                loadPmtDefaults()
            } else if (!paymentData!!.isRemPsd2Acount) {
                loadBenAccountCcy()
            }

            // Fills the spinner with whatever list is present now; the follow-up request may fill
            // it again when it returns.
            if (isDataLoaded() && paymentData?.isRemPsd2Acount == false) {
                requireView().findViewById<RefreshLayout>(R.id.refresh_container).apply { isRefreshing = false }
                setCcySpinnerData()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            requireView().findViewById<RefreshLayout>(R.id.refresh_container).apply { isRefreshing = false }
        }
    }

    inner class PayChannelAmountRequestListener :
        BaseRequestListener<PayChannelsAfterAmount>(requireContext(), null) {

        override fun onRequestSuccess(result: PayChannelsAfterAmount) {
            if (paymentData != null) {
                // Takes the server's default channel and system for the entered amount, and sets
                // the beneficiary currency to the remitter account currency.
                paymentData!!.payChannel = result.dfltChannel
                paymentData!!.paySystem = result.dfltSystem
                paymentData!!.benAccountCcy = paymentData!!.remAccountCcy
                paymentData!!.paymentDet1 = requireView().findViewById<FloatLabelEditText>(R.id.pmt_detail1).text
                paymentData!!.dateOfExecution = ConfigBeans.getInstance().sessionManager.getServerDate()
            }

            // Validation runs inside goToNextScreen, so an invalid amount shows its message only
            // after the server call.
            goToNextScreen()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            requireView().findViewById<RefreshLayout>(R.id.refresh_container).apply { isRefreshing = false }
            // On failure, the payment keeps its earlier channel and the flow still tries to
            // continue.
            goToNextScreen()
        }
    }

    inner class BenAccountCcyRequestListener :
        BaseRequestListener<KeyValuePairImpl>(requireContext(), null) {

        override fun onRequestSuccess(result: KeyValuePairImpl) {
            // A currency with no key leads to loading payment defaults, and the currency list is
            // left as it was.
            if (result.key == null) {
                loadPmtDefaults()
            } else {
                val allowedCcyList: MutableList<KeyValuePairImpl> = LinkedList()
                // An already known beneficiary currency wins over the one in the answer, and the
                // list holds exactly one entry.
                if (paymentData?.benAccountCcy != null) {
                    allowedCcyList.add(
                        KeyValuePairImpl(
                            paymentData?.benAccountCcy, paymentData?.benAccountCcy
                        )
                    )
                } else {
                    allowedCcyList.add(KeyValuePairImpl(result.key, result.value))
                }

                if (paymentData != null) paymentData!!.allowedCcyList = allowedCcyList

                if (isDataLoaded()) {
                    setCcySpinnerData()
                    requireView().findViewById<RefreshLayout>(R.id.refresh_container).apply { isRefreshing = false }
                }
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            requireView().findViewById<RefreshLayout>(R.id.refresh_container).apply { isRefreshing = false }
        }
    }

    override fun onP2PLookUp(response: P2PContactStatus?) {
        // A null response or any status other than "A" shows the message and pops this screen when
        // the message is dismissed.
        if (response?.status != "A") {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null,
                getString(R.string.p2p_the_contact_not_use_p2p_service),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            ) { fragmentManager?.popBackStack() }
        }
    }

    /**
     * Relies on InputValidator's own checks; only the number argument differs from the
     * payment-detail validators.
     */
    private inner class AmountValidator internal constructor(editTextView: FloatLabelEditText) :
        InputValidator(editTextView, 14)

    private inner class InternalP2PDefaultValidator internal constructor(editTextView: FloatLabelEditText) :
        InputValidator(editTextView, 35) {

        /**
         * Null input returns null without calling P2PManager; otherwise the text is checked
         * against the beneficiary proxy, or against an empty string when the proxy is missing.
         */
        override fun validateInput(input: String?): String? {
            return when (input) {
                null -> null
                else -> P2PManager.getInstance().validateInput(input, paymentData?.benAccount ?: "", requireContext())
            }

        }
    }

    private inner class BlinkP2PDefaultValidator internal constructor(editTextView: FloatLabelEditText) :
        InputValidator(editTextView, 105) {

        /**
         * Same check as the internal validator; only the number given to InputValidator differs.
         */
        override fun validateInput(input: String?): String? {
            return when (input) {
                null -> null
                else -> P2PManager.getInstance().validateInput(input, paymentData?.benAccount ?: "", requireContext())
            }

        }
    }

    inner class Psd2CcyRequestListener :
        BaseRequestListener<PSD2GetCcyResponse>(requireContext(), null) {

        override fun onRequestSuccess(result: PSD2GetCcyResponse) {
            val allowedCcyList: MutableList<KeyValuePairImpl> = LinkedList()

            if (paymentData?.benAccountCcy == null) {
                // A missing beneficiary currency defaults to BGN and is written back into
                // paymentData, so later steps see it too.
                paymentData?.benAccountCcy = "BGN"
            }
            allowedCcyList.add(
                KeyValuePairImpl(
                    paymentData?.benAccountCcy, paymentData?.benAccountCcy
                )
            )

            // A null data list counts as zero PSD2 currencies, leaving only the beneficiary
            // currency.
            val cnt: Int = result.psd2Currencies!!.data?.size ?: 0

            for (i in 0 until cnt) {
                // Skips the entry equal to the beneficiary currency so that it appears once, at
                // the top; with beneficiary BGN and PSD2 currencies BGN and EUR, the list is BGN,
                // then EUR labelled by its fldDesc.
                if (result.psd2Currencies!!.data!![i].fldName != paymentData?.benAccountCcy) {
                    allowedCcyList.add(
                        KeyValuePairImpl(
                            result.psd2Currencies!!.data!![i].fldName,
                            result.psd2Currencies!!.data!![i].fldDesc
                        )
                    )
                }
            }

            paymentData?.allowedCcyList = allowedCcyList

            // Fills the spinner only if the channel list has already arrived.
            if (isDataLoaded()) {
                setCcySpinnerData()
                requireView().findViewById<RefreshLayout>(R.id.refresh_container).apply { isRefreshing = false }
            }
        }
    }

    private fun loadPsd2Ccy() {
        RestManager.execute(PSD2GetCcy(), Psd2CcyRequestListener())
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        ProgressDialogFragment.showLoadingProgress(
            activity?.supportFragmentManager, null,
            msgStatus?.message, getString(R.string.ok_for_bg_qa)
        ) {
            // Goes to the dashboard only when a message code exists and does not contain
            // "SY-USER-"; otherwise the user stays on this screen.
            if (msgStatus?.messageCode != null && !msgStatus.messageCode!!.contains("SY-USER-")) showDashboard()
        }
    }
}
