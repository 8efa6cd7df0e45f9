/*
 * Drives a screen where the user either requests a new instant credit card or changes the limit of
 * an existing one, choosing operation type, card brand, currency, a limit on a seek bar and a
 * keyword. On creation it builds the presenter and model, then either fetches the limit response
 * over REST or, when one is already cached in the companion object, calls presenter.loadData
 * directly. The card list arrives through onDataLoaded, which stores it, builds the card mask
 * pairs and binds the controls. Currency choices index into the response's iccLimits list (BGN 0,
 * EUR 1, USD 2) to set each seek bar's min, max, start value and step. onNext stores the keyword
 * and hands the model, as a parcelable, to the consents screen.
 */
package com.alvador.fibank.ui.virtualCard.credit.cardLimit

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardLimit
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownNewDesignWithBorder
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.virtualCard.cardLimit.VirtualCardLimitResponse
import com.alvador.fibank.ui.virtualCard.credit.IVirtualCardAndChangeLimitContract
import com.alvador.fibank.ui.virtualCard.credit.consent.VirtualCardConsentsView
import com.alvador.fibank.ui.widget.CardDropDown
import com.alvador.fibank.ui.widget.CardSelectionButtonContainer
import com.alvador.fibank.ui.widget.CurrenciesButtonContainer
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.ui.widget.NavigationButtons
import com.alvador.fibank.ui.widget.RadioSelection
import com.alvador.fibank.ui.widget.SeekBar
import com.alvador.fibank.util.AbstractTextWatcher
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils

import kotlin.math.roundToInt

class VirtualCardAndChangeLimitView : FibFragment(), IVirtualCardAndChangeLimitContract.IVirtualCardAndChangeLimitView, BackPressedListener {

    /**
     * Full card list from the last onDataLoaded call; getCards narrows it to instant credit cards.
     */
    private var cards: Array<CardData>? = null
    /**
     * Mask and description pairs for the instant credit cards, built only on the first
     * onDataLoaded call, so later loads keep the first list.
     */
    private var cardMasks: MutableList<KeyValuePairImpl>? = null
    /**
     * Array copy of cardMasks, retaken on each bindViewExistingCards call; feeds the dropdown and
     * is searched when an item is clicked.
     */
    private var cardMasksArray: Array<KeyValuePairImpl>? = null
    /**
     * Currency code of the selected existing card; setCcyForExistingCardLimit matches it against
     * BGN, EUR or USD, and an empty value skips the update.
     */
    private var existingCardCcy = ""
    /**
     * Field that already has a KeywordValidator, so repeated onResume calls on the same view do
     * not stack validators.
     */
    private var keywordValidatorTarget: FloatLabelEditTextNew? = null
    /**
     * Field that already has the presenter keyword watcher, so repeated setupActions calls add it
     * once per view.
     */
    private var keywordWatcherTarget: FloatLabelEditTextNew? = null

    /**
     * Keeps cards that are both Credit type and instant; null while cards is unset, empty when
     * none match.
     */
    private fun getCards(): Array<CardData>? {
        return cards
            ?.filter { cardData -> cardData.cardType == CardData.CardType.Credit && cardData.isInstant }
            ?.toTypedArray()
    }

    /**
     * First instant credit card with the given mask, or null when nothing matches or no cards are
     * loaded.
     */
    private fun cardDataByCardMask(cardMask : String?) = getCards()?.firstOrNull { it.cardMask == cardMask}

    /**
     * One dropdown model per instant credit card, carrying its description.
     */
    private fun getCardsDropDownModel(): Array<CardDropDown.CardDropDownModel>? {
        return getCards()?.map { CardDropDown.CardDropDownModel(it.cardDescr) }?.toTypedArray()
    }

    private lateinit var presenter: IVirtualCardAndChangeLimitContract.IVirtualCardAndChangeLimitPresenter
    private var cardMasksDropDownModel: DropDownButtonDataModel? = null

