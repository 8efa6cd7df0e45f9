/*
 * Runs one step of a multi-step bank package flow: it fetches terms text for the chosen package,
 * shows it in a WebView, and lets the user continue only after two checkboxes are ticked.
 * onViewCreated wires the views, sets the progress indicator and sends a request whose listener
 * stores the first returned picklist in contracts and then renders it. Click handling toggles each
 * checkbox through its label, row or image, then recomputes the confirm button's enabled state and
 * colour, in that order. Confirm and back both copy the received data into sendData before
 * replacing this fragment with the next or an earlier step.
 */
package com.alvador.fibank.ui.bankPackages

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
import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.data.bankPackages.BankPackageData
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BankPackageTermsAndCondRequest
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment

/**
 * data is the flow state handed in by the previous step; navigation out of this fragment never
 * passes data itself but a copy of selected fields in sendData.
 */
class BankPackageStep3Fragment(var data: BankPackageData) : FibFragment(), View.OnClickListener, BackPressedListener {

    /**
     * Created once per fragment instance and refilled field by field before each navigation; step
     * flags such as bankStep1 are set on it only in backIsPressed.
     */
    private val sendData = BankPackageData()
    /**
     * Assigned in bindViews and configured in loadWebView.
     */
    private lateinit var webView: WebView
    /**
     * Set only when a successful response holds at least one element; loadWebView reads it, so it
     * must not run before that assignment.
     */
    private lateinit var contracts: SytyPlMain

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bank_package_step3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews looks views up through requireView(), which works here because the fragment's
        // view already exists.
        bindViews(view)
        setProgress()

