/*
 * First step of an instant debit card application: the user picks a card brand, a new or existing
 * account, a currency and a keyword, and every choice is written into a shared
 * DebitCardApplicationModel and passed on to the presenter. onCreate reads the allowed brands from
 * the arguments and builds the model and presenter; onViewCreated wires the listeners; onResume
 * pushes the model back into the widgets and loads accounts over REST if none are held yet. Next
 * asks the presenter to validate, sends a save request, and the returned reference number together
 * with the model opens the contract or terms screen.
 */
package com.alvador.fibank.ui.virtualCard.debit.application

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CastBalDebitRequest
import com.alvador.fibank.rest.request.ebank.instantDebitCards.InstantDebitCardRequestModel
import com.alvador.fibank.rest.request.ebank.instantDebitCards.InstantDebitCardSaveRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep
import com.alvador.fibank.ui.debitCards.step_3.CardStep3
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.virtualCard.debit.DebitCardApplicationPresenter
import com.alvador.fibank.ui.virtualCard.debit.IDebitCardApplicationContract
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.AccountType
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.CardType.MASTERCARD
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.CardType.VISA
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.Currency
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.ErrorType
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.ErrorType.MISSING_ACCOUNT_TYPE
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.ErrorType.MISSING_ACCOUNT
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.ErrorType.CURRENCY
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.ErrorType.KEYWORD
import com.alvador.fibank.ui.virtualCard.debit.contract.DebitCardApplicationContractView
import com.alvador.fibank.ui.virtualCard.debit.summary.DebitCardApplicationSummaryView
import com.alvador.fibank.ui.virtualCard.debit.terms.DebitCardApplicationTermsView
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.util.AbstractTextWatcher
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import kotlinx.android.synthetic.main.debit_card_application_layout.*

class DebitCardApplicationView : FibFragment(), IDebitCardApplicationContract.IDebitCardApplicationView {
    // Null only when the fragment has no arguments; if arguments exist but lack the key,
    // Bundle.getBoolean gives false, which hides that brand in setupActions.
    private var hasMastercard : Boolean? = null
    private var hasVisa : Boolean? = null
    // Filled only while empty, so repeated bindData calls do not add the same accounts twice.
    private val accountKeyValPairs = mutableListOf<KeyValuePairImpl>()
    // Snapshot of accountKeyValPairs that feeds the dropdown and is searched by key when an item
    // is clicked.
    private var accountKeyValPairsArray: Array<KeyValuePairImpl>? = null
    private var accountsDropDownModel: DropDownButtonDataModel? = null
    private lateinit var presenter: IDebitCardApplicationContract.IDebitCardApplicationPresenter
    // Assigned in initFragment during onCreate; onResume, the listeners and both request callbacks
    // all read it, so it must be set before the view exists.
    lateinit var model: DebitCardApplicationModel

    override fun getTitle(): String {
        return getString(R.string.instant_debit_fragment_title)
    }

    // Widgets are restored first and accounts after; an empty list, even one that loaded with no
    // eligible accounts, starts a new load on every resume.
    override fun onResume() {
        super.onResume()
        bindStaticUi(model)

        val accounts = model.accounts
        if (accounts == null || accounts.size == 0) {
            loadData()
        } else {
            bindData(model)
        }
    }

    // validate returns the first problem found or null; only a null result sends the save request.
    private fun onNextPressed() {
        val withError = presenter.validate()
        if (withError == null) {
            // The keyword field is rewritten trimmed before the request model is built from model.
            keyword.setText(keyword.text.trim().toString())
            getInstantContractNew(InstantDebitCardRequestModel.fromDomainModel(model))
        } else {
            onError(withError)
        }
    }

    // New accounts (N) go to the contract screen and existing ones to the terms screen; both
    // receive the model and ref_no through the Bundle, and the back stack entry always uses the
    // terms class name.
    override fun onNext(refNo: String) {
        hideSoftKeyboard()
        val next: BaseDebitCardStep = if (model.accountType == DebitCardApplicationModel.AccountType.N)
            DebitCardApplicationContractView(model)
        else
            DebitCardApplicationTermsView(model)

        val args = Bundle()
        args.putParcelable("model", model)
        args.putString("ref_no", refNo)
        next.arguments = args
        switchContentListener.switchContent(next, true, DebitCardApplicationTermsView::class.java.name)
    }

