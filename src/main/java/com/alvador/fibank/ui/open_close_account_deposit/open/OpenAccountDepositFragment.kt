/*
 * Runs one form step before an account, deposit or investment product is opened, and reuses a
 * single layout for every product kind picked by type. On first display it asks the server for the
 * account-class data, then for the related accounts, and, when data.isDopkFilled is not "Y", for
 * the country list and the customer's DOPK data. The success listeners fill the dropdowns and
 * enable them. Two objects hold the shared state: data keeps the user's choices and goes on to the
 * next fragment, and dataSet caches responses, consent ticks and request-made flags so a recreated
 * view can refill itself without sending the requests again. Confirming copies the form into data,
 * runs the checks in a fixed order, then opens either the contract fragment or the investment-rate
 * fragment.
 */
package com.alvador.fibank.ui.open_close_account_deposit.open

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.accounts.AllAccounts
import com.alvador.fibank.data.accounts.OpenAccDopkInfo
import com.alvador.fibank.data.accounts.OpenAccountDepositSet
import com.alvador.fibank.data.accounts.OpenAccounts
import com.alvador.fibank.data.accounts.OpenCommodityCcy
import com.alvador.fibank.data.accounts.OpenDepositAccountClass
import com.alvador.fibank.data.accounts.OpenTermDeposit
import com.alvador.fibank.data.debitcards.CustomerDataDopk
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetAccountsForRelatedAccount
import com.alvador.fibank.rest.request.ebank.GetCustomerDataDopk
import com.alvador.fibank.rest.request.ebank.GetDeposit
import com.alvador.fibank.rest.request.ebank.vignettes.GetCountries
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.AccountFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.open_account_deposit.InvestmentRateFragment
import com.alvador.fibank.ui.products.vignettes.models.CountriesResponseModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The class compares type against the strings "standard", "newMediumDeposit", "term",
 * "freeDepositPlus", "gold", "ivGold", "ivEco" and "ivOpi". Any other value gets only the default
 * deposit title, with no layout setup, no requests and no confirm handler. data and dataSet are
 * passed as the same objects to the fragments opened from here, so values written into them here
 * are what those fragments read.
 */