    /**
     * Shared across instances: a cached limit response lets a recreated fragment skip the request,
     * and fromNotification makes onDataLoaded open the info popup at once.
     */
    companion object {
        var virtualCardLimit: VirtualCardLimitResponse? = null
        var fromNotification: Boolean? = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.virtual_card_change_limit_layout, container, false)
    }

    /**
     * initFragment must run first, because onViewCreated and the request listener both read
     * presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initFragment()

        // With no cached response, fetch it; the listener caches it and then calls loadData.
        // Otherwise go straight to loadData.
        if (virtualCardLimit == null) {
            val request = GetInstantCardLimit("GET_SENSITIVE_CARD_DATA")
            val listener = GetInstantCardLimitRequestListener(requireActivity())
            RestManager.execute(request, listener)
        } else {
            presenter.loadData()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindStaticUi(presenter.model)
        // Binding existing cards needs the card list; before onDataLoaded has run, getCards is
        // null and this is skipped.
        if (getCards() != null)
            bindViewExistingCards(presenter.model)

        // Defaults to BGN when no currency is set, so the new-card seek bar takes the first
        // iccLimits entry's range.
        if(presenter.model.currency == null){
            presenter.onCurrencyChosen(VirtualCardAndChangeLimitModel.Currency.BGN)
            setCurrencyViewLimit()
        }

    }


    /**
     * Rebinds from the model each time the screen comes back, and attaches the keyword validator
     * only when the field view differs from the last one.
     */
    override fun onResume() {
        super.onResume()
        bindView(presenter.model)
        val keywordEditText = requireView().findViewById<FloatLabelEditTextNew>(R.id.keyword)

        if (keywordValidatorTarget !== keywordEditText) {
            keywordValidatorTarget = keywordEditText
            keywordEditText.addTextChangedListener(KeywordValidator(keywordEditText))
        }
    }


    /**
     * On success the response goes into the shared cache before loadData runs, then every control
     * is wired; the loader stays up when arriving from a notification. Failure only dismisses the
     * loader.
     */
    inner class GetInstantCardLimitRequestListener (activity : FragmentActivity) : BaseRequestListener<VirtualCardLimitResponse>(activity,null) {
        public override fun onRequestSuccess(resultVirtualCard: VirtualCardLimitResponse) {
            super.onRequestSuccess(resultVirtualCard)
            virtualCardLimit = resultVirtualCard
            presenter.loadData()
            if(fromNotification == false){
                dismissLoader()
            }
            setupActions()
        }

        public override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()
        }
    }

    /**
     * If the response carries popup text, shows the info icon and rewrites the text's list tags
     * into line breaks and bullets for the dialog.
     */
    override fun onDataLoaded(cardData: Array<CardData>) {
        if (!virtualCardLimit?.popup.isNullOrEmpty()) {
            val infoIcon = requireView().findViewById<ImageView>(R.id.limit_info)
            infoIcon.visibility = View.VISIBLE

            val messageText = virtualCardLimit?.popup
            // Popup is non-empty here, as checked above. Traced example:
            // "Limits<ul><li>A<li>B<ul/>" becomes "Limits<br/>• A<br/>• B" once <li> turns into a
            // break plus bullet and both ul tags are removed.
            val message1 = messageText!!.replace("</br>", "")
            val message2 = message1.replace("<br/>", "<br/>")
            val message3 = message2.replace("<li/>", "")
            val message4 = message3.replace("<li>", "<br/>\u2022 ")
            val message5 = message4.replace("<ul>", "")

            val message6 = message5.replace("<ul/>", "")

            // Tapping the icon hides the keyboard and shows the rewritten text in a LeftGravity
            // dialog with an empty callback.
            infoIcon.setOnClickListener {

                hideSoftKeyboard()


                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    message6,
                    ProgressDialogFragment.ProgressDialogType.LeftGravity
                ) {
                }

            }

            // Arriving from a notification opens the same popup at once, resets the currency to
            // BGN with its limits, and clears the flag so this happens only once.
            if (fromNotification == true) {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null,
                    message6,
                    ProgressDialogFragment.ProgressDialogType.LeftGravity
                ) {
                }
                presenter.onCurrencyChosen(VirtualCardAndChangeLimitModel.Currency.BGN)
                setCurrencyViewLimit()
                fromNotification = false
            }

        }
        // getCards cannot be null below, since cards has just been set from a non-null array.
        cards = cardData;
        if (cardMasks == null) {
            cardMasks = ArrayList()
            getCards()!!.forEach {
                cardMasks?.add(KeyValuePairImpl(it.cardMask, it.cardDescr))
            }
        }
        // Reset to BGN; bindViewExistingCards replaces it with the card's account currency when it
        // auto-selects the first card.
        existingCardCcy = "BGN"


        bindView(presenter.model)
        bindViewExistingCards(presenter.model)
    }

    override val fragmentActivity: FragmentActivity get() {
        return requireActivity()
    }

    override fun getTitle(): String {
        return getString(R.string.my_card)
    }

    /**
     * The keyword is read and trimmed from the field itself and stored before the model is put
     * under the "model" key for the consents screen.
     */
    override fun onNext() {
        presenter.model.keyword = requireView().findViewById<FloatLabelEditTextNew>(R.id.keyword).text.trim().toString()
        hideSoftKeyboard()
        val nextStep = VirtualCardConsentsView()
        val bundle = Bundle()
        bundle.putParcelable("model", presenter.model)
        nextStep.arguments = bundle
        switchContentListener.switchContent(nextStep, true, VirtualCardConsentsView::class.java.name)
    }

    /**
     * Maps each error to a message (CARD_TYPE and MISSING_CARD_MASK share one text) and shows it
     * in a dialog whose single OK button only dismisses it.
     */
    override fun onError(error: VirtualCardAndChangeLimitModel.ErrorType) {
        val message = when (error) {
            VirtualCardAndChangeLimitModel.ErrorType.CURRENCY -> getString(R.string.please_choose_currency_instant_card)
            VirtualCardAndChangeLimitModel.ErrorType.KEYWORD -> getString(R.string.enter_key_pass)
            VirtualCardAndChangeLimitModel.ErrorType.CARD_TYPE -> getString(R.string.please_choose_virtual_card)
            VirtualCardAndChangeLimitModel.ErrorType.MISSING_CARD_MASK -> getString(R.string.please_choose_virtual_card)
        }

        val alertDialog = AlertDialog.Builder(activity).create()
        alertDialog.setTitle(getString(R.string.error))
        alertDialog.setMessage(message)
        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok)
        ) { dialog, _ -> dialog.dismiss() }
        alertDialog.show()
    }

    override fun onBack() {
        fragmentManager?.popBackStack()
    }

    /**
     * Pops the back stack and returns true to report the press as handled.
     */
    override fun onBackPressed(): Boolean {
        fragmentManager?.popBackStack()
        return true
    }

    /**
     * The response fixes the operation type: isNew forces a new card and removes the limit option,
     * isChangeLimit forces a limit change and removes the new-card option, otherwise a new card is
     * assumed.
     */
    override fun bindView(model: VirtualCardAndChangeLimitModel) {

        if (virtualCardLimit != null) {
            setupActions()
        }

        virtualCardLimit?.getPreviewFor(virtualCardLimit!!.approvedFor)

        if (virtualCardLimit?.isNew == true) {
            model.setOperationType(false)
            requireView().findViewById<RadioSelection>(R.id.card_type_radio_selection).removeLimitRadioButton()
        } else if (virtualCardLimit?.isChangeLimit == true) {
            model.setOperationType(true)
            requireView().findViewById<RadioSelection>(R.id.card_type_radio_selection).removeNewRadioButton()
        } else {
            model.setOperationType(false)
        }

        // The radio option index is the OperationType ordinal, so the option order must match the
        // enum order.
        val operationTypeIndex = model.operationType.ordinal


        requireView().findViewById<RadioSelection>(R.id.card_type_radio_selection).selectOption(operationTypeIndex)

        model.cardType?.let {
            // Mastercard is button 0 and any other type button 1, the same mapping setupActions
            // reads back.
            val selectedCardType = if (it == VirtualCardAndChangeLimitModel.CardType.MASTERCARD)
                0
            else
                1

            requireView().findViewById<CardSelectionButtonContainer>(R.id.card_selection_container).select(selectedCardType)

        }

        model.currency?.let {
            // Currency buttons are indexed by ordinal, in the order setupActions builds them from
            // Currency.values().
            val selectedCurrency = it.ordinal
            requireView().findViewById<CurrenciesButtonContainer>(R.id.currencies_container).select(selectedCurrency)
        }

        bindStaticUi(model)

        requireView().findViewById<FloatLabelEditTextNew>(R.id.keyword).setText(model.keyword)
    }

    /**
     * Except for a new-card request, auto-selects the first card when none is chosen and sets the
     * limit range from its account currency; then builds the card dropdown and its click handlers.
     */
    private fun bindViewExistingCards(model: VirtualCardAndChangeLimitModel) {
        cardMasksArray = cardMasks?.toTypedArray()
        if (virtualCardLimit?.isNew != true && !(cardMasksArray?.isEmpty() == true)) {
            if (model.card?.cardMask.isNullOrEmpty()) {
                presenter.onCardSelected(cardDataByCardMask(cardMasksArray?.get(0)?.key))
                // Does nothing when model.card is null after onCardSelected.
                model.card?.cardMask = cardMasksArray?.get(0)?.key
                // Falls back to BGN when the card has no account currency.
                existingCardCcy = presenter.model.card?.accountCcy ?: "BGN"
                setCcyForExistingCardLimit()
            }
        }





        // Empty title, the mask pairs, and the current card's description as the shown selection.
        cardMasksDropDownModel = DropDownButtonDataModel("", cardMasksArray, model.card?.cardDescr)

        requireView().findViewById<DropDownNewDesignWithBorder>(R.id.accounts_drop_down)
            .setup(cardMasksDropDownModel!!)

        // Opens the list only once mask pairs exist.
        requireView().findViewById<DropDownNewDesignWithBorder>(R.id.accounts_drop_down)
            .setOnDropdownClickListener {
                if (cardMasks != null) {
                    hideSoftKeyboard()
                    requireView().findViewById<DropDownNewDesignWithBorder>(R.id.accounts_drop_down).showDropDown()
                }
            }
        requireView().findViewById<DropDownNewDesignWithBorder>(R.id.accounts_drop_down)
            .setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
                override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                    hideSoftKeyboard()
                    // Selection changes only when the key matches a known mask; the dropdown's
                    // default click handling runs either way.
                    cardMasksArray?.firstOrNull { it.key.toString() == key }?.also {
                        presenter.onCardSelected(cardDataByCardMask(key))
                        existingCardCcy = presenter.model.card?.accountCcy ?: "BGN"
                        setCcyForExistingCardLimit()
                        model.card?.cardMask = key
                    }
                    requireView().findViewById<DropDownNewDesignWithBorder>(R.id.accounts_drop_down)
                        .defaultRecyclerItemClick(position)
                }
            })
    }

    /**
     * Sets the progress bar to 30 with the request title, selects the operation radio option and
     * shows the panel for that type.
     */
    private fun bindStaticUi(model: VirtualCardAndChangeLimitModel) {

        requireView().findViewById<ProgressBarNewDesign>(R.id.virtual_card_progress_bar)
            .setupWithFormat(ProgressBarModelItem(30f, getString(R.string.virtual_card_request)))



        val operationTypeIndex = model.operationType.ordinal

        requireView().findViewById<RadioSelection>(R.id.card_type_radio_selection).selectOption(operationTypeIndex)

        when (model.operationType) {
            VirtualCardAndChangeLimitModel.OperationType.NEW_CARD -> {

                selectCardUi()
            }
            VirtualCardAndChangeLimitModel.OperationType.LIMIT -> {

                selectLimitUi()
            }
        }
    }

    private fun selectCardUi() {
        requireView().findViewById<LinearLayout>(R.id.cardTypeLayout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.limitTypeLayout).visibility = View.GONE

        // Snaps the limit to the nearest multiple of the seek bar step, e.g. 1230 with step 100
        // gives 12.3, rounded to 12, so 1200; 1250 gives 12.5, rounded up to 1300.
        presenter.model.cardLimit =
            ((presenter.model.cardLimit.toDouble() / requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step).roundToInt() * requireView().findViewById<SeekBar>(
                R.id.new_card_limit_seekbar
            ).step)

        requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).bindView(presenter.model.cardLimit)

    }

    private fun selectLimitUi() {
        requireView().findViewById<LinearLayout>(R.id.cardTypeLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.limitTypeLayout).visibility = View.VISIBLE

        // Same step snapping as selectCardUi, for the existing-card limit bar.
        presenter.model.limitTypeValue =
            ((presenter.model.limitTypeValue.toDouble() / requireView().findViewById<SeekBar>(R.id.limit_seekbar).step).roundToInt() * requireView().findViewById<SeekBar>(
                R.id.limit_seekbar
            ).step)

        requireView().findViewById<SeekBar>(R.id.limit_seekbar).bindView(presenter.model.limitTypeValue)
    }

    /**
     * Wires every control to the presenter; it runs from the request listener and from each
     * bindView once a response is cached, so only the keyword watcher is guarded against being
     * added twice.
     */
    private fun setupActions() {
        requireView().findViewById<RadioSelection>(R.id.card_type_radio_selection).setupView {
            // Radio index maps back to OperationType by ordinal; the index is asserted non-null.
            presenter.onTypeChosen(VirtualCardAndChangeLimitModel.OperationType.values()[it!!])
        }

        requireView().findViewById<CardSelectionButtonContainer>(R.id.card_selection_container).setupView(false)
        {
            presenter.onCardTypeChosen((if (it == 0) VirtualCardAndChangeLimitModel.CardType.MASTERCARD else VirtualCardAndChangeLimitModel.CardType.VISA))
        }

        // Button labels are the enum names, so valueOf turns a tapped label back into its
        // Currency.
        val currencies = VirtualCardAndChangeLimitModel.Currency.values().map { it.name }.toTypedArray()

        requireView().findViewById<CurrenciesButtonContainer>(R.id.currencies_container).setupView(currencies) {
            presenter.onCurrencyChosen(VirtualCardAndChangeLimitModel.Currency.valueOf(it))
            setCurrencyViewLimit()
        }

        // Seek bar values are snapped to the bar's step before reaching the presenter.
        requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar)
            .setupView(presenter.model.minCardLimit, presenter.model.maxCardLimit, presenter.model.cardLimit) {

                presenter.onCardLimitLimitUpdated(
                    (it.toDouble() / requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step).roundToInt() *
                        requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step
                )
            }
        requireView().findViewById<SeekBar>(R.id.limit_seekbar)
            .setupView(presenter.model.minLimitTypeValue, presenter.model.maxLimitTypeValue, presenter.model.limitTypeValue) {
                presenter.onLimitTypeUpdated(
                    (it.toDouble() / requireView().findViewById<SeekBar>(R.id.limit_seekbar).step).roundToInt()
                        * requireView().findViewById<SeekBar>(R.id.limit_seekbar).step)
            }

        val keywordField = requireView().findViewById<FloatLabelEditTextNew>(R.id.keyword)
        if (keywordWatcherTarget !== keywordField) {
            keywordWatcherTarget = keywordField
            keywordField.addTextChangedListener(object : AbstractTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    presenter.onKeywordChanged(editable.toString())
                }
            })
        }

        // Confirm and back are routed through the presenter, not handled here.
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.confirm_button)
            .setOnClickListener {
                presenter.onNext()
            }

        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.back_button)
            .setOnClickListener {
                presenter.onBack()
            }
    }


    /**
     * Copies the new-card limits from one iccLimits entry: max, min, the current limit reset to
     * min, and the bar step. Throws if the list, entry or any field is missing or the index is out
     * of range.
     */
    private fun setLimitForDifferentCcy(currencyIndex: Int) {

        presenter.model.maxCardLimit = virtualCardLimit?.iccLimits?.get(currencyIndex)?.maxAmount!!
        presenter.model.minCardLimit = virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!
        presenter.model.cardLimit = virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!

        requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step =
            virtualCardLimit?.iccLimits?.get(currencyIndex)?.step!!
    }

    /**
     * Same as setLimitForDifferentCcy, but fills the existing-card limit fields and the
     * limit_seekbar step.
     */
    private fun setLimitForDifferentExistingCcy(currencyIndex: Int) {

        presenter.model.maxLimitTypeValue = virtualCardLimit?.iccLimits?.get(currencyIndex)?.maxAmount!!
        presenter.model.minLimitTypeValue = virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!
        presenter.model.limitTypeValue = virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!

        requireView().findViewById<SeekBar>(R.id.limit_seekbar).step = virtualCardLimit?.iccLimits?.get(currencyIndex)?.step!!
    }

    /**
     * Returns null for valid text, otherwise an error message; the character check runs before the
     * length check.
     */
    private inner class KeywordValidator(val editText: FloatLabelEditTextNew) : InputValidator(editText, 20) {
        override fun validateInput(text: String?): String? {
            if (!ValidationUtils.validateKeyword(text))
                return getString(R.string.error_use_latin_cyrillic)

            // Reached only when validateKeyword accepted the text; anything over 15 characters is
            // rejected.
            if (text!!.length > 15)
                return getString(R.string.debit_card_length_error_keyword)
            return null
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // A lone space typed as the first character is cleared, so the keyword cannot begin
            // with a space.
            if (start == 0 && count == 1 && s.toString() == " ") {
                editText.editText.setText("")
            }
        }
    }


    /**
     * Pairs a fresh model with a presenter that reports back to this view; must run before
     * anything reads presenter.
     */
    private fun initFragment() {
        val model = VirtualCardAndChangeLimitModel()

        presenter = VirtualCardAndChangeLimitPresenter(model, this)

    }


    /**
     * Maps the card currency to its iccLimits index; an unknown code keeps the previous limits,
     * but the bar is still rebuilt, starting at the minimum.
     */
    private fun setCcyForExistingCardLimit() {
        if (existingCardCcy != "") {
            when (existingCardCcy) {
                VirtualCardAndChangeLimitModel.Currency.BGN.toString() -> {
                    setLimitForDifferentExistingCcy(0)
                }
                VirtualCardAndChangeLimitModel.Currency.EUR.toString() -> {
                    setLimitForDifferentExistingCcy(1)
                }
                VirtualCardAndChangeLimitModel.Currency.USD.toString() -> {
                    setLimitForDifferentExistingCcy(2)
                }
            }


            requireView().findViewById<SeekBar>(R.id.limit_seekbar)
                .setupView(presenter.model.minLimitTypeValue, presenter.model.maxLimitTypeValue,  presenter.model.minLimitTypeValue) {
                    presenter.onLimitTypeUpdated(
                        (it.toDouble() / requireView().findViewById<SeekBar>(R.id.limit_seekbar).step).roundToInt() * requireView().findViewById<SeekBar>(
                            R.id.limit_seekbar
                        ).step
                    )
                }
        }
    }

    /**
     * Loads the new-card limits for the chosen currency when iccLimits exists, otherwise keeps the
     * model's values; the bar then restarts at the minimum with step-snapped updates.
     */
    private fun setCurrencyViewLimit() {

        if (virtualCardLimit?.iccLimits != null) {
            when (presenter.model.currency) {
                VirtualCardAndChangeLimitModel.Currency.BGN -> {
                    setLimitForDifferentCcy(0)
                }
                VirtualCardAndChangeLimitModel.Currency.EUR -> {
                    setLimitForDifferentCcy(1)
                }
                VirtualCardAndChangeLimitModel.Currency.USD -> {
                    setLimitForDifferentCcy(2)
                }
                null -> {}
            }
        }
        requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar)
            .setupView(presenter.model.minCardLimit, presenter.model.maxCardLimit, presenter.model.minCardLimit) {

                presenter.onCardLimitLimitUpdated(
                    (it.toDouble() / requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step).roundToInt() *
                        requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step
                )
            }
    }
}
