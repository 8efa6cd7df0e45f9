package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.view.View
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockPost
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardsAdapterNew
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment.Companion.dismissLoadingProgress
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment.Companion.showLoadingProgress
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.Utils

class CardFragment : FibFragment(), OnDocAuthFailListener, OnDocAuthSuccessListener,
    RequestNewCardInterface, VirtualCardBottomSheetInterface {
    private lateinit var mBinding: DebitCardFragmentBinding
    private var listData: Array<CardData>? = null

    private var docAuthorizationService: DocAuthorizationService? = null
    private var sensitiveState: SensitiveState = SensitiveState(false, null);
    /**
     * Index into listData and into the adapter's items. Both are addressed with this value.
     */
    private var cardPosition = 0
    private lateinit var cardsAdapterNew: CardsAdapterNew.CardAdapter
    private var cardBlockStatus: String? = null
    private var cardData: CardData? = null

    private fun openFreezeDialog() {
        // The sensitive state is reset every time the dialog opens.
        sensitiveState = SensitiveState(false, null)
        // The action follows the label text, which setCardStatus keeps in step: after "UNBLOCK" it
        // reads the freeze label and after "BLOCK" the unfreeze label. A label matching neither
        // string opens no dialog.
        if (mBinding.tvFreeze.text == getString(R.string.tv_lbl_freeze)) {
            showLoadingProgress(
                childFragmentManager, getString(R.string.card_title_freeze), getString(
                    R.string.the_card_will_be
                ) + " <b> " + getString(R.string.temporary_restricted) + " </b>" + " " + getString(
                    R.string.for_transactions_Do_you_want_to_proceed
                ), GlobalDialogFragment.ProgressDialogType.CancelAccept, { view ->
                    cardBlockStatus = "BLOCK"

                    // The freeze and unfreeze dialogs register their listeners after this call,
                    // while the permanent-block dialog does so before initializeDocAuthService.
                    // Keep that order in mind when moving these steps.
                    docAuthorizationService!!.saveAndAuthorizeDocument(
                        CardBlockUnblockRequest(
                            CardBlockUnblockPost(
                                cardData!!.cardRef,
                                cardBlockStatus.toString()
                            )
                        )
                    )
                    checkIfTheDeviceIsAuthorized()
                    docAuthorizationService!!.setAuthSuccessListener { status, response ->
                        onFreezeCardSucces(status)
                    }
                    // A failed authorization shows the wrong-PIN popup only when the PIN fragment
                    // is on the back stack. Otherwise no message is shown here.
                    docAuthorizationService!!.setAuthFailListener { status ->
                        if (Utils.isPintFragmentInBackstack(requireActivity())) {
                            Utils.removePintFragmentIfNecessary(requireActivity())
                            showWrongPinPopup(status.message)
                        }
                    }
                }, { view: View? ->
                    dismissLoadingProgress(
                        childFragmentManager
                    )
                },
                getString(R.string.cancel),
                getString(R.string.tv_lbl_freeze),
                true,
                false
            )

        } else if (mBinding.tvFreeze.text == getString(R.string.tv_lbl_unfreeze)) {

            showLoadingProgress(
                childFragmentManager,
                getString(R.string.card_title_unfreeze),
                getString(
                    R.string.card_unfreeze_popup_message
                ),
                GlobalDialogFragment.ProgressDialogType.CancelAccept,
                { view ->
                    cardBlockStatus = "UNBLOCK"

                    docAuthorizationService!!.saveAndAuthorizeDocument(
                        CardBlockUnblockRequest(
                            CardBlockUnblockPost(
                                cardData!!.cardRef,
                                cardBlockStatus.toString()
                            )
                        )
                    )
                    checkIfTheDeviceIsAuthorized()
                    docAuthorizationService!!.setAuthSuccessListener { status, response ->
                        onFreezeCardSucces(status)
                    }

                    docAuthorizationService!!.setAuthFailListener { status ->
                        if (Utils.isPintFragmentInBackstack(requireActivity())) {
                            Utils.removePintFragmentIfNecessary(requireActivity())
                            showWrongPinPopup(status.message)
                        }
                    }
                }, { view: View? ->
                    dismissLoadingProgress(
                        childFragmentManager
                    )
                },
                getString(R.string.cancel),
                getString(R.string.tv_lbl_unfreeze),
                true,
                false
            )
        }
    }

    private fun openBlockDialog() {

        showLoadingProgress(
            childFragmentManager, getString(R.string.card_blocking),

            getString(R.string.your_card) + " <b> " + getString(
                R.string.witll_be
            ) + " </b> " + getString(R.string.do_you_want),
            GlobalDialogFragment.ProgressDialogType.CancelAccept,
            { view ->
                cardBlockStatus = "PERMANENT_BLOCK"

                // This literal must match the "PERMANENT_BLOCK" case in setCardStatus, which
                // reloads the cards instead of updating one entry.
                docAuthorizationService!!.saveAndAuthorizeDocument(
                    CardBlockUnblockRequest(
                        CardBlockUnblockPost(
                            cardData!!.cardRef,
                            "PERMANENT_BLOCK"
                        )
                    )
                )
                docAuthorizationService!!.setSaveFailListener { status ->
                    showLoadingProgress(
                        childFragmentManager,
                        null,
                        getString(
                            R.string.general_auth_error
                        ),
                        GlobalDialogFragment.ProgressDialogType.UserMessage
                    )
                }
                // The success message is set before the success listener so it is already in place
                // when authorization completes.
                docAuthorizationService!!.setAuthSuccessMsg(getString(R.string.card_permanent_block_success_message))
                docAuthorizationService!!.setAuthSuccessListener { status, response ->
                    showCardDetails(status)
                }
                initializeDocAuthService()

            },
            { view: View? ->
                dismissLoadingProgress(
                    childFragmentManager
                )
            },
            getString(R.string.cancel),
            getString(R.string.ok), true, false
        )
    }

    private fun onFreezeCardSucces(msgStatus: MessageStatus) {

        changeLimitOnActiveStateOnly(cardData!!.cardActiveState)
        initializeDocAuthService()
        val fragmentActivity = activity
        // The activity null check guards against the fragment being detached. The requireActivity
        // call below runs only once an activity is known to exist.
        if (fragmentActivity != null && Utils.isPintFragmentInBackstack(fragmentActivity)) {
            savePintCardDetails(msgStatus)
            Utils.removePintFragmentIfNecessary(requireActivity())
        } else {
            // Without a PIN fragment on the back stack, the result goes through the reference
            // numbers and message instead of the PIN path.
            virtialCardExecuteOption(msgStatus.refNo, msgStatus.externalRef, msgStatus.message)

        }
    }

    private fun checkIfTheDeviceIsAuthorized() {
        // Authorized users see the server's message, and the !! throws if it is null. Everyone
        // else gets the generic authorization error.
        docAuthorizationService!!.setSaveFailListener { status ->
            if (ConfigBeans.getInstance().getSessionManager()
                    .getUserInfo().isAuthorized()
            ) {

                showLoadingProgress(
                    childFragmentManager,
                    status.message!!,
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    false
                )
            } else {
                showLoadingProgress(
                    childFragmentManager,
                    getString(R.string.general_auth_error),
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    false
                )
            }
        }
    }

    // Updates the freeze button and the stored card state after a block status change
    private fun setCardStatus(result: String?) {
        // A null or unrecognised result leaves the view and the stored card untouched.
        if (result != null) {
            when (result) {
                "UNBLOCK" -> {
                    mBinding.tvFreeze.text = getString(R.string.tv_lbl_freeze)
                    mBinding.ivFreeze.setImageResource(R.drawable.ic_freeze_bg_white_border)
                    mBinding.llFreeze.isEnabled = true
                    // listData must be non-null and cardPosition within its bounds, or the !! and
                    // the index throw. The adapter is updated at the same position, so the two
                    // must stay in sync.
                    cardsAdapterNew.setCardFreeze(false, cardPosition, listData!![cardPosition].isInstant)
                    mBinding.ivFreeze.alpha = 1.0f
                    // Storing the new state locally keeps the list consistent with the label
                    // without fetching the cards again.
                    listData!![cardPosition].cardState = "A"
                }
                "BLOCK" -> {
                    mBinding.tvFreeze.text = getString(R.string.tv_lbl_unfreeze)
                    mBinding.ivFreeze.setImageResource(R.drawable.ic_unfreeze_white_border_background)
                    mBinding.llFreeze.isEnabled = true
                    cardsAdapterNew.setCardFreeze(true, cardPosition, listData!![cardPosition].isInstant)
                    mBinding.ivFreeze.alpha = 1.0f
                    // "ABU" is the state written for a blocked card, and "A" is written on
                    // unblock.
                    listData!![cardPosition].cardState = "ABU"

                }
                "PERMANENT_BLOCK" -> {
                    // A permanent block reloads the card list from the source rather than patching
                    // the one entry.
                    fetchCards()
                }
            }
        }
    }

    companion object {
    }
}
