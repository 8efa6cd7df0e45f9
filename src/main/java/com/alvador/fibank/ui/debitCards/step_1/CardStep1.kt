/*
 * Runs the first screen of the debit card request: it lists the card types and records which one
 * the user picks. onCreate takes the request info from the constructor or the saved state. When
 * the user is logged in and has no account yet, it loads their accounts; when no request info
 * exists, it loads the card types. bindData fills the list once the types are at hand. A tap
 * stores the choice in currentCard and asks the server for a pop-up text, and accepting that
 * pop-up opens CardStep2. collectData copies the choice into the shared debitData form.
 */
package com.alvador.fibank.ui.debitCards.step_1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.debitcards.DebitCardReqInfoServ
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory
import com.alvador.fibank.data.server.query.TypeDebitCardReqType
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.GetDebitCardRequest
import com.alvador.fibank.rest.request.ebank.CastBalDebitRequest
import com.alvador.fibank.ui.debitCards.common.Adapters.DebitCardAdapter
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardInfo
import com.alvador.fibank.ui.debitCards.common.Models.GetCourierMsgModel
import com.alvador.fibank.ui.debitCards.common.Models.GetDbcPopUpMsg
import com.alvador.fibank.ui.debitCards.common.OnCardClickListener
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep
import com.alvador.fibank.ui.debitCards.step_2.CardStep2
import com.alvador.fibank.ui.debitCards.step_3.CardStep3
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.util.ValidationUtils

class CardStep1(debReqInfo1: DebitCardsReqInfo) : BaseDebitCardStep(), OnCardClickListener {

    private lateinit var adapter: DebitCardAdapter
    /**
     * Defaults to "N", is replaced in onCreate by the request info's value when that is set, and
     * is handed on to debitData in collectData.
     */
    private var dopkDecNeedet = "N"
    val debitReq = debReqInfo1
    /**
     * Created afresh in bindData, so its card name stays null until the user taps a card; taps and
     * collectData rely on bindData having run first.
     */
    private lateinit var currentCard: DebitCardInfo
    /**
     * Holds the last pop-up text returned by the server for the tapped card.
     */
    private var dbcPopUpMsg: String? = ""

    /** Android recreates the step (a turned phone, a restored process) through this; BaseDebitCardStep takes the request info back from the saved state. */
    constructor() : this(DebitCardsReqInfo())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSoftKeyboard()
        debitData?.getInstance()
        // The constructor argument is used as the request info, unless the step is recreated with
        // its saved copy, so card types are only fetched below when none was passed in.
        if (savedInstanceState == null) debReqInfo = debitReq

        // The account list is fetched only once per request, while the request info has no
        // account; GetPickListAccountsRequestListener stores the result back on it.
        if (isLogged) {
            if (debReqInfo?.account == null) {
                GetPickListAccountsRequestListener().run {
                    showProgressDialog()
                    RestManager.execute(CastBalDebitRequest(), this)
                }
            }
        }

        if (!isLogged) {
            showDialog(getString(R.string.is_register), null, LoginActivity())
        }

