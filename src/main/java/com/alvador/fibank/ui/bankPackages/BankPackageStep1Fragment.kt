/*
 * Drives the first step of a bank-package request, where the user picks a new or existing account,
 * a new card by brand or an existing card on that account, and a keyword. On first entry
 * (data.bankStep1 null) it starts card, account and personal-info requests; their listeners fill
 * cardInfo, balCustAccounts and personalInfo and also copy each response into sendData. On a later
 * entry the screen is rebuilt from those cached fields in data without new requests.
 * bindViewsWithData wires the radio buttons and dropdowns into a cascade: choosing an account sets
 * its currency and refills the card list for that IBAN. goToNextStep validates the choices, copies
 * them and the fields of data into sendData, and opens step 3 for an existing card or step 2
 * otherwise.
 */
package com.alvador.fibank.ui.bankPackages

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.bankPackages.BankPackageData
import com.alvador.fibank.data.bankPackages.PersonalInfo
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.query.cardsFiltered.BankPkgCardsTbl
import com.alvador.fibank.data.server.query.cardsFiltered.SypksCustQueryCardsFilteredServ
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardInfoCustNew
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest
import com.alvador.fibank.rest.request.ebank.GetAccountsForScreen
import com.alvador.fibank.rest.request.ebank.PersonalInfoRequest
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils

/**
 * The constructor's data is only read, apart from the edit flags handled in goToNextStep.
 * Everything handed forward is gathered in the separate sendData object.
 */
