package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.IdcAvlCards
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.save.CardSettingsData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.debitcards.DebitCardReqInfoServ
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetCurrOffData
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.fragment.CardTypeFragment
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.virtualCard.cardLimit.VirtualCardLimitResponse
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitView
import com.alvador.fibank.ui.virtualCard.credit.lowerLimit.NDLowerCreditLimitOfferView
import java.util.ArrayList

/**
 * Card details screen that loads card settings, office data and names, and routes to the card type
 * and limit screens.
 */
open class CardFragment : FibFragment(), OnDocAuthFailListener, OnDocAuthSuccessListener,
    RequestNewCardInterface, VirtualCardBottomSheetInterface {
    private lateinit var mBinding: DebitCardFragmentBinding

    private var listData: Array<CardData>? = null
    private var officeData: GetCurrOffData.GetCurrOffDataResponse? = null
    private var cardData: CardData? = null
    private var keyValuePairImpl: MutableList<KeyValuePairImpl>? = null

    /**
     * Must contain "ACTION_CARDS_REDIRECTION" before office data arrives, or the redirection cards
     * stay hidden.
     */
    private var mMenuList = ArrayList<String>()
    private var cardSettingsResponse: Array<CardSettingsData>? = null

    companion object {
        private const val LOG_TAG = "DEBIT_CARD_FRAGMENT_TAG"
    }

    private inner class RequestCardsListener : BaseRequestListener<Array<SypksCustQueryCardsServ>>() {

        public override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            // Failure only closes the loader; the cards list is left as it was.
            dismissLoader()
        }

    }

    private inner class PicklistListener constructor(activity: FragmentActivity) :
        BaseRequestListener<Array<SytyPlMain>>(activity, null) {

        public override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result, false)
            // Throws if the result is null or empty; only the first picklist's values are used.
            keyValuePairImpl = result!![0].vals
            // reversed view backed by the picklist values
            keyValuePairImpl = keyValuePairImpl!!.asReversed()

            // The loop bound is fixed before it starts, and removeAt shifts later items down, so
            // the break is needed: scanning on would skip an item and run past the end. Only the
            // first "IBAN_CCY" entry is removed, and since the list is a reversed view, the
            // removal also reaches the picklist's own values.
            for (i in 0 until keyValuePairImpl!!.size) {
                if (keyValuePairImpl!![i].key == "IBAN_CCY") {
                    keyValuePairImpl!!.removeAt(i)
                    break
                }
            }
        }
    }

    private inner class GetCardSettingsListener constructor(activity: FragmentActivity) :
        BaseRequestListener<Array<CardSettingsData>>(activity, null) {

        public override fun onRequestSuccess(result: Array<CardSettingsData>) {
            super.onRequestSuccess(result)
            cardSettingsResponse = result
        }

        public override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // Throws if the exception is null.
            Log.i(LOG_TAG, spiceException!!.message.toString())
        }
    }

    private inner class AccountRequestListener constructor(context: Context) :
        BaseRequestListener<DebitCardReqInfoServ>(
            context, getString(R.string.loader_dflt_message)
        ) {

        public override fun onRequestSuccess(result: DebitCardReqInfoServ?) {
            super.onRequestSuccess(result, true)
            setDebReqInfo(DebitCardsFactory.create(result))
        }

        public override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    private inner class IsVisaVisibleRequestListener constructor(context: Context) :
        BaseRequestListener<IdcAvlCards>(context, getString(R.string.loader_dflt_message)) {

        public override fun onRequestSuccess(result: IdcAvlCards?) {
            super.onRequestSuccess(result)
            dismissLoader()
            var hasMC = false
            var hasVisa = false
            // Cards other than "MASTERCARD" and "VISA" are ignored, and both flags stay false when
            // none match.
            for (i in 0 until result!!.cards.size) {
                if (result.cards[i].card == "MASTERCARD") {
                    hasMC = true
                } else if (result.cards[i].card == "VISA") {
                    hasVisa = true
                }
            }
            val f: Fragment = CardTypeFragment()
            val args = Bundle()
            args.putBoolean("hasMastercard", hasMC)
            args.putBoolean("hasVisa", hasVisa)
            f.arguments = args
            switchContentListener.switchContent(f, true, f.javaClass.name)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            Log.e("onRequestFailure", "Couldn't get available cards for IDC")
        }

    }

    private inner class RenameCardsListener constructor(activity: FragmentActivity) :
        BaseRequestListener<Array<SypksCustQueryCardsServ>>(activity, null) {

        public override fun onRequestSuccess(result: Array<SypksCustQueryCardsServ>) {
            super.onRequestSuccess(result, true)
            // An empty result leaves listData and both labels unchanged.
            if (result.isNotEmpty()) {
                val cardsMap = QueryFactory.create(result)

                for (cardsDatum in cardsMap) {
                    // Assumes getCardData() is non-null; only the entry with the matching cardRef
                    // updates a label.
                    if (cardsDatum.cardRef == getCardData()!!.cardRef) {
                        if (getCardData()!!.cardType == CardData.CardType.Debit) {
                            // Falls back to the card description when no pseudonym is set.
                            mBinding.tvLblDebitCard.text = cardsDatum.pseudonym ?: cardsDatum.cardDescr
                        } else if (getCardData()!!.cardType == CardData.CardType.Credit) {
                            mBinding.tvLblCreditCard.text = cardsDatum.pseudonym ?: cardsDatum.cardDescr
                        }
                    }
                }
                listData = cardsMap
            }
        }
    }

    private inner class GetCurrentOfficeDataListener constructor(activity: FragmentActivity) :
        BaseRequestListener<GetCurrOffData.GetCurrOffDataResponse>(activity, null) {

        override fun onRequestSuccess(result: GetCurrOffData.GetCurrOffDataResponse?, dismissLoader: Boolean) {
            super.onRequestSuccess(result, dismissLoader)

            // Stored before the null check, so a null response clears any earlier office data.
            officeData = result
            if (result != null) {
                // The !! throws when officeData or its data list is null; an empty list leaves the
                // label blank. Only the first office of the first entry is shown.
                mBinding.tvLblOffice.text = if (result.officeData?.data?.size!! > 0) {
                    getString(R.string.choose_branch) + " " + result.officeData.data?.get(0)?.offices?.get(0)?.name
                } else {
                    ""
                }
                mBinding.tvLblCreditOffice.text = if (result.officeData.data?.size!! > 0) {
                    getString(R.string.choose_branch) + " " + result.officeData.data?.get(0)?.offices?.get(0)?.name
                } else {
                    ""
                }
                // The redirection cards appear only when the card allows redirect, an office
                // exists and the menu list holds "ACTION_CARDS_REDIRECTION"; any other case hides
                // both.
                if (getCardData()!!.showCardRedirect == "Y" && result.officeData.data?.size!! > 0 && mMenuList.contains("ACTION_CARDS_REDIRECTION")) {
                    mBinding.cardViewCreditCardRedirection.visibility = View.VISIBLE
                    mBinding.cardViewCardRedirection.visibility = View.VISIBLE
                } else {
                    mBinding.cardViewCreditCardRedirection.visibility = View.GONE
                    mBinding.cardViewCardRedirection.visibility = View.GONE
                }
            }
        }

        public override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            Log.i("DEBIT_CARD_FRAGMENT_TAG", spiceException?.message.toString())
        }
    }

    private inner class SaveCardSettingsListener constructor(activity: FragmentActivity) :
        BaseRequestListener<MessageStatus>(activity, getString(R.string.loader_dflt_message)) {

        public override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            dismissLoader()
            // A statusDesc of "1" shows the server message; any other value is taken as a
            // successful rename, which refreshes the label and reloads the settings.
            if (result.statusDesc == "1") {
                GlobalDialogFragment.showLoadingProgress(
                    childFragmentManager,
                    result.message.toString(),
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    false
                )
            } else {
                GlobalDialogFragment.showLoadingProgress(
                    childFragmentManager,
                    getString(R.string.tv_lbl_successful_rename),
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    true
                )
                renameCardName()
                getCardsSettings()
            }
        }

        public override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                spiceException!!.message.toString(),
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                false
            )
        }
    }

    private inner class GetInstantCardLimitRequestForAllListener constructor(activity: FragmentActivity) :
        BaseRequestListener<VirtualCardLimitResponse>(activity, getString(R.string.loader_dflt_message)) {

        public override fun onRequestSuccess(result: VirtualCardLimitResponse?) {
            super.onRequestSuccess(result)
            dismissLoadingDialog()
            val f: Fragment = NDVirtualCardAndChangeLimitView()
            // The limit is handed over before the branch, so it is set even when the lower-limit
            // view or a plain message is shown instead.
            NDVirtualCardAndChangeLimitView.setVirtualCardLimit(result)

            if (result!!.approvedFor == "ICCALL_LOWER_LIMIT") {
                // This shadows the outer f, so only this branch opens the lower-limit offer view.
                val f: Fragment = NDLowerCreditLimitOfferView()
                NDLowerCreditLimitOfferView.setIccallOptionsResponse(null)
                // Navigation happens only inside MainActivityNewDesign; in any other activity
                // nothing is opened.
                if (this@CardFragment.activity is MainActivityNewDesign) {
                    dismissLoader()
                    val extras = Bundle()
                    extras.putBoolean("not_logged", true)
                    f.arguments = extras
                    GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                    (this@CardFragment.activity as MainActivityNewDesign?)!!.switchContent(f, true, f.javaClass.name)
                }
            } else if (result.message == "Y") {
                if (this@CardFragment.activity is MainActivityNewDesign) {
                    dismissLoader()
                    val extras = Bundle()
                    extras.putBoolean("not_logged", true)
                    f.arguments = extras
                    GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                    (this@CardFragment.activity as MainActivityNewDesign?)!!.switchContent(f, true, f.javaClass.name)
                }
            } else {
                // Any approvedFor other than "ICCALL_LOWER_LIMIT" with a message other than "Y"
                // only shows that message.
                ProgressDialogFragment.showLoadingProgress(
                    this@CardFragment.fragmentManager, null, result.message, ProgressDialogFragment.ProgressDialogType.UserMessage
                ) {}
            }
        }
    }
}
