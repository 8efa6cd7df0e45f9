/*
 * Shows the details of one account or deposit, taken from the "AccountDetails" argument, and
 * offers its actions: new payment, transaction history, closing, renaming, currency options and
 * marking it as primary. Each server call goes through RestManager.execute with an inner
 * BaseRequestListener subclass, and that listener's callbacks write the fragment's fields and
 * views. On every start, a picklist request fills keyValuePairImpl and a settings request fills
 * accountSettingsData, accountTypeOfPreview and aliasTypeString. The rename dialogs read those
 * values with !!, so renaming only works after both responses have arrived. A saved rename reloads
 * the balances and the settings, which refreshes the shown name and the stored preview type.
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
import com.alvador.fibank.data.query.RateItem
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.query.custbal.BalCustStmt
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.databinding.ActivityDepositDetailsBinding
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

import java.util.ArrayList

/**
 * The constructor list is copied into the arguments in onCreate and published through the
 * companion list in onViewCreated, so the transaction history screen can receive it.
 */
class DepositDetailsFragment(var bottomSheetMyAccountAndDeposits: ArrayList<BalCustAcc>) :
    FibFragment(), OnDocAuthFailListener,
    OnDocAuthSuccessListener {

    /** Android recreates the screen (a turned phone, a restored process) through this; the accounts' list comes back from the arguments. */
    constructor() : this(ArrayList())

    /**
     * Set in onCreateView; any access before that, for example from a listener that fires before
     * the view exists, throws because the property is lateinit.
     */
    private lateinit var mBinding: ActivityDepositDetailsBinding
    /**
     * The session manager is read once at construction; setUpUI takes the customer type and
     * localized name from its current customer.
     */
    var mng = ConfigBeans.getInstance().sessionManager
    /**
     * Comes from the "AccountDetails" argument and is later replaced by AccRequestListener with
     * the refreshed entry for the same IBAN. Almost every handler dereferences it with !!, so the
     * screen requires that argument.
     */
    private var accountDetails: BalCustAcc? = null
    private var stmt: ArrayList<BalCustStmt> = ArrayList()
    /**
     * Set to "Y" or "N" by RequestListener just before goToClosureOrShowMessage reads it; that
     * method treats null the same as "N".
     */
    private var isAccountForClosingLocal: String? = null
    /**
     * Holds the preview type stored in the settings for this IBAN, or "IBAN_SYSTEM_NAME" when none
     * is stored. It stays null until GetAccSettingsListener finds a matching IBAN, and the rename
     * dialogs unwrap it with !!.
     */
    private var accountTypeOfPreview: String? = null
    /**
     * Holds the picklist values in reversed order. The alias adapter displays this list, and item
     * clicks index into it by position, so both must keep using the same list.
     */
    private var keyValuePairImpl: List<KeyValuePairImpl>? = null
    /**
     * The preview type being edited. It is reset to accountTypeOfPreview when the rename dialog
     * opens, changed by taps in the alias list, and sent as typeOfPreview on save.
     */
    private var aliasTypeString: String? = null
    private lateinit var bottomSheetAlias: View
    /**
     * One field serves both the options sheet and the alias type sheet; each opening overwrites
     * it, so later dismiss calls close whichever sheet was created last.
     */
    private lateinit var dialog: BottomSheetDialog
    private lateinit var rvAliasType: RecyclerView
    /**
     * Set in a save listener immediately before saveRenameRequest reads it as acDescUser; reading
     * it earlier throws because it is lateinit.
     */
    private lateinit var etAliasTypePseudonymValue: String
    private var accountSettingsData: InstantOverdraftAccSettResponse? = null
    /**
     * Scoped to the activity, so its rename value outlives this fragment. The save listeners read
     * it only when the chosen type is "IBAN_SYNONYM".
     */
    val commonViewModel: CommonViewModel<String> by activityViewModels()
    /**
     * Filled by checkAccountOrDeposit with "deposit" or "account" just before the closing screen
     * is built from it.
     */
    var accountOrDeposit: String? = null

    companion object {
        /**
         * A static list shared by all instances; the most recent onViewCreated overwrites it, and
         * the transaction history click reads it when building its arguments.
         */
        lateinit var navigationBottomSheetAccountDeposit: ArrayList<BalCustAcc>
    }

    private lateinit var bottomSheetAccountOptions: View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter, and does
        // not attach to the container; the fragment manager adds the returned root.
        mBinding = ActivityDepositDetailsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The callers set the arguments after construction, so the list joins them here, and
            // a recreated screen takes it back from them.
            if (requireArguments().containsKey("bottomSheetMyAccountAndDeposits")) {
                // The !! throws if the key is present but maps to null.
                bottomSheetMyAccountAndDeposits = requireArguments().getParcelableArrayList("bottomSheetMyAccountAndDeposits")!!
            } else {
                requireArguments().putParcelableArrayList("bottomSheetMyAccountAndDeposits", bottomSheetMyAccountAndDeposits)
            }
            // Without this argument accountDetails stays null, and setUpUI's !! then fails in
            // onViewCreated.
            accountDetails = requireArguments().getParcelable("AccountDetails")
        }
    }

    /**
     * Both requests run on every start, so returning to this screen reloads the alias types and
     * the account settings. Neither request shows a progress dialog here.
     */
    override fun onStart() {
        super.onStart()
        loadDataForAliasName()
        fetchAccSett(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Published before any click can happen, because the history click reads the companion
        // list rather than the field.
        navigationBottomSheetAccountDeposit = bottomSheetMyAccountAndDeposits
        // Expands the blocked amounts section and swaps the down arrow for the up arrow. The
        // collapse handler below reverses these visibility changes exactly.
        mBinding.ivBlockDown.setOnClickListener {
            mBinding.viewBlock.visibility = View.VISIBLE
            mBinding.tvLblTotalBlocked.visibility = View.VISIBLE
            mBinding.tvTotalBlocked.visibility = View.VISIBLE
            mBinding.tvLblBlockedCards.visibility = View.VISIBLE
            mBinding.tvBlockedCards.visibility = View.VISIBLE
            mBinding.tvLblOtherBlocks.visibility = View.VISIBLE
            mBinding.tvOtherBlock.visibility = View.VISIBLE
            mBinding.ivBlockDown.visibility = View.GONE
            mBinding.ivBlockUp.visibility = View.VISIBLE
        }
        mBinding.ivBlockUp.setOnClickListener {
            // INVISIBLE, not GONE, keeps the divider's space in the layout while the amount rows
            // collapse.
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
        mBinding.btnCloseAccount.setOnClickListener {
            // Navigation to the closing screen waits for the server check; see RequestListener and
            // goToClosureOrShowMessage.
            checkIsAccountForClosing(accountDetails!!.iban)
        }
        mBinding.btnNewPayment.setOnClickListener {
            // Categories other than "CA", "TD" and "CC" match no branch, so the tap does nothing
            // for them.
            when (accountDetails!!.category) {
                "CA" -> {
                    // The account classes "IGOLD" and "CGOLD" cannot start a payment; the user
                    // only sees a message whose button closes it.
                    if (accountDetails?.accountClass == "IGOLD" || accountDetails?.accountClass == "CGOLD") {
                        GlobalDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            getString(R.string.payment_choose_another_account),
                            GlobalDialogFragment.ProgressDialogType.UserMessage,
                            clickListener = {
                                GlobalDialogFragment.dismissLoadingProgress(
                                    fragmentManager
                                )
                            },
                            cancelable = false,
                            disableBackButton = true
                        )
                    } else {
                        // Navigation happens only when the host is MainActivityNewDesign; any
                        // other host leaves the tap without effect. The account goes to the
                        // payment screen both as a constructor argument and as the
                        // "currentSelectedAccount" argument.
                        if (activity is MainActivityNewDesign) {
                            val newPayment =
                                NewPaymentStep1TabFragment(accountDetails!!)
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "currentSelectedAccount",
                                accountDetails!!
                            )
                            newPayment.arguments = bundle
                            (activity as MainActivityNewDesign).switchContent(
                                newPayment,
                                true,
                                NewPaymentStep1TabFragment::class.java.name
                            )
                        }
                    }
                }
                "TD" -> {
                    // For "TD" the payment starts only after the user accepts a confirmation. The
                    // dialog uses childFragmentManager, so its cancel listener dismisses through
                    // the same manager.
                    GlobalDialogFragment.showLoadingProgress(
                        childFragmentManager,
                        null,
                        getString(R.string.payment_free_deposit),
                        GlobalDialogFragment.ProgressDialogType.CancelAccept,
                        clickListener = {
                            if (activity is MainActivityNewDesign) {
                                val newPayment =
                                    NewPaymentStep1TabFragment(accountDetails!!)
                                val bundle = Bundle()
                                bundle.putParcelable(
                                    "currentSelectedAccount",
                                    accountDetails!!
                                )
                                newPayment.arguments = bundle
                                (activity as MainActivityNewDesign).switchContent(
                                    newPayment,
                                    true,
                                    NewPaymentStep1TabFragment::class.java.name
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
                        cancelable = false,
                        disableBackButton = false
                    )
                }
                "CC" -> {
                    // "CC" accounts show only an informational message; no payment screen opens.
                    GlobalDialogFragment.showLoadingProgress(
                        fragmentManager,
                        null,
                        getString(R.string.payment_credit_card),
                        GlobalDialogFragment.ProgressDialogType.UserMessage,
                        clickListener = {
                            GlobalDialogFragment.dismissLoadingProgress(
                                fragmentManager
                            )
                        },
                        cancelable = false,
                        disableBackButton = true
                    )
                }
            }
        }
        // Runs after the listeners are set and needs accountDetails to be non-null, since setUpUI
        // starts with accountDetails!!.
        setUpUI()
        // The card is re-enabled whenever the view is created, so coming back to this screen makes
        // it tappable again after the click handler disabled it.
        mBinding.cardViewTransactionHistory.isEnabled = true
        mBinding.cardViewTransactionHistory.setOnClickListener {
            // Disabling the card blocks repeated taps during the 400 ms delay, which would
            // otherwise open several history screens.
            mBinding.cardViewTransactionHistory.isEnabled = false
            CommonUtilities.setSelectedViewBackground(mBinding.cardViewTransactionHistory, true)
            // The 400 ms delay lets the selected background show before the screen switches; the
            // same delay is used for the options sheet items.
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainActivityNewDesign) {
                    val accountTransaction = AccountTransactionFragment()
                    val bundle = Bundle()
                    // The history screen receives the IBAN, the full account object and the shared
                    // accounts list.
                    bundle.putString("AccountIBAN", accountDetails!!.iban)
                    bundle.putParcelable("AccountDetails", accountDetails!!)
                    bundle.putParcelableArrayList(
                        "accountBottomSheet",
                        navigationBottomSheetAccountDeposit
                    )
                    accountTransaction.arguments = bundle
                    (activity as MainActivityNewDesign).switchContent(
                        accountTransaction,
                        true,
                        AccountTransactionFragment::class.java.name
                    )
                }
            }, 400)
        }
        mBinding.cardViewNewPaymentBtnMore.setOnClickListener {
            val bottomSheetOptions = BottomsheetPrimaryAccountOptionsBinding.inflate(layoutInflater)
            bottomSheetAccountOptions =
                layoutInflater.inflate(R.layout.bottomsheet_primary_account_options, null)
            // Replaces the shared dialog field; the item handlers below call dialog.dismiss() on
            // this sheet, unless a later sheet has replaced the field in the meantime.
            dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
            dialog.setContentView(bottomSheetOptions.root)
            // "CA" and "TD" hide the same two rows. "CC" hides the operations label and every
            // option except renaming, which it forces visible. Any other category keeps the
            // layout's default visibilities.
            when (accountDetails!!.category) {
                "CA" -> {
                    bottomSheetOptions.clHideBalance.visibility = View.GONE
                    bottomSheetOptions.clCopyIban.visibility = View.GONE
                }
                "TD" -> {
                    bottomSheetOptions.clHideBalance.visibility = View.GONE
                    bottomSheetOptions.clCopyIban.visibility = View.GONE
                }
                "CC" -> {
                    bottomSheetOptions.tvLblOperations.visibility = View.GONE
                    bottomSheetOptions.clHideBalance.visibility = View.GONE
                    bottomSheetOptions.clShowBalance.visibility = View.GONE
                    bottomSheetOptions.clCopyIban.visibility = View.GONE
                    bottomSheetOptions.clRenameAccount.visibility = View.VISIBLE
                    bottomSheetOptions.clCurrencyExchange.visibility = View.GONE
                    bottomSheetOptions.clRateNegotiations.visibility = View.GONE
                    bottomSheetOptions.clExchangeRate.visibility = View.GONE
                }
            }
            // Marks the item as chosen, waits 400 ms, then closes the sheet and opens the rename
            // dialog with the stored preview type and the user's description. The !! on
            // keyValuePairImpl and accountTypeOfPreview means this tap throws until the onStart
            // requests have answered.
            bottomSheetOptions.clRenameAccount.setOnClickListener {
                bottomSheetOptions.ivCorrectRenameAccount.visibility = View.VISIBLE
                bottomSheetOptions.ivRenameAccount.setImageResource(R.drawable.ic_alias_grey_background_blue_border)
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog.dismiss()
                    // Starting from the stored type discards any type picked in an earlier,
                    // unsaved dialog.
                    aliasTypeString = accountTypeOfPreview
                    RenameDialog().showAliasType(
                        fragmentManager = fragmentManager,
                        keyValuePairImpl = keyValuePairImpl!!,
                        settingsDataTypeOfPreview = accountTypeOfPreview!!,
                        settingsDataAcDescUser = CommonUtilities.checkIsAcDescUserNullOrEmpty(
                            accountSettingsData?.acDescUser
                        ),
                        cancelClickListener = {
                            RenameDialog().dismissRenameDialog(requireFragmentManager())
                        },
                        saveClickListener = {
                            RenameDialog().dismissRenameDialog(requireFragmentManager())
                            if (aliasTypeString == "IBAN_SYNONYM") {
                                // The view model's current value is read directly; when it holds
                                // none, an empty string is sent.
                                etAliasTypePseudonymValue =
                                    commonViewModel.mRenameAccountAcDescUserValue.value ?: ""
                            } else {
                                // For any type other than "IBAN_SYNONYM", the existing description
                                // from the settings is sent again, or an empty string when it is
                                // null or empty. This branch needs accountSettingsData to have
                                // been found, because of the !!.
                                etAliasTypePseudonymValue =
                                    if (accountSettingsData!!.acDescUser.isNullOrEmpty()) {
                                        ""
                                    } else {
                                        accountSettingsData!!.acDescUser.toString()
                                    }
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
                            Handler(Looper.getMainLooper()).postDelayed({
                                RenameDialog().dismissRenameDialog(
                                    requireFragmentManager()
                                )
                            }, 100)
                        },
                        isFromCards = false
                    )
                }, 400)
            }
            // Starts the manual payment flow in currency exchange mode with payment type "TCP".
            bottomSheetOptions.clCurrencyExchange.setOnClickListener {
                bottomSheetOptions.ivCorrectCurrencyExchange.visibility = View.VISIBLE
                bottomSheetOptions.ivCurrencyExchange.setImageResource(R.drawable.ic_currency_exchange_grey_background_blue_border)
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog.dismiss()
                    val data = UploadPaymentData()
                    data.paymentMode = Enums.PaymentMode.CURRENCY_EXCHANGE
                    data.paymentType = "TCP"
                    val fragment = PmtStep1TabhostFragment.create(data)
                    if (activity is MainActivityNewDesign) {
                        (activity as MainActivityNewDesign).switchContent(
                            fragment,
                            true,
                            fragment.javaClass.name
                        )
                    }
                }, 400)
            }
            // Opens the rate negotiation screen after the same 400 ms feedback delay, but only
            // inside MainActivityNewDesign.
            bottomSheetOptions.clRateNegotiations.setOnClickListener {
                bottomSheetOptions.ivCorrrectRateNegotiation.visibility = View.VISIBLE
                bottomSheetOptions.ivRateNegotiations.setImageResource(R.drawable.ic_rate_nigotiation_grey_background_blue_border)
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog.dismiss()
                    val fragment = RateNegotiationsFragment()
                    if (activity is MainActivityNewDesign) {
                        (activity as MainActivityNewDesign).switchContent(
                            fragment,
                            true,
                            fragment.javaClass.name
                        )
                    }
                }, 400)
            }
            // Opens the exchange rates screen with the same delay and host check.
            bottomSheetOptions.clExchangeRate.setOnClickListener {
                bottomSheetOptions.ivCorrrectExchangeRate.visibility = View.VISIBLE
                bottomSheetOptions.ivExchangeRate.setImageResource(R.drawable.ic_currency_exchange_grey_background_blue_border)
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog.dismiss()
                    val fragment = RateFragment()
                    if (activity is MainActivityNewDesign) {
                        (activity as MainActivityNewDesign).switchContent(
                            fragment,
                            true,
                            fragment.javaClass.name
                        )
                    }
                }, 400)
            }
            // Shows the options sheet whose visibilities were set per category above.
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, because other screens change the activity's shared toolbar and
        // this one has to restore its own header, back arrow and star.
        setUpToolBar()
    }

