/*
 * Shows one account's details, which are its balances, blocked amounts, IBAN, role and holder
 * name, and runs the actions offered for that account: new payment, transaction history, closing,
 * marking it primary, hiding or showing the balance, renaming, and opening the exchange and rate
 * screens. onCreate takes the account and the accounts' list from the arguments, onViewCreated
 * wires the click handlers and setUpUI fills the views, and onStart sends two requests whose
 * results the rename flow needs later: the picklist of visualization types and the account
 * settings. Renaming runs from the options sheet to RenameDialog, optionally through the
 * alias-type sheet built by setUpAliasAdapter, then to saveRenameRequest, whose listener reloads
 * balances and settings. Closing asks the server first and reads the answer from whether the
 * request succeeded or failed. Block expansion and the balance flag live in the companion object,
 * and most menu actions wait 400 ms before acting.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.databinding.ActivityAccountDetailsBinding
import com.alvador.fibank.databinding.BottomsheetPrimaryAccountOptionsBinding
import com.alvador.fibank.etoken.api.SaveAccountRequest
import com.alvador.fibank.etoken.api.SaveAccountSettingRequest
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CustBalRequest
import com.alvador.fibank.rest.request.ebank.GetIsAccountForClosing
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.rest.request.ebank.SaveAccountDefaultRequest
import com.alvador.fibank.rest.request.ebank.instantOverdraft.GetAccountForInstantOverdraft
import com.alvador.fibank.rest.request.ebank.instantOverdraft.InstantOverdraftAccSettResponse
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.RateFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.ViewModel.CommonViewModel
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardAliasNameAdapter
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.dialogs.RenameDialog
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.step1.NewPaymentStep1TabFragment
import com.alvador.fibank.ui.open_close_account_deposit.close.CloseAccountDepositFragment
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1TabhostFragment
import com.alvador.fibank.ui.pmt.rateNegotiation.RateNegotiationsFragment
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The constructor list holds the accounts and deposits that are handed on to the transaction
 * history screen under "accountBottomSheet". The two authorization callbacks at the end show the
 * returned message in a dialog.
 */
