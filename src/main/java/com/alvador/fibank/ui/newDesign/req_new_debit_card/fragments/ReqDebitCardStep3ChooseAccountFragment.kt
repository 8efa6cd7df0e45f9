/*
 * Runs the account step of a debit card request. The user picks a new account with a currency, or
 * an existing account, enters a card holder name and keyword, may pick a band colour, and
 * continues. onViewCreated reads the DebitCardForm and DebitCardsReqInfo from the arguments,
 * starts REST requests for the currency picklist, the accounts and the account types, and wires
 * the click listeners; onStart asks for the types again and sets up the EditTextWidget fields.
 * Callbacks from the request listeners and adapters fill pickListCcy, accounts, newAcc and
 * existAcc, and write the user's choices into debitData. onNextClick validates the fields, copies
 * newAcc or existAcc into debitData according to the accExistNew code, and passes debitData and
 * debReqInfo in a Bundle to KidsInfoFragment or RequestDebitCardStep2Fragment.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.query.TypeDebitCardReqType
import com.alvador.fibank.databinding.FragmentReqDebitCardStep3ChooseAccountBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CastBalDebitRequest
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.commonutils.ToolTipWindow
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.AccountAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.BandColorAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CurrencyListAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CurrencyClickInterface
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import java.util.Locale

class ReqDebitCardStep3ChooseAccountFragment : FibFragment() , CurrencyClickInterface,
    PrimaryAccountSelectInterface, BandColorInterface {

    /**
     * Accounts the user can choose from in the account bottom sheet. loadAccountData resets it,
     * and bindAccountList appends to it after the accounts response.
     */
    private var accounts: MutableList<BalCustAcc> = ArrayList()
    var connection = "connection"
    private lateinit var mBinding : FragmentReqDebitCardStep3ChooseAccountBinding
    /**
     * Account used on the existing-account path. onViewCreated assigns it before the first
     * setPrefillOption call, and that call reads its iban. selectedAccount replaces it with the
     * tapped account.
     */
    private lateinit var existAcc: BalCustAcc
    private var existingAccounts: BalCustAcc? = null
    /**
     * Account used on the new-account path. The currency click sets its ccy, and the types
     * response sets its accountClass and description.
     */
    private lateinit var newAcc: BalCustAcc
    /**
     * Tells whether the account part of the form is valid. onNextClick recomputes it, and
     * selectedAccount sets it to true. Only the adult path of onNextClick requires it.
     */
    private var temp = false
    private val EXIST = "E"
    private val NEW = "N"
    private val NEW_PARENT = "NA"
    private val DEBIT ="D"
    private var currencyList: List<KeyValuePairImpl>? = null
    private var accDescr = ""
    private val CAST_ACCOUNT = "10CAST";
    private val STANDARD_ACCOUNT = "10CAIN";
    private val CHILD_ACCOUNT = "10CACH";
    private val IQ_ACCOUNT = "1FMI1P";
    private val IQ_ACCOUNT1 = "1FMI1T";
    private val IQ_ACCOUNT2 = "1FMI1S";
    private val NEW_TEEN = "NT";
    private val EXIST_TEEN = "OA";
    private val CCY_TEEN = "CCY_NEW";
    private val CCY = "CCY_ACC_EXISTING";
    private val TYPES_TEEN = "ACC_TYPE_KID_TEEN"
    private val TEEN_ACCOUNT = "1FMC1";
    private val TYPES = "ACC_TYPE"
    /**
     * The shared form object. getExtras replaces it with the parcel from the arguments, and
     * onNextClick passes it on in the same Bundle key.
     */
    var debitData: DebitCardForm = DebitCardForm()
    /**
     * IBAN of the chosen existing account. An empty string means none is chosen yet, and
     * btnContinueEnableDisable reads it that way.
     */
    private var selectedExcitingAccount = ""
    private var selectedAccountNo = "";
    private var selectedAccountName = "";
    private var selectedAccountKeyword = "";
    /**
     * Value of the chosen currency. The teen picklist response fills it with the first entry, and
     * currencyClickFromAdapter fills it with the tapped one. An empty string keeps Continue
     * looking disabled on the new-account path.
     */
    private var selectedCurrency= ""
    protected var debReqInfo: DebitCardsReqInfo? = null
    /**
     * Text length seen in beforeTextChanged. NameOnCardValidator compares it with the new length
     * to tell a deletion from an insertion.
     */
    private var previousLength = 0
    /**
     * True when the last edit of the card holder name made the text shorter. While it is true, the
     * 20-character length error is not reported.
     */
    private var backSpace = false
    private var isValidKeyword = false
    private var isValidCardHolderName = false
    /**
     * Currency grid adapter. It is null until setupCurrencyAdapter runs after a currency picklist
     * response, and onNextClick and checkValidation dereference it with !!.
     */
    private var adapter: CurrencyListAdapter? = null
    private var pickListCcyArray: List<KeyValuePairImpl>? = null
    private var pickListCcyIOArray: List<KeyValuePairImpl>? = null
    private lateinit var pickListCcyIQ: MutableList<KeyValuePairImpl>
    private lateinit var pickListCcy: MutableList<KeyValuePairImpl>
    private var pickListTypesArray: Array<KeyValuePairImpl>? = null
    /**
     * One field holds whichever bottom sheet was opened last, the band colours or the accounts.
     * SelectedBandColor and selectedAccount each dismiss what this field holds when they are
     * called.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    private var accClass = ""
    var newSelectedCurrency: KeyValuePairImpl? = null
    private var colors: Array<KeyValuePairImpl>? = null
    /**
     * Receives every change of the keyword widget's live data. An empty value is only logged. Any
     * other value becomes selectedAccountKeyword, and the new or existing layout is applied again,
     * which also refreshes the Continue button's look.
     */
    private val keywordObserver = Observer<String?> { data: String? ->
        if (data == ""){
            Log.e(getString(R.string.log_tag),getString(R.string.log_tag))
        }else{
            selectedAccountKeyword = data!!
            setPrefillOption()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both the scroll view and the Continue row start hidden. The accounts or teen currency
        // response shows them again once data has arrived.
        mBinding = FragmentReqDebitCardStep3ChooseAccountBinding.inflate(layoutInflater)
        mBinding.scrollView.visibility= View.GONE
        mBinding.llContinue.visibility= View.GONE

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so the loading indicator and
        // the TYPES picklist request repeat on every return to this screen.
        GlobalDialogFragment.showLoadingProgress(childFragmentManager, null, null)
        setWidegetEditText()
        // The response to the TYPES request writes the account class and description into newAcc.
        // newAcc is set in onViewCreated, which runs before onStart.
        GetPickListTypesRequestListener().let { req ->
            req.showProgressDialog()
            RestManager.execute(GetPicklistRequest(TYPES), req)
        }
    }

    override fun onResume() {
        super.onResume()

        setUpToolBar()

    }

    /**
     * Reads the same two Bundle keys that onNextClick writes for the next step. When arguments
     * exist, both parcels must be present, because !! throws on a missing one. With no arguments,
     * debitData keeps its default DebitCardForm and debReqInfo stays null.
     */
    private fun getExtras() {
        if (arguments != null) {
            debitData =
                requireArguments().getParcelable("debit_card_data_key")!!
            debReqInfo = requireArguments().getParcelable("deb_card_req_info_key")!!
        }
    }



    /**
     * Sets up the three EditTextWidget fields and the keyword widget. It then subscribes
     * keywordObserver and applies the new or existing layout. selectedExcitingAccount and
     * selectedAccountKeyword refill the widgets when the fragment starts again.
     */
    private fun setWidegetEditText() {
        mBinding.etaccount.setHintText(getString(R.string.card_open_title))
        mBinding.etaccount.setState(EditTextWidget.EdittextType.LIST)
        mBinding.etaccount.setSelectedItem(selectedExcitingAccount)

        mBinding.bandcolour.setHintText(getString(R.string.hint_band_colour))
        mBinding.bandcolour.setState(EditTextWidget.EdittextType.LIST)
        // The three numbers are passed unchanged to the widget's changeIconSize, which sizes the
        // list icon of the band-colour field.
        mBinding.bandcolour.changeIconSize(70,1.8f,0.3f)

        mBinding.etaccounthooldername.setHintText(getString(R.string.hint_name_of_the_card_holder))
        mBinding.etaccounthooldername.setState(EditTextWidget.EdittextType.EDITTEXT)
        // Card holder name defaults to the customer's first and last name in upper case
        val fullName = ConfigBeans.getInstance().sessionManager.currentCust.fullName
        // The name is split on single spaces, so only the first and last pieces are used.
        var name = fullName.split(" ".toRegex()).toTypedArray()
        // Worked example: "first middle last" becomes "FIRST LAST". A one-word name "first"
        // becomes "FIRST FIRST", because the first and last pieces are the same.
        mBinding.etaccounthooldername.setSelectedItem(name[0].uppercase(Locale.getDefault())+" "+ name.last().uppercase(Locale.getDefault()) )
        // The holder name is read back from the widget, so selectedAccountName matches exactly
        // what the widget shows.
        selectedAccountName = mBinding.etaccounthooldername.getText()
        mBinding.keyword.setHintText(getString(R.string.keyword_hint))
        mBinding.keyword.setdefultTooltip(getString(R.string.keyword_hint), getString(R.string.keyword_tooltip))
        mBinding.keyword.setSelectedItem(selectedAccountKeyword)

        mBinding.keyword.setState(EditTextWidget.EdittextType.WITHEXCLAMATIONMARK)
        // The fragment is the lifecycle owner here, so keywordObserver keeps receiving updates
        // until the fragment itself is destroyed.
        mBinding.keyword.livedata!!.observe(this, keywordObserver)

        setPrefillOption()
    }



    /**
     * Chooses the layout from accExistNew. Only the exact code "N" takes the new-account branch.
     * Every other value, including "NT", "NA", "OA", "E" and null, takes the existing-account
     * branch. In that branch the code is rewritten to "OA" for teens and to "E" for everyone else.
     */
    private fun setPrefillOption() {
        if (debitData.debitCardApplicant!!.accExistNew.equals("N")) {

            // AccountNewOrExisting must be set before btnContinueEnableDisable runs, because that
            // method picks its rules by comparing this string.
            CommonFile.AccountNewOrExisting = getString(R.string.new_payment_ben)
            mBinding.llNew.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llExciting.setBackgroundResource(R.drawable.edittext_white_background)
            mBinding.llNewAccountType.visibility = View.VISIBLE
            mBinding.llCurrency.visibility = View.VISIBLE
            mBinding.llExcitingAccountType.visibility = View.GONE
            btnContinueEnableDisable()
            debitData.isNewAccount = true
            if (debitData.account==null){
                debitData.account = BalCustAcc()
            }
            if (debitData.account == null) debitData.account = newAcc
            debitData.debitCardApplicant!!.accExistNew = "N"


        } else {
            CommonFile.AccountNewOrExisting = getString(R.string.soft_token_radio_existing)
            mBinding.llNew.setBackgroundResource(R.drawable.edittext_white_background)
            mBinding.llExciting.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llNewAccountType.visibility = View.GONE
            mBinding.llCurrency.visibility = View.GONE
            mBinding.llExcitingAccountType.visibility = View.VISIBLE
            // In the existing branch, the summary text and the widget show existAcc's IBAN. If no
            // account has been picked yet, that is the IBAN of the empty BalCustAcc.
            selectedExcitingAccount = existAcc.iban
            mBinding.tvAccountnameSmall.visibility = View.VISIBLE
            mBinding.tvAccount.visibility = View.GONE
            mBinding.tvSelectedAccountName.visibility = View.VISIBLE
            mBinding.tvSelectedAccountName.text = selectedExcitingAccount
            mBinding.etaccount.setSelectedItem(
                selectedExcitingAccount

            )


            debitData.isNewAccount = false


            // debitData.account is filled only when it is null. An account already stored on the
            // form stays in place until onNextClick overwrites it.
            if (debitData.account == null) debitData.account = existAcc
            if (CommonFile.isTeen){
                debitData.debitCardApplicant!!.accExistNew = "OA"
            }else{
                debitData.debitCardApplicant!!.accExistNew = "E"
            }
            btnContinueEnableDisable()
        }
    }

    /**
     * The order matters here. getExtras must run before anything reads debitData, and
     * loadAccountData starts the network requests. newAcc and existAcc are assigned before
     * setPrefillOption, which reads existAcc.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        debitData.getInstance()
        getExtras()
        setListner()
        newSelectedCurrency = null

        loadAccountData()


        // A card name containing "KIDS" or "TEEN" shows the kids and teen card section. The same
        // test is used in btnContinueEnableDisable and in the types response.
        if (debitData.debitCardInfo!!.cardName!!.contains("KIDS") || debitData.debitCardInfo!!.cardName!!.contains("TEEN")) {
            mBinding.cardViewKidsTeen.visibility = View.VISIBLE
        } else {
            mBinding.cardViewKidsTeen.visibility = View.GONE
        }
        val custObj = ConfigBeans.getInstance().sessionManager.currentCust
        val names = custObj.fullName.split(" ".toRegex()).toTypedArray()
        // A holder name already stored on the form, for example after coming back from the next
        // step, takes precedence. Otherwise adults get "FIRST LAST" from the session customer, and
        // teen or child requests leave the field empty.
        if (debitData.debitCardApplicant?.nameHolder != null) {
            mBinding.etNameOfCardHolder.setText(debitData.debitCardApplicant?.nameHolder)
        } else {
            if (!CommonFile.isTeen && !CommonFile.isChild)
                mBinding.etNameOfCardHolder.setText(names[0].uppercase() + " " + names.last().uppercase())
        }

        mBinding.switchPos.setOnCheckedChangeListener { buttonView, isChecked -> onBandToggled(this, buttonView, isChecked) }

        mBinding.imgRightArrowBand.setOnClickListener { onBandColorClicked(this, it) }

        // newAcc reuses the form's account only when the code is exactly "N", and existAcc reuses
        // it only when the code is exactly "E". Otherwise each gets a new empty BalCustAcc. For
        // example, with code "OA" and a stored account, both start empty.
        newAcc = debitData.account?.takeIf { debitData.debitCardApplicant!!.accExistNew.isNew() } ?: BalCustAcc()
        existAcc = debitData.account?.takeIf { debitData.debitCardApplicant!!.accExistNew.isExist() } ?: BalCustAcc()

        setPrefillOption()

        currencyList = ArrayList()

        // Step indicator: stage one is shown completed, stage two current, and stages three to
        // five upcoming. Only the first connector bar is coloured.
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateFour.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateFive.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(
            ContextCompat.getColor(requireContext(),R.color.secondary_blue))
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateThree.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateFour.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)

        // This runs after setPrefillOption and sets the new-account label and isNewAccount = true
        // whichever branch that call took. onNextClick and btnContinueEnableDisable then follow
        // the new-account rules until the user taps one of the two account cards.
        CommonFile.AccountNewOrExisting = getString(R.string.new_payment_ben)
        debitData.isNewAccount = true
        if (debitData.account == null) debitData.account = BalCustAcc()
        if (debitData.account == null) debitData.account = newAcc
        // Only a card type equal to "adult" shows the account choice. For other types the section
        // is hidden and the holder field's hint asks for the authorized user's name.
        if(debitData.debitCardInfo?.cardNameType == "adult"){
            mBinding.llCardChooseAccount.visibility = View.VISIBLE
        }else{
            mBinding.llCardChooseAccount.visibility = View.GONE
            mBinding.tilCardholder.hint=getString(R.string.authorize_user_name)
        }
        mBinding.cardViewNew.setOnClickListener { onNewAccountSelected(this, it) }
        mBinding.cardViewExciting.setOnClickListener { onExistingAccountSelected(this, it) }
        mBinding.llExcitingAccountType.setOnClickListener { onPrimaryAccountClicked(this, it) }

        if (newSelectedCurrency != null) {
            adapter!!.selectedCurrency(newAcc.ccy)
        }
        mBinding.btnContinue.setOnClickListener { onNextClick() }
        // The tooltip window is created only when the context is present. With a null window,
        // showToolTipOnClick does nothing.
        val mainActivityNewDesign = this.context as MainActivityNewDesign?
        val window = mainActivityNewDesign?.let { ToolTipWindow(it) }
        mBinding.tlKeyword.setEndIconOnClickListener { onNewPasswordInfoClicked(this, it) }
        mBinding.ivMicrocardInfoButton.setOnClickListener { showToolTipOnClick(window, it) }

        // The material holder-name field gets the name validator and an all-caps filter, so typed
        // letters are stored upper case, matching the default "FIRST LAST" text.
        mBinding.etNameOfCardHolder.addTextChangedListener(NameOnCardValidator(mBinding.etNameOfCardHolder, mBinding.tilCardholder))
        mBinding.etNameOfCardHolder.filters= arrayOf<InputFilter>(InputFilter.AllCaps())
        mBinding.etNameOfCardHolder.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                mBinding.etNameOfCardHolder.text
            }
        }

        // etKeyword gets KeywordValidator here in addition to the NewBenDefaultValidator attached
        // in setListner, so both validators run on every keyword edit.
        mBinding.etKeyword.addTextChangedListener(KeywordValidator(mBinding.etKeyword, mBinding.tlKeyword))


        mBinding.etaccount.setOnClickListener { onPrimaryAccountClicked(this, it) }

        mBinding.bandcolour.setOnClickListener { onBandColorClicked(this, it) }

        var verification = ""
        mBinding.keyword.livedata.observe(this) {
            verification = it
        }
    }

    /**
     * Each click handler receives the fragment itself as its first argument and works through it.
     * The view argument is not read.
     */
    private fun onNewPasswordInfoClicked(binding: ReqDebitCardStep3ChooseAccountFragment, view: View) {
        binding.showNewPasswordInfoDialog()
    }

    /**
     * Switches the UI to the new-account path: it highlights the New card, shows the account-type
     * and currency rows and sets accExistNew to "N". An account already stored on the form is
     * kept. onNextClick later replaces it with newAcc.
     */
    private fun onNewAccountSelected(binding: ReqDebitCardStep3ChooseAccountFragment, view: View) {
        CommonFile.AccountNewOrExisting = binding.getString(R.string.new_payment_ben)
        binding.mBinding.llNew.setBackgroundResource(R.drawable.info_blue_background)
        binding.mBinding.llExciting.setBackgroundResource(R.drawable.edittext_white_background)
        binding.mBinding.llNewAccountType.visibility = View.VISIBLE
        binding.mBinding.llCurrency.visibility = View.VISIBLE
        binding.mBinding.llExcitingAccountType.visibility = View.GONE
        binding.btnContinueEnableDisable()
        binding.debitData.isNewAccount = true

        if (binding.debitData.account == null) {
            binding.debitData.account = BalCustAcc()
        }

        if (binding.debitData.account == null) {
            binding.debitData.account = binding.newAcc
        }
        binding.debitData.debitCardApplicant!!.accExistNew = "N"
    }

    /**
     * Switches the UI to the existing-account path. Teens get code "OA" and everyone else gets
     * "E". Unlike setPrefillOption, this does not fill the selected-account text; that waits for
     * selectedAccount.
     */
    private fun onExistingAccountSelected(binding: ReqDebitCardStep3ChooseAccountFragment, view: View) {
        CommonFile.AccountNewOrExisting = binding.getString(R.string.soft_token_radio_existing)
        binding.mBinding.llNew.setBackgroundResource(R.drawable.edittext_white_background)
        binding.mBinding.llExciting.setBackgroundResource(R.drawable.info_blue_background)
        binding.mBinding.llNewAccountType.visibility = View.GONE
        binding.mBinding.llCurrency.visibility = View.GONE
        binding.mBinding.llExcitingAccountType.visibility = View.VISIBLE
        binding.btnContinueEnableDisable()
        binding.debitData.isNewAccount = false

        if (binding.debitData.account == null) {
            binding.debitData.account = binding.existAcc
        }
        if (CommonFile.isTeen) {
            binding.debitData.debitCardApplicant!!.accExistNew = "OA"
        } else {
            binding.debitData.debitCardApplicant!!.accExistNew = "E"
        }
    }

    private fun onPrimaryAccountClicked(binding: ReqDebitCardStep3ChooseAccountFragment, view: View) {
        binding.openBottomSheetPrimaryAcount()
    }

    /**
     * Opening the colour sheet also clears any red error styling that onNextClick put on the
     * band-colour row.
     */
    private fun onBandColorClicked(binding: ReqDebitCardStep3ChooseAccountFragment, view: View) {
        binding.openBandColors()
        binding.mBinding.cardBandColour.setBackgroundResource(R.drawable.edittext_white_background)
        binding.mBinding.imgRightArrowBand.setImageResource(R.drawable.ic_arrow_right_keyboard)
        binding.mBinding.etBandColour.setTextColor(ContextCompat.getColor(binding.requireContext(), R.color.black))
    }

    /**
     * The switch only shows or hides the band-colour row. It does not clear a colour that was
     * already chosen on debitData.
     */
    private fun onBandToggled(binding: ReqDebitCardStep3ChooseAccountFragment, button: CompoundButton, z: Boolean) {
        if (z) {
            binding.mBinding.llBandColor.visibility = View.VISIBLE
        } else {
            binding.mBinding.llBandColor.visibility = View.GONE
        }
    }

    private fun showToolTipOnClick(toolTipWindow: ToolTipWindow?, view: View) {
        toolTipWindow?.showToolTip(view)
    }

    // Validates the account, card holder name, keyword and band colour, then opens the next step
    private fun onNextClick(){
        // On the new-account path with code "N", "NT" or "NA", temp is true only when newAcc has a
        // currency, and the adapter is told whether to flag the missing choice. With isNewAccount
        // true but another code, temp keeps its previous value.
        if (debitData.isNewAccount) {
            if (debitData.debitCardApplicant!!.accExistNew.isNew() ||
                debitData.debitCardApplicant!!.accExistNew.equals("NT") || debitData.debitCardApplicant!!.accExistNew.equals("NA"))
            {
                temp = if (newAcc.ccy==null) {
                    // The currency adapter must exist at this point. It is built only after a
                    // currency picklist response, so tapping Continue before that response throws
                    // on the !!.
                    adapter!!.selection(true)
                    false
                } else {
                    adapter!!.selection(false)
                    true
                }
            }
        }
        else{
            // On the existing-account path, a null IBAN on existAcc means no account was picked.
            // The account label and arrow turn red and temp becomes false. Otherwise both return
            // to the normal text colour.
            temp = if (existAcc!!.iban==null) {
                mBinding.tvAccount.setTextColor(resources.getColor(R.color.red))
                mBinding.ivAccountarroe.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.red),
                    PorterDuff.Mode.SRC_IN)
                false
            } else {
                mBinding.tvAccount.setTextColor(resources.getColor(R.color.primary_text_color))
                mBinding.ivAccountarroe.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.primary_text_color),
                    PorterDuff.Mode.SRC_IN
                )
                true
            }
        }

        // This only marks the widget as an error. It does not change temp or block navigation.
        if (mBinding.etaccount.text.isNullOrEmpty()){
            mBinding.etaccount.setErrorState(getString(R.string.error_use_two_names),getString(R.string.missing_iban_title))
        }
        // The holder name must be non-empty and pass the Latin card-holder check. The result goes
        // into isValidCardHolderName, which gates both navigation paths.
        if (mBinding.etaccounthooldername.text.isNullOrEmpty() || !ValidationUtils.isLatinCardHolderNameDeb(mBinding.etaccounthooldername.text))
        {
            mBinding.etaccounthooldername.setErrorState(
                getString(R.string.error_use_two_names),
                getString(R.string.hint_name_of_the_card_holder)
            )
            isValidCardHolderName=false
        }
        else
            isValidCardHolderName=true

        if (mBinding.keyword.text.isNullOrEmpty()  ) {
            mBinding.keyword.setErrorState(
                getString(R.string.keyword_tooltip),
                getString(R.string.keyword_hint)
            )
            isValidKeyword=false
        }  else {
            // The keyword may have at most 15 characters. For example, a 16-character keyword
            // shows the length message formatted with 15, and isValidKeyword becomes false.
            if(mBinding.keyword.text.length<=15){
                mBinding.keyword.setdefultTooltip(
                    getString(R.string.keyword_hint),
                    getString(R.string.keyword_tooltip)
                )
                selectedAccountKeyword=mBinding.keyword.text
                isValidKeyword=true
            }else{

                mBinding.keyword.setErrorState(
                    getString(R.string.field_lenght_error_msg,15),
                    getString(R.string.keyword_hint)
                )
                isValidKeyword=false
            }
        }

        // Both band-colour checks only change styling. A missing colour never stops the move to
        // the next step.
        if(mBinding.bandcolour.text.isNullOrEmpty()){
            mBinding.bandcolour.setErrorState(
                getString(R.string.error_use_two_names),
                getString(R.string.hint_band_colour)
            )
        }

        if(mBinding.tvSelectedBandColor.text.isNullOrEmpty()){
            mBinding.cardBandColour.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
            mBinding.imgRightArrowBand.setImageResource(R.drawable.ic_arrow_right_keyboard_error)
            mBinding.etBandColour.setTextColor(resources.getColor(R.color.red))

        }
        // The account matching the code is copied onto the form before navigation. "N", "NT" and
        // "NA" take newAcc; "E" and "OA" take existAcc. Any other code leaves debitData.account as
        // it was.
        if(debitData.debitCardApplicant!!.accExistNew.isNew() ||
            debitData.debitCardApplicant!!.accExistNew.equals("NT") || debitData.debitCardApplicant!!.accExistNew.equals("NA")) {
            debitData.account=newAcc
        }
        if(debitData.debitCardApplicant!!.accExistNew.isExist() || debitData.debitCardApplicant!!.accExistNew.equals("OA")){
            debitData.account=existAcc!!
        }
        // The holder name and keyword are stored even when validation fails, so the form keeps
        // what the user typed.
        debitData.debitCardApplicant!!.nameHolder=mBinding.etaccounthooldername.text
        debitData.debitCardApplicant!!.keyword=mBinding.keyword.text
        // Teen and child requests need only a valid name and keyword and go on to
        // KidsInfoFragment. All other requests also need temp and go on to
        // RequestDebitCardStep2Fragment. Both carry debitData and debReqInfo under the keys that
        // getExtras reads.
        if (CommonFile.isTeen||CommonFile.isChild){
            if(isValidCardHolderName&&isValidKeyword)
            {
                val debitFragment = KidsInfoFragment()
                val bundle = Bundle()
                bundle.putParcelable("debit_card_data_key", debitData)
                bundle.putParcelable("deb_card_req_info_key", debReqInfo)
                debitFragment.arguments = bundle
                (activity as MainActivityNewDesign).switchContent(debitFragment,true,debitFragment.javaClass.name)
            }
        }
        else {
            if (temp && isValidCardHolderName&&isValidKeyword) {
                val debitFragment = RequestDebitCardStep2Fragment()
                val bundle = Bundle()
                bundle.putParcelable("debit_card_data_key", debitData)
                bundle.putParcelable("deb_card_req_info_key", debReqInfo)
                debitFragment.arguments = bundle
                (activity as MainActivityNewDesign).switchContent(debitFragment,true,debitFragment.javaClass.name)
            }
        }



    }

    /**
     * Resets the account and currency lists, then sends the requests. Teen and child requests
     * fetch only the "CCY_NEW" currency picklist. Other requests fetch the customer's accounts and
     * the "CCY_ACC_EXISTING" picklist, and that picklist's response then asks for "ACC_TYPE".
     */
    private fun loadAccountData() {

        accounts = ArrayList()
        pickListCcy = ArrayList()
        pickListCcyIQ = ArrayList()

        if (CommonFile.isTeen ||
            CommonFile.isChild
        ) {
            val myRequestnoialNo = GetPickListCcyTeenRequestListener()
            myRequestnoialNo.showProgressDialog()
            RestManager.execute(GetPicklistRequest("CCY_NEW"), myRequestnoialNo)
        } else {
            var myRequest = GetPickListAccountsRequestListener()
            myRequest.showProgressDialog()
            RestManager.execute(CastBalDebitRequest(), myRequest)
            val myRequestnoialNo = GetPickListCcyRequestListener()
            myRequestnoialNo.showProgressDialog()
            RestManager.execute(GetPicklistRequest("CCY_ACC_EXISTING"), myRequestnoialNo)
        }
    }

    // Keeps only the accounts whose class allows a new debit card
    private fun bindAccountList() {
        val list: MutableList<BalCustAcc> = ArrayList()
        // debReqInfo must be non-null here. It comes from the arguments, and the !! throws
        // otherwise. Teen and child requests take the child account list, and all others take the
        // regular list.
        val accountsForNd: List<BalCustAcc> = if (CommonFile.isTeen || CommonFile.isChild) {
            debReqInfo!!.getChildAccountsForNd()
        } else {
            debReqInfo!!.getAccountsForNd()
        }
        // Accounts are appended without clearing the list, so duplicates are avoided only because
        // loadAccountData resets accounts before each load. Classes "10CACH" and "1FMC1" are not
        // among the five accepted.
        for (acc in accountsForNd) {
            if (acc.accountClass.equals("10CAIN") || acc.accountClass.equals("1FMI1P")
                || acc.accountClass.equals("1FMI1S") || acc.accountClass.equals("10CAST")
                || acc.accountClass.equals("1FMI1T")
            ) {
                accounts.add(acc)
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it or pressing back; only its OK button
     * closes it.
     */
    private fun showNewPasswordInfoDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.microcards_info))
            .setTitle("")
            .setCancelable(false)
            .setPositiveButton(
                "OK"
            ) { dialog, id -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Returns true for null or a zero-length string. A string of spaces counts as not empty,
     * because no trimming is done.
     */
    protected fun isFieldEmpty(string: String?): Boolean {
        return if (string == null || !(string.length > 0)) {
            true
        } else {
            false
        }
    }

    /**
     * Builds the band-colour bottom sheet and stores it in dialogBottomSheetPrimary, so
     * SelectedBandColor can dismiss it. The colour field is drawn with a blue border while the
     * sheet is open.
     */
    private fun openBandColors() {

        val view = layoutInflater.inflate(R.layout.bottomsheet_sesstion_time_out, null)
        dialogBottomSheetPrimary = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(view)

        mBinding.bandcolour.setBackgroundOfField(
            resources.getDrawable(
                R.drawable.edittext_blue_border_background,
                null
            )
        )

        val rvSessionTime = view.findViewById(R.id.rv_session_time) as RecyclerView


        // The keys are the exact strings that fillMicroCards matches, and the values are the
        // localized labels shown to the user.
        colors = arrayOf(
            KeyValuePairImpl("PURPLE", getString(R.string.purple_microcard)),
            KeyValuePairImpl("BLUE", getString(R.string.blue_microcard)),
            KeyValuePairImpl("LIGHT_BLUE", getString(R.string.light_blue_microcard)),
            KeyValuePairImpl("GREEN", getString(R.string.green_microcard)),
            KeyValuePairImpl("PINK", getString(R.string.pink_microcard)),
            KeyValuePairImpl("RED", getString(R.string.red_microcard))
        )

        // connection is a non-null String, so let always runs and the adapter is always created.
        var adapter: BandColorAdapter? = connection?.let { BandColorAdapter(requireActivity(), colors, this) }

        rvSessionTime.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )
        rvSessionTime.adapter = adapter
        dialogBottomSheetPrimary.show()
    }

    /**
     * Checks and styles the material name and keyword fields. It then stores the account, name and
     * keyword on debitData the same way onNextClick does, and always returns true.
     */
    private fun checkValidation(): Boolean {

        if (debitData.debitCardApplicant!!.accExistNew.isNew() || debitData.debitCardApplicant!!.accExistNew.equals(
                "NT"
            ) || debitData.debitCardApplicant!!.accExistNew.equals("NA")
        ) {
            // Unlike onNextClick, this reads the currency from debitData.account, which may not be
            // newAcc yet, and it does not change temp.
            if (debitData.account!!.ccy == null) {
                adapter!!.selection(true)
            } else {
                adapter!!.selection(false)
            }
            if (mBinding.etNameOfCardHolder.getText().isNullOrEmpty()) {
                mBinding.etNameOfCardHolder.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.etNameOfCardHolder.setHintTextColor(getResources().getColor(R.color.red))
            } else {
                mBinding.etNameOfCardHolder.setBackgroundResource(R.drawable.edittext_grey_background)
            }
            if (mBinding.etKeyword.getText().isNullOrEmpty()) {
                mBinding.etKeyword.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.etKeyword.setHintTextColor(getResources().getColor(R.color.red))
            } else {
                mBinding.etKeyword.setBackgroundResource(R.drawable.edittext_grey_background)
            }

        }
        if (debitData.debitCardApplicant!!.accExistNew.isNew() || debitData.debitCardApplicant!!.accExistNew.equals(
                "NT"
            ) || debitData.debitCardApplicant!!.accExistNew.equals("NA")
        ) {
            debitData.account = newAcc
        }
        if (debitData.debitCardApplicant!!.accExistNew.isExist() || debitData.debitCardApplicant!!.accExistNew.equals(
                "OA"
            )
        ) {
            debitData.account = existAcc
        }

        debitData.debitCardApplicant!!.nameHolder = mBinding.etNameOfCardHolder.getText()
            .toString()
        debitData.debitCardApplicant!!.keyword = mBinding.etKeyword.getText().toString()
        return true
    }

    /**
     * Resets the form to "no microcard": the flag becomes "N" and both the id and the type are
     * cleared.
     */
    private fun setNullMicroCard() {
        debitData.debitCardInfo!!.microCard = "N"
        debitData.debitCardInfo!!.microCardId = null
        debitData.debitCardInfo!!.microCardsType = null
    }

    /**
     * Changes the host activity's bars only when the host is MainActivityNewDesign. The bottom
     * navigation and search bar are hidden, and the title, back button and close icon are shown.
     */
    private fun setUpToolBar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.btmNavigationId).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.searchBarId).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.containerBar).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.dynamic_text).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.btnBack).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.titleTv).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.titleTv).text = getString(R.string.no_banner_label_debit_card)
            requireActivity().findViewById<ImageView>(R.id.icInfo).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.icInfo).setImageResource(R.drawable.iv_cancel_x)
            // The close icon pops the back stack once for each entry counted at tap time, which
            // leaves the whole request flow. Back goes to the activity's normal back handling.
            requireActivity().findViewById<ImageView>(R.id.icInfo).setOnClickListener {
                for (i in 0 until (activity?.supportFragmentManager?.backStackEntryCount ?: 0)) {
                    activity?.supportFragmentManager!!.popBackStack()
                }
            }
            requireActivity().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Changes only the button's background and text colour. The click listener stays active, so
     * onNextClick runs and does its own checks whatever this method shows.
     */
    private fun btnContinueEnableDisable() {
        // New-account rules need a currency, a holder name and a keyword. For example, with no
        // currency chosen, selectedCurrency is "" and the button stays grey.
        if (CommonFile.AccountNewOrExisting == getString(R.string.new_payment_ben)) {
            if (selectedCurrency == "" || mBinding.etaccounthooldername.text.toString() == "" || selectedAccountKeyword == ""
            ) {
                mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
            } else {
                // All three fields are filled, so the button is shown as enabled.
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        } else {
            // On the existing path, kids and teen cards need only the name and keyword. Other
            // cards also need an IBAN in selectedExcitingAccount.
            if (debitData.debitCardInfo!!.cardName!!.contains("KIDS") || debitData.debitCardInfo!!.cardName!!.contains("TEEN")) {
                if (mBinding.etaccounthooldername.text.toString() == "" || selectedAccountKeyword == ""
                ) {
                    mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                    mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
                } else {
                    mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            } else {
                if (selectedExcitingAccount == "" || mBinding.etaccounthooldername.text.toString() == "" || selectedAccountKeyword == ""
                ) {
                    mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                    mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
                } else {
                    mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }
        }
    }

    /**
     * Builds the list of currencies for IQ accounts from the full picklist. It then publishes both
     * lists and rebuilds the currency grid. An empty picklist gives two empty lists.
     */
    private fun fillIQCcy() {
        pickListCcyIQ.clear()
        if (pickListCcy.isNotEmpty()) {
            for (keyValPair in pickListCcy) {
                if (keyValPair.value == "BGN" || keyValPair.value == "EUR") {
                    // only BGN and EUR are offered for IQ accounts
                    pickListCcyIQ.add(keyValPair)
                }
            }
        }
        pickListCcyIOArray = pickListCcyIQ
        pickListCcyArray = pickListCcy
        setupCurrencyAdapter()
    }

    /**
     * Only accountClass "1FMI1P" gets the filtered list, and every other class gets the full one.
     * The choice uses newAcc.accountClass at the moment a currency response arrives. The grid is
     * not rebuilt when a later types response changes that class.
     */
    private fun setupCurrencyAdapter() {
        if (newAcc.accountClass.isIQAcc()) {
            // The current selectedCurrency is passed in, so the grid can show an earlier choice
            // again when it is rebuilt.
            adapter = CurrencyListAdapter(requireContext(), pickListCcyIOArray, this, false, selectedCurrency)
        } else {
            adapter = CurrencyListAdapter(requireContext(), pickListCcyArray, this, false, selectedCurrency)
        }
        // Currencies are laid out three per row.
        mBinding.rvCurrency.layoutManager = GridLayoutManager(context, 3)
        mBinding.rvCurrency.adapter = adapter
    }

    /**
     * Called by CurrencyListAdapter when a currency is tapped. It stores the value on newAcc and
     * points debitData.account at newAcc, so the new-account path is ready before onNextClick
     * runs.
     */
    override fun currencyClickFromAdapter(keyValuePairImpl: KeyValuePairImpl) {
        newSelectedCurrency = keyValuePairImpl
        selectedCurrency = keyValuePairImpl.value
        btnContinueEnableDisable()
        newAcc.ccy = newSelectedCurrency!!.value
        debitData.account = newAcc
    }

    /**
     * Builds the account picker from the accounts field. The "open new account" and "other bank
     * account" buttons are hidden, so the user can only pick from that list. The sheet goes into
     * dialogBottomSheetPrimary so selectedAccount can dismiss it.
     */
    private fun openBottomSheetPrimaryAcount() {
        val view = layoutInflater.inflate(R.layout.bottomsheet_switch_account, null)
        dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(view)

        mBinding.etaccount.setBackgroundOfField(resources.getDrawable(R.drawable.edittext_blue_border_background, null))


        // These views come from the inflated sheet layout. The !! throws if the layout lacks
        // either id.
        val rvMyAccounts = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.rv_my_accounts1)!!
        val tvMyAccounts = dialogBottomSheetPrimary.findViewById<TextView>(R.id.tv_lbl_accounts)!!
        rvMyAccounts.visibility = View.VISIBLE
        tvMyAccounts.visibility = View.VISIBLE
        var accountsAdapter: AccountAdapter? = null
        if (connection != null) {
            accountsAdapter = AccountAdapter(requireActivity(), accounts, this, "")
        }

        rvMyAccounts.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvMyAccounts.adapter = accountsAdapter

        val mbtnOpenNewAccount = dialogBottomSheetPrimary.findViewById<AppCompatButton>(R.id.btn_open_new_account)!!
        val mbtnSelectOtherBankAccount = dialogBottomSheetPrimary.findViewById<AppCompatButton>(R.id.btn_other_bank_account)!!

        mbtnOpenNewAccount.visibility = View.GONE
        mbtnSelectOtherBankAccount.visibility = View.GONE


        dialogBottomSheetPrimary.show()
    }

    /**
     * Called by AccountAdapter when an account is tapped. It makes that account existAcc, closes
     * the sheet, and shows its IBAN in the summary text and the widget. It also resets both
     * holder-name fields to the customer's "FIRST LAST" and marks the account part valid.
     */
    override fun selectedAccount(balCustAcc: BalCustAcc) {
        existingAccounts = balCustAcc
        existAcc = balCustAcc

        dialogBottomSheetPrimary.dismiss()
        selectedExcitingAccount = balCustAcc.iban

        mBinding.tvAccountnameSmall.visibility = View.VISIBLE
        mBinding.tvAccount.visibility = View.GONE
        mBinding.tvSelectedAccountName.visibility = View.VISIBLE
        mBinding.tvSelectedAccountName.text = selectedExcitingAccount
        mBinding.etaccount.setSelectedItem(selectedExcitingAccount)
        val name = ConfigBeans.getInstance().sessionManager.currentCust.fullName.split(" ".toRegex()).toTypedArray()
        mBinding.etNameOfCardHolder.setText(name[0].uppercase(Locale.getDefault()) + " " + name.last().uppercase(Locale.getDefault()))
        mBinding.etaccounthooldername.setSelectedItem(name[0].uppercase(Locale.getDefault()) + " " + name.last().uppercase(Locale.getDefault()))
        btnContinueEnableDisable()

        // The label and arrow return to the normal colour, undoing the red that onNextClick sets
        // when no account was picked.
        mBinding.tvAccount.setHintTextColor(resources.getColor(R.color.primary_text_color))
        mBinding.ivAccountarroe.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary_text_color), PorterDuff.Mode.SRC_IN)
        temp = true

    }

    /**
     * Called by BandColorAdapter when a colour is tapped. The key, for example "GREEN", becomes
     * microCardsType and the label becomes selectedColor. fillMicroCards then maps the key to the
     * card values and the preview image.
     */
    override fun SelectedBandColor(keyValuePairImpl: KeyValuePairImpl) {
        dialogBottomSheetPrimary.dismiss()
        mBinding.etBandColour.visibility = View.GONE
        mBinding.tvSelectedBandColor.visibility = View.VISIBLE
        mBinding.tvBandColourSmall.visibility = View.VISIBLE
        mBinding.tvSelectedBandColor.text = keyValuePairImpl.value
        mBinding.bandcolour.setSelectedItem(keyValuePairImpl.value)
        debitData.debitCardInfo!!.microCardsType = keyValuePairImpl.key
        debitData.debitCardInfo!!.selectedColor = keyValuePairImpl.value

        fillMicroCards()

    }

    /**
     * Maps the colour key to a card type, microcard name and microCardId, and sets the matching
     * accessory image. For example, "BLUE" gives cardType "DARK_BLUE", microCard "BLUE" and
     * microCardId 2, and "LIGHT_BLUE" gives "WHITE_BLUE" and 1.
     */
    private fun fillMicroCards() {
        val cardSelected = TypeDebitCardReqType()
        when (debitData.debitCardInfo!!.microCardsType) {
            "GREEN" -> {
                cardSelected.cardType = "GREEN"
                cardSelected.microCard = "GREEN"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 0

                mBinding.ivBand.setImageResource(R.drawable.accessory_green)

            }

            "BLUE" -> {
                cardSelected.cardType = "DARK_BLUE"
                cardSelected.microCard = "BLUE"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 2

                mBinding.ivBand.setImageResource(R.drawable.accessory_dark_blue)

            }

            "RED" -> {

                cardSelected.cardType = "RED"
                cardSelected.microCard = "RED"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 4

                mBinding.ivBand.setImageResource(R.drawable.accessory_red)

            }
            "PINK" -> {
                cardSelected.cardType = "PINK"
                cardSelected.microCard = "PINK"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 3

                mBinding.ivBand.setImageResource(R.drawable.accessory_pink)

            }

            "LIGHT_BLUE" -> {
                cardSelected.cardType = "WHITE_BLUE"
                cardSelected.microCard = "LIGHT_BLUE"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 1
                mBinding.ivBand.setImageResource(R.drawable.accessory_white_blue)
            }
            "PURPLE" -> {
                cardSelected.cardType = "VIOLET"
                cardSelected.microCard = "PURPLE"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 5

                mBinding.ivBand.setImageResource(R.drawable.accessory_violet)

            }


            else -> {
                // A key not listed above, including null, leaves the preview image unchanged and
                // sets selectedColor to the "please choose" text.
                debitData.debitCardInfo?.selectedColor = getString(R.string.please_choose_microcard)
            }

        }

        // The type and microCardId are stored on debitData from cardSelected.
        if (debitData.debitCardInfo!!.microCardsType != null) {
            debitData.debitCardInfo!!.microCardsType = cardSelected.microCard
            debitData.debitCardInfo!!.microCardId = cardSelected.microCardId
        }

    }

    /**
     * Attaches the keyword validator and the focus handlers of both material fields. When a
     * non-empty field loses focus, its hint colour goes back to the neutral colour. The soft
     * keyboard is hidden whenever either field loses focus.
     */
    private fun setListner() {

        mBinding.etKeyword.addTextChangedListener(
            NewBenDefaultValidator(
                mBinding.etKeyword,
                mBinding.tlKeyword
            )
        )
        mBinding.etKeyword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (mBinding.etKeyword.text?.isEmpty() == false) {
                    mBinding.tlKeyword?.setDefaultHintTextColor(
                        ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                                resources.getColor(
                                    R.color.E8E8E8,
                                    null
                                )
                            )
                        )
                    )
                }
                hideSoftKeyboard()
            }
        }
        mBinding.etNameOfCardHolder.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (mBinding.etNameOfCardHolder.text?.isEmpty() == false) {
                    mBinding.tilCardholder?.setDefaultHintTextColor(
                        ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                                resources.getColor(
                                    R.color.E8E8E8,
                                    null
                                )
                            )
                        )
                    )
                }
                hideSoftKeyboard()
            }

        }
    }

    /**
     * Used by all three validators to clear a field and mark it in error with the red triangle and
     * red border. Clearing the text fires the field's text watchers again with an empty string.
     */
    private fun deleteTextFromEditText(editText: EditText?) {
        editText?.setText(null)
        editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)
        editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
    }

    /**
     * Handles the teen and child currency picklist. On a non-null result it hides the loaders and
     * shows the form. It copies the first picklist's values into pickListCcy, preselects the first
     * currency and builds the grid. The first picklist must contain at least one value.
     */
    private inner class GetPickListCcyTeenRequestListener :
        BaseRequestListener<Array<SytyPlMain>?>(activity, null) {

        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result)

            result?.let {

                dismissLoader()
                dismissLoadingDialog()
                ProgressDialogFragment.dismissLoadingProgress(childFragmentManager)
                mBinding.scrollView.visibility = View.VISIBLE
                mBinding.llContinue.visibility = View.VISIBLE
                pickListCcy.clear()
                // Only the first entry of the result array is read.
                pickListCcy.addAll(it[0].vals)
                pickListCcyArray = pickListCcy
                selectedCurrency = pickListCcyArray!![0].value
                setupCurrencyAdapter()

            }

        }

    }

    /**
     * Handles the customer accounts response. The list is kept only for the categories in
     * categoryTypeList and stored on debReqInfo, and bindAccountList then takes the selectable
     * accounts from it.
     */
    private inner class GetPickListAccountsRequestListener :
        BaseRequestListener<BalCustMain?>(activity, null) {

        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            dismissLoader()
            dismissLoadingDialog()
            ProgressDialogFragment.dismissLoadingProgress(childFragmentManager)
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
            debReqInfo!!.account = result?.getAccList(categoryTypeList)

            bindAccountList()
        }

        /**
         * On failure the loader is hidden and the form is shown anyway, with an empty account
         * list.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            ProgressDialogFragment.dismissLoadingProgress(childFragmentManager)
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
        }
    }

    /**
     * Validates the card holder name. A non-empty field gets the neutral style and a clear icon.
     * An empty field gets the red error style. It then returns the Latin-alphabet error or the
     * 20-character length error, if one applies.
     */
    private inner class NameOnCardValidator(
        val editText: EditText,
        val inputLayout: TextInputLayout
    ) : InputValidator(editText, 200) {

        override fun validateInput(text: String): String? {
            if (text.isNotEmpty()) {
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                editText?.setBackgroundResource(R.drawable.edittext_grey_background)
                inputLayout?.setHintTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                            resources.getColor(
                                R.color.E8E8E8,
                                null
                            )
                        )
                    )
                )
                editText?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_close_black,
                    0
                )
                // A tap on the trailing clear icon empties the field
                editText?.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // x and width are both measured within the field,
                        // and index 2 is the end drawable. A release at or right of the icon's
                        // left edge counts as a clear tap; with no end drawable the width falls
                        // back to 0.
                        if (event.x >= (editText?.width
                                ?.minus(editText?.compoundDrawables?.get(2)?.bounds?.width()
                                ?: 0))!!
                        ) {
                            deleteTextFromEditText(editText)
                            btnContinueEnableDisable()
                            return@setOnTouchListener true
                        }
                    }
                    false
                }
                btnContinueEnableDisable()
            } else {
                deleteTextFromEditText(editText)
                editText?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_red_triangle,
                    0
                )
                editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)

                inputLayout?.setDefaultHintTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                            resources.getColor(
                                R.color.secondary_red_error,
                                null
                            )
                        )
                    )
                )
                inputLayout?.setHintTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                            resources.getColor(
                                R.color.secondary_red_error,
                                null
                            )
                        )
                    )
                )
                btnContinueEnableDisable()
            }
            // The Latin check reports an error only for the holder-name field, and only while the
            // keyword field has text. Otherwise an invalid name returns no message here.
            var error: String? = null
            if (!ValidationUtils.isLatinSpaceCardHolderName(text)) {
                if (editText == mBinding.etNameOfCardHolder) {

                    if (mBinding.etKeyword.text?.isNotEmpty() == true) {
                        error = getString(R.string.error_use_latin)
                    }
                }
            }
            // The length error wins over the Latin error. For example, typing the 21st character
            // returns the length message. Deleting from 22 characters to 21 sets backSpace, so no
            // length message is returned then.
            if (text.length > 20 && !backSpace) {
                return getString(R.string.field_lenght_error_msg, 20)
            }
            return error
        }

        /**
         * backSpace is set when the new text is shorter than the length saved in
         * beforeTextChanged. For example, a length of 5 before and 4 after means a deletion.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            backSpace = false
            if (s != null) {
                backSpace = previousLength > s.length
            }
            // A single space typed as the first character of the field is removed at once, so the
            // name cannot start with a space.
            if (start == 0 && count == 1) {
                if (s.toString() == " " && !backSpace) {
                    editText.setText("")
                }
            }

            btnContinueEnableDisable()

        }

        /**
         * Saves the length before the edit for the comparison in onTextChanged.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            if (s != null) {
                previousLength = s.length
            }
        }
    }

    /**
     * Keyword validator attached in setListner. It styles the field like the name validator but
     * does not refresh the Continue button. It returns either the 15-character length error or the
     * Latin/Cyrillic keyword error.
     */
    private inner class NewBenDefaultValidator(var editText: EditText?, var inputLayout: TextInputLayout) :
        InputValidator(editText, 35) {


        override fun validateInput(text: String): String? {

            if (text.isNotEmpty()){
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                editText?.setBackgroundResource(R.drawable.edittext_grey_background)
                inputLayout?.setHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(resources.getColor(R.color.E8E8E8,null))))
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black, 0)

                // Touch listener for the clear icon at the end of the field.
                editText?.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Tap on the end drawable clears the field
                        if (event.x >= editText!!.width - (editText?.compoundDrawables?.get(2)?.bounds?.width() ?: 0)) {
                            deleteTextFromEditText(editText)
                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }

            } else {
                deleteTextFromEditText(editText)
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)
                editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                inputLayout?.setDefaultHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                        intArrayOf(resources.getColor(R.color.secondary_red_error,null))))
                inputLayout?.setHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                        intArrayOf(resources.getColor(R.color.secondary_red_error,null))))
            }

            // Both checks run in order, so the Latin/Cyrillic message replaces the length message
            // when both fail. For example, 16 characters including a character the keyword check
            // rejects returns the Latin/Cyrillic message.
            var errorText: String? = null
            if (text.length > 15)
                errorText = getString(R.string.field_lenght_error_msg, 15)
            if (!ValidationUtils.validateKeyword(text))
                if (editText == mBinding.etKeyword && !mBinding.etKeyword.text.isNullOrEmpty())
                    errorText = getString(R.string.error_use_latin_cyrillic)

            return errorText
        }
    }

    /**
     * Keyword validator attached in onViewCreated. It also tints the keyword layout's end icon,
     * dark blue while there is text and red when the field is empty. It refreshes the Continue
     * button on every change.
     */
    private inner class KeywordValidator(val editText: EditText, var inputLayout: TextInputLayout) : InputValidator(editText, 20) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // As in the name validator, a single leading space typed into the field is removed at
            // once.
            if (start == 0 && count == 1)
                if (s.toString().equals(" ")){
                    editText.setText("")
                }

            btnContinueEnableDisable()
        }

        override fun validateInput(text: String): String? {

            if (text.isNotEmpty()){
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                editText?.setBackgroundResource(R.drawable.edittext_grey_background)
                val color = resources.getColor(R.color.primary_dark_blue)
                mBinding.tlKeyword.setEndIconTintList(ColorStateList.valueOf(color))
                inputLayout.setHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(resources.getColor(R.color.E8E8E8,null))))
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black, 0)
                editText?.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Tap on the end drawable clears the field
                        if (event.x >= editText.width - (editText.compoundDrawables[2]?.bounds?.width() ?: 0)) {
                            deleteTextFromEditText(editText)
                            btnContinueEnableDisable()
                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }
                btnContinueEnableDisable()
            } else {
                deleteTextFromEditText(editText)

                mBinding.tlKeyword.setEndIconTintList(ColorStateList.valueOf(Color.RED))
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)

                editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                inputLayout.setDefaultHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(resources.getColor(R.color.secondary_red_error,null))))
                inputLayout.setHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(resources.getColor(R.color.secondary_red_error,null))))
                btnContinueEnableDisable()
            }
            // The same rule as in NewBenDefaultValidator: more than 15 characters gives the length
            // message, and a failed keyword check overrides it while the field is not empty.
            var errorText: String? = null
            if (text.length > 15)
                errorText = getString(R.string.field_lenght_error_msg, 15)
            if (!ValidationUtils.validateKeyword(text))
                if (editText == mBinding.etKeyword && !mBinding.etKeyword.text.isNullOrEmpty())
                    errorText = getString(R.string.error_use_latin_cyrillic)
            return errorText
        }
    }

    // ----------------------------------------------------------------------------------------------------------------------------------------------------
    //                                                      SERVICES
    // ----------------------------------------------------------------------------------------------------------------------------------------------------
    private inner class GetPickListCcyRequestListener : BaseRequestListener<Array<SytyPlMain>>(activity, null) {
        /**
         * Handles the "CCY_ACC_EXISTING" picklist. On a non-null result it fills pickListCcy from
         * the first picklist and rebuilds the grid through fillIQCcy. Unlike the teen handler, no
         * currency is preselected.
         */
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result)

            result?.let {
                dismissLoader()
                dismissLoadingDialog()
                pickListCcy.clear()
                pickListCcy.addAll(it[0].vals)
                fillIQCcy()
            }

            // The "ACC_TYPE" request is sent even when the result was null, so newAcc still gets
            // its class and description.
            RestManager.execute(GetPicklistRequest("ACC_TYPE"), GetPickListTypesRequestListener()) // Current accounts types
        }
    }

    private inner class GetPickListTypesRequestListener : BaseRequestListener<Array<SytyPlMain>>(activity, null) {
        /**
         * Takes the first value of the first picklist as the new account's type. Its key becomes
         * accClass and newAcc.accountClass, and its text becomes the description; missing parts
         * become empty strings. Kids and teen cards show a fixed label instead of that text.
         */
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result)
            dismissLoader()
            dismissLoadingDialog()

            if (debitData.debitCardInfo!!.cardName!!.contains("KIDS") || debitData.debitCardInfo!!.cardName!!.contains("TEEN"))
                mBinding.tvLblStandartCurrentAccount.setText(getString(R.string.kids_teen_account))
            else
                mBinding.tvLblStandartCurrentAccount.setText(result!![0].vals[0].value)


            accClass = result!![0].vals[0].key
            accDescr = result[0].vals[0].value
            newAcc.description = result[0].vals[0].value ?: ""
            newAcc.accountClass = result[0].vals[0].key ?: ""

        }
    }

    /**
     * Extensions that compare a possibly null String with one fixed code. A null receiver never
     * matches, so each returns false for null.
     */
    companion object {
        fun String?.isChildAcc(): Boolean {
            return this == "10CACH"
        }

        fun String?.isIQAcc(): Boolean {
            return this == "1FMI1P"
        }

        fun String?.isIQAcc1(): Boolean {
            return this == "1FMI1T"
        }

        fun String?.isIQAcc2(): Boolean {
            return this == "1FMI1S"
        }

        fun String?.isStandartAcc(): Boolean {
            return this == "10CAIN"
        }

        fun String?.isCastAccount(): Boolean {
            return this == "10CAST"
        }

        private fun String?.isTeenAcc(): Boolean {
            return this == "1FMC1"
        }

        internal fun String?.isNew(): Boolean {
            return this == "N"
        }

        internal fun String?.isNewParent(): Boolean {
            return this == "NA"
        }

        fun String?.isExist(): Boolean {
            return this == "E"
        }

        private fun String?.isDebitExist(): Boolean {
            return this == "D"
        }

        /**
         * The getter builds a new array on each read. It holds only CurrAccount, so the accounts
         * response keeps only current accounts.
         */
        internal val categoryTypeList: Array<BalCustAcc.CategoryType>
            get() = arrayOf(
                BalCustAcc.CategoryType.CurrAccount
            )
    
    }
}
