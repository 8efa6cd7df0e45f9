/*
 * Runs the product-selection step of onboarding registration: the user picks a card kind, a card
 * brand, a new or existing account with its currency or IBAN, a keyword and a card holder name.
 * Each choice is held in a nullable enum field. A tap goes through an apply method that stores the
 * choice and redraws the matching buttons, then runCanContinueChecks recolours the continue
 * button. Pressing continue runs runValidations, which marks invalid parts red. Only when every
 * check passes does collectData copy everything into OnBoardingUtils.onBoardingUser.cardRequest,
 * before goToNextStep. setupResources must run first in onViewCreated, because every redraw reads
 * the drawables and fonts it loads.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.dialogs.bottom.bankAccounts.DialogBottomBankAccounts
import com.alvador.fibank.ui.onboarding.dialogs.bottom.bankAccounts.DialogBottomBankAccountsModel
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogWrongInfo
import com.alvador.fibank.ui.onboarding.registration.OnBoardingRegistrationActivity
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.KeyboardObserver
import com.alvador.fibank.util.ValidationUtils
import java.util.regex.Pattern

/**
 * Fragment holding the selection state for this step. The enum fields, selectedAccount and the
 * text of the IBAN, keyword and card holder fields together decide both the continue button's
 * colour and what collectData stores.
 */
class ProductSelectionFragment : OnBoardingBaseFragment() {

    /**
     * Virtual allows only MC: both validity checks treat Virtual with VISA as invalid, and the
     * VISA tile is made invisible while Virtual is chosen. collectData stores the name, Plastic or
     * Virtual, as cardType.
     */
    enum class CardType {
        Plastic, Virtual
    }

    /**
     * The names are compared, via toString, with each card product's fldName. A product must carry
     * exactly VISA or MC as fldName to keep that tile enabled. collectData also stores the name as
     * cardBrand.
     */
    enum class CardSubType {
        VISA, MC
    }

    /**
     * New asks for a currency, and Existing asks for an IBAN picked from the accounts dialog.
     * collectData stores the name as accClass.
     */
    enum class MoneyAccountType {
        New, Existing
    }

    /**
     * For a new account, collectData stores the chosen name, for example EUR, as accCcy.
     */
    enum class MoneyType {
        BGN, EUR, USD
    }

    /**
     * True while the bank-accounts bottom dialog is up, kept in step by the dialog's
     * onShowingStateChanged callback. displayBankAccountsBottomDialog returns early while it is
     * set, so the tap, focus and arrow-button triggers do not stack a second dialog.
     */
    private var bottomDialogShowing: Boolean = false

    /**
     * Null means not chosen yet. setupCardTypeButtons forces Plastic, and both validity checks
     * read these four fields directly.
     */
    private var cardType: CardType? = null
    private var cardSubType: CardSubType? = null
    private var moneyAccountType: MoneyAccountType? = null
    private var moneyType: MoneyType? = null

    /**
     * The account last picked in the bottom dialog. Only its ccy is read, by collectData, and only
     * when the account type is Existing.
     */
    private var selectedAccount: DialogBottomBankAccountsModel? = null

    /**
     * Both are read in setupResources from the virtual card button's typeface at that moment. The
     * display methods assign them to mark which button of a pair is chosen.
     */
    private lateinit var selectedFont: Typeface
    private lateinit var unselectedFont: Typeface

