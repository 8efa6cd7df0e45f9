/*
 * Fragment for the password-reset step in which the user types the confirmation code they
 * received. When it is created, it takes the request model and docId held by ForgottenPassword. It
 * checks the code as the user types and again on confirm. It then writes the code into that shared
 * model and sends UpdateLostPassword through RestManager. The inner listener shows the server's
 * message or an error in a dialog, and its click handler moves to ForgottenPasswordActivity or
 * LoginActivity. A companion flag marks the screen as active: onCreate sets it to true and onStop
 * sets it to false.
 */
package com.alvador.fibank.ui.registration.steps

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.lostPassword.LostPasswordRequestModel
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.UpdateLostPassword
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment.ProgressDialogType
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.registration.models.CodeConfirmationPasswordForm
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.InputValidator

class CodeConfirmationPassword : FibFragment() {
    /**
     * Kotlin assignment shares the reference, so writing confirmationCode in sendConfirmationCode
     * changes the model object that ForgottenPassword holds.
     */
    private var lostPasswordObject: LostPasswordRequestModel = ForgottenPassword.lostPasswordObject
    /**
     * Becomes true the first time the code field gains focus and stays true for the life of the
     * fragment.
     */
    private var isCodeDialogShown: Boolean = false
    lateinit var codeConfirmationEditText: FloatLabelEditText
    lateinit var codeConfirmationPasswordForm: CodeConfirmationPasswordForm
    lateinit var infoQuery: String
    /**
     * Captured once when the fragment is built. sendConfirmationCode reads ForgottenPassword.docId
     * again, so a later change there reaches the request.
     */
    private var docId: String = ForgottenPassword.docId

    override fun onCreate(savedInstanceState: Bundle?) {
        codeConfirmationPasswordForm = CodeConfirmationPasswordForm()
        super.onCreate(savedInstanceState)
        // When there is no activity or no intent data, the nullable toString yields the text
        // "null" rather than throwing.
        infoQuery = (activity ?: null)?.intent?.data.toString()
        // Both branches mark the screen as active.
        if (lostPasswordObject.typUserLoginNew?.confirmPassword != null){
            setChangePasswordScreen(true)
        }else{
            setChangePasswordScreen(true)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.code_new_password, container, false)
        bindView(view)
        return view
    }