    override fun onError(errorType: DebitCardApplicationModel.ErrorType) {
        // As an expression over an enum this when must cover every ErrorType, so adding a constant
        // fails to compile until it gets a message here.
        val message = when (errorType) {
            ErrorType.CARD_TYPE -> getString(R.string.debit_card_missin_card_type_error)
            MISSING_ACCOUNT_TYPE -> getString(R.string.please_choose_account_type)
            MISSING_ACCOUNT -> getString(R.string.please_choose_account)
            CURRENCY -> getString(R.string.please_choose_currency_instant_card)
            KEYWORD -> getString(R.string.enter_key_pass)
        }

        showAlert(message)
    }

    override fun onBack() {
        fragmentManager?.popBackStack()
    }

    // Requests the customer's balances; the result is filtered and bound in
    // GetPickListAccountsRequestListener.
    private fun loadData() {
        val request = CastBalDebitRequest()
        val listener = GetPickListAccountsRequestListener()
        listener.showProgressDialog(true)
        RestManager.execute(request, listener)
    }

    // Sends the collected application; on success GetContractRequestListener forwards the returned
    // reference number to onNext.
    private fun getInstantContractNew(model: InstantDebitCardRequestModel) {
        val request = InstantDebitCardSaveRequest(model)
        val listener = GetContractRequestListener(activity)
        listener.showProgressDialog(true)
        RestManager.execute(request, listener)
    }

    private fun bindStaticUi(model: DebitCardApplicationModel) {
        virtual_card_progress_bar.setupWithFormat(ProgressBarModelItem(30f, getString(R.string.virtual_card_request)))

        if (model.cardType != null) {
            // Index 0 is the Mastercard button and 1 is Visa, matching the order used by the click
            // handler in setupActions.
            card_selection_container.select(if (model.cardType == DebitCardApplicationModel.CardType.MASTERCARD) 0 else 1)
        }

        if (model.accountType != null) {
            when (model.accountType) {
                DebitCardApplicationModel.AccountType.N -> {
                    newAcc()
                    // Currency buttons are selected by enum ordinal, which works because
                    // setupActions builds them from Currency.values() in declaration order.
                    model.currency?.let { currencies_container.select(it.ordinal) }
                }
                DebitCardApplicationModel.AccountType.E -> {
                    existingAcc()
                }
                // Needed because model.accountType is a mutable property of another class, so it
                // cannot be smart-cast to non-null and the when must still cover null.
                null -> {}
            }
        }

        model.currency?.let {
            currencies_container.select(it.ordinal)
        }

        keyword.setText(model.keyword)
    }

