/*
 * Provides the screen for requesting a new virtual card or changing the limit on an existing one,
 * with a presenter that owns the model and receives user actions. onCreate builds the presenter
 * and starts two requests: the limit configuration, which is cached in the companion object and
 * skipped when already cached, and the option texts shown by the info menu. The cached
 * configuration chooses the flow (new card or limit change) and supplies per-currency minimum,
 * maximum and step values for the two seek bars. Card data comes back through onDataLoaded, which
 * fills the card drop-down. onNext passes the model on to the consents screen.
 */
package com.alvador.fibank.ui.virtualCard.credit.cardLimit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.icc.GetIccallOptionsDeclr
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardLimit
import com.alvador.fibank.rest.request.ebank.icc.IccallOptionsDeclrResponse
import com.alvador.fibank.rest.request.ebank.icc.SypksCustQueryCards
import com.alvador.fibank.rest.request.ebank.icc.SypksCustQueryCardsResponseModel
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownNewDesignWithBorder
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.virtualCard.cardLimit.VirtualCardLimitResponse
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardAndChangeLimitContract
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsView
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
import com.google.android.material.bottomnavigation.BottomNavigationView

class NDVirtualCardAndChangeLimitView: FibFragment(), NDIVirtualCardAndChangeLimitContract.NDIVirtualCardAndChangeLimitView,
    BackPressedListener {
    /**
     * Built once, from the first card list that arrives, as pairs of card mask and description.
     * Later loads replace cards but keep these pairs.
     */
    private var cardMasks: ArrayList<KeyValuePairImpl>? = null
    /**
     * Array copy of cardMasks, refreshed on each bindViewExistingCards call and used both as
     * drop-down data and to match a clicked item back to a mask.
     */
    private var cardMasksArray: Array<KeyValuePairImpl>? = null
    private var cardMasksDropDownModel: DropDownButtonDataModel? = null
    private var cards: ArrayList<SypksCustQueryCards> = arrayListOf()
    /**
     * Assigned in initFragment during onCreate, so every lifecycle method after that can read
     * presenter.model.
     */
    private lateinit var presenter: NDIVirtualCardAndChangeLimitContract.NDIVirtualCardAndChangeLimitPresenter

    /**
     * Returns the first card whose mask equals the argument, or null when none matches, including
     * a null mask that no card has.
     */
    private val cardDataByCardMask = { cardMask: String? ->
        cards.firstOrNull { it.cardMask == cardMask }
    }
    private fun getCardsDropDownModel() = cards.map { CardDropDown.CardDropDownModel(it.cardDescr) }.toTypedArray()
    /**
     * Currency of the selected existing card. The empty string means none is known yet, and
     * setCcyForExistingCardLimit then does nothing; it becomes "BGN" once cards load.
     */
    private var existingCardCcy: String = ""
    /**
     * Remembers which keyword field already has a KeywordValidator, so that resuming does not
     * stack a second validator on the same view instance. A recreated view is a different instance
     * and gets its own validator.
     */
    private var keywordValidatorTarget: FloatLabelEditTextNew? = null
    /**
     * Same identity guard as keywordValidatorTarget, for the watcher that forwards keyword text to
     * the presenter.
     */
    private var keywordWatcherTarget: FloatLabelEditTextNew? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.virtual_card_change_limit_layout, container, false)
  override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initFragment()

        // The companion cache survives across instances. When it is already filled the request is
        // skipped and the presenter loads right away; otherwise loading waits for
        // GetInstantCardLimitRequestListener.
        if (virtualCardLimit == null) {
            RestManager.execute(GetInstantCardLimit("ICCALL"), GetInstantCardLimitRequestListener(requireActivity()))
        }else{
            presenter.loadData()
        }

        RestManager.execute(GetIccallOptionsDeclr("ICCALL"), GetIccallOptionsDeclrRequestListener(requireActivity()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Relies on presenter having been created in onCreate, which runs before this.
        bindStaticUi(presenter.model)
        if (cards != null) {
            bindViewExistingCards(presenter.model)
        }
        // With no currency chosen yet, BGN becomes the default and the new-card seek bar takes the
        // BGN limits.
        if (presenter.model.currency == null){
            presenter.onCurrencyChosen(NDVirtualCardAndChangeLimitModel.Currency.BGN)
            setCurrencyViewLimit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the radio selection, card type, currency and keyword are
        // restored from the model.
        bindView(presenter.model)
        val keywordEditText = requireView().findViewById<FloatLabelEditTextNew>(R.id.keyword)
        if (keywordValidatorTarget !== keywordEditText) {
            keywordValidatorTarget = keywordEditText
            keywordEditText.addTextChangedListener(KeywordValidator(keywordEditText))
        }
    }

    override fun onDataLoaded(cardData: SypksCustQueryCardsResponseModel) {
        cards = cardData.sypksCustQueryCards
        if (cardMasks == null) {
            cardMasks = ArrayList()

            cards.forEach { card ->
                cardMasks?.add(KeyValuePairImpl(card.cardMask, card.cardDescr))
            }
        }

        // Sets a default before bindViewExistingCards, which replaces it with the first card's
        // account currency only when it auto-selects that card.
        existingCardCcy = "BGN"

        bindView(presenter.model)
        bindViewExistingCards(presenter.model)

    }

    override val fragmentActivity: FragmentActivity get() {
        return requireActivity()
    }

    override fun getTitle(): String {
        return getString(R.string.request_my_card)
    }


    /**
     * Works out the operation type again on each call from the cached limit response: a new-card
     * response removes the limit option, a change-limit response removes the new-card option, and
     * with neither flag set the new-card choice is assumed via setOperationType(false).
     */
    override fun bindView(model: NDVirtualCardAndChangeLimitModel) {
        requireView().findViewById<RadioSelection>(R.id.card_type_radio_selection).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.text_choose_currency).setText(R.string.choose_ccy)

        // Action handlers need the limit configuration; before it arrives,
        // GetInstantCardLimitRequestListener calls setupActions itself on success.
        if (virtualCardLimit != null) setupActions()
        virtualCardLimit?.getPreviewFor(virtualCardLimit?.approvedFor)
        // The approvedFor value is copied from the cached response into the model on every bind.
        model.approvedFor = virtualCardLimit?.approvedFor

        if (virtualCardLimit?.isNew == true) {
            model.setOperationType(false)
            requireView().findViewById<RadioSelection>(R.id.card_type_radio_selection).removeLimitRadioButton()
        } else if (virtualCardLimit?.isChangeLimit == true) {
            model.setOperationType(true)
            requireView().findViewById<RadioSelection>(R.id.card_type_radio_selection).removeNewRadioButton()
        } else model.setOperationType(false)


        requireView().findViewById<RadioSelection>(R.id.card_type_radio_selection)
            .selectOption(model.operationType.ordinal)


        // Index 0 is Mastercard and any other card type is shown as index 1, matching the mapping
        // in setupActions.
        model.cardType?.let {
            requireView().findViewById<CardSelectionButtonContainer>(R.id.card_selection_container)
                .select(if (it == NDVirtualCardAndChangeLimitModel.CardType.MASTERCARD) 0 else 1)
        }

        // Assumes the currency buttons are laid out in the enum's declaration order, since the
        // ordinal is used as the button index.
        model.currency?.let {
            requireView().findViewById<CurrenciesButtonContainer>(R.id.currencies_container).select(it.ordinal)
        }

        bindStaticUi(model)

        requireView().findViewById<FloatLabelEditTextNew>(R.id.keyword).setText(model.keyword)
    }


    /**
     * Each start resets both seek bars to the minimum of the current currency's limits, because
     * the setup calls pass the minimum as the starting value.
     */
    override fun onStart() {
        super.onStart()
        setHasOptionsMenu(true)
        setMenuVisibility(true)

        setCurrencyViewLimit()
        setCcyForExistingCardLimit()
        }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.virtual_card_menu, menu)
        // The info button is hidden in the change-limit flow, and also whenever the response
        // carries popup text.
        menu.findItem(R.id.info_btn).isVisible = virtualCardLimit?.isChangeLimit != true
        if(virtualCardLimit?.popup?.isNullOrEmpty() == false){
            menu.findItem(R.id.info_btn).isVisible = false
          // Turns list markup into plain line breaks with a bullet before each item, and strips
          // the list and stray break tags so the dialog shows a simple bulleted text.
          val textReplace =  virtualCardLimit?.popup
                ?.replace("</br>", "")
                ?.replace("<br/>", "<br/>")
                ?.replace("<li/>", "")
                ?.replace("<li>", "<br/>\u2022 ")
                ?.replace("<ul>", "")
                ?.replace("<ul/>", "")
            // When the screen was opened from a notification, the popup is shown once as the menu
            // is built. The flag is then cleared so that rebuilding the menu does not show it
            // again. Only an exact false skips the loader dismissal in the limit listener, and
            // only an exact true shows the popup.
            if (fromNotification == true){
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    textReplace,
                    ProgressDialogFragment.ProgressDialogType.LeftGravityLearnMore,
                    {

                    },
                    getString(R.string.ok_dobre),
                    {startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.iccall_learn_more_btn))))},
                    getString(R.string.learn_more), true
                )
                presenter.onCurrencyChosen(NDVirtualCardAndChangeLimitModel.Currency.BGN)
                setCurrencyViewLimit()
                fromNotification = false
            }

        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.info_btn -> {
                hideSoftKeyboard()

                // Help text comes from the option declarations request. If that request has not
                // finished or failed, nothing is shown, yet the click still counts as handled.
                val helpText = presenter.model.text?.typIccallOptDeclTbl
                if(!helpText.isNullOrEmpty()){
                    for(typIccallOptDeclTbl in helpText){
                       // Every entry with this header opens its own dialog, so two matching
                       // entries show two dialogs.
                       if(typIccallOptDeclTbl?.header == "POP_UP_INFO"){
                        val   textReplace = typIccallOptDeclTbl?.text
                                    ?.replace("</br>", "")
                                    ?.replace("<br/>", "<br/>")
                                    ?.replace("<li/>", "")
                                   ?.replace("<li>", "<br/>\u2022 ")
                                    ?.replace("<ul>", "")
                                    ?.replace("<ul/>", "")
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            textReplace,
                            ProgressDialogFragment.ProgressDialogType.LeftGravityLearnMore,
                            {

                            },
                            getString(R.string.ok_dobre),
                            {startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.iccall_learn_more_btn))))},
                         getString(R.string.learn_more), true
                        )
                       }
                    }
                }
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }




    private fun bindViewExistingCards(model: NDVirtualCardAndChangeLimitModel) {
        cardMasksArray = cardMasks?.toTypedArray()

        // Auto-selection of a card happens only outside the new-card flow, and only when cards
        // exist and the model has no card mask yet. The first mask in the list is then chosen and
        // its account currency sets the limit range.
        if (virtualCardLimit?.isNew != true) {
            if (cardMasksArray?.isEmpty() == false && model.card?.cardMask.isNullOrEmpty()) {
                // Throws if no card has the first mask; cardMasks is built from cards, but cards
                // can be replaced by a later load while the masks stay as they were.
                presenter.onCardSelected(cardDataByCardMask(cardMasksArray?.get(0)?.key)!!)
                model?.card?.cardMask = (cardMasksArray?.get(0)?.key)

                existingCardCcy = presenter?.model?.card?.accountCcy ?: "BGN"
                setCcyForExistingCardLimit()
            }
        }
        cardMasksDropDownModel = DropDownButtonDataModel("", cardMasksArray, model.card?.cardDescr)
        requireView().findViewById<DropDownNewDesignWithBorder>(R.id.accounts_drop_down).setup(cardMasksDropDownModel!!)

        requireView().findViewById<DropDownNewDesignWithBorder>(R.id.accounts_drop_down).setOnDropdownClickListener {

            // The drop-down opens only after the masks have been built.
            cardMasks?.let {
                hideSoftKeyboard()
                requireView().findViewById<DropDownNewDesignWithBorder>(R.id.accounts_drop_down).showDropDown()
            }
        }

        requireView().findViewById<DropDownNewDesignWithBorder>(R.id.accounts_drop_down).setOnItemClickListener(
            object : RecyclerAdapter.ItemClickListener {
                override fun onRecyclerItemClick(view: View,
                                                 position: Int,
                                                 primaryText: String,
                                                 secondaryText: String) {
                    hideSoftKeyboard()

                    // Maps the clicked row back to a card by comparing its primary text with each
                    // mask key. If nothing matches, the selection stays as it was, but the row is
                    // still marked through defaultRecyclerItemClick.
                    cardMasksArray?.firstOrNull { it.key.toString() == primaryText }?.let {
                        presenter.onCardSelected(cardDataByCardMask(primaryText)!!)
                        existingCardCcy = presenter?.model?.card?.accountCcy ?: "BGN"
                        setCcyForExistingCardLimit()
                        model?.card?.cardMask = (primaryText)
                        }
                    requireView().findViewById<DropDownNewDesignWithBorder>(R.id.accounts_drop_down).defaultRecyclerItemClick(position)
                }
            })
    }



    /**
     * The progress bar shows a fixed value of 25; only its label changes between the change-limit
     * and new-card flows.
     */
    private fun bindStaticUi(model: NDVirtualCardAndChangeLimitModel) {
        if (virtualCardLimit?.isChangeLimit == true) {
            requireView().findViewById<ProgressBarNewDesign>(R.id.virtual_card_progress_bar).setupWithFormat(ProgressBarModelItem(
                25f,
                getString(R.string.virtual_card_request_limit)
            ))
        }else{
            requireView().findViewById<ProgressBarNewDesign>(R.id.virtual_card_progress_bar).setupWithFormat(ProgressBarModelItem(
                25f,
                getString(R.string.virtual_card_request)
            ))
        }



        requireView().findViewById<RadioSelection>(R.id.card_type_radio_selection).selectOption(model.operationType.ordinal)


        // Shows exactly one of the two limit sections, matching the operation type, and snaps that
        // section's value to its seek bar step.
        when (model.operationType) {
            NDVirtualCardAndChangeLimitModel.OperationType.NEW_CARD -> selectCardUi()
            NDVirtualCardAndChangeLimitModel.OperationType.LIMIT -> selectLimitUi()
        }
    }

    private fun selectCardUi() {
        requireView().findViewById<LinearLayout>(R.id.cardTypeLayout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.limitTypeLayout).visibility = View.GONE
        with(presenter.model) {
            val step = requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step
            // With a step of 50, a limit of 730 becomes 750 and 720 becomes 700, as the limit is
            // rounded to the nearest step. A step of 0 sets the limit to 0.
            cardLimit = Math.round(cardLimit.toDouble() / step).toInt() * step
            requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).bindView(cardLimit)
        }
    }

    private fun selectLimitUi() {
        requireView().findViewById<LinearLayout>(R.id.cardTypeLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.limitTypeLayout).visibility = View.VISIBLE
        with(presenter.model) {
            // Rounds limitTypeValue to the nearest step in the same way as selectCardUi does for
            // cardLimit; for example, with a step of 100, a value of 1250 rounds to 1300.
            val step = requireView().findViewById<SeekBar>(R.id.limit_seekbar).step

            limitTypeValue = Math.round(limitTypeValue.toDouble() / step).toInt() * step
            requireView().findViewById<SeekBar>(R.id.limit_seekbar).bindView(limitTypeValue)
        }
    }

    private fun setupActions() {

        // The radio index is used directly as an OperationType ordinal, so the radio order must
        // match the enum order.
        requireView().findViewById<RadioSelection>(R.id.card_type_radio_selection).setupView { selection ->
            presenter.onTypeChosen(NDVirtualCardAndChangeLimitModel.OperationType.values()[selection!!])
        }

        requireView().findViewById<CardSelectionButtonContainer>(R.id.card_selection_container).setupView(false) {
            presenter.onCardTypeChosen(
                if (it == 0) NDVirtualCardAndChangeLimitModel.CardType.MASTERCARD else NDVirtualCardAndChangeLimitModel.CardType.VISA
            )
        }

        // Button labels come from one Currency enum, and the clicked name is parsed with valueOf
        // on the other. valueOf throws IllegalArgumentException for a name missing from
        // NDVirtualCardAndChangeLimitModel.Currency. After each choice the new-card limits switch
        // to that currency.
        requireView().findViewById<CurrenciesButtonContainer>(R.id.currencies_container).setupView(VirtualCardAndChangeLimitModel.Currency.values().map { it.name }.toTypedArray()) {
            presenter.onCurrencyChosen(NDVirtualCardAndChangeLimitModel.Currency.valueOf(it))
            setCurrencyViewLimit()
        }

        with(requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar)) {
            // The seek bar callback rounds the raw position to the current step before it reaches
            // the presenter; for example, with a step of 50, a value of 1230 becomes 1250.
            setupView(presenter.model.minCardLimit, presenter.model.maxCardLimit, presenter.model.cardLimit) {
                val step = requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step
                presenter.onCardLimitLimitUpdated(Math.round(it.toDouble() / step).toInt() * step)
            }
        }

        with(requireView().findViewById<SeekBar>(R.id.limit_seekbar)) {
            setupView(presenter.model.minLimitTypeValue, presenter.model.maxLimitTypeValue, presenter.model.limitTypeValue) {
                val step = requireView().findViewById<SeekBar>(R.id.limit_seekbar).step
                presenter.onLimitTypeUpdated(Math.round(it.toDouble() / step).toInt() * step)
            }
        }

        val keywordField = requireView().findViewById<FloatLabelEditTextNew>(R.id.keyword)
        if (keywordWatcherTarget !== keywordField) {
            keywordWatcherTarget = keywordField
            // Every edit is forwarded untrimmed; trimming happens only in onNext.
            keywordField.addTextChangedListener(object : AbstractTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    presenter.onKeywordChanged(editable.toString())
                }
            })
        }

        // Both buttons go through the presenter, which calls onNext, onBack or onError on this
        // view.
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.confirm_button).setOnClickListener {
            presenter.onNext()
        }
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.back_button).setOnClickListener {
            presenter.onBack()
        }
    }

    override fun onNext() {
        // Reads the keyword from the field, not from the model, so trailing or leading spaces are
        // dropped before the model is handed on.
        presenter.model.keyword = requireView().findViewById<FloatLabelEditTextNew>(R.id.keyword).text.trim()
        hideSoftKeyboard()
        // The whole model is passed as a Parcelable under "model", and the fragment's class name
        // is passed along as the third argument of switchContent.
        switchContentListener.switchContent(NDVirtualCardConsentsView().apply {
            arguments = Bundle().apply {
                putParcelable("model", presenter.model)
            }
        }, true, NDVirtualCardConsentsView::class.java.name)
    }

    override fun onBack() {
        fragmentManager?.popBackStack()
    }

    override fun onError(error: NDVirtualCardAndChangeLimitModel.ErrorType) {
        // The two card-related errors share one message.
        var message = when (error) {
            NDVirtualCardAndChangeLimitModel.ErrorType.CURRENCY -> getString(R.string.please_choose_currency_instant_card)
            NDVirtualCardAndChangeLimitModel.ErrorType.KEYWORD -> getString(R.string.enter_key_pass)
            NDVirtualCardAndChangeLimitModel.ErrorType.CARD_TYPE -> getString(R.string.please_choose_virtual_card)
            NDVirtualCardAndChangeLimitModel.ErrorType.MISSING_CARD_MASK -> getString(R.string.please_choose_virtual_card)
        }

        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, message, ProgressDialogFragment.ProgressDialogType.UserMessage)

    }

    /**
     * Pops the back stack itself and returns true to report that the back press was handled.
     */
    override fun onBackPressed(): Boolean {
        fragmentManager?.popBackStack()
        return true
    }

    inner class GetInstantCardLimitRequestListener(activity: FragmentActivity) : BaseRequestListener<VirtualCardLimitResponse>(activity, null) {
        override fun onRequestSuccess(result: VirtualCardLimitResponse) {
            super.onRequestSuccess(result)
            // Stores the response in the companion cache, so later instances of this screen skip
            // the request, then starts loading and wires the actions that needed the
            // configuration.
            virtualCardLimit = result
            presenter.loadData()
            if(fromNotification == false){
                dismissLoader()
            }
            setupActions()


        }

        /**
         * On failure the cache stays null, so setupActions is not called from here and the
         * handlers set up there are not wired by this request.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()
        }

    }
    inner class GetIccallOptionsDeclrRequestListener(activity: FragmentActivity) : BaseRequestListener<IccallOptionsDeclrResponse>(activity, null) {
        override fun onRequestSuccess(result: IccallOptionsDeclrResponse) {
            super.onRequestSuccess(result)
            dismissLoader()
           // Kept in the model for the info button; it is not shown until that button is pressed.
           presenter.model.text = result

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()
        }

    }


    companion object {
        /**
         * Both values are shared by all instances for the life of the process. virtualCardLimit
         * decides the flow and holds the per-currency limits, and fromNotification decides whether
         * the popup is shown and whether the loader stays open after the limit request.
         */
        var virtualCardLimit: VirtualCardLimitResponse? = null
        var fromNotification : Boolean? = false

    }

    private inner class KeywordValidator(val editText: FloatLabelEditTextNew) : InputValidator(editText) {
        /**
         * Returns an error message or null; character-set errors are checked before length, so a
         * text that fails both reports the character error. More than 15 characters fails the
         * length check.
         */
        override fun validateInput(text: String?): String? {
            return when {
                !ValidationUtils.validateKeyword(text) -> getString(R.string.error_use_latin_cyrillic)
                text!!.length > 15 -> getString(R.string.debit_card_length_error_keyword)
                else -> null
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // A single space typed into an empty field is removed at once, so the keyword cannot
            // start with a space.
            if (start == 0 && count == 1) {
                if (s.toString() == " ") {
                    editText.editText.setText("")
                }
            }
        }
    }

    /**
     * The currency index selects an entry in iccLimits, which is expected to hold BGN, EUR and USD
     * at indexes 0, 1 and 2. Missing entries or null amounts throw through the !! operators. A
     * card limit of exactly 500 is replaced by the currency's minimum; for example, with a minimum
     * of 100, a limit of 500 becomes 100, while 600 is kept.
     */
    private fun setLimitForDifferentCcy(currencyIndex: Int) {
        presenter.model.maxCardLimit = virtualCardLimit?.iccLimits?.get(currencyIndex)?.maxAmount!!
        presenter.model.minCardLimit = virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!
        if (presenter.model.cardLimit == 500
        ) {
            presenter.model.cardLimit =
                virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!
        }
        requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step = virtualCardLimit?.iccLimits?.get(currencyIndex)?.step!!
    }

    /**
     * Same as setLimitForDifferentCcy, but for the existing-card limit values and the limit seek
     * bar.
     */
    private fun setLimitForDifferentExistingCcy(currencyIndex: Int) {
        presenter.model.maxLimitTypeValue = virtualCardLimit?.iccLimits?.get(currencyIndex)?.maxAmount!!
        presenter.model.minLimitTypeValue = virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!
        if (presenter.model.limitTypeValue == 500
        ) {
            presenter.model.limitTypeValue =
                virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!
        }
        requireView().findViewById<SeekBar>(R.id.limit_seekbar).step = virtualCardLimit?.iccLimits?.get(currencyIndex)?.step!!
    }

    private fun initFragment(){
        val model = NDVirtualCardAndChangeLimitModel()
        presenter = NDVirtualCardAndChangeLimitPresenter(model, this)
    }

    private fun setCcyForExistingCardLimit(){
        if(existingCardCcy != ""){
            // A currency other than BGN, EUR or USD leaves the previous limits and step in place,
            // and the seek bar is still set up again below.
            when (existingCardCcy) {
                VirtualCardAndChangeLimitModel.Currency.BGN.toString() -> {
                    setLimitForDifferentExistingCcy(0)
                }
                VirtualCardAndChangeLimitModel.Currency.EUR.toString() ->{ setLimitForDifferentExistingCcy(1) }
                VirtualCardAndChangeLimitModel.Currency.USD.toString() ->{ setLimitForDifferentExistingCcy(2) }
            }

            with(requireView().findViewById<SeekBar>(R.id.limit_seekbar)) {
                setupView(presenter.model.minLimitTypeValue, presenter.model.maxLimitTypeValue, presenter.model.minLimitTypeValue) {
                    val step = requireView().findViewById<SeekBar>(R.id.limit_seekbar).step
                    presenter.onLimitTypeUpdated(Math.round(it.toDouble() / step).toInt() * step)
                }
            }
        }
    }

    private fun setCurrencyViewLimit(){

        // Both null checks guard only the currency switch. The seek bar below is set up every
        // time, with whatever minimum and maximum the model already holds.
        if(virtualCardLimit?.iccLimits != null)
        if (presenter.model.currency != null)
            when (presenter.model.currency) {
                NDVirtualCardAndChangeLimitModel.Currency.BGN -> {
                    val currencyIndex = 0
                    setLimitForDifferentCcy(currencyIndex)
                }
                NDVirtualCardAndChangeLimitModel.Currency.EUR -> {
                    val currencyIndex = 1
                    setLimitForDifferentCcy(currencyIndex)
                }
                NDVirtualCardAndChangeLimitModel.Currency.USD -> {
                    val currencyIndex = 2
                    setLimitForDifferentCcy(currencyIndex)
                }
                else -> {}
            }

        with(requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar)) {
            setupView(presenter.model.minCardLimit, presenter.model.maxCardLimit, presenter.model.minCardLimit) {
                val step = requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step
                presenter.onCardLimitLimitUpdated(Math.round(it.toDouble() / step).toInt() * step)
            }
        }
    }

    /**
     * Takes effect only when hosted by MainActivityNewDesign. It swaps the host's header to the
     * variant with a back arrow and this screen's title, and hides the bottom navigation and the
     * menu button; the back arrow goes through the activity's back handling.
     */
    private fun setupToolbar() {
        if (activity is MainActivityNewDesign) {

            requireActivity().findViewById<ConstraintLayout>(R.id.top_part_without_profile_container).visibility = View.VISIBLE
            requireActivity().findViewById<ConstraintLayout>(R.id.top_part_with_profile_container).visibility = View.GONE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.btn_back).visibility = View.VISIBLE

            requireActivity().findViewById<TextView>(R.id.tv_title_back_arrow).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.btn_back).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.tv_title_back_arrow).text = getString(R.string.request_my_card)
            requireActivity().findViewById<ImageView>(R.id.btn_menu).visibility = View.GONE
        }
    }
}