        if(debReqInfo == null) {
            RestManager.execute(GetDebitCardRequest(), activity?.let { DebitRequestListener(it) })
        }
        // Copies the flag only when the request info carries one, so the "N" default otherwise
        // stays.
        if(debReqInfo!!.dopkDecNeedet != null)
            dopkDecNeedet = debReqInfo!!.dopkDecNeedet!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.debit_card_step_1, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun onResume() {
        super.onResume()
        (view?.findViewById<View>(R.id.progressbar_step1) as ProgressBar).progressDrawable = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_20) }
        view!!.findViewById<TextView>(R.id.progress_info).text = getString(R.string.progress_bar_debit_cards, "0%")
    }

    override fun collectData() {
        super.collectData()
        // A different card clears the earlier answers, unless the chosen account still fits the same card type
        if (debitData!!.debitCardInfo!!.cardName != currentCard.cardName) {
            if (debitData!!.account == null || currentCard.cardNameType != debitData!!.debitCardInfo!!.cardNameType) {
                debitData!!.account = BalCustAcc()
                debitData!!.debitCardApplicant!!.teenPlaceBirth = null
                debitData!!.debitCardApplicant!!.teenPhone = null
                debitData!!.debitCardApplicant!!.teenEmail = null
                debitData!!.debitCardApplicant!!.courierOrBranchChosen = null
                debitData!!.isCourierChosen = false
                debitData!!.isBranchChosen = false
                debitData!!.debitCardApplicant!!.accExistNew = ""
                debitData!!.debitCardApplicant?.nameHolder = null
            }
        }
        debitData!!.debitCardInfo?.cardName = currentCard.cardName
        debitData!!.debitCardInfo?.cardType = currentCard.cardType
        debitData!!.debitCardInfo?.cardTypesDescr = currentCard.cardTypesDescr
        debitData!!.dopkDecNeedet = dopkDecNeedet
    }

    override fun getTitle(): String = getString(R.string.debit_card_req)

    /**
     * Returns no message, so this step adds no check of its own; moving on happens through the
     * pop-up's accept button, since bindViews hides the next button.
     */
    override fun validateStep(): String? {
        return null
    }

    override fun bindViews(v: View) {
        super.bindViews(v)
        setNextButtonVisibility(false)
        view!!.findViewById<RecyclerView>(R.id.recycler_view_debit).layoutManager = LinearLayoutManager(context)

        // With no request info yet, the list stays empty until DebitRequestListener receives the
        // card types and calls bindData.
        if (debReqInfo != null) {
            bindData()
        }
    }

    override fun onCardClickListener(debitCard: TypeDebitCardReqType) {
        currentCard.cardName = debitCard.cardName
        currentCard.cardType = debitCard.cardType
        currentCard.cardTypesDescr = debitCard.cardDesc

        // The pop-up request runs in the background, and its listener opens the dialog that leads
        // to the next step.
        currentCard.cardName?.let { loadGetDbcPopUpMessage(it) }

        // A newly picked card makes any earlier personal number checks void, so all three flags
        // are cleared for the following steps to redo.
        debitData!!.debitCardApplicant!!.apply {
            isEgnChildValid = false
            isEgnTeenValid = false
            isEgnValid = false
        }

        // The name decides the applicant kind, and KIDS is tested first. For example, "VISA TEEN"
        // sets isTeen, while a name with neither word clears both flags and marks the card as not
        // a micro card.
        if (isChild(currentCard.cardName!!)) {
            isChild = true
            isTeen = false

        } else if (isTeen(currentCard.cardName!!)) {
            isTeen = true
            isChild = false
        } else {
            isChild = false
            isTeen = false
            debitData!!.debitCardInfo!!.microCardsType = null
            debitData!!.debitCardInfo!!.microCard = "N"

        }

    }


    private fun showInfoButtonDialog(message: String) {

        // Accept calls onNextStep and opens CardStep2; cancel does nothing, so the user stays here
        // and can tap another card.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {onNextStep()},
            { },
            getString(R.string.cancel),
            true,
            false
        )
    }

    override fun onNextStep() {
        super.onNextStep()
        switchStep(CardStep2())
    }

    companion object {
        /**
         * Both checks are case-sensitive substring tests on the card name.
         */
        private fun isTeen(name: String) = name.contains("TEEN")
        private fun isChild(name: String) = name.contains("KIDS")
    }

    private fun bindData() {
        // The adapter shows the card types from the request info and reports taps to this fragment
        // through onCardClickListener.
        adapter = context?.let { DebitCardAdapter(it, debReqInfo!!.cardTypes) }!!
        adapter.setOnDebitCardClickListener(this)
        view!!.findViewById<RecyclerView>(R.id.recycler_view_debit).adapter = adapter
        if(debitData == null){
            debitData = DebitCardForm()
            debitData!!.getInstance()
        }

        currentCard = DebitCardInfo()
        adapter.notifyDataSetChanged()

        // When the form already holds a card name, for example on coming back from a later step,
        // the matching row is marked as selected. A name that is missing from the list (null or
        // NO_POSITION) leaves no row selected.
        debitData!!.debitCardInfo!!.cardName?.run {
            val pops = adapter.getSelectedItemPosByName(this)
            if (pops != null && pops != RecyclerView.NO_POSITION) {
                adapter.setSelectedItem(pops)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /** RequestListeners */

    private inner class DebitRequestListener(
    activity: FragmentActivity
) : BaseRequestListener<DebitCardReqInfoServ>(activity, null) {

    override fun onRequestSuccess(cardReqInfo: DebitCardReqInfoServ) {
        super.onRequestSuccess(cardReqInfo)
        // Turns the server response into the request info and fills the list from it.
        debReqInfo = DebitCardsFactory.create(cardReqInfo)
        bindData()
    }


    override fun onRequestFailure(spiceException: SpiceException?) {
        super.onRequestFailure(spiceException)
        showDialog(getString(R.string.general_error_message))
    }
}

    private fun  loadGetDbcPopUpMessage(type :String?){
        // The request is sent with a listener only when the fragment is attached to an activity.
        RestManager.execute(GetDbcPopUpMsg(type!!), activity?.let {GetDbcPopUpMsgListener(it) })
    }

    private inner class GetDbcPopUpMsgListener(activity: FragmentActivity) : BaseRequestListener<GetCourierMsgModel>(activity, null) {

        override fun onRequestSuccess(response: GetCourierMsgModel) {
            super.onRequestSuccess(response)
            dbcPopUpMsg = response.message
            // A null message shows no dialog, so the user is not moved on by this tap.
            if (dbcPopUpMsg != null) {

                dbcPopUpMsg?.let {
                    showInfoButtonDialog(it)
                }

            }
        }


        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // On failure the dialog still shows, with a not-available text, and its accept button
            // still moves to the next step.
            showInfoButtonDialog(getString(R.string.not_available))
        }

    }

    private inner class GetPickListAccountsRequestListener : BaseRequestListener<BalCustMain>(activity, null) {

        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            // An invalid personal number on the logged-in customer raises a warning, but the
            // accounts are still stored.
            if (!ValidationUtils.isEGNValid(ConfigBeans.getInstance().sessionManager.currentCust.egn)) {
                showDialog(getString(R.string.no_egn_user))
            }
            // Only accounts in CardStep3.categoryTypeList are kept; a null result leaves the
            // account null, so a later onCreate fetches again.
            debReqInfo!!.account = result?.getAccList(CardStep3.categoryTypeList)
        }
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            showUserMessage(R.string.not_available)
        }
    }
}