    // Turns model.accounts into dropdown entries keyed by IBAN and shown as "IBAN - currency",
    // with BGN shown when an account has no currency.
    private fun bindData(model: DebitCardApplicationModel) {
        if (accountKeyValPairs.size == 0) {//if loaded only once lists are already initialized
            for (acc in model.accounts.orEmpty()) {
                accountKeyValPairs.add(KeyValuePairImpl(acc.iban, "${acc.iban} - ${acc.ccy ?: "BGN"}"))
            }
        }

        accountKeyValPairsArray = accountKeyValPairs.toTypedArray()

        // A preselected label is shown only for an existing-account choice that already has both
        // an IBAN and a currency, such as when returning from the summary screen.
        accountsDropDownModel = if (model.iban != null && model.currency != null && model.accountType == DebitCardApplicationModel.AccountType.E)
            DropDownButtonDataModel("", accountKeyValPairsArray, model.iban + " - " + model.currency)
                                else DropDownButtonDataModel("", accountKeyValPairsArray, null)

        val accountsDropDown = accounts_drop_down.apply { setup(accountsDropDownModel!!) }

        accountsDropDown.setOnDropdownClickListener {
            hideSoftKeyboard()
            // The dropdown opens only when there is at least one account to list.
            if (accountKeyValPairsArray != null && accountKeyValPairsArray!!.isNotEmpty()) {
                accountsDropDown.showDropDown()
            }
        }

        accountsDropDown.apply {
            setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
                override fun onRecyclerItemClick(v: View, position: Int, key: String, value: String) {
                    hideSoftKeyboard()
                    // The key is the IBAN, so the match also gives the account whose currency
                    // becomes model.currency; accounts from loadData always carry one of five
                    // currency codes, so ccy is non-null there.
                    val selectedModel = accountKeyValPairsArray?.find { it.key.toString() == key}
                    if (selectedModel != null) {
                        model.iban = key
                        for (acc in model.accounts!!) {
                            if (model.iban == acc.iban) {
                                model.currency = model.currencyString(acc.ccy!!)
                            }
                        }
                        presenter.onAccountSelected(key)
                    }
                    // Default item handling runs on every click, even when no entry matched the
                    // key.
                    accountsDropDown.defaultRecyclerItemClick(position)
                }
            })
        }
    }

    private fun setupActions() {
        // Index 0 falls back to Visa when Mastercard is not allowed but the flags were given;
        // index 1 always means Visa.
        card_selection_container.setupView(true) {
            val type = if (it == 0){
                //mastercard
                if ((hasMastercard == null && hasVisa == null) || hasMastercard == true) {
                    model.cardType = DebitCardApplicationModel.CardType.MASTERCARD
                    MASTERCARD
                } else {
                    model.cardType = DebitCardApplicationModel.CardType.VISA
                    VISA
                    }
            } else {
                //visa
                model.cardType = DebitCardApplicationModel.CardType.VISA
                VISA
            }
            presenter.onCardTypeChosen(type)
        }

        // A brand flagged false is hidden and the other is forced into the model, e.g.
        // hasMastercard false hides index 0 and sets VISA; only one brand can be hidden this way.
        if (hasMastercard == false) {
            card_selection_container.hide(true, 0)
            model.cardType = DebitCardApplicationModel.CardType.VISA
        } else if (hasVisa == false) {
            card_selection_container.hide(true, 1)
            model.cardType = DebitCardApplicationModel.CardType.MASTERCARD
        } else {
            card_selection_container.show()
        }

        two_buttons_container.setupView(getString(R.string.debit_card_account_new),
                getString(R.string.debit_card_account_existing)) {
            val type = when (it) {
                // Choosing a new account clears any IBAN picked earlier, blanks the dropdown label
                // and defaults the currency to BGN.
                0 -> {
                    newAcc()
                    model.iban = null
                    accounts_drop_down.findViewById<TextView>(R.id.selected_tv).text = ""
                    model.currency = Currency.BGN
                    currencies_container.select(model.currency!!.ordinal)
                    AccountType.N
                }
                1 -> {
                    existingAcc()
                    AccountType.E
                }
                else -> null
            }
            presenter.onAccountTypeSelected(type)
        }

        // Buttons are labelled with enum names so the callback string maps straight back through
        // valueOf; renaming labels would make valueOf throw.
        val currentNames = DebitCardApplicationModel.Currency.values().map { it.name }.toTypedArray()
        currencies_container.setupView(currentNames) {
            presenter.onCurrencyChosen(DebitCardApplicationModel.Currency.valueOf(it))
        }

        // Two watchers run on each edit: one passes the text to the presenter, the other validates
        // it.
        keyword.addTextChangedListener(object : AbstractTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                presenter.onKeywordChanged(editable.toString())
            }
        })
        keyword.addTextChangedListener(KeywordValidator(keyword))

        nav_buttons.findViewById<Button>(R.id.confirm_button).setOnClickListener { onNextPressed() }

        nav_buttons.findViewById<Button>(R.id.back_button).setOnClickListener {
            presenter.onBack()
        }
    }

    private fun showAlert(message: String) {
        val alertDialog = AlertDialog.Builder(activity).create()
        alertDialog.setTitle(getString(R.string.error))
        alertDialog.setMessage(message)
        // The neutral OK button only closes the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok)) { dialog, _ -> alertDialog.dismiss()}
        alertDialog.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.debit_card_application_layout, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Flags are read before super.onCreate and the model is built after it, so both are ready
        // before onViewCreated runs setupActions.
        hasMastercard = arguments?.getBoolean(HAS_MASTERCARD)
        hasVisa = arguments?.getBoolean(HAS_VISA)
        super.onCreate(savedInstanceState)
        initFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActions()
    }

    private fun initFragment() {
        // Edit mode reuses the model held by the summary screen and clears the static flag, so the
        // next opening starts with a fresh model.
        model = if (!DebitCardApplicationSummaryView.isEdit) DebitCardApplicationModel() else {
            model = DebitCardApplicationSummaryView.model
            DebitCardApplicationSummaryView.isEdit = false
            model
        }
        presenter = DebitCardApplicationPresenter(model, this)
    }

    // Shows the currency picker and hides the account list; existingAcc does the reverse.
    private fun newAcc() {
        two_buttons_container.select(0)
        accounts_drop_down_container.visibility = View.GONE
        currency_layout.visibility = View.VISIBLE
    }

    private fun existingAcc() {
        two_buttons_container.select(1)
        accounts_drop_down_container.visibility = View.VISIBLE
        currency_layout.visibility = View.GONE
    }

    // Keeps only accounts whose class passes one of the CardStep3 checks or contains "1FM" and
    // whose currency is BGN, EUR, USD, GBP or CHF; isDataLoaded is set even when the result is
    // null.
    private inner class GetPickListAccountsRequestListener : BaseRequestListener<BalCustMain>(activity, null) {
        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)

            val accounts = mutableListOf<BalCustAcc>()
            model.isDataLoaded = true
            if (result != null) {
                result.acc!!.forEach { balCustAcc: BalCustAcc ->
                    if (CardStep3.isIQAcc(balCustAcc.accountClass) || CardStep3.isStandartAcc(balCustAcc.accountClass) || CardStep3.isCastAccount(balCustAcc.accountClass)
                            || CardStep3.isIQAcc1(balCustAcc.accountClass) || CardStep3.isIQAcc2(balCustAcc.accountClass) || balCustAcc.accountClass!!.contains("1FM")) {
                        if(balCustAcc.ccy == "BGN" || balCustAcc.ccy == "EUR" || balCustAcc.ccy == "USD" ||
                                balCustAcc.ccy == "GBP" || balCustAcc.ccy == "CHF") {
                            accounts.add(balCustAcc)
                        }
                    }
                }
            }

            // A null result leaves an empty list, which bindData shows as an empty dropdown.
            model.accounts = accounts
            bindData(model)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // On failure the dropdown is still bound from whatever accounts the model already
            // holds, or none.
            bindData(model)
        }
    }

    private inner class GetContractRequestListener(activity: FragmentActivity?)
        : BaseRequestListener<MessageStatus>(activity, null) {
        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            // Without a reference number the screen stays where it is after the base handling.
            if (result.refNo != null) {
                onNext(result.refNo.toString())
            }
        }

        /**
         * The base failure handling is skipped; the loader is dismissed and the exception message
         * is shown in a dialog whose action closes it.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()
            ProgressDialogFragment.showLoadingProgress(fragmentManager,
                    null,
                    spiceException?.localizedMessage,
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    {
                        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                    },
                    {},
                    null,
                    false, true)
        }
    }

    private inner class KeywordValidator(val editText: FloatLabelEditTextNew) : InputValidator(editText, 20) {

        override fun validateInput(text: String?): String? {
            // Characters are checked before length, so invalid text reports the character error
            // even when it is longer than 15; text!! relies on validateKeyword having passed.
            return if (!ValidationUtils.validateKeyword(text)) getString(R.string.error_use_latin_cyrillic) else if (text!!.length > 15) getString(R.string.debit_card_length_error_keyword) else null
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // A single space typed into an empty field is erased at once, so the keyword cannot
            // start with a space typed first.
            if (start == 0 && count == 1 && s.toString() == " ") {
                editText.editText.setText("")
            }
        }
    }

    companion object {
        /**
         * Argument keys read in onCreate; whoever opens this screen sets them to restrict the card
         * brand.
         */
        const val HAS_MASTERCARD = "hasMastercard"
        const val HAS_VISA = "hasVisa"
    }
}
