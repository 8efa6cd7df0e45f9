/*
 * Runs the first step of a card request flow, in which the user either asks for a new instant
 * credit card (brand, currency, limit and keyword) or changes the limit of an existing card.
 * onCreate requests the instant-card limits, and GetInstantCardLimitRequestListener stores the
 * response in the companion's virtualCardLimit. It then calls loadData, whose CardInfoListener
 * converts the customer's cards and hands them to onDataLoaded. Every user choice is written into
 * one VirtualCardAndChangeLimitModel; onNext checks it and passes it as a Parcelable to
 * TermsAndConditionFragment. The companion fields are shared by every instance, so a value set
 * there outlives any single fragment.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.databinding.FragmentSelectCardTypeBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardLimit
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.adapter.AccountListAdapter
import com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.adapter.CurrencyListAdapter
import com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.card_interface.CurrencyInterface
import com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.virtual_card_interface.AccountInterface
import com.alvador.fibank.ui.virtualCard.cardLimit.VirtualCardLimitResponse
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.VirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.VirtualCardConsentsView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt

/**
 * Implements CurrencyListAdapter's and AccountListAdapter's callback interfaces, so taps in those
 * lists arrive at currencyClickFromAdapter and AccountClick with `this` as the receiver.
 */
class SelectCardTypeFragment : FibFragment(), CurrencyInterface, AccountInterface {
    private lateinit var mBinding: FragmentSelectCardTypeBinding
    var adapter: CurrencyListAdapter? = null
    /**
     * Set by several handlers, but only the value computed inside onNext decides whether
     * navigation happens; the other writes feed no decision in this class.
     */
    private var isValid = false

    // Only instant credit cards are exposed
    private var cards: Array<CardData>? = null
        get() {
            // Each read builds a new filtered array. A null field stays null, and a non-null field
            // with no instant credit cards gives an empty array.
            val allCards = field ?: return null
            val creditCards = ArrayList<CardData>()
            for (card in allCards) {
                if (card.cardType == CardData.CardType.Credit && card.isInstant) {
                    creditCards.add(card)
                }
            }
            return creditCards.toTypedArray<CardData>()
        }
    /**
     * Holds the cards exactly as loaded, without the credit/instant filter, and is the list shown
     * in the account bottom sheet.
     */
    private var cardData: Array<CardData>? = null
    var connection: String = "connection"
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    /**
     * IBAN of the account currently shown in the account details. It starts as an empty string and
     * is passed with `!!` to AccountListAdapter, so it must not become null before the sheet is
     * opened.
     */
    var currentSelectedAccountIban: String? = ""

    private lateinit var myAccountAdapter: AccountListAdapter

    override fun onStart() {
        super.onStart()
    }

