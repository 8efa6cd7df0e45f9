/*
 * Lets a user replace the phone number used for card security. It fetches the current number,
 * takes a dialing code picked from a bottom sheet of countries read from a raw JSON resource, and
 * takes the local number. After a confirmation dialog it sends code plus number to the server. The
 * returned MessageStatus goes to docAuthService, which reports through the OnDocAuth* callbacks.
 * On success the P2P profile is reloaded, and onGetP2PProfileInfo updates the session's masked
 * phone, shows successMessage and leaves the screen. onActivityCreated must build the services
 * before bindViews can run, because the save path dereferences docAuthService with !!.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.blinkSettings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.databinding.FragmentP2PChangePhoneNumberNewBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.Get3DPhoneRequest
import com.alvador.fibank.rest.request.ebank.SaveNew3DPhoneRequest
import com.alvador.fibank.rest.request.ebank.p2p.P2PUpdateRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cardsecurity.Get3DPhoneResponse
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.userProfile.view.adapter.CodeAdapter
import com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface.CodeSetInterface
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.alvador.fibank.ui.onboarding.corporate.countryInfo.CountryInfoModel
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveSuccessListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.isPintFragmentInBackstack
import com.alvador.fibank.util.removePintFragmentIfNecessary
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.io.InputStreamReader

/**
 * isFromP2P decides whether one or two back-stack entries are popped after success. The fragment
 * registers itself as listener for document authorization, P2P manager events and code selection
 * from CodeAdapter.
 */