class AccountDetailsFragment(var bottomSheetMyAccountAndDeposits: ArrayList<BalCustAcc>) :
    FibFragment(),
    OnDocAuthFailListener,
    OnDocAuthSuccessListener {

    /** Android recreates the screen (a turned phone, a restored process) through this; the accounts' list comes back from the arguments. */
    constructor() : this(ArrayList())

    /**
     * Assigned in onCreateView, so it can only be used from onCreateView onward, including in
     * listeners that fire while a view exists.
     */
    private lateinit var mBinding: ActivityAccountDetailsBinding

    /**
     * Session holder read by setUpUI to pick the client's displayed name from the current
     * customer.
     */
    var mng = ConfigBeans.getInstance().sessionManager
    /**
     * The account on screen. It is read from the "AccountDetails" argument in onCreate and
     * replaced with a fresh copy in AccRequestListener after a rename. Nearly every use
     * dereferences it with !!, so the screen needs that argument.
     */
    private var accountDetails: BalCustAcc? = null
    /**
     * The settings entry whose IBAN matches this account. It stays null until
     * GetAccSettingsListener finds a match. The non-synonym save path dereferences it with !!.
     */
    private var accountSettingsData: InstantOverdraftAccSettResponse? = null
    /**
     * "Y" after the closing check succeeds and "N" after it fails. goToClosureOrShowMessage reads
     * it.
     */
    private var isAccountForClosingLocal: String? = null
    /**
     * The visualization type stored on the server for this account, or "IBAN_SYSTEM_NAME" when the
     * server sends none. The rename dialogs receive it with !!, so it must have arrived before
     * renaming.
     */
    private var accountTypeOfPreview: String? = null
    /**
     * Values of the first picklist entry in reversed order. The rename dialog and the alias
     * adapter both index into it by position.
     */
    private var keyValuePairImpl: List<KeyValuePairImpl>? = null
    /**
     * The type chosen in the current rename flow. It starts as accountTypeOfPreview, changes when
     * an item in the alias sheet is tapped, and is sent as typeOfPreview by saveRenameRequest.
     */
    private var aliasTypeString: String? = null
    /**
     * Set in each save listener just before saveRenameRequest reads it as acDescUser. Reading it
     * earlier throws because it is lateinit.
     */
    private lateinit var etAliasTypePseudonymValue: String
    /**
     * Scoped to the activity, so mRenameAccountAcDescUserValue is the same instance for every
     * fragment of that activity that asks for this view model type.
     */
    val commonViewModel by activityViewModels<CommonViewModel<String>>()

    /**
     * Inflated from the rename-account sheet layout each time the visualization type is changed
     * from the first rename dialog, and read by setUpAliasAdapter.
     */
    private lateinit var bottomSheetAlias: View
    /**
     * Points at the list inside bottomSheetAlias and is reassigned every time setUpAliasAdapter
     * runs.
     */
    private lateinit var rvAliasType: RecyclerView
    /**
     * One field serves both the options sheet and the alias sheet. Each delayed callback dismisses
     * whichever sheet was assigned last.
     */
    private lateinit var dialog: BottomSheetDialog
    /**
     * "deposit" or "account", set by checkAccountOrDeposit right before
     * CloseAccountDepositFragment is built from it.
     */
    var accountOrDeposit: String? = null

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance. It is reset whenever
         * a view is created. 0 means the blocked-amount rows are collapsed and 1 means
         * expanded.
         */
        private var BLOCK_VISIBILITY = 0
        /**
         * Also shared by every instance. 1 means the balance is masked, so the sheet offers
         * "show". 0 means it is visible, so the sheet offers "hide". 2 forces neither. Each new
         * view sets it again.
         */
        private var BOTTOMSHEET_PRIMARY_FLAG = 2
        /**
         * Companion-level copy of the constructor list, set in onViewCreated and read when the
         * transaction history screen is opened.
         */
        lateinit var navigationBottomSheetAccountDeposit: ArrayList<BalCustAcc>
    }

    /**
     * Inflates through the fragment's own layoutInflater and ignores the passed inflater and
     * container, so the root is not attached here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityAccountDetailsBinding.inflate(layoutInflater)

        return mBinding.root
    }

    /**
     * Runs before onCreateView and onViewCreated, so accountDetails is already set when setUpUI
     * and the click handlers read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The callers set the arguments after construction, so the list joins them here, and
            // a recreated screen takes it back from them.
            if (requireArguments().containsKey("bottomSheetMyAccountAndDeposits")) {
                bottomSheetMyAccountAndDeposits = requireArguments().getParcelableArrayList("bottomSheetMyAccountAndDeposits")!!
            } else {
                requireArguments().putParcelableArrayList("bottomSheetMyAccountAndDeposits", bottomSheetMyAccountAndDeposits)
            }
            // When the key is absent this yields null, and the later !! uses throw.
            accountDetails = requireArguments().getParcelable("AccountDetails")
        }
    }

    /**
     * Runs each time the fragment becomes started, including a return from the back stack, so the
     * picklist and settings are fetched again each time. Neither request shows a loader here.
     */
    override fun onStart() {
        super.onStart()
        loadDataForAliasName()
        fetchAccSett(false)
    }


    /**
     * Wires the screen's click handlers and fills the views. The companion fields are reset here,
     * so each new view starts with the blocks collapsed and the balance flag set by category.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the list reachable from the transaction-history click without reading the
        // constructor field again.
        navigationBottomSheetAccountDeposit = bottomSheetMyAccountAndDeposits
        // Resetting to 0 makes the first tap on the block card always expand, even if a previous
        // view left it at 1.
        BLOCK_VISIBILITY = 0
        // A new view shows the balance, so the sheet offers "hide" (a credit card offers neither).
        BOTTOMSHEET_PRIMARY_FLAG = if (accountDetails?.category == "CC") 2 else 0


        // Two-state toggle driven by BLOCK_VISIBILITY. For example, a tap at 0 shows the divider,
        // the three label-value pairs and the up arrow, hides the down arrow and stores 1; the
        // next tap reverses all of that and stores 0.
        mBinding.cardViewBlock.setOnClickListener {

            if (BLOCK_VISIBILITY == 0) {
                BLOCK_VISIBILITY = 1
                mBinding.viewBlock.visibility = View.VISIBLE
                mBinding.tvLblTotalBlocked.visibility = View.VISIBLE
                mBinding.tvTotalBlocked.visibility = View.VISIBLE
                mBinding.tvLblBlockedCards.visibility = View.VISIBLE
                mBinding.tvBlockedCards.visibility = View.VISIBLE
                mBinding.tvLblOtherBlocks.visibility = View.VISIBLE
                mBinding.tvOtherBlock.visibility = View.VISIBLE
                mBinding.ivBlockDown.visibility = View.GONE
                mBinding.ivBlockUp.visibility = View.VISIBLE
            } else if (BLOCK_VISIBILITY == 1) {
                BLOCK_VISIBILITY = 0
                // INVISIBLE keeps the divider's space in the layout while the label and value rows
                // are GONE and take none.
                mBinding.viewBlock.visibility = View.INVISIBLE
                mBinding.tvLblTotalBlocked.visibility = View.GONE
                mBinding.tvTotalBlocked.visibility = View.GONE
                mBinding.tvLblBlockedCards.visibility = View.GONE
                mBinding.tvBlockedCards.visibility = View.GONE
                mBinding.tvLblOtherBlocks.visibility = View.GONE
                mBinding.tvOtherBlock.visibility = View.GONE
                mBinding.ivBlockDown.visibility = View.VISIBLE
                mBinding.ivBlockUp.visibility = View.GONE
            }
        }

        // Only asks the server. RequestListener then decides between the closing screen and a
        // message.
        mBinding.btnCloseAccount.setOnClickListener {


            checkIsAccountForClosing(linkedAccount = accountDetails!!.iban)
        }


        // Gold current accounts get a "choose another" message, term deposits ask for confirmation
        // first, plain current accounts go straight to the payment screen, and credit cards get a
        // message. Any other category does nothing on tap.
        mBinding.btnNewPayment.setOnClickListener {
            /*
syty_category:
CA - Current account account_class:
IGOLD, CGOLD - Gold account. If this is the case please show message "Please choose another account".
TD - Term deposit. If this is the case please show a confirmation message "Select free deposit". Next step should be going to the next screen.
CC - Credit Card. If this is the case please show message "Please choose another account".
 */
            if (accountDetails!!.category.equals("CA") &&
                (accountDetails!!.accountClass.equals("IGOLD") ||
                        accountDetails!!.accountClass.equals("CGOLD"))
            ) {
                // Shown and dismissed on the parent fragmentManager. The term-deposit branch uses
                // childFragmentManager, and each dialog must be dismissed through the manager that
                // showed it.
                GlobalDialogFragment.showLoadingProgress(
                    fragmentManager4 = fragmentManager,
                    title = null,
                    message = getString(R.string.payment_choose_another_account),
                    dlgType = GlobalDialogFragment.ProgressDialogType.UserMessage,
                    clickListener = { GlobalDialogFragment.dismissLoadingProgress(fragmentManager) },
                    cancelable = false,
                    disableBackButton = true
                )
            } else {
                when (accountDetails!!.category) {
                    "TD" -> {

                        GlobalDialogFragment.showLoadingProgress(
                            fragmentManager4 = childFragmentManager,
                            title = null,
                            message = getString(R.string.payment_free_deposit),
                            dlgType = GlobalDialogFragment.ProgressDialogType.CancelAccept,
                            clickListener = {
                                if (activity is MainActivityNewDesign) {
                                    // The account goes to the payment screen twice: through the
                                    // constructor and as the "currentSelectedAccount" argument.
                                    val fragment = NewPaymentStep1TabFragment(accountDetails!!)

                                    val bundle = Bundle()
                                    bundle.putParcelable("currentSelectedAccount", accountDetails)
                                    fragment.arguments = bundle
                                    (activity as MainActivityNewDesign).switchContent(
                                        fragment, true, NewPaymentStep1TabFragment::class.java.name
                                    )
                                }
                            },
                            cancelListner = {
                                GlobalDialogFragment.dismissLoadingProgress(
                                    childFragmentManager
                                )
                            },
                            cancelBtn = getString(R.string.cancel),
                            doneBtn = getString(R.string.btn_lbl_continue),
                            cancelable = true,
                            disableBackButton = false
                        )
                    }
                    "CA" -> {
                        if (getActivity() is MainActivityNewDesign) {
                            val fragment = NewPaymentStep1TabFragment(accountDetails!!)

                            val bundle = Bundle()
                            bundle.putParcelable("currentSelectedAccount", accountDetails)
                            fragment.arguments = bundle
                            (activity as MainActivityNewDesign).switchContent(
                                fragment, true, NewPaymentStep1TabFragment::class.java.name
                            )
                        }

                    }
                    "CC" -> {
                        GlobalDialogFragment.showLoadingProgress(
                            fragmentManager4 = fragmentManager,
                            title = null,
                            message = getString(R.string.payment_credit_card),
                            dlgType = GlobalDialogFragment.ProgressDialogType.UserMessage,
                            clickListener = { GlobalDialogFragment.dismissLoadingProgress((fragmentManager)) },
                            cancelable = false,
                            disableBackButton = true
                        )
                    }
                }
            }
        }

        // Runs after the listeners are set and may disable btnNewPayment, which keeps its listener
        // from firing.
        setUpUI()

        // The history click disables the card. Re-enabling it on each view creation makes it
        // usable again when the user comes back and the view is rebuilt.
        mBinding.cardViewTransactionHistory.setEnabled(true)
        mBinding.cardViewTransactionHistory.setOnClickListener {

            // Disabling the card blocks further taps during the 400 ms wait, so a double tap
            // cannot queue two screen switches.
            mBinding.cardViewTransactionHistory.setEnabled(false)

            CommonUtilities.setSelectedViewBackground(mBinding.clTransactionHistory, true)

            // The switch waits 400 ms, so the highlighted background from the line above is
            // visible before the screen changes.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                {

                    if (activity is MainActivityNewDesign) {
                        val fragment = AccountTransactionFragment()

                        val bundle = Bundle()
                        // The history screen gets the IBAN on its own, the full account and the
                        // accounts' list.
                        bundle.putString("AccountIBAN", accountDetails!!.iban)
                        bundle.putParcelable("AccountDetails", accountDetails)
                        bundle.putParcelableArrayList(
                            "accountBottomSheet",
                            navigationBottomSheetAccountDeposit
                        )
                        fragment.arguments = bundle
                        (activity as MainActivityNewDesign).switchContent(
                            fragment,
                            true,
                            AccountTransactionFragment::class.java.name
                        )
                    }

                }, 400
            )
        }

        // The options sheet is built fresh on every tap, and the dialog field now points at it
        // until the alias sheet replaces it.
        mBinding.cardViewNewPaymentBtnMore.setOnClickListener {

            val bindingViewBottomSheet =
                BottomsheetPrimaryAccountOptionsBinding.inflate(layoutInflater)
            dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
            dialog.setContentView(bindingViewBottomSheet.root)




            // Each category hides its own rows. Credit cards lose almost everything except rename,
            // while deposits and current accounts lose the hide-balance and copy-IBAN rows. The
            // balance rows are overridden just below.
            when (accountDetails!!.category) {
                "TD" -> {

                    bindingViewBottomSheet.clHideBalance.visibility = View.GONE
                    bindingViewBottomSheet.clCopyIban.visibility = View.GONE

                }
                "CC" -> {

                    bindingViewBottomSheet.tvLblOperations.visibility = View.GONE
                    bindingViewBottomSheet.clHideBalance.visibility = View.GONE
                    bindingViewBottomSheet.clShowBalance.visibility = View.GONE
                    bindingViewBottomSheet.clCopyIban.visibility = View.GONE
                    bindingViewBottomSheet.clRenameAccount.visibility = View.VISIBLE
                    bindingViewBottomSheet.clCurrencyExchange.visibility = View.GONE
                    bindingViewBottomSheet.clRateNegotiations.visibility = View.GONE
                    bindingViewBottomSheet.clExchangeRate.visibility = View.GONE
                }
                "CA" -> {
                    bindingViewBottomSheet.clHideBalance.visibility = View.GONE
                    bindingViewBottomSheet.clCopyIban.visibility = View.GONE
                }

            }

            // Runs after the category block, so for the two balance rows the stored flag wins over
            // the per-category visibility. With the value 2 (a credit card), neither branch runs and the
            // category settings stand.
            if (BOTTOMSHEET_PRIMARY_FLAG == 1) {
                bindingViewBottomSheet.clShowBalance.visibility = View.VISIBLE
                bindingViewBottomSheet.clHideBalance.visibility = View.GONE
            } else if (BOTTOMSHEET_PRIMARY_FLAG == 0) {
                bindingViewBottomSheet.clHideBalance.visibility = View.VISIBLE
                bindingViewBottomSheet.clShowBalance.visibility = View.GONE
            }

            // Hides the balance. After 400 ms it masks the amount text, records the masked state
            // in the flag and swaps the sheet rows before closing.
            bindingViewBottomSheet.clHideBalance.setOnClickListener {

                bindingViewBottomSheet.ivCorrrectHideBalance.visibility = View.VISIBLE
                bindingViewBottomSheet.ivHideBalance.setImageResource(R.drawable.ic_hide_card_details_blue_border_background)
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({

                    BOTTOMSHEET_PRIMARY_FLAG = 1

                    // Mask every digit; keep separators, drop letters
                    val strAmount = mBinding.tvBalanceAmount.text.toString()
                    // Worked case: "1,234.56" gives "*" for 1, " " for the comma, "***" for 234,
                    // "." and "**", so the result is "* ***.**". Letters are dropped, and any
                    // other symbol, such as a minus sign, also becomes "*".
                    var newStr = ""
                    for (i in strAmount.indices) {
                        val c = strAmount[i].toString()

                        if (c == "." || c == "," || c == " " || c.toCharArray()[0].isLetter()) {
                            if (c == ".") {
                                newStr += "."
                            } else if (c == ",") {
                                newStr += " "
                            } else if (c == " ") {
                                newStr += " "
                            }
                        } else {
                            // c is a single character, so replacing it with "*" always gives
                            // exactly "*".
                            newStr += c.replace(c, "*")
                        }
                    }

                    // Letters were dropped while masking, so the currency code is added back after
                    // the masked digits.
                    mBinding.tvBalanceAmount.text = "$newStr ${accountDetails!!.ccy}"
                    bindingViewBottomSheet.clShowBalance.visibility = View.VISIBLE
                    bindingViewBottomSheet.clHideBalance.visibility = View.GONE
                    dialog.dismiss()
                }, 400)

            }

            bindingViewBottomSheet.clShowBalance.setOnClickListener {

                bindingViewBottomSheet.ivCorrrectShowBalance.visibility = View.VISIBLE
                bindingViewBottomSheet.ivShowBalance.setImageResource(R.drawable.ic_show_card_details_blue_border_background)

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({

                    bindingViewBottomSheet.clShowBalance.visibility = View.GONE
                    bindingViewBottomSheet.clHideBalance.visibility = View.VISIBLE

                    // Restores the amount from accountDetails rather than from the masked text,
                    // reformatting the available balance exactly as setUpUI does.
                    mBinding.tvBalanceAmount.text = getString(
                        R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(
                            accountDetails!!.acyAvlBal
                        ), accountDetails!!.ccy
                    )

                    BOTTOMSHEET_PRIMARY_FLAG = 0
                    dialog.dismiss()

                }, 400)
            }

            // Rename. After 400 ms it closes the sheet and opens RenameDialog with the picklist,
            // the stored type and the stored user description.
            bindingViewBottomSheet.clRenameAccount.setOnClickListener {

                bindingViewBottomSheet.ivCorrectRenameAccount.visibility = View.VISIBLE
                bindingViewBottomSheet.ivRenameAccount.setImageResource(R.drawable.ic_alias_grey_background_blue_border)

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    dialog.dismiss()

                    // Each rename starts from the stored type, so a choice made earlier in the
                    // alias sheet but never saved does not carry over.
                    aliasTypeString = accountTypeOfPreview

                    val renameDialog = RenameDialog()
                    // keyValuePairImpl and accountTypeOfPreview are passed with !!, so both
                    // onStart requests must have completed before rename is tapped.
                    renameDialog.showAliasType(fragmentManager,
                        keyValuePairImpl!!,
                        accountTypeOfPreview!!,
                        settingsDataAcDescUser = CommonUtilities.checkIsAcDescUserNullOrEmpty(
                            accountSettingsData?.acDescUser
                        ),
                        cancelClickListener = {
                            val dialog = RenameDialog()
                            dialog.dismissRenameDialog(requireFragmentManager())
                        },
                        saveClickListener = {
                            val dialog = RenameDialog()
                            dialog.dismissRenameDialog(requireFragmentManager())

                            if (aliasTypeString.equals("IBAN_SYNONYM")) {
                                // The view model is activity-scoped. Its current value holds the
                                // pseudonym, which is assigned before saveRenameRequest reads it
                                // just below.
                                etAliasTypePseudonymValue = commonViewModel.mRenameAccountAcDescUserValue.value ?: ""
                            } else {

                                // Types other than "IBAN_SYNONYM" keep the user description stored
                                // on the server, and a null or empty one is sent as "".
                                etAliasTypePseudonymValue =
                                    if (accountSettingsData!!.acDescUser.isNullOrEmpty()
                                    ) "" else accountSettingsData!!.acDescUser.toString()
                            }
                            saveRenameRequest()

                        },
                        visualizationTypeChangeClickListener = {

                            bottomSheetAlias =
                                layoutInflater.inflate(R.layout.bottomsheet_rename_account, null)

                            setUpAliasAdapter()

                            dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
                            dialog.setContentView(bottomSheetAlias)
                            dialog.show()

                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                // Closes the first rename dialog 100 ms after the alias sheet is
                                // shown. Tapping an item in that sheet reopens a rename dialog
                                // through setUpAliasAdapter.
                                val dialog = RenameDialog()
                                dialog.dismissRenameDialog(fragmentManager = requireFragmentManager())

                            }, 100)
                        },
                        isFromCards = false
                    )

                }, 400)
            }

            // Opens a currency-exchange payment with mode CURRENCY_EXCHANGE and type "TCP". The
            // transfer data carries nothing from this account.
            bindingViewBottomSheet.clCurrencyExchange.setOnClickListener {

                bindingViewBottomSheet.ivCorrectCurrencyExchange.visibility = View.VISIBLE
                bindingViewBottomSheet.ivCurrencyExchange.setImageResource(R.drawable.ic_currency_exchange_grey_background_blue_border)

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    dialog.dismiss()

                    val transferData = UploadPaymentData()
                    transferData.paymentMode = Enums.PaymentMode.CURRENCY_EXCHANGE
                    transferData.paymentType = "TCP"

                    val fragment: Fragment = PmtStep1TabhostFragment.create(transferData)

                    if (activity is MainActivityNewDesign) {
                        (activity as MainActivityNewDesign).switchContent(
                            fragment, true, fragment::class.java.name
                        )
                    }
                }, 400)

            }

            // Opens the rate negotiations screen, which receives no data from this account.
            bindingViewBottomSheet.clRateNegotiations.setOnClickListener {

                bindingViewBottomSheet.ivCorrrectRateNegotiation.visibility = View.VISIBLE
                bindingViewBottomSheet.ivRateNegotiations.setImageResource(R.drawable.ic_rate_nigotiation_grey_background_blue_border)

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    dialog.dismiss()

                    val fragment: Fragment = RateNegotiationsFragment()

                    if (activity is MainActivityNewDesign) {
                        (activity as MainActivityNewDesign).switchContent(
                            fragment, true, fragment::class.java.name
                        )
                    }

                }, 400)
            }

            // Opens the exchange rate screen, which receives no account data.
            bindingViewBottomSheet.clExchangeRate.setOnClickListener {

                bindingViewBottomSheet.ivCorrrectExchangeRate.visibility = View.VISIBLE
                bindingViewBottomSheet.ivExchangeRate.setImageResource(R.drawable.ic_currency_exchange_grey_background_blue_border)

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    dialog.dismiss()

                    val fragment: Fragment = RateFragment()

                    if (activity is MainActivityNewDesign) {
                        (activity as MainActivityNewDesign).switchContent(
                            fragment, true, fragment::class.java.name
                        )
                    }
                }, 400)
            }

            // Shown only after every row listener is in place.
            dialog.show()

        }
    }

    /**
     * The toolbar views belong to the activity, so it is set up again on every resume to restore
     * this screen's title, back button and star.
     */
    override fun onResume() {
        super.onResume()
        setUpToolBar()
    }

    /**
     * Fetches the picklist under the key "PL_SETTINGS_IBAN_VIS_TYPE". PicklistListener stores the
     * values in keyValuePairImpl.
     */
    private fun loadDataForAliasName() {
        val listener = PicklistListener(requireActivity()).apply { showProgressDialog(false) }
        RestManager.execute(GetPicklistRequest("PL_SETTINGS_IBAN_VIS_TYPE"), listener)
    }

    /**
     * Get call for every account.
     */
    private fun fetchAccSett(isLoaderActive: Boolean) {
        // Requests settings for "CA", and GetAccSettingsListener keeps only the entry whose IBAN
        // matches this account. The loader is shown after the request is queued, and only when
        // true is passed. Both callers pass false.
        val listener = GetAccSettingsListener(activity)
        /*VERY IMPORTANT FOR ALIAS NAME*/
        RestManager.execute(GetAccountForInstantOverdraft("CA"), listener)
        if (isLoaderActive) {
            listener.showProgressDialog()
        }
    }

    /*DEFAULT ACCOUNT CHECKED*/
    private fun checkDefaultAccount(): String {
        // Returns "Y" only when the session's default IBAN is non-empty and equals this account's
        // IBAN. For example, a null default gives "N", and so does a different IBAN.
        return if (ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban.isNullOrEmpty()) {
            "N"
        } else {
            if (ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban.equals(
                    accountDetails!!.iban
                )
            ) {
                "Y"
            } else {
                "N"
            }

        }
    }

    /**
     * Builds the list of visualization types with the current aliasTypeString marked. It runs each
     * time the alias sheet opens, including from the reopened dialog's type-change listener, and
     * refills the same bottomSheetAlias view.
     */
    private fun setUpAliasAdapter() {
        val adapter = CardAliasNameAdapter(
            requireActivity(), keyValuePairImpl!!, aliasTypeString
        )

        bottomSheetAlias.findViewById<RecyclerView>(R.id.rv_alias_type).apply {
            rvAliasType = this
            layoutManager =
                LinearLayoutManager(this@AccountDetailsFragment.context, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }

        // A tap stores the tapped key as the new type and marks it in the list. After 400 ms it
        // closes the sheet and reopens the rename dialog with that key preselected.
        adapter.setOnItemClickListener(object : CardAliasNameAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                aliasTypeString = keyValuePairImpl!![position].key
                adapter.selectedType(aliasTypeString)
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    {
                        dialog.dismiss()

                        RenameDialog().showAliasPopUpAfterChangingVisualizationType(
                            fragmentManager = requireFragmentManager(),
                            isFromVisualizationBottomSheet = true,
                            selectedValueFromBottomSheet = keyValuePairImpl!![position].key,
                            keyValuePairImpl = keyValuePairImpl!!,
                            settingsDataTypeOfPreview = accountTypeOfPreview!!,
                            settingsDataAcDescUser = CommonUtilities.checkIsAcDescUserNullOrEmpty(
                                accountSettingsData?.acDescUser
                            ),
                            cancelClickListener = {
                                val dialog = RenameDialog()
                                dialog.dismissRenameDialog(fragmentManager = requireFragmentManager())
                            },
                            saveClickListener = {
                                val dialog = RenameDialog()
                                dialog.dismissRenameDialog(fragmentManager = requireFragmentManager())

                                if (aliasTypeString.equals("IBAN_SYNONYM")) {
                                    // Same activity-scoped LiveData as in the first rename path.
                                    // Its current value is read before saveRenameRequest runs.
                                    etAliasTypePseudonymValue = commonViewModel.mRenameAccountAcDescUserValue.value ?: ""
                                } else {

                                    // As in the first rename path, types other than "IBAN_SYNONYM"
                                    // resend the stored user description, or "" when it is null or
                                    // empty.
                                    etAliasTypePseudonymValue =
                                        if (accountSettingsData!!.acDescUser.isNullOrEmpty()) "" else accountSettingsData!!.acDescUser.toString()
                                }
                                saveRenameRequest()

                            },
                            visualizationTypeChangeClickListener = {
                                dialog.show()

                                setUpAliasAdapter()


                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    val dialog = RenameDialog()
                                    dialog.dismissRenameDialog(fragmentManager = requireFragmentManager())

                                }, 100)
                            },
                            isFromCards = false
                        )

                    }, 400
                )
            }


        })
    }

    /**
     * Builds the save request from the account, the chosen type, the pseudonym or stored
     * description, and the default-account flag. The user id goes through a double to an int, so
     * "123" becomes 123.0 and then 123, and a null id sends 0. The report flags and the status key
     * are fixed values.
     */
    private fun saveRenameRequest() {
        val saveAccountRequest = SaveAccountRequest(
            iban = accountDetails!!.iban,
            acDesc = accountDetails!!.acDesc,
            acDescUser = etAliasTypePseudonymValue,
            typeOfPreview = aliasTypeString!!,
            showAcReports = "Y",
            dfltAcc = checkDefaultAccount(),
            ibUserId = ConfigBeans.getInstance().sessionManager.userInfo.ibUserId?.toDouble()
                ?.toInt() ?: 0,
            ccy = accountDetails!!.ccy,
            accountStatus = accountDetails!!.accStatus,
            showAcReportsBool = true,
            accountStatusLocalizationKey = "PAGES.SETTINGS_ACCOUNTS.STATUS_OPEN"
        )
        // The account data is wrapped once more, and this wrapper is what RestManager executes.
        val request = SaveAccountSettingRequest(
            saveAccountRequest
        )
        // The listener is only built when the fragment has an activity. listener!! on the next
        // line requires that.
        val listener = activity?.let { SaveRenameSettingsListener(it) }
        listener!!.showProgressDialog()
        RestManager.execute(request, listener)

    }


    /**
     * Shows a loader and asks whether the IBAN can be closed. RequestListener treats success as
     * yes and failure as no, whatever the response says.
     */
    private fun checkIsAccountForClosing(linkedAccount: String) {
        val listener = RequestListener(requireActivity())
        listener.showProgressDialog()
        RestManager.execute(GetIsAccountForClosing(linkedAccount), listener)
    }

    /**
     * With "Y", opens the closing screen for the account. With anything else, shows the
     * closing-impossible message.
     */
    private fun goToClosureOrShowMessage() {
        if (isAccountForClosingLocal == "Y") {
            checkAccountOrDeposit()

            val bundle = Bundle()
            // checkAccountOrDeposit has just set accountOrDeposit, so the !! holds on this path.
            val fragment =CloseAccountDepositFragment(accountOrDeposit!!)
            bundle.putParcelable("info", accountDetails)
            fragment.arguments = bundle
            (activity as MainActivityNewDesign).switchContent(
                fragment, true, fragment::class.java.name
            )
        } else {
            // The message dialog offers OK and a learn-more button.
            showMessage(getString(R.string.close_account_impossible_message))
        }
    }

    /**
     * A TermDeposit category type gives "deposit", and every other category type gives "account".
     */
    private fun checkAccountOrDeposit() {
        accountOrDeposit = if (accountDetails!!.categoryType == com.alvador.fibank.data.query.custbal.BalCustAcc.CategoryType.TermDeposit) {
            "deposit"
        } else {
            "account"
        }
    }

    /**
     * LearnMoreOk dialog. OK runs an empty action, and learn more starts an ACTION_VIEW intent for
     * a web page, which the system routes to an app that can show it.
     */
    private fun showMessage(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, message,
            ProgressDialogFragment.ProgressDialogType.LearnMoreOk,
            {
            },
            getString(R.string.ok_dobre),
            {
                // Leaves the app for the web page without closing this dialog first.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://www.bank.example/account-closure"
                        )
                    )
                )
            },
            getString(R.string.learn_more),
            true

        )

    }

    /**
     * Fills the static views from accountDetails and styles the new-payment button by category,
     * class and role.
     */
    private fun setUpUI() {
        mBinding.ivPrimaryAccount.setImageResource(
            CommonUtilities.setupAccountTypeData(
                accountDetails!!.iban,
                accountDetails!!.category,
                accountDetails!!.accountClass
            )
        )

        // Both customer types show fullNameLocalized. Any other type leaves the name view as it
        // was inflated.
        if (mng.currentCust.customerType.equals("I")) {
            mBinding.tvNameOfClient.text = mng.currentCust.fullNameLocalized

        } else if (mng.currentCust.customerType.equals("C")) {
            mBinding.tvNameOfClient.text = mng.currentCust.fullNameLocalized
        }

        mBinding.tvAccountName.text = accountDetails!!.acDesc
        mBinding.tvAccountNumber.text = accountDetails!!.iban

        // A null or empty role shows "-".
        if (accountDetails!!.roleId.isNullOrEmpty()) {
            mBinding.tvRole.text = "-"
        } else {
            mBinding.tvRole.text = accountDetails!!.roleId
        }

        // The large balance shows the available balance (acyAvlBal), while tvBalance below shows
        // the current balance. Each amount is formatted and joined with the currency through
        // amount_ccy.
        mBinding.tvBalanceAmount.text = getString(
            R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(
                accountDetails!!.acyAvlBal
            ), accountDetails!!.ccy
        )
        mBinding.tvBalance.text = getString(
            R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(
                accountDetails!!.acyCurrBalance
            ), accountDetails!!.ccy
        )
        mBinding.tvCreditLimit.text = getString(
            R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(
                accountDetails!!.todLimit
            ), accountDetails!!.ccy
        )
        mBinding.tvDueAmount.text = getString(
            R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(
                accountDetails!!.drIntDue
            ), accountDetails!!.ccy
        )
        // The block breakdown: total blocked, blocked by cards and other blocks, each in the
        // account currency.
        mBinding.tvTotalBlocked.text = getString(
            R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(
                accountDetails!!.blockedAmount
            ), accountDetails!!.ccy
        )
        mBinding.tvBlockedCards.text = getString(
            R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(
                accountDetails!!.acyBlockedAmtCms
            ), accountDetails!!.ccy
        )
        mBinding.tvOtherBlock.text = getString(
            R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(
                accountDetails!!.acyBlockedAmount
            ), accountDetails!!.ccy
        )

        // Copies the IBAN and shows a popup confirming the copy.
        mBinding.ivCopyDetails.setOnClickListener {
            CommonUtilities.copyPopup(
                requireActivity(),
                getString(R.string.iban_copied),
                accountDetails!!.iban
            )
        }

        /*New Payment*/
        val accountBtnResources = CommonUtilities.setUpAccountPaymentButton(
            accountDetails!!.category,
            accountDetails!!.accountClass,
            CommonUtilities.isIbRoleIdNull(accountDetails!!)
        );
        // Background, text color and arrow all come from one lookup. The button is only ever
        // disabled here when mClickAction is false and is not re-enabled in this method.
        mBinding.btnNewPayment.setBackgroundResource(accountBtnResources.buttonBackground!!)
        if (!accountBtnResources.mClickAction) {
            mBinding.btnNewPayment.isEnabled = false
        }

        mBinding.btnNewPayment.setTextColor(requireContext().resources.getColor(accountBtnResources.buttonTextColor!!))

        // setCompoundDrawables draws a drawable using its own bounds, so the arrow gets explicit
        // 40 by 40 pixel bounds before it is set.
        val drawable: Drawable = context?.resources?.getDrawable(accountBtnResources.buttonArrow!!)!!
        drawable.setBounds(0, 0, 40, 40)
        mBinding.btnNewPayment.setCompoundDrawables(
            drawable, null, null, null
        )
    }

    /**
     * Works only inside MainActivityNewDesign. It hides the progress bar, the bottom navigation
     * and the main title, then shows the back arrow and this screen's title.
     */
    private fun setUpToolBar() {

        if (getActivity() is MainActivityNewDesign) {

            (requireActivity().findViewById(R.id.progressBarHoriontalView) as ConstraintLayout).visibility =
                View.GONE
            (requireActivity().findViewById<View>(R.id.bottomNavigationView) as BottomNavigationView).visibility =
                View.GONE
            (requireActivity().findViewById(R.id.tvMainToolbarTitle) as TextView).visibility =
                View.GONE
            (requireActivity().findViewById<View>(R.id.ivBack) as ImageView).visibility =
                View.VISIBLE
            (requireActivity().findViewById<View>(R.id.tvToolbarTitle) as TextView).visibility =
                View.VISIBLE
            (requireActivity().findViewById<View>(R.id.ivBack) as ImageView).setOnClickListener {
                // Back pushes a new AccountFragment as content rather than popping this screen.
                var fragment: Fragment = AccountFragment()
                if (getActivity() is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign).switchContent(
                        fragment, true, fragment::class.java.name
                    )
                }

            }

            (requireActivity().findViewById<View>(R.id.tvToolbarTitle) as TextView).text =
                getString(R.string.account_details)

            // The star is shown only when canSetPrimary allows it for this account.
            requireActivity().findViewById<ImageView>(R.id.iv_right_star_toolbar).apply {
                visibility =
                    if (CommonUtilities.canSetPrimary(accountDetails = accountDetails!!)) View.VISIBLE else View.GONE
            }

            // A filled star marks the current default account and an outlined star marks any other
            // account.
            if (accountDetails!!.iban == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
                requireActivity().findViewById<ImageView>(R.id.iv_right_star_toolbar)
                    .setImageResource(R.drawable.ic_star)
            } else {
                requireActivity().findViewById<ImageView>(R.id.iv_right_star_toolbar)
                    .setImageResource(R.drawable.ic_star_white_border)
            }

            requireActivity().findViewById<ImageView>(R.id.iv_right_star_toolbar)
                .setOnClickListener {
                    // Finds this IBAN among the session customer's accounts. The last match wins,
                    // and the id stays 0 when there is none.
                    var ibAccId: Long = 0
                    for (customerAcList in ConfigBeans.getInstance().sessionManager.currentCust.account) {
                        if (accountDetails!!.iban == customerAcList.ibanAcNo) {
                            ibAccId = customerAcList.ibAccId.toLong()
                        }
                    }

                    // Already the primary account
                    if (accountDetails!!.iban == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
                        return@setOnClickListener
                    }

                    // Asks for confirmation. Accepting sends SaveAccountDefaultRequest with "Y",
                    // the found id and this screen's name, then shows the loader.
                    GlobalDialogFragment.showLoadingProgress(
                        fragmentManager4 = fragmentManager,
                        title = null,
                        message = getString(R.string.account_primary_msg),
                        dlgType = GlobalDialogFragment.ProgressDialogType.CancelAcceptForPrimary,
                        clickListener = {

                            val listener = SaveAccountDefaultRequestListener(activity)
                            RestManager.execute(
                                SaveAccountDefaultRequest(
                                    "Y",
                                    ibAccId,
                                    "AccountDetailsFragment"
                                ), listener
                            )
                            listener.showProgressDialog()

                        },
                        cancelListner = {
                            ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                        },
                        cancelBtn = getString(R.string.cancel),
                        doneBtn = getString(R.string.yes),
                        cancelable = true,
                        disableBackButton = false
                    )
                }
        }
    }

    /**
     * Shows the failure message in an error-style dialog. msgStatus must not be null.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {

        GlobalDialogFragment.showLoadingProgress(
            childFragmentManager, msgStatus!!.message.toString(), null,
            GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
            false
        )

    }

    /**
     * Shows the returned message in a success-style dialog. The password argument is not used.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {

        GlobalDialogFragment.showLoadingProgress(
            childFragmentManager, msgStatus!!.message.toString(), null,
            GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
            true
        )
    }

    //region Listeners
    private inner class SaveAccountDefaultRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<MessageStatus>(activity, null) {
        /**
         * Acts only when messageCode is "SY-ACC-SET-SUCC": it fills the star, switches the account
         * icon to the primary one, stores this IBAN as the session default and shows the success
         * dialog. Any other code changes nothing here.
         */
        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            if (result.messageCode == "SY-ACC-SET-SUCC") {
                dismissLoader()
                (requireActivity().findViewById<View>(R.id.iv_right_star_toolbar) as ImageView).setImageResource(
                    R.drawable.ic_star
                )
                // The account icon changes right away, without waiting for a reload.
                mBinding.ivPrimaryAccount.setImageResource(R.drawable.ic_primary_account_icon_with_background)

                (ConfigBeans.getInstance().sessionManager.currentCust)
                    .setDefaultAccountIbanNd(accountDetails!!.iban)

                GlobalDialogFragment.showLoadingProgress(
                    fragmentManager4 = fragmentManager,
                    title = getString(R.string.tv_lbl_successfully_exclamation_mark),
                    message = getString(R.string.primary_account_change_success),
                    dlgType = GlobalDialogFragment.ProgressDialogType.PrimarySuccess,
                    clickListener = {},
                    cancelable = false,
                    disableBackButton = true
                )
            }


        }

        /**
         * Any failure closes the loader and shows a generic error.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager, getString(R.string.somthing_went_wrong), null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                false
            )
        }
    }

    /**
     * Takes the values of the first picklist entry. Both the rename dialog and the alias list use
     * them.
     */
    private inner class PicklistListener(activity: FragmentActivity) :
        BaseRequestListener<Array<SytyPlMain>>(activity, null) {
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result)
            dismissLoader()
            // asReversed gives a reversed view backed by the original list, so positions count
            // from its last value.
            keyValuePairImpl = result!![0].vals.asReversed()

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // On failure keyValuePairImpl keeps its earlier value, which is null on the first
            // load.
            dismissLoadingDialog()
            Log.i("ACCOUNT_DETAILS_FRAGMENT_TAG", spiceException?.message.toString())
        }

    }

    /**
     * Finds the settings entry for this account and derives the stored visualization type from it.
     */
    private inner class GetAccSettingsListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<InstantOverdraftAccSettResponse>>(activity, null) {
        override fun onRequestSuccess(result: Array<InstantOverdraftAccSettResponse>) {
            super.onRequestSuccess(result)
            dismissLoader()

            Log.i("ACCOUNT_DETAILS_FRAGMENT_TAG", result.size.toString())

            // An empty array leaves the earlier settings, type and selection unchanged.
            if (result.size == 0) {
                return
            }

            // The first entry with a matching IBAN wins. For example, one with a blank
            // typeOfPreview sets both the stored type and the current selection to
            // "IBAN_SYSTEM_NAME".
            for (i in result.indices) {
                if (result[i].iban == accountDetails!!.iban) {
                    accountSettingsData = result[i]

                    if (accountSettingsData!!.typeOfPreview.isNullOrEmpty()) {
                        accountTypeOfPreview = "IBAN_SYSTEM_NAME"
                        aliasTypeString = accountTypeOfPreview
                    } else {
                        accountTypeOfPreview = accountSettingsData!!.typeOfPreview
                        aliasTypeString = accountTypeOfPreview
                    }
                    break
                }
            }
        }

        /**
         * On failure the stored type stays as it was, or null before the first success.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)

            Log.i("ACCOUNT_DETAILS_FRAGMENT_TAG", spiceException!!.message.toString())
            dismissLoadingDialog()
        }

    }

    /**
     * A status accepted by isStatus shows the success message, then reloads the balances and the
     * settings, so the new name and type are read back from the server. Any other status shows the
     * server's message.
     */
    private inner class SaveRenameSettingsListener(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<TypStatusMsgServ>(fragmentActivity, null) {
        override fun onRequestSuccess(result: TypStatusMsgServ) {
            super.onRequestSuccess(result)
            dismissLoader()
            val status: String = result.status!!
            if (CommonUtilities.isStatus(status)) {
                GlobalDialogFragment.showLoadingProgress(
                    childFragmentManager, getString(R.string.tv_lbl_successful_rename), null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    true
                )

                // The reload replaces accountDetails and updates the name shown on screen.
                loadData()
                fetchAccSett(false)
            } else {
                GlobalDialogFragment.showLoadingProgress(
                    childFragmentManager, result.message.toString(), null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    false
                )
            }
        }

        /**
         * A transport failure shows a generic error, and the local fields keep their pre-rename
         * values.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager, getString(R.string.somthing_went_wrong), null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                false
            )
        }
    }

    /**
     * Replaces accountDetails with the reloaded entry that has the same IBAN and stores the whole
     * result in the session.
     */
    private inner class AccRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain>(activity, null) {
        override fun onRequestSuccess(result: BalCustMain) {
            super.onRequestSuccess(result)

            for (balCustAcc in result.acc) {
                if (balCustAcc.iban == accountDetails!!.iban) {
                    accountDetails = balCustAcc
                }
            }
            ConfigBeans.getInstance().sessionManager.setAccountsList(result)
            // Only the account name and the primary icon are refreshed. Balances and the other
            // views keep what setUpUI wrote.
            mBinding.tvAccountName.text = accountDetails!!.acDesc
            if (accountDetails!!.iban == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
                mBinding.ivPrimaryAccount.setImageResource(R.drawable.ic_primary_account_icon_with_background)
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }


    /**
     * Reloads transaction-type balances for the customer, and AccRequestListener applies them.
     * This screen calls it only after a successful rename.
     */
    fun loadData() {
        val listener = AccRequestListener(activity)
        RestManager.execute(
            CustBalRequest(
                CustBalQueryParamsServ(
                    CustBalQueryParamsServ.StmtType.Transaction
                )
            ), listener
        )
    }

    /**
     * The response body is ignored. Any success means the account can be closed and any failure
     * means it cannot, and both then hand over to goToClosureOrShowMessage.
     */
    inner class RequestListener(activity: FragmentActivity?) :
        BaseRequestListener<MessageStatus?>(activity, null) {
        override fun onRequestSuccess(result: MessageStatus?) {
            super.onRequestSuccess(result)
            dismissLoader()
            isAccountForClosingLocal = "Y"
            goToClosureOrShowMessage()

        }


        /**
         * Skips the base failure handling and only closes the loader before showing the closing
         * message.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()
            isAccountForClosingLocal = "N"
            goToClosureOrShowMessage()

        }
    }
//endregion
}
