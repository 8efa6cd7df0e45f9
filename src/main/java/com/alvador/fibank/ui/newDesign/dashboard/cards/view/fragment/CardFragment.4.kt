package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.save.CardSettingsData
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardActivationPost
import com.alvador.fibank.rest.request.ebank.CardActivationRequest
import com.alvador.fibank.rest.request.ebank.CardSettingsRequest
import com.alvador.fibank.rest.request.ebank.GetCurrOffData
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardsAdapterNew
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.Utils
import io.reactivex.disposables.CompositeDisposable

class CardFragment : FibFragment(), RequestNewCardInterface, OnDocAuthSuccessListener,
    OnDocAuthFailListener, VirtualCardBottomSheetInterface {

    private lateinit var disposables: CompositeDisposable

    private lateinit var mBinding: DebitCardFragmentBinding

    private lateinit var cardsAdapterNew: CardsAdapterNew.CardAdapter

    private var listData: Array<CardData>? = null

    private var cardPosition: Int = 0

    private var lastEightDigits: String = ""

    private var sensitiveState = SensitiveState(false, null)

    private var cardData: CardData? = null

    private var officeData: GetCurrOffData.GetCurrOffDataResponse? = null

    private var cardBlockStatus: String? = null

    private var isFromDashboardMenu: Boolean = false

    private var isSingleCard = false

    private inner class GetCardSettingsListener(activity: FragmentActivity) : BaseRequestListener<Array<CardSettingsData>>(activity, null) {

        override fun onRequestSuccess(result: Array<CardSettingsData>) {
            super.onRequestSuccess(result)
            cardSettingsResponse = result
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // A null exception here throws instead of logging.
            Log.i("DEBIT_CARD_FRAGMENT_TAG", spiceException!!.message.toString())
        }

    }

    private fun openLimitFragment() {
        // Needs a selected card and a MainActivityNewDesign host. Otherwise it throws.
        val cardsLimitFragment = CardsLimitFragment(cardData!!.cardRef)
        (activity as MainActivityNewDesign?)!!.switchContent(cardsLimitFragment, true, cardsLimitFragment::class.java.name)
    }

    private fun getCardsSettings() {
        val listener = GetCardSettingsListener(requireActivity())
        RestManager.execute(CardSettingsRequest(), listener)
    }

    private var docAuthorizationService: DocAuthorizationService? = null

    // The first click reveals the card number input; the next one validates it and submits the activation.
    private fun handleActivationClick(fragment: CardFragment) {
        // While the activation message is visible, the button gets the disabled background.
        // onResume restores the blue one.
        if (fragment.mBinding.cardViewActivationMessage.visibility == View.VISIBLE) {
            fragment.mBinding.cardViewActivationMessage.visibility = View.GONE
            fragment.mBinding.btnActivation.setBackgroundResource(R.drawable.disable_button_background)
            fragment.mBinding.btnActivation.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.tab_bar))
            fragment.mBinding.tvLblCardActivation.visibility = View.VISIBLE
            fragment.mBinding.tvLblCardActivationDescription.visibility = View.VISIBLE
            fragment.mBinding.cardViewCardNumber.visibility = View.VISIBLE
        } else {

            if (fragment.validateInputDigitsForCardActivation(fragment.mBinding.lastEightDigits.text)) {

                fragment.docAuthorizationService!!.saveAndAuthorizeDocument(CardActivationRequest(CardActivationPost(fragment.cardData!!.cardRef, fragment.mBinding.lastEightDigits.text.toString())))

                fragment.docAuthorizationService!!.setSaveFailListener {
                    // When the save fails, the message dialog's callback clears the digits field
                    // and puts it in an error state, so the user must type all eight digits again.
                    GlobalDialogFragment.showLoadingProgress(fragment.fragmentManager, null, it.message, GlobalDialogFragment.ProgressDialogType.UserMessage) {
                        fragment.mBinding.lastEightDigits.setEmptyText()
                        fragment.mBinding.lastEightDigits.setErrorState(fragment.getString(R.string.hint_last_8_digits),
                                fragment.getString(R.string.hint_last_8_digits))
                    }
                }

                fragment.docAuthorizationService!!.setAuthSuccessMsg(fragment.getString(R.string.card_activation_success_message))
                fragment.docAuthorizationService!!.setAuthSuccessListener { messageStatus, _ ->
                    if (Utils.isPintFragmentInBackstack(fragment.requireActivity())) {
                        Utils.removePintFragmentIfNecessary(fragment.requireActivity())
                        GlobalDialogFragment.showLoadingProgress(fragment.childFragmentManager, messageStatus.message.toString(),
                                null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true)
                    }
                }
                // After the authorization callbacks are set, the card status and limit options are
                // refreshed from the stored block status and active state.
                fragment.initializeDocAuthService()
                fragment.setCardStatus(fragment.cardBlockStatus)
                fragment.changeLimitOnActiveStateOnly(fragment.cardData!!.cardActiveState)
            }


        }
    }

    /**
     * Only the length is checked here. Any length other than exactly 8, including an empty field,
     * marks the widget as an error and blocks the request.
     */
    private fun validateInputDigitsForCardActivation(digits: String): Boolean {
        if (digits.length != 8) {
            mBinding.lastEightDigits.setErrorState(getString(R.string.hint_last_8_digits),
                    getString(R.string.hint_last_8_digits))
            return false
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Authorization state is passed to the service. This throws if the service was not created
        // before the state is saved.
        docAuthorizationService!!.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // disposables is lateinit, so this throws if it was never assigned. The virtual card auth
        // flag is reset so a later instance starts unauthorized.
        disposables.dispose()
        FibPrefsManager.putBoolean(context, "VirtualCardSpecialDataIsAuth", false)
    }

     override fun onStart() {
        super.onStart()
        docAuthorizationService!!.onStart()
        // The widgets are set up on every start. The card number field is read-only and the digits
        // field is editable.
        setWidgetEditTextForActivationCard()

    }

    private fun setWidgetEditTextForActivationCard() {
        mBinding.tvCardNumber.setHintText(getString(R.string.reg_card_number))
        mBinding.tvCardNumber.state = EditTextWidget.EdittextType.NONEDITTABLE
        mBinding.tvCardNumber.setInputType()

        mBinding.lastEightDigits.setFilter()
        mBinding.lastEightDigits.setHintText(getString(R.string.hint_last_8_digits))
        mBinding.lastEightDigits.state = EditTextWidget.EdittextType.EDITTEXT
        mBinding.lastEightDigits.setInputType()

    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
        // Each resume clears any partly entered digits.
        mBinding.lastEightDigits.setEmptyText()
        mBinding.lastEightDigits.setHintText(getString(R.string.hint_last_8_digits))
        mBinding.btnActivation.setBackgroundResource(R.drawable.blue_button_background)
        mBinding.btnActivation.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        cardData?.let {
            updateGPayStatus(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing is hidden until card data has loaded. If the card options were shown, their
        // state is also reset to closed.
        listData?.let {
            if (sensitiveState.cardOptionsShown) {
                hideCardSensitiveData(cardPosition)
                sensitiveState = SensitiveState(false, null)
            }

            hideCardSensitiveData(cardPosition)
        }
    }

    private fun goToRenewCard() {

        // cardData and officeData must both be loaded, or this throws.
        val cardRedirectionFragment = CardRedirectionFragment(cardData!!, officeData!!, isSingleCard)
        switchContentListener.switchContent(cardRedirectionFragment, true, cardRedirectionFragment::class.java.name)
    }

    fun loadData() {
        val listener = PicklistListener(requireActivity())
        RestManager.execute(GetPicklistRequest("PL_SETTINGS_IBAN_VIS_TYPE"), listener)
    }

    private fun loadInfo() {
        // listData may still be null when the adapter is built.
        cardsAdapterNew = CardsAdapterNew.CardAdapter(requireActivity(), listData, "", this)
        mBinding.viewPagercard.adapter = cardsAdapterNew
        mBinding.dotsIndicator.setViewPager(mBinding.viewPagercard)
        // Only an entry from the dashboard menu jumps to the first card. The flag is then cleared,
        // so later reloads keep the current page.
        if (isFromDashboardMenu) {
            mBinding.viewPagercard.currentItem = 0
            isFromDashboardMenu = false
        }
    }

    companion object

}
