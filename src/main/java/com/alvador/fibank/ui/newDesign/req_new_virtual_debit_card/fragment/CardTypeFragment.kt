/*
 * Runs the first step of a virtual debit card request. The user picks a card brand, then either a
 * new account with a currency or one of their existing accounts, and enters a keyword. All choices
 * are written into one DebitCardApplicationModel created in onCreate. The brand and account-type
 * click handlers, the currency adapter callback and the account bottom-sheet callback all write to
 * that model, and most of them call btnContinueEnableDisable to restyle the continue button.
 * onResume either fetches accounts through RestManager or calls bindData directly. Continue
 * validates the choices, posts an InstantDebitCardSaveRequest, and a returned reference number
 * leads to onNext.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.FragmentCardTypeBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CastBalDebitRequest
import com.alvador.fibank.rest.request.ebank.instantDebitCards.InstantDebitCardRequestModel
import com.alvador.fibank.rest.request.ebank.instantDebitCards.InstantDebitCardSaveRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.step_3.CardStep3
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.commonutils.ToolTipWindow
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.adapter.CurrencyListAdapter
import com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.card_interface.CurrencyInterface
import com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.adapter.AccountAdapter
import com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.virtual_debit_card_interface.VirtualDebitCardInterface
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

/**
 * Implements CurrencyInterface and VirtualDebitCardInterface so that the currency grid adapter and
 * the account list adapter can call back into currencyClickFromAdapter and selectedAccount with
 * the user's pick.
 */
class CardTypeFragment : FibFragment(), CurrencyInterface, VirtualDebitCardInterface {
    /**
     * Built in onViewCreated. The continue handler later uses it with !! to flag a missing
     * currency, so it must be assigned before the button can be tapped.
     */
    var adapter: CurrencyListAdapter? = null
    private lateinit var mBinding: FragmentCardTypeBinding

    /**
     * Created anew in onCreate, so each fragment instance starts with empty choices. onNext passes
     * it on as a Parcelable to the next screen.
     */
    lateinit var model: DebitCardApplicationModel

    /**
     * Both flags are null only when the fragment has no arguments bundle. A bundle without the key
     * reads as false. onViewCreated reads them with !!.
     */
    private var hasVisa: Boolean? = null
    private var hasMastercard: Boolean? = null

