package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypCardReqMenuItem
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.server.debitcards.DebitCardReqInfoServ
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.GetDebitCardRequest
import com.alvador.fibank.rest.request.ebank.GetCreditCardMenu
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialog

open class CardFragment() : FibFragment(), OnDocAuthFailListener, OnDocAuthSuccessListener,
    RequestNewCardInterface, VirtualCardBottomSheetInterface {

    private lateinit var mBinding: DebitCardFragmentBinding
    private var docAuthorizationService: DocAuthorizationService? = null
    private var lastEightDigits: String = ""

    private var dialog: BottomSheetDialog? = null


    /**
     * Passes a null loader message, unlike AccountRequestListener. On success it only stores
     * menuItems, which the two redirection cards pass on. Until this request succeeds they pass
     * whatever menuItems already held.
     */
    private inner class RequestListenerForCardRequest(context: Context?) :
        BaseRequestListener<Array<TypCardReqMenuItem>>(context, null) {
        override fun onRequestSuccess(result: Array<TypCardReqMenuItem>?) {
            super.onRequestSuccess(result)
            menuItems = result
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    private var isSingleCard = false
    private var isLoaderShown = false

    private inner class AccountRequestListener(context: Context?) :
        BaseRequestListener<DebitCardReqInfoServ?>(
            context,
            getString(R.string.loader_dflt_message)
        ) {
        override fun onRequestSuccess(result: DebitCardReqInfoServ?) {
            // Calls the two-argument overload of the base success handler, unlike the card-menu
            // listener.
            super.onRequestSuccess(result, true)
            setDebReqInfo(DebitCardsFactory.create(result))
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * Runs on every view creation, so the flags below are reset to these values whenever the view
     * is rebuilt, not only on first creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isSingleCard = true
        isLoaderShown = false

        // The up and down arrows hide themselves and show the other. After either click exactly
        // one is visible, alongside the matching visibility of the repayment details.
        mBinding.ivUpCredit.setOnClickListener{

            mBinding.viewOne.visibility = View.GONE
            mBinding.tvLblAmountToFullRepayment.visibility = View.GONE
            mBinding.tvAmountToFullRepayment.visibility = View.GONE
            mBinding.tvLblMinimumRepayment.visibility = View.GONE
            mBinding.tvMinimumRepayment.visibility = View.GONE
            mBinding.tvLblStatementPeriod.visibility = View.GONE
            mBinding.tvStatementPeriod.visibility = View.GONE
            mBinding.tvLblRepaymentDueDate.visibility = View.GONE
            mBinding.tvRepaymentDueDate.visibility = View.GONE
            mBinding.ivDownCredit.visibility = View.VISIBLE
            mBinding.ivUpCredit.visibility = View.GONE
        }
        mBinding.ivDownCredit.setOnClickListener{

            mBinding.viewOne.visibility = View.VISIBLE
            mBinding.tvLblAmountToFullRepayment.visibility = View.VISIBLE
            mBinding.tvAmountToFullRepayment.visibility = View.VISIBLE
            mBinding.tvLblMinimumRepayment.visibility = View.VISIBLE
            mBinding.tvMinimumRepayment.visibility = View.VISIBLE
            mBinding.tvLblStatementPeriod.visibility = View.VISIBLE
            mBinding.tvStatementPeriod.visibility = View.VISIBLE
            mBinding.tvLblRepaymentDueDate.visibility = View.VISIBLE
            mBinding.tvRepaymentDueDate.visibility = View.VISIBLE
            mBinding.ivDownCredit.visibility = View.GONE
            mBinding.ivUpCredit.visibility = View.VISIBLE
        }

        // A blank freeze label blocks the action with the generic failure dialog. The row, icon
        // and label share this check so the whole row is tappable.
        mBinding.llFreeze.setOnClickListener {
            if(mBinding.tvFreeze.text.isBlank()){
                screenManager!!.showActionFailDialog(getString(R.string.dlg_loader_msg_failure))
            }else {
                showDialogCardMethods(true)
            }
        }
        mBinding.ivFreeze.setOnClickListener {
            if(mBinding.tvFreeze.text.isBlank()){
                screenManager!!.showActionFailDialog(getString(R.string.dlg_loader_msg_failure))
            }else {
                showDialogCardMethods(true)
            }
        }
        mBinding.tvFreeze.setOnClickListener {
            if(mBinding.tvFreeze.text.isBlank()){
                screenManager!!.showActionFailDialog(getString(R.string.dlg_loader_msg_failure))
            }else {
                showDialogCardMethods(true)
            }
        }

        // Opening the alias dialog depends on tvRepaymentDueDate having text, not on the alias
        // label.
        mBinding.llAlias.setOnClickListener {
            if(mBinding.tvRepaymentDueDate.text.isBlank()){
                screenManager!!.showActionFailDialog(getString(R.string.dlg_loader_msg_failure))
            }else{
                showAliasCardDialog()
            }

        }
        mBinding.ivAlias.setOnClickListener {
            if(mBinding.tvRepaymentDueDate.text.isBlank()){
                screenManager!!.showActionFailDialog(getString(R.string.dlg_loader_msg_failure))
            }else{
                showAliasCardDialog()
            }
        }
        mBinding.tvAlias.setOnClickListener {
            if(mBinding.tvRepaymentDueDate.text.isBlank()){
                screenManager!!.showActionFailDialog(getString(R.string.dlg_loader_msg_failure))
            }else{
                showAliasCardDialog()
            }
        }
        mBinding.ivAddCard.setOnClickListener {
            // categoryId 0 opens the debit flow. Any other value, including negatives, opens the
            // credit flow.
            if (categoryId == 0) {
                this.navigation.cards("debit","", requireContext(),debitCardReqs,creditCardReqs,mAccountList)
            } else {
                this.navigation.cards("credit","", requireContext(),debitCardReqs,creditCardReqs,mAccountList)
            }
        }
        mBinding.ivAddCardEmpty.setOnClickListener {
            if (categoryId == 0) {
                this.navigation.cards("debit","", requireContext(),debitCardReqs,creditCardReqs,mAccountList)
            } else {
                this.navigation.cards("credit","", requireContext(),debitCardReqs,creditCardReqs,mAccountList)
            }
        }
        mBinding.llBlock.setOnClickListener { showDialogBlockCard() }
        mBinding.ivBlock.setOnClickListener { showDialogBlockCard() }
        mBinding.tvBlock.setOnClickListener { showDialogBlockCard() }

        mBinding.cardViewTransactionHistoryCredit.isEnabled = true
        mBinding.cardViewTransactionHistoryCredit.setOnClickListener {

            // Arguments are read at click time. requireArguments throws if the fragment has no
            // arguments bundle. A missing "cardTransaction" key yields null, which the nullable
            // cast accepts.
            this.navigation.transactionHistoryActivity(
                requireContext(),
                visibleCard,
                requireArguments().getSerializable("cardTransaction") as CardTransaction?,
                limits,
                debReqInfo?.currency,
                lastEightDigits,
                categoryId
            )
        }

        mBinding.cardViewCreditCardInstallment.isEnabled = true
        mBinding.cardViewCreditCardInstallment.setOnClickListener {
            this.navigation.creditCardInstallment(
                requireContext(),
                visibleCard
            )
        }
        mBinding.llLimits.setOnClickListener { this.navigations.showLimitsFragment(visibleCard) }
        mBinding.ivLimit.setOnClickListener { this.navigations.showLimitsFragment(visibleCard) }
        mBinding.tvLimits.setOnClickListener { this.navigations.showLimitsFragment(visibleCard) }
        mBinding.cardViewTransactionHistoryDebit.isEnabled = true
        mBinding.cardViewTransactionHistoryDebit.setOnClickListener {

            this.navigation.transactionHistoryActivity(
                requireContext(),
                visibleCard,
                requireArguments().getSerializable("cardTransaction") as CardTransaction?,
                limits,
                debReqInfo?.currency,
                lastEightDigits,
                categoryId
            )
        }
        // Both pay-off buttons use the same category and 0. They differ only in passing the
        // full-repayment or the minimum-payment details.
        mBinding.btnPayOffRemainingFullPayment.setOnClickListener {
            this.navigation.transferMoney(
                getString(R.string.pmt_category_from),
                0,
                paymentPaymentsDetails
            )
        }
        mBinding.btnPayOffRemainingMinPayment.setOnClickListener {
            this.navigation.transferMoney(
                getString(R.string.pmt_category_from),
                0,
                paymentMinPayDetails
            )
        }

        // All three service instances use the same "GET_CARD_FREEZE_STATUS" key.
        docAuthorizationService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "GET_CARD_FREEZE_STATUS"
        )
        docAuthorizationService!!.setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful))
        docAuthorizationService!!.setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(
                dialog: DialogFragment?,
                username: String?,
                password: String?,
                systemType: String?,
                userAuthRule: Enums.UserAuthRule?
            ) {
                // The new instance gets none of the listeners or the success message set below.
                // After an authorize or cancel click, only this fresh service with the same key is
                // held.
                docAuthorizationService = DocAuthorizationService(
                    childFragmentManager,
                    requireActivity(),
                    "GET_CARD_FREEZE_STATUS"
                )
            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                dialog?.dismiss()

                docAuthorizationService = DocAuthorizationService(
                    childFragmentManager,
                    requireActivity(),
                    "GET_CARD_FREEZE_STATUS"
                )
            }
        })
        // State is restored under the "doc_auth_das" key. On a fresh start savedInstanceState is
        // null.
        docAuthorizationService!!.onCreate(savedInstanceState, "doc_auth_das")
        // The new freeze status comes from the "freezeStatus" fragment argument, defaulting to
        // false, not from the auth result. It is stored per card code, then the card-methods
        // dialog is reopened with false.
        docAuthorizationService?.setAuthSuccessListener { status, s ->
            val newFreeze: Boolean = requireArguments().getBoolean("freezeStatus", false)
            // An empty map is replaced with a new mutable one before the per-card entry is
            // written.
            if (freezeMap.isEmpty()) freezeMap = mutableMapOf()
            freezeMap[getCardCode()] = newFreeze

            // Save doc auth id
            screenManager!!.mDocAuthId = docAuthorizationService!!.onSaveInstanceState()
            verificationSuccess = true
            showDialogCardMethods(false)
        }

        docAuthorizationService?.setAuthFailListener(this);

        // Local loads run first, then the debit-card request. The auth service is started after
        // that request is issued, and the card-menu request comes last.
        loadData()
        fetchCards()
        getCardsSettings()
        // activity is null if the fragment is detached, so the listener may receive a null
        // context.
        val listener: AccountRequestListener = AccountRequestListener(activity as Context?)
        RestManager.execute(GetDebitCardRequest(), listener)
        docAuthorizationService!!.onStart()

        RestManager.execute(GetCreditCardMenu(), RequestListenerForCardRequest(activity as Context?))

        mBinding.cardViewCreditCardRedirection.isClickable = true
        mBinding.cardViewCreditCardRedirection.setOnClickListener {
            //redirect to next screen
            this.navigation.creditCardMenu(limits,visibleCard,menuItems)
        }

        mBinding.cardViewCardRedirection.isClickable = true
        mBinding.cardViewCardRedirection.setOnClickListener {
            this.navigation.requestDublicateCard(limits,visibleCard,menuItems,mAccountList,mBinding.debReqInfo?.bankStatusCard)
        }

        // LiveData delivers only once the view lifecycle is at least started, which is after this
        // method returns. So a non-empty value replaces the cardVerification listener set below
        // with showCardVerification. While the value is empty the button stays hidden and the
        // listener set below stays in place.
        mBinding.lastEightDigits.livedata.observe(viewLifecycleOwner, Observer{

            if(it.isEmpty()){
                mBinding.btnActivation.visibility = View.GONE
            }else{

                mBinding.btnActivation.visibility = View.VISIBLE
                mBinding.btnActivation.setOnClickListener {
                    this.activityNavigations.showCardVerification()
                }
            }
        })

        mBinding.btnActivation.setOnClickListener {
            this.navigation.cardVerification()
        }
    }

}