class BankPackageStep1Fragment(data: BankPackageData) : FibFragment(), BackPressedListener  {
    /**
     * Model for ccy_bank_packages, the currency of a new account. bindViewsWithData rebuilds it on
     * each call with the first entry preselected.
     */
    private var newCurrencyDropDownModel: DropDownButtonDataModel? = null
    /**
     * Model for dropdown_ccy, which shows the currency of the chosen existing card. It is built
     * only when at least one card is known.
     */
    private var currencyDropDownModel: DropDownButtonDataModel? = null
    /**
     * Rebuilt from scratch by fillWithCards each time the account changes.
     */
    private var cardNumberDropDownModel: DropDownButtonDataModel? = null
    /**
     * Each entry uses the IBAN as both key and value, so the account dropdown's selected key is
     * the IBAN itself.
     */
    internal var accountsArray : Array<KeyValuePairImpl> = emptyArray()
    internal var accountsDropDownModel: DropDownButtonDataModel? = null
    private lateinit var bankPackageLayout: ConstraintLayout
    /**
     * Filled by PersonalInfoListener on first entry, or from data.personalInfoListener on a return
     * visit. It is forwarded unchanged in sendData.
     */
    private var personalInfo: PersonalInfo? = null
    var data: BankPackageData = data
    /**
     * Reused by fillAccounts, which empties it before adding the current accounts.
     */
    private var accountsList : MutableList<KeyValuePairImpl> = mutableListOf()
    /**
     * Keys are indices into cardInfo, not card numbers. editMode and the card dropdown rely on
     * this.
     */
    private var cardNumberList : MutableList<KeyValuePairImpl> = mutableListOf()
    /**
     * Set to null at the start of fillWithCards and reassigned from cardNumberList at its end.
     */
    private var cardNumberArray : Array<KeyValuePairImpl>? = emptyArray()
    /**
     * Customer cards. After CardFilteredRequestListener runs, this holds only the cards named in
     * the filtered response. The card list, card-currency lookup and final card match all read it.
     */
    private var cardInfo : Array<CardData>? = emptyArray()
    /**
     * Accounts of the customer. goToNextStep picks the chosen account from this list by matching
     * IBANs.
     */
    private var balCustAccounts: List<BalCustAcc> = mutableListOf()
    /**
     * Receives the request responses as they arrive (cards, accounts, personal info), so they can
     * be reused without refetching. It receives the user's choices only in goToNextStep.
     */
    private var sendData: BankPackageData = BankPackageData()
    /**
     * Screen identifier passed to GetAccountsForScreen.
     */
    private var screenName: String ="PACKAGE_FORM"
    /**
     * Card references from CardInfoCustNew, used only to narrow cardInfo.
     */
    private var cardFilteredInfo: Array<BankPkgCardsTbl>? = emptyArray()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bank_package_step1, container, false)
    }

    /**
     * requireView is usable here because the view has just been created. setProgress and
     * bindViewsWithData must therefore run here and not earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProgress()

        // This layout is made visible either right away (cached path) or by
        // CardFilteredRequestListener once cards arrive.
        bankPackageLayout = view.findViewById(R.id.step1_constraint_layout_bank_package)

        bindViewsWithData()
        view.findViewById<Button>(R.id.confirm_button_bank_packages).setOnClickListener {
            goToNextStep()
        }
        view.findViewById<Button>(R.id.navigations_buttons_bank_packages_step1).setOnClickListener {
            // With bankStep1 true, the bottom button opens ChooseBankPackageFragment (added to the
            // back stack). Otherwise it simply pops the back stack.
            if (data.bankStep1 != null && data.bankStep1!!){
                val fragment = ChooseBankPackageFragment()
                switchContentListener.switchContent(fragment, true, javaClass.name)
            } else {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        // A null bankStep1 marks first entry: fetch cards, accounts and personal info. Each
        // response is also stored in sendData so goToNextStep can pass it on.
        if (data.bankStep1 == null) {
            val listAdapterCardRequestListener = CardRequestListener(activity)
            RestManager.execute(CardInfoForCustRequest(), listAdapterCardRequestListener)
            // The card listener's loading dialog stays up until the chained filtered-card request
            // finishes or a request fails.
            listAdapterCardRequestListener.showProgressDialog()
            val listener = GetAccountsForScreenListener()
            RestManager.execute(GetAccountsForScreen(null, screenName), listener)
            val personalInfoListener =
                PersonalInfoListener()
            RestManager.execute(PersonalInfoRequest(), personalInfoListener)
            personalInfoListener.showProgressDialog()
            // Switching between new and existing card re-runs the whole binding so container
            // visibility and radio widths follow the new choice.
            view.findViewById<RadioGroup>(R.id.radioGroupCardBankOPackages).setOnCheckedChangeListener { _, _ ->
                bindViewsWithData()
                setPositionOfRadioButtons()
            }
        } else {
            // Cached path: the card list saved in data by an earlier pass is reused as is, with no
            // request.
            cardInfo = data.cardRequestListener
            bankPackageLayout.visibility = View.VISIBLE
            // With no cards, the only valid choice is a new card, so the existing-card option is
            // disabled. The existing-account option is enabled only if cached accounts exist.
            if (cardInfo.isNullOrEmpty()) {
                view.findViewById<RadioButton>(R.id.newCardCB).isChecked = true
                view.findViewById<RadioButton>(R.id.newCardCB).isFocusable = true
                view.findViewById<RadioButton>(R.id.existingCardCB).isEnabled = false
                view.findViewById<RadioButton>(R.id.existingCardCB).isClickable = false
                if (data.custBalRequestListener != null) {
                    view.findViewById<RadioButton>(R.id.existingAccountCB).isEnabled = true
                    view.findViewById<RadioButton>(R.id.existingAccountCB).isClickable = true
                    // Keeps the raw account list for later IBAN lookups. fillAccounts builds the
                    // dropdown from the same list with no currency preference.
                    balCustAccounts = data.custBalRequestListener!!.acc!!
                    fillAccounts(data.custBalRequestListener!!.acc!!, null)
                }
                personalInfo = data.personalInfoListener
            } else {
                view.findViewById<RadioButton>(R.id.existingCardCB).isClickable = true
                val currencyArray = mutableListOf<KeyValuePairImpl>()
                // Key "0" stands for the BGN string and "1" for the EUR string. findCcyOfCard,
                // findIbanCcy and editMode use the same pairing.
                currencyArray.add(KeyValuePairImpl(0.toString(), getString(R.string.currency_bgn)))
                currencyArray.add(KeyValuePairImpl(1.toString(), getString(R.string.currency_eur)))
                currencyDropDownModel = DropDownButtonDataModel(
                    getString(R.string.currency) + " ", (currencyArray.toTypedArray()), null)
                view.findViewById<DropdownNewDesign>(R.id.dropdown_ccy).setup(currencyDropDownModel!!)
                if (data.custBalRequestListener != null) {
                    view.findViewById<RadioButton>(R.id.existingAccountCB).isEnabled = true
                    view.findViewById<RadioButton>(R.id.existingAccountCB).isClickable = true
                    balCustAccounts = data.custBalRequestListener!!.acc!!
                    fillAccounts(data.custBalRequestListener!!.acc!!, null)
                }
                personalInfo = data.personalInfoListener
                // Previous choices are restored only in this branch, where cards exist. editMode
                // itself also requires bankStep1 true and an edit flag.
                editMode()
            }
        }
    }

    /**
     * Mirrors the bottom button, but the package chooser is shown without adding to the back
     * stack. Returning true in both branches tells the caller the back press was handled.
     */
    override fun onBackPressed(): Boolean {
        if(data.bankStep1 == true){
            sendData.bankStep1 = true
            val fragment = ChooseBankPackageFragment()
            switchContentListener.switchContent(fragment, false, javaClass.name)
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
        return true
    }

    override fun getTitle() = getString(R.string.package_activation_request)

    /**
     * Called from onViewCreated and again from the card and account radio-group listeners. It
     * re-reads the current radio state and re-attaches every listener below each time.
     */
    private fun bindViewsWithData() {
        requireView().findViewById<FloatLabelEditTextNew>(R.id.edit_text_keyword).addTextChangedListener(
            KeywordValidator(requireView().findViewById(R.id.edit_text_keyword)))
        // Requires data.selectedPackage to be set. If the package or its key is missing, toString
        // yields "null", so neither background colour is applied.
        val packageKey = data.packages?.get(data.selectedPackage!!)?.packageKey.toString()
        if (packageKey == "DIGITAL_ME+") {
            requireView().findViewById<TextView>(R.id.package_title).setBackgroundColor(Color.rgb(250, 250, 217))
        } else if (packageKey == "MY_CHOICE_ONLINE") {
            requireView().findViewById<TextView>(R.id.package_title).setBackgroundColor(Color.rgb(226, 239, 252))
        }
        requireView().findViewById<TextView>(R.id.package_title).text = (getString(R.string.package_bank_packages) +
                " " +  data.packages?.get(data.selectedPackage!!)?.packageName)
        requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).findViewById<TextView>(R.id.title).text = getString(R.string.account_bank_packages)
        // An existing card must belong to an existing account, because cards are listed per IBAN.
        // Choosing a new account therefore hides the account dropdown and forces a new card.
        if(requireView().findViewById<RadioButton>(R.id.existingAccountCB).isChecked) {
            requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.devider1).visibility = View.VISIBLE
        } else if (requireView().findViewById<RadioButton>(R.id.newAccountCB).isChecked){
            requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).visibility = View.GONE
            requireView().findViewById<View>(R.id.devider1).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.existingCardCB).isEnabled = false
            requireView().findViewById<RadioGroup>(R.id.radioGroupCardBankOPackages).getChildAt(0).isEnabled = false
            requireView().findViewById<RadioButton>(R.id.newCardCB).isChecked = true
        }
        // The two card containers swap with INVISIBLE, not GONE, so both keep their space and the
        // layout below does not shift.
        if (requireView().findViewById<RadioButton>(R.id.newCardCB).isChecked) {
            requireView().findViewById<ConstraintLayout>(R.id.customerCardsContainer).visibility = View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.newCardsContainer).visibility = View.VISIBLE
            requireView().findViewById<RadioGroup>(R.id.radioGroupNewCardBankPackages).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.customerCardsContainer).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.newCardsContainer).visibility = View.INVISIBLE
            requireView().findViewById<RadioGroup>(R.id.radioGroupNewCardBankPackages).visibility = View.INVISIBLE
        }
        // Leaving an existing account clears the chosen IBAN both in the dropdown key and in its
        // shown text. It also unlocks the currency choice for the new account.
        requireView().findViewById<RadioButton>(R.id.newAccountCB).setOnCheckedChangeListener { _, _ ->
            setPositionOfRadioButtons()
            if(requireView().findViewById<RadioButton>(R.id.newAccountCB).isChecked){
                requireView().findViewById<RadioButton>(R.id.existingCardCB).isEnabled = false
                requireView().findViewById<RadioButton>(R.id.newCardCB).isChecked = true
                requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).setSelectedKey(null)
                requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).findViewById<TextView>(R.id.selected_tv).text = null
                requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).isEnabled = true
            }
        }
        // With an existing account, the currency comes from that account through findIbanCcy, so
        // the manual currency dropdown is locked.
        requireView().findViewById<RadioButton>(R.id.existingAccountCB).setOnCheckedChangeListener { _, _ ->
            setPositionOfRadioButtons()
            if(requireView().findViewById<RadioButton>(R.id.existingAccountCB).isChecked){
                requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).isEnabled = false
            }
        }

        // b is the new checked state of the existing-card option. Both brand radios are cleared so
        // a stale brand is not sent. The card list is refilled for the IBAN shown in the account
        // dropdown, and the keyword fields show only when no existing card is chosen.
        // fillWithCards may itself click the new-card option if that IBAN has no cards.
        requireView().findViewById<RadioButton>(R.id.existingCardCB).setOnCheckedChangeListener { _, b ->
            setPositionOfRadioButtons()
            requireView().findViewById<RadioButton>(R.id.masterCardCB).isChecked = false
            requireView().findViewById<RadioButton>(R.id.visaCB).isChecked = false
            if(requireView().findViewById<RadioButton>(R.id.existingAccountCB).isChecked) {
                requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).isEnabled = true
                fillWithCards(requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).findViewById<TextView>(R.id.selected_tv).text.toString())
                if (!b) {
                    requireView().findViewById<TextView>(R.id.keywordTitle).visibility = View.VISIBLE
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.edit_text_keyword).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.keywordSubtitle).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.customerCardsContainer).visibility = View.INVISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.newCardsContainer).visibility = View.VISIBLE
                    requireView().findViewById<RadioGroup>(R.id.radioGroupNewCardBankPackages).visibility = View.VISIBLE
                }else {
                    requireView().findViewById<TextView>(R.id.keywordTitle).visibility = View.GONE
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.edit_text_keyword).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.keywordSubtitle).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.customerCardsContainer).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.newCardsContainer).visibility = View.INVISIBLE
                    requireView().findViewById<RadioGroup>(R.id.radioGroupNewCardBankPackages).visibility = View.INVISIBLE
                }
            }
        }

        requireView().findViewById<RadioButton>(R.id.newCardCB).setOnCheckedChangeListener { _, _ ->
            setPositionOfRadioButtons() }

        val newCurrencyArray = mutableListOf<KeyValuePairImpl>()
        newCurrencyArray.add(KeyValuePairImpl(0.toString(),getString(R.string.currency_bgn)))
        newCurrencyArray.add(KeyValuePairImpl(1.toString(),getString(R.string.currency_eur)))
        // The last argument preselects the first entry's value, so a new account defaults to the
        // BGN string.
        newCurrencyDropDownModel = DropDownButtonDataModel(getString(R.string.currency) + " ", newCurrencyArray.toTypedArray(), newCurrencyArray[0].value)
        requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).setup(newCurrencyDropDownModel!!)

        // value is the 13-character card number built by fillWithCards, shown with one leading
        // space. For example, a 13-character number becomes 14 shown characters, which is why
        // goToNextStep reads characters 1 to 14. The key is the card's index in cardInfo. The
        // card's currency then fills dropdown_ccy, which is locked.
        requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).setOnItemClickListener(object : RecyclerAdapter.ItemClickListener{
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).findViewById<TextView>(R.id.selected_tv).text = " " + value.subSequence(0,13)
                requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).setSelectedKey(key)
                findCcyOfCard(value)
                requireView().findViewById<DropdownNewDesign>(R.id.dropdown_ccy).isEnabled = false
                requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).hideRecycler(true)}
        }
        )

        // Whichever brand is checked shows its image in original colour and greys out the other
        // brand. Unchecking does nothing here, because only the checked state is handled.
        requireView().findViewById<RadioButton>(R.id.masterCardCB).setOnCheckedChangeListener { _, _ ->
            if (requireView().findViewById<RadioButton>(R.id.masterCardCB).isChecked){
                setBlackAndWhite(requireView().findViewById(R.id.visa_IV))
                requireView().findViewById<ImageView>(R.id.mastercard_IV).setImageResource(R.drawable.img_db_card_master_card)
                setOriginalColor(requireView().findViewById(R.id.mastercard_IV))
            } }

        requireView().findViewById<RadioButton>(R.id.visaCB).setOnCheckedChangeListener  { _, _ ->
            if (requireView().findViewById<RadioButton>(R.id.visaCB).isChecked){
                setBlackAndWhite(requireView().findViewById(R.id.mastercard_IV))
                requireView().findViewById<ImageView>(R.id.visa_IV).setImageResource(R.drawable.fibank_visa_debit)
                setOriginalColor(requireView().findViewById(R.id.visa_IV)) } }

        // A change of account type re-runs the full binding, which applies the new-account rules
        // above before the radio widths are reset.
        requireView().findViewById<RadioGroup>(R.id.radioGroupAccoutBanckPackages).setOnCheckedChangeListener { _, _ ->
            bindViewsWithData()
            setPositionOfRadioButtons()
        }

        requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).setOnItemClickListener(object : RecyclerAdapter.ItemClickListener{
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).findViewById<TextView>(R.id.selected_tv).text = value
                requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).setSelectedKey(key)
                requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).hideRecycler(true)
            }
        } )

        // The IBAN is both shown and stored as the key. findIbanCcy then sets the account's
        // currency, and fillWithCards lists only cards on that IBAN, so the card choice always
        // follows the account.
        requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).setOnItemClickListener(object : RecyclerAdapter.ItemClickListener{
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).findViewById<TextView>(R.id.selected_tv).text = value
                requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).setSelectedKey(value)
                findIbanCcy(value,balCustAccounts)
                requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).isEnabled = true
                fillWithCards(value)
                requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).hideRecycler(true)
            }
        })
        setPositionOfRadioButtons()
    }

    /**
     * Uses ColorMatrix's 4x5 row layout: each of red, green and blue becomes 0.33 times (R+G+B)
     * plus 10, and alpha is kept. For example, pure red (255,0,0) becomes about 94 on all three
     * channels, a flat grey.
     */
    private fun setBlackAndWhite(iv: ImageView) {
        iv.colorFilter = ColorMatrixColorFilter(floatArrayOf(
            0.33f, 0.33f, 0.33f, 0f, 10f,
            0.33f, 0.33f, 0.33f, 0f, 10f,
            0.33f, 0.33f, 0.33f, 0f, 10f,
            0f, 0f, 0f, 1f, 0f
        ))
    }

    /**
     * Identity matrix: every channel passes through unchanged, undoing setBlackAndWhite.
     */
    private fun setOriginalColor(iv: ImageView){
        iv.colorFilter = ColorMatrixColorFilter(floatArrayOf(
            1f, 0f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f, 0f,
            0f, 0f, 1f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f )) }

    /**
     * Sets the width of the first radio button in each row. The part w - (w - 320) is always 320,
     * plus a width-dependent share. For example, 1080 gives 320 + 760/6 = 446 (integer division),
     * 1440 gives 320 + 1120/3.5 = 640, and 720 gives 320 + 400/24 = 336. Every other width, 1920
     * included, gets half the screen.
     */
    private fun setPositionOfRadioButtons () {
        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val width = when (displayMetrics.widthPixels) {
            1440 -> (displayMetrics.widthPixels - (displayMetrics.widthPixels-320) + (displayMetrics.widthPixels - 320)/3.5).toInt()
            1080 -> (displayMetrics.widthPixels - (displayMetrics.widthPixels-320) + (displayMetrics.widthPixels - 320)/6).toInt()
            720 -> (displayMetrics.widthPixels - (displayMetrics.widthPixels-320) + (displayMetrics.widthPixels - 320)/24)
            1920 -> (displayMetrics.widthPixels)/2
            else -> (displayMetrics.widthPixels)/2
        }
        requireView().findViewById<RadioButton>(R.id.newCardCB).setLayoutParams(LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        requireView().findViewById<RadioButton>(R.id.existingAccountCB).setLayoutParams(LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        requireView().findViewById<RadioButton>(R.id.visaCB).setLayoutParams(LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Checks run in a fixed order, and the first failure shows a message dialog and returns
     * without navigating. Passing checks are followed by building sendData and switching to step 2
     * or 3.
     */
    private fun goToNextStep() {

        // An empty shown account means nothing is chosen, so any leftover key is cleared before
        // the checks and the IBAN lookup below.
        if (requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).findViewById<TextView>(R.id.selected_tv).text.isNullOrEmpty()) {
            requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).setSelectedKey(null)
        }

        if (requireView().findViewById<RadioButton>(R.id.existingAccountCB).isChecked &&
            requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).findViewById<TextView>(R.id.selected_tv).text.isNullOrEmpty()){
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null, getString(R.string.bank_package_alert_choose_account), ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return
        }
        // A new account needs a chosen currency key. This shows the same message as the
        // missing-account check above.
        if (requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).getSelectedKey().isNullOrEmpty() &&
            requireView().findViewById<RadioButton>(R.id.newAccountCB).isChecked) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null, getString(R.string.bank_package_alert_choose_account), ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return
        }
        if (requireView().findViewById<RadioButton>(R.id.existingCardCB).isChecked &&
            requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).getSelectedKey().isNullOrEmpty()) {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null, getString(R.string.back_package_alert_choose_card), ProgressDialogFragment.ProgressDialogType.UserMessage
                )
            return
        }
        if (requireView().findViewById<RadioButton>(R.id.newCardCB).isChecked &&
            !requireView().findViewById<RadioButton>(R.id.masterCardCB).isChecked &&
            !requireView().findViewById<RadioButton>(R.id.visaCB).isChecked) {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null, getString(R.string.back_package_alert_choose_card), ProgressDialogFragment.ProgressDialogType.UserMessage
                )
            return
        }
        // A keyword is required in every case except an existing card.
        if (requireView().findViewById<FloatLabelEditTextNew>(R.id.edit_text_keyword).text.isNullOrEmpty() &&
                !requireView().findViewById<RadioButton>(R.id.existingCardCB).isChecked
            ) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null, getString(R.string.bank_package_keyword_alert), ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return
        }

        hideSoftKeyboard()

        // The brand is sent as the radio button's own text. editMode later compares that stored
        // text with " MasterCard" to restore the choice.
        var newCardType: String?= null
        if(requireView().findViewById<RadioButton>(R.id.masterCardCB).isChecked){
            newCardType = requireView().findViewById<RadioButton>(R.id.masterCardCB).text.toString()
        }else if(requireView().findViewById<RadioButton>(R.id.visaCB).isChecked){
            newCardType = requireView().findViewById<RadioButton>(R.id.visaCB).text.toString()
        }

        // The last account whose IBAN equals the chosen key wins. With no match, i stays 0 and the
        // first account is taken.
        var i = 0
        for (ibans in balCustAccounts.indices){
            if(requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).getSelectedKey() == balCustAccounts[ibans].iban) {
                i = ibans
            }
        }
        val selectedAccount = if (requireView().findViewById<RadioButton>(R.id.newAccountCB).isChecked)
            null else balCustAccounts[i]
        var selectedCard : CardData? = null
        // Cards are matched by the first 13 characters of cardDescr against characters 1 to 14 of
        // the shown text, skipping its leading space. The last matching card wins.
        if (!cardInfo.isNullOrEmpty() && requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).findViewById<TextView>(R.id.selected_tv).text.isNotEmpty()) {
            for (card in 0 until cardInfo!!.size){
                if (cardInfo!![card].cardDescr.subSequence(0,13).toString() == requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).findViewById<TextView>(R.id.selected_tv).text.subSequence(1,14).toString()){
                    selectedCard = cardInfo!![card]
                }
            }
        }

        // The currency key is "0" or "1" (see the currency lists above), not the currency name.
        sendData.currency = requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).getSelectedKey()
        sendData.newAccount = requireView().findViewById<RadioButton>(R.id.newAccountCB).isChecked
        sendData.existingAccount = selectedAccount
        sendData.existingCardInfo = selectedCard
        sendData.newCardType = newCardType
        sendData.personalInfo = personalInfo
        sendData.keyword = requireView().findViewById<FloatLabelEditTextNew>(R.id.edit_text_keyword).text.toString().trim()
        sendData.selectedPackage = data.selectedPackage
        sendData.packages = data.packages
        sendData.isCourier = data.isCourier
        sendData.selectedTownOffice = data.selectedTownOffice
        sendData.selectedOffice = data.selectedOffice
        sendData.town = data.town
        sendData.postalCode = data.postalCode
        sendData.address = data.address
        sendData.cardPermissionSMS = data.cardPermissionSMS
        sendData.accRevenueSMS = data.accRevenueSMS
        sendData.accCostsSMS = data.accCostsSMS
        sendData.newSMSNotification = data.newSMSNotification
        sendData.mobilePhoneForSMS = data.mobilePhoneForSMS
        sendData.editCardType = data.editCardType
        sendData.accountInfo = data.accountInfo
        sendData.bankStep1 = data.bankStep1

        // On first entry the listeners have already filled these two fields. The cached values in
        // data are used only when that did not happen.
        if(sendData.cardRequestListener.isNullOrEmpty())
            sendData.cardRequestListener = data.cardRequestListener
        if(sendData.custBalRequestListener == null)
            sendData.custBalRequestListener = data.custBalRequestListener

        // When editing the card type, or the account info without a new card, the office and
        // address fields are cleared rather than carried forward.
        if(data.editCardType == true || (data.accountInfo == true && newCardType.isNullOrEmpty())){
            sendData.selectedTownOffice = null
            sendData.selectedOffice = null
            sendData.town = null
            sendData.postalCode = null
            sendData.address = null
        }
        // Both edit flags are reset, so the next steps get sendData without them even though data
        // had them set.
        if (data.editCardType == true || data.accountInfo == true) {
            sendData.editCardType = false
            sendData.accountInfo = false
        }

        // Choosing an existing card goes straight to step 3, skipping step 2.
        val fragment: Fragment = if (requireView().findViewById<RadioButton>(R.id.existingCardCB).isChecked)
            BankPackageStep3Fragment(sendData) else BankPackageStep2Fragment(sendData)
        switchContentListener.switchContent(fragment, true, javaClass.name)
    }

    /**
     * Restores earlier choices only when returning (bankStep1 true) with an edit flag set. It
     * takes the existing-card path when no new card type was stored, and the new-card path
     * otherwise.
     */
    private fun editMode() {
        if(data.bankStep1 == true){
            if (data.editCardType == true || data.accountInfo == true) {
                requireView().findViewById<FloatLabelEditTextNew>(R.id.edit_text_keyword).setText(data.keyword)
                if (data.newCardType.isNullOrEmpty()) {
                    requireView().findViewById<RadioButton>(R.id.existingCardCB).isEnabled = true
                    requireView().findViewById<RadioButton>(R.id.existingCardCB).isClickable = true
                    requireView().findViewById<RadioButton>(R.id.existingCardCB).isChecked = true
                    // Calling performClick on a radio button that is already checked leaves it
                    // checked. It does fire the click handling that setting isChecked alone does
                    // not.
                    requireView().findViewById<RadioButton>(R.id.existingCardCB).performClick()
                    requireView().findViewById<RadioButton>(R.id.existingAccountCB).isChecked = true
                    requireView().findViewById<RadioButton>(R.id.existingAccountCB).performClick()
                    requireView().findViewById<TextView>(R.id.keywordTitle).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.keywordSubtitle).visibility = View.GONE
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.edit_text_keyword).visibility = View.GONE
                    val selectedCcy = data.existingAccount?.ccy
                    // fillAccounts clears the dropdown's selection at its end. That is why the key
                    // and text are set afterwards, by matching the saved IBAN.
                    fillAccounts(balCustAccounts,selectedCcy)
                    for (ibans in balCustAccounts.indices){
                        if(data.existingAccount?.iban == balCustAccounts[ibans].iban) {
                            requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).setSelectedKey(balCustAccounts[ibans].iban)
                        }
                    }
                    requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).findViewById<TextView>(R.id.selected_tv).text = data.existingAccount?.iban
                    requireView().findViewById<RadioButton>(R.id.newCardCB).isChecked = false
                    fillWithCards(data.existingAccount?.iban)
                    findCcyOfCard(data.existingCardInfo?.cardDescr?.subSequence(0,13).toString())
                    // The key set here is the card's index in cardInfo, matching the keys
                    // fillWithCards gives the card dropdown.
                    for (card in cardInfo!!.indices){
                        if (cardInfo!![card].ibanAcNo.toString() == data.existingCardInfo?.ibanAcNo.toString()){
                            requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).setSelectedKey(card.toString())
                            requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).setSelectedElementBy(data.existingCardInfo!!.cardDescr.subSequence(0,13).toString(),false)
                        }
                    }
                    requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).isEnabled = true
                    requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).findViewById<TextView>(R.id.selected_tv).text = " " +  data.existingCardInfo?.cardDescr?.subSequence(0,13)
                } else {
                    requireView().findViewById<RadioButton>(R.id.existingCardCB).isEnabled = false
                    requireView().findViewById<RadioButton>(R.id.existingCardCB).isClickable = false
                    requireView().findViewById<RadioButton>(R.id.newCardCB).isChecked = true
                    // This matches only a stored type with that leading space. Any other value
                    // restores Visa.
                    if (data.newCardType == " MasterCard") {
                        requireView().findViewById<RadioButton>(R.id.masterCardCB).isChecked = true
                        requireView().findViewById<RadioButton>(R.id.visaCB).isChecked = false
                    } else {
                        requireView().findViewById<RadioButton>(R.id.masterCardCB).isChecked = false
                        requireView().findViewById<RadioButton>(R.id.visaCB).isChecked = true
                    }
                    // The account dropdown is rebuilt and the saved IBAN restored only if that
                    // IBAN is still in balCustAccounts. The existing-account option is checked
                    // only in that case.
                    for (ibans in balCustAccounts.indices){
                        if(data.existingAccount?.iban == balCustAccounts[ibans].iban) {
                            val selectedCcy = data.existingAccount?.ccy
                            fillAccounts(balCustAccounts,selectedCcy)
                            requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).setSelectedKey(balCustAccounts[ibans].iban)
                            requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).findViewById<TextView>(R.id.selected_tv).text = data.existingAccount?.iban
                            requireView().findViewById<RadioButton>(R.id.existingAccountCB).isChecked = true
                        }
                    }

                    if(!data.currency.isNullOrEmpty()){
                        // Key "0" is shown as the BGN string. Any other non-empty key is shown as
                        // the EUR string.
                        requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).findViewById<TextView>(R.id.selected_tv).text = if (data.currency == "0") getString(R.string.currency_bgn) else getString(R.string.currency_eur)
                        requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).setSelectedKey(data.currency)
                    }
                }
            }
            // On any return visit, the existing card's currency stays locked, even when no edit
            // flag is set.
            requireView().findViewById<DropdownNewDesign>(R.id.dropdown_ccy).isEnabled = false
        }
    }

    /**
     * Every card whose first 13 characters of cardDescr equal cardNumber sets dropdown_ccy, so the
     * last match wins. An account currency equal to the BGN string gives key "0". Anything else,
     * including other currencies, is shown as EUR with key "1".
     */
    private fun findCcyOfCard(cardNumber: String){
        for (card in cardInfo!!) {
            if (card.cardDescr.subSequence(0, 13).toString() == cardNumber) {
                if (card.accountCcy == getString(R.string.currency_bgn)) {
                    requireView().findViewById<DropdownNewDesign>(R.id.dropdown_ccy).findViewById<TextView>(R.id.selected_tv).text = getString(R.string.currency_bgn)
                    requireView().findViewById<DropdownNewDesign>(R.id.dropdown_ccy).setSelectedKey(0.toString()) }
                else {
                    requireView().findViewById<DropdownNewDesign>(R.id.dropdown_ccy).findViewById<TextView>(R.id.selected_tv).text = getString(R.string.currency_eur)
                    requireView().findViewById<DropdownNewDesign>(R.id.dropdown_ccy).setSelectedKey(1.toString())  }
            } }
    }

    /**
     * The old elements are removed using the old list size before the list is replaced. After that
     * the selection is reset, so no card from the previous account stays chosen.
     */
    private fun fillWithCards(iban: String?){
        cardNumberArray = null
        cardNumberDropDownModel = null
        requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).removeAllElements(cardNumberList.size)
        cardNumberList = mutableListOf()
        requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).resetSelectedValue()
        for (ibans in 0 until  cardInfo!!.size) {
            // Only cards on BGN or EUR accounts whose ibanAcNo equals iban are listed, keyed by
            // index. For example, cards at indices 0 (BGN, IBAN A), 1 (other currency, IBAN A) and
            // 2 (EUR, IBAN A) give keys "0" and "2" for IBAN A.
            if (cardInfo!![ibans].accountCcy == getString(R.string.currency_bgn) || cardInfo!![ibans].accountCcy == getString(R.string.currency_eur)) {
                if (cardInfo!![ibans].ibanAcNo == iban) {
                    cardNumberList.add(KeyValuePairImpl(ibans.toString(),
                        cardInfo!![ibans].cardDescr.subSequence(0,13).toString()))
                }
            }
        }
        cardNumberArray = cardNumberList.toTypedArray()
        cardNumberDropDownModel = DropDownButtonDataModel(
                getString(R.string.back_package_card_choose),
                cardNumberArray,
                null)
        requireView().findViewById<DropdownNewDesign>(R.id.dropdown_cardNumber).setup(cardNumberDropDownModel!!)
        // With no cards on this account, the new-card option is clicked and the existing-card
        // option disabled. Otherwise the existing-card option is re-enabled.
        if(cardNumberArray.isNullOrEmpty()){
            requireView().findViewById<RadioButton>(R.id.newCardCB).performClick()
            requireView().findViewById<RadioButton>(R.id.existingCardCB).isEnabled = false
        } else {
            requireView().findViewById<RadioButton>(R.id.existingCardCB).isEnabled = true
            requireView().findViewById<RadioButton>(R.id.existingCardCB).isClickable = true
        }
    }

    /**
     * Rebuilds the account dropdown from accounts and locks the new-account currency when only one
     * currency is available. ccy chooses which IBAN the model starts on.
     */
    private fun fillAccounts(accounts: List<BalCustAcc>, ccy: String?) {
        accountsList.removeAll(accountsList)
        accountsDropDownModel = null
        accountsArray = emptyArray()
        for (ibans in accounts.indices){
            accountsList.add(KeyValuePairImpl(accounts[ibans].iban,accounts[ibans].iban))
        }
        accountsArray = accountsList.toTypedArray()

        // With no ccy, the first account is the default. An empty list gives null.
        var preslectedIbanIndex: String? = if (accounts.isNotEmpty()) accounts[0]?.iban else null

        if (ccy != null) {
            // The scan runs from last to first, so the earliest account with the wanted currency
            // ends up chosen. For example, accounts [EUR x, BGN y, BGN z] with BGN give y.
            for (ibans in accounts.size - 1 downTo 0) {
                if (accounts[ibans].ccy == ccy) {
                    preslectedIbanIndex = accounts[ibans].iban
                }
            }
        }
        // This may run from a network callback, so the body runs only while the fragment is
        // attached and has a context.
        checkIfFragmentAttached { context ->
            val bgnIndex = accounts.filter {
                it.ccy == context.getString(R.string.currency_bgn) }
            val eurIndex = accounts.filter {
                it.ccy == context.getString(R.string.currency_eur) }
            // No BGN account forces position 1 (EUR), and no EUR account forces position 0. Either
            // case locks the dropdown. If there are neither, the second check runs last and leaves
            // position 0 locked.
            if (bgnIndex.isEmpty()) {
                requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).selectedItemPos = 1
                requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).isEnabled = false
            }
            if (eurIndex.isEmpty()) {
                requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).selectedItemPos = 0
                requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).isEnabled = false
            }

            accountsDropDownModel = DropDownButtonDataModel(
                context.getString(R.string.account_bank_packages),
                accountsArray,
                preslectedIbanIndex)
            accountsDropDownModel?.let {
                requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).setup(accountsDropDownModel!!)
            }
            // The dropdown starts with no chosen key and empty text. An account then has to be
            // picked, and goToNextStep rejects an empty one.
            requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).setSelectedKey(null)
            requireView().findViewById<DropdownNewDesign>(R.id.account_bank_packages).findViewById<TextView>(R.id.selected_tv).text = null
        }
    }

    /**
     * For the account whose IBAN matches, shows its currency and stores key "0" for the BGN
     * string, or "1" for anything else. With no match, nothing changes.
     */
    private fun findIbanCcy(iban: String?, balCustAccounts: List<BalCustAcc>) {
        for(ibans in balCustAccounts) {
            if(ibans.iban == iban) {
                requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).findViewById<TextView>(R.id.selected_tv).text = if (ibans.iban == iban ) ibans.ccy else null
                requireView().findViewById<DropdownNewDesign>(R.id.ccy_bank_packages).setSelectedKey(
                    if (ibans.iban == iban)
                        if(ibans.ccy == getString(R.string.currency_bgn)) 0.toString() else 1.toString() else "")
            } }
    }

    /**
     * Guards UI work that may run after the fragment has left its activity. When not attached,
     * operation is skipped silently.
     */
    private fun checkIfFragmentAttached(operation: (Context) -> Unit) {
        if (isAdded && context != null) {
            val context = requireContext()
            operation(context)
        }
    }

    /**
     * Step 1 shows the progress bar with its 30% drawable and the label "30%".
     */
    private fun setProgress() {
        val drawable = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_30) }
        requireView().findViewById<ProgressBar>(R.id.progressbar_step1_bank_packages).progressDrawable = drawable
        requireView().findViewById<TextView>(R.id.progress_info_bank_packages).text = getString(R.string.progress_bar_bank_packages, "30%")
    }

    /**
     * Converts the raw card response into cardInfo and chains CardInfoCustNew. The loading dialog
     * is dismissed by the chained listener on success, or here on failure.
     */
    private inner class CardRequestListener(activity: FragmentActivity?) : BaseRequestListener<Array<SypksCustQueryCardsServ>>(activity) {
        override fun onRequestSuccess(sypksCustQueryCardsServs: Array<SypksCustQueryCardsServ>?) {
            super.onRequestSuccess(sypksCustQueryCardsServs, false)
            cardInfo = QueryFactory.create(sypksCustQueryCardsServs!!)
            val cardFilteredRequestListener = CardFilteredRequestListener(this@BankPackageStep1Fragment.activity)
            RestManager.execute(CardInfoCustNew(), cardFilteredRequestListener)
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoadingDialog()
        }
    }

    /**
     * Narrows cardInfo to the cards whose cardRef appears in the filtered response, in the
     * filtered response's order. If the filtered response is empty, cardInfo stays as it is. It
     * then shows the layout and sets up the card options like the cached path in onViewCreated.
     */
    private inner class CardFilteredRequestListener(activity: FragmentActivity?) : BaseRequestListener<SypksCustQueryCardsFilteredServ>(activity) {
        override fun onRequestSuccess(sypksCustQueryCard: SypksCustQueryCardsFilteredServ) {
            super.onRequestSuccess(sypksCustQueryCard, false)
            cardFilteredInfo = QueryFactory.create(sypksCustQueryCard)
            val newCardInfo = mutableListOf<CardData>()
            if (!cardFilteredInfo.isNullOrEmpty()){
            for (i in cardFilteredInfo!!) {
                newCardInfo.add(cardInfo!![cardInfo!!.indexOfFirst { cardData -> cardData.cardRef == i.cardRef }])
            }
            cardInfo = newCardInfo.toTypedArray()}
            dismissLoadingDialog()
            val currencyArray = mutableListOf<KeyValuePairImpl>()
            // The card list is cached in sendData before the view check. This way it is kept even
            // if the view is already gone.
            sendData.cardRequestListener = cardInfo
            if (view == null) return
            bankPackageLayout.visibility = View.VISIBLE
            if (cardInfo.isNullOrEmpty()) {
                requireView().findViewById<RadioButton>(R.id.newCardCB).isChecked = true
                requireView().findViewById<RadioButton>(R.id.newCardCB).isFocusable = true
                requireView().findViewById<RadioButton>(R.id.existingCardCB).isEnabled = false
                requireView().findViewById<RadioButton>(R.id.existingCardCB).isClickable = false
            } else {
                requireView().findViewById<RadioButton>(R.id.existingCardCB).isClickable = true
                currencyArray.add(KeyValuePairImpl(0.toString(), getString(R.string.currency_bgn)))
                currencyArray.add(KeyValuePairImpl(1.toString(), getString(R.string.currency_eur)))
                currencyDropDownModel = DropDownButtonDataModel(
                    getString(R.string.currency) + " ", (currencyArray.toTypedArray()), null)
                requireView().findViewById<DropdownNewDesign>(R.id.dropdown_ccy).setup(currencyDropDownModel!!)
            }
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoadingDialog()
        }
    }

    /**
     * Stores the response both for the next step (sendData) and for this screen's personalInfo.
     */
    private inner class PersonalInfoListener : BaseRequestListener<PersonalInfo>(activity) {

        override fun onRequestSuccess(response: PersonalInfo?) {
            super.onRequestSuccess(response)
            dismissLoader()
            sendData.personalInfoListener = response
            personalInfo = response
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoadingDialog()
        }
    }

    /**
     * A null response leaves the accounts untouched. Otherwise the accounts are cached in sendData
     * before the view check, then the existing-account option is enabled and the account dropdown
     * filled with no currency preference.
     */
    private inner class GetAccountsForScreenListener: BaseRequestListener<BalCustMain>(activity){
        override fun onRequestSuccess(balCustMain: BalCustMain?) {
            super.onRequestSuccess(balCustMain)
            if (balCustMain!= null){
                sendData.custBalRequestListener = balCustMain
                if (view == null) {
                    dismissLoadingDialog()
                    return
                }
                if(requireView().findViewById<RadioButton>(R.id.existingAccountCB) != null) {
                    requireView().findViewById<RadioButton>(R.id.existingAccountCB).isEnabled = true
                    requireView().findViewById<RadioButton>(R.id.existingAccountCB).isClickable = true
                }
                balCustAccounts = balCustMain.acc!!
                fillAccounts(balCustMain.acc!!, ccy = null)
            }
            dismissLoadingDialog()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoadingDialog()
        }
    }

    /**
     * validateInput returns an error message, or null for valid input. The character check runs
     * before the 15-character length check, so a long input with bad characters reports the
     * character error.
     */
    private inner class KeywordValidator(val editText :FloatLabelEditTextNew) : InputValidator(editText, 20) {
        override fun validateInput(input: String?) = when {
            !ValidationUtils.validateKeyword(input) -> getString(R.string.error_use_latin_cyrillic)
            input!!.length > 15 -> getString(R.string.debit_card_length_error_keyword)
            else -> null
        }
        /**
         * If the whole text is a single space typed as the first character, it is cleared, so the
         * keyword cannot begin with a lone space.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            if(start == 0 && count == 1 && s.toString() == " "){
                editText.getEditText().setText("")
            }
        }
    }
}
