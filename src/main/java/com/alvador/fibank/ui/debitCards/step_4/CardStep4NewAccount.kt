/*
 * A debit card step that fetches an account opening contract, shows its HTML in a WebView and
 * stores the contract and its IBAN for later steps. With skipBindingParentClass false,
 * onViewCreated builds the request from debitData and the results are written back into debitData.
 * With it true, no request is made here, subclasses can call getInstantDebitContract, and the
 * results go to model. Both requests run through RestManager with AccRequestListener, whose
 * success handler converts the reply with DebitCardsFactory and then calls loadWebView. onNextStep
 * moves to CardStep5, and validateStep always returns null.
 */
package com.alvador.fibank.ui.debitCards.step_4

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.NewAccContract
import com.alvador.fibank.data.debitcards.NewAccContractReqInfo
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory
import com.alvador.fibank.data.server.debitcards.NewAccContractServ
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetAccOpenContractRequest
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardOpenContract
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep
import com.alvador.fibank.ui.debitCards.step_5.CardStep5
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel

open class CardStep4NewAccount constructor(// When true, no contract is requested for the debit data and results go to [model]
    private val skipBindingParentClass: Boolean = false,
    //used only when skipBindingParentClass == true
    private val model: DebitCardApplicationModel? = null
) : BaseDebitCardStep() {

    private var webView: WebView? = null

    /**
     * Set by AccRequestListener on success; loadWebView reads it with !!, so it only works after a
     * successful reply.
     */
    private var contractDetails: NewAccContract? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.debit_cards_step_5_new_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        if (!skipBindingParentClass)
        {
            // Each !! needs earlier steps to have filled debitData's account, card info and
            // applicant, and a missing one throws NullPointerException.
            val contractReqInfo = NewAccContractReqInfo(
                debitData!!.account!!.accountClass, debitData!!.debitCardInfo!!.cardName,
                debitData!!.account!!.ccy, debitData!!.debitCardApplicant!!.accExistNew, debitData!!.account!!.iban
            )
            getContract(contractReqInfo)
        }
        // The header is hidden in both modes.
        requireView().findViewById<TextView>(R.id.term_header).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the progress text and bar are applied again each time.
        setProgress()
    }


    override fun bindViews(v: View) {
        super.bindViews(v)
        webView = WebView(requireContext())
        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener(this)
    }

    override fun onNextStep() {
        switchStep(CardStep5())
    }

    override fun getTitle(): String {
        return getString(R.string.debit_card_req)
    }

    override fun validateStep(): String? {
        return null
    }

    private fun getContract(newAccContractReqInfo: NewAccContractReqInfo) {
        // The listener is null while the fragment is detached; the request is still handed to
        // RestManager, but nothing here handles its result or shows progress.
        val listener = if (activity != null) AccRequestListener(activity!!) else null
        listener?.showProgressDialog(true)
        RestManager.execute(GetAccOpenContractRequest(newAccContractReqInfo), listener)
    }

    /**
     * Called by subclasses in skip mode; the reply goes through the same listener and loadWebView
     * as the contract request.
     */
    protected fun getInstantDebitContract(ccy: String) {
        val listener = if (activity != null) AccRequestListener(activity!!) else null
        listener?.showProgressDialog(true)
        RestManager.execute(GetInstantDebitCardOpenContract(ccy), listener)
    }

    /**
     * Example: skip mode shows the virtual card text with "60%" and the 60 bar; otherwise a teen
     * or child gets "80%" with the 80 bar and everyone else "60%" with the 60 bar; bar stays null
     * when there is no activity.
     */
    protected fun setProgress() {
        var bar: Drawable? = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_60) }
        var message: String? = null
        if (skipBindingParentClass) {
            message = getString(R.string.virtual_card_request_debit, "60%")
        } else {
            if (BaseDebitCardStep.isTeen || BaseDebitCardStep.isChild) {
                message = getString(R.string.progress_bar_debit_cards, "80%")
                bar = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_80) }
            } else {
                message = getString(R.string.progress_bar_debit_cards, "60%")
            }
        }

        requireView().findViewById<TextView>(R.id.progress_info).text = message
        requireView().findViewById<ProgressBar>(R.id.progressbar_step5).progressDrawable = bar
    }

    private fun loadWebView() {
        requireView().findViewById<WebView>(R.id.terms_cond_content).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.terms_cond_content)!!.isVerticalScrollBarEnabled = true
        requireView().findViewById<WebView>(R.id.terms_cond_content)!!.isHorizontalScrollBarEnabled = true
        // Throws when the contract has no HTML; the page is loaded with no base URL, the default
        // MIME type and UTF-8 encoding.
        val html = contractDetails!!.html!!
        requireView().findViewById<WebView>(R.id.terms_cond_content).loadDataWithBaseURL(null, html, null, "UTF-8", null)

        if (!skipBindingParentClass) {
            // The IBAN from the contract replaces the one the account sent in the request.
            val account = debitData!!.account
            account!!.iban = contractDetails!!.iban
            debitData!!.contract = contractDetails
        } else {
            // model may be null in skip mode, and the safe calls then store nothing.
            model?.iban = contractDetails!!.iban
            model?.contract = contractDetails
        }
    }


    private inner class AccRequestListener(activity: FragmentActivity) : BaseRequestListener<NewAccContractServ>(activity, null) {

        override fun onRequestSuccess(newAccContractServ: NewAccContractServ) {
            super.onRequestSuccess(newAccContractServ)
            // The contract is stored before the view check, so a reply that comes after the view
            // is gone keeps the data but skips loadWebView and its writes to debitData or model.
            contractDetails = DebitCardsFactory.create(newAccContractServ)
            if (this@CardStep4NewAccount.view == null) return
            loadWebView()
        }

        // request cannot be executed, show error message
        override fun onRequestFailure(exception: SpiceException?) {
            // On failure a generic query error message is shown and contractDetails is left
            // unchanged.
            super.onRequestFailure(exception)
            showUserMessage(R.string.cash_desk_error_query_message)
        }

    }

}