    /**
     * Overwritten by several handlers. The continue handler reads it only after its own checks
     * have reassigned it.
     */
    private var isValid: Boolean = false
    /**
     * Copy of model.accounts, filled once by bindData, that backs the bottom-sheet account list.
     */
    private val existingAccounts: MutableList<BalCustAcc> = mutableListOf()
    /**
     * Passed to AccountAdapter to mark the current account. bindData sets it to the first account
     * and selectedAccount to the picked one.
     */
    var currentSelectedAccountIban: String? = ""
    /**
     * Starts non-null and is not reassigned in this class, so the arrow handler builds its
     * AccountAdapter whenever this stays non-null.
     */
    var connection: String? = "connection"
    private var doesHaveError: Boolean = false
    /**
     * Created on each tap of the account arrow. selectedAccount dismisses it, so that callback
     * expects the sheet to have been opened first.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    /**
     * Last non-empty text from the etWdKeyword widget, copied into model.keyword on continue. An
     * empty string means no keyword has been entered yet.
     */
    private var selectedAccountKeyWord: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and without a parent; the returned root
        // is attached by the fragment machinery.
        mBinding = FragmentCardTypeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, so the widget's hint, tooltip and exclamation state are applied again
        // each time the fragment becomes started.
        mBinding.etWdKeyword.setHintText(getString(R.string.keyword_hint))
        mBinding.etWdKeyword.setdefultTooltip(getString(R.string.keyword_hint), getString(R.string.keyword_tooltip))
        mBinding.etWdKeyword.setState(EditTextWidget.EdittextType.WITHEXCLAMATIONMARK)
        // onStart can run many times for the same fragment. Removing earlier observers first keeps
        // one active observer, so each text change is handled only once.
        mBinding.etWdKeyword.livedata.removeObservers(this)
        mBinding.etWdKeyword.livedata.observe(this, Observer { text ->
            if (text == "") {
                Log.e(getString(R.string.log_tag), getString(R.string.log_tag))
            } else {
                selectedAccountKeyWord = text
                btnContinueEnableDisable()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The toolbar views belong to the host activity, so their state is set again on every
        // resume.
        setUpToolBar()
        // A null or empty account list triggers a fetch. If the filtered fetch returns no
        // accounts, the list stays empty and the fetch repeats on each resume.
        if (model.accounts == null || model.accounts!!.isEmpty()) {
            loadData()
        } else {
            bindData(model)
        }
    }

    /**
     * Looks up every view by id in the host activity. The activity layout must contain all of
     * these ids for this to succeed.
     */
    private fun setUpToolBar() {
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_view).visibility =
            View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.cl_toolbar).visibility =
            View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.first_screens_toolbar).visibility =
            View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tv_date).visibility = View.GONE
        requireActivity().findViewById<ImageView>(R.id.iv_left_arrow).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.iv_left_arrow)
            .setOnClickListener {
                // The back arrow hands navigation to the activity's own back handling.
                requireActivity().onBackPressed()
            }
        requireActivity().findViewById<TextView>(R.id.tv_custom_toolbar_title).visibility =
            View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tv_custom_toolbar_title).text =
            getString(
                R.string.tv_lbl_virtual_debit_card
            )
        requireActivity().findViewById<ImageView>(R.id.iv_settings).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasMastercard = arguments?.getBoolean(HAS_MASTERCARD)
        hasVisa = arguments?.getBoolean(HAS_VISA)
        model = DebitCardApplicationModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**---step progressbar ---*/
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateFour.visibility = View.GONE
        mBinding.progressBarCustom.progressStateFive.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateOne
            .setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateTwo
            .setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateThree.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateFour.visibility = View.GONE
        /**---step progressbar ---*/

        when {
            hasMastercard!! && !hasVisa!! -> {
                mBinding.llVisaCard.visibility = View.GONE
            }
            hasVisa!! && !hasMastercard!! -> {
                mBinding.llMasterCard.visibility = View.GONE
            }
        }

        // Offers the names of the first three Currency constants in declaration order.
        // currencyClickFromAdapter turns a name back into a constant with valueOf, so names must
        // match the constants exactly.
        adapter = CurrencyListAdapter(
            requireContext(),
            DebitCardApplicationModel.Currency.values().map { it.name }.subList(0, 3),
            false,
            this
        )

        // A span count of 3 places the three currencies on a single row.
        mBinding.rvCurrency.layoutManager = GridLayoutManager(context, 3)
        mBinding.rvCurrency.adapter = adapter

        // The cast expects the host to be MainActivityNewDesign. With no context the result is
        // null, and the end-icon tap then does nothing.
        val toolTipWindow = (context as MainActivityNewDesign?)?.let {
            ToolTipWindow(it)
        }
        mBinding.tilEtkeword.setEndIconOnClickListener {
            toolTipWindow?.showToolTip(it)
        }

        // Selecting Mastercard highlights its box and shows the faded overlay over Visa. The Visa
        // handler below mirrors this.
        mBinding.llMasterCard.setOnClickListener {
            model.cardType = DebitCardApplicationModel.CardType.MASTERCARD
            mBinding.llMasterCard.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llVisaCard.setBackgroundResource(R.drawable.edittext_white_background)
            mBinding.tvMastercard.setTextColor(resources.getColor(R.color.primary_text_color))
            mBinding.tvVisacard.setTextColor(resources.getColor(R.color.primary_text_color))
            mBinding.llMastercardFaded.visibility = View.GONE
            mBinding.llVisaFaded.visibility = View.VISIBLE

            btnContinueEnableDisable()
        }

        mBinding.llVisaCard.setOnClickListener {
            model.cardType = DebitCardApplicationModel.CardType.VISA
            mBinding.llVisaCard.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llMasterCard.setBackgroundResource(R.drawable.edittext_white_background)
            mBinding.tvMastercard.setTextColor(resources.getColor(R.color.primary_text_color))
            mBinding.tvVisacard.setTextColor(resources.getColor(R.color.primary_text_color))
            mBinding.llMastercardFaded.visibility = View.VISIBLE
            mBinding.llVisaFaded.visibility = View.GONE

            btnContinueEnableDisable()
        }

        // New account is the default, so continue needs a chosen currency until the user switches
        // to an existing account.
        model.accountType = DebitCardApplicationModel.AccountType.N
        mBinding.llNew.setOnClickListener {
            model.accountType = DebitCardApplicationModel.AccountType.N
            // Clears the IBAN and currency an existing account may have set, so they cannot
            // satisfy the new-account checks.
            model.iban = null
            model.currency = null
            mBinding.llCurrency.visibility = View.VISIBLE
            mBinding.llSelectAccount.visibility = View.GONE
            mBinding.llNew.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llExciting.setBackgroundResource(R.drawable.edittext_white_background)
            btnContinueEnableDisable()
        }

        mBinding.llExciting.setOnClickListener {
            if (model.accounts.isNullOrEmpty()) return@setOnClickListener
            model.accountType = DebitCardApplicationModel.AccountType.E
            // Choosing an existing account preselects the first account and takes its IBAN and
            // currency; with no accounts the tap does nothing.
            model.iban = model.accounts!![0].getIban()
            model.currency = model.currencyString(model.accounts!![0].getCcy())
            mBinding.llCurrency.visibility = View.GONE
            mBinding.llSelectAccount.visibility = View.VISIBLE
            mBinding.llNew.setBackgroundResource(R.drawable.edittext_white_background)
            mBinding.llExciting.setBackgroundResource(R.drawable.info_blue_background)
            btnContinueEnableDisable()
        }

        mBinding.ivAccountArrow.setOnClickListener {
            val layoutInflater = layoutInflater
            // The sheet and its list are built fresh on every tap. The switch-account header is
            // hidden, and the list shows existingAccounts.
            val bottomSheetLayout = layoutInflater.inflate(R.layout.bottomsheet_switch_account, null)
            dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
            dialogBottomSheetPrimary.setContentView(bottomSheetLayout)
            val llSwitchAccountText = dialogBottomSheetPrimary.findViewById<LinearLayout>(R.id.ll_switch_account)!!
            llSwitchAccountText.visibility = View.GONE
            val rvMyAccounts = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.rv_my_accounts1)!!
            rvMyAccounts.visibility = View.VISIBLE
            // This local adapter shadows the currency adapter field for the rest of the block.
            var adapter: AccountAdapter? = null
            if (connection != null) {
                adapter = AccountAdapter(requireActivity(), existingAccounts, this, currentSelectedAccountIban!!)
            }
            rvMyAccounts.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            rvMyAccounts.adapter = adapter
            dialogBottomSheetPrimary.show()
        }

        // Validates the etKeyword field on each edit through NewBenDefaultValidator below.
        mBinding.etKeyword.addTextChangedListener(
            NewBenDefaultValidator(
                mBinding.etKeyword,
                mBinding.tilEtkeword
            )
        )

        // When focus leaves the field, the hint turns dark gray if text is present. The red
        // triangle end icon is set in every case, and the keyboard is hidden.
        mBinding.etKeyword.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (mBinding.etKeyword.text?.isEmpty() == false) {
                    mBinding.tilEtkeword?.apply {
                        defaultHintTextColor = ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_enabled)),
                            intArrayOf(resources.getColor(R.color.dark_gray, null))
                        )
                    }
                }
                mBinding.etKeyword?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)
                hideSoftKeyboard()
            }
        }

        // Each check below reassigns isValid, so the value reaching the final condition is that of
        // the keyword check. The final condition therefore checks card type and currency again
        // itself.
        mBinding.btnContinue.setOnClickListener {
            if (model.accountType == DebitCardApplicationModel.AccountType.N) {
                if (model.currency == null) {
                    // For a new account without a currency, the currency adapter is asked to show
                    // its selection error.
                    adapter!!.selection(true)
                    isValid = false
                } else {
                    isValid = true
                }
            }
            if (model.cardType == null) {
                mBinding.llMasterCard.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.llVisaCard.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.tvMastercard.setTextColor(resources.getColor(R.color.secondary_red_error))
                mBinding.tvVisacard.setTextColor(resources.getColor(R.color.secondary_red_error))
                isValid = false
            } else {
                mBinding.llMasterCard.setBackgroundResource(R.drawable.radiobutton_white_background)
                mBinding.llVisaCard.setBackgroundResource(R.drawable.radiobutton_white_background)
                mBinding.tvMastercard.setTextColor(resources.getColor(R.color.primary_text_color))
                mBinding.tvVisacard.setTextColor(resources.getColor(R.color.primary_text_color))
                isValid = true
            }
            // The keyword comes from the etWdKeyword widget. An empty keyword shows the tooltip
            // error, and more than 15 characters shows the length error; for example, 16
            // characters fails and 15 passes.
            if (mBinding.etWdKeyword.text.isNullOrEmpty()) {
                mBinding.etWdKeyword.setErrorState(
                    getString(R.string.keyword_tooltip),
                    getString(R.string.keyword_hint)
                )
                isValid = false
            } else {
                if (mBinding.etWdKeyword.text.length > 15) {
                    mBinding.etWdKeyword.setErrorState(
                        getString(R.string.field_lenght_error_msg, 15),
                        getString(R.string.keyword_hint)
                    )
                    isValid = false
                } else {
                    mBinding.etWdKeyword.setdefultTooltip(
                        getString(R.string.keyword_hint),
                        getString(R.string.keyword_tooltip)
                    )
                    isValid = true
                }
            }
            // Example: with cardType VISA, accountType E and keyword "home", the request is sent.
            // With accountType N and no currency, nothing is sent.
            if (isValid && model.cardType != null
                && (model.accountType != DebitCardApplicationModel.AccountType.N || model.currency != null)
            ) {
                // The keyword comes from the value the widget's live data last delivered, not from
                // reading the widget text here.
                model.keyword = selectedAccountKeyWord
                getInstantContractNew(InstantDebitCardRequestModel.fromDomainModel(model))
            }
        }
    }

    /**
     * Only restyles the button; it never blocks taps. Both branches apply the same test: the
     * button is styled active when cardType and currency are set and the keyword is non-empty. For
     * example, VISA, EUR and "a" give the blue style, whether or not an IBAN is set.
     */
    private fun btnContinueEnableDisable() {
        if (model.iban != null) {
            if (model.cardType != null && model.currency != null && !selectedAccountKeyWord.equals("")) {
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
            }
        } else if (model.cardType != null && model.currency != null
            && !selectedAccountKeyWord.equals("")
        ) {
            mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
            mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
            mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
        }
    }

    /**
     * Returns at once when there are no accounts. It copies accounts into existingAccounts only
     * while that list is empty, so repeated resumes do not duplicate entries. It then shows the
     * first account but does not set model.iban.
     */
    private fun bindData(model: DebitCardApplicationModel) {
        if (model.accounts.isNullOrEmpty()) return
        if (existingAccounts.size == 0) {
            model.accounts!!.forEach {
                existingAccounts.add(it)
            }
        }
        isValid = true

        currentSelectedAccountIban = model.accounts!![0].getIban()
        mBinding.tvAccountBalance.text = model.accounts!![0].getAcyAvlBal().toString()
        mBinding.tvLblMyAccount.text = model.accounts!![0].getDescription()
        mBinding.tvAccountNumber.text = model.accounts!![0].getIban()
        // The default-account star takes priority over the category icons. Categories other than
        // TD, CA and CC leave the icon unchanged.
        if (model.accounts!![0].getIban() == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
            mBinding.ivStar.setImageResource(R.drawable.ic_star)
            mBinding.ivStar.setBackgroundResource(R.drawable.golden_circle_border_background)
        } else if (model.accounts!![0].getCategory().equals("TD")) {
            mBinding.ivStar.setImageResource(R.drawable.ic_deposit_icon)
            mBinding.ivStar.setBackgroundResource(R.drawable.btn_rounded_border)
        } else if (model.accounts!![0].getCategory().equals("CA")) {
            mBinding.ivStar.setImageResource(R.drawable.credit_card)
            mBinding.ivStar.setBackgroundResource(R.drawable.circle_blue_border_background)
        } else if (model.accounts!![0].getCategory().equals("CC")) {
            mBinding.ivStar.setImageResource(R.drawable.ic_main_account)
            mBinding.ivStar.setBackgroundResource(R.drawable.circle_blue_border_background)
        }
    }

    /**
     * Fetches the customer's balances with a progress dialog. GetPickListAccountsRequestListener
     * filters the result and calls bindData.
     */
    private fun loadData() {
        val listener = GetPickListAccountsRequestListener()
        listener.showProgressDialog(true)
        RestManager.execute(
            CastBalDebitRequest(),
            listener
        )
    }

    /**
     * Posts the card request built from the model. GetContractRequestListener handles the reply.
     */
    private fun getInstantContractNew(model: InstantDebitCardRequestModel) {
        val listener = GetContractRequestListener(activity)
        listener.showProgressDialog(true)
        RestManager.execute(InstantDebitCardSaveRequest(model), listener)
    }

    /**
     * A new account (N) continues to VirtualDebitContractFragment, and an existing one to
     * ContractTermsConditionFragment. Both receive the model under "model" and the reference under
     * "ref_no".
     */
    private fun onNext(refNo: String) {
        val fragment: FibFragment =
            if (model.accountType == DebitCardApplicationModel.AccountType.N) VirtualDebitContractFragment()
            else ContractTermsConditionFragment()

        val bundle = Bundle()
        bundle.putParcelable("model", model)
        bundle.putString("ref_no", refNo)
        fragment.arguments = bundle
        switchContentListener.switchContent(fragment, true, fragment.javaClass.name)
    }

    companion object {
        /**
         * Argument keys that callers use to pass brand availability, read in onCreate.
         */
        const val HAS_MASTERCARD = "hasMastercard"
        const val HAS_VISA = "hasVisa"
    }

    /**
     * valueOf throws for a name that matches no constant. The adapter is given names taken from
     * Currency.values(), so its names match.
     */
    override fun currencyClickFromAdapter(currencyName: String) {
        model.currency = DebitCardApplicationModel.Currency.valueOf(currencyName)
        btnContinueEnableDisable()
        isValid = true
    }


    /**
     * Dismisses the sheet opened by the arrow handler, then copies the picked account's IBAN and
     * currency into the model. The account card is refreshed with the same icon rules as bindData.
     */
    override fun selectedAccount(balCustAcc: BalCustAcc) {
        dialogBottomSheetPrimary.dismiss()
        isValid = true
        currentSelectedAccountIban = balCustAcc.getIban()
        model.iban = balCustAcc.getIban()
        model.currency = model.currencyString(balCustAcc.getCcy())
        mBinding.tvAccountBalance.text = balCustAcc.getAcyAvlBal().toString()
        mBinding.tvLblMyAccount.text = balCustAcc.getDescription()
        mBinding.tvAccountNumber.text = balCustAcc.getIban()
        if (balCustAcc.getIban() == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
            mBinding.ivStar.setImageResource(R.drawable.ic_star)
            mBinding.ivStar.setBackgroundResource(R.drawable.golden_circle_border_background)
        } else if (balCustAcc.getCategory().equals("TD")) {
            mBinding.ivStar.setImageResource(R.drawable.ic_deposit_icon)
            mBinding.ivStar.setBackgroundResource(R.drawable.btn_rounded_border)
        } else if (balCustAcc.getCategory().equals("CA")) {
            mBinding.ivStar.setImageResource(R.drawable.credit_card)
            mBinding.ivStar.setBackgroundResource(R.drawable.circle_blue_border_background)
        } else if (balCustAcc.getCategory().equals("CC")) {
            mBinding.ivStar.setImageResource(R.drawable.ic_main_account)
            mBinding.ivStar.setBackgroundResource(R.drawable.circle_blue_border_background)
        }
    }

    /**
     * Clears the field and applies the red error styling (triangle icon and red border).
     */
    private fun deleteTextFromEditText(editText: EditText?) {
        editText?.text = null
        editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)
        editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
    }

    /**
     * Styles the field on each edit and returns an error message, or null when the text is
     * acceptable.
     */
    private inner class NewBenDefaultValidator(
        var editText: EditText?,
        var inputLayout: TextInputLayout
    ) : InputValidator(editText, 35) {
        override fun validateInput(text: String): String? {
            if (text.isNotEmpty()) {
                // Non-empty text resets the styling, then shows a close icon as the end drawable
                // so the touch listener below can clear the field.
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                editText?.setBackgroundResource(R.drawable.edittext_grey_background)
                val color: Int = resources.getColor(R.color.primary_dark_blue)
                mBinding.tilEtkeword.setEndIconTintList(ColorStateList.valueOf(color))
                inputLayout.setHintTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled)),
                        intArrayOf(resources.getColor(R.color.E8E8E8, null))
                    )
                )
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black, 0)
                // A tap on the trailing icon clears the field
                editText?.setOnTouchListener(View.OnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // A tap clears the field when its X within the field is at or past the
                        // field's width minus the width of the end drawable (index 2). For example,
                        // with width = 800 and a 48 px icon, any tap at 752 or more clears. With no
                        // end drawable the width is 0, so only taps at the edge itself count.
                        if (event.x >= (editText?.width?.minus(
                                editText?.compoundDrawables?.get(2)?.bounds?.width() ?: 0
                            ))!!
                        ) {
                            deleteTextFromEditText(editText)
                            btnContinueEnableDisable()
                            return@OnTouchListener true
                        }
                    }

                    // Returning false for other touches lets the EditText handle them normally, so
                    // cursor placement and focus still work.
                    false
                })

                btnContinueEnableDisable()
            } else {
                // Empty text gets the full error styling: red border, triangle icon, red end-icon
                // tint and red hint colors.
                deleteTextFromEditText(editText)
                mBinding.tilEtkeword.setEndIconTintList(ColorStateList.valueOf(Color.RED))
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)
                editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                inputLayout.defaultHintTextColor = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(resources.getColor(R.color.secondary_red_error, null))
                )
                inputLayout.setHintTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled)),
                        intArrayOf(resources.getColor(R.color.secondary_red_error, null))
                    )
                )
                btnContinueEnableDisable()
            }

            // Text longer than 15 characters yields the length message. For etKeyword, any
            // non-empty text that ValidationUtils.validateKeyword rejects yields the script
            // message instead, replacing the length message.
            var error: String? = if (text.length > 15) getString(R.string.field_lenght_error_msg, 15) else null
            if (!ValidationUtils.validateKeyword(text) && editText == mBinding.etKeyword && !mBinding.etKeyword.text.isNullOrEmpty()) {
                error = getString(R.string.error_use_latin_cyrillic)
            }
            return error
        }
    }

    /**
     * Requests the customer's balance accounts and keeps only the accounts that suit a debit card.
     */
    private inner class GetPickListAccountsRequestListener :
        BaseRequestListener<BalCustMain>(activity, null) {
        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            val accountList = mutableListOf<BalCustAcc>()
            // isDataLoaded is set even when the result is null. In that case the account list
            // stays empty.
            model.isDataLoaded = true
            if (result != null) {
                // An account is kept when its class passes one of the CardStep3 checks or contains
                // "1FM", and its currency is BGN, EUR, USD, GBP or CHF. result.acc must be
                // non-null here.
                result.acc!!.forEach {
                    if (CardStep3.isIQAcc(it.getAccountClass())
                        || CardStep3.isStandartAcc(it.getAccountClass())
                        || CardStep3.isCastAccount(it.getAccountClass())
                        || CardStep3.isIQAcc1(it.getAccountClass())
                        || CardStep3.isIQAcc2(it.getAccountClass())
                        || it.getAccountClass().contains("1FM")
                    )
                        if ((it.getCcy() == "BGN" || it.getCcy() == "EUR" || it.getCcy() == "USD" || it.getCcy() == "GBP" || it.getCcy() == "CHF")) {
                            accountList.add(it)
                        }
                }
            }
            model.accounts = accountList
            bindData(model)
        }

        /**
         * On failure, bindData runs with whatever accounts the model already holds, and returns
         * early if it has none.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            bindData(model)
        }
    }

    /**
     * Handles the reply to the card request.
     */
    private inner class GetContractRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<MessageStatus>(
            activity,
            null
        ) {
        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            val refNo = result.refNo
            // Only a non-null reference number moves the flow on. Without one, the user stays on
            // this screen.
            if (refNo != null) {
                onNext(refNo)
            }
        }

        /**
         * Hides the loader and shows the exception's message in a user-message dialog. Its first
         * button closes the dialog, and its second does nothing.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                spiceException?.localizedMessage,
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                View.OnClickListener { ProgressDialogFragment.dismissLoadingProgress(fragmentManager) },
                View.OnClickListener { },
                null,
                false,
                true
            )
        }
    }
}
