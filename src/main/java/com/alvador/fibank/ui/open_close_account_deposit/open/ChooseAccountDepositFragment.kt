/*
 * Lets the customer choose an account, deposit or investment product to open. Non-corporate
 * customers in the account section can also link accounts from other banks. The constructor
 * argument picks the section. onViewCreated turns it into a class type code, and
 * getTextForFragment fetches the product classes. AccountListener then filters those classes by
 * customer type into three lists, builds the adapters and decides which sections to show. With no
 * argument, the listener chains three requests (CA, then TD, then IV) through dataRequestType, and
 * only the last step hides the loader. Choosing a product opens OpenAccountDepositFragment with
 * the shared dataOpenAccDopk; choosing a bank opens PSD2 registration or asks for a redirect URL.
 */
package com.alvador.fibank.ui.open_close_account_deposit.open

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.accounts.IsCommodityAccExists
import com.alvador.fibank.data.accounts.OpenAccDopkInfo
import com.alvador.fibank.data.accounts.OpenAccountDepositSet
import com.alvador.fibank.data.accounts.OpenDepositAccountClass
import com.alvador.fibank.data.accounts.OpenTermDeposit
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetCommodityAccExists
import com.alvador.fibank.rest.request.ebank.GetDeposit
import com.alvador.fibank.rest.request.ebank.PSD2GetBanks
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.psd2.PSD2Global
import com.alvador.fibank.ui.psd2.registration.BasePsdRegistrationFragment
import com.alvador.fibank.ui.psd2.registration.step2.PSD2Step2AccountRegistration
import com.alvador.fibank.ui.psd2.requestResponse.ConsentFlowTypes
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetBanksResponse
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * accountOrDepositArg is compared with "account", "deposit" and "invest". Any other non-empty
 * value loads only CA classes without chaining, and setLayoutVisibility then shows both the
 * account and deposit sections.
 */
