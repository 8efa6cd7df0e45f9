/*
 * A fragment that loads credit limit options from the server, shows them as a one-column radio
 * list and submits the chosen option as a customer decision document that is saved and then
 * authorized. onViewCreated clears the static chosen option, binds the confirm button and sets up
 * two DocAuthorizationService instances. It then either requests the options through
 * GetIccallOptionsListener or reuses the cached response. Both paths then run initAdapter,
 * setDataText, setSaveInfo and loadData in that order. The companion's btnConfirm and
 * iccallOptionsResponse, plus ItemRadioButtonAdapter.chosen_option, are static and shared across
 * instances. The service's listeners end the flow with a dialog whose positive button switches the
 * activity to its home screen.
 */
package com.alvador.fibank.ui.virtualCard.credit.lowerLimit

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll.GetIccallOptions
import com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll.IccallCustDecisionRequest
import com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll.IccallCustDecisiondRequestModel
import com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll.IccallOptionsResponse
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.adaptersInstantCards.ItemRadioButtonAdapter
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.news.StartFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.ui.widget.NavigationButtons
import com.alvador.fibank.ui.widget.RefreshLayout

class NDLowerCreditLimitOfferView : FibFragment(), ItemRadioButtonAdapter.DetailTableAdapter,
    BackPressedListener {

    companion object {
        /**
         * Reassigned in every onViewCreated, so the companion's onValidationPassed always acts on
         * the button of the most recently created view. Touching it before the first assignment
         * throws UninitializedPropertyAccessException.
         */
        lateinit var btnConfirm: Button
        /**
         * Static cache that outlives this fragment: once set, any later view reuses it and skips
         * fetchData. It is set back to null when a view is created without saved state.
         */
        var iccallOptionsResponse: IccallOptionsResponse? = null

        /**
         * Static counterpart of the private member method of the same name. False dims the button
         * to half opacity and disables it, and true restores full opacity and enables it.
         */
        fun onValidationPassed(validationPassed: Boolean) {
            btnConfirm.alpha = if (!validationPassed) 0.5f else 1.0f
            btnConfirm.isEnabled = validationPassed

        }
    }

    /**
     * Filled only by the save-success listener and read later by showFailMessage. It stays null if
     * the save never succeeded.
     */
    var msgStatus: MessageStatus? = null
    /**
     * A second service for the same document type, preset to the CANCEL_SAVE event. It is used
     * only from the failure dialog.
     */
    private lateinit var docCancelSaveService: DocAuthorizationService
    private lateinit var docAuthService: DocAuthorizationService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lower_credit_limit_offer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays on until the fetch finishes, or is switched off at once on the cached
        // path.
        requireView().findViewById<RefreshLayout>(R.id.refresh_container)
            .setRefreshing(true)
        // Cleared before initData so that checkIfItIsValid sees no choice and the confirm button
        // starts disabled.
        ItemRadioButtonAdapter.chosen_option = ""
        btnConfirm = requireView().findViewById<NavigationButtons>(R.id.navigation_buttons_lower_limit)
            .findViewById(R.id.confirm_button)
        // Must come after btnConfirm is assigned, because checkIfItIsValid inside it touches the
        // button.
        initData(savedInstanceState)

        // A fresh creation drops the cache. Only a recreation with saved state reuses the options
        // fetched earlier.
        if (savedInstanceState == null) {
            iccallOptionsResponse = null
        }
        if (iccallOptionsResponse == null) {
            fetchData()
        } else {
            requireView().findViewById<RefreshLayout>(R.id.refresh_container)
                .setRefreshing(false)
            initAdapter()
            setDataText()
            setSaveInfo()
            loadData()
        }
    }

    override fun getTitle(): String? {
        return getString(R.string.virtual_my_card)
    }

    private fun loadData() {
        btnConfirm.setOnClickListener {
            // The request is built only when the response carries a docId. With a null docId, req
            // is null and the click does nothing.
            val req = iccallOptionsResponse?.docId?.let {
                IccallCustDecisiondRequestModel(
                    it, ItemRadioButtonAdapter.chosen_option
                )
            }?.let { IccallCustDecisionRequest(it) }
            if (req != null) {
                // Rejecting asks for confirmation first. Only the positive callback sets
                // CANCEL_SAVE on docAuthService and saves, and the negative callback is empty.
                // Every other option is saved at once.
                if (ItemRadioButtonAdapter.chosen_option.equals("REJECT_OFFER")) {
                    ProgressDialogFragment.showLoadingProgress(
                        parentFragmentManager,
                        null,
                        getString(R.string.are_you_sure_cancel_request),        //message
                        ProgressDialogFragment.ProgressDialogType.CancelAccept,          //type
                        { _: View ->
                            docAuthService.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
                            executeSaveRequest(req)
                        },                //onPositiveClick
                        { _: View -> },                             //onNegativeClick
                        getString(R.string.pmt_comm_reg_del_dialog_back),        //negativeText
                        getString(R.string.confim_btn),               //positiveText
                        true,     //cancelable
                        false     //negativeFirst
                    )
                } else {
                    executeSaveRequest(req)
                }
            }
        }

        // Clears the choice after popping, so the next opening of this screen starts with nothing
        // chosen, the same as onBackPressed.
        requireView().findViewById<NavigationButtons>(R.id.navigation_buttons_lower_limit).findViewById<Button>(
            R.id.back_button
        ).setOnClickListener {
            parentFragmentManager.popBackStack()
            ItemRadioButtonAdapter.chosen_option = ""
        }
    }

    private fun setDataText() {
        if (iccallOptionsResponse != null) {
            // The HTML header is parsed and placed into the card_open_rest format string.
            // setDataText does nothing while the cache is null.
            requireView().findViewById<TextView>(R.id.offer_header).text = context?.getString(
                R.string.card_open_rest,
                Html.fromHtml(iccallOptionsResponse!!.descrHeader) ?: ""
            )
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.offer_description).hideAmount()
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.offer_description).hideTitle()
            // The description is wrapped in a span that forces black text and passed to setup as a
            // one-element array.
            var ss = arrayOf("<span style=\"color:black\">" + iccallOptionsResponse!!.descrText + "</span>")
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.offer_description).setup(ss)
            requireView().findViewById<TextView>(R.id.choose_limit).text = context?.getString(
                R.string.card_open_rest,
                Html.fromHtml(iccallOptionsResponse!!.optionsHeader) ?: ""
            )
        }
    }

    private fun initData(savedInstanceState: Bundle?) {
        // The document type ICCALL_CUST_DEC is shared by both services.
        docAuthService = DocAuthorizationService(
            childFragmentManager, requireActivity(), "ICCALL_CUST_DEC"
        )
        docAuthService.setAuthSuccessListener { messageStatus: MessageStatus, _: String? ->
            onSuccessfulAuthentication(messageStatus)
        }

        docAuthService.setAuthFailListener { messageStatus: MessageStatus ->
            onFauilAuthentication(messageStatus)
        }

        docAuthService.setShouldDismissAuthorizeLoader(false)

        // Both callbacks are empty, so the fragment reacts only through the success and failure
        // listeners set here.
        docAuthService.setAuthFragmentListener(object :
            AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(
                dialog: DialogFragment?, username: String?, password: String?,
                systemType: String?, userAuthRule: Enums.UserAuthRule?
            ) {
            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {}
        })

        // Save failures show the message text, falling back to statusDesc when message is null.
        docAuthService.setSaveFailListener { messageStatus: MessageStatus ->
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                messageStatus.message ?: messageStatus.statusDesc,
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        }

        // A successful save only stores the status, and no dialog is shown here. The visible
        // result comes from the authorization listeners.
        docAuthService.setSaveSuccessListener { messageStatus: MessageStatus? ->
            msgStatus = messageStatus
        }

        // Each service passes its own key to onCreate together with the same savedInstanceState.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")
        docCancelSaveService = DocAuthorizationService(
            childFragmentManager, requireActivity(),
            "ICCALL_CUST_DEC"
        )
        docCancelSaveService.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
        docCancelSaveService.onCreate(savedInstanceState, "doc_save_calce_das")
        // chosen_option was just cleared, so this disables the confirm button.
        checkIfItIsValid()
    }

    private fun executeSaveRequest(saveRequest: IccallCustDecisionRequest) {
        docAuthService.saveAndAuthorizeDocument(saveRequest)
    }

    private fun onSuccessfulAuthentication(messageStatus: MessageStatus) {
        showSuccessMessage(messageStatus)
    }

    private fun onFauilAuthentication(messageStatus: MessageStatus) {
        showFailMessage(messageStatus)
    }

    private fun showFailMessage(messageStatus: MessageStatus) {

        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            messageStatus.message ?: messageStatus.statusDesc,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            { _: View ->
                if ("SY-USER-118" != messageStatus.messageCode) {
                    // For any message code other than SY-USER-118, the positive tap marks the
                    // stored save status NoPass and authorizes it through the CANCEL_SAVE service
                    // before going home. If msgStatus is null, the authorize step is skipped but
                    // navigation still happens. With SY-USER-118, the positive tap takes none of
                    // these steps.
                    msgStatus?.userAuthRule = Enums.UserAuthRule.NoPass
                    msgStatus?.let { docCancelSaveService.authorizeDocument(it) }
                    // The two type checks are independent. An activity of any other type leaves
                    // the screen unchanged.
                    if (activity is MainActivityNewDesign) {
                        (activity as MainActivityNewDesign?)!!.switchContent(HomeFragment())
                    }
                    if (activity is MainActivity) {
                        (activity as MainActivity?)!!.switchContent(StartFragment())
                    }
                }
            }, { _: View ->
                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
            },
            null,  /*negativeText*/
            false, true
        )
    }

    private fun showSuccessMessage(messageStatus: MessageStatus) {
        // The success dialog shows the server's message, or statusDesc when that is null. Its
        // positive tap navigates the same way as the failure path, with no extra authorization.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            messageStatus.message ?: messageStatus.statusDesc,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            { _: View ->
                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign?)!!.switchContent(HomeFragment())
                }
                if (activity is MainActivity) {
                    (activity as MainActivity?)!!.switchContent(StartFragment())
                }
            }, { _: View ->
                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
            },
            null,  /*negativeText*/
            false, true
        )
    }

    /**
     * Any non-empty choice enables confirming, and the empty string disables it.
     */
    private fun checkIfItIsValid() {
        if (!ItemRadioButtonAdapter.chosen_option.equals("")) {
            onValidationPassed(true)
        } else {
            onValidationPassed(false)
        }
    }

    private fun setSaveInfo() {
    }

    /**
     * Inside the class, this member shadows the companion function with the same body.
     */
    private fun onValidationPassed(validationPassed: Boolean) {
        btnConfirm.alpha = if (!validationPassed) 0.5f else 1.0f
        btnConfirm.isEnabled = validationPassed
    }

    private fun initAdapter() {
        // Both branches build the adapter the same way, passing options even when null, in a
        // GridLayoutManager with span count 1. With no attached context the adapter is null, and
        // the RecyclerView is given null.
        if (iccallOptionsResponse?.options != null) {
            val adapter = context?.let {
                ItemRadioButtonAdapter(it, this, iccallOptionsResponse?.options)
            }
            requireView().findViewById<RecyclerView>(R.id.optionsTableRecyclerView).layoutManager =
                GridLayoutManager(
                    context, 1
                )
            requireView().findViewById<RecyclerView>(R.id.optionsTableRecyclerView)
                .setAdapter(adapter)
        } else {
            val adapter = context?.let {
                ItemRadioButtonAdapter(it, this, iccallOptionsResponse?.options)
            }
            requireView().findViewById<RecyclerView>(R.id.optionsTableRecyclerView).layoutManager =
                GridLayoutManager(
                    context, 1
                )
            requireView().findViewById<RecyclerView>(R.id.optionsTableRecyclerView)
                .setAdapter(adapter)
        }
    }

    private fun fetchData() {
        val request = GetIccallOptions("ICCALL")
        // The listener is created only while a context is attached.
        RestManager.execute(request, context?.let { GetIccallOptionsListener(it) })
    }

    /**
     * Returning true reports the back press as handled after popping and clearing the choice.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        ItemRadioButtonAdapter.chosen_option = ""
        return true
    }

    /**
     * Declared inner so the callbacks can reach the fragment's view, cache and setup methods.
     */
    inner class GetIccallOptionsListener(context: Context) :
        BaseRequestListener<IccallOptionsResponse>(context, null) {

        override fun onRequestSuccess(result: IccallOptionsResponse) {
            super.onRequestSuccess(result)
            // The response can arrive after the view is destroyed. Returning early keeps
            // requireView from throwing IllegalStateException.
            if (this@NDLowerCreditLimitOfferView.view == null) return
            requireView().findViewById<RefreshLayout>(R.id.refresh_container)
                .setRefreshing(false)
            // The cache must be stored before initAdapter and setDataText, because both read it.
            iccallOptionsResponse = result
            initAdapter()
            setDataText()
            setSaveInfo()
            loadData()
        }

        /**
         * On failure only the spinner stops. loadData is never run, so the confirm button gets no
         * click listener and stays disabled.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            if (this@NDLowerCreditLimitOfferView.view == null) return
            requireView().findViewById<RefreshLayout>(R.id.refresh_container)
                .setRefreshing(false)
        }

    }
}
