/*
 * Runs the forgotten-password screen: it fills a ForgottenPasswordForm from two text fields,
 * validates the form on confirm and sends it to the server in two chained requests. A
 * ForgottenPasswordRequest goes first. If its result is successful, its external reference is kept
 * as the token and a GetUserPhoneLostPassword request follows. ChangePasswordActivity is then
 * started whether or not the phone lookup succeeded. The field views, the token, the phone number
 * and the lookup request model live in the companion object, so every instance shares them and
 * they outlast each fragment.
 */
package com.alvador.fibank.ui.registration.steps

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.LostPasswordDataServ
import com.alvador.fibank.data.server.lostPassword.LostPasswordRequestModel
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.ForgottenPasswordRequest
import com.alvador.fibank.rest.request.ebank.GetUserPhoneLostPassword
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.registration.models.ForgottenPasswordForm
import com.alvador.fibank.ui.widget.FloatLabelEditText

class ForgottenPassword : FibFragment() {
    /**
     * Created in onCreate rather than per view, so typed values stay when the view is rebuilt. The
     * text watchers write into it and the confirm button reads it.
     */
    lateinit var passwordForm: ForgottenPasswordForm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        passwordForm = ForgottenPasswordForm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val layoutView = inflater.inflate(R.layout.fragment_forgotten_password, container, false)
        bindView(layoutView)

        return layoutView
    }

    /**
     * Must run after onCreate, because the watchers and the confirm handler use passwordForm.
     */
    fun bindView(layoutView: View) {
        // These field views live in the companion object. They are reassigned for every new view
        // and cleared in onDestroyView.
        username = layoutView.findViewById<View>(R.id.password_username) as FloatLabelEditText
        email = layoutView.findViewById<View>(R.id.password_email) as FloatLabelEditText

        // The email value is only copied on each change; its error is shown just when the confirm
        // check fails.
        email!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                passwordForm.email = email!!.text
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        username!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                passwordForm.userName = username!!.text
                // The username is validated on every keystroke. With no context the error becomes
                // null, which clears the shown error.
                passwordForm.userNameError = context?.let { passwordForm.validateUserName(it) }
                username!!.editText.error = passwordForm.userNameError
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        val credentialCancelBtn = layoutView.findViewById<Button>(R.id.credential_cancel_btn)
        // Closes this screen's activity and opens the login screen in its place.
        credentialCancelBtn.setOnClickListener {
            activity?.finish()
            startActivity(Intent(context, LoginActivity::class.java))
        }
        val confirmBtn = layoutView.findViewById<View>(R.id.confirm_button) as? Button
        confirmBtn?.setOnClickListener(View.OnClickListener {
            // Only a fully valid form is sent. Otherwise the errors that validation left in the
            // form are shown on both fields.
            if (passwordForm.validateForm(requireContext())) {
                postEmailRequestToServer()
            } else {
                email!!.editText.error = passwordForm.emailError
                username!!.editText.error = passwordForm.userNameError
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the static references so the companion object does not hold the destroyed views.
        username = null
        email = null
    }

    /**
     * The second request of the chain, called from ForgottenPasswordRequestListener. The token
     * must already be stored before this runs.
     */
    private fun getPhoneNumber() {
        val requestListener = GetPhoneNumberRequestListener(requireActivity())
        requestListener.showProgressDialog()
        // The shared LostPasswordDataServ is attached to the shared request model and then given
        // the token from the first request.
        lostPasswordObject.typUserLoginNew = typUserLoginNew
        lostPasswordObject.typUserLoginNew?.token = token
        val getUserPhoneLostPassword = GetUserPhoneLostPassword(lostPasswordObject)
        RestManager.execute(getUserPhoneLostPassword, requestListener)
    }

    inner class GetPhoneNumberRequestListener(activity: FragmentActivity) :
            BaseRequestListener<MessageStatus>(activity, null) {

        /**
         * A failed lookup still opens ChangePasswordActivity. phoneNumber is reset to empty first,
         * so no number from an earlier run remains.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            phoneNumber = ""
            startActivity(intent)
            dismissLoader()
        }

        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            // The phone number comes back in the result's external reference.
            phoneNumber = result.externalRef.toString()
            val intent = Intent(context, ChangePasswordActivity::class.java)
            startActivity(intent)
            dismissLoader()
        }
    }

    /**
     * Sends the form as the first request. With no activity, no listener is created and no
     * progress dialog appears, but the request is still passed to RestManager.
     */
    private fun postEmailRequestToServer() {
        val activity = activity
        var forgottenPasswordRequest: ForgottenPasswordRequestListener? = null
        if (activity != null) {
            forgottenPasswordRequest = ForgottenPasswordRequestListener(activity)
        }

        forgottenPasswordRequest?.showProgressDialog()
        RestManager.execute(ForgottenPasswordRequest(passwordForm), forgottenPasswordRequest)
    }

    inner class ForgottenPasswordRequestListener(activity: FragmentActivity) :
            BaseRequestListener<MessageStatus>(activity, null) {
        /**
         * Set only for message code SY-USER-29. A new listener is made for each request, so this
         * starts as null every time.
         */
        var infoMessage: String? = null

        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result, true)
            if (result.isSuccessful) {
                // On success the external reference is kept as the token for the phone lookup.
                token = result.externalRef.toString()
                // getPhoneNumber shows the second listener's progress dialog before this
                // listener's loader is dismissed.
                getPhoneNumber()
                dismissLoader()
            } else {
                if (result.messageCode.equals("SY-USER-29")) {
                    infoMessage = getString(R.string.forgotten_password_info_msg)
                }
                // An unsuccessful result shows the info message, or else the server's message, in a
                // user message dialog.
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                        infoMessage ?: result.message,
                        ProgressDialogFragment.ProgressDialogType.UserMessage)
            }
        }

        /**
         * Request failures run the base handling and then show the exception's message in a user
         * message dialog.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                    spiceException?.message,
                    ProgressDialogFragment.ProgressDialogType.UserMessage)
        }

    }

    /**
     * Static state shared by every ForgottenPassword instance and reachable from other classes.
     */
    companion object {
        var username: FloatLabelEditText? = null
        var email: FloatLabelEditText? = null

        var token: String = ""
        /**
         * Filled by the phone lookup: the returned reference on success, or empty on failure.
         */
        var phoneNumber: String = ""

        var lostPasswordObject: LostPasswordRequestModel = LostPasswordRequestModel()
        var typUserLoginNew: LostPasswordDataServ = LostPasswordDataServ()
        var docId: String = ""
    }
}