class ChooseAccountDepositFragment(
    private var accountOrDepositArg: String? = null
) : BasePsdRegistrationFragment(), ChooseAccountDepositAdapter.AccountDepositAdapter {

    /**
     * Holds only the latest GetDeposit response and is replaced on every step of the request
     * chain.
     */
    private var accountClassList: List<OpenDepositAccountClass>? = null
    /**
     * bindViews refills a filtered list only while it is null or empty. A list keeps the classes
     * from the first response that matched, and a list left empty by one response can be filled by
     * the next.
     */
    private var filteredAccountList: List<OpenDepositAccountClass>? = null
    private var filteredDepositList: List<OpenDepositAccountClass>? = null
    private var filteredInvestmentsList: List<OpenDepositAccountClass>? = null
    /**
     * A single instance is handed to every product screen opened from here. Its interestText is
     * written when loading finishes.
     */
    private var dataOpenAccDopk = OpenAccDopkInfo()

    /**
     * Read only when numberOfBanks is above zero, and PSD2GetBanksRequestListener assigns both
     * values together.
     */
    lateinit var banksResponse: Array<PSD2GetBanksResponse>
    var numberOfBanks = 0
    /**
     * The bank's active field is compared against this string, not a boolean.
     */
    val ACTIVE: String = "true"
    /**
     * Set to true on the first successful bank response, even an empty one. After that getBanks
     * returns at once, so the bank list loads at most once per fragment instance.
     */
    var data = false

    /**
     * Tracks the step of the no-argument request chain. Its value "CA" is also what makes
     * getTextForFragment show the progress dialog.
     */
    private var dataRequestType = "CA"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_open_account_deposit, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The activity toolbar is reconfigured on every resume, so its state is reapplied each
        // time this fragment comes back to the foreground.
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Maps the section to a class type code: account to CA, deposit to TD, invest to IV. A
        // null or unknown argument starts with CA, and for null, AccountListener then continues
        // the chain.
        if (accountOrDepositArg != null)
            when (accountOrDepositArg) {
                "account" -> getTextForFragment("CA")
                "deposit" -> getTextForFragment("TD")
                "invest" -> getTextForFragment("IV")
                else -> getTextForFragment("CA")
            }
        else getTextForFragment("CA")
    }

    /**
     * A null or unrecognised argument gets the combined account/deposit title.
     */
    override fun getTitle(): String {
        return when (accountOrDepositArg) {
            "account" -> getString(R.string.open_account)
            "deposit" -> getString(R.string.open_deposit)
            "invest" -> getString(R.string.open_investment_title)
            else -> getString(R.string.open_account_slash_deposit)
        }
    }

    /**
     * Builds adapters for all three recyclers whatever section is shown. Each adapter gets its own
     * list, a section key and this fragment as callback. If the fragment has no context, the
     * adapter is null and the recycler stays empty.
     */
    private fun initAdapter() {
        val adapterAccountClass = context?.let { ChooseAccountDepositAdapter(it, filteredAccountList,"account", this@ChooseAccountDepositFragment, accountOrDepositArg) }
        requireView().findViewById<RecyclerView>(R.id.accountsRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.accountsRecyclerView).adapter = adapterAccountClass

        val adapterDepositClass = context?.let { ChooseAccountDepositAdapter(it, filteredDepositList,"deposit", this@ChooseAccountDepositFragment, accountOrDepositArg) }
        requireView().findViewById<RecyclerView>(R.id.depositsRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.depositsRecyclerView).adapter = adapterDepositClass

        val adapterInvestmentsClass = context?.let { ChooseAccountDepositAdapter(it, filteredInvestmentsList,"invest", this@ChooseAccountDepositFragment, accountOrDepositArg) }
        requireView().findViewById<RecyclerView>(R.id.investmentsRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.investmentsRecyclerView).adapter = adapterInvestmentsClass
    }

    /**
     * Each navigation creates a fresh OpenAccountDepositSet with both request-called flags
     * cleared, while dataOpenAccDopk is shared. The new screen is pushed on the back stack under
     * this class's name.
     */
    override fun goToOpenAccountOrDeposit(type: String, accountOrDeposit: String?, descriptionText: String?) {
        val openAccountDepositSet = OpenAccountDepositSet()
        openAccountDepositSet.isRequestForAccountsCalled = false
        openAccountDepositSet.isRequestForGoldOrDepositCalled = false
        val selectedFragment =
            OpenAccountDepositFragment(
                type,
                accountOrDeposit,
                descriptionText,
                dataOpenAccDopk,
                openAccountDepositSet
            )
        getSwitchContentListener().switchContent(selectedFragment, true, javaClass.name)
    }

    //region request
    private fun getTextForFragment(accountClassType: String) {
        // When the fragment has no activity, the listener is null.
        val accountListener = activity?.let { AccountListener(it) }
        // The loader is shown only when dataRequestType is "CA". A single-section load always
        // shows it. The chain shows it once at its first step, and only the IV step dismisses it.
        if (dataRequestType == "CA") {
            accountListener?.showProgressDialog(false)
        }
        RestManager.execute(GetDeposit(accountClassType), accountListener)
    }

    /**
     * Asks whether the customer already holds a commodity account of the given type;
     * GoldExistsListener decides whether the gold product may be opened.
     */
    override fun getGoldAccExist(commodityType: String, customerId: String) {
        val goldExistsListener = activity?.let { GoldExistsListener(it) }
        RestManager.execute(GetCommodityAccExists(commodityType, customerId), goldExistsListener)
    }

    //region rest listeners
    private inner class AccountListener(activity: FragmentActivity) :
        BaseRequestListener<OpenTermDeposit>(activity, null) {
        override fun onRequestSuccess(openTermDeposit: OpenTermDeposit) {
            super.onRequestSuccess(openTermDeposit)
            // bindViews runs before checkLists because checkLists decides from the filtered lists
            // that bindViews fills.
            accountClassList = openTermDeposit.accountClass

            bindViews()
            checkLists()
            // Only the account section for customers whose type is not "C" offers other banks. On
            // the first load numberOfBanks is still 0, so this bindViewBanks call binds nothing,
            // and the bank response binds the buttons itself.
            if (accountOrDepositArg == "account" && ConfigBeans.getInstance().sessionManager.currentCust.customerType != "C") {
                getBanks()
                view?.let { bindViewBanks(it) }
                requireView().findViewById<TextView>(R.id.addAccountFromAnotherBankText).visibility = View.VISIBLE
            }
            // An empty argument behaves like null here and in onViewCreated. Each response
            // triggers the next type, and the loader stays up until IV.
            if (accountOrDepositArg.isNullOrEmpty()) {
                when (dataRequestType) {
                    "CA" -> {
                        dataRequestType = "TD"
                        getTextForFragment(dataRequestType)
                    }
                    "TD" -> {
                        dataRequestType = "IV"
                        getTextForFragment(dataRequestType)
                    }
                    "IV" -> {
                        // This test is also true when the list is null; the safe calls then leave
                        // interestText null. The interest text comes from the IV response, the
                        // last in the chain.
                        if (accountClassList?.size != 0) {
                            dataOpenAccDopk.interestText =
                                accountClassList?.get(0)?.intType ?: accountClassList?.getOrNull(1)?.intType
                        }

                        setLayoutVisibility()
                        dismissLoader()
                        // Resetting to "CA" lets a later reload show the loader and run the full
                        // chain again.
                        dataRequestType = "CA"
                    }
                }
            } else {
                // Uses the first class's intType and falls back to the second's when the first is
                // null or missing.
                dataOpenAccDopk.interestText = accountClassList?.getOrNull(0)?.intType ?: accountClassList?.getOrNull(1)?.intType
                setLayoutVisibility()
                dismissLoader()
            }
        }

        /**
         * A failure hides the loader and ends the chain. dataRequestType keeps the step it had
         * reached.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    private inner class GoldExistsListener(activity: FragmentActivity) :
        BaseRequestListener<IsCommodityAccExists>(activity, null) {
        override fun onRequestSuccess(openTermDeposit: IsCommodityAccExists) {
            super.onRequestSuccess(openTermDeposit)
            // A value of "Y" means the commodity account already exists and produces a message.
            // Any other value opens the "gold" flow, described by the first CA_COMMODITY_IND or
            // CA_COMMODITY_CORP class in the filtered account list.
            if (openTermDeposit.isCommodityAccExists != "Y") {
                goToOpenAccountOrDeposit(
                    "gold",
                    accountOrDepositArg,
                    (filteredAccountList?.filter { odac ->
                        odac.accountClass == OpenDepositAccountClass.AccountClassType.CA_COMMODITY_IND.rawValue
                                || odac.accountClass == OpenDepositAccountClass.AccountClassType.CA_COMMODITY_CORP.rawValue
                    }?.get(0)
                        ?.accountClassDesc)
                )
            } else {
                val errorText =
                    getString(R.string.is_commodity_acc_exists)
                showUserMessage(errorText)
            }
        }
    }

    /**
     * Skips the request once a bank response has arrived.
     */
    private fun getBanks() {
        if (data) {
            return
        }
        val listener = activity?.let { PSD2GetBanksRequestListener(it, null) }
        RestManager.execute(PSD2GetBanks(), listener)
    }

    /**
     * Lays out up to 30 bank buttons, two per row across 15 rows, for the first numberOfBanks
     * banks in banksResponse order.
     */
    fun bindViewBanks(v: View) {
        val arrayButtons = arrayOf<ImageButton>(
            v.findViewById(R.id.bank1),
            v.findViewById(R.id.bank2),
            v.findViewById(R.id.bank3),
            v.findViewById(R.id.bank4),
            v.findViewById(R.id.bank5),
            v.findViewById(R.id.bank6),
            v.findViewById(R.id.bank7),
            v.findViewById(R.id.bank8),
            v.findViewById(R.id.bank9),
            v.findViewById(R.id.bank10),
            v.findViewById(R.id.bank11),
            v.findViewById(R.id.bank12),
            v.findViewById(R.id.bank13),
            v.findViewById(R.id.bank14),
            v.findViewById(R.id.bank15),
            v.findViewById(R.id.bank16),
            v.findViewById(R.id.bank17),
            v.findViewById(R.id.bank18),
            v.findViewById(R.id.bank19),
            v.findViewById(R.id.bank20),
            v.findViewById(R.id.bank21),
            v.findViewById(R.id.bank22),
            v.findViewById(R.id.bank23),
            v.findViewById(R.id.bank24),
            v.findViewById(R.id.bank25),
            v.findViewById(R.id.bank26),
            v.findViewById(R.id.bank27),
            v.findViewById(R.id.bank28),
            v.findViewById(R.id.bank29),
            v.findViewById(R.id.bank30)
        )
        val arrayRows = arrayOf<LinearLayout>(
            v.findViewById(R.id.row1),
            v.findViewById(R.id.row2),
            v.findViewById(R.id.row3),
            v.findViewById(R.id.row4),
            v.findViewById(R.id.row5),
            v.findViewById(R.id.row6),
            v.findViewById(R.id.row7),
            v.findViewById(R.id.row8),
            v.findViewById(R.id.row9),
            v.findViewById(R.id.row10),
            v.findViewById(R.id.row11),
            v.findViewById(R.id.row12),
            v.findViewById(R.id.row13),
            v.findViewById(R.id.row14),
            v.findViewById(R.id.row15)
        )
        var ind = 0
        if (numberOfBanks > 0) {
            for (currentButton in 0..numberOfBanks - 1) {
                ind = currentButton

                // The lambda captures currentButton from its own loop iteration, so each button
                // resolves its own bank at click time.
                arrayButtons[ind].setOnClickListener(View.OnClickListener {
                    val selectedBank = banksResponse[currentButton]
                    // An inactive bank gets the inactive-bank dialog, which leaves the user on
                    // this screen.
                    if (banksResponse[currentButton].active.equals(ACTIVE)) {
                        // Both the ACCOUNTS_AND_PSU_ID and ACCOUNTS consent types go to the
                        // account registration step. Any other type requests an "AIS" redirect
                        // URL.
                        if (selectedBank.consentFlowType_2 == ConsentFlowTypes.ACCOUNTS_AND_PSU_ID) {
                            goToPsdAccountAndPsuFragment(selectedBank)
                        } else if (selectedBank.consentFlowType_2 == ConsentFlowTypes.ACCOUNTS) {
                            goToPsdAccountAndPsuFragment(selectedBank)
                        } else {
                            // The success callback passes the result to
                            // openBrowserAndReturnToHomePage, and the failure callback passes its
                            // value to displayErrorDialog.
                            getRedirectUrl(
                                selectedBank.name,
                                selectedBank.aspspId,
                                null,
                               "AIS",
                                {
                                    openBrowserAndReturnToHomePage(it)
                                },
                                {
                                    displayErrorDialog(it)
                                }
                            )
                        }
                    } else {
                        getFailMessage(false)
                    }
                })

                // The button image is picked by bank name through PSD2Global.getBanner.
                arrayButtons[ind].setImageResource(
                    PSD2Global().getBanner(
                        banksResponse[ind].name
                    )
                )
                arrayButtons[ind].visibility = View.VISIBLE
                // Button ind sits in row ind / 2, and the loop does not change a row for the first
                // bank. For example, 5 banks give indices 0 to 4, which make rows 0, 1, 1 and 2
                // visible, that is row1 to row3.
                if (ind > 0)
                    arrayRows[ind / 2].visibility = View.VISIBLE
            }
        }
    }

    /**
     * requestFail true means the bank list came back empty: the dialog gets an error title, and OK
     * also pops the back stack. requestFail false shows the inactive-bank message, and OK only
     * closes the dialog.
     */
    private fun getFailMessage(requestFail: Boolean) {
        val builder = AlertDialog.Builder(requireView().context)
        val dialog = builder.create()
        if (requestFail) {
            dialog.setTitle(requireView().context.getString(R.string.error))
            dialog.setMessage(requireView().context.getString(R.string.psd2_aspsp_fail))
        } else {
            dialog.setMessage(requireView().context.getString(R.string.psd2_bank_inactive))
        }
        dialog.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            requireView().context.getString(R.string.ok)
        ) { _, _ ->
            dialog.dismiss()
            if (requestFail) {
                fragmentManager?.popBackStack()
            }
        }
        dialog.show()
    }


    /**
     * The chosen bank travels to PSD2Step2AccountRegistration as a Parcelable argument. The screen
     * is pushed on the back stack under that class's name.
     */
    private fun goToPsdAccountAndPsuFragment(selectedBank: PSD2GetBanksResponse?) {
        val bundle = Bundle()
        bundle.putParcelable("psd_get_banks_response", selectedBank)
        val selectedFragment =
            PSD2Step2AccountRegistration()
        selectedFragment.arguments = bundle
        getSwitchContentListener().switchContent(
            selectedFragment, true, PSD2Step2AccountRegistration::class.java.name
        )
    }

    /**
     * The text is shown through ProgressDialogFragment in UserMessage mode rather than as an
     * AlertDialog.
     */
    private fun showUserMessage(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }

    //endregion

    //endregion

    //region inner methods

    private fun bindViews() {
        // Customer type "C" selects the corporate class types; any other type selects the
        // individual ones. Accounts keep current and commodity classes, deposits keep the
        // free-plus and term classes, and investments keep the three portfolio classes.
        if (filteredAccountList.isNullOrEmpty())
            filteredAccountList =
                accountClassList?.filter { odac ->
                    if (ConfigBeans.getInstance().sessionManager.currentCust.customerType == "C") {
                        odac.accountClass == OpenDepositAccountClass.AccountClassType.CA_CORP.rawValue || odac.accountClass == OpenDepositAccountClass.AccountClassType.CA_COMMODITY_CORP.rawValue
                    } else {
                        odac.accountClass == OpenDepositAccountClass.AccountClassType.CA_IND.rawValue || odac.accountClass == OpenDepositAccountClass.AccountClassType.CA_COMMODITY_IND.rawValue
                    }
                }

        if (filteredDepositList.isNullOrEmpty())
            filteredDepositList =
                accountClassList?.filter { odac ->
                    if (ConfigBeans.getInstance().sessionManager.currentCust.customerType == "C") {
                        odac.accountClass == OpenDepositAccountClass.AccountClassType.TD_FREE_PLUS_NEWC.rawValue
                                || odac.accountClass == OpenDepositAccountClass.AccountClassType.TD_FREE_PLUS.rawValue
                                || odac.accountClass == OpenDepositAccountClass.AccountClassType.TD_CORP.rawValue
                    } else {
                        odac.accountClass == OpenDepositAccountClass.AccountClassType.TD_FREE_PLUS_NEW.rawValue || odac.accountClass == OpenDepositAccountClass.AccountClassType.TD_IND.rawValue
                    }
                }
        if (filteredInvestmentsList.isNullOrEmpty())
            filteredInvestmentsList =
                accountClassList?.filter { odac ->
                    if (ConfigBeans.getInstance().sessionManager.currentCust.customerType == "C") {
                        odac.accountClass == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_GOLDC.rawValue || odac.accountClass == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_ECOC.rawValue || odac.accountClass == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_OPC.rawValue
                    } else {
                        odac.accountClass == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_GOLDI.rawValue || odac.accountClass == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_ECOI.rawValue || odac.accountClass == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_OPI.rawValue
                    }
                }
    }

    /**
     * The account and deposit cases only turn their own section on and leave the others as the
     * layout has them. Invest hides the account and deposit sections. The investment section
     * appears only when isAbleToOpenInvestment is exactly true, so null hides it.
     */
    private fun setLayoutVisibility() {
        when (accountOrDepositArg) {
            "account" -> {
                requireView().findViewById<LinearLayout>(R.id.openAccountLinearLayout).visibility =
                    View.VISIBLE
            }
            "deposit" -> {
                requireView().findViewById<LinearLayout>(R.id.openDepositLinearLayout).visibility =
                    View.VISIBLE
            }
            "invest" -> {
                requireView().findViewById<LinearLayout>(R.id.openAccountLinearLayout).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.openDepositLinearLayout).visibility =
                    View.GONE

                if( ConfigBeans.getInstance().sessionManager.currentCust.isAbleToOpenInvestment != true) {
                    requireView().findViewById<LinearLayout>(R.id.openInvestmentLinearLayout).visibility =
                        View.GONE
                }
                   else requireView().findViewById<LinearLayout>(R.id.openInvestmentLinearLayout).visibility =
                    View.VISIBLE
            }
            else -> {
                requireView().findViewById<LinearLayout>(R.id.openAccountLinearLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.openDepositLinearLayout).visibility =
                    View.VISIBLE

                if( ConfigBeans.getInstance().sessionManager.currentCust.isAbleToOpenInvestment != true) {
                    requireView().findViewById<LinearLayout>(R.id.openInvestmentLinearLayout).visibility =
                        View.GONE
                }
                else requireView().findViewById<LinearLayout>(R.id.openInvestmentLinearLayout).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * A null or unknown argument requires both the account and deposit lists to be non-empty, and
     * investments are not checked. In the chain this runs after every response, so the adapters
     * may be rebuilt as later steps fill more lists.
     */
    private fun checkLists() {
        when (accountOrDepositArg) {
            "account" -> {
                if (!filteredAccountList.isNullOrEmpty())
                    initAdapter()
            }
            "deposit" -> {
                if (!filteredDepositList.isNullOrEmpty())
                    initAdapter()
            }
            "invest" -> {
                if (!filteredInvestmentsList.isNullOrEmpty())
                    initAdapter()
            }
            else -> {
                if (!filteredAccountList.isNullOrEmpty() && !filteredDepositList.isNullOrEmpty())
                    initAdapter()
            }
        }
    }

    /**
     * Only under MainActivityNewDesign: the alternate toolbar container is shown, the main toolbar
     * and bottom navigation are hidden, and the back button pops the back stack.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.hamburgerClickedToolbarContainerLayout).visibility =
                View.VISIBLE

            requireActivity().findViewById<ConstraintLayout>(R.id.toolbarContainerLayout).visibility =
                View.GONE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility =
                View.GONE
            requireActivity().findViewById<TextView>(R.id.backText).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.backButton).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE

            requireActivity().findViewById<ImageView>(R.id.backButton).setOnClickListener {
                requireFragmentManager().popBackStack()
            }
            // A null argument leaves the toolbar title unchanged. Invest uses tv_lbl_stocks here,
            // while getTitle uses open_investment_title.
            when (accountOrDepositArg) {
                "account" -> {
                    requireActivity().findViewById<TextView>(R.id.toolbarTitle).setText(R.string.open_account)
                }
                "deposit" -> {
                    requireActivity().findViewById<TextView>(R.id.toolbarTitle).setText(R.string.open_deposit)
                }
                "invest" -> {
                    requireActivity().findViewById<TextView>(R.id.toolbarTitle).setText(R.string.tv_lbl_stocks)
                }
            }


        }
    }

    private inner class PSD2GetBanksRequestListener(activity: FragmentActivity, message: String?) :
        BaseRequestListener<Array<PSD2GetBanksResponse>>(activity, message) {
        override fun onRequestSuccess(result: Array<PSD2GetBanksResponse>) {
            // data is set before anything else, so even an empty result stops getBanks from
            // requesting again.
            data = true
            super.onRequestSuccess(result)
            // A non-empty array is stored with its size and bound to the buttons if the view still
            // exists. An empty array hides the loader and shows the failure dialog, whose OK
            // button leaves the screen.
            if (result.size != 0)  {
                numberOfBanks = result.size
                banksResponse = result
                view?.let { bindViewBanks(it) }
            } else {
                dismissLoader()
                getFailMessage(true)
            }
        }

        /**
         * Only the loader is hidden. data stays false, so the next account-section response calls
         * getBanks again.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            dismissLoader()
        }
    }
    //endregion
}
