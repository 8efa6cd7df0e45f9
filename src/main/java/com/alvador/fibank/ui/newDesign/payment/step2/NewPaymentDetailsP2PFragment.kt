/*
 * Runs the second step of a P2P payment: it collects description, amount and currency into a
 * prefilled UploadPaymentData and hands that same object to NewPaymentSummaryFragment. On view
 * creation it starts a P2P lookup of the beneficiary account and a pay-channel request, plus a
 * PSD2 currency request for PSD2 remitter accounts. The form is bound only when a listener chain
 * reaches bindViews, through the payment defaults, the beneficiary account currency or the PSD2
 * currency list. Listeners write their results into paymentData, which getCcyList, the validators
 * and collectData then read. Amount edits reformat the text, request the amount-dependent channel
 * and refresh the Continue button.
 */
package com.alvador.fibank.ui.newDesign.payment.step2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.picklist.SytyPlPaymentMain
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentDetailsP2pBinding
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
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICcy
import com.alvador.fibank.ui.newDesign.payment.service.PaymentUtilities
import com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.adapters.BudgetPaymentCurrencyAdapter
import com.alvador.fibank.ui.newDesign.payment.step3.NewPaymentSummaryFragment
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogWrongInfo
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.ui.pmt.manual.step2.p2p.PmtStep2P2PFragment
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetCcyResponse
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.ui.widget.RefreshLayout
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.LinkedList

/**
 * Takes the shared payment object, the beneficiary picklist entry and the own-account flag. It
 * implements IPmtFragment through collectData, isDataValid and getPaymentData, receives P2P lookup
 * callbacks, and acts as the ICcy callback given to the currency adapter.
 */