    /**
     * True while the new-card tab is chosen; changeViews reads it to pick the operation type and
     * the visible section.
     */
    var isNewCardSelected = true
    /**
     * Adjusts views owned by the host activity, so it relies on the activity layout containing
     * these IDs; findViewById would return null and the calls would throw otherwise.
     */
    private fun setUpToolBar() {
        requireActivity().findViewById<BottomNavigationView>(R.id.view_menu_reg).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.ic_menu_back_icon).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.ic_menu_back_icon).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireActivity().findViewById<TextView>(R.id.toot_bar_title_name).visibility =
            View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.toot_bar_title_name)
            .setText(R.string.request_for_my_card)
    }

    /**
     * The single state object for the whole flow: operation type, card brand, currency, limits,
     * keyword and the chosen existing card all end up here before it is parcelled to the next
     * screen.
     */
    private var model = VirtualCardAndChangeLimitModel()

    /**
     * Runs on every return to the screen, so the toolbar and the bound model are reapplied after
     * coming back from the next step.
     */
    override fun onResume() {
        super.onResume()
        setUpToolBar()
        bindView(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the limit request before any view exists. Both response handlers call
        // setupActions, which touches mBinding, so they depend on the view having been created by
        // the time the response arrives.
        val getVirtualCardLimitRequestListener =
            GetInstantCardLimitRequestListener(requireActivity())
        getVirtualCardLimitRequestListener.showProgressDialog()
        RestManager.execute(
            GetInstantCardLimit("GET_SENSITIVE_CARD_DATA"),
            getVirtualCardLimitRequestListener
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentSelectCardTypeBinding.inflate(layoutInflater)
        return mBinding.root
    }
    /**
     * Currency code of the existing card whose limit is being changed. setCcyForExistingCardLimit
     * matches it against the Currency constants to pick the limit bounds, and an empty value skips
     * that step.
     */
    private var existingCardCcy = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows a three-stage step indicator with this screen as the current stage; stages four
        // and five and their connecting bars are hidden.
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateFour.visibility = View.GONE
        mBinding.progressBarCustom.progressStateFive.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateThree.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateFour.visibility = View.GONE
        // The two tabs highlight themselves, clear the other one and let changeViews switch both
        // the model's operation type and the visible section.
        mBinding.llNewCard.setOnClickListener {
            isNewCardSelected = true
            mBinding.llNewCard.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llUpdateLimit.setBackgroundResource(R.drawable.edittext_white_background)
            changeViews()
        }
        mBinding.llUpdateLimit.setOnClickListener {
            isNewCardSelected = false
            mBinding.llNewCard.setBackgroundResource(R.drawable.edittext_white_background)
            mBinding.llUpdateLimit.setBackgroundResource(R.drawable.info_blue_background)
            changeViews()
        }
        // Choosing a brand only records it in the model and refreshes the Continue button style;
        // no other state depends on which brand is picked.
        mBinding.llMasterCard.setOnClickListener {
            mBinding.llMasterCard.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llVisaCard.setBackgroundResource(R.drawable.edittext_white_background)
            onCardTypeChosen(VirtualCardAndChangeLimitModel.CardType.MASTERCARD)
        }
        mBinding.llVisaCard.setOnClickListener {
            mBinding.llVisaCard.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llMasterCard.setBackgroundResource(R.drawable.edittext_white_background)
            onCardTypeChosen(VirtualCardAndChangeLimitModel.CardType.VISA)
        }

        // Builds a new BottomSheetDialog on each tap and stores it in dialogBottomSheetPrimary,
        // which AccountClick later dismisses.
        mBinding.ivAccountArrow.setOnClickListener {
            val view1 =
                layoutInflater.inflate(R.layout.bottomsheet_switch_account, null)
            dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
            dialogBottomSheetPrimary.setContentView(view1)
            val llSwitchAccount = dialogBottomSheetPrimary.findViewById<LinearLayout>(R.id.ll_switch_account)
            // The sheet layout is shared, so its account-switch section is hidden and only the
            // account list is shown here.
            llSwitchAccount!!.visibility = View.GONE
            val r = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.rv_my_accounts1)
            r!!.visibility = View.VISIBLE

            // The adapter gets the unfiltered cardData and the current IBAN, and it reports the
            // user's pick back through AccountClick.
            myAccountAdapter = connection?.let {
                AccountListAdapter(
                    requireActivity(),
                    cardData, this, currentSelectedAccountIban!!
                )
            }!!
            r.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            r.adapter = myAccountAdapter
            dialogBottomSheetPrimary.show()

        }

    }


    /**
     * Places a label over the seekbar thumb. Example: width 500, padding 20 on each side, progress
     * 50 of max 100, density 480 dpi: track is 460, pos = 20 + 460 * 50 / 100 = 250, 10 dp becomes
     * 30 px, and newProgress is 280.
     */
    private fun updateMarker(final_SeekBar: SeekBar, textToDisplay: String) {
        val trackWidth =
            final_SeekBar.width - final_SeekBar.paddingLeft - final_SeekBar.paddingRight
        val pos = final_SeekBar.paddingLeft + trackWidth * final_SeekBar.progress / final_SeekBar.max
        val deviceDensity: Int = 10
        val dipsToPix = convertDpToPixel(deviceDensity, requireContext())
        val newProgress = pos + dipsToPix.roundToInt()
        mBinding.thumbTv1.text = textToDisplay
        // Posted so the label's width has been measured after the text change; the centring and
        // edge checks below depend on that width.
        mBinding.thumbTv1.post {
            val display =
                requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val defaultDisplay = display.defaultDisplay
            val size = Point()
            defaultDisplay.getSize(size)
            mBinding.iv.x = (newProgress - final_SeekBar.thumbOffset).toFloat()
            val bonusLeftTextLocation = newProgress - mBinding.thumbTv1.width / 2

            // If a centred label would start left of the seekbar's padding, it is shifted to sit
            // 20 px left of the marker image instead.
            if (bonusLeftTextLocation - final_SeekBar.paddingLeft < 0) {
                mBinding.thumbTv1.x = mBinding.iv.x - 20
            } else {
                // If a centred label would extend past the screen width, it is right-aligned to
                // the marker image with a 20 px offset instead.
                if (newProgress + mBinding.thumbTv1.width / 2 + final_SeekBar.paddingRight > size.x) {
                    mBinding.thumbTv1.x =
                        mBinding.iv.x - mBinding.thumbTv1.width + 20 + mBinding.iv.width
                } else {

                    mBinding.thumbTv1.x =
                        newProgress.toFloat() - mBinding.thumbTv1.width / 2f
                }
            }
        }
    }

    /**
     * Scales by densityDpi relative to the 160 dpi baseline. Example: 10 dp on a 320 dpi screen
     * gives 10 * 2.0 = 20.0 px.
     */
    fun convertDpToPixel(dp: Int, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi / 160f)
    }

    /**
     * Duplicates the visibility switch of selectCardUi and selectLimitUi, which onTypeChosen also
     * triggers through bindStaticUi, so both sets must stay in step.
     */
    private fun changeViews() {
        if (isNewCardSelected) {
            // Picks the operation type by declaration position, index 0 for new cards and index 1
            // for limit change, so reordering the enum changes what each tab selects.
            onTypeChosen(VirtualCardAndChangeLimitModel.OperationType.values()[0])
            mBinding.llChooseCard.visibility = View.VISIBLE
            mBinding.tvLblCurrency.visibility = View.VISIBLE
            mBinding.rvCurrency.visibility = View.VISIBLE
            mBinding.tvSetLimit.visibility = View.VISIBLE
            mBinding.newCardLimitSeekbar.visibility = View.VISIBLE
            mBinding.tvKeyword.visibility = View.VISIBLE
            mBinding.cardViewKeyword.visibility = View.VISIBLE
            mBinding.cardViewAccountDetails.visibility = View.GONE
            mBinding.tvChangSetLimit.visibility = View.GONE
            mBinding.limitSeekbar.visibility = View.GONE

        } else {
            onTypeChosen(VirtualCardAndChangeLimitModel.OperationType.values()[1])
            mBinding.llChooseCard.visibility = View.GONE
            mBinding.tvLblCurrency.visibility = View.GONE
            mBinding.rvCurrency.visibility = View.GONE
            mBinding.tvSetLimit.visibility = View.GONE
            mBinding.newCardLimitSeekbar.visibility = View.GONE
            mBinding.tvKeyword.visibility = View.GONE
            mBinding.cardViewKeyword.visibility = View.GONE
            mBinding.cardViewAccountDetails.visibility = View.VISIBLE
            mBinding.tvChangSetLimit.visibility = View.VISIBLE
            mBinding.limitSeekbar.visibility = View.VISIBLE
        }
    }

    private fun setupActions() {
        // Built from the Currency enum names, which keeps currencyClickFromAdapter's valueOf able
        // to map every tapped name back to a constant. The grid shows three currencies per row.
        adapter = CurrencyListAdapter(
            requireContext(),
            VirtualCardAndChangeLimitModel.Currency.values().map { it.name },
            false,
            this
        )

        mBinding.rvCurrency.layoutManager = GridLayoutManager(context, 3)
        mBinding.rvCurrency.adapter = adapter

        // Snaps each reported value to a multiple of the seekbar's step before storing it.
        // Example: value 1260 with step 50 gives a quotient of 25.2, rounded to 25, which gives
        // 1250.
        mBinding.newCardLimitSeekbar.setupView(
            model.minCardLimit,
            model.maxCardLimit,
            model.cardLimit
        ) { value: Int ->
            val b =
                (Math.round(
                    (value / mBinding.newCardLimitSeekbar.step).toDouble()
                ) * mBinding.newCardLimitSeekbar.step).toInt()
            onCardLimitLimitUpdated(b)
        }
        // Same snapping as the new-card seekbar, but it drives the limit-change value using the
        // existing card's bounds.
        mBinding.limitSeekbar.setupView(
            model.minLimitTypeValue,
            model.maxLimitTypeValue,
            model.limitTypeValue
        ) { value: Int ->
            val limitInt =
                (Math.round(
                    (value / mBinding.limitSeekbar.step).toDouble()
                ) * mBinding.limitSeekbar.step).toInt()
            onLimitTypeUpdated(limitInt)
        }
        // Flags an empty keyword with a red border and hint. Non-empty text goes into the model
        // and restores the normal border; both paths refresh the Continue button.
        mBinding.keyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mBinding.keyword.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                    mBinding.keyword.setHintTextColor(resources.getColor(R.color.red))
                    isValid = false
                    btnContinueEnableDisable()
                } else {

                    mBinding.keyword.setBackgroundResource(R.drawable.edittext_grey_background)
                    onKeywordChanged(s.toString())
                    isValid = true
                    btnContinueEnableDisable()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        mBinding.btnContinue.setOnClickListener {
            onNext()
        }
        mBinding.btnCancel.setOnClickListener {
            onBack()
        }
    }

    /**
     * Changes only the button's look. The click listener stays active, and onNext does the real
     * checks, highlighting the missing fields when it is pressed.
     */
    private fun btnContinueEnableDisable() {
        // "N" is the string form used for the new-card operation. Only that mode requires brand,
        // currency and keyword; limit change always shows the button as enabled.
        if (model.operationType.stringRepresentation() == "N") {
            if ((model.cardType != null && model.currency != null && mBinding.keyword.text!!.length != 0)) {
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                mBinding.btnContinue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tab_bar
                    )
                )
            }
        } else {
            mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
            mBinding.btnContinue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
    }

    /**
     * Changing the type also rebinds the static UI, which snaps the relevant limit to its step and
     * pushes it to the seekbar.
     */
    private fun onTypeChosen(type: VirtualCardAndChangeLimitModel.OperationType) {
        model.operationType = type
        bindStaticUi(model)
    }

    private fun onCardTypeChosen(cardType: VirtualCardAndChangeLimitModel.CardType) {
        model.cardType = cardType
        isValid = true
        btnContinueEnableDisable()
    }

    private fun onKeywordChanged(keyword: String) {
        model.keyword = keyword
    }

    /**
     * Checks the model for the current operation, marks each missing field and opens the next
     * screen only if everything passes.
     */
    private fun onNext() {
        if (model.operationType.stringRepresentation() == "N") {
            // Starts from true so a failure left from an earlier attempt does not block a now
            // complete form; each missing field then sets it back to false.
            isValid = true
            if (model.cardType == null) {
                isValid = false
                mBinding.llMasterCard.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.llVisaCard.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
            }
            if (model.currency == null) {
                isValid = false
                // The adapter exists only once setupActions has run, which both limit-request
                // handlers do.
                adapter!!.selection(true)
            }
            if (mBinding.keyword.text.isNullOrEmpty()) {
                isValid = false
                mBinding.keyword.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.keyword.setHintTextColor(resources.getColor(R.color.red))

            } else {
                mBinding.keyword.setBackgroundResource(R.drawable.edittext_grey_background)
            }
        } else {
            // Limit change only needs an existing card to be selected; onDataLoaded preselects the
            // first loaded card when there is one.
            model.card?.let {
                isValid = true
            } ?: run {
                isValid = false
            }
        }

        if (isValid) {
            onNextFragment()
        }
    }

    /**
     * The safe call means nothing is popped when no fragment manager is returned.
     */
    private fun onBack() {
        fragmentManager?.popBackStack()
    }

    /**
     * The keyboard is hidden first so it does not stay open over the next screen. The whole model
     * travels under the "model" key.
     */
    private fun onNextFragment() {
        hideSoftKeyboard()

        val fragment = TermsAndConditionFragment()
        val bundle = Bundle()
        bundle.putParcelable("model", model)
        fragment.arguments = bundle
        // The back stack entry is tagged with VirtualCardConsentsView's class name, not with
        // TermsAndConditionFragment's.
        switchContentListener.switchContent(
            fragment,
            true,
            VirtualCardConsentsView::class.java.name
        )
    }

    /**
     * The when is an expression, so a new ErrorType constant will not compile until it gets a
     * message here. A missing card mask shows the same text as a missing card type.
     */
    fun onError(error: VirtualCardAndChangeLimitModel.ErrorType) {
        val message = when (error) {
            VirtualCardAndChangeLimitModel.ErrorType.CURRENCY -> {
                getString(R.string.please_choose_currency_instant_card)
            }
            VirtualCardAndChangeLimitModel.ErrorType.KEYWORD -> getString(R.string.enter_key_pass)
            VirtualCardAndChangeLimitModel.ErrorType.CARD_TYPE -> getString(R.string.please_choose_virtual_card)
            VirtualCardAndChangeLimitModel.ErrorType.MISSING_CARD_MASK -> getString(R.string.please_choose_virtual_card)
        }
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setTitle(getString(R.string.error))
        dialog.setMessage(message)
        dialog.setButton(
            AlertDialog.BUTTON_NEUTRAL, getString(
                R.string.ok
            )
        ) { _: DialogInterface, _: Int -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * Returns the first failure in a fixed order: brand, then currency, then keyword for new
     * cards. Example: no brand and no currency yields CARD_TYPE. Limit change fails only when no
     * card is set.
     */
    private fun validateByType(type: VirtualCardAndChangeLimitModel.OperationType): Pair<Boolean, VirtualCardAndChangeLimitModel.ErrorType?> {
        return if (type == VirtualCardAndChangeLimitModel.OperationType.NEW_CARD) {
            if (model.cardType == null) {
                Pair(false, VirtualCardAndChangeLimitModel.ErrorType.CARD_TYPE)
            } else if (model.currency == null) {
                Pair(false, VirtualCardAndChangeLimitModel.ErrorType.CURRENCY)
            } else if (model.keyword.isNullOrEmpty()) {
                Pair(false, VirtualCardAndChangeLimitModel.ErrorType.KEYWORD)
            } else {
                Pair(true, null)
            }
        } else {
            if (model.card == null) {
                Pair(false, VirtualCardAndChangeLimitModel.ErrorType.MISSING_CARD_MASK)
            } else {
                Pair(true, null)
            }

        }
    }

    /**
     * Inner class, so its handlers write straight into the fragment's state and call the
     * fragment's methods.
     */
    inner class GetInstantCardLimitRequestListener(activity: FragmentActivity) :
        BaseRequestListener<VirtualCardLimitResponse>(activity, null) {
        override fun onRequestSuccess(result: VirtualCardLimitResponse) {
            super.onRequestSuccess(result)
            dismissLoader()
            // Stored in the companion so later reads, and later instances, see the same limits;
            // the card list is loaded only after this succeeds.
            virtualCardLimit = result
            loadData()
            if (fromNotification == false) {
                dismissLoader()
            }
            setupActions()
        }


        /**
         * On failure the UI is still wired with the model's current limits. virtualCardLimit keeps
         * whatever value it had before, possibly one set by an earlier instance.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            setupActions()
        }
    }


    /**
     * Second request in the chain; CardInfoListener passes the result to onDataLoaded.
     */
    fun loadData() {
        val getCreditCardListRequestLoadData =
            CardInfoListener(
                requireActivity(),
                null
            )
        getCreditCardListRequestLoadData.showProgressDialog()
        RestManager.execute(CardInfoForCustRequest(), getCreditCardListRequestLoadData)
    }

    /**
     * Handles the loaded cards: it sets up the optional info popup, stores the cards, rebinds the
     * view and preselects the first card for limit change.
     */
    fun onDataLoaded(cardData: Array<CardData>?) {
        if (virtualCardLimit?.popup?.isNullOrEmpty() == false) {
            requireActivity().findViewById<ImageView>(R.id.ic_info_white).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.ic_info_white)
                .setImageResource(R.drawable.ic_info_white)

            // Rewrites list markup for the popup text: it drops "</br>", "<li/>", "<ul>" and
            // "<ul/>", and turns each "<li>" into a line break and a bullet. Example:
            // "<ul><li>A<li>B" becomes "<br/>• A<br/>• B".
            var popUPMessage = virtualCardLimit?.popup?.replace(Regex("</br>"), "")
            popUPMessage = popUPMessage?.replace(Regex("<br/>"), "<br/>")
            popUPMessage = popUPMessage?.replace(Regex("<li/>"), "")
            popUPMessage = popUPMessage?.replace(Regex("<li>"), "<br/>• ")
            popUPMessage = popUPMessage?.replace(Regex("<ul>"), "")
            popUPMessage = popUPMessage?.replace(Regex("<ul/>"), "")
            requireActivity().findViewById<ImageView>(R.id.ic_info_white)
                .setOnClickListener { view2: View? ->
                    hideSoftKeyboard()
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager, null,
                        popUPMessage,
                        ProgressDialogFragment.ProgressDialogType.LeftGravity
                    ) {}
                }
            // When the flow was opened with fromNotification set, the popup opens at once, BGN is
            // preselected with its limits, and the flag is cleared so this happens only once.
            if (fromNotification == true) {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null,
                    popUPMessage,
                    ProgressDialogFragment.ProgressDialogType.LeftGravity
                ) {}

                onCurrencyChosen(VirtualCardAndChangeLimitModel.Currency.BGN)
                setCurrencyViewLimit()
                fromNotification = false
            }
        }
        // The backing field keeps the full array; only reads through the getter apply the credit
        // and instant filter.
        cards = cardData
        this.cardData = cardData
        // Default currency for limit change, which bindViewExistingCards replaces with the first
        // card's currency when there is a card.
        existingCardCcy = "BGN"

        if (model != null) {
            bindView(model)
            bindViewExistingCards(cardData)
        }
    }

    /**
     * Only records the currency and refreshes the button style; setCurrencyViewLimit applies the
     * matching limits.
     */
    private fun onCurrencyChosen(currency: VirtualCardAndChangeLimitModel.Currency) {
        model.currency = currency
        isValid = true
        btnContinueEnableDisable()
    }

    /**
     * Maps BGN, EUR and USD to iccLimits positions 0, 1 and 2. Any other currency, or missing
     * limits, leaves the bounds as they were.
     */
    private fun setCurrencyViewLimit() {
        if (virtualCardLimit?.iccLimits != null) {
            when (model.currency) {
                VirtualCardAndChangeLimitModel.Currency.BGN -> {
                    setLimitForDifferentCcy(0)
                }
                VirtualCardAndChangeLimitModel.Currency.EUR -> {
                    setLimitForDifferentCcy(1)
                }
                VirtualCardAndChangeLimitModel.Currency.USD -> {
                    setLimitForDifferentCcy(2)
                }
                else -> {}
            }
        }
        // Rebuilt on every currency change, starting at the minimum, so a limit picked under
        // another currency does not carry over.
        mBinding.newCardLimitSeekbar.setupView(
            model.minCardLimit,
            model.maxCardLimit,
            model.minCardLimit
        ) { value: Int ->
            val b =
                (Math.round(
                    (value / mBinding.newCardLimitSeekbar.step).toDouble()
                ) * mBinding.newCardLimitSeekbar.step).toInt()
            onCardLimitLimitUpdated(b)
        }
    }

    /**
     * Requires iccLimits to hold an entry at currencyIndex with non-null amounts and step;
     * otherwise the indexing or `!!` throws. The card limit starts at the minimum.
     */
    private fun setLimitForDifferentCcy(currencyIndex: Int) {
        model.maxCardLimit = virtualCardLimit?.iccLimits?.get(currencyIndex)?.maxAmount!!
        model.minCardLimit = virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!
        model.cardLimit = virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!

        mBinding.newCardLimitSeekbar.step = virtualCardLimit?.iccLimits?.get(currencyIndex)?.step!!
    }

    /**
     * Receives values already snapped to the seekbar step by the caller.
     */
    private fun onCardLimitLimitUpdated(limit: Int) {

        model.cardLimit = limit
    }

    /**
     * Runs from onResume and onDataLoaded, so when limits are already known it rewires the actions
     * each time before choosing the operation type.
     */
    fun bindView(model: VirtualCardAndChangeLimitModel) {
        if (virtualCardLimit != null) {
            setupActions()
        }
        if (virtualCardLimit != null) {
            virtualCardLimit?.getPreviewFor(virtualCardLimit?.approvedFor)
        }
        // isNew is checked before isChangeLimit, so a response with both set gives false (new
        // card), and no response also gives false.
        if (virtualCardLimit != null && virtualCardLimit!!.isNew) {
            model.setOperationType(false)
        } else if (virtualCardLimit != null && virtualCardLimit!!.isChangeLimit) {
            model.setOperationType(true)
        } else {
            model.setOperationType(false)
        }
        bindStaticUi(model)
    }

    private fun bindViewExistingCards(cards: Array<CardData>?) {
        // A null or empty array leaves the account details unset. Otherwise the first card
        // becomes the default selection.
        if (cards.isNullOrEmpty()) return
        mBinding.tvAccountNumber.text = cards!![0].ibanAcNo
        mBinding.tvLblAccountType.text = cards[0].cardType.toString()
        // A missing balance is shown as "0.00" followed by a space and the account currency.
        if (cards[0].acyAvlBalance == null) {
            mBinding.tvAccountBalance.text =
                "0.00 ${cards[0].accountCcy}"
        } else {
            mBinding.tvAccountBalance.text =
                "${cards[0].acyAvlBalance}${cards[0].accountCcy}"
        }

        // Mirrors AccountClick, so the first card becomes the selected account with its IBAN,
        // currency and card in the model.
        currentSelectedAccountIban = cards[0].ibanAcNo
        existingCardCcy = cards[0].accountCcy ?: "BGN"
        // The card goes into the model before the button refresh and limit setup, which read
        // model.card and existingCardCcy.
        model.card = cards[0]
        btnContinueEnableDisable()
        model.card?.cardMask = cards[0].cardMask
        setCcyForExistingCardLimit()


    }

    /**
     * The when covers NEW_CARD and LIMIT; any other operation type leaves the visibility
     * unchanged.
     */
    private fun bindStaticUi(model: VirtualCardAndChangeLimitModel) {
        when (model.operationType) {
            VirtualCardAndChangeLimitModel.OperationType.NEW_CARD -> {
                selectCardUi()
            }
            VirtualCardAndChangeLimitModel.OperationType.LIMIT -> {
                selectLimitUi()
            }
        }
    }

    /**
     * Shows the new-card section and hides the limit-change section.
     */
    private fun selectCardUi() {
        mBinding.llChooseCard.visibility = View.VISIBLE
        mBinding.tvLblCurrency.visibility = View.VISIBLE
        mBinding.rvCurrency.visibility = View.VISIBLE
        mBinding.tvSetLimit.visibility = View.VISIBLE
        mBinding.newCardLimitSeekbar.visibility = View.VISIBLE
        mBinding.tvKeyword.visibility = View.VISIBLE
        mBinding.cardViewKeyword.visibility = View.VISIBLE
        mBinding.cardViewAccountDetails.visibility = View.GONE
        mBinding.tvChangSetLimit.visibility = View.GONE
        mBinding.limitSeekbar.visibility = View.GONE
        // Snaps the stored card limit to the seekbar step before binding. Example: 1260 with step
        // 50 becomes 1250.
        val b =
            (Math.round(
                (model.cardLimit / mBinding.newCardLimitSeekbar.step).toDouble()
            ) * mBinding.newCardLimitSeekbar.step).toInt()
        model.cardLimit = b
        mBinding.newCardLimitSeekbar.bindView(model.cardLimit)
    }

    /**
     * Shows the limit-change section and hides the new-card section.
     */
    private fun selectLimitUi() {
        mBinding.llChooseCard.visibility = View.GONE
        mBinding.tvLblCurrency.visibility = View.GONE
        mBinding.rvCurrency.visibility = View.GONE
        mBinding.tvSetLimit.visibility = View.GONE
        mBinding.newCardLimitSeekbar.visibility = View.GONE
        mBinding.tvKeyword.visibility = View.GONE
        mBinding.cardViewKeyword.visibility = View.GONE
        mBinding.cardViewAccountDetails.visibility = View.VISIBLE
        mBinding.tvChangSetLimit.visibility = View.VISIBLE
        mBinding.limitSeekbar.visibility = View.VISIBLE

        // Same snapping as selectCardUi, applied to the limit-change value and the limit seekbar's
        // step.
        val limitInt =
            (Math.round(
                (model.limitTypeValue / mBinding.limitSeekbar.step).toDouble()
            ) * mBinding.limitSeekbar.step).toInt()
        model.limitTypeValue = limitInt
        mBinding.limitSeekbar.bindView(model.limitTypeValue)

    }

    /**
     * Compares the card's currency code with each Currency constant's toString(). An unmatched
     * code keeps the previous bounds, but the seekbar is still rebuilt and reset to the minimum.
     */
    private fun setCcyForExistingCardLimit() {
        if (existingCardCcy != "") {
            if (existingCardCcy == VirtualCardAndChangeLimitModel.Currency.BGN.toString()) {
                setLimitForDifferentExistingCcy(0)
            } else if (existingCardCcy == VirtualCardAndChangeLimitModel.Currency.EUR.toString()) {
                setLimitForDifferentExistingCcy(1)
            } else if (existingCardCcy == VirtualCardAndChangeLimitModel.Currency.USD.toString()) {
                setLimitForDifferentExistingCcy(2)
            }
            // Rebuilt on each account change so the thumb starts at the minimum for the newly
            // selected card.
            mBinding.limitSeekbar.setupView(
                model.minLimitTypeValue,
                model.maxLimitTypeValue,
                model.minLimitTypeValue,
            ) { limit: Int ->
                val limitInt =
                    (Math.round(
                        (limit / mBinding.limitSeekbar.step).toDouble()
                    ) * mBinding.limitSeekbar.step).toInt()
                onLimitTypeUpdated(limitInt)

            }
        }
    }

    /**
     * Same indexing rules as setLimitForDifferentCcy, but it fills the limit-change bounds and the
     * limit seekbar's step.
     */
    private fun setLimitForDifferentExistingCcy(currencyIndex: Int) {
        model.maxLimitTypeValue = virtualCardLimit?.iccLimits?.get(currencyIndex)?.maxAmount!!
        model.minLimitTypeValue = virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!
        model.limitTypeValue = virtualCardLimit?.iccLimits?.get(currencyIndex)?.minAmount!!
        mBinding.limitSeekbar.step = virtualCardLimit?.iccLimits?.get(currencyIndex)?.step!!
    }

    /**
     * Receives values already snapped to the limit seekbar's step.
     */
    private fun onLimitTypeUpdated(limit: Int) {
        model.limitTypeValue = limit
    }

    /**
     * Converts the raw card query rows and forwards them, so onDataLoaded always receives CardData
     * rather than server types.
     */
    private inner class CardInfoListener(fragmentActivity: FragmentActivity, dialogMessage: String?) :
        BaseRequestListener<Array<SypksCustQueryCardsServ>>(fragmentActivity, dialogMessage) {
        public override fun onRequestSuccess(sypksCustQueryCardsServs: Array<SypksCustQueryCardsServ>) {
            super.onRequestSuccess(sypksCustQueryCardsServs)
            // QueryFactory.create turns the server rows into CardData.
            val cardDatas = QueryFactory.create(sypksCustQueryCardsServs)
            onDataLoaded(cardDatas)
        }


        /**
         * Failure only goes to the base listener, so onDataLoaded is not called and no card is
         * preselected.
         */
        public override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
        }
    }

    /**
     * Sets the currency before the limits, because setCurrencyViewLimit picks the bounds from
     * model.currency. valueOf throws for a name that is not a Currency constant.
     */
    override fun currencyClickFromAdapter(currencyName: String) {
        onCurrencyChosen(VirtualCardAndChangeLimitModel.Currency.valueOf(currencyName))
        setCurrencyViewLimit()
    }


    /**
     * Shared by every instance for the life of the process: virtualCardLimit holds the last limit
     * response and fromNotification triggers the one-time popup in onDataLoaded.
     */
    companion object {
        var virtualCardLimit: VirtualCardLimitResponse? = null
        var fromNotification: Boolean? = false
    }

    /**
     * Called by AccountListAdapter when an account is picked; it updates the same state as
     * bindViewExistingCards and then refreshes the displayed details.
     */
    override fun AccountClick(cardData: CardData) {

        // dialogBottomSheetPrimary is lateinit and is assigned only when the account arrow is
        // tapped, which is also the only place the adapter calling this is created.
        dialogBottomSheetPrimary.dismiss()
        currentSelectedAccountIban = cardData.ibanAcNo
        existingCardCcy = cardData.accountCcy ?: "BGN"
        model.card = cardData
        btnContinueEnableDisable()
        model.card?.cardMask = cardData.cardMask
        setCcyForExistingCardLimit()
        existingCardSelectedPosition(cardData)

    }

    /**
     * Shows the picked card's balance, type and IBAN, using the same "0.00" fallback as
     * bindViewExistingCards when no balance is present.
     */
    private fun existingCardSelectedPosition(cardData: CardData) {
        if (cardData.acyAvlBalance == null) {
            mBinding.tvAccountBalance.text =
                "0.00 ${cardData.accountCcy}"
        } else {
            mBinding.tvAccountBalance.text =
                "${cardData.acyAvlBalance}${cardData.accountCcy}"
        }
        mBinding.tvLblAccountType.text = cardData.cardType.toString()
        mBinding.tvAccountNumber.text = cardData.ibanAcNo
    }
}
