/*
 * Shared base for the registration step screens. It keeps the onboarding model in step with the
 * hosting OnBoardingRegistrationActivity and OnBoardingUtils, and it moves the flow on by asking
 * the activity to push the fragment that OnBoardingUtils picks for currentStep. Subclasses set
 * currentStep first. They then call goToNextStep directly, or call signup or
 * shouldUpdateSignUpData, which send a REST request and advance only from its success listener.
 * The save-signup success stores the returned external reference as the access token that the
 * later update request sends.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.server.picklist.SytyPlListServ
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.onboarding.OnBoardingSaveSignup
import com.alvador.fibank.rest.request.ebank.onboarding.OnBoardingUpdateSignup
import com.alvador.fibank.rest.request.ebank.onboarding.SaveSignupRequestModel
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.onboarding.registration.OnBoardingRegistrationActivity
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines

open class OnBoardingBaseFragment:Fragment() {

    /**
     * Lazy so that the activity is looked up only after the fragment is attached, because
     * requireActivity throws before that. The cast fails unless the host is
     * OnBoardingRegistrationActivity.
     */
    private val baseActivity by lazy { (requireActivity() as OnBoardingRegistrationActivity) }
    /**
     * Subclasses overwrite this, and both goToNextStep and shouldUpdateSignUpData act on it.
     */
    internal var currentStep = OnBoardingUtils.OnBoardingScreen.INFO_AND_CONSENT
    /**
     * The initializer reads the shared model without running the setter. Each later assignment
     * writes the same value to the activity and to OnBoardingUtils, and a null videoIDToken
     * reaches the activity as an empty string.
     */
    var onBoardingModel = OnBoardingUtils.onBoardingModel
        set(value) {
            field = value
            baseActivity.onBoardingModel = value
            baseActivity.videoIDToken = value.videoIDToken ?: ""
            OnBoardingUtils.onBoardingModel = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Going through the setter makes the activity's model the one written back into
        // OnBoardingUtils.
        onBoardingModel = baseActivity.onBoardingModel
    }

    fun goToNextStep(){
        baseActivity.pushNewFragment(OnBoardingUtils.getNextFragment(currentStep))
    }

    fun validateProspect(pickList: Array<SytyPlListServ>){
        OnBoardingUtils.validateProspect(pickList)

        // prepareFlow receives the flow of the current prospect model, or null when there is none.
        OnBoardingUtils.prepareFlow(onBoardingModel.prospectModel?.flow)
    }

    fun openVideoID() {
        baseActivity.openVideoID()
    }

    fun finishActivity() {
        baseActivity.finish()
    }

    fun signup() {
        val listener = OnBoardingSaveSignupListener(activity)
        listener.showProgressDialog()
        // Reuses a prepared request model when one exists. Otherwise it builds one from the EGN
        // and card number (nulls become empty), fixes the document type to ID_CARD and leaves the
        // other fields empty.
        val signupModel = onBoardingModel.requestSaveSignupRequestModel
            ?: SaveSignupRequestModel(
                onBoardingModel.egn ?: "",
                "",
                "",
                "",
                "ID_CARD",
                onBoardingModel.cardNumber ?: "",
                "",
                ""
            )
        RestManager.execute(
            OnBoardingSaveSignup(signupModel),
            listener
        )
    }

    /**
     * Sends the update request in only two cases: the courier-options step in the NO_KYC flow, and
     * the KYC questionnaire step in any flow. Every other case advances at once. For example,
     * COURIER_OPTIONS in another flow passes the first test, is not the questionnaire, and goes
     * straight to goToNextStep.
     */
    fun shouldUpdateSignUpData() {
        if (currentStep != OnBoardingUtils.OnBoardingScreen.COURIER_OPTIONS || onBoardingModel.prospectModel?.flow != OnBoardingUtils.ProspectModel.OnBoardingFlows.NO_KYC){
            if (currentStep != OnBoardingUtils.OnBoardingScreen.KYC_QUESTIONNAIRE){
                goToNextStep()
                return
            }
        }
        updateSignUpData()
    }

    /**
     * Sends the access token saved by the signup listener (empty if none) together with
     * OnBoardingUtils.onBoardingUser. The next step is pushed from the listener.
     */
    private fun updateSignUpData() {
        val listener = UpdateSignupListener(activity)
        listener.showProgressDialog()
        RestManager.execute(
            OnBoardingUpdateSignup(
                onBoardingModel.accessToken ?: "", OnBoardingUtils.onBoardingUser
            ), listener
        )
    }

    /**
     * Walks the view tree recursively so that tapping any non-input view hides the keyboard.
     * Inputs and buttons get no listener, but containers are still descended into, so non-input
     * children of a FloatLabelEditTextNoLines are covered too.
     */
    fun setupUI(view: View) {

        if (view !is FloatLabelEditTextNoLines && view !is EditText && view !is Button) {
            view.setOnTouchListener { _, event ->
                if (event.action == ACTION_UP) {
                    hideSoftKeyboard()
                }
                // Returning false leaves the touch unconsumed, so clicks and scrolling still reach
                // the view.
                false
            }
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    fun hideSoftKeyboard() {
        val inputMethodManager = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // requireView throws if this runs before the view exists or after it is destroyed.
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    inner class OnBoardingSaveSignupListener(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<MessageStatusImpl>(fragmentActivity, null) {

        override fun onRequestSuccess(result: MessageStatusImpl) {
            super.onRequestSuccess(result)
            // A PHONE-EXISTS code and a missing external reference both count as rejection. The
            // message code itself is shown as the error text, and the step does not advance.
            if (result.messageCode == "PHONE-EXISTS" || result.externalRef.isNullOrEmpty()) {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    getString(R.string.error),
                    result.messageCode,
                    ProgressDialogFragment.ProgressDialogType.UserMessage
                )
            }else{
                // Mutates the model in place, so the fragment's setter does not run.
                // updateSignUpData later sends this value as the access token.
                onBoardingModel.accessToken = result.externalRef
                goToNextStep()
            }

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // The dialog text is the exception message, which is null when the exception is null.
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.error),
                spiceException?.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        }

    }

    inner class UpdateSignupListener(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<MessageStatusImpl>(fragmentActivity, null) {

        override fun onRequestSuccess(result: MessageStatusImpl) {
            super.onRequestSuccess(result)

            // As a direct property change this bypasses the fragment setter, so
            // baseActivity.videoIDToken is refreshed only on the next assignment of
            // onBoardingModel.
            onBoardingModel.videoIDToken = result.refNo

            goToNextStep()

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.error),
                spiceException?.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        }

    }

}