class NewPaymentDetailsP2PFragment(
    paymentData: UploadPaymentData?,
    benData: SytyPlBen?,
    isOwnAccount: Boolean
) :
    FibFragment(), IPmtFragment, P2PManager.P2PManagerListener,
    ICcy {

    private lateinit var mBinding: FragmentNewPaymentDetailsP2pBinding


    /**
     * Shared, mutable payment object: request listeners and collectData write into it, and the
     * same instance goes to the summary step, so changes made here carry forward.
     */
    private val paymentData: UploadPaymentData? = paymentData

    /**
     * Not read here except to be forwarded unchanged to the summary fragment.
     */
    private var benData: SytyPlBen? = benData

    private val isOwnAccount: Boolean = isOwnAccount

    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog

    private var allowedPsd2CcyList = mutableListOf<KeyValuePairImpl>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentNewPaymentDetailsP2pBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Requests start back to back and their listeners may finish in any order. The form stays
     * unbound until a listener calls bindViews, while toolbar, progress bar and keyboard handling
     * are set up at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For PSD2 remitter accounts the currency list comes from this request, and
        // PayChannelRequestListener then skips the beneficiary currency request.
        if (paymentData!!.isRemPsd2Acount) {
            loadPsd2Ccy()
        }
        if (paymentData != null && activity != null) {
            // The answer arrives in onP2PLookUp, which leaves the screen when the beneficiary is
            // not active.
            P2PManager.getInstance(this).getP2PLookUp(
                paymentData!!.benAccount,
                requireActivity()
            )
        }
        loadAllowedPmtChannels()
        setUpToolbar()
        setProgressBar()
        setupKeyboardObserver(view)
    }


    private fun setupKeyboardObserver(root: View) {
        setupUI(root)
    }


    /**
     * Walks the whole view tree depth-first. Each view that is not an input or a button gets a
     * touch listener that hides the keyboard on ACTION_UP and returns false, so the touch still
     * reaches the view's own handling. Any touch listener already set on those views is replaced.
     */
    fun setupUI(view: View) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is FloatLabelEditTextNoLines && view !is EditText && view !is Button) {
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    hideSoftKeyboard()
                }
                false
            }
        }
        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    /**
     * Puts the activity's shared chrome into payment mode: bottom navigation and main toolbar
     * hidden, payment toolbar with back and close buttons shown. The click listeners are set on
     * activity-level views, so they replace whatever an earlier screen attached there.
     */
    private fun setUpToolbar() {

        // Not focusable but clickable, so a tap opens the currency picker instead of the keyboard.
        mBinding.ccy.isFocusable = false
        mBinding.ccy.isClickable = true
        requireActivity().findViewById<BottomNavigationView>(R.id.bbvBottomNavigation).visibility =
            View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.bbvToolBar).visibility = View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.bbvPaymentToolbar).visibility =
            View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.bbvMainTitleTv).visibility = View.GONE
        requireActivity().findViewById<ImageView>(R.id.bbvBackBtn).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.bbvPaymentsToolbarTitle).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.bbvPaymentsToolbarCloseBtn).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.bbvPaymentsToolbarCloseBtn)
            .setImageResource(R.drawable.iv_cancel_x)


        requireActivity().findViewById<ImageView>(R.id.bbvBackBtn).setOnClickListener {

            // The isAdded check stops a click that arrives after the fragment has detached from
            // popping the stack.
            if (isAdded) {
                activity?.supportFragmentManager?.popBackStack()
            }
        }


        requireActivity().findViewById<ImageView>(R.id.bbvPaymentsToolbarCloseBtn)
            .setOnClickListener {


                // The count is read once before popping. popBackStack only enqueues a pop, so each
                // repeat removes one more entry: with 3 entries, 3 pops are queued and the stack
                // is emptied.
                val countOfFragmentsInStack = (activity?.supportFragmentManager?.backStackEntryCount
                    ?: 0)

                repeat(countOfFragmentsInStack) {
                    activity!!.supportFragmentManager.popBackStack()
                }

            }

        requireActivity().findViewById<TextView>(R.id.bbvPaymentsToolbarTitle)
            .setText(R.string.tv_lbl_payment_details)
    }

    /**
     * Marks this screen as stage two of three: the first stage is completed, the second is current
     * and the third is upcoming. The first connecting bar is filled and the second is shown as not
     * completed.
     */
    private fun setProgressBar() {
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)

        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(resources.getColor(R.color.secondary_blue, null))
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)


    }

    /**
     * Returns whether the form may continue and styles the button to match. The result is false
     * when the amount is empty, when isAmountMaxValueRight returns true, when the description or
     * currency is empty, or when the amount parses to zero or less; for example "0.00" gives
     * false.
     */
    private fun enableDisableContinueBtn(): Boolean {
        if (mBinding.amount.text.isNullOrEmpty()) {
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
            return false
        } else if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(
                mBinding.amount
            ) || mBinding.descr.text.toString().isEmpty() ||
            mBinding.ccy.text.isNullOrEmpty() || mBinding.amount.text.toString().isEmpty() ||
            mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloat() <= 0
        ) {
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
            return false
        } else {

            mBinding.btnContinue.isEnabled = true
            mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
            mBinding.btnContinue.setTextColor(Color.WHITE)
            return true
        }
    }


    /**
     * Called by the request listeners once currency data is in paymentData. It reveals the form
     * container, styles the currency field and wires every field listener.
     */
    private fun bindViews() {

        with(mBinding) {
            container.visibility = View.VISIBLE
        }

        enableDisableContinueBtn()

        with(mBinding.ccy) {
            background = resources.getDrawable(R.drawable.edittext_dark_grey_background, null)
            setHaveDrawable(true)
            setDrawableRight(resources.getDrawable(R.drawable.ic_arrow_right_keyboard, null))
        }
        // The returned list is ignored here; the call matters because it locks the currency field
        // when only one currency exists.
        getCcyList()
        mBinding.bankInfoText.text = getString(R.string.pmt_system_blink)

        mBinding.amount.editText.setOnEditorActionListener(getEditorActionListener(mBinding.amount))

        mBinding.btnContinue.setOnClickListener {

            // isDataValid runs first so its error dialogs appear, then enableDisableContinueBtn
            // rechecks and restyles. collectData must run before the summary fragment is built,
            // because that fragment receives the same paymentData.
            if (isDataValid() && enableDisableContinueBtn()) {
                collectData()
                if (activity is MainActivityNewDesign) {
                    val fragment = NewPaymentSummaryFragment(paymentData, benData, isOwnAccount)
                    (activity as MainActivityNewDesign).switchContent(
                        fragment, true,
                        fragment.javaClass.name
                    )
                }
            }

        }

        // On each change the button state is refreshed, and validateDescr clears the text when its
        // first character is not allowed.
        mBinding.descr.setTextChangedAction {
            enableDisableContinueBtn()
            validateDescr(mBinding.descr.text, mBinding.descr)
        }

        mBinding.descr.setEditorAction {
            hideSoftKeyboard()
        }

        // A default description is filled in only when the field is empty, so a value already
        // present is kept.
        if (mBinding.descr.text.isNullOrEmpty()) {
            mBinding.descr.setText(getString(R.string.transfer_title))
        }

        mBinding.ccy.setOnButtonClickListener {

            openBottomSheetCcy()
        }


        // On leaving the amount field the text is normalized first, so the channel request and the
        // button check both see the formatted amount.
        mBinding.amount.setupOnUnFocus {
            setCorrectAmountFormat()
            loadAllowedPmtChannelsAfterAmount()
            enableDisableContinueBtn()
            if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(
                    mBinding.amount
                )
            ) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount, getString(R.string.over_max_lenght),
                    null, true
                )
            }
        }
    }


    override fun collectData() {

        paymentData?.paymentDet1 = mBinding.descr.text.toString()
        paymentData?.amount = mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toDouble()
        paymentData?.ccy = mBinding.ccy.text.toString()
    }

    /**
     * Checks the amount, the max amount, the currency and the description in that order. Each
     * failing field shows its own error dialog instead of stopping at the first, so several errors
     * can appear together; the result is false if any check fails.
     */
    override fun isDataValid(): Boolean {
        var isValid = true
        var msg: String? = null
        var msgCcy = ""

        // An empty amount gives the not-entered message; otherwise a parsed value of zero or less
        // gives the amount message, so "0" leads to amount_validation.
        if (mBinding.amount.text.isNullOrEmpty()) {
            msg = requireContext().getString(R.string.pmt_step3_amt_not_eneterd)
        } else if (mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloat() <= 0) {
            msg = requireContext().getString(R.string.amount_validation)
        }

        if (!msg.isNullOrEmpty()) {
            isValid = false
            mBinding.amount.displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    mBinding.amount,
                    null,
                    msg,
                    requireActivity(),
                    -70f,
                    true,
                )
            }
        } else {
            isValid = true
        }
        // This check runs even when the amount already failed above, so both errors can be shown.
        if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)) {
            PaymentUtilities(activity as MainActivityNewDesign)
                .displayErrors(this, mBinding.amount, getString(R.string.over_max_lenght), null, true)
            isValid = false
        }

        if (mBinding.ccy.text.isNullOrEmpty()) {
            msgCcy = requireContext().getString(R.string.please_choose_currency)
            isValid = false
            mBinding.ccy.displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    mBinding.ccy,
                    null,
                    msgCcy,
                    requireActivity(),
                    -70f,
                    true
                )
            }
        }

        // Later checks overwrite msgDescr, so only the last failing description rule is reported:
        // a text over 35 characters shows the length message even if it also has disallowed
        // symbols.
        var msgDescr: String? = null


        if (mBinding.descr.text.isNullOrEmpty()) {
            msgDescr = getString(R.string.descrription_validation)

        }

        // Latin text with punctuation is allowed; otherwise only Latin/Cyrillic letters, digits and spaces
        if (!ValidationUtils.match(
                mBinding.descr.text,
                "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*\$"
            )
        ) {
            if (!ValidationUtils.match(
                    mBinding.descr.text,
                    "[a-zA-Z-\u0430-\u044f\u0410-\u042f 0-9]+"
                )
            ) {
                msgDescr = getString(R.string.basis_note_not_allowed_symbol)
            }
        }
        // Null text counts as length 0; a 36-character text gives field_lenght_error_msg with 35.
        if ((mBinding.descr.text?.length ?: 0) > 35) {
            msgDescr = getString(R.string.field_lenght_error_msg, 35)
        }

        if (!msgDescr.isNullOrEmpty()) {
            isValid = false
            mBinding.descr.displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    mBinding.descr,
                    null,
                    msgDescr,
                    requireActivity(),
                    -70f
                )
            }
        }
        return isValid
    }


    /**
     * Looks only at the first character: if it is not a Latin or Cyrillic letter or a digit, the
     * whole field is cleared, so "-abc" becomes "". Empty input returns at once, so a repeat call
     * after the clear changes nothing.
     */
    fun validateDescr(input: String, editText: FloatLabelEditTextNoLines) {
        if (input.length > 0) {
            if (!ValidationUtils.match(
                    input.get(0).toString(),
                    "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9]*\$"
                )
            ) {
                editText.setText("")
            }
        }

    }

    /**
     * These P2P callbacks only forward to the listener interface; onP2PLookUp is the one with its
     * own behavior here.
     */
    override fun onGetP2PAccounts(success: Boolean) {
        super.onGetP2PAccounts(success)
    }

    override fun onGetP2PProfileInfo(success: Boolean) {
        super.onGetP2PProfileInfo(success)
    }

    override fun onP2PLookUpBulk(statuses: List<P2PContactStatus>?) {
        super.onP2PLookUpBulk(statuses)
    }

    override fun onP2PRegisteredSuccessful(result: String) {
        super.onP2PRegisteredSuccessful(result)
    }

    /**
     * Any status other than "A", including a null response, shows a user-message dialog whose
     * callback pops the back stack and leaves this step.
     */
    override fun onP2PLookUp(response: P2PContactStatus?) {
        if (response?.status != "A") {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.p2p_not_using_blink),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            ) {
                fragmentManager?.popBackStack()
            }
        }
    }


    override fun getCcy(ccy: KeyValuePairImpl) {
        super.getCcy(ccy)
    }

    /**
     * Asserts non-null; getCcyList and the other callers rely on paymentData being set.
     */
    override fun getPaymentData(): UploadPaymentData {
        return paymentData!!
    }
    /**
     * Picks the currency list: paymentData.allowedCcyList if it has entries, otherwise a one-item
     * list built from benAccountCcy, falling back to the prefs_def_ccy string. The chosen list is
     * returned for the bottom sheet.
     */
    private fun getCcyList(): List<KeyValuePairImpl> {
        var ccyList: MutableList<KeyValuePairImpl> = LinkedList<KeyValuePairImpl>()
        if (getPaymentData().allowedCcyList.isNullOrEmpty() || getPaymentData().allowedCcyList.size == 0) {
            if (paymentData?.benAccountCcy != null) {
                ccyList.add(
                    KeyValuePairImpl(
                        paymentData?.benAccountCcy,
                        paymentData?.benAccountCcy
                    )
                )
            } else {
                val currency = requireContext().resources.getString(R.string.prefs_def_ccy)
                ccyList.add(KeyValuePairImpl(currency, currency))
            }
        } else {
            ccyList = getPaymentData().allowedCcyList
        }
        // PSD2 currencies take precedence when available
        if (!allowedPsd2CcyList.isNullOrEmpty()) {
            ccyList = allowedPsd2CcyList
        }

        // With exactly one currency the field is locked, loses its arrow and shows that entry's
        // value; with several it stays clickable and the choice goes through openBottomSheetCcy.
        if (ccyList.size == 1) {
            with(mBinding.ccy) {
                isEnabled = false
                isClickable = false
                background =
                    resources.getDrawable(R.drawable.edittext_dark_grey_background, null)
                setHaveDrawable(false)
                text = ccyList[0].value
            }
        }

        return ccyList

    }

    /**
     * Builds a fresh bottom sheet on every open, replacing dialogBottomSheetPrimary, and lists
     * getCcyList() in a vertical RecyclerView. The adapter receives this fragment as its ICcy, so
     * a selection comes back through getCcy.
     */
    private fun openBottomSheetCcy() {

        val view: View = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(view)
        val currencyRecyclerView =
            dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)
        currencyRecyclerView!!.visibility = View.VISIBLE
        val ccyAdapter = BudgetPaymentCurrencyAdapter(requireContext(), getCcyList(), this)
        currencyRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        currencyRecyclerView.adapter = ccyAdapter
        dialogBottomSheetPrimary.show()
    }

    /**
     * Pads the amount to two decimals and passes the parsed number to
     * FibUtilities.ndGetAccountingFormat. Examples: "12" becomes "12.00", "5.5" becomes "5.50",
     * ".5" becomes "0.50", "7." becomes "7.00", ".25" becomes "0.25", and "3.25" is parsed as is.
     * Texts with more than one dot or more than two decimals skip the padding, and whitespace is
     * stripped before every parse.
     */
    private fun setCorrectAmountFormat() {

        // A single dot gives two parts; an empty first part means the text starts with the dot.
        val amountSplited = mBinding.amount.text.toString().split(".")

        if (!mBinding.amount.text.toString().contains(".")) {

            mBinding.amount.setText(
                FibUtilities.ndGetAccountingFormat(
                    (mBinding.amount.text + ".00").replace("\\s+".toRegex(), "").toDouble()
                )
            )

        } else if (amountSplited.size == 2) {
            when {

                amountSplited[1].length == 1 -> {
                    if (amountSplited[0] == "") {

                        mBinding.amount.setText(
                            FibUtilities.ndGetAccountingFormat(
                                ("0" + mBinding.amount.text + "0").replace("\\s+".toRegex(), "")
                                    .toDouble()
                            )
                        )
                    } else {

                        mBinding.amount.setText(
                            FibUtilities.ndGetAccountingFormat(
                                (mBinding.amount.text + "0").replace("\\s+".toRegex(), "")
                                    .toDouble()
                            )
                        )
                    }
                }
                amountSplited[1].length == 0 -> {

                    mBinding.amount.setText(
                        FibUtilities.ndGetAccountingFormat(
                            (mBinding.amount.text + "00").replace("\\s+".toRegex(), "")
                                .toDouble()
                        )
                    )

                }

                amountSplited[1].length == 2 -> {

                    if (amountSplited[0] == "") {

                        mBinding.amount.setText(
                            FibUtilities.ndGetAccountingFormat(
                                ("0" + mBinding.amount.text).replace("\\s+".toRegex(), "")
                                    .toDouble()
                            )
                        )
                    } else {

                        mBinding.amount.setText(
                            FibUtilities.ndGetAccountingFormat(
                                (mBinding.amount.text.toString()).replace("\\s+".toRegex(), "")
                                    .toDouble()
                            )
                        )

                    }
                }

            }
        }
        // A result equal to zero empties the field, for example "0" goes to "0.00" and then to
        // null text, so the empty-amount rules apply afterwards.
        if (mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toDouble().toFloat() == 0f
        ) {
            mBinding.amount.setText(null)
        }

    }
    /**
     * Handles the search, next, done and previous IME actions. For the amount field it runs the
     * same formatting, channel request and button refresh as losing focus; for any field it hides
     * the keyboard and returns true to consume the action, and other actions return false so
     * default handling continues.
     */
    private fun getEditorActionListener(editText: FloatLabelEditTextNoLines): TextView.OnEditorActionListener {
        return TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_PREVIOUS -> {
                    if (editText == mBinding.amount) {
                        setCorrectAmountFormat()
                        loadAllowedPmtChannelsAfterAmount()
                        enableDisableContinueBtn()
                    }
                    hideSoftKeyboard()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * The result goes to PmtDefaultsRequestListener, which stores it and binds the form.
     */
    private fun loadPmtDefaults() {
        RestManager.execute(PaymentMainLoadRequest(), PmtDefaultsRequestListener())
    }
    /**
     * Asks which pay channels exist between the remitter and beneficiary accounts; the listener
     * decides which request comes next.
     */
    private fun loadAllowedPmtChannels() {
        RestManager.execute(
            PayChannelRequest(
                paymentData!!.remAccount,
                paymentData!!.benAccount
            ), PayChannelRequestListener()
        )
    }

    /**
     * Sends the amount with whitespace removed, so it is called after setCorrectAmountFormat; the
     * listener fills in the default channel and system.
     */
    private fun loadAllowedPmtChannelsAfterAmount() {
        RestManager.execute(
            PayChannelAmountRequest(
                mBinding.amount.text.toString()
                    .replace("\\s+".toRegex(), ""),
                paymentData!!.benAccount,
                paymentData!!.remAccount
            ), PayChannelAmountRequestListener()
        )
    }

    /**
     * Reached only for non-PSD2 remitter accounts, from PayChannelRequestListener.
     */
    private fun loadBenAccountCcy() {
        RestManager.execute(
            AccountCcyRequest(paymentData!!.benAccount),
            BenAccountCcyRequestListener()
        )
    }

    private fun loadPsd2Ccy() {
        RestManager.execute(PSD2GetCcy(), Psd2CcyRequestListener())
    }

    /**
     * These inner listeners are created with requireContext(), so each request must start while
     * the fragment is attached.
     */
    inner class PmtDefaultsRequestListener : BaseRequestListener<SytyPlPaymentMain>(
        requireContext(),
        PmtStep2P2PFragment::class.java.name
    ) {
        /**
         * Stores the defaults when paymentData exists and binds the form in either case.
         */
        override fun onRequestSuccess(result: SytyPlPaymentMain) {
            if (paymentData != null) {
                paymentData!!.pmtDefaults = result
            }
            bindViews()
        }

    }

    inner class PayChannelRequestListener : BaseRequestListener<Array<KeyValuePairImpl>>(
        requireContext(),
        null
    ) {

        /**
         * Stores the channel list, then branches. Exactly one channel with key "SWIFT" loads the
         * payment defaults and stops; otherwise a non-PSD2 remitter gets a beneficiary currency
         * request. A PSD2 remitter gets no further request here, since onViewCreated already
         * started loadPsd2Ccy.
         */
        override fun onRequestSuccess(result: Array<KeyValuePairImpl>) {
            if (paymentData != null) paymentData!!.setAllowedPayChannelList(
                KeyValuePairImpl.toList(
                    result
                )
            )
            if (paymentData != null && paymentData!!.getAllowedPayChannelList() != null && paymentData!!.getAllowedPayChannelList().size == 1 && paymentData!!.getAllowedPayChannelList()
                    .get(0)?.key != null && paymentData!!.getAllowedPayChannelList().get(0)?.key == "SWIFT"
            ) {
                loadPmtDefaults()
                return
            }
            if (!paymentData!!.isRemPsd2Acount) {
                loadBenAccountCcy()
            }
        }

        /**
         * After the base failure handling, stops the refresh indicator found in the fragment's
         * view.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            view!!.findViewById<RefreshLayout>(R.id.refresh_container)
                .setRefreshing(false)
        }
    }

    inner class PayChannelAmountRequestListener :
        BaseRequestListener<PayChannelsAfterAmount>(
            requireContext(),
            null
        ) {
        /**
         * Fills paymentData from the amount-dependent result: default channel and system,
         * beneficiary currency set equal to the remitter currency, the current description, and
         * the server date as execution date. The form is not rebound here.
         */
        override fun onRequestSuccess(result: PayChannelsAfterAmount) {

            if (paymentData != null) {
                paymentData!!.payChannel = result.dfltChannel
            }
            if (paymentData != null) {
                paymentData!!.paySystem = result.dfltSystem
            }

            if (paymentData != null) {
                paymentData!!.benAccountCcy = paymentData!!.remAccountCcy
            }
            if (paymentData != null) {
                paymentData!!.paymentDet1 = mBinding.descr.text
            }


            if (paymentData != null) {
                paymentData!!.dateOfExecution =
                    ConfigBeans.getInstance().sessionManager.serverDate
            }


        }
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)

        }
    }

    inner class BenAccountCcyRequestListener : BaseRequestListener<KeyValuePairImpl>(
        requireContext(),
        null
    ) {
        /**
         * A null key means no currency was returned, and the flow falls back to payment defaults.
         * Otherwise allowedCcyList becomes a single currency, benAccountCcy if already set or else
         * the returned pair, so getCcyList locks the field to it.
         */
        override fun onRequestSuccess(result: KeyValuePairImpl) {
            if (result.key == null) {
                loadPmtDefaults()
                return
            }
            val ccyList: MutableList<KeyValuePairImpl> = LinkedList()
            if (paymentData?.benAccountCcy != null) {
                ccyList.add(
                    KeyValuePairImpl(
                        paymentData?.benAccountCcy,
                        paymentData?.benAccountCcy
                    )
                )
            } else {
                ccyList.add(KeyValuePairImpl(result.key, result.value))
            }
            if (paymentData != null) {
                paymentData!!.allowedCcyList = ccyList
            }

            bindViews()
        }


    }

    inner class Psd2CcyRequestListener : BaseRequestListener<PSD2GetCcyResponse>(
        requireContext(),
        null
    ) {

        /**
         * Puts the beneficiary currency first, setting it to "BGN" when unset, then adds each PSD2
         * currency whose fldName differs, so it is never listed twice. For example benAccountCcy
         * "BGN" with PSD2 data "BGN","X" gives "BGN","X". PSD2 entries use fldName as key and
         * fldDesc as value.
         */
        override fun onRequestSuccess(result: PSD2GetCcyResponse) {
            val ccyList: MutableList<KeyValuePairImpl> = LinkedList()

            if (paymentData?.benAccountCcy == null) {
                paymentData?.benAccountCcy = "BGN"
            }

            ccyList.add(
                KeyValuePairImpl(
                    paymentData?.benAccountCcy,
                    paymentData?.benAccountCcy
                )
            )
            // Null data gives zero iterations, leaving only the beneficiary currency in the list.
            val dataSize = result.psd2Currencies!!.data?.size ?: 0
            repeat(dataSize) {
                if (result.psd2Currencies?.data!![it].fldName != paymentData?.benAccountCcy) {
                    ccyList.add(
                        KeyValuePairImpl(
                            result.psd2Currencies?.data!![it].fldName,
                            result.psd2Currencies?.data!![it].fldDesc
                        )
                    )
                }
            }
            // The list is stored first, then bindViews shows the form and reads it via getCcyList.
            paymentData?.allowedCcyList = ccyList
            bindViews()

        }
    }

}
