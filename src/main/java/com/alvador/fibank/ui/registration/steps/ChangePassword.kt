/*
 * Fragment where a user who lost their password sets a new one and picks whether to confirm by SMS
 * or by email plus client id. On creation it takes the last path segment of the launching intent's
 * URI and stores it in the form's oldPassword. Text watchers on the new-password field set four
 * rule flags and recolour the hint labels. Watchers on the confirm and client-id fields, and the
 * two radio buttons, then re-decide whether the confirm button is enabled. Confirming copies the
 * entered values and the chosen channel into the request object from ForgottenPassword and sends
 * it through RestManager, and the listener opens CodeConfirmationPasswordActivity on success.
 */
package com.alvador.fibank.ui.registration.steps

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.lostPassword.LostPasswordRequestModel
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.SendAuthCodeLostPassword
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.registration.models.ChangePasswordForm
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils

class ChangePassword : FibFragment() {

    /**
     * Rule flags written only by the three check methods below. The confirm button can be enabled
     * only while every flag is true; oneLetter and isLatin are always set together from a single
     * condition.
     */
    var sixChars : Boolean = false
    var oneDigit : Boolean = false
    var oneLetter : Boolean = false
    var isLatin : Boolean = false
    /**
     * Becomes true the first time the new-password field gains focus and is never reset in this
     * class.
     */
    private var isNewPasswordDialogShown = false
    lateinit var changePasswordForm: ChangePasswordForm
    lateinit var confirmBtn : Button
    /**
     * Read from ForgottenPassword when the fragment is constructed; sendNewPassword fills its
     * typUserLoginNew fields just before the request is sent.
     */
    private var lostPasswordObject : LostPasswordRequestModel = ForgottenPassword.lostPasswordObject
    lateinit var infoQuery : String
    /**
     * When this is empty, bindView starts on the email channel, and tapping the SMS option
     * switches back to email and shows errorMessage.
     */
    var phoneNum : String = ForgottenPassword.phoneNumber
    lateinit var smsRadioBtn : RadioButton
    lateinit var emailAndClientIdRadioBtn : RadioButton
    lateinit var newPasswordSixSymbols : TextView
    lateinit var newPasswordOneDigit : TextView
    lateinit var newPasswordLatin : TextView
    lateinit var newPasswordOneLetter : TextView
    var tokenId : String? = null
    lateinit var errorMessage : TextView

    /**
     * Shared by every instance of this class; bindView assigns them and onDestroyView nulls them,
     * and the listeners' !! uses assume a view is bound.
     */
    companion object {
        var newPasswordEditText : FloatLabelEditText? = null
        var newPasswordConfirmEditText : FloatLabelEditText? = null
        var clientIdEditText : FloatLabelEditText? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The form is created before super.onCreate, so it already exists for anything that runs
        // during the base class's creation.
        changePasswordForm = ChangePasswordForm()
        super.onCreate(savedInstanceState)
        val data = (activity?.intent)?.data
        // With no intent data, calling toString on the null Uri yields the text "null", so tokenId
        // becomes that word.
        infoQuery = data.toString()
        tokenId = infoQuery.split("/").last()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.change_password_screen, container, false)!!
        bindView(rootView)