class CardSecurityChangePhoneNewFragment(
    var isWithout3d: Boolean, var isFromP2P: Boolean
) : FibFragment(),
    OnDocAuthSuccessListener,
    OnDocAuthFailListener,
    OnDocAuthSaveSuccessListener,
    OnDocAuthSaveFailListener,
    P2PManager.P2PManagerListener, CodeSetInterface {


    private lateinit var mBinding: FragmentP2PChangePhoneNumberNewBinding
    /**
     * Drives saving and authorizing the new number; every non-null use expects onActivityCreated
     * to have assigned it.
     */
    private var docAuthService: DocAuthorizationService? = null
    /**
     * Separate service whose event is CANCEL_SAVE; cancelSaveProcess submits through it using the
     * reference numbers of the pending save.
     */
    private var docCancelService: DocAuthorizationService? = null
    private var phoneMask: String? = null
    /**
     * Filled in onAuthorizationSuccess and shown later by onGetP2PProfileInfo, which only runs
     * after the profile request returns.
     */
    private var successMessage = ""
    /**
     * Assigned in openCodeSheet; SelectedCode dismisses it, so as a lateinit it must have been set
     * by opening the sheet first.
     */
    private lateinit var dialogBottomSheet: BottomSheetDialog
    private var isP2PChangePhone = false
    /**
     * Mirrors the phone widget's livedata so setWidgetEditText can put the typed value back on
     * every onStart.
     */
    private var selectedPhoneNumber: String = ""
    private var countryCodeToCountryInfo: Map<String, CountryInfoModel>? = null
    /**
     * Rebuilt from the raw resource each time the code sheet opens.
     */
    lateinit var countryInfo: List<CountryInfoModel>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentP2PChangePhoneNumberNewBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Read once per activity creation.
        isP2PChangePhone = P2PManager.getInstance().isUserLocalRegistered()

        // Created on childFragmentManager, so its dialogs belong to this fragment; all four save
        // and authorization callbacks are routed back here.
        docAuthService = DocAuthorizationService(
            childFragmentManager, requireActivity(), "SETTINGS_3D_PHONE"
        )
        docAuthService!!.onCreate(savedInstanceState, "doc_auth_das")
        docAuthService!!.setSaveSuccessListener(this)
        docAuthService!!.setSaveFailListener(this)
        docAuthService!!.setAuthFailListener(this)
        docAuthService!!.setAuthSuccessListener(this)
        // With false passed here, onAuthorizationSuccess and onGetP2PProfileInfo call
        // ProgressDialogFragment.dismissLoadingProgress themselves.
        docAuthService!!.setShouldDismissAuthorizeLoader(false)

        docCancelService = DocAuthorizationService(
            childFragmentManager, requireActivity(), "P2P_REG"
        )
        docCancelService!!.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
        docCancelService!!.onCreate(savedInstanceState, "doc_save_calce_das")

        // If authorizing the cancellation fails, the screen is left by popping the activity's back
        // stack.
        docCancelService?.setAuthFailListener { this@CardSecurityChangePhoneNewFragment.requireActivity().supportFragmentManager.popBackStack() }
        // Started only after both services exist, because its success path calls bindViews, whose
        // save flow uses docAuthService.
        get3DPhone()
    }

    override fun onStart() {
        super.onStart()
        // Lifecycle order guarantees onActivityCreated ran first, so the !! holds here.
        docAuthService!!.onStart()
        // getInstance(this) passes the fragment as listener, so the P2P callbacks below are
        // delivered to it.
        P2PManager.getInstance(this).fetchGPayStatusForCustomers(requireActivity())

        // Runs on every start; the observer is tied to viewLifecycleOwner and the stored number is
        // restored into the widget.
        setWidgetEditText()

    }

    private fun get3DPhone() {
        val get3DPhoneListener = Get3DPhoneListener(this@CardSecurityChangePhoneNewFragment.activity)
        // The progress dialog is shown before the request; both outcomes of the listener dismiss
        // it.
        get3DPhoneListener.showProgressDialog()
        RestManager.execute(Get3DPhoneRequest(), get3DPhoneListener)
    }

    private fun saveNew3DPhone(newPhone: String) {
        val saveNew3DPhoneListener = SaveNew3DPhoneListener(activity)
        saveNew3DPhoneListener.showProgressDialog()
        RestManager.execute(SaveNew3DPhoneRequest(newPhone), saveNew3DPhoneListener)
    }

    private inner class Get3DPhoneListener(activity: FragmentActivity?) : BaseRequestListener<Get3DPhoneResponse>(
        activity, null
    ) {
        override fun onRequestSuccess(response: Get3DPhoneResponse) {
            super.onRequestSuccess(response)
            phoneMask = response.mobTelephone.toString()
            dismissLoader()
            // The save button gets its click handler only after the current number loads, or after
            // onGetP2PAccounts calls bindViews.
            bindViews()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    private inner class SaveNew3DPhoneListener(activity: FragmentActivity?) : BaseRequestListener<MessageStatus>(
        activity, null
    ) {
        override fun onRequestSuccess(response: MessageStatus) {
            super.onRequestSuccess(response)
            dismissLoader()
            // Hands the server's status to the authorization flow; the outcome returns through
            // onAuthorizationSuccess or onAuthorizationFail.
            docAuthService!!.authorizeDocument(response)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()
            // Shows the exception's message in an error dialog with an OK button; the exception
            // must be non-null for the !! here.
            GlobalDialogFragment.showLoadingProgress(childFragmentManager,
                null,
                spiceException!!.localizedMessage,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessageWithBtn,
                {},
                getString(R.string.ok))

        }
    }

    private fun bindViews() {
        // Setting the listener again replaces the previous one, so calling bindViews from both
        // load paths does not stack handlers.
        mBinding.btnSave.setOnClickListener {
            // An empty number marks the widget with an error and returns before any dialog or
            // request.
            if (mBinding.phoneNumber.text.isEmpty()) {
                mBinding.phoneNumber.setErrorState(
                    getString(R.string.onb_incorrect_phone),
                    getString(R.string.contents_phone)
                )
                return@setOnClickListener

            }
            hideSoftKeyboard()

            // Confirmation dialog: the first lambda runs on accept, the second on cancel.
            GlobalDialogFragment.showLoadingProgress(childFragmentManager,
                null,
                getString(R.string.are_you_sure_you_want_to_change_phone_no),
                GlobalDialogFragment.ProgressDialogType.CancelAccept,
                {

                    when {
                        // Repeats the emptiness check at accept time; a non-null result is an
                        // error message shown instead of saving.
                        validateMobilePhone() == null -> {

                            if (!isP2PChangePhone) {
                                // The value sent is the code text followed by the number text,
                                // e.g. "+44" and "7700900123" give "+447700900123".
                                saveNew3DPhone(mBinding.code.text.toString() + mBinding.phoneNumber.text.toString())
                            } else {
                                saveNew3DPhone(mBinding.code.text.toString() + mBinding.phoneNumber.text.toString())
                            }
                        }
                        else -> {
                            GlobalDialogFragment.showLoadingProgress(fragmentManager,
                                null,
                                validateMobilePhone(),
                                GlobalDialogFragment.ProgressDialogType.CancelAccept)
                        }
                    }
                },
                {
                    GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
                },
                getString(R.string.cancel),
                getString(R.string.confim_btn),
                true,
                false)


        }
    }

    override fun getTitle(): String {
        return getString(R.string.card_security_change_phone)
    }

    private fun validateMobilePhone(): String? {
        // Returns an error message for empty input and null otherwise; callers treat null as
        // valid.
        return if (mBinding.phoneNumber.text.isNullOrEmpty()) getString(R.string.reg_phone_empty) else null
    }

    /**
     * Does nothing if the service was never created; the number is formatted by P2PManager before
     * the P2P update request is saved and authorized.
     */
    private fun updateUserPhoneNumber(phoneNumber: String) {
        if (docAuthService != null) {
            val num = P2PManager.getInstance().formatPhoneNumber(phoneNumber)
            docAuthService!!.saveAndAuthorizeDocument(P2PUpdateRequest(num, null))
        }
    }

    /**
     * Requests the P2P profile; onGetP2PProfileInfo then finishes the flow with the message stored
     * here, which falls back to R.string.message_success when the status or its message is null.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        ProgressDialogFragment.dismissLoadingProgress(activity?.supportFragmentManager)
        if (activity != null) {

            P2PManager.getInstance(this@CardSecurityChangePhoneNewFragment)
                .getUserP2PProfile(activity as FragmentActivity)
        }
        // Removes the PIN fragment if it is still on the back stack so it does not remain above
        // this screen.
        if (isPintFragmentInBackstack(requireActivity())) removePintFragmentIfNecessary(requireActivity())
        successMessage = msgStatus?.message ?: getString(R.string.message_success)
    }

    /**
     * The error dialog appears only when the PIN fragment was on the back stack; otherwise just
     * the keyboard is hidden. The message falls back to messageCode.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus) {
        hideSoftKeyboard()

        if (isPintFragmentInBackstack(requireActivity())) {
            removePintFragmentIfNecessary(requireActivity())
            GlobalDialogFragment.showLoadingProgress(fragmentManager,
                msgStatus.message ?: msgStatus.messageCode,
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage)
        }


    }

    /**
     * Shows the server message, or its code when the message is null, in a dialog with an OK
     * button.
     */
    override fun onSaveFail(msgStatus: MessageStatus?) {
        hideSoftKeyboard()
        GlobalDialogFragment.showLoadingProgress(childFragmentManager,
            null,
            msgStatus?.message ?: msgStatus?.messageCode,
            GlobalDialogFragment.ProgressDialogType.SuccessErrorMessageWithBtn,
            {},
            getString(R.string.ok))
    }

    /**
     * Same fallback as onSaveFail, but with the success/error message dialog type.
     */
    override fun onSaveSuccess(msgStatus: MessageStatus?) {
        hideSoftKeyboard()
        GlobalDialogFragment.showLoadingProgress(childFragmentManager,
            null,
            msgStatus?.message ?: msgStatus?.messageCode,
            GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
            {},
            getString(R.string.ok))
    }

    /**
     * Builds a status carrying the pending save's refNo and externalRef with the NoPass rule and
     * submits it through docCancelService.
     */
    private fun cancelSaveProcess() {
        val messageStatus = MessageStatusImpl()
        messageStatus.refNo = docAuthService?.saveMessageStatus?.refNo
        messageStatus.externalRef =
            docAuthService?.saveMessageStatus?.externalRef
        messageStatus.userAuthRule = Enums.UserAuthRule.NoPass
        docCancelService?.authorizeDocument(messageStatus)
        // Cleared only after its references were copied above; clearing first would send null
        // references.
        docAuthService?.saveMessageStatus = null
    }

    //region P2P Manager Callbacks

    override fun onGetP2PAccounts(isSuccess: Boolean) {
        super.onGetP2PAccounts(isSuccess)
        // Starts a bulk contact lookup and binds the save button, which is the second path besides
        // a loaded current number.
        P2PManager.getInstance().getContactsAndLookUpBulk(requireActivity(), null)
        bindViews()

    }

    override fun onP2PLookUp(status: P2PContactStatus?) {
        super.onP2PLookUp(status)

    }

    override fun onP2PLookUpBulk(registered: List<P2PContactStatus>?) {
        super.onP2PLookUpBulk(registered)
    }

    override fun onP2PRegisteredSuccessful(sn: String) {
        super.onP2PRegisteredSuccessful(sn)
    }

    /**
     * Runs whether or not the profile fetch succeeded.
     */
    override fun onGetP2PProfileInfo(isSuccess: Boolean) {
        super.onGetP2PProfileInfo(isSuccess)
        ProgressDialogFragment.dismissLoadingProgress(activity?.supportFragmentManager)

        // Only the last three digits of the new number are kept in the session
        val lastThreeDigits = mBinding.phoneNumber.text.takeLast(3)

        // For example, typed number "7700900123" is stored as "***123"; a shorter entry is kept
        // whole behind the asterisks.
        ConfigBeans.getInstance().sessionManager.currentCust.phoneNum = "***${lastThreeDigits}"

        // Shows the message stored by onAuthorizationSuccess.
        GlobalDialogFragment.showLoadingProgress(
            childFragmentManager, successMessage, null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage
        )


        // Leave the screen after the success message; from P2P one more screen is popped
        Handler(Looper.getMainLooper()).postDelayed({
            // After three seconds the fragment may be detached, and requireActivity would then
            // throw.
            if (!isAdded) return@postDelayed
            if (isFromP2P) {
                // The range 0..1 runs twice, popping this screen and the one below it.
                for (i in 0..1) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            } else {
                requireActivity().supportFragmentManager.popBackStack()
            }

        }, 3000)
    }

    //endregion
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Gives the button its initial look; the code widget is still empty here, so the grey
        // style applies until input arrives.
        enableContinueBtn()


    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    /**
     * Sets up the phone, code and current-number widgets; called from onStart.
     */
    private fun setWidgetEditText() {
        val title = getString(R.string.onb_phone_number)
        mBinding.phoneNumber.setHintText(title)
        mBinding.phoneNumber.setState(EditTextWidget.EdittextType.WITHQUESTIONMARK)
        mBinding.phoneNumber.setInputType()
        // Each typed change updates selectedPhoneNumber and re-evaluates the button.
        mBinding.phoneNumber.livedata.observe(viewLifecycleOwner) {
            selectedPhoneNumber = it
            enableContinueBtn()

        }
        mBinding.phoneNumber.setSelectedItem(selectedPhoneNumber)

        val codetitle = getString(R.string.tv_lbl_code)
        mBinding.code.setHintText(codetitle)
        mBinding.code.setState(EditTextWidget.EdittextType.LIST)
        // Preselects the code from a string resource until the user picks another from the sheet.
        mBinding.code.setSelectedItem(getString(R.string.bg_phone_code))


        // Tapping the code field opens the country code sheet instead of accepting typed input.
        mBinding.code.setOnClickListener {
            openCodeSheet()
        }

        val phoneNumberTitle = getString(R.string.phone_numeber_p2p_title)
        mBinding.currentPhoneNumber.setHintText(phoneNumberTitle)
        mBinding.currentPhoneNumber.setState(EditTextWidget.EdittextType.NONEDITTABLE)
        mBinding.currentPhoneNumber.setInputType()
        // The current number is read-only and comes from the session customer.
        mBinding.currentPhoneNumber.setSelectedItem(ConfigBeans.getInstance().sessionManager.currentCust.phoneNumWithPlus)

    }

    private fun openCodeSheet() {

        // English file when the stored "lang_descr" equals the R.string.lng_en text; otherwise,
        // including when the preference is missing, the _bg file.
        val chooseLang = FibPrefsManager.getPreferences(FibApplication.getAppContext())
            .getString("lang_descr", null) == FibApplication.getAppContext().getString(R.string.lng_en)

        val fileResource: Int
        fileResource = if (chooseLang) {
            R.raw.country_codes_en
        } else {
            R.raw.country_codes_bg
        }
        // use closes the raw stream after Gson parses the whole array.
        countryInfo = requireContext().resources.openRawResource(fileResource).use {
            Gson().fromJson(InputStreamReader(it), Array<CountryInfoModel>::class.java).map { countryInfo ->
                countryInfo.copy(
                    phoneCode = countryInfo.phoneCode
                )
            }

        }

        // distinctBy keeps the first country for each phoneCode, so countries sharing a code
        // appear once before sorting.
        val countries = countryInfo.distinctBy {
            it.phoneCode
        }.sortedBy { it.phoneCode }

        val view = layoutInflater.inflate(R.layout.bottomsheet_code, null)

        dialogBottomSheet = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
        dialogBottomSheet.setContentView(view)

        val rvCode = view.findViewById(R.id.rv_session_time) as RecyclerView

        // The fragment is passed as CodeSetInterface, so a tap in the list calls SelectedCode.
        rvCode.adapter = CodeAdapter(requireActivity(), countries, this)
        rvCode.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        dialogBottomSheet.show()

    }

    /**
     * Empty input is invalid; otherwise code plus number is valid if either the BG or the
     * international validator accepts it.
     */
    private fun isDataValid(): Boolean {
        if (mBinding.phoneNumber.text.isNullOrEmpty()) {
            return false
        }
        if (ValidationUtils.isValidBGPhone(mBinding.code.text.toString() + mBinding.phoneNumber.text)) {
            return true
        } else if (ValidationUtils.isValidInternationalPhone(mBinding.code.text.toString() + mBinding.phoneNumber.text)) {
            return true
        } else
            return false
    }

    private fun setUpToolbar() {
        // Only applied when hosted by MainActivityNewDesign; it hides the bottom navigation, sets
        // the title, and shows back and cancel buttons that both call onBackPressed. It runs from
        // onResume so returning to the screen reapplies it.
        if (activity is MainActivityNewDesign) {
            (requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)).visibility = View.GONE
            (requireActivity().findViewById(com.alvador.fibank.R.id.layoutNavigation) as ConstraintLayout).visibility = View.GONE
            (requireActivity().findViewById(com.alvador.fibank.R.id.layoutImages) as ConstraintLayout).visibility = View.VISIBLE
            (requireActivity().findViewById(com.alvador.fibank.R.id.btnEditTextProduct) as TextView).visibility = View.GONE
            (requireActivity().findViewById(com.alvador.fibank.R.id.btnBack) as ImageView).visibility = View.VISIBLE
            (requireActivity().findViewById(com.alvador.fibank.R.id.btnEditProductImage) as ImageView).visibility = View.VISIBLE
            (requireActivity().findViewById(com.alvador.fibank.R.id.btnEditProductImage) as ImageView).visibility = View.VISIBLE
            (requireActivity().findViewById(com.alvador.fibank.R.id.btnEditProductImage) as ImageView).setImageResource(R.drawable.iv_cancel_x)
            (requireActivity().findViewById(com.alvador.fibank.R.id.btnEditProductImage) as ImageView).setOnClickListener {
                (requireActivity()).onBackPressed()
            }
            (requireActivity().findViewById(com.alvador.fibank.R.id.btnHeartProduct) as TextView).visibility = View.VISIBLE
            (requireActivity().findViewById(com.alvador.fibank.R.id.btnBack) as ImageView).setOnClickListener {
                (requireActivity()).onBackPressed()
            }

            (requireActivity().findViewById(com.alvador.fibank.R.id.btnHeartProduct) as TextView).text = getString(R.string.tv_lbl_change_phone_number)
        }

    }

    /**
     * Both code and number must be non-empty for the blue, enabled style and true; otherwise the
     * grey style and false.
     */
    private fun enableContinueBtn(): Boolean {
            return if (!mBinding.phoneNumber.text.isNullOrEmpty() && !mBinding.code.text.isNullOrEmpty()) {
                mBinding.btnSave.isEnabled = true
                mBinding.btnSave.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                return true
            } else {
                mBinding.btnSave.setBackgroundResource(R.drawable.disable_button_background)
                mBinding.btnSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))

                false
            }

    }

    /**
     * Called by CodeAdapter; closes the sheet and shows the chosen code.
     */
    override fun SelectedCode(code: String) {
        dialogBottomSheet.dismiss()
        mBinding.code.setSelectedItem(code)
    }


}