@SuppressLint("SetTextI18n")
class OpenAccountDepositFragment(
        private val type: String,
        private var accountOrDeposit: String?,
        private var descriptionText: String? = null,
        private var data: OpenAccDopkInfo,
        private var dataSet: OpenAccountDepositSet
) : FibFragment() {

    /**
     * Filled by GetCountriesListener with (countryCode, countryName) pairs and stays null until
     * the first country response arrives. Entries are only appended, so the list is never reset
     * inside this class.
     */
    private var countries: MutableList<KeyValuePairImpl>? = null
    /**
     * IBAN that the related-account dropdown preselects. Each time a filtered list is rebuilt it
     * is set to the first entry of that list, and it keeps its old value when the list comes back
     * empty.
     */
    private var chosenAccount: String? = null
    /**
     * Read from the session in onCreate. The value "C" selects the *_CORP or *C account classes
     * and the Bulstat length check; any other value selects the individual classes and the EGN
     * check.
     */
    private var customerType = ""
    /**
     * One slot shared by the country, currency and term dropdown models. setOnSelectedCountry,
     * setOnSelectedCcy and setOnSelectedTerm each install whatever model is stored here at the
     * moment they run, so the assignment has to come just before the matching call.
     */
    private var dropDownCategoryModel: DropDownButtonDataModel? = null
    /**
     * Current accounts that are not in XAU, taken from GoldOrDepositListener. The currency click
     * handler filters this list by the chosen currency to offer related accounts.
     */
    private var accountList: List<AllAccounts>? = null
    /**
     * Set only for the gold type, from the first commodity of the first gold class.
     * GoldOrDepositListener reads its entries at indexes 0, 1 and 2.
     */
    private var availableCcy: Array<OpenCommodityCcy>? = null

    /**
     * Each confirm handler sets these flags back to true before it checks anything, and only
     * checkIfEgnIsValid and checkIfBulstatIsValid can change them afterwards. checkAllValidations
     * then reads them to decide which error message to show.
     */
    private var isEgnValid = true
    private var isBulstatValid = true

    /**
     * Copies the session customer's bulstat into data here, before any view exists, so every later
     * step and the next fragment find it already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customerType = ConfigBeans.getInstance().sessionManager.currentCust.customerType
        data.bulstat = ConfigBeans.getInstance().sessionManager.currentCust.bulstat
    }

    /**
     * All product types inflate the same layout. setLayoutVisibility later shows only the rows
     * that the current type uses.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.open_account_completed_50, container, false)
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        // These listeners keep the tick state in dataSet rather than in the view, so onResume can
        // redraw it after the view is recreated.
        changeCheckbox1()
        changeCheckbox2()
        // The investment consent checkbox gets a listener only for the three investment types, and
        // checkAllValidations requires it only for those types.
        when (type) {
            "ivGold", "ivEco", "ivOpi" -> changeInvestCheckbox()
        }
        updateTitlesAndPadding()
        // changeDropdownVisibility toggles isEnabled, not visibility. These three dropdowns stay
        // visible but inert until AccountListener, GoldOrDepositListener or the cached branch of
        // openAccount enables them.
        changeDropdownVisibility(requireView().findViewById(R.id.chooseTermText), false)
        changeDropdownVisibility(requireView().findViewById(R.id.chooseCurrencyBGNText), false)
        changeDropdownVisibility(requireView().findViewById(R.id.relatedAccountText), false)
        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            hideSoftKeyboard()
            goBack()
            if (!notMigratedToNewDesign()) {
                val accountFragment = AccountFragment()
                if (activity is SwitchContentListener) {
                    (activity as MainActivityNewDesign).switchContent(accountFragment, true, accountFragment.javaClass.name)
                }
            }
        }
        // Refills the form from data and dataSet before any request is sent, so returning to this
        // screen shows the earlier choices at once.
        setDataWithAlreadyCalledRequests()
        // In the old design this button uses the activity's normal back handling. In the new
        // design it replaces the content with AccountFragment, and only when the host is
        // MainActivityNewDesign.
        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            hideSoftKeyboard()
            if (notMigratedToNewDesign()) {
                activity?.onBackPressed()
            } else {
                val accountFragment = AccountFragment()
                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign).switchContent(accountFragment, true, accountFragment.javaClass.name)
                }
            }
        }
        // Starts the per-type requests and wires the confirm button. Both steps depend on the
        // views that the calls above have already configured.
        setLayoutVisibility(type)
    }

    /**
     * The recreated view starts with the layout's default checkbox images. Only the ticks recorded
     * as checked in dataSet are redrawn here, so unticked boxes keep the layout's image.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
        // Restore state
        if (dataSet.isCheckedFirstTerms) {
            requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckbox).setImageDrawable(context?.resources?.getDrawable(R.drawable.cash_desk_checkbox_checked, null))
        }
        if (dataSet.isCheckedSecondTerms) {
            requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckbox2).setImageDrawable(context?.resources?.getDrawable(R.drawable.cash_desk_checkbox_checked, null))
        }
        if (dataSet.isCheckedInvestTerms) {
            requireView().findViewById<ImageView>(R.id.investConsentCheckbox).setImageDrawable(context?.resources?.getDrawable(R.drawable.cash_desk_checkbox_checked, null))
        }
        // This condition matches the one in getDopkTextIfNeeded. The country dropdown gets its
        // model and click handler only when the DOPK section can be shown, which excludes the
        // three investment types.
        if (data.isDopkFilled != "Y" && type != "ivGold" && type != "ivEco" && type != "ivOpi") {
            initCountryModel()
        }
        when (type) {
            "standard", "newMediumDeposit", "term" -> {
            }
            "freeDepositPlus" -> {
                // Overwrites the country model stored just above with a currency model that keeps
                // the current selection. setOnSelectedCcy then attaches the currency click handler
                // that rebuilds the related-account list.
                dropDownCategoryModel = DropDownButtonDataModel(getString(R.string.currency), dataSet.ccyList, requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).findViewById<TextView>(R.id.selected_tv).text.toString())
                setOnSelectedCcy()
            }
            "gold" -> {
            }
            "ivGold" -> {
                // On a fresh instance dropDownCategoryModel is still null at this point, so this
                // call does nothing. The term handler is attached later by AccountListener, after
                // that listener stores a term model.
                setOnSelectedTerm()
                // When a term is already shown, the consent area is expanded again and the consent
                // text for that term is shown.
                if (requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).text != "") {
                    setConsentsLayout(150)
                }
            }
            "ivEco" -> {
                setOnSelectedTerm()
                if (requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).text != "") {
                    setConsentsLayout(150)
                }
            }
            "ivOpi" -> {
                setOnSelectedTerm()
                if (requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).text != "") {
                    setConsentsLayout(150)
                }
            }
        }
    }

    /**
     * Clears the term fields in the shared data object. A later instance built with the same data
     * then skips restoring the term dropdown, because setDataWithAlreadyCalledRequests checks
     * data.term first.
     */
    override fun onDestroy() {
        super.onDestroy()
        data.term = null
        data.termFull = null
        data.termText = null
    }

    /**
     * Three product types show the account title, the three investment types show the investment
     * title, and every other value falls back to the deposit title.
     */
    override fun getTitle(): String {
        return when (type) {
            "standard" -> getString(R.string.open_account)
            "newMediumDeposit", "term" -> getString(R.string.open_deposit)
            "gold" -> getString(R.string.open_account)
            "freeDepositPlus" -> getString(R.string.open_deposit)
            "ivGold" -> getString(R.string.open_investment_title)
            "ivEco" -> getString(R.string.open_investment_title)
            "ivOpi" -> getString(R.string.open_investment_title)
            else -> getString(R.string.open_deposit)
        }
    }

    /**
     * Sets the progress indicator from whether dopkLayout is showing: when it is visible the
     * screen shows 40 with the 40 gradient, and when it is gone it shows 50. The method runs again
     * after the countries load, by which point getDopkTextIfNeeded has made dopkLayout visible, so
     * the figure can change from 50 to 40.
     */
    fun bindView(view: View) {
        when (requireView().findViewById<LinearLayout>(R.id.dopkLayout).visibility) {
            View.GONE -> setCompletion(50, R.drawable.progress_bar_gradient_50)
            View.VISIBLE -> setCompletion(40, R.drawable.progress_bar_gradient_40)
        }

        // LinkMovementMethod makes the links in these terms texts respond to taps.
        requireView().findViewById<TextView>(R.id.familiarGeneralTermsText).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.familiarGeneralTermsText2).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.interestBulletinHyperLink).movementMethod = LinkMovementMethod.getInstance()

        // Gold shows its own terms text in place of the first one and uses a consent area 115 dp
        // tall.
        if (type == "gold") {
            requireView().findViewById<TextView>(R.id.familiarXauGeneralTermsText).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.familiarGeneralTermsText).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.familiarXauGeneralTermsText).visibility = View.VISIBLE
            setConsentsLayout(115)
        }
    }

    /**
     * First sets the DIN input to numbers when the jurisdiction text equals the Bulgaria string,
     * and to plain text otherwise. Then it sends GetDeposit with the class code once per dataSet;
     * on later calls it restores the saved DIN and second jurisdiction instead and enables the
     * dropdowns itself.
     */
    private fun openAccount(accountClassType: String) {
        if (requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text != getString(R.string.dopk_bulgaria)) {
            requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).inputType = InputType.TYPE_CLASS_TEXT
        } else {
            requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).inputType = InputType.TYPE_CLASS_NUMBER
        }

        // The flag is set before the request goes out. A failed request therefore still counts as
        // made, and the next view goes to the restore branch.
        if (!dataSet.isRequestForAccountsCalled) {
            dataSet.isRequestForAccountsCalled = true
            val requestListener = activity?.let { AccountListener(it) }
            requestListener?.showProgressDialog(false)
            val openAccountOrDeposit = GetDeposit(accountClassType)
            RestManager.execute(openAccountOrDeposit, requestListener)
        } else {
            // This restore path depends on dataSet.accountsResponse and the dropdown contents
            // already restored by setDataWithAlreadyCalledRequests, because nothing in this branch
            // reloads them.
            requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).setText(data.dopkDin)
            setTextOtherJurisdiction()
            changeDropdownVisibility(requireView().findViewById(R.id.chooseTermText), true)
            changeDropdownVisibility(requireView().findViewById(R.id.chooseCurrencyBGNText), true)
            changeDropdownVisibility(requireView().findViewById(R.id.relatedAccountText), true)
        }
    }

    /**
     * Sends GetAccountsForRelatedAccount once per dataSet with the given code. When it has already
     * been sent, the method only enables the related-account dropdown, whose contents
     * setDataWithAlreadyCalledRequests restored from dataSet.filteredAccountList.
     */
    private fun openGoldOrDeposit(requestMetaDataImpl: String) {
        if (!dataSet.isRequestForGoldOrDepositCalled) {
            dataSet.isRequestForGoldOrDepositCalled = true
            val requestListener = activity?.let { GoldOrDepositListener(it) }
            requestListener?.showProgressDialog(false)
            val openAccountOrDeposit = GetAccountsForRelatedAccount(requestMetaDataImpl)
            RestManager.execute(openAccountOrDeposit, requestListener)
        } else {
            changeDropdownVisibility(requireView().findViewById(R.id.relatedAccountText), true)
        }
    }

    @SuppressLint("ResourceType")
    private fun changeCheckbox1() {
        requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckbox).setOnClickListener { view ->
            dataSet.isCheckedFirstTerms = !dataSet.isCheckedFirstTerms
            if (dataSet.isCheckedFirstTerms) requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckbox).setImageDrawable(context?.resources?.getDrawable(R.drawable.cash_desk_checkbox_checked, null))
            else requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckbox).setImageDrawable(context?.resources?.getDrawable(R.drawable.cash_desk_checkbox_unchecked, null))
        }
    }

    @SuppressLint("ResourceType")
    private fun changeCheckbox2() {
        requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckbox2).setOnClickListener { view ->
            dataSet.isCheckedSecondTerms = !dataSet.isCheckedSecondTerms
            if (dataSet.isCheckedSecondTerms) requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckbox2).setImageDrawable(context?.resources?.getDrawable(R.drawable.cash_desk_checkbox_checked, null))
            else requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckbox2).setImageDrawable(context?.resources?.getDrawable(R.drawable.cash_desk_checkbox_unchecked, null))
        }
    }

    @SuppressLint("ResourceType")
    private fun changeInvestCheckbox() {
        requireView().findViewById<ImageView>(R.id.investConsentCheckbox).setOnClickListener {
            dataSet.isCheckedInvestTerms = !dataSet.isCheckedInvestTerms
            if (dataSet.isCheckedInvestTerms) requireView().findViewById<ImageView>(R.id.investConsentCheckbox).setImageDrawable(context?.resources?.getDrawable(R.drawable.cash_desk_checkbox_checked, null))
            else requireView().findViewById<ImageView>(R.id.investConsentCheckbox).setImageDrawable(context?.resources?.getDrawable(R.drawable.cash_desk_checkbox_unchecked, null))
        }
    }

    /**
     * Navigation does not happen here directly. getChosenRelatedAccount opens the contract
     * fragment only if the related-account and DOPK field checks pass.
     */
    private fun goToContract(data: OpenAccDopkInfo) {
        hideSoftKeyboard()
        getChosenRelatedAccount(OpenContractAccountDepositFragment(type, accountOrDeposit, data, descriptionText, dataSet))
    }

    /**
     * Before the fragment is built, looks up the currency of the chosen related account among the
     * session customer's accounts and stores it in data.
     */
    private fun goToInvestmentRateFragment(data: OpenAccDopkInfo) {
        data.relatedCcy = getRelatedAccDetails()
        getChosenRelatedAccount(InvestmentRateFragment(type, data, descriptionText, dataSet, accountOrDeposit))
    }

    /**
     * Resets the DIN fields first, then clears the term selection text. onResume and the confirm
     * handlers treat that empty text as "no term chosen". The jurisdiction is preset to the
     * Bulgaria string, which openAccount and the confirm handlers compare against.
     */
    private fun updateTitlesAndPadding() {
        defineCustomerType()
        requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).text = ""
        requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.title).text = getString(R.string.term)
        requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.title).setPadding(0, 0, 16, 0)
        requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.title).textSize = 14.0F
        requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).textSize = 14.0F
        requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).findViewById<TextView>(R.id.title).setPadding(0, 0, 16, 0)
        requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).findViewById<TextView>(R.id.title).textSize = 14.0F
        requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).findViewById<TextView>(R.id.selected_tv).textSize = 14.0F
        requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).findViewById<TextView>(R.id.title).text = getString(R.string.related_account)
        requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).findViewById<TextView>(R.id.title).setPadding(0, 0, 16, 0)
        requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).findViewById<TextView>(R.id.title).textSize = 14.0F
        requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).findViewById<TextView>(R.id.selected_tv).textSize = 13.0F
        requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.title).setPadding(0, 0, 16, 0)
        requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text = getString(R.string.dopk_bulgaria)
        requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText2).findViewById<TextView>(R.id.title).setPadding(0, 0, 16, 0)

        // Gold replaces the first terms text as well, before bindView shows the separate gold
        // terms view.
        if (type == "gold") {
            requireView().findViewById<TextView>(R.id.familiarGeneralTermsText).text = getString(R.string.xau_consents_text)
        }
    }

    /**
     * Shows the message in a progress dialog. When failedRequest is true, closing the dialog
     * replaces this screen with ChooseAccountDepositFragment, whose "accountOrDeposit" argument is
     * set to "account" whatever the current flow is.
     */
    private fun showUserMessage(message: String, failedRequest: Boolean, progressDialogType: ProgressDialogFragment.ProgressDialogType) {
        hideSoftKeyboard()
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, message, progressDialogType) {
            if (failedRequest) {
                val fragment = ChooseAccountDepositFragment()
                val arguments = Bundle()
                arguments.putString("accountOrDeposit", "account")
                fragment.arguments = arguments
                switchContentListener.switchContent(fragment, true, null)
            }
        }
    }

    /**
     * Called from AccountListener after data.isDopkFilled has been set from the response. It
     * starts the countries and customer-data requests, shows the DOPK section and wires the
     * add/remove jurisdiction toggle.
     */
    private fun getDopkTextIfNeeded() {
        if (data.isDopkFilled != "Y" && type != "ivGold" && type != "ivEco" && type != "ivOpi") {
            getCountries()
            getDopkDeclaration()
            requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.title).text = getString(R.string.dopk_jurisdiction_title_dots)
            requireView().findViewById<LinearLayout>(R.id.dopkLayout).visibility = View.VISIBLE
            setAnotherJurisdiction()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setAnotherJurisdiction() {
        requireView().findViewById<ConstraintLayout>(R.id.addJurisdictionLayout).setOnClickListener {
            if (!data.isAnotherJurisdiction) {
                data.isAnotherJurisdiction = true
                // dataSet.countriesArray is null until the countries response arrives. A tap
                // before then sets up the second dropdown with no entries.
                requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText2).setup(DropDownButtonDataModel(getString(R.string.dopk_other_jurisdiction_dots), dataSet.countriesArray, null))
                requireView().findViewById<LinearLayout>(R.id.dopkLayout2).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.plusJurisdiction).setImageResource(R.drawable.ic_remove_stop)
                requireView().findViewById<TextView>(R.id.dopkAddJurisdictionText).text = getString(R.string.remove_jurisdiction)
            } else {
                data.isAnotherJurisdiction = false
                requireView().findViewById<LinearLayout>(R.id.dopkLayout2).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.plusJurisdiction).setImageResource(R.drawable.ic_green_plus_jurisdiction)
                requireView().findViewById<TextView>(R.id.dopkAddJurisdictionText).text = getString(R.string.dopk_add_jurisdiction)
                clearOtherDopkTexts()
            }
        }
    }

    /**
     * Clears the second jurisdiction's selection and all four of its input fields.
     */
    private fun clearOtherDopkTexts() {
        requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText2).findViewById<TextView>(R.id.selected_tv).text = null
        requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText2).setText(null)
        requireView().findViewById<FloatLabelEditText>(R.id.cityOrTownText2).setText(null)
        requireView().findViewById<FloatLabelEditText>(R.id.postalCodeText2).setText(null)
        requireView().findViewById<FloatLabelEditText>(R.id.addressText2).setText(null)
    }

    /**
     * Sends the session customer's number and type without showing a progress dialog.
     * AccDopkListener copies the result into data for the next fragment.
     */
    private fun getDopkDeclaration() {
        val requestListener = activity?.let { AccDopkListener(it) }
        val currentCustomerNo: String = ConfigBeans.getInstance().sessionManager.currentCust.customerNo
        val customerType = customerType
        val customerDataDopk = GetCustomerDataDopk(currentCustomerNo, customerType)
        RestManager.execute(customerDataDopk, requestListener)
    }

    /**
     * The request listener fills dataSet.countriesResponse and dataSet.countriesArray, then
     * refreshes the jurisdiction dropdowns.
     */
    private fun getCountries() {
        val requestListener = GetCountriesListener(activity)
        val getCountries = GetCountries()
        RestManager.execute(getCountries, requestListener)
    }

    /**
     * Finds the chosen country by its displayed name, then sets the DIN input to numbers when the
     * country code is "BG" and to text otherwise. If no country matches, chosenCountry is null and
     * the input becomes text.
     */
    private fun setOnSelectedCountry() {
        val onRecyclerItemClick = object : RecyclerAdapter.ItemClickListener {
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                val chosenCountry = dataSet.countriesResponse?.find { it.countryName.toString() == value }
                requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).defaultRecyclerItemClick(position)
                if (chosenCountry?.countryCode != "BG") requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).inputType = InputType.TYPE_CLASS_TEXT
                else requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        // With a null model nothing is set up, and the dropdown keeps its previous content and
        // handler.
        if (dropDownCategoryModel != null) {
            requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).setup(dropDownCategoryModel!!)
            requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).setOnItemClickListener(onRecyclerItemClick)
        }
    }

    /**
     * When a currency is tapped, the related-account list is rebuilt from accountList. For
     * example, picking "EUR" keeps the accounts whose ccy is "EUR" and lists their IBANs, and the
     * first IBAN becomes chosenAccount. An empty result shows the no-related-accounts message, and
     * closing it leaves this screen.
     */
    private fun setOnSelectedCcy() {
        val onRecyclerItemClick = object : RecyclerAdapter.ItemClickListener {
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                val list = ArrayList<KeyValuePairImpl>()
                // The key and the value of each entry are both the IBAN, so the dropdown shows the
                // IBAN and returns it when picked.
                accountList?.filter { it.ccy == value }?.map { list.add(KeyValuePairImpl(it.iban, it.iban)) }
                dataSet.filteredAccountList = list.toTypedArray()
                if (!dataSet.filteredAccountList.isNullOrEmpty()) {
                    chosenAccount = dataSet.filteredAccountList?.get(0)?.value
                    requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).defaultRecyclerItemClick(position)
                } else {
                    showUserMessage(getString(R.string.no_related_accounts), true, ProgressDialogFragment.ProgressDialogType.CancelOpenAcc)
                    requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).hideRecycler(true)
                }
                // The related-account dropdown is set up again even when the list is empty. In
                // that case chosenAccount keeps whatever value it had before.
                requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).setup(DropDownButtonDataModel(getString(R.string.related_account), dataSet.filteredAccountList, chosenAccount))
            }
        }

        if (dropDownCategoryModel != null) {
            requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).setup(dropDownCategoryModel!!)
            requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).setOnItemClickListener(onRecyclerItemClick)
        }
    }

    /**
     * When a term is picked, the consent area is expanded. For ivGold, setConsentsLayout also
     * picks the consent text from the digits in the term.
     */
    private fun setOnSelectedTerm() {
        val onRecyclerItemClick = object : RecyclerAdapter.ItemClickListener {
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).defaultRecyclerItemClick(position)
                setConsentsLayout(150)
            }
        }

        if (dropDownCategoryModel != null) {
            requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).setup(dropDownCategoryModel!!)
            requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).setOnItemClickListener(onRecyclerItemClick)
        }
    }

    /**
     * Keeps whatever jurisdiction text is currently shown as the selection, so rebuilding the
     * model does not reset the user's choice.
     */
    private fun initCountryModel() {
        dropDownCategoryModel = DropDownButtonDataModel(getString(R.string.dopk_jurisdiction_title_dots), dataSet.countriesArray, requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text.toString())
        setOnSelectedCountry()
    }

    /**
     * Formats the completion string with the given number, for example 40, and applies the
     * matching gradient. When the fragment has no activity, the progress drawable is set to null.
     */
    private fun setCompletion(completion: Int, progressBarGradient: Int) {
        val progressBar = view?.findViewById<ProgressBar>(R.id.progressbar_50_or_40) as ProgressBar
        progressBar.progressDrawable = if (activity != null) ContextCompat.getDrawable(activity as Context, progressBarGradient) else null
        val completionText = view?.findViewById<TextView>(R.id.openAccountCompletion) as TextView
        completionText.text = String.format(getString(R.string.completion), completion)
    }

    /**
     * Copies the second jurisdiction's five inputs into data and turns each empty string into
     * null. checkAllValidations relies on this to detect a missing second jurisdiction. The fields
     * are read even when the section is hidden; they are empty then, because clearOtherDopkTexts
     * cleared them.
     */
    private fun getTextOtherJurisdiction() {
        data.jurisdiction2 = requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText2).findViewById<TextView>(R.id.selected_tv).text.toString()
        if (data.jurisdiction2.isNullOrEmpty()) {
            data.jurisdiction2 = null
        }

        data.dopkDin2 = requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText2).text.toString()
        if (data.dopkDin2.isNullOrEmpty()) {
            data.dopkDin2 = null
        }

        data.city2 = requireView().findViewById<FloatLabelEditText>(R.id.cityOrTownText2).text.toString()
        if (data.city2.isNullOrEmpty()) {
            data.city2 = null
        }

        data.postalCode2 = requireView().findViewById<FloatLabelEditText>(R.id.postalCodeText2).text.toString()
        if (data.postalCode2.isNullOrEmpty()) {
            data.postalCode2 = null
        }

        data.address2 = requireView().findViewById<FloatLabelEditText>(R.id.addressText2).text.toString()
        if (data.address2.isNullOrEmpty()) {
            data.address2 = null
        }
    }

    /**
     * Reverses getTextOtherJurisdiction, writing the saved second-jurisdiction values back into
     * the cached-request restore path.
     */
    private fun setTextOtherJurisdiction() {
        requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText2).findViewById<TextView>(R.id.selected_tv).text = data.jurisdiction2
        requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText2).setText(data.dopkDin2)
        requireView().findViewById<FloatLabelEditText>(R.id.cityOrTownText2).setText(data.city2)
        requireView().findViewById<FloatLabelEditText>(R.id.postalCodeText2).setText(data.postalCode2)
        requireView().findViewById<FloatLabelEditText>(R.id.addressText2).setText(data.address2)
    }

    /**
     * The second section takes precedence. When it is visible, its four inputs and the first DIN
     * must all be filled and the two jurisdictions must differ. When only the first section is
     * visible, the first DIN must be filled. When neither is visible, navigation goes ahead.
     */
    private fun getValidationIfDopkIsNeeded(f: Fragment) {
        if (requireView().findViewById<LinearLayout>(R.id.dopkLayout2).visibility == View.VISIBLE) {
            if (requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText2).text.isNullOrEmpty() ||
                    requireView().findViewById<FloatLabelEditText>(R.id.cityOrTownText2).text.isNullOrEmpty() ||
                    requireView().findViewById<FloatLabelEditText>(R.id.postalCodeText2).text.isNullOrEmpty() ||
                    requireView().findViewById<FloatLabelEditText>(R.id.addressText2).text.isNullOrEmpty() ||
                    requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.isNullOrEmpty()) {
                showUserMessage(getString(R.string.cash_desh_terms_message), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
            } else {
                // The two jurisdictions are compared as their displayed country names, both copied
                // into data earlier in the same confirm call.
                if (data.jurisdiction == data.jurisdiction2) {
                    showUserMessage(getString(R.string.dopk_choose_different_jurisdiction), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
                } else {
                    switchContentListener.switchContent(f, true, f.javaClass.name)
                }
            }
        } else if (requireView().findViewById<LinearLayout>(R.id.dopkLayout).visibility == View.VISIBLE) {
            if (requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.isNullOrEmpty()) {
                showUserMessage(getString(R.string.cash_desh_terms_message), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
            } else {
                switchContentListener.switchContent(f, true, f.javaClass.name)
            }
        } else {
            switchContentListener.switchContent(f, true, f.javaClass.name)
        }
    }

    /**
     * Standard and newMediumDeposit skip the related-account check, and every other type needs a
     * selected related account before the DOPK checks run.
     */
    private fun getChosenRelatedAccount(f: Fragment) {
        if (type == "standard") {
            getValidationIfDopkIsNeeded(f)
        } else if (type == "newMediumDeposit") {
            getValidationIfDopkIsNeeded(f)
        } else {
            if (requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).findViewById<TextView>(R.id.selected_tv).text.isNullOrEmpty()) {
                showUserMessage(getString(R.string.missing_related_account), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
            } else {
                getValidationIfDopkIsNeeded(f)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun defineCustomerType() {
        requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).setEditTextState(FloatLabelEditText.EditTextState.Normal)
        requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText2).setEditTextState(FloatLabelEditText.EditTextState.Normal)
        requireView().findViewById<FloatLabelEditText>(R.id.cityOrTownText2).setEditTextState(FloatLabelEditText.EditTextState.Normal)
        requireView().findViewById<FloatLabelEditText>(R.id.postalCodeText2).setEditTextState(FloatLabelEditText.EditTextState.Normal)
        requireView().findViewById<FloatLabelEditText>(R.id.addressText2).setEditTextState(FloatLabelEditText.EditTextState.Normal)
        requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).findViewById<TextView>(R.id.floating_label_hint).text = getString(R.string.dopk_declaration_din)
        requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText2).findViewById<TextView>(R.id.floating_label_hint).text = getString(R.string.dopk_declaration_din)
        requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).hint=getString(R.string.dopk_declaration_din)
        requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText2).hint=getString(R.string.dopk_declaration_din)
    }

    /**
     * Checks run in this order, and the first failure shows its message and stops: both terms
     * ticked, the investment consent for the investment types, the DIN filled when dopkLayout is
     * visible, the EGN result, a second jurisdiction chosen when that section is on, and the
     * Bulstat result. For example, a standard flow with both ticks, a hidden dopkLayout and both
     * flags true goes straight to goToContract.
     */
    private fun checkAllValidations() {
        if (dataSet.isCheckedFirstTerms && dataSet.isCheckedSecondTerms) {
            if ((type != "ivGold" && type != "ivEco" && type != "ivOpi") || dataSet.isCheckedInvestTerms) {
                if (requireView().findViewById<LinearLayout>(R.id.dopkLayout).visibility == View.VISIBLE && requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.isNullOrEmpty()) {
                        showUserMessage(getString(R.string.dopk_declaration_error_msg_tax_ident), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
                } else if (!isEgnValid) {
                    showUserMessage(getString(R.string.error_invalid_egn), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
                } else {
                    // data.jurisdiction2 has already been normalised by getTextOtherJurisdiction,
                    // so an empty selection arrives here as null.
                    if (data.isAnotherJurisdiction && data.jurisdiction2.isNullOrEmpty()) {
                        showUserMessage(getString(R.string.missing_other_jurisdiction), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
                    } else {
                        if (!isBulstatValid) {
                            showUserMessage(getString(R.string.invalid_bulstat), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
                        } else {
                            // The investment types go through the rate fragment, and all other
                            // types go to the contract. Both routes still pass through
                            // getChosenRelatedAccount.
                            when (type) {
                                "ivGold", "ivEco", "ivOpi" -> {
                                    goToInvestmentRateFragment(data)
                                }
                                else -> goToContract(data)
                            }
                        }
                    }
                }
            } else showUserMessage(getString(R.string.nfc_terms_msg), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
        } else showUserMessage(getString(R.string.nfc_terms_msg), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
    }

    /**
     * Finds the account class whose description equals descriptionText and takes its
     * minAmtCheckFlag. Any non-null flag shows the required text, while a null flag, or no
     * matching class, shows the not-required text.
     */
    private fun setMinBalClosure(result: OpenTermDeposit) {
        val minAmtCheckFlagList = result.accountClass?.filter { it.accountClassDesc == descriptionText }?.map { it.minAmtCheckFlag }
        val minAmtCheckFlag = minAmtCheckFlagList?.firstOrNull()
        when (minAmtCheckFlag) {
            null -> {
                requireView().findViewById<TextView>(R.id.minSumText).text = getString(R.string.not_required)
            }
            else -> {
                requireView().findViewById<TextView>(R.id.minSumText).text = getString(R.string.min_bal_required)
            }
        }
        // The raw flag is stored, and the closure is always set to the in-office text. data
        // carries both values to the next fragment.
        data.minBal = minAmtCheckFlag
        data.closure = getString(R.string.in_office)
        requireView().findViewById<TextView>(R.id.closureText).text = data.closure
    }

    /**
     * Validates the DIN text with ValidationUtils.isEGNValid only when DOPK is not filled and type
     * is neither ivGold nor ivEco. In every other case the flag is set to true.
     */
    private fun checkIfEgnIsValid() {
        isEgnValid = if (data.isDopkFilled != "Y" && type != "ivGold" && type != "ivEco") ValidationUtils.isEGNValid(requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.toString())
        else true
    }

    /**
     * The only check here is length: exactly 9 characters passes, so an 8- or 10-character entry
     * fails. The characters themselves are not checked.
     */
    private fun checkIfBulstatIsValid() {
        isBulstatValid = requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.length == 9
    }

    /**
     * Only enables or disables the dropdown. Its visibility is controlled separately in
     * setLayoutVisibility.
     */
    private fun changeDropdownVisibility(view: DropdownNewDesign, visible: Boolean) {
        view.isEnabled = visible
    }

    /**
     * Rebuilds the form from data and dataSet when a new view is created for the same flow. The
     * term dropdown is restored only while data.term is set. The currency, DOPK and
     * related-account rows are restored from values a previous confirm or response stored.
     */
    private fun setDataWithAlreadyCalledRequests() {
        requireView().findViewById<TextView>(R.id.termText).text = data.termText
        if (!data.term.isNullOrEmpty()) {
            requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).setup(DropDownButtonDataModel(getString(R.string.term), dataSet.allTerms, data.termFull))
        }
        // A non-empty data.currency means a confirm handler ran before, so the cached account
        // response, when present, also restores the minimum-balance and closure rows.
        if (!data.currency.isNullOrEmpty()) {
            requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).setup(DropDownButtonDataModel(getString(R.string.currency), dataSet.ccyList, data.currency))
            if (dataSet.accountsResponse != null) {
                setMinBalClosure(dataSet.accountsResponse!!)
            }
            if (data.isDopkFilled != "Y" && type != "ivGold" && type != "ivEco" && type != "ivOpi") {
                requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).setup(DropDownButtonDataModel(getString(R.string.dopk_jurisdiction_title_dots), dataSet.countriesArray, data.jurisdiction))
                requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.title).text = getString(R.string.dopk_jurisdiction_title_dots)
                requireView().findViewById<LinearLayout>(R.id.dopkLayout).visibility = View.VISIBLE
            }
        }
        if (!dataSet.filteredAccountList.isNullOrEmpty()) {
            requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).setup(DropDownButtonDataModel(getString(R.string.related_account), dataSet.filteredAccountList, data.relatedAccount))
        }
        // Re-creates the open second-jurisdiction section with its saved selection and switches
        // the toggle to remove mode. setAnotherJurisdiction is called in both branches so the
        // toggle works on the new view.
        if (data.isAnotherJurisdiction) {
            requireView().findViewById<ConstraintLayout>(R.id.addJurisdictionLayout).visibility = View.GONE
            requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText2).setup(DropDownButtonDataModel(getString(R.string.dopk_other_jurisdiction_dots), dataSet.countriesArray, data.jurisdiction2))
            requireView().findViewById<LinearLayout>(R.id.dopkLayout2).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.addJurisdictionLayout).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.plusJurisdiction).setImageResource(R.drawable.ic_remove_stop)
            requireView().findViewById<TextView>(R.id.dopkAddJurisdictionText).text = getString(R.string.remove_jurisdiction)
            setAnotherJurisdiction()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.addJurisdictionLayout).visibility = View.VISIBLE
            setAnotherJurisdiction()
        }
    }

    /**
     * For each type this picks the class code sent by openAccount ("CA", "TD" or "IV"), shows the
     * rows that type needs, and wires the confirm button to its own handler. Types that are not
     * listed get no confirm handler.
     */
    private fun setLayoutVisibility(type: String) {
        when (type) {
            "standard" -> {
                // Standard needs only the currency and interest rows, so it shows no
                // related-account row and its confirm skips the related-account check.
                openAccount("CA")
                requireView().findViewById<TextView>(R.id.openAccountOrDepositTitle).text = descriptionText
                requireView().findViewById<LinearLayout>(R.id.interestBulletinText).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
                    onConfirmStandard(type)
                }
            }
            "newMediumDeposit" -> {
                openAccount("TD")
                requireView().findViewById<TextView>(R.id.openAccountOrDepositTitle).text = descriptionText
                requireView().findViewById<LinearLayout>(R.id.termTitle).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.interestBulletinText).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_term).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
                    onConfirmNewMediumDeposit(type)
                }
            }
            "term" -> {
                // Term shows the term, currency and related-account rows. AccountListener requests
                // the related accounts with "TDOP" once the class data arrives.
                openAccount("TD")
                requireView().findViewById<TextView>(R.id.openAccountOrDepositTitle).text = descriptionText
                requireView().findViewById<LinearLayout>(R.id.termTitle).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.interestBulletinText).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_term).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_related_account).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
                    onConfirmTerm(type)
                }
            }
            "freeDepositPlus" -> {
                // Free deposit plus has no term row. Its related accounts depend on the currency
                // picked, through setOnSelectedCcy.
                openAccount("TD")
                requireView().findViewById<TextView>(R.id.openAccountOrDepositTitle).text = descriptionText
                requireView().findViewById<LinearLayout>(R.id.interestBulletinText).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_related_account).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
                    onConfirmFreeDepositPlus()
                }
            }
            "gold" -> {
                // Gold shows the XAU and office-closure rows in place of the currency divider. Its
                // related accounts are requested with "ACOP" after the class data arrives.
                openAccount("CA")
                requireView().findViewById<TextView>(R.id.openAccountOrDepositTitle).text = descriptionText
                requireView().findViewById<LinearLayout>(R.id.closureOfficeLayout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_choose_currency).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.xauLinearLayout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_xau).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).findViewById<TextView>(R.id.title).text = getString(R.string.related_account)
                requireView().findViewById<View>(R.id.divider_line_related_account).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
                    onConfirmGold(type)
                }
            }
            "ivGold" -> {
                // The investment types request the related accounts straight away with "IVOP"
                // instead of waiting for AccountListener. The interest row shows data.interestText
                // as the profitability text, with the bulletin link hidden.
                openAccount("IV")
                openGoldOrDeposit("IVOP")
                requireView().findViewById<TextView>(R.id.openAccountOrDepositTitle).text = descriptionText
                requireView().findViewById<LinearLayout>(R.id.termTitle).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.interestBulletinText).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.interestTitle).text = getString(R.string.profitability_title)
                requireView().findViewById<TextView>(R.id.interestBulletinView).text = data.interestText.toString()
                requireView().findViewById<TextView>(R.id.interestBulletinHyperLink).visibility = View.GONE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_term).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_related_account).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
                    onConfirmIvGold()
                }
            }
            "ivEco" -> {
                openAccount("IV")
                openGoldOrDeposit("IVOP")
                requireView().findViewById<TextView>(R.id.openAccountOrDepositTitle).text = descriptionText
                requireView().findViewById<LinearLayout>(R.id.termTitle).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.interestBulletinText).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.interestTitle).text = getString(R.string.profitability_title)
                requireView().findViewById<TextView>(R.id.interestBulletinView).text = data.interestText.toString()
                requireView().findViewById<TextView>(R.id.interestBulletinHyperLink).visibility = View.GONE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_term).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_related_account).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
                    onConfirmIvEco()
                }
            }
            "ivOpi" -> {
                openAccount("IV")
                openGoldOrDeposit("IVOP")
                requireView().findViewById<TextView>(R.id.openAccountOrDepositTitle).text = descriptionText
                requireView().findViewById<LinearLayout>(R.id.termTitle).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.interestBulletinText).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.interestTitle).text = getString(R.string.profitability_title)
                requireView().findViewById<TextView>(R.id.interestBulletinView).text = data.interestText.toString()
                requireView().findViewById<TextView>(R.id.interestBulletinHyperLink).visibility = View.GONE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_term).visibility = View.VISIBLE
                requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.divider_line_related_account).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
                    onConfirmIvOpi()
                }
            }
        }
    }

    /**
     * Each confirm handler starts by resetting the validity flags, so a result from an earlier
     * attempt cannot block this one.
     */
    private fun onConfirmStandard(type: String) {
        isEgnValid = true
        isBulstatValid = true
        // The interest bulletin text and the link text are joined with one space and stored for
        // the next fragment.
        data.interestText = "${requireView().findViewById<TextView>(R.id.interestBulletinView).text} ${requireView().findViewById<TextView>(R.id.interestBulletinHyperLink).text}"
        data.term = ""
        // The first three characters of the shown currency become the currency code, so "BGN"
        // stays "BGN". The selected text must have at least three characters, or substring throws.
        data.currency = requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText)?.findViewById<TextView>(R.id.selected_tv)?.text?.toString()?.substring(0, 3)
        data.jurisdiction = requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text.toString()
        data.dopkDin = requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.toString()
        // EGN or Bulstat is checked only when the DOPK data is not filled and the first
        // jurisdiction is the Bulgaria string. A "C" customer gets the Bulstat length check, and
        // anyone else gets the EGN check.
        if (data.isDopkFilled != "Y" && type != "ivGold" && type != "ivEco" && data.jurisdiction == getString(R.string.dopk_bulgaria)) {
            if (customerType == "C") {
                checkIfBulstatIsValid()
            } else {
                checkIfEgnIsValid()
            }
        }
        // The second jurisdiction has to be read before checkAllValidations, which tests
        // data.jurisdiction2.
        getTextOtherJurisdiction()
        checkAllValidations()
    }

    /**
     * Gold takes its currency from the XAU text instead of the currency dropdown, and stores the
     * selected related account, which can be null.
     */
    private fun onConfirmGold(type: String) {
        isEgnValid = true
        isBulstatValid = true
        data.interestText = "${requireView().findViewById<TextView>(R.id.interestBulletinView).text} ${requireView().findViewById<TextView>(R.id.interestBulletinHyperLink).text}"
        data.term =""
        data.currency = requireView().findViewById<TextView>(R.id.xauText).text.toString()
        data.relatedAccount = requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText)?.findViewById<TextView>(R.id.selected_tv)?.text?.toString()
        data.jurisdiction = requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text.toString()
        data.dopkDin = requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.toString()
        if (data.isDopkFilled != "Y" && type != "ivGold" && type != "ivEco" && data.jurisdiction == getString(R.string.dopk_bulgaria)) {
            if (customerType == "C") {
                checkIfBulstatIsValid()
            } else {
                checkIfEgnIsValid()
            }
        }
        getTextOtherJurisdiction()
        checkAllValidations()
    }

    /**
     * Copies the form into data like the other handlers, then requires a chosen term. Validation
     * and navigation happen only when the term text is not empty.
     */
    private fun onConfirmTerm(type: String) {
        isEgnValid = true
        isBulstatValid = true
        data.interestText = "${requireView().findViewById<TextView>(R.id.interestBulletinView).text} ${requireView().findViewById<TextView>(R.id.interestBulletinHyperLink).text}"
        data.currency = requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText)?.findViewById<TextView>(R.id.selected_tv)?.text?.toString()?.substring(0, 3)
        data.relatedAccount = requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText)?.findViewById<TextView>(R.id.selected_tv)?.text.toString()
        data.jurisdiction = requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text.toString()
        data.dopkDin = requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.toString()
        if (data.isDopkFilled != "Y" && type != "ivGold" && type != "ivEco" && data.jurisdiction == getString(R.string.dopk_bulgaria)) {
            if (customerType == "C") {
                checkIfBulstatIsValid()
            } else {
                checkIfEgnIsValid()
            }
        }
        if (requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).text != "") {
            // The term code is the text before the first space plus "M". For example, "12 months"
            // gives indexOf(" ") = 2, so subSequence(0, 2) is "12" and the stored term is "12M".
            // The term text must contain a space.
            data.termFull = requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text.toString()
            data.term = requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text?.subSequence(0, requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text!!.indexOf(" "))
                    .toString() + "M"
            getTextOtherJurisdiction()
            checkAllValidations()
        } else {
            // The currency, related account and DIN read above stay in data even when this message
            // is shown.
            showUserMessage(getString(R.string.unselected_term), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    /**
     * Unlike the other deposit handlers, this one checks EGN or Bulstat without a type condition,
     * and stores an empty term because this product has no term row.
     */
    private fun onConfirmFreeDepositPlus() {
        isEgnValid = true
        isBulstatValid = true
        data.interestText = "${requireView().findViewById<TextView>(R.id.interestBulletinView).text} ${requireView().findViewById<TextView>(R.id.interestBulletinHyperLink).text}"
        data.term = ""
        data.currency = requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText)?.findViewById<TextView>(R.id.selected_tv)?.text?.toString()?.substring(0, 3)
        data.relatedAccount = requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText)?.findViewById<TextView>(R.id.selected_tv)?.text.toString()
        data.jurisdiction = requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text.toString()
        data.dopkDin = requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.toString()
        if (data.isDopkFilled != "Y" && data.jurisdiction == getString(R.string.dopk_bulgaria)) {
            if (customerType == "C") {
                checkIfBulstatIsValid()
            } else {
                checkIfEgnIsValid()
            }
        }
        getTextOtherJurisdiction()
        checkAllValidations()
    }

    /**
     * No related account is read here. getChosenRelatedAccount skips that check for
     * newMediumDeposit.
     */
    private fun onConfirmNewMediumDeposit(type: String) {
        isEgnValid = true
        isBulstatValid = true
        data.interestText = "${requireView().findViewById<TextView>(R.id.interestBulletinView).text} ${requireView().findViewById<TextView>(R.id.interestBulletinHyperLink).text}"
        data.currency = requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText)?.findViewById<TextView>(R.id.selected_tv)?.text?.toString()?.substring(0, 3)
        data.jurisdiction = requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text.toString()
        data.dopkDin = requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.toString()
        if (data.isDopkFilled != "Y" && type != "ivGold" && type != "ivEco" && data.jurisdiction == getString(R.string.dopk_bulgaria)) {
            if (customerType == "C") {
                checkIfBulstatIsValid()
            } else {
                checkIfEgnIsValid()
            }
        }

        if (requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).text != "") {
            data.termFull = requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text.toString()
            data.term = requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text?.subSequence(0, requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text!!.indexOf(" "))
                    .toString() + "M"
            getTextOtherJurisdiction()
            checkAllValidations()
        } else {
            showUserMessage(getString(R.string.unselected_term), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    /**
     * Only isEgnValid is reset here. checkIfEgnIsValid runs only for a Bulgarian first
     * jurisdiction and a customer type other than "C", and its own type test decides whether the
     * value is actually validated.
     */
    private fun onConfirmIvGold() {
        isEgnValid = true
        data.currency = requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText)?.findViewById<TextView>(R.id.selected_tv)?.text?.toString()?.substring(0, 3)
        data.relatedAccount = requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText)?.findViewById<TextView>(R.id.selected_tv)?.text.toString()
        data.jurisdiction = requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text.toString()
        data.dopkDin = requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.toString()
        if (data.jurisdiction == getString(R.string.dopk_bulgaria) && customerType != "C") {
            checkIfEgnIsValid()
        }
        // The term code is built the same way as in onConfirmTerm, for example "24 months" becomes
        // "24M". checkAllValidations then also requires the investment consent tick.
        if (requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).text != "") {
            data.termFull = requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text.toString()
            data.term = requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text?.subSequence(0, requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text!!.indexOf(" "))
                    .toString() + "M"
            getTextOtherJurisdiction()
            checkAllValidations()
        } else {
            showUserMessage(getString(R.string.unselected_term), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    /**
     * In this handler the EGN check comes after checkAllValidations has already run, so the
     * isEgnValid it sets does not affect the checks made during this call.
     */
    private fun onConfirmIvEco() {
        isEgnValid = true
        data.currency = requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText)?.findViewById<TextView>(R.id.selected_tv)?.text?.toString()?.substring(0, 3)
        data.relatedAccount = requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText)?.findViewById<TextView>(R.id.selected_tv)?.text.toString()
        data.jurisdiction = requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text.toString()
        data.dopkDin = requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.toString()
        if (requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).text != "") {
            data.termFull = requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text.toString()
            data.term = requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text?.subSequence(0, requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text!!.indexOf(" "))
                    .toString() + "M"
            getTextOtherJurisdiction()
            checkAllValidations()
        } else {
            showUserMessage(getString(R.string.unselected_term), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
        if (data.jurisdiction == getString(R.string.dopk_bulgaria) && customerType != "C") {
            checkIfEgnIsValid()
        }
    }

    /**
     * The same steps as onConfirmIvGold: currency, related account, DIN, an optional EGN check,
     * then a required term before validation.
     */
    private fun onConfirmIvOpi() {
        isEgnValid = true
        data.currency = requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText)?.findViewById<TextView>(R.id.selected_tv)?.text?.toString()?.substring(0, 3)
        data.relatedAccount = requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText)?.findViewById<TextView>(R.id.selected_tv)?.text.toString()
        data.jurisdiction = requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text.toString()
        data.dopkDin = requireView().findViewById<FloatLabelEditText>(R.id.jurisdictionDinOrBulstatText).text.toString()
        if (data.jurisdiction == getString(R.string.dopk_bulgaria) && customerType != "C") {
            checkIfEgnIsValid()
        }
        if (requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).text != "") {
            data.termFull = requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text.toString()
            data.term = requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text?.subSequence(0, requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText)?.findViewById<TextView>(R.id.selected_tv)?.text!!.indexOf(" "))
                    .toString() + "M"
            getTextOtherJurisdiction()
            checkAllValidations()
        } else {
            showUserMessage(getString(R.string.unselected_term), false, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    /**
     * Scans the session customer's accounts for the one whose ibanAcNo equals data.relatedAccount
     * and returns its ccy. It returns an empty string when no account matches, including when no
     * related account is set.
     */
    private fun getRelatedAccDetails(): String {
        val relatedAccount = data.relatedAccount
        val currentCust = ConfigBeans.getInstance().sessionManager.currentCust
        val accounts = currentCust.account
        for (custAcc in accounts) {
            if (custAcc.ibanAcNo == relatedAccount) return custAcc.ccy
        }
        return ""
    }

    /**
     * Old design: returns to the chooser for the same accountOrDeposit value. New design: shows
     * AccountFragment, but only when the host is MainActivityNewDesign.
     */
    private fun goBack() {
        if (notMigratedToNewDesign()) {
            val fragment = ChooseAccountDepositFragment(accountOrDeposit)
            switchContentListener.switchContent(fragment, true, fragment.javaClass.name)
        } else {
            val accountFragment = AccountFragment()
            if (activity is MainActivityNewDesign) {
                (activity as MainActivityNewDesign).switchContent(accountFragment, true, accountFragment.javaClass.name)
            }
        }
    }

    /**
     * The height is given in dp and converted with the screen density. For example, 150 at a
     * density of 2.0 gives 300 pixels. The fragment must have a context, because the density
     * lookup asserts non-null.
     */
    private fun setConsentsLayout(height: Int) {
        val consentsLayoutParams = requireView().findViewById<LinearLayout>(R.id.consentsLayout).layoutParams
        val scale: Float = context?.resources?.displayMetrics?.density!!
        consentsLayoutParams.height = (height * scale).toInt()
        // For ivGold the term text decides the consent shown: text containing "24" shows the 24
        // consent, otherwise text containing "36" shows the 36 consent. "24" is tested first, so a
        // text containing both numbers gets the 24 consent.
        if(type == "ivGold") if (requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).text.contains("24")) {
            requireView().findViewById<LinearLayout>(R.id.investConsentLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.investConsentGold24Text).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.investConsentGold36Text).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.investConsentGold24Text).visibility = View.VISIBLE
        } else if(type == "ivGold") if (requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).findViewById<TextView>(R.id.selected_tv).text.contains("36")) {
            requireView().findViewById<LinearLayout>(R.id.investConsentLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.investConsentGold36Text).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.investConsentGold24Text).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.investConsentGold36Text).visibility = View.VISIBLE
        }
        // ivEco and ivOpi each have one fixed consent text, which is shown whatever term is
        // chosen.
        if(type == "ivEco") {
            requireView().findViewById<LinearLayout>(R.id.investConsentLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.investConsentEco24Text).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.investConsentEco24Text).visibility = View.VISIBLE
        } else if(type == "ivOpi") {
            requireView().findViewById<LinearLayout>(R.id.investConsentLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.investConsentOpi18Text).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.investConsentOpi18Text).visibility = View.VISIBLE
        }
    }

    /**
     * Only under MainActivityNewDesign: it swaps to the second toolbar, hides the bottom
     * navigation, routes the toolbar back button to AccountFragment, and titles the toolbar from
     * accountOrDeposit. Values other than "account", "deposit" and "invest" leave the title text
     * unchanged.
     */
    private fun setUpToolbar() {
        if( activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.second_toolbar).visibility = View.VISIBLE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar).visibility = View.GONE
            requireActivity().findViewById<BottomNavigationView>(R.id.navigationView).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.backButton).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.secondToolbarTitle).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.backButton).setOnClickListener {
                val accountFragment = AccountFragment()
                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign).switchContent(accountFragment, true, accountFragment.javaClass.name)
                }
            }
            accountOrDeposit?.let {
                when(it) {
                    "account" -> requireActivity().findViewById<TextView>(R.id.secondToolbarTitle).setText(R.string.open_account)
                    "deposit" -> requireActivity().findViewById<TextView>(R.id.secondToolbarTitle).setText(R.string.open_deposit)
                    "invest" -> requireActivity().findViewById<TextView>(R.id.secondToolbarTitle).setText(R.string.open_investment_title)
                }
            }
        }
    }

    /**
     * Handles the account-class response. It enables the term and currency dropdowns, caches the
     * response in dataSet, records the DOPK flag, picks this type's class, and from that class
     * builds the currency and term lists. Then it starts the next requests: related accounts for
     * three types, and the DOPK data when it is needed.
     */
    private inner class AccountListener(activity: FragmentActivity?) : BaseRequestListener<OpenTermDeposit>(activity, null) {
        override fun onRequestSuccess(result: OpenTermDeposit) {
            super.onRequestSuccess(result)
            changeDropdownVisibility(requireView().findViewById(R.id.chooseTermText), true)
            changeDropdownVisibility(requireView().findViewById(R.id.chooseCurrencyBGNText), true)
            dataSet.accountsResponse = result
            // This value drives every later data.isDopkFilled != "Y" test, including
            // getDopkTextIfNeeded called further down in this method.
            data.isDopkFilled = result.decDopk142
            // Each product has a class for "C" customers and a class for everyone else, except
            // free deposit plus, which uses a single class.
            val customerClass = "C" == customerType
            val freeDepositPlusClass = OpenDepositAccountClass.AccountClassType.TD_FREE_PLUS.rawValue
            val standardClass = if (customerClass) OpenDepositAccountClass.AccountClassType.CA_CORP.rawValue else OpenDepositAccountClass.AccountClassType.CA_IND.rawValue
            val termClass = if (customerClass) OpenDepositAccountClass.AccountClassType.TD_FREE_PLUS_NEWC.rawValue else OpenDepositAccountClass.AccountClassType.TD_FREE_PLUS_NEW.rawValue
            val goldClass = if (customerClass) OpenDepositAccountClass.AccountClassType.CA_COMMODITY_CORP.rawValue else OpenDepositAccountClass.AccountClassType.CA_COMMODITY_IND.rawValue
            val newMediumDepositClass = if (customerClass) OpenDepositAccountClass.AccountClassType.TD_CORP.rawValue else OpenDepositAccountClass.AccountClassType.TD_IND.rawValue
            val investmentGoldClass = if (customerClass) OpenDepositAccountClass.AccountClassType.IV_PFOLIO_GOLDC.rawValue else OpenDepositAccountClass.AccountClassType.IV_PFOLIO_GOLDI.rawValue
            val investmentEcoClass = if (customerClass) OpenDepositAccountClass.AccountClassType.IV_PFOLIO_ECOC.rawValue else OpenDepositAccountClass.AccountClassType.IV_PFOLIO_ECOI.rawValue
            val investmentOpiClass = if (customerClass) OpenDepositAccountClass.AccountClassType.IV_PFOLIO_OPC.rawValue else OpenDepositAccountClass.AccountClassType.IV_PFOLIO_OPI.rawValue
            // Free deposit plus and term request related accounts with "TDOP", and gold with
            // "ACOP". The investment types already sent their request from setLayoutVisibility.
            when (type) {
                "standard" -> dataSet.accountClassType = standardClass
                "freeDepositPlus" -> { dataSet.accountClassType = freeDepositPlusClass
                    openGoldOrDeposit("TDOP")}
                "gold" -> { dataSet.accountClassType = goldClass
                    openGoldOrDeposit("ACOP")}
                "term" -> { dataSet.accountClassType = termClass
                    openGoldOrDeposit("TDOP")}
                "ivGold" -> dataSet.accountClassType = investmentGoldClass
                "ivEco" -> dataSet.accountClassType = investmentEcoClass
                "ivOpi" -> dataSet.accountClassType = investmentOpiClass
                "newMediumDeposit" -> dataSet.accountClassType = newMediumDepositClass
            }

            // Every currency key of the matching classes becomes one dropdown entry, with the key
            // used as both key and value. If several classes match, their currencies are appended
            // in order.
            val list = ArrayList<KeyValuePairImpl>()

            result.accountClass?.filter { it.accountClass == when (type) {
                "standard" -> standardClass
                "freeDepositPlus" -> freeDepositPlusClass
                "gold" -> goldClass
                "newMediumDeposit" -> newMediumDepositClass
                "ivGold" -> investmentGoldClass
                "ivEco" -> investmentEcoClass
                "ivOpi" -> investmentOpiClass
                else -> termClass
            }
            }?.map {
                it.ccy?.forEach { itemCcy -> list.add(KeyValuePairImpl(itemCcy?.key, itemCcy?.key)) }
            }
            dataSet.ccyList = list.toTypedArray()

            // First commodity of every gold account class
            val goldCommodities = result.accountClass?.filter { it.accountClass == goldClass }?.map { it.commodities }?.map { it?.get(0) }
            // Only gold uses this. The first commodity of the first gold class supplies the
            // preselected currency text (its commodityType) and the availableCcy entries used to
            // filter related accounts.
            var commodityType: String? = null
            if (type == "gold") {
                commodityType = goldCommodities?.get(0)?.commodityType
                availableCcy = goldCommodities?.get(0)?.availableCcy
            }

            // The term list comes from the matching class's periods. Here an unmatched type falls
            // back to the free-deposit-plus class, while the currency list above falls back to the
            // term class.
            val termsList = ArrayList<KeyValuePairImpl>()
            result.accountClass?.filter { it.accountClass == when (type) {
                "standard" -> standardClass
                "gold" -> goldClass
                "term" -> termClass
                "newMediumDeposit" -> newMediumDepositClass
                "ivGold" -> investmentGoldClass
                "ivEco" -> investmentEcoClass
                "ivOpi" -> investmentOpiClass
                else -> freeDepositPlusClass
            }
            }?.map {
                it.periods?.forEach { period -> termsList.add(KeyValuePairImpl(period?.value, period?.value)) }
            }
            dataSet.allTerms = termsList.toTypedArray()
            // With no periods the product is shown as termless and that text is saved. With
            // exactly one period it is preselected. With more than one the user must pick, and the
            // confirm handlers reject an empty term.
            if (dataSet.allTerms?.size == 0) {
                requireView().findViewById<TextView>(R.id.termText).text = getString(R.string.termless)
                data.termText = getString(R.string.termless)
            } else if (dataSet.allTerms?.size == 1) {
                requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).setup(DropDownButtonDataModel(getString(R.string.term), dataSet.allTerms, dataSet.allTerms?.get(0)?.key))
            } else {
                requireView().findViewById<DropdownNewDesign>(R.id.chooseTermText).setup(DropDownButtonDataModel(getString(R.string.term), dataSet.allTerms, null))
            }
            // The minimum-balance row is filled from this fresh response. On later views the
            // cached copy in dataSet is used.
            setMinBalClosure(result)
            // For non-gold types "BGN" is preselected when the list contains it, otherwise the
            // first currency. For example, a list of EUR and USD preselects "EUR". Gold preselects
            // its commodityType instead.
            val selectedCcy = if (type != "gold") {
                if (dataSet.ccyList?.find { it?.key == "BGN" } != null) "BGN" else dataSet.ccyList?.get(0)?.key
            } else commodityType
            requireView().findViewById<DropdownNewDesign>(R.id.chooseCurrencyBGNText).setup(DropDownButtonDataModel(getString(R.string.currency), dataSet.ccyList, selectedCcy))
            hideSoftKeyboard()
            // Runs after data.isDopkFilled has been set above, so the decision uses this response.
            getDopkTextIfNeeded()
            // Standard closes the loading dialog here because it sends no related-account request.
            // Free deposit plus and ivGold store their dropdown model and attach its handler now
            // that the lists exist. ivEco and ivOpi expand their consent area.
            when (type) {
                "standard" -> dismissLoadingDialog()
                "term" -> {}
                "freeDepositPlus" -> {
                    dropDownCategoryModel = DropDownButtonDataModel(getString(R.string.currency), dataSet.ccyList, selectedCcy)
                    setOnSelectedCcy()
                }
                "gold" -> {}
                "ivGold" -> {
                    dropDownCategoryModel = DropDownButtonDataModel(getString(R.string.term), dataSet.allTerms, null)
                    setOnSelectedTerm()
                }
                "ivEco" -> setConsentsLayout(150)
                "ivOpi" -> setConsentsLayout(150)

            }
        }

        /**
         * A failed class request shows the message and, when the dialog closes, leaves for the
         * chooser screen.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            showUserMessage(getString(R.string.data_not_displayed), true, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    /**
     * Handles the related-account response. It keeps the current accounts that are not XAU, builds
     * the candidate lists for each type, preselects the first entry, and closes the loading
     * dialog.
     */
    private inner class GoldOrDepositListener(activity: FragmentActivity?) : BaseRequestListener<OpenAccounts>(activity, null) {
        @SuppressLint("SetTextI18n")
        override fun onRequestSuccess(result: OpenAccounts) {
            super.onRequestSuccess(result)
            changeDropdownVisibility(requireView().findViewById(R.id.relatedAccountText), true)
            accountList = result.acc?.filter { it.category == "CA" && it.ccy != "XAU" }
            val allAccountsList = ArrayList<KeyValuePairImpl>()
            accountList?.map { account -> allAccountsList.add(KeyValuePairImpl(account.iban, account.iban)) }
            val allAccounts = allAccountsList.toTypedArray()

            // availableCcy is set only for gold, so for other types these three values are null.
            // For gold, the array must have at least three entries.
            val xauFrom = availableCcy?.get(0)?.ccy
            val xauTo = availableCcy?.get(1)?.ccy
            val xauPrd = availableCcy?.get(2)?.ccy
            val accountsXauList = ArrayList<KeyValuePairImpl>()
            accountList?.filter { account -> account.ccy == xauFrom || account.ccy == xauTo || account.ccy == xauPrd }?.map { account -> accountsXauList.add(KeyValuePairImpl(account.iban, account.iban)) }
            val accountsXau = accountsXauList.toTypedArray()

            // Uses the same BGN-or-first rule as the preselected currency in AccountListener, so
            // the initial related accounts match the currency shown.
            val ccy = if (dataSet.ccyList?.find { it?.key == "BGN" } != null) "BGN" else dataSet.ccyList?.get(0)?.key
            val currentAccountList = ArrayList<KeyValuePairImpl>()
            accountList?.filter { account -> account.ccy == ccy }?.map { account -> currentAccountList.add(KeyValuePairImpl(account.iban, account.iban)) }
            val currentAccount = currentAccountList.toTypedArray()
            // Investment types and term may use any listed account, gold only accounts in one of
            // its three currencies, and free deposit plus only accounts in the preselected
            // currency.
            when (type) {
                "ivGold" -> {
                    dataSet.filteredAccountList = allAccounts
                }
                "ivEco" -> {
                    dataSet.filteredAccountList = allAccounts
                }
                "ivOpi" -> {
                    dataSet.filteredAccountList = allAccounts
                }
                "gold" -> dataSet.filteredAccountList = accountsXau
                "freeDepositPlus" -> dataSet.filteredAccountList = currentAccount
                "term" -> dataSet.filteredAccountList = allAccounts
            }
            // When no account qualifies, the user is told and, once the dialog closes, sent back
            // to the chooser. The dropdown below is still set up with the empty list.
            if (!dataSet.filteredAccountList.isNullOrEmpty()) {
                chosenAccount = dataSet.filteredAccountList?.get(0)?.value
            } else {
                showUserMessage(getString(R.string.no_related_accounts), true, ProgressDialogFragment.ProgressDialogType.CancelOpenAcc)
            }
            requireView().findViewById<DropdownNewDesign>(R.id.relatedAccountText).setup(DropDownButtonDataModel(getString(R.string.related_account), dataSet.filteredAccountList, chosenAccount))
            hideSoftKeyboard()
            dismissLoadingDialog()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            showUserMessage(getString(R.string.data_not_displayed), true, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    /**
     * Caches the country list in dataSet and rebuilds the pair array from it. If the view still
     * exists, the completion indicator and both jurisdiction dropdowns are refreshed and the
     * country click handler is attached.
     */
    private inner class GetCountriesListener(activity: FragmentActivity?) : BaseRequestListener<Array<CountriesResponseModel>>(activity, null) {
        override fun onRequestSuccess(response: Array<CountriesResponseModel>) {
            super.onRequestSuccess(response)
            dataSet.countriesResponse = response
            for (item in dataSet.countriesResponse!!) {
                if (countries == null) countries = ArrayList()
                countries?.add(KeyValuePairImpl(item.countryCode, item.countryName))
            }
            dataSet.countriesArray = countries?.toTypedArray()
            // The cached data stays in dataSet even when the view has already been destroyed, and
            // the next view reads it from there.
            if (view == null) return
            // bindView runs again here because dopkLayout became visible after the first call,
            // which changes the indicator to 40.
            bindView(view!!)
            // Keeps the jurisdiction text currently shown as the selection, which is the Bulgaria
            // string unless the user changed it.
            requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).setup(DropDownButtonDataModel(getString(R.string.dopk_jurisdiction_title_dots), dataSet.countriesArray, requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText).findViewById<TextView>(R.id.selected_tv).text.toString()))
            if (data.isAnotherJurisdiction) requireView().findViewById<DropdownNewDesign>(R.id.chooseJurisdictionText2).setup(DropDownButtonDataModel(getString(R.string.dopk_other_jurisdiction_dots), dataSet.countriesArray, null))
            // Stores the country model in dropDownCategoryModel and attaches the handler that
            // switches the DIN input type.
            initCountryModel()
        }

        /**
         * A failed countries request only dismisses the loader. The screen stays, and the country
         * dropdowns have no entries.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * Copies the customer's personal and address details from the response into data, and takes
     * the name from the session, so the next fragment can show them. A failure sends the user back
     * to the chooser.
     */
    private inner class AccDopkListener(activity: FragmentActivity) : BaseRequestListener<CustomerDataDopk>(activity, null) {
        override fun onRequestSuccess(result: CustomerDataDopk) {
            super.onRequestSuccess(result)
            data.egn = result.egn
            data.country = result.description
            data.placeOfBirthCountry = result.birthRegCountry
            data.placeOfBirthCity = result.placeOfBirth
            data.citizenship = result.citizenship
            data.city = result.city
            data.postCode = result.postcode
            data.address = result.addressLine1
            data.customerName = ConfigBeans.getInstance().sessionManager.currentCust.fullNameLocalized
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            showUserMessage(getString(R.string.data_not_displayed), true, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }
}