    fun bindView(view: View) {
        codeConfirmationEditText = view.findViewById(R.id.confirmationCodeET) as FloatLabelEditText
        codeConfirmationEditText.addOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !isCodeDialogShown) {
                isCodeDialogShown = true
            }
        }

        // Adds the length check from LengthValidator next to the form validation attached below.
        codeConfirmationEditText.addTextChangedListener(LengthValidator(codeConfirmationEditText))

        // Show the code while the button is held down, mask it again on release
        view.findViewById<Button>(R.id.codeBtn).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> codeConfirmationEditText.setInputType(
                        InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD)
                MotionEvent.ACTION_DOWN ->
                    codeConfirmationEditText.setInputType(
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            }
            true
        }

        codeConfirmationEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // On every keystroke the text is copied into the form and validated. The result is
                // shown on the field, and a null error removes the message.
                codeConfirmationPasswordForm.confirmationCode = codeConfirmationEditText.getText()
                codeConfirmationPasswordForm.codeError = codeConfirmationPasswordForm.validateCode(context!!)
                codeConfirmationEditText.editText.error = codeConfirmationPasswordForm.codeError

            }

            override fun afterTextChanged(s: Editable) {


            }
        })


        // The request is sent only when the whole form passes. Otherwise the code error stored by
        // the form is shown on the field.
        view.findViewById<Button>(R.id.confirm_button).setOnClickListener {
            if (codeConfirmationPasswordForm.validateForm(requireContext())) {
                sendConfirmationCode()
            } else {
                codeConfirmationEditText.editText.error = codeConfirmationPasswordForm.codeError
            }
        }

        // Cancel closes the host activity and starts LoginActivity.
        view.findViewById<Button>(R.id.cancel_button).setOnClickListener {
            (activity ?: null)?.finish()
            hideSoftKeyboard()
            startActivity(Intent(context, LoginActivity::class.java))

        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the active-screen flag whenever the fragment stops, including when it is only
        // hidden.
        setChangePasswordScreen(false)
    }

    private fun sendConfirmationCode() {
        val fragmentActivity = requireActivity()
        val listener = SendConfirmationCodeRequestListener(fragmentActivity)
        // The progress dialog is shown before the request so that it covers the whole network
        // call.
        listener.showProgressDialog()

        // typUserLoginNew must be non-null. When it is null, this safe call skips the assignment
        // and the !! on the next request line throws.
        lostPasswordObject.typUserLoginNew?.confirmationCode = codeConfirmationEditText.getText()
        val docId = ForgottenPassword.docId

        RestManager.execute(UpdateLostPassword(lostPasswordObject.typUserLoginNew!!, docId), listener)

    }

    private inner class LengthValidator(editText: FloatLabelEditText) : InputValidator(editText) {
        public override fun validateInput(text: String): String? {
            val errorMsg: String?
            if (text.isNotEmpty() && (text.length > 8)) {
                errorMsg = getString(R.string.field_lenght_error_msg, 8)
            } else {
                errorMsg = null
            }
            return errorMsg
        }
    }

    inner class SendConfirmationCodeRequestListener(activity: FragmentActivity) : BaseRequestListener<MessageStatus>(activity, null) {
        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            // The server message is shown in a dialog. Leaving the dialog finishes the activity
            // and clears ForgottenPassword.token. Message code "SY-USER-203" leads back to
            // ForgottenPasswordActivity, and any other code leads to LoginActivity.
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, result.message,
                    ProgressDialogType.UserMessage,
                    View.OnClickListener {
                        activity?.finish()
                        val startIntent: Intent
                        startIntent = if (result.messageCode.equals("SY-USER-203")) {
                            Intent(context, ForgottenPasswordActivity::class.java)
                        } else {
                            Intent(context, LoginActivity::class.java)
                        }
                        ForgottenPassword.token = ""
                        startActivity(startIntent)
                    }, false)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            var clickListener: View.OnClickListener = View.OnClickListener {
                activity?.finish()
                startActivity(Intent(context, LoginActivity::class.java))
            }
            // The default text is the expired-token message, and its click handler returns to
            // login. When the exception has a non-empty localized message or a cause with a
            // non-empty message, the localized message replaces the text and the handler becomes a
            // no-op. If only the cause qualifies, errMsg can become null.
            var errMsg: String? = getString(R.string.change_password_token_expired)
            val isChained = (spiceException != null && spiceException!!.cause != null && spiceException.cause!!.message != null
                    && spiceException.cause!!.message!!.isNotEmpty())
            val isLocalized = spiceException?.localizedMessage != null && spiceException.localizedMessage!!.isNotEmpty()
            if (isLocalized || isChained) {
                errMsg = spiceException?.localizedMessage
                clickListener = View.OnClickListener{}
            }

            // When errMsg equals either of these two fixed texts, the dialog's click handler goes
            // to LoginActivity. Every other message keeps the handler chosen above. For example, a
            // server error with its own text gets the no-op handler and the user stays on this
            // screen.
            if (errMsg != "\u041d\u0435\u0443\u0441\u043f\u0435\u0448\u043d\u0430 \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u044f! \u041c\u043e\u043b\u044f, \u0437\u0430\u043f\u043e\u0447\u043d\u0435\u0442\u0435 \u043f\u0440\u043e\u0446\u0435\u0441\u0430 \u043f\u043e \u043f\u0440\u043e\u043c\u044f\u043d\u0430 \u043d\u0430 \u043f\u0430\u0440\u043e\u043b\u0430 \u043e\u0442\u043d\u0430\u0447\u0430\u043b\u043e. "
                    && errMsg != "Error! Please start the reset password process from the beginning.") {
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null, errMsg,
                        ProgressDialogType.UserMessage,
                        clickListener, false)
            } else {
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null, errMsg,
                        ProgressDialogType.UserMessage,
                        View.OnClickListener {
                            activity?.finish()
                            startActivity(Intent(context, LoginActivity::class.java))
                        }, false)
            }

        }
    }

    companion object {
        /**
         * Static flag shared by all instances in the process. It is nullable, so callers of
         * isChangePasswordScreen must handle null.
         */
        private var isChangePasswordScreen: Boolean? = false

        fun isChangePasswordScreen(): Boolean? {
            return isChangePasswordScreen
        }

        fun setChangePasswordScreen(b: Boolean?) {
            isChangePasswordScreen = b
        }
    }

}