    /**
     * The big variants paint the VISA and MC tiles, the medium ones the currency buttons, and the
     * plain pair the card-kind and account-type buttons. All are lateinit and filled by
     * setupResources, so a display method called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bigSelectedResource: Drawable
    private lateinit var bigUnselectedResource: Drawable
    private lateinit var mediumSelectedResource: Drawable
    private lateinit var mediumUnselectedResource: Drawable
    private lateinit var selectedResource: Drawable
    private lateinit var unselectedResource: Drawable

    /**
     * Created in setupKeyboardObserver; it hides the bottom button bar while its callback reports
     * true.
     */
    private var keyboardObserver : KeyboardObserver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product_selection, container, false)
    }

    /**
     * Order matters here. setupResources fills the lateinit drawables and fonts that every later
     * setup step redraws with. setAccountSelectionVisibility may force New and is also what wires
     * the skip and continue buttons, so the continue button has no listener until it runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // currentStep belongs to OnBoardingBaseFragment; the skip button later overwrites it with
        // COURIER_OPTIONS.
        currentStep = OnBoardingUtils.OnBoardingScreen.PRODUCT_SELECTION

        (requireActivity() as OnBoardingRegistrationActivity).findViewById<View>(R.id.nav_bar_instance)
            .findViewById<TextView>(R.id.header).text = getString(R.string.onb_product_selection)

        // The progress bar shows this screen as step 3 of 6.
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).maxSteps = 6
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).currentStep = 3

        setupResources()
        setupCardTypeButtons()
        setupCardSubTypeButtons()
        setupMoneyAccountTypeButtons()
        setupMoneyTypeButtons()
        setupIbanInputField()
        setupKeywordInputField()
        setupKeywordInfoButton()
        setAccountSelectionVisibility(view)
        setupCardHolderNames()
        setupKeyboardObserver(view)
        setupObservers()
    }

    /**
     * Each getDrawable result is asserted non-null with !!, so a missing drawable crashes here.
     * The method also reads the virtual card button, so it needs the inflated layout.
     */
    private fun setupResources() {
        bigSelectedResource =
            requireContext().getDrawable(R.drawable.bg_selected_gray_rounded_8_bordered_primary_blue)!!
        bigUnselectedResource = requireContext().getDrawable(R.drawable.bg_white_rounded_8)!!
        mediumSelectedResource = requireContext().getDrawable(R.drawable.bg_selected_gray_rounded_8)!!
        mediumUnselectedResource = requireContext().getDrawable(R.drawable.bg_white_rounded_8)!!
        selectedResource =
            requireContext().getDrawable(R.drawable.bg_selected_gray_rounded_8_bordered_primary_blue)!!
        unselectedResource = requireContext().getDrawable(R.drawable.bg_white_rounded_8)!!
        unselectedFont = requireView().findViewById<AppCompatButton>(R.id.virtual_card_button).typeface
        selectedFont = requireView().findViewById<AppCompatButton>(R.id.virtual_card_button).typeface
    }

    /**
     * Redraws whatever cardType already holds, then forces Plastic. The first call matters when
     * cardType is already Plastic, for example when the view is rebuilt on the same fragment
     * instance: applyCardType then returns early without redrawing. Either way Plastic ends up
     * selected.
     */
    private fun setupCardTypeButtons() {
        displayCardTypeChanges(cardType)
        applyCardType(CardType.Plastic)

        requireView().findViewById<AppCompatButton>(R.id.plastic_card_button).setOnClickListener {
            applyCardType(CardType.Plastic)
            runCanContinueChecks()
        }
        requireView().findViewById<AppCompatButton>(R.id.virtual_card_button).setOnClickListener {
            applyCardType(CardType.Virtual)
            runCanContinueChecks()
        }

        // Colours the continue button for the starting state, before any tap.
        runCanContinueChecks()
    }

    /**
     * Draws the stored brand and wires both tiles. It then disables any brand with no matching
     * entry in onBoardingModel.cardProducts and selects the other one by performClick. That runs
     * the click listener, so it also writes the product code and rechecks continue.
     */
    private fun setupCardSubTypeButtons() {
        displayCardSubTypeChanges(cardSubType)

        requireView().findViewById<LinearLayout>(R.id.visa_card_button).setOnClickListener {
            applyCardSubType(CardSubType.VISA)
            runCanContinueChecks()
        }
        requireView().findViewById<LinearLayout>(R.id.master_card_button).setOnClickListener {
            applyCardSubType(CardSubType.MC)
            runCanContinueChecks()
        }

        // If cardProducts is null, both filters yield null and both branches run. performClick
        // runs the listener even on a disabled view, so the VISA click in the second branch is the
        // one left selected, with both tiles disabled. With only MC products, VISA is disabled and
        // MC selected.
        val cardProductsList = OnBoardingUtils.onBoardingModel.cardProducts
        val visaCardProducts = cardProductsList?.filter { it.fldName == CardSubType.VISA.toString() }
        if(visaCardProducts.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.visa_card_button).isEnabled = false
            requireView().findViewById<LinearLayout>(R.id.master_card_button).performClick()
        }

        val masterCardProducts = cardProductsList?.filter { it.fldName == CardSubType.MC.toString() }
        if(masterCardProducts.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.master_card_button).isEnabled = false
            requireView().findViewById<LinearLayout>(R.id.visa_card_button).performClick()
        }
    }

    /**
     * Draws the stored account type and wires the two account-type buttons. When the prospect
     * cannot choose, setAccountSelectionVisibility later hides these buttons and forces New.
     */
    private fun setupMoneyAccountTypeButtons() {
        displayMoneyAccountTypeChanges(moneyAccountType)

        requireView().findViewById<AppCompatButton>(R.id.new_money_account_button).setOnClickListener {
            applyMoneyAccountType(MoneyAccountType.New)
            runCanContinueChecks()
        }
        requireView().findViewById<AppCompatButton>(R.id.existing_money_account_button).setOnClickListener {
            applyMoneyAccountType(MoneyAccountType.Existing)
            runCanContinueChecks()
        }
    }

    /**
     * Draws the stored currency and wires the BGN and EUR buttons. A currency only counts toward
     * validity when the account type is New.
     */
    private fun setupMoneyTypeButtons() {
        displayMoneyTypeChanges(moneyType)
        requireView().findViewById<AppCompatButton>(R.id.money_account_bgn_button).setOnClickListener {
            applyMoneyType(MoneyType.BGN)
            runCanContinueChecks()
        }
        requireView().findViewById<AppCompatButton>(R.id.money_account_eur_button).setOnClickListener {
            applyMoneyType(MoneyType.EUR)
            runCanContinueChecks()
        }
    }

    /**
     * The IBAN is never typed. The field is made non-focusable, and a tap, a focus gain or the
     * arrow button all open the bank-accounts dialog, whose selection fills the text.
     */
    private fun setupIbanInputField() {
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.iban_input_field).apply {
            setFocusableInTouchMode(false)
            setFocusable(false)
            editText.setOnClickListener { displayBankAccountsBottomDialog() }
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    displayBankAccountsBottomDialog()
                }
            }
        }

        // One watcher instance is shared by the IBAN, keyword and card holder fields. Each change
        // sets the IBAN field's filled or plain background from whether the changed text is empty,
        // then re-runs the continue checks.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (text.isNullOrEmpty()) {
                    revertFilledIbanInputFieldChanges()
                } else {
                    displayFilledIbanInputFieldChanges()
                }
                runCanContinueChecks()
            }
        }
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.iban_input_field).addTextChangedListener(watcher)

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).addTextChangedListener(watcher)

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field).addTextChangedListener(watcher)

        // Shows the field's own button as a right arrow which, like a tap on the field, opens the
        // accounts dialog.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.iban_input_field).button.visibility = View.VISIBLE
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.iban_input_field).button.setBackgroundResource(R.drawable.img_icon_right_arrow)
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.iban_input_field).setOnButtonClickListener {
            displayBankAccountsBottomDialog()
        }
    }

    /**
     * Builds a watcher bound to one field, and it only ever clears errors. isAfterClick stays
     * false, so displayAndRevertErrors reverts the bound field once its value passes (keyword
     * non-empty, card holder name valid). It never shows new errors; only the continue button does
     * that.
     */
    private fun getCustomTextWatchers(view: View) = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Despite the names, keywordEmpty is true when the keyword has text, and
            // cardHolderEmpty is true when the name passes isCardHolderNameValid.
            val keywordEmpty = (requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).text.isNotEmpty())
            val cardHolderEmpty = isCardHolderNameValid()

            displayAndRevertErrors(view, keywordEmpty, cardHolderEmpty)
        }
    }

    /**
     * Each of the two fields gets its own watcher bound to itself. displayAndRevertErrors compares
     * that view with the keyword and card holder fields to decide which field's errors to clear.
     */
    private fun setupObservers() {
        val cardHolderNameFieldView = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field)
        cardHolderNameFieldView.addTextChangedListener(getCustomTextWatchers(requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field)))

        val keywordFieldView = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field)
        keywordFieldView.addTextChangedListener(getCustomTextWatchers(requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field)))
    }

    /**
     * Re-runs the continue checks on each change of the name's inner editText. It also installs a
     * filter that keeps the name in upper-case Latin letters, spaces and hyphens.
     */
    private fun setupCardHolderNames() {
        val cardHolderNameFieldEditorText =
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field).editText

        cardHolderNameFieldEditorText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                runCanContinueChecks()
            }
        })

        // Uppercases the input; drops it when it holds anything but Latin letters, spaces and hyphens
        val filter = InputFilter { p0, _, _, _, _, _ ->
            val pattern = Pattern.compile("^[A-Z -]+\$")

            // p0 is the inserted text. Typing "a" fails the pattern, is upper-cased to "A" and
            // accepted. Pasting "ab cd" becomes "AB CD". "ab2" fails even when upper-cased, so the
            // whole inserted chunk is replaced by nothing.
            if (pattern.matcher(p0).matches()) {
                null
            } else {
                val upperCased = p0.toString().uppercase()
                // A deletion passes an empty source, which fails the one-or-more pattern both
                // times. Returning an empty string then leaves the deletion as it was.
                return@InputFilter if (pattern.matcher(upperCased).matches()) upperCased else ""
            }
        }
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field)
            .setFilter(cardHolderNameFieldEditorText, filter)
    }

    /**
     * Attaches a watcher directly to the inner editText, so keyword edits re-run the continue
     * checks. It also turns the field's button into an info icon that opens the keyword info
     * dialog.
     */
    private fun setupKeywordInputField() {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                runCanContinueChecks()
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        }
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).editText.addTextChangedListener(watcher)

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).button.visibility = View.VISIBLE
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).button.setBackgroundResource(R.drawable.img_icon_info_circle)
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).setOnButtonClickListener {
            displayInfoDialog(requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field))
        }
    }

    /**
     * The separate info image opens the same keyword dialog, positioned from the keyword field.
     */
    private fun setupKeywordInfoButton() {
        requireView().findViewById<ImageView>(R.id.info_image).setOnClickListener {
            displayInfoDialog(requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field))
        }
    }

    /**
     * Called from both branches of setAccountSelectionVisibility. Skip moves the step to
     * COURIER_OPTIONS, sets createCard to "N" and calls shouldUpdateSignUpData, without validating
     * or collecting anything. Continue goes through runValidationsAndAdvance.
     */
    private fun setupSkipAndAdvanceButtons(view: View) {
        requireView().findViewById<View>(R.id.bottom_buttons)
            .findViewById<AppCompatButton>(R.id.skip_button)
            .setOnClickListener {
                currentStep = OnBoardingUtils.OnBoardingScreen.COURIER_OPTIONS
                OnBoardingUtils.onBoardingUser.createCard = "N"
                shouldUpdateSignUpData()
            }

        requireView().findViewById<View>(R.id.bottom_buttons)
            .findViewById<AppCompatButton>(R.id.continue_button)
            .setOnClickListener {
                runValidationsAndAdvance(view)
            }
    }

    /**
     * The apply methods return early when the value is unchanged, so a repeated tap does no
     * redraw. Otherwise they store the value and redraw the button pair.
     */
    private fun applyCardType(cardType: CardType) {
        if (this.cardType == cardType) return
        this.cardType = cardType
        displayCardTypeChanges(cardType)
    }

    /**
     * Besides the redraw, copies data from the first card product whose fldName equals the brand
     * name into cardRequest. Its fldDesc goes to both productCode and cardType, and the brand name
     * goes to productCodedesc. With no match both get null; with a null cardRequest nothing is
     * written. collectData later replaces cardType with the card kind's name.
     */
    private fun applyCardSubType(cardSubType: CardSubType) {
        if (this.cardSubType == cardSubType) return
        this.cardSubType = cardSubType
        OnBoardingUtils.onBoardingUser.cardRequest?.productCode = OnBoardingUtils.onBoardingModel.cardProducts?.firstOrNull { it.fldName == cardSubType.toString() }?.fldDesc
        OnBoardingUtils.onBoardingUser.cardRequest?.cardType = OnBoardingUtils.onBoardingModel.cardProducts?.firstOrNull { it.fldName == cardSubType.toString() }?.fldDesc
        OnBoardingUtils.onBoardingUser.cardRequest?.productCodedesc = cardSubType.toString()
        displayCardSubTypeChanges(cardSubType)
    }

    private fun applyMoneyAccountType(moneyAccountType: MoneyAccountType) {
        if (this.moneyAccountType == moneyAccountType) return
        this.moneyAccountType = moneyAccountType
        displayMoneyAccountTypeChanges(moneyAccountType)
    }

    private fun applyMoneyType(moneyType: MoneyType) {
        if (this.moneyType == moneyType) return
        this.moneyType = moneyType
        displayMoneyTypeChanges(moneyType)
    }

    /**
     * Only recolours the continue button: blue with white text when all five checks pass, grey
     * otherwise. It never disables the button, so a press always reaches runValidations. Runs
     * after every tap and text change.
     */
    private fun runCanContinueChecks() {
        // Unlike runValidations, no card kind counts as valid here. Virtual needs MC: Virtual with
        // VISA still stored stays invalid until MC is tapped, even though the VISA tile is hidden.
        val cardTypeValid = when (cardType) {
            null -> true
            CardType.Plastic -> cardSubType != null
            CardType.Virtual -> cardSubType != null && cardSubType != CardSubType.VISA
        }

        val moneyAccountTypeValid = moneyAccountType != null
        // New needs a chosen currency. Existing needs text in the IBAN field, which only the
        // accounts dialog puts there.
        val moneyTypeValid = when (moneyAccountType) {
            null -> false
            MoneyAccountType.New -> moneyType != null
            MoneyAccountType.Existing -> requireView().findViewById<FloatLabelEditTextNoLines>(R.id.iban_input_field).text.isNotEmpty()
        }

        val keywordEmpty = (requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).text.isNotEmpty())
        val cardHolderEmpty = isCardHolderNameValid()

        val continueButton = requireView().findViewById<View>(R.id.bottom_buttons)
            .findViewById<AppCompatButton>(R.id.continue_button)

        if (cardTypeValid && moneyAccountTypeValid && moneyTypeValid && keywordEmpty && cardHolderEmpty) {
            continueButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_blue_rounded_8)
            continueButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            continueButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_elegant_grey_rounded_8)
            continueButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        }
    }

    /**
     * collectData runs only after all validations pass and before goToNextStep, so the next step
     * sees the filled cardRequest.
     */
    private fun runValidationsAndAdvance(view: View) {
        if (!runValidations(view)) return
        collectData() //save to user data
        goToNextStep()
    }

    /**
     * Writes the choices into OnBoardingUtils.onBoardingUser.cardRequest; a null cardRequest skips
     * the whole block. Enum fields are stored by name: Virtual with MC gives cardType "Virtual"
     * and cardBrand "MC".
     */
    private fun collectData() {
        OnBoardingUtils.onBoardingUser.cardRequest?.apply {
            cardType = this@ProductSelectionFragment.cardType.toString()
            cardBrand = this@ProductSelectionFragment.cardSubType.toString()

            accClass = this@ProductSelectionFragment.moneyAccountType.toString()
            // For New this is the chosen currency name, such as "BGN". For Existing it is the ccy
            // of the account picked in the dialog, or null if none was picked.
            accCcy = if (this@ProductSelectionFragment.moneyAccountType == MoneyAccountType.New)
                this@ProductSelectionFragment.moneyType?.toString()
            else
                selectedAccount?.ccy

            // accountNo follows what is on screen. It takes the IBAN text only while its wrapper
            // is visible, which displayMoneyAccountTypeChanges allows only for Existing; otherwise
            // it is null.
            accountNo = if (requireView().findViewById<FrameLayout>(R.id.iban_input_field_wrapper).visibility == View.VISIBLE)
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.iban_input_field).text
            else
                null
            // The name is trimmed here, the same way isCardHolderNameValid checked it; the keyword
            // is stored untrimmed.
            nameOnCard = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field).text.trim().toString()

            keyword = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).text
        }
    }

    /**
     * Runs the same checks as runCanContinueChecks, except that no card kind fails. All results go
     * to displayAndRevertErrors with isAfterClick true, so every part is painted red or restored
     * to its normal look. Returns true only when every check passes.
     */
    private fun runValidations(view: View): Boolean {
        val cardTypeValid = when (cardType) {
            null -> false
            CardType.Plastic -> cardSubType != null
            CardType.Virtual -> cardSubType != null && cardSubType != CardSubType.VISA
        }

        val moneyAccountTypeValid = moneyAccountType != null
        val moneyTypeValid = when (moneyAccountType) {
            null -> false
            MoneyAccountType.New -> moneyType != null
            MoneyAccountType.Existing -> requireView().findViewById<FloatLabelEditTextNoLines>(R.id.iban_input_field).text.isNotEmpty()
        }
        val keywordEmpty = (requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).text.isNotEmpty())
        val cardHolderEmpty = isCardHolderNameValid()

        displayAndRevertErrors(view, keywordEmpty, cardHolderEmpty, true, cardTypeValid, moneyAccountTypeValid, moneyTypeValid)

        if(cardType == null || !cardTypeValid || !moneyAccountTypeValid || !moneyTypeValid || !keywordEmpty || !cardHolderEmpty) return false

        return true
    }

    /**
     * Trims the text, then requires at most 20 characters, at least one inner space, and a pass
     * from ValidationUtils.isLatinSpaceCardHolderName. For example, "  AB CD " trims to "AB CD", 5
     * characters with a space, so only the ValidationUtils check remains. "ABCD" fails for lacking
     * a space.
     */
    private fun isCardHolderNameValid(): Boolean {
        val cardHolderValue = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field).text.trim().toString()

        if(cardHolderValue.length > 20 || !cardHolderValue.contains(" ") || !ValidationUtils.isLatinSpaceCardHolderName(cardHolderValue)) return false

        return true
    }

    /**
     * Has two modes. With isAfterClick false (from the field watchers) it can only clear the error
     * on the field passed as view, once that field is valid. With isAfterClick true (from
     * runValidations) it shows or clears the keyword and card holder errors. It also gives each
     * tile pair a red border when invalid, or restores the selected and unselected drawables. The
     * two leading flags are true when the value is acceptable.
     */
    private fun displayAndRevertErrors(
        view: View,
        isKeywordEmpty: Boolean,
        isCardHolderNameEmpty: Boolean,
        isAfterClick: Boolean = false,
        cardType: Boolean = false,
        moneyAccountType: Boolean = false,
        moneyType: Boolean = false
    ) {
        if (isKeywordEmpty && view == requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field) && !isAfterClick) {
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).revertErrors()
        }
        if (!isKeywordEmpty && isAfterClick) {
            // displayErrors takes a lambda that opens DialogWrongInfo for this field inside the
            // scroll view. The keyword's button also switches to a red info icon.
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field),
                    requireView().findViewById<ScrollView>(R.id.scrollView),
                    getString(R.string.onb_keyword),
                    getString(R.string.onb_keyword_for_identification),
                    false,
                    -20F
                )
            }
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).button.setBackgroundResource(R.drawable.ic_information_circle_red)
        } else if (isKeywordEmpty && isAfterClick) {
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.keyword_input_field).revertErrors()
        }

        if (isCardHolderNameEmpty && view == requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field) && !isAfterClick) {
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field).revertErrors()
        }
        if (!isCardHolderNameEmpty && isAfterClick) {
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field).displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field),
                    requireView().findViewById<ScrollView>(R.id.scrollView),
                    getString(R.string.wrong_info),
                    getString(R.string.wrong_info),
                    false,
                    -20F
                )
            }
        } else if (isCardHolderNameEmpty && isAfterClick) {
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.card_holder_input_field).revertErrors()
        }

        // Virtual with VISA still selected fails cardTypeValid, so both brand tiles get red
        // borders. Once valid, each tile goes back to the big selected or unselected drawable
        // according to the stored brand.
        if (isAfterClick && !cardType) {
            requireView().findViewById<LinearLayout>(R.id.visa_card_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_8_bordered_red)
            requireView().findViewById<LinearLayout>(R.id.master_card_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_8_bordered_red)
        } else if (isAfterClick) {
            requireView().findViewById<LinearLayout>(R.id.visa_card_button).background = if (cardSubType == CardSubType.VISA)
                bigSelectedResource
            else
                bigUnselectedResource
            requireView().findViewById<LinearLayout>(R.id.master_card_button).background = if (cardSubType == CardSubType.MC)
                bigSelectedResource
            else
                bigUnselectedResource
        }

        // The account-type buttons use the plain drawables and the currency buttons the medium
        // ones, matching displayMoneyAccountTypeChanges and displayMoneyTypeChanges.
        if (isAfterClick && !moneyAccountType) {
            requireView().findViewById<AppCompatButton>(R.id.new_money_account_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_8_bordered_red)
            requireView().findViewById<AppCompatButton>(R.id.existing_money_account_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_8_bordered_red)
        } else if (isAfterClick) {
            requireView().findViewById<AppCompatButton>(R.id.new_money_account_button).background = if (this.moneyAccountType == MoneyAccountType.New)
                selectedResource
            else
                unselectedResource
            requireView().findViewById<AppCompatButton>(R.id.existing_money_account_button).background = if (this.moneyAccountType == MoneyAccountType.Existing)
                selectedResource
            else
                unselectedResource
        }

        // The moneyType parameter here is the currency-or-IBAN result from runValidations. The
        // stored currency itself is read below as this.moneyType.
        if (isAfterClick && !moneyType) {
            requireView().findViewById<AppCompatButton>(R.id.money_account_bgn_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_8_bordered_red)
            requireView().findViewById<AppCompatButton>(R.id.money_account_eur_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_8_bordered_red)
        } else if (isAfterClick) {
            requireView().findViewById<AppCompatButton>(R.id.money_account_bgn_button).background = if (this.moneyType == MoneyType.BGN)
                mediumSelectedResource
            else
                mediumUnselectedResource
            requireView().findViewById<AppCompatButton>(R.id.money_account_eur_button).background = if (this.moneyType == MoneyType.EUR)
                mediumSelectedResource
            else
                mediumUnselectedResource
        }
    }

    /**
     * Sets backgrounds and typefaces for the Plastic and Virtual buttons. Virtual makes the VISA
     * tile invisible, which keeps its space, and brings it to front. The other states show it and
     * bring the MC tile to front instead. Hiding the tile does not clear a stored VISA choice.
     */
    private fun displayCardTypeChanges(cardType: CardType?) {
        when (cardType) {
            null -> {
                requireView().findViewById<AppCompatButton>(R.id.plastic_card_button).background = unselectedResource
                requireView().findViewById<AppCompatButton>(R.id.virtual_card_button).background = unselectedResource
                requireView().findViewById<AppCompatButton>(R.id.plastic_card_button).typeface = unselectedFont
                requireView().findViewById<AppCompatButton>(R.id.virtual_card_button).typeface = selectedFont
                requireView().findViewById<LinearLayout>(R.id.visa_card_button).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.master_card_button).bringToFront()
            }
            CardType.Plastic -> {
                requireView().findViewById<AppCompatButton>(R.id.plastic_card_button).background = selectedResource
                requireView().findViewById<AppCompatButton>(R.id.virtual_card_button).background = unselectedResource
                requireView().findViewById<AppCompatButton>(R.id.plastic_card_button).typeface = selectedFont
                requireView().findViewById<AppCompatButton>(R.id.virtual_card_button).typeface = unselectedFont
                requireView().findViewById<LinearLayout>(R.id.visa_card_button).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.master_card_button).bringToFront()
            }
            CardType.Virtual -> {
                requireView().findViewById<AppCompatButton>(R.id.plastic_card_button).background = unselectedResource
                requireView().findViewById<AppCompatButton>(R.id.virtual_card_button).background = selectedResource
                requireView().findViewById<AppCompatButton>(R.id.plastic_card_button).typeface = unselectedFont
                requireView().findViewById<AppCompatButton>(R.id.virtual_card_button).typeface = selectedFont
                requireView().findViewById<LinearLayout>(R.id.visa_card_button).visibility = View.INVISIBLE
                requireView().findViewById<LinearLayout>(R.id.visa_card_button).bringToFront()
            }
        }
    }

    /**
     * The chosen brand tile gets the big selected background, its label the selected font, and
     * full alpha; the other tile dims to half alpha. With no brand, both tiles stay opaque.
     */
    private fun displayCardSubTypeChanges(cardSubType: CardSubType?) {
        when (cardSubType) {
            null -> {
                requireView().findViewById<LinearLayout>(R.id.master_card_button).background = bigUnselectedResource
                requireView().findViewById<LinearLayout>(R.id.visa_card_button).background = bigUnselectedResource
                requireView().findViewById<TextView>(R.id.visa_card_button_text).typeface = unselectedFont
                requireView().findViewById<TextView>(R.id.master_card_button_text).typeface = unselectedFont
                requireView().findViewById<LinearLayout>(R.id.visa_card_button).alpha = 1f
                requireView().findViewById<LinearLayout>(R.id.master_card_button).alpha = 1f
            }
            CardSubType.VISA -> {
                requireView().findViewById<LinearLayout>(R.id.visa_card_button).background = bigSelectedResource
                requireView().findViewById<LinearLayout>(R.id.master_card_button).background = bigUnselectedResource
                requireView().findViewById<TextView>(R.id.visa_card_button_text).typeface = selectedFont
                requireView().findViewById<TextView>(R.id.master_card_button_text).typeface = unselectedFont
                requireView().findViewById<LinearLayout>(R.id.visa_card_button).alpha = 1f
                requireView().findViewById<LinearLayout>(R.id.master_card_button).alpha = .5f
            }
            CardSubType.MC -> {
                requireView().findViewById<LinearLayout>(R.id.visa_card_button).background = bigUnselectedResource
                requireView().findViewById<LinearLayout>(R.id.master_card_button).background = bigSelectedResource
                requireView().findViewById<TextView>(R.id.visa_card_button_text).typeface = unselectedFont
                requireView().findViewById<TextView>(R.id.master_card_button_text).typeface = selectedFont
                requireView().findViewById<LinearLayout>(R.id.visa_card_button).alpha = .5f
                requireView().findViewById<LinearLayout>(R.id.master_card_button).alpha = 1f
            }
        }
    }

    /**
     * Besides the button pair, this switches the follow-up input. New shows the currency row,
     * Existing shows the IBAN wrapper, and no choice hides both. collectData reads the IBAN
     * wrapper's visibility to decide whether to send accountNo.
     */
    private fun displayMoneyAccountTypeChanges(moneyAccountType: MoneyAccountType?) {
        when (moneyAccountType) {
            null -> {
                requireView().findViewById<AppCompatButton>(R.id.new_money_account_button).background = unselectedResource
                requireView().findViewById<AppCompatButton>(R.id.existing_money_account_button).background = unselectedResource
                requireView().findViewById<AppCompatButton>(R.id.new_money_account_button).typeface = unselectedFont
                requireView().findViewById<AppCompatButton>(R.id.existing_money_account_button).typeface = selectedFont
                requireView().findViewById<FrameLayout>(R.id.iban_input_field_wrapper).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.money_account_type_layout).visibility = View.GONE
            }
            MoneyAccountType.New -> {
                requireView().findViewById<AppCompatButton>(R.id.new_money_account_button).background = selectedResource
                requireView().findViewById<AppCompatButton>(R.id.existing_money_account_button).background = unselectedResource
                requireView().findViewById<AppCompatButton>(R.id.new_money_account_button).typeface = selectedFont
                requireView().findViewById<AppCompatButton>(R.id.existing_money_account_button).typeface = unselectedFont
                requireView().findViewById<FrameLayout>(R.id.iban_input_field_wrapper).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.money_account_type_layout).visibility = View.VISIBLE
            }
            MoneyAccountType.Existing -> {
                requireView().findViewById<AppCompatButton>(R.id.new_money_account_button).background = unselectedResource
                requireView().findViewById<AppCompatButton>(R.id.existing_money_account_button).background = selectedResource
                requireView().findViewById<AppCompatButton>(R.id.new_money_account_button).typeface = unselectedFont
                requireView().findViewById<AppCompatButton>(R.id.existing_money_account_button).typeface = selectedFont
                requireView().findViewById<FrameLayout>(R.id.iban_input_field_wrapper).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.money_account_type_layout).visibility = View.GONE
            }
        }
    }

    /**
     * Marks the BGN or EUR button; any other value leaves both unselected.
     */
    private fun displayMoneyTypeChanges(moneyType: MoneyType?) {
        when (moneyType) {
            null -> {
                requireView().findViewById<AppCompatButton>(R.id.money_account_bgn_button).background = mediumUnselectedResource
                requireView().findViewById<AppCompatButton>(R.id.money_account_eur_button).background = mediumUnselectedResource
                requireView().findViewById<AppCompatButton>(R.id.money_account_bgn_button).typeface = unselectedFont
                requireView().findViewById<AppCompatButton>(R.id.money_account_eur_button).typeface = unselectedFont
            }
            MoneyType.BGN -> {
                requireView().findViewById<AppCompatButton>(R.id.money_account_bgn_button).background = mediumSelectedResource
                requireView().findViewById<AppCompatButton>(R.id.money_account_eur_button).background = mediumUnselectedResource
                requireView().findViewById<AppCompatButton>(R.id.money_account_bgn_button).typeface = selectedFont
                requireView().findViewById<AppCompatButton>(R.id.money_account_eur_button).typeface = unselectedFont
            }
            MoneyType.EUR -> {
                requireView().findViewById<AppCompatButton>(R.id.money_account_bgn_button).background = mediumUnselectedResource
                requireView().findViewById<AppCompatButton>(R.id.money_account_eur_button).background = mediumSelectedResource
                requireView().findViewById<AppCompatButton>(R.id.money_account_bgn_button).typeface = unselectedFont
                requireView().findViewById<AppCompatButton>(R.id.money_account_eur_button).typeface = selectedFont
            }
            MoneyType.USD -> {
                requireView().findViewById<AppCompatButton>(R.id.money_account_bgn_button).background = mediumUnselectedResource
                requireView().findViewById<AppCompatButton>(R.id.money_account_eur_button).background = mediumUnselectedResource
                requireView().findViewById<AppCompatButton>(R.id.money_account_bgn_button).typeface = unselectedFont
                requireView().findViewById<AppCompatButton>(R.id.money_account_eur_button).typeface = unselectedFont
            }
        }
    }

    /**
     * This bordered background is shown while the IBAN field holds text; the revert below restores
     * the plain rounded one.
     */
    private fun displayFilledIbanInputFieldChanges() {
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.iban_input_field).setBackgroundResource(R.drawable.bg_light_gray_rounded_8_bordered_primary_blue)
    }

    private fun revertFilledIbanInputFieldChanges() {
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.iban_input_field).setBackgroundResource(R.drawable.bg_light_gray_rounded_8)
    }

    /**
     * Places the info dialog below the given field. The field's screen y is made relative to the
     * scroll view's top, then shifted by 90dp. For example, a field at screen y 900, a scroll view
     * at 300 and density 2 give 600 + 180 = 780. The x coordinate stays the screen x.
     */
    private fun displayInfoDialog(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val scrollViewPos = IntArray(2)
        requireView().findViewById<ScrollView>(R.id.scrollView).getLocationOnScreen(scrollViewPos)
        location[1] -= scrollViewPos[1]
        location[1] += TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            90f,
            resources.displayMetrics
        ).toInt()

        DialogWrongInfo(location, getString(R.string.onb_keyword), getString(R.string.onb_keyword_for_identification), true)
            .show(requireActivity().supportFragmentManager, "Dialog info keyword")
    }

    /**
     * Opens the bank-accounts sheet built from onBoardingModel, unless one is already showing.
     * Picking an account writes its IBAN into the field. That fires the text watcher, which
     * updates the IBAN background and the continue button.
     */
    private fun displayBankAccountsBottomDialog() {
        if (bottomDialogShowing) return

        val dialog = DialogBottomBankAccounts(onBoardingModel) { _, model ->
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.iban_input_field).setText(model.iban)
            // Kept so collectData can take the currency from this account when an existing account
            // is used.
            selectedAccount = model
        }

        dialog.onShowingStateChanged = {
            bottomDialogShowing = it
        }

        dialog.show(requireActivity().supportFragmentManager, "Bottom accounts dialog")
    }

    /**
     * A prospect with an account and no card may choose new or existing, and may skip card
     * creation. Everyone else gets no choice: the choice views and skip button are hidden, the
     * currency row is shown and New is forced. A null isHasCard counts as no card, and a null
     * isHasAccount takes the second branch.
     */
    private fun setAccountSelectionVisibility(view: View) {
        if(onBoardingModel.prospectModel?.isHasAccount == true && !(onBoardingModel.prospectModel?.isHasCard == true)) {
            requireView().findViewById<View>(R.id.bottom_buttons).findViewById<AppCompatButton>(R.id.skip_button).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.bottom_buttons).findViewById<AppCompatButton>(R.id.skip_button).isEnabled = true
            requireView().findViewById<TextView>(R.id.accountSelectionTV).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.newAndExistingAccountLayout).visibility = View.VISIBLE
            setupSkipAndAdvanceButtons(view)
        } else {
            requireView().findViewById<TextView>(R.id.accountSelectionTV).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.newAndExistingAccountLayout).visibility = View.GONE
            // Made visible here directly as well, because applyMoneyAccountType returns early,
            // without redrawing, when New is already stored.
            requireView().findViewById<LinearLayout>(R.id.money_account_type_layout).visibility = View.VISIBLE
            applyMoneyAccountType(MoneyAccountType.New)

            requireView().findViewById<View>(R.id.bottom_buttons).findViewById<AppCompatButton>(R.id.skip_button).visibility = View.GONE

            setupSkipAndAdvanceButtons(view)
        }
    }

    /**
     * super.setupUI receives the root view before the observer is created. When the subscription
     * callback gets true, the bottom button layout is set to GONE; false brings it back.
     */
    private fun setupKeyboardObserver(realView: View) {
        super.setupUI(realView)
        keyboardObserver = KeyboardObserver(realView)
        keyboardObserver?.subscribe {
            if(it) {
                //hide view
                requireView().findViewById<LinearLayout>(R.id.bottom_buttons_layout).visibility = View.GONE
            } else {
                //show view
                requireView().findViewById<LinearLayout>(R.id.bottom_buttons_layout).visibility = View.VISIBLE
            }
        }
    }
}
