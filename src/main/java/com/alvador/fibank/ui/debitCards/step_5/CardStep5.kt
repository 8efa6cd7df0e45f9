/*
 * Runs the step of a debit card application where the applicant reads the contract text and ticks
 * two confirmations before going on. When the view is built it wires the clicks, restores checkbox
 * states from the model if one was given, and, unless skipBindingParentClass is set, asks the
 * server for the contract built from debitData. The reply becomes contractDetails, is shown in the
 * WebView and is written back into either debitData or the model. The confirm button stays enabled
 * only while both boxes are checked, and each toggle recomputes that state before recoloring the
 * button. The next step is CardStep7 or the summary, chosen by debitData's dopkDecNeedet flag.
 */
package com.alvador.fibank.ui.debitCards.step_5

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardPreview
import com.alvador.fibank.data.debitcards.NewAccContract
import com.alvador.fibank.data.debitcards.NewAccContractReqInfo
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory
import com.alvador.fibank.data.server.debitcards.NewAccContractServ
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.GetAccForDbContract
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardContract
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep
import com.alvador.fibank.ui.debitCards.preview.DebitPreview
import com.alvador.fibank.ui.debitCards.step_3.CardStep3
import com.alvador.fibank.ui.debitCards.step_7.CardStep7
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel

/**
 * skipBindingParentClass switches the screen to its model-backed mode: bindViews sends no contract
 * request, the progress text uses the virtual card wording, checkbox toggles are mirrored into
 * model, and a loaded contract is stored in model instead of debitData.
 */
open class CardStep5(private val skipBindingParentClass: Boolean = false, private val model: DebitCardApplicationModel? = null) : BaseDebitCardStep() {