        return rootView
    }

    /**
     * Clearing the shared fields stops the companion object from keeping the destroyed views
     * alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        newPasswordEditText = null
        newPasswordConfirmEditText = null
        clientIdEditText = null
    }

    /**
     * Wires every view and listener. smsRadioBtn, emailAndClientIdRadioBtn and confirmBtn are
     * assigned near the end of this method, and the text watchers attached earlier read them only
     * once text changes.
     */
    fun bindView(rootView : View) {
        newPasswordEditText = rootView.findViewById(R.id.new_password)
        val clientIdInputEditText = rootView.findViewById<TextView>(R.id.input_client_id)
        val clientId = rootView.findViewById<FloatLabelEditText>(R.id.client_id)
        // The client-id inputs stay hidden until the email channel is selected.
        clientIdInputEditText.visibility = View.GONE
        clientId.visibility = View.GONE

        newPasswordSixSymbols = rootView.findViewById(R.id.new_password_six_symbols)
        newPasswordOneLetter = rootView.findViewById(R.id.new_password_one_letter)
        newPasswordOneDigit = rootView.findViewById(R.id.new_password_one_digit)
        newPasswordLatin = rootView.findViewById(R.id.new_password_latin)

        newPasswordEditText!!.addOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && !isNewPasswordDialogShown) {
                isNewPasswordDialogShown = true
            }
        }

        // Flags client ids longer than nine characters.
        clientId.addTextChangedListener(LengthValidator(clientId))

        // Besides flagging Cyrillic input, this validator's onTextChanged re-runs the password
        // rule checks and updates both fields' errors.
        newPasswordEditText!!.addTextChangedListener(CyrillicValidator(newPasswordEditText!!))

        newPasswordConfirmEditText = rootView.findViewById(R.id.confirm_new_password)
        clientIdEditText = rootView.findViewById(R.id.client_id)
        changePasswordForm.oldPassword = tokenId

        // The same validator class is attached to the confirm field. Its onTextChanged always
        // reads newPasswordEditText, so typing here also re-runs the rule checks against the new
        // password.
        newPasswordConfirmEditText!!.addTextChangedListener(CyrillicValidator(newPasswordConfirmEditText!!))

        newPasswordConfirmEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changePasswordForm.confirmNewPassword = newPasswordConfirmEditText!!.text
                // This enable test is repeated in checkToEnableOrDisableButton. If the rules pass
                // but the channel condition fails, the button keeps whatever state it had.
                if (sixChars && oneDigit && oneLetter && isLatin && changePasswordForm.confirmNewPassword != null) {
                    if (smsRadioBtn.isChecked ||
                        (emailAndClientIdRadioBtn.isChecked && clientId.text!="")) {
                        confirmBtn.setEnabled(true)
                        confirmBtn.setClickable(true)
                        confirmBtn.setTextColor(resources.getColor(R.color.black))
                    }
                } else {
                    confirmBtn.setEnabled(false)
                    confirmBtn.setClickable(false)
                    confirmBtn.setTextColor(resources.getColor(R.color.gray))
                }
                // Recomputed on every keystroke so the mismatch error appears or clears as soon as
                // the two fields agree.
                changePasswordForm.confirmNewPasswordError = changePasswordForm.validateConfirmPassword(context!!)
                newPasswordConfirmEditText!!.editText.error = changePasswordForm.confirmNewPasswordError
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        clientIdEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Three cases. With SMS unchecked, the button is disabled unless the email option is
            // checked and the client id is non-empty. With email chosen and a client id present,
            // the password rules decide. With SMS checked, only the password rules decide.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changePasswordForm.clientId = clientIdEditText!!.text
                if (!smsRadioBtn.isChecked) {
                    if(!emailAndClientIdRadioBtn.isChecked || clientIdEditText!!.text==""){
                        confirmBtn.setEnabled(false)
                        confirmBtn.setClickable(false)
                        confirmBtn.setTextColor(resources.getColor(R.color.gray))
                    }
                    else{
                        // This branch requires the confirm text to differ from "", whereas the
                        // confirm watcher and checkToEnableOrDisableButton require it to be
                        // non-null.
                        if(sixChars && oneDigit && oneLetter && isLatin && changePasswordForm.confirmNewPassword != "") {
                            if (smsRadioBtn.isChecked ||
                                (emailAndClientIdRadioBtn.isChecked && clientId.text!="")) {
                                confirmBtn.setEnabled(true)
                                confirmBtn.setClickable(true)
                                confirmBtn.setTextColor(resources.getColor(R.color.black))
                            }
                        } else {
                            confirmBtn.setEnabled(false)
                            confirmBtn.setClickable(false)
                            confirmBtn.setTextColor(resources.getColor(R.color.gray))
                        }
                    }
                } else {
                    if(sixChars && oneDigit && oneLetter && isLatin && changePasswordForm.confirmNewPassword != "") {
                        if (smsRadioBtn.isChecked ||
                            (emailAndClientIdRadioBtn.isChecked && clientId.text!="")) {
                            confirmBtn.setEnabled(true)
                            confirmBtn.setClickable(true)
                            confirmBtn.setTextColor(resources.getColor(R.color.black))
                        }
                    } else {
                        confirmBtn.setEnabled(false)
                        confirmBtn.setClickable(false)
                        confirmBtn.setTextColor(resources.getColor(R.color.gray))
                    }
                }

                // The client-id error is refreshed after the button state, whichever branch ran.
                changePasswordForm.clientIdError = changePasswordForm.validateClientId(context!!)
                clientIdEditText!!.editText.error = changePasswordForm.clientIdError
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        errorMessage = rootView.findViewById(R.id.error_message)
        // Hidden until the user picks SMS with no phone number on record.
        errorMessage.visibility = View.GONE

        emailAndClientIdRadioBtn = rootView.findViewById(R.id.confirm_with_email_ChBtn)
        // Choosing email shows the client-id inputs and disables the button. The client-id watcher
        // re-enables it once a client id is typed and the rules pass.
        emailAndClientIdRadioBtn.setOnClickListener {
            clientIdInputEditText.visibility = View.VISIBLE
            clientId.visibility = View.VISIBLE
            confirmBtn.setEnabled(false)
            confirmBtn.setClickable(false)
            confirmBtn.setTextColor(resources.getColor(R.color.gray))
        }

        smsRadioBtn = rootView.findViewById(R.id.confirm_with_sms_ChBtn)
        // The SMS option's label embeds the phone number through the lost_password_sms format
        // string.
        smsRadioBtn.text = String.format(getString(R.string.lost_password_sms), phoneNum)
        // The default channel is SMS when a phone number exists, otherwise email with the
        // client-id inputs shown.
        if (phoneNum != "") { smsRadioBtn.isChecked = true }
        else {
            emailAndClientIdRadioBtn.isChecked = true
            clientIdInputEditText.visibility = View.VISIBLE
            clientId.visibility = View.VISIBLE
        }
        // With a phone number, this hides the client id and re-checks the rules without any
        // channel test, because SMS is now the choice. Without one, it forces email back on and
        // shows the error text.
        smsRadioBtn.setOnClickListener {
            if (phoneNum.isNotEmpty()) {
                clientIdInputEditText.visibility = View.GONE
                clientId.visibility = View.GONE
                if (sixChars && oneDigit && oneLetter && isLatin && changePasswordForm.confirmNewPassword != null) {
                    confirmBtn.setEnabled(true)
                    confirmBtn.setClickable(true)
                    confirmBtn.setTextColor(resources.getColor(R.color.black))
                } else {
                    confirmBtn.setEnabled(false)
                    confirmBtn.setClickable(false)
                    confirmBtn.setTextColor(resources.getColor(R.color.gray))
                }
            } else {
                emailAndClientIdRadioBtn.isChecked = true
                clientIdInputEditText.visibility = View.VISIBLE
                clientId.visibility = View.VISIBLE
                errorMessage.visibility = View.VISIBLE
            }
        }

        confirmBtn = rootView.findViewById(R.id.confirm_button)
        // The button starts disabled; only the watchers and the SMS click handler can enable it.
        confirmBtn.setEnabled(false)
        confirmBtn.setClickable(false)
        confirmBtn.setTextColor(resources.getColor(R.color.gray))

        confirmBtn.setOnClickListener {
            // On success the confirm error is recomputed before sending. On failure the stored
            // errors are pushed onto both password fields.
            if (changePasswordForm.validateForm(context!!)) {
                changePasswordForm.confirmNewPasswordError = changePasswordForm.validateConfirmPassword(context!!)
                sendNewPassword()
            } else {
                newPasswordEditText!!.editText.error = changePasswordForm.newPasswordError
                newPasswordConfirmEditText!!.editText.error = changePasswordForm.confirmNewPasswordError
            }
        }
        // Finishes the hosting activity rather than requesting a code here.
        rootView.findViewById<Button>(R.id.button_resend_code).setOnClickListener {
            activity?.finish()
            hideSoftKeyboard()
        }

        val passwordChange: Button = rootView.findViewById(R.id.passwordBtn)
        // Press-and-hold reveal: ACTION_DOWN shows the password as plain text and ACTION_UP masks
        // it again. Returning true consumes every touch event, so the button never receives a
        // click.
        passwordChange.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    newPasswordEditText!!.inputType = android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
                MotionEvent.ACTION_UP -> {
                    newPasswordEditText!!.inputType = android.text.InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            true
        })

        val passwordConfirmChange: Button = rootView.findViewById(R.id.confirmPasswordBtn)
        // Same press-and-hold reveal for the confirm field.
        passwordConfirmChange.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    newPasswordConfirmEditText!!.inputType = android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
                MotionEvent.ACTION_UP -> {
                    newPasswordConfirmEditText!!.inputType = android.text.InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            true
        })
    }

    private inner class LengthValidator(editText: FloatLabelEditText) : InputValidator(editText) {
        override fun validateInput(text: String): String? {
            // Error only above nine characters: a 10-character id gets the message, a 9-character
            // id gets null.
            val MAX_LENGTH = 9

            return if (text.length > 0 && text.length > MAX_LENGTH) {
                getString(R.string.field_lenght_error_msg, MAX_LENGTH)
            } else null
        }
    }

    /**
     * Only the last character is tested, e.g. "abcд" is flagged but "дabc" is not.
     * checkIfContainsOnlyLatinLetters checks every character.
     */
    private inner class CyrillicValidator(val editText: FloatLabelEditText) : InputValidator(editText) {
        override fun validateInput(text: String?): String? {
            if (text!!.length > 0) {
                val last = text.substring(text.length - 1, text.length)
                if (ValidationUtils.isCyrillic(last)) {
                    return getString(R.string.pmt_foreign_ccy_cyrillic)
                }
            }

            return null
        }

        /**
         * The order matters: the form value is updated first, then the three checks set the flags,
         * and only then does checkToEnableOrDisableButton read them. The confirm error is
         * refreshed too, because a match depends on both fields.
         */
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            super.onTextChanged(s, start, before, count)
            changePasswordForm.newPassword = newPasswordEditText!!.text
            checkIfLengthIsSixCharacters()
            checkIfContainsDigit()
            checkIfContainsOnlyLatinLetters()
            checkToEnableOrDisableButton()
            changePasswordForm.newPasswordError = changePasswordForm.validatePassword(context!!)
            newPasswordEditText!!.editText.error = changePasswordForm.newPasswordError
            changePasswordForm.confirmNewPasswordError = changePasswordForm.validateConfirmPassword(context!!)
            newPasswordConfirmEditText!!.editText.error = changePasswordForm.confirmNewPasswordError
        }
    }

    private fun checkIfLengthIsSixCharacters() {
        // More than five means at least six: "abc12" (5) fails and "abc123" (6) passes.
        if (newPasswordEditText!!.text.length > 5) {
            sixChars = true
            newPasswordSixSymbols.setTextColor(Color.parseColor("#49B828"))
            newPasswordSixSymbols.setText(String.format(getString(R.string.lost_password_six_symbols_checked)))
        } else {
            sixChars = false
            newPasswordSixSymbols.setTextColor(Color.parseColor("#000000"))
            newPasswordSixSymbols.setText(String.format(getString(R.string.lost_password_six_symbols)))
        }
    }

    private fun checkIfContainsDigit() {
        // Uses ValidationUtils' regex test for a digit and recolours its hint label to match.
        if (ValidationUtils.doesContainDigitReg(newPasswordEditText!!.text)) {
            oneDigit = true
            newPasswordOneDigit.setTextColor(Color.parseColor("#49B828"))
            newPasswordOneDigit.setText(String.format(getString(R.string.lost_password_one_digit_checked)))
        } else {
            oneDigit = false
            newPasswordOneDigit.setTextColor(Color.parseColor("#000000"))
            newPasswordOneDigit.setText(String.format(getString(R.string.lost_password_one_digit)))
        }
    }

    /**
     * One condition drives two flags: at least one Latin letter and no Cyrillic character
     * anywhere. "abc123" passes, while "abcд12" and "123456" both fail.
     */
    private fun checkIfContainsOnlyLatinLetters() {
        if (ValidationUtils.doesContainLatinLettersReg(newPasswordEditText!!.text) &&
            newPasswordEditText!!.text.none { ValidationUtils.isCyrillic(it.toString()) }) {
            oneLetter = true
            isLatin = true
            newPasswordLatin.setTextColor(Color.parseColor("#49B828"))
            newPasswordOneLetter.setTextColor(Color.parseColor("#49B828"))
            newPasswordLatin.setText(String.format(getString(R.string.lost_password_latin_characters_checked)))
            newPasswordOneLetter.setText(String.format(getString(R.string.lost_password_one_letter_checked)))
        } else {
            oneLetter = false
            isLatin = false
            newPasswordLatin.setTextColor(Color.parseColor("#000000"))
            newPasswordOneLetter.setTextColor(Color.parseColor("#000000"))
            newPasswordLatin.setText(String.format(getString(R.string.lost_password_latin_characters)))
            newPasswordOneLetter.setText(String.format(getString(R.string.lost_password_one_letter)))
        }
    }

    /**
     * When the rules pass but no channel condition holds, for example email chosen with an empty
     * client id, the button is left as it was rather than disabled.
     */
    private fun checkToEnableOrDisableButton() {
        if (sixChars && oneDigit && oneLetter && isLatin && changePasswordForm.confirmNewPassword != null) {
            if (smsRadioBtn.isChecked ||
                (emailAndClientIdRadioBtn.isChecked && clientIdEditText!!.text!="")) {
                confirmBtn.setEnabled(true)
                confirmBtn.setClickable(true)
                confirmBtn.setTextColor(resources.getColor(R.color.black))
            }
        } else {
            confirmBtn.setEnabled(false)
            confirmBtn.setClickable(false)
            confirmBtn.setTextColor(resources.getColor(R.color.gray))
        }
    }

    private fun sendNewPassword(){
        // If the fragment is detached, the listener is null, so no progress dialog is shown and
        // RestManager receives a null listener.
        val listener : SendConfirmationCodeRequestListener? = activity?.let { SendConfirmationCodeRequestListener(it) }
        listener?.showProgressDialog()
        // Assignments are skipped silently when typUserLoginNew is null, because of the safe
        // calls.
        lostPasswordObject.typUserLoginNew?.newPassword = newPasswordEditText?.text
        lostPasswordObject.typUserLoginNew?.confirmPassword = newPasswordConfirmEditText?.text
        // The email channel sends the typed client id as customerNo. The SMS channel sends an
        // empty customerNo.
        if (emailAndClientIdRadioBtn.isChecked) {
            lostPasswordObject.typUserLoginNew?.customerNo = clientIdEditText?.text
            lostPasswordObject.typUserLoginNew?.smsEmail = "email"
        } else {
            lostPasswordObject.typUserLoginNew?.customerNo = ""
            lostPasswordObject.typUserLoginNew?.smsEmail = "sms"
        }

        RestManager.execute(SendAuthCodeLostPassword(lostPasswordObject), listener)
    }

    /**
     * Handles the reply to the send request; sendNewPassword creates a new instance for each send.
     */
    inner class SendConfirmationCodeRequestListener(activity: FragmentActivity) :
            BaseRequestListener<MessageStatus>(activity, null) {

        /**
         * Set only for the message code checked in onRequestSuccess, otherwise still null on a
         * fresh listener.
         */
        var infoMessage : String? = null

        override fun onRequestFailure(spiceException: SpiceException?) {
            var listener = View.OnClickListener { this@ChangePassword.activity?.finish() }
            // A non-empty cause message counts as a direct error. Then its localized message is
            // shown and the dialog's action does nothing. Otherwise an empty message is shown and
            // the action finishes the activity.
            val isDirectErrorMessage = spiceException?.cause?.message?.isNotEmpty() == true
            val displayMessage = if (isDirectErrorMessage) spiceException!!.localizedMessage else ""
            if (isDirectErrorMessage) listener = View.OnClickListener { }

            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, displayMessage,
                    ProgressDialogFragment.ProgressDialogType.UserMessage, listener, false)
        }

        override fun onRequestSuccess(result: MessageStatus) {
            // The base handler runs first with true as its second argument; the result is then
            // inspected here.
            super.onRequestSuccess(result, true)
            if(result.isSuccessful) {
                // A null externalRef is stored as "" before the next screen is opened.
                ForgottenPassword.docId = result.externalRef ?: ""
                val i= Intent(context, CodeConfirmationPasswordActivity::class.java)
                startActivity(i)
            }
            else{
                // Only this message code gets the info text; any other unsuccessful result shows
                // the dialog with infoMessage still null.
                if (result.messageCode == "SY-USER-29")
                    infoMessage = (getString(R.string.forgotten_password_info_msg))
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null, infoMessage,
                        ProgressDialogFragment.ProgressDialogType.UserMessage)
            }
        }
    }
}