//Load Alias and rename

    private inner class PicklistListener internal constructor(activity: FragmentActivity) :
        BaseRequestListener<Array<SytyPlMain>>(activity, null) {

        /**
         * Only the first picklist in the result is used. A null or empty result throws here, and
         * keyValuePairImpl then keeps its earlier value.
         */
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result)
            dismissLoader()
            // The reversed order is the order the alias list displays, and item positions index
            // into this same list.
            keyValuePairImpl = result!![0].vals.asReversed()
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    private fun loadDataForAliasName() {
        val picklistListener = PicklistListener(requireActivity())
        picklistListener.showProgressDialog(false)
        // Requests the picklist named "PL_SETTINGS_IBAN_VIS_TYPE"; its entries become the choices
        // in the alias type list.
        val request = GetPicklistRequest("PL_SETTINGS_IBAN_VIS_TYPE")
        RestManager.execute(request, picklistListener)
    }

    private inner class GetAccSettingsListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<InstantOverdraftAccSettResponse>>(activity, null) {

        /**
         * Scans the returned settings for this account's IBAN. The first match is kept because of
         * the break, and if nothing matches, the earlier preview type and settings remain.
         */
        override fun onRequestSuccess(result: Array<InstantOverdraftAccSettResponse>) {
            super.onRequestSuccess(result)
            dismissLoadingDialog()
            dismissLoader()
            if (result.isNotEmpty()) {
                for (iban in result) {
                    if (iban.iban == accountDetails!!.iban) {
                        accountSettingsData = iban
                        // No stored preview type: fall back to the system name
                        if (accountSettingsData?.typeOfPreview == null || accountSettingsData?.typeOfPreview!!.isEmpty()) {
                            accountTypeOfPreview = "IBAN_SYSTEM_NAME"
                            aliasTypeString = "IBAN_SYSTEM_NAME"
                        } else {
                            accountTypeOfPreview = accountSettingsData?.typeOfPreview
                            aliasTypeString = accountTypeOfPreview
                        }
                        break
                    }
                }
            } else {
                // An empty list is only logged; the fields keep whatever they held before.
                Log.i("DEPOSIT_DETAILS_FRAGMENT_TAG", getString(R.string.not_ok))
            }
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoadingDialog()
            dismissLoader()
        }
    }

    /**
     * Always requests the settings with the argument "TD". Both calls shown pass false, so the
     * progress dialog branch is not reached from here.
     */
    private fun fetchAccSett(showLoader: Boolean) {
        val accRequest = GetAccSettingsListener(activity)
        RestManager.execute(GetAccountForInstantOverdraft("TD"), accRequest)
        if (showLoader) {
            accRequest.showProgressDialog()
        }
    }

    /**
     * Returns "Y" only when the session's default IBAN is non-empty and equal to this account's
     * IBAN, and "N" otherwise. For example, a default IBAN that is null or "" gives "N" without
     * reading accountDetails. The value becomes dfltAcc in the save request.
     */
    private fun checkDefaultAccount(): String {
        return if (ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban.isNullOrEmpty()) {
            "N"
        } else {
            return if (ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban.equals(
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
     * Builds a new adapter from keyValuePairImpl with aliasTypeString marked as selected, and
     * attaches it to the list inside bottomSheetAlias. Each time a sheet opens, the adapter is
     * rebuilt, so the highlight reflects the latest choice.
     */
    private fun setUpAliasAdapter() {
        val adapter = CardAliasNameAdapter(requireActivity(), keyValuePairImpl!!, aliasTypeString)
        rvAliasType = bottomSheetAlias.findViewById(R.id.rv_alias_type)
        rvAliasType.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvAliasType.adapter = adapter
        adapter.setOnItemClickListener(object : CardAliasNameAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The tapped position maps to the same reversed list the adapter displays, so its
                // key becomes the type to be saved.
                aliasTypeString = keyValuePairImpl!![position]!!.key
                adapter.selectedType(aliasTypeString)
                // After 400 ms the sheet closes and the rename dialog reopens with the picked key,
                // while the stored type and description are still passed for comparison.
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog.dismiss()
                    RenameDialog().showAliasPopUpAfterChangingVisualizationType(
                        fragmentManager = requireFragmentManager(),
                        isFromVisualizationBottomSheet = true,
                        selectedValueFromBottomSheet = keyValuePairImpl!![position]!!.key,
                        keyValuePairImpl = keyValuePairImpl!!,
                        settingsDataTypeOfPreview = accountTypeOfPreview!!,
                        settingsDataAcDescUser = CommonUtilities.checkIsAcDescUserNullOrEmpty(
                            accountSettingsData?.acDescUser
                        ),
                        cancelClickListener = {
                            RenameDialog().dismissRenameDialog(requireFragmentManager())
                        },
                        saveClickListener = {
                            RenameDialog().dismissRenameDialog(requireFragmentManager())
                            if (aliasTypeString == "IBAN_SYNONYM") {
                                // Same rule as the first rename dialog: the view model's current
                                // value is used, or an empty string when it holds none.
                                etAliasTypePseudonymValue =
                                    commonViewModel.mRenameAccountAcDescUserValue.value ?: ""
                            } else {
                                etAliasTypePseudonymValue =
                                    if (accountSettingsData!!.acDescUser.isNullOrEmpty()) {
                                        ""
                                    } else {
                                        accountSettingsData!!.acDescUser.toString()
                                    }
                            }
                            saveRenameRequest()
                        },
                        visualizationTypeChangeClickListener = {
                            dialog.show()
                            setUpAliasAdapter()
                            Handler(Looper.getMainLooper()).postDelayed({
                                RenameDialog().dismissRenameDialog(
                                    requireFragmentManager()
                                )
                            }, 100)
                        },
                        isFromCards = false
                    )
                }, 400)
            }
        })
    }

    /**
     * Builds the save request from accountDetails. Each !! throws if iban, acDesc, ccy or
     * accStatus is null. The user id is parsed as a Double and truncated, so "1234.0" becomes
     * 1234, and a null id sends 0. showAcReports and the status key are always sent with the fixed
     * values shown.
     */
    private fun saveRenameRequest() {
        val request = SaveAccountSettingRequest(
            data = SaveAccountRequest(
                iban = accountDetails!!.iban!!,
                acDesc = accountDetails!!.acDesc!!,
                acDescUser = etAliasTypePseudonymValue,
                typeOfPreview = aliasTypeString!!,
                showAcReports = "Y",
                dfltAcc = checkDefaultAccount(),
                ibUserId = ConfigBeans.getInstance().sessionManager.userInfo.ibUserId?.toDouble()?.toInt() ?: 0,
                ccy = accountDetails!!.ccy!!,
                accountStatus = accountDetails!!.accStatus!!,
                showAcReportsBool = true,
                accountStatusLocalizationKey = "PAGES.SETTINGS_ACCOUNTS.STATUS_OPEN"
            )
        )
        // The listener needs the hosting activity, and activity!! throws if the fragment is
        // already detached.
        val accRequest = SaveRenameSettingsListener(activity!!)
        accRequest.showProgressDialog()
        RestManager.execute(request, accRequest)
    }

    private inner class SaveRenameSettingsListener(fragmentActivity: FragmentActivity) :
        BaseRequestListener<TypStatusMsgServ>(fragmentActivity, null) {

        /**
         * The status decides the outcome through CommonUtilities.isStatus. On success, the
         * balances and settings reload, so the new name reaches the label and accountTypeOfPreview
         * picks up the saved type; the final true argument is passed to the success dialog. Any
         * other status shows the server's message with false instead.
         */
        override fun onRequestSuccess(result: TypStatusMsgServ) {
            super.onRequestSuccess(result)
            dismissLoader()
            if (CommonUtilities.isStatus(result.status!!)) {
                loadData()
                fetchAccSett(false)
                GlobalDialogFragment.showLoadingProgress(
                    childFragmentManager,
                    getString(R.string.tv_lbl_successful_rename),
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true
                )
            } else {
                GlobalDialogFragment.showLoadingProgress(
                    childFragmentManager,
                    result.message.toString(),
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, false
                )
            }
        }

        /**
         * A failed request shows a generic error message; the fields keep their previous values.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                getString(R.string.somthing_went_wrong),
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, false
            )
        }
    }

    //Close account
    inner class RequestListener internal constructor(activity: FragmentActivity) :
        BaseRequestListener<MessageStatus>(activity, null) {

        /**
         * The result's content is not inspected: a successful request means the account can be
         * closed, and a failed request means it cannot.
         */
        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            dismissLoader()
            isAccountForClosingLocal = "Y"
            goToClosureOrShowMessage()
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            isAccountForClosingLocal = "N"
            goToClosureOrShowMessage()
        }
    }

    /**
     * The parameter receives this account's IBAN, and the progress dialog is shown before the
     * request is sent.
     */
    private fun checkIsAccountForClosing(linkedAccount: String) {
        val fetchLinkedAccounts = RequestListener(requireActivity())
        fetchLinkedAccounts.showProgressDialog()
        RestManager.execute(
            GetIsAccountForClosing(linkedAccount), fetchLinkedAccounts
        )
    }

    /**
     * Only "Y" opens the closing screen, which receives "deposit" or "account" plus the account as
     * the "info" argument. Any other value, including null, shows the explanation dialog instead.
     */
    private fun goToClosureOrShowMessage() {
        if (isAccountForClosingLocal.equals("Y")) {
            checkAccountOrDeposit()
            val closeAccountDepositStep1Fragment =
                CloseAccountDepositFragment(accountOrDeposit!!)
            val bundle = Bundle()
            bundle.putParcelable("info", accountDetails)
            closeAccountDepositStep1Fragment.arguments = bundle
            (activity as MainActivityNewDesign).switchContent(
                closeAccountDepositStep1Fragment,
                true,
                closeAccountDepositStep1Fragment::class.java.name
            )
        } else {
            showMessage(getString(R.string.close_account_impossible_message))
        }
    }

    /**
     * Only CategoryType.TermDeposit gives "deposit"; every other category type gives "account".
     */
    private fun checkAccountOrDeposit() {
        accountOrDeposit =
            if (accountDetails!!.categoryType == BalCustAcc.CategoryType.TermDeposit) {
                "deposit"
            } else {
                "account"
            }
    }

    /**
     * Shows a dialog with an OK button whose listener does nothing and a learn more button that
     * opens a web page through an ACTION_VIEW intent.
     */
    private fun showMessage(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.LearnMoreOk, {
            },
            getString(R.string.ok_dobre), {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://bank.example/bg/chastni-lica/bankirane/distancionno-bankirane/zakrivane-na-smetka-mobilno-prilojenie")
                    )
                )
            }, getString(R.string.learn_more), true
        )
    }

    private fun setUpUI() {
        // Every label is filled from the account passed in; later only AccRequestListener updates
        // the account name, and the other labels keep these values.
        accountDetails!!.let {
            mBinding.ivPrimaryAccount.setImageResource(
                CommonUtilities.setupAccountTypeData(
                    it.iban,
                    it.category,
                    it.accountClass
                )
            )
            // Customer types "I" and "C" both show the localized full name. Any other type leaves
            // the name label as the layout sets it.
            if (mng.currentCust.customerType == "I") {
                mBinding.tvNameOfClient.text = mng.currentCust.fullNameLocalized
            } else if (mng.currentCust.customerType == "C") {
                mBinding.tvNameOfClient.text = mng.currentCust.fullNameLocalized
            }
            mBinding.tvAccountName.text = it.acDesc
            mBinding.tvAccountNumber.text = it.iban
            // A null or empty role shows "-".
            if (it.roleId.isNullOrEmpty()) {
                mBinding.tvRole.text = "-"
            } else {
                mBinding.tvRole.text = it.roleId
            }
            mBinding.tvBalanceAmount.text =
                getString(
                    R.string.amount_ccy,
                    FibUtilities.ndGetAccountingFormat(it.acyAvlBal),
                    it.ccy
                )
            mBinding.tvAccurateCreditIntrest.text =
                getString(
                    R.string.amount_ccy,
                    FibUtilities.ndGetAccountingFormat(it.acyAccruedCrIc),
                    it.ccy
                )
            // Blocked amounts use getAccountingFormat and then replace every comma with a dot, so
            // a formatted "12,50" shows as "12.50". The balance and interest fields use
            // ndGetAccountingFormat without this replacement.
            mBinding.tvTotalBlocked.text =
                getString(
                    R.string.amount_ccy,
                    FibUtilities.getAccountingFormat(it.blockedAmount).replace(',', '.'),
                    it.ccy
                )
            mBinding.tvBlockedCards.text =
                getString(
                    R.string.amount_ccy,
                    FibUtilities.getAccountingFormat(it.acyBlockedAmtCms).replace(',', '.'),
                    it.ccy
                )
            mBinding.tvOtherBlock.text =
                getString(
                    R.string.amount_ccy,
                    FibUtilities.getAccountingFormat(it.acyBlockedAmount).replace(',', '.'),
                    it.ccy
                )
            // Both dates go through the same short date conversion; whatever it returns for a
            // missing maturity date is shown as is.
            mBinding.tvOpenDate.text = FibUtilities.dateToShortDate(it.acOpenDate)
            mBinding.tvMaturityDate.text = FibUtilities.dateToShortDate(it.maturityDate)
            mBinding.ivCopyDetails.setOnClickListener { _ ->
                CommonUtilities.copyPopup(
                    requireActivity(),
                    getString(R.string.iban_copied),
                    accountDetails!!.iban
                )
            }

            // The button's background, text color, arrow icon and enabled state all come from the
            // category, the account class and whether the role id is null.
            val newPayment = CommonUtilities.setUpAccountPaymentButton(
                it.category,
                it.accountClass,
                CommonUtilities.isIbRoleIdNull(it)
            )
            mBinding.btnNewPayment.setBackgroundResource(newPayment.buttonBackground!!)
            // A disabled button never fires the new payment listener set in onViewCreated, even
            // though that listener is already attached.
            if (!newPayment.mClickAction) {
                mBinding.btnNewPayment.isEnabled = false
            }
            mBinding.btnNewPayment.setTextColor(
                requireContext().resources.getColor(
                    newPayment.buttonTextColor!!
                )
            )
            val drawable: Drawable =
                requireContext().resources.getDrawable(newPayment.buttonArrow!!)
            // setCompoundDrawables draws with the drawable's bounds, so they have to be set first;
            // 40 x 40 pixels is the size used here.
            drawable.setBounds(0, 0, 40, 40)
            mBinding.btnNewPayment.setCompoundDrawables(drawable, null, null, null)
            // Foreign currency accounts also show the balance in BGN
            if (it.ccy != "BGN") {
                mBinding.tvLblBalanceInBgn.visibility = View.VISIBLE
                mBinding.tvBalanceInBgn.visibility = View.VISIBLE
                // The available balance is converted through RateItem.getAmountInLocalCcy from the
                // account currency, then formatted and labeled "BGN".
                mBinding.tvBalanceInBgn.text =
                    getString(
                        R.string.amount_ccy,
                        FibUtilities.ndGetAccountingFormat(
                            RateItem.getAmountInLocalCcy(
                                it.acyAvlBal,
                                it.ccy
                            )
                        ), "BGN"
                    )
            } else {
                mBinding.tvLblBalanceInBgn.visibility = View.GONE
                mBinding.tvBalanceInBgn.visibility = View.GONE
            }
        }
    }

    /**
     * Works only inside MainActivityNewDesign. It hides the bottom navigation, main toolbar and
     * header, and shows the back arrow and this screen's title. The star is visible only when
     * canSetPrimary allows it, and it is filled when this IBAN is the session's default.
     */
    private fun setUpToolBar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.tv_profile_main_screen_header).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.iv_left_arrow).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_main_screen_fragment_name).visibility =
                View.VISIBLE
            // Back opens a new AccountFragment through switchContent instead of popping the back
            // stack.
            requireActivity().findViewById<ImageView>(R.id.iv_left_arrow).setOnClickListener {
                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign).switchContent(
                        AccountFragment(),
                        true,
                        AccountFragment::class.java.name
                    )
                }
            }
            requireActivity().findViewById<TextView>(R.id.tv_main_screen_fragment_name).text =
                getString(R.string.deposit_detail)
            requireActivity().findViewById<ImageView>(R.id.iv_star).visibility =
                if (CommonUtilities.canSetPrimary(accountDetails!!)) View.VISIBLE else View.GONE
            if (accountDetails!!.iban == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
                requireActivity().findViewById<ImageView>(R.id.iv_star)
                    .setImageResource(R.drawable.ic_star)
            } else {
                requireActivity().findViewById<ImageView>(R.id.iv_star)
                    .setImageResource(R.drawable.ic_star_white_border)
            }
            requireActivity().findViewById<ImageView>(R.id.iv_star).setOnClickListener {
                // Looks up this account's id in the session's accounts by IBAN; the last match
                // wins. If nothing matches, 0 is sent in the request.
                var ibAccId = 0L
                for (acc in ConfigBeans.getInstance().sessionManager.currentCust.account) {
                    if (accountDetails!!.iban == acc.ibanAcNo) {
                        ibAccId = acc.ibAccId!!
                    }
                }
                // Tapping the star of the account that is already primary does nothing.
                if (accountDetails!!.iban != ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
                    GlobalDialogFragment.showLoadingProgress(
                        fragmentManager,
                        null,
                        getString(R.string.account_primary_msg),
                        GlobalDialogFragment.ProgressDialogType.CancelAcceptForPrimary,
                        clickListener = {
                            val accountDefaultRequest =
                                SaveAccountDefaultRequestListener(activity)
                            val request =
                                SaveAccountDefaultRequest("Y", ibAccId, "DepositDetailsFragment")
                            RestManager.execute(request, accountDefaultRequest)
                            accountDefaultRequest.showProgressDialog()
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
    }

    private inner class SaveAccountDefaultRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<MessageStatus>(activity, null) {

        /**
         * Only the message code "SY-ACC-SET-SUCC" counts as success. It fills the star, switches
         * the account icon and stores this IBAN as the session default, so checkDefaultAccount and
         * later toolbar setups see the change. Any other code leaves the screen unchanged.
         */
        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            if (result.messageCode == "SY-ACC-SET-SUCC") {
                dismissLoader()
                requireActivity().findViewById<ImageView>(R.id.iv_star)
                    .setImageResource(R.drawable.ic_star)
                mBinding.ivPrimaryAccount.setImageResource(R.drawable.ic_primary_account_icon_with_background)
                ConfigBeans.getInstance().sessionManager.currentCust.setDefaultAccountIbanNd(
                    accountDetails!!.iban)
                GlobalDialogFragment.showLoadingProgress(
                    fragmentManager,
                    getString(R.string.tv_lbl_successfully_exclamation_mark),
                    getString(R.string.primary_account_change_success),
                    GlobalDialogFragment.ProgressDialogType.PrimarySuccess,
                    {},
                    false,
                    true
                )
            }
        }

        /**
         * A failed request shows a generic error, and the star and session default stay as they
         * were.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                getString(R.string.somthing_went_wrong),
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, false
            )
        }
    }

//Response and handling data
    private inner class AccRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain>(activity, null) {
        /**
         * Replaces accountDetails with the fresh entry that has the same IBAN, and stores the
         * whole response as the session's account list. Only the account name label is refreshed;
         * the other labels keep the values from setUpUI.
         */
        override fun onRequestSuccess(result: BalCustMain) {
            super.onRequestSuccess(result)
            for (acc in result.acc) {
                if (acc.iban == accountDetails!!.iban) {
                    accountDetails = acc
                }
            }
            ConfigBeans.getInstance().sessionManager.accountsList = result
            mBinding.tvAccountName.text = accountDetails!!.acDesc
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }


    /**
     * Reloads the customer balances with the Transaction statement type; it is called after a
     * successful rename.
     */
    fun loadData() {
        val accRequest = AccRequestListener(activity)
        val custBalQueryParamsServ =
            CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)
        RestManager.execute(CustBalRequest(custBalQueryParamsServ), accRequest)
    }

    /**
     * Both authorization callbacks are empty, so authorization results have no effect on this
     * screen.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus) {}
    override fun onAuthorizationSuccess(msgStatus: MessageStatus, password: String?) {}
}