    /**
     * Set only by a successful contract reply; loadWebView reads it with !!, so it must be
     * assigned before that call.
     */
    private var contractDetails: NewAccContract? = null
    /**
     * Bound in setupUi and configured in loadWebView.
     */
    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.debit_cards_step_5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so requireView() inside bindViews already returns the
        // inflated layout.
        bindViews(view);
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; outside skip mode it dereferences debitData and its applicant with
        // !!.
        setProgress()
    }

    override fun bindViews(v: View) {
        super.bindViews(v)
        setupUi()
        // Restores the boxes from the model before the enable check below, so the confirm state
        // reflects the restored values.
        checkIfCheckBoxesAreChecked()
        checkIfContinueButtonIsEnabled()
        // Repeated after the restore because setupUi colored the button from the states that were
        // there before it.
        if (requireView().findViewById<Button>(R.id.confirm_button).isEnabled)
            requireView().findViewById<Button>(R.id.confirm_button).setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.black
                )
            )
        else
            requireView().findViewById<Button>(R.id.confirm_button).setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.gray
                )
            )
        // Each !! here throws if debitData, its account, card info or applicant is missing.
        if (!skipBindingParentClass)
            getContract(NewAccContractReqInfo(debitData!!.account!!.accountClass,
                debitData!!.debitCardInfo!!.cardName,
                debitData!!.account!!.ccy,
                debitData!!.debitCardApplicant!!.accExistNew,
                debitData!!.account!!.iban))
        requireView().findViewById<TextView>(R.id.header_term).visibility = View.GONE
    }

    override fun getTitle(): String {
        return getString(R.string.debit_card_req)
    }

    /**
     * Worked case: in the normal flow an existing account shows the 70% drawable and text, while a
     * new account, as judged by CardStep3.isNew, replaces both with the 80% versions. In skip mode
     * the 70% drawable stays and only the text switches to the virtual card wording.
     */
    private fun setProgress() {
        var drawable: Drawable? = null
        // With no activity the drawable stays null, so the bar is given no progress drawable.
        if (activity != null) {
            drawable = ContextCompat.getDrawable(activity!!, R.drawable.progress_bar_gradient_70)
        }
        requireView().findViewById<ProgressBar>(R.id.progressbar_step5).progressDrawable = drawable
        requireView().findViewById<TextView>(R.id.progress_info).text = getString(R.string.progress_bar_debit_cards, "70%")

        if (skipBindingParentClass)
            requireView().findViewById<TextView>(R.id.progress_info).text = getString(R.string.virtual_card_request_debit, "70%")


        //a new account is shown as 80% progress
        if(!skipBindingParentClass && CardStep3.isNew(debitData!!.debitCardApplicant!!.accExistNew)) {
            drawable = null
            if (activity != null) {
                drawable = ContextCompat.getDrawable(activity!!, R.drawable.progress_bar_gradient_80)
            }
            requireView().findViewById<ProgressBar>(R.id.progressbar_step5).progressDrawable = drawable
            requireView().findViewById<TextView>(R.id.progress_info).text = getString(R.string.progress_bar_debit_cards, "80%")
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        hideSoftKeyboard()
        // The clicked view is matched by comparing ids with views found in this layout; a view
        // missing from the layout skips its branch.
        if (requireView().findViewById<LinearLayout>(R.id.not_a_politician) != null &&
            v.id == requireView().findViewById<LinearLayout>(R.id.not_a_politician).id) {

            // The checkbox is toggled in code because the click lands on its row. The enable state
            // is recomputed right after, so confirmBtnIsEnabled below reads the new value.
            requireView().findViewById<CheckBox>(R.id.not_a_politician_cb).isChecked =
                !requireView().findViewById<CheckBox>(R.id.not_a_politician_cb).isChecked
            checkIfContinueButtonIsEnabled()

            // In skip mode model.terms1 is flipped on each toggle; with a null model nothing is
            // stored.
            if (skipBindingParentClass)
                model?.let {
                    model!!.terms1 = !model!!.terms1
                }

            //set checkbox image
            if (requireView().findViewById<CheckBox>(R.id.not_a_politician_cb).isChecked) {
                requireView().findViewById<ImageView>(R.id.not_a_politician_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
            } else {
                requireView().findViewById<ImageView>(R.id.not_a_politician_iv).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
            }
            confirmBtnIsEnabled()
        }
        else if ((requireView().findViewById<TextView>(R.id.terms_and_conditions_tv) != null &&
                v.id == requireView().findViewById<TextView>(R.id.terms_and_conditions_tv).id) ||
            (requireView().findViewById<LinearLayout>(R.id.terms_and_conditions) != null &&
                v.id == requireView().findViewById<LinearLayout>(R.id.terms_and_conditions).id)) {

            // The text and the row toggle the same checkbox, and in skip mode both flip
            // model.terms2.
            if (skipBindingParentClass)
                model?.let {
                    model!!.terms2 = !model!!.terms2
                }

            requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked =
                !requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked
            //Set checkbox image
            checkIfContinueButtonIsEnabled()
            if (requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked) {
                requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
            } else {
                requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
            }
            confirmBtnIsEnabled()
        }
    }

    /**
     * The progress dialog is shown only when a listener could be built. With no activity the
     * request is not sent and an error message is shown instead.
     */
    private fun getContract(newAccContractServ: NewAccContractReqInfo) {
        val listener = if (activity != null) activity?.let { AccRequestListener(it) } else null
        if (listener != null) {
            listener.showProgressDialog(true)
            RestManager.execute(GetAccForDbContract(newAccContractServ), listener)
        } else showUserMessage(R.string.cash_desk_error_query_message)
    }

    /**
     * Follows the same flow as getContract but sends GetInstantDebitCardContract, and shows no
     * message when no activity is attached; it is protected, so it is open to subclasses of this
     * open class.
     */
    protected fun getInstantContract(newAccContractServ: NewAccContractReqInfo) {
        val listener = if (activity != null) activity?.let { AccRequestListener(it) } else null
        if (listener != null) {
            listener.showProgressDialog(true)
            RestManager.execute(GetInstantDebitCardContract(newAccContractServ), listener)
        }
    }

    /**
     * Shared by both contract requests; the success path writes contractDetails before loadWebView
     * reads it.
     */
    private inner class AccRequestListener(activity: FragmentActivity) : BaseRequestListener<NewAccContractServ>(activity, null) {
        override fun onRequestSuccess(result: NewAccContractServ) {
            super.onRequestSuccess(result)
            this@CardStep5.contractDetails = DebitCardsFactory.create(result)
            loadWebView()
        }

        /**
         * After the base handling a generic query error is shown, and contractDetails keeps
         * whatever value it had.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            showUserMessage(R.string.cash_desk_error_query_message)
        }
    }

    private fun setupUi() {
        // Keeps the WebView that loadWebView configures later.
        webView = requireView().findViewById(R.id.terms_cond_content)
        requireView().findViewById<View>(R.id.back_button).setOnClickListener(this)
        requireView().findViewById<View>(R.id.not_a_politician).setOnClickListener(this)
        requireView().findViewById<View>(R.id.terms_and_conditions).setOnClickListener(this)
        requireView().findViewById<View>(R.id.terms_and_conditions_tv).setOnClickListener(this)
        // LinkMovementMethod lets links inside the terms text respond to taps.
        requireView().findViewById<TextView>(R.id.terms_and_conditions_tv).movementMethod = LinkMovementMethod.getInstance()
        // First enable check, made from the layout's checkbox values; bindViews checks again after
        // restoring from the model.
        checkIfContinueButtonIsEnabled()
        if (requireView().findViewById<Button>(R.id.confirm_button).isEnabled)
            requireView().findViewById<Button>(R.id.confirm_button).setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.black
                )
            )
        else
            requireView().findViewById<Button>(R.id.confirm_button).setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.gray
                )
            )

        // Only for a logged-in customer who is neither teen nor child are missing applicant names
        // and egn filled from the current session; values already set are kept.
        if (isLogged && !isTeen && !isChild) {
            val sessionManager = ConfigBeans.getInstance().sessionManager
            val custData = sessionManager.currentCust

            val custDataCyr = custData.fullNameCyrillic
            val egn = custData.egn
            // Trailing empty pieces are dropped, so "A B C " gives [A, B, C]. A part that is
            // missing leaves its field unfilled.
            val nameArr = custDataCyr.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (debitData?.debitCardApplicant?.firstName == null) {
                nameArr.getOrNull(0)?.let { debitData?.debitCardApplicant?.firstName = it }
            }
            if (debitData?.debitCardApplicant?.secondName == null) {
                nameArr.getOrNull(1)?.let { debitData?.debitCardApplicant?.secondName = it }
            }
            if (debitData?.debitCardApplicant?.lastName == null) {
                nameArr.getOrNull(2)?.let { debitData?.debitCardApplicant?.lastName = it }
            }
            if (debitData?.debitCardApplicant?.egn == null) {
                debitData?.debitCardApplicant?.egn = egn
            }
        }
    }

    private fun loadWebView() {
        webView?.webChromeClient = WebChromeClient()
        // The cache is never used when loading, and overview mode with a wide viewport lets the
        // page scale to the screen width.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.useWideViewPort = true

        // An empty WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView?.webViewClient = object : WebViewClient() {
        }

        // Removing the fixed 750px width lets the viewport settings fit the contract to the
        // screen; the !! throws if the reply has no html.
        val data = contractDetails!!.html!!.replace("width: 750px;", "")
        // A null MIME type defaults to text/html, and a null base URL defaults to about:blank.
        requireView().findViewById<WebView>(R.id.terms_cond_content).loadDataWithBaseURL(null, data, null, "UTF-8", null)
        // In the normal flow the contract and its iban go into debitData; in skip mode they go
        // into the model, and nothing is stored when the model is null.
        if (!skipBindingParentClass) {
            debitData?.account?.iban = contractDetails!!.iban
            debitData?.contract = contractDetails
        } else
            model?.let {
                model!!.iban = contractDetails!!.iban
                model!!.existingContract = contractDetails
            }
    }

    private fun openDebitSummary(data: DebitCardPreview) {
        // Without the not-a-politician confirmation the user is sent to shouldVisitOffice and
        // nothing is recorded or navigated.
        if (!requireView().findViewById<CheckBox>(R.id.not_a_politician_cb).isChecked) {
            shouldVisitOffice()
        } else {
            // A checked box records peps as "N" and agreement as "Y"; both !! throw when the
            // applicant or agree object is missing.
            debitData!!.debitCardApplicant!!.peps = "N"
            debitData!!.agree!!.agree = "Y"
            // The bundle carries the preview, the full debitData, a preview flag set to true and
            // debReqInfo under fixed keys.
            val bundle = Bundle()
            bundle.putParcelable("debit_card_data_key", data)
            bundle.putParcelable("debit_card_debit_data_key", debitData)
            bundle.putBoolean("debit_card_preview_key", true)
            bundle.putParcelable("deb_card_req_info_key", debReqInfo)
            // The same bundle goes to CardStep7 when dopkDecNeedet is exactly "Y", otherwise to
            // DebitPreview. Either way switchContent gets true and this class's name.
            if (debitData?.dopkDecNeedet == "Y") {
                val step7 = CardStep7()
                step7.arguments = bundle
                switchContentListener!!.switchContent(step7, true, javaClass.name)
            } else {
                val fragment7 = DebitPreview()
                fragment7.arguments = bundle
                switchContentListener!!.switchContent(fragment7, true, javaClass.name)
            }
        }
    }

    /**
     * Both confirmations are required, so any unchecked box disables the button.
     */
    private fun checkIfContinueButtonIsEnabled() {
        requireView().findViewById<Button>(R.id.confirm_button).isEnabled =
            (requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked &&
                requireView().findViewById<CheckBox>(R.id.not_a_politician_cb).isChecked)
    }

    /**
     * Does nothing without a model and leaves the layout's checkbox states as they are. With a
     * model, each box and its image are set from the model's flags.
     */
    private fun checkIfCheckBoxesAreChecked() {
        model?.let {
            if (model!!.terms1) {
                requireView().findViewById<ImageView>(R.id.not_a_politician_iv)
                    .setImageResource(R.drawable.cash_desk_checkbox_unchecked)
                requireView().findViewById<CheckBox>(R.id.not_a_politician_cb).isChecked =
                    false
            } else {
                requireView().findViewById<ImageView>(R.id.not_a_politician_iv)
                    .setImageResource(R.drawable.cash_desk_checkbox_checked)
                requireView().findViewById<CheckBox>(R.id.not_a_politician_cb).isChecked =
                    true
            }
            if (model!!.terms2) {
                requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv)
                    .setImageResource(R.drawable.cash_desk_checkbox_checked)
                requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked =
                    true
            } else {
                requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv)
                    .setImageResource(R.drawable.cash_desk_checkbox_unchecked)
                requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked =
                    false
            }
        }
    }

    /**
     * Reads isEnabled, so it must run after checkIfContinueButtonIsEnabled to pick the matching
     * color.
     */
    private fun confirmBtnIsEnabled() {
        if (requireView().findViewById<Button>(R.id.confirm_button).isEnabled) requireView().findViewById<Button>(
            R.id.confirm_button
        ).setTextColor(ContextCompat.getColor(requireContext(), R.color.black)) else requireView().findViewById<Button>(
            R.id.confirm_button
        ).setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
    }

    /**
     * With dopkDecNeedet "Y", CardStep7 is opened through switchStep with no arguments bundle. Any
     * other value, null included, goes through openDebitSummary and its checkbox check.
     */
    override fun onNextStep() {
        if (debitData?.dopkDecNeedet == "Y") {
            switchStep(CardStep7())
        } else {
            openDebitSummary(DebitCardPreview(debitData!!))
        }
    }

    /**
     * Returns no message in every case.
     */
    override fun validateStep(): String? = null
}