        val listener = BankPackageTermsAndCondRequestListener()
        // For a packageKey of P1 the key is BANK_PKG_GTC_P1. The !! operators throw
        // NullPointerException unless packages, selectedPackage and the selected entry are all
        // non-null.
        var rik = "BANK_PKG_GTC_" + data.packages!![data.selectedPackage!!]!!.packageKey
        var request = BankPackageTermsAndCondRequest(rik)
        RestManager.execute(request, listener)
        // Both listener callbacks call dismissLoader, so this dialog stays up until the response
        // or failure arrives.
        listener.showProgressDialog()
    }

    /**
     * Uses the same navigation as the on-screen back button and always returns true.
     */
    override fun onBackPressed(): Boolean {
        backIsPressed()
        return true
    }

    override fun getTitle(): String {
        return getString(R.string.package_activation_request)
    }


    /**
     * The argument v is not used; every lookup goes through requireView().
     */
    fun bindViews(v: View) {
        // Runs first so the colour below reflects the real checkbox state, for example a disabled
        // button when neither box is ticked.
        checkIfContinueButtonIsEnabled()

        if (requireView().findViewById<Button>(R.id.confirm_button_bank_package_step3).isEnabled) {
            requireView().findViewById<Button>(R.id.confirm_button_bank_package_step3).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            requireView().findViewById<Button>(R.id.confirm_button_bank_package_step3).setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        }
        // The same view is fetched again by id in loadWebView to load the content.
        webView = requireView().findViewById(R.id.terms_cond_content_bank_package_step3)

        requireView().findViewById<Button>(R.id.back_button_bank_package_step3).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.not_a_politician_cb_bank_package_step3).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb_bank_package_step3).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.terms_and_conditions_tv_bank_package_step3).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.not_a_political_TV_bank_package_step3).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.confirm_button_bank_package_step3).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.not_a_politician_bank_package_step3).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv_bank_package_step3).setOnClickListener(this)
        // LinkMovementMethod makes links inside these label texts respond to taps.
        requireView().findViewById<TextView>(R.id.terms_and_conditions_tv_bank_package_step3).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.not_a_political_TV_bank_package_step3).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Dispatches by view id; an id matching no branch, such as one of the CheckBoxes themselves,
     * does nothing beyond hiding the keyboard.
     */
    override fun onClick(view: View) {
        hideSoftKeyboard()
        val id: Int = view.id
        // The politician label or its row flips the checkbox by hand. The enabled flag is
        // recomputed from the new checked state before confirmBtnIsEnabled reads it for the
        // colour; swapping those two calls would colour the button from the old state.
        if (id == requireView().findViewById<TextView>(R.id.not_a_political_TV_bank_package_step3).id || (requireView().findViewById<LinearLayout>(R.id.not_a_politician_bank_package_step3) != null && id == requireView().findViewById<LinearLayout>(R.id.not_a_politician_bank_package_step3).id)) {
            requireView().findViewById<CheckBox>(R.id.not_a_politician_cb_bank_package_step3).setChecked(!requireView().findViewById<CheckBox>(R.id.not_a_politician_cb_bank_package_step3).isChecked)
            checkIfContinueButtonIsEnabled()
            // The drawable mirrors the checkbox, so the visible tick always matches isChecked
            // after each toggle.
            if (requireView().findViewById<CheckBox>(R.id.not_a_politician_cb_bank_package_step3).isChecked) {
                requireView().findViewById<ImageView>(R.id.not_a_politician_iv_bank_package_step3).setImageResource(R.drawable.cash_desk_checkbox_checked)
            } else {
                requireView().findViewById<ImageView>(R.id.not_a_politician_iv_bank_package_step3).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
            }

            confirmBtnIsEnabled()
        } else if ((requireView().findViewById<TextView>(R.id.terms_and_conditions_tv_bank_package_step3) != null && id == requireView().findViewById<TextView>(R.id.terms_and_conditions_tv_bank_package_step3).id) || (requireView().findViewById<LinearLayout>(R.id.terms_and_conditions_bank_package_step3) != null && id == requireView().findViewById<LinearLayout>(R.id.terms_and_conditions_bank_package_step3).id) || id == requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv_bank_package_step3).id) {
            requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb_bank_package_step3).setChecked(!requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb_bank_package_step3).isChecked)
            checkIfContinueButtonIsEnabled()
            if (requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb_bank_package_step3).isChecked) {
                requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv_bank_package_step3).setImageResource(R.drawable.cash_desk_checkbox_checked)
            } else {
                requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv_bank_package_step3).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
            }

            confirmBtnIsEnabled()
        } else if (id == requireView().findViewById<Button>(R.id.confirm_button_bank_package_step3).id) {
            // Only reachable when enabled, which checkIfContinueButtonIsEnabled allows just with
            // both boxes ticked.
            goToNextStep()
        } else if (id == requireView().findViewById<Button>(R.id.back_button_bank_package_step3).id) {
            backIsPressed()
        }
    }

    /**
     * Copies the carried fields from data into sendData and moves forward to
     * BankPackageDocumentFragment with that copy.
     */
    private fun goToNextStep() {
        sendData.cardPermissionSMS = data.cardPermissionSMS
        sendData.accRevenueSMS = data.accRevenueSMS
        sendData.accCostsSMS = data.accCostsSMS
        sendData.newSMSNotification = data.newSMSNotification
        sendData.mobilePhoneForSMS = data.mobilePhoneForSMS
        sendData.docId = data.docId
        sendData.newAccountIban = data.newAccountIban
        sendData.isCourier = data.isCourier
        sendData.town = data.town
        sendData.postalCode = data.postalCode
        sendData.address = data.address
        sendData.selectedTownOffice = data.selectedTownOffice
        sendData.selectedOffice = data.selectedOffice
        sendData.creditInfo = data.creditInfo
        sendData.personalInfo = data.personalInfo
        sendData.newAccount = data.newAccount
        sendData.currency = data.currency
        sendData.existingAccount = data.existingAccount
        sendData.existingCardInfo = data.existingCardInfo
        sendData.newCardType = data.newCardType
        sendData.selectedPackage = data.selectedPackage
        sendData.packages = data.packages
        sendData.keyword = data.keyword
        sendData.cardRequestListener = data.cardRequestListener
        sendData.custBalRequestListener = data.custBalRequestListener
        sendData.personalInfoListener = data.personalInfoListener

        if (data != null) {
            val fragment: Fragment = BankPackageDocumentFragment(sendData)
            switchContentListener.switchContent(fragment, true, javaClass.name)
        }
    }

    /**
     * Copies the same fields as goToNextStep, then picks the earlier step from newCardType and
     * sets the flags that step receives.
     */
    private fun backIsPressed() {
        sendData.cardPermissionSMS = data.cardPermissionSMS
        sendData.accRevenueSMS = data.accRevenueSMS
        sendData.accCostsSMS = data.accCostsSMS
        sendData.newSMSNotification = data.newSMSNotification
        sendData.mobilePhoneForSMS = data.mobilePhoneForSMS
        sendData.docId = data.docId
        sendData.newAccountIban = data.newAccountIban
        sendData.isCourier = data.isCourier
        sendData.town = data.town
        sendData.postalCode = data.postalCode
        sendData.address = data.address
        sendData.selectedTownOffice = data.selectedTownOffice
        sendData.selectedOffice = data.selectedOffice
        sendData.creditInfo = data.creditInfo
        sendData.personalInfo = data.personalInfo
        sendData.newAccount = data.newAccount
        sendData.currency = data.currency
        sendData.existingAccount = data.existingAccount
        sendData.existingCardInfo = data.existingCardInfo
        sendData.newCardType = data.newCardType
        sendData.selectedPackage = data.selectedPackage
        sendData.packages = data.packages
        sendData.keyword = data.keyword
        sendData.cardRequestListener = data.cardRequestListener
        sendData.custBalRequestListener = data.custBalRequestListener
        sendData.personalInfoListener = data.personalInfoListener

        if (data != null) {
            val fragment: Fragment
            // With a newCardType set, the user returns to step 2 with bankStep1, bankStep2 and
            // placeDeliver true; with none, to step 1 with editCardType and bankStep1 true.
            if (data!!.newCardType != null) {
                sendData.bankStep1 = true
                sendData.bankStep2 = true
                sendData.placeDeliver = true
                fragment = BankPackageStep2Fragment(sendData)

            } else {
                sendData.editCardType = true
                sendData.bankStep1 = true
                fragment = BankPackageStep1Fragment(sendData)
            }


            switchContentListener.switchContent(fragment, true, javaClass.name)
        }
    }

    /**
     * Enabled only when both boxes are ticked: terms ticked and politician unticked gives false,
     * both ticked gives true.
     */
    private fun checkIfContinueButtonIsEnabled() {
        requireView().findViewById<Button>(R.id.confirm_button_bank_package_step3).isEnabled = requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb_bank_package_step3).isChecked && requireView().findViewById<CheckBox>(R.id.not_a_politician_cb_bank_package_step3).isChecked
    }

    /**
     * Reads the current enabled flag, so it must run after checkIfContinueButtonIsEnabled to show
     * black for enabled and gray for disabled.
     */
    private fun confirmBtnIsEnabled() {
        if (requireView().findViewById<Button>(R.id.confirm_button_bank_package_step3).isEnabled) {
            requireView().findViewById<Button>(R.id.confirm_button_bank_package_step3).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            requireView().findViewById<Button>(R.id.confirm_button_bank_package_step3).setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        }
    }

    /**
     * Renders the first value of contracts as the page body; called only from the success callback
     * after contracts is set.
     */
    private fun loadWebView() {
        webView.webChromeClient = WebChromeClient()
        // The terms are never served from the WebView cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.loadWithOverviewMode = true
        // Together with overview mode, the page is laid out on a wide viewport and zoomed out to
        // fit the view's width.
        webView.settings.useWideViewPort = true
        // Setting a WebViewClient keeps link navigation inside this WebView rather than handing
        // URLs to another app.
        webView.webViewClient = object : WebViewClient() {}

        // An empty vals list loads an empty page instead of failing on index 0.
        val text = if (contracts.vals.isNotEmpty()) {
            val termsConditions = (contracts.vals[0] as KeyValuePairImpl).value
            termsConditions
        } else {
            ""
        }

        // A null MIME type makes WebView treat the text as text/html; the null base URL gives
        // relative links no base.
        requireView().findViewById<WebView>(R.id.terms_cond_content_bank_package_step3).loadDataWithBaseURL(null, text.toString(), null, "UTF-8", null)
    }


    /**
     * Inner class so its callbacks can reach the fragment's view, contracts and loadWebView.
     */
    private inner class BankPackageTermsAndCondRequestListener:
        BaseRequestListener<Array<SytyPlMain>>(activity, null)
    {

        public override fun onRequestSuccess(result: Array<SytyPlMain>) {
            super.onRequestSuccess(result)

            // Runs before the early returns, so the loader is hidden even when the array is empty
            // or the view is gone.
            dismissLoader()
            // Only the first element is used. An empty array leaves the terms area blank.
            contracts = result.firstOrNull() ?: return
            // The response can arrive after the fragment's view is destroyed; loadWebView calls
            // requireView(), which would throw then.
            if (view == null) return

            loadWebView()
        }

        /**
         * On failure contracts stays unset and the page stays empty; the user sees the query error
         * message instead.
         */
        public override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()

            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.cash_desk_error_query_message),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        }

    }

    /**
     * Shows this step's progress bar with the gradient drawable and the label filled with 80%.
     */
    private fun setProgress() {
        // With no attached activity the drawable is null.
        val drawable = if (activity != null) ContextCompat.getDrawable(requireActivity(), R.drawable.progress_bar_gradient_80) else null
        requireView().findViewById<ProgressBar>(R.id.progressbar_bank_package_step3).progressDrawable = (drawable)
        requireView().findViewById<TextView>(R.id.progress_info_bank_package_step3).text = getString(R.string.progress_bar_bank_packages, "80%")
    }




}
