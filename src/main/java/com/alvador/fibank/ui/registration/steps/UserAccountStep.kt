/*
 * Runs the registration step where the user chooses a username and password, working on a
 * UserRegistrationForm passed in through the fragment arguments. bindView picks the progress bar
 * look and caption from the form's confirmation type, restores saved values and errors, and
 * attaches watchers that copy each keystroke into the form and re-validate it. Continue runs a
 * full form check, then sends a CheckForExistingCustomer request, and its listener moves to the
 * card-confirmation step or the summary. The form is the state all of these share, and it is
 * handed on to the next step under the same "registration form" key.
 */
package com.alvador.fibank.ui.registration.steps

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CheckForExistingCustomer
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.registration.models.ConfirmationType
import com.alvador.fibank.ui.registration.models.UserRegistrationForm
import com.alvador.fibank.ui.widget.FloatLabelEditText

class UserAccountStep : FibFragment() {
    lateinit var usernameTextView: FloatLabelEditText
    lateinit var passwordTextView: FloatLabelEditText
    lateinit var confirmPasswordTextView: FloatLabelEditText
    /**
     * These flags make each field's requirements dialog appear only the first time it gains focus
     * during this fragment instance's life.
     */
    private var isUsernameDialogShow: Boolean = false
    private var isPasswordDialogShow: Boolean = false
    lateinit var registrationForm: UserRegistrationForm
    /**
     * Used as the container id when the next step replaces this one in the parent fragment
     * manager.
     */
    private val CONTENT_VIEW_ID = 10101010

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This placeholder form is always replaced in onCreateView, which reads the form from the
        // arguments.
        registrationForm = UserRegistrationForm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments must hold a form under "registration form", because both double-bang operators
        // throw if it is absent.
        registrationForm = arguments!!.getParcelable("registration form")!!

        val view = inflater.inflate(R.layout.registration_user_details, container, false)
        bindView(view)
        return view
    }

    /**
     * Binds the views and sets up field validation and button listeners.
     */
    fun bindView(view: View) {
        val progressBar = view.findViewById<ProgressBar>(R.id.progressbar_step1)
        // set the correct progress bar gradient
        var progressGradient: Drawable = resources.getDrawable(R.drawable.progress_bar_gradient_50)
        val progressGradient2: Drawable = resources.getDrawable(R.drawable.progress_bar_gradient_33)

        // A null confirmation type throws here. CARD keeps the 50 gradient, while OFFICE and
        // EVROTRUST switch to the 33 one, matching the 50 and 33 captions chosen just below.
        when (registrationForm.confirmationType!!) {
            ConfirmationType.CARD -> Unit
            ConfirmationType.OFFICE, ConfirmationType.EVROTRUST -> progressGradient = progressGradient2
        }

        progressBar.progressDrawable = progressGradient

        view.findViewById<TextView>(R.id.textview_account).text = when (registrationForm.confirmationType!!) {
            ConfirmationType.CARD -> getString(R.string.registration_completed_50)
            ConfirmationType.OFFICE -> getString(R.string.registration_completed_33)
            ConfirmationType.EVROTRUST -> getString(R.string.registration_completed_33)
        }

        usernameTextView = view.findViewById(R.id.reg_username)
        // The username requirements appear when the field first gains focus, not when a button is
        // pressed.
        usernameTextView.addOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !isUsernameDialogShow) {
                showInfoButtonUsernameDialog()
                isUsernameDialogShow = true
            }
        }
        passwordTextView = view.findViewById(R.id.reg_password)
        passwordTextView.addOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !isPasswordDialogShow) {
                showInfoButtonPasswordDialog()
                isPasswordDialogShow = true
            }
        }
        confirmPasswordTextView = view.findViewById(R.id.reg_confirm_password)

        // load data into the views
        usernameTextView.setText(registrationForm.username)
        usernameTextView.editText.error = registrationForm.usernameError
        passwordTextView.setText(registrationForm.password)
        passwordTextView.editText.error = registrationForm.passwordError
        confirmPasswordTextView.setText(registrationForm.confirmPassword)
        confirmPasswordTextView.editText.error = registrationForm.confirmPasswordError

        // add validation to the fields
        usernameTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change copies the text into the form, validates it and shows the result as the
            // field error. If the fragment has no context, the let yields null and the error is
            // cleared.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                registrationForm.username = usernameTextView.text
                registrationForm.usernameError = context?.let { registrationForm.validateUsername(it) }
                usernameTextView.editText.error = registrationForm.usernameError
            }
        })

        passwordTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The password is validated on its own here, so a confirm field that was already
            // filled is not re-checked when the password changes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                registrationForm.password = passwordTextView.text
                registrationForm.passwordError = context?.let { registrationForm.validatePassword(it) }
                passwordTextView.editText.error = registrationForm.passwordError
            }
        })

        confirmPasswordTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The confirm field is checked only when its own text changes, and
            // validateConfirmPassword is left to compare it with the stored password.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                registrationForm.confirmPassword = confirmPasswordTextView.text
                registrationForm.confirmPasswordError = context?.let { registrationForm.validateConfirmPassword(it) }
                confirmPasswordTextView.editText.error = registrationForm.confirmPasswordError
            }
        })

        val btnBack = view.findViewById<Button>(R.id.button_back)
        btnBack.setOnClickListener {
            // This returns to the previous step on the back stack, and does nothing if the
            // fragment manager is null.
            fragmentManager?.popBackStack()
        }

        val continueButton = view.findViewById<Button>(R.id.btn_continue)
        continueButton.setOnClickListener {
            // The existence check is sent only when the whole form passes; otherwise whatever
            // errors the form now holds are shown on all three fields.
            if (registrationForm.validateUserAccount(context!!)) {
                val listener = UserValidateRequestListener(activity)
                // The progress dialog is shown before the asynchronous request starts, and the
                // listener receives the MessageStatus outcome.
                listener.showProgressDialog()
                val request = CheckForExistingCustomer(registrationForm.username, null, null, "REGISTRATION")

                RestManager.execute(request, listener)
            } else {
                usernameTextView.editText.error = registrationForm.usernameError
                passwordTextView.editText.error = registrationForm.passwordError
                confirmPasswordTextView.editText.error = registrationForm.confirmPasswordError
            }
        }
    }

    /**
     * It is an inner class so the callback can read this fragment's form and fragment managers
     * when the response arrives.
     */
    inner class UserValidateRequestListener(fragmentActivity: FragmentActivity?) : BaseRequestListener<MessageStatus>(fragmentActivity, null) {
        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            // CARD leads to ConfirmationWithCardStep, and any other type leads to
            // RegistrationSummary. Both get the current form in a bundle and are added to the back
            // stack, so Back returns to this step.
            if (result.isSuccessful) {
                if (registrationForm.confirmationType == ConfirmationType.CARD) {
                    val fragment = ConfirmationWithCardStep()
                    val fm = parentFragmentManager
                    val bundle = Bundle()
                    bundle.putParcelable("registration form", registrationForm)
                    fragment.arguments = bundle
                    val fragmentTransaction = fm.beginTransaction()
                    fragmentTransaction.replace(CONTENT_VIEW_ID, fragment, "")
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                    val view = FrameLayout(context)
                    view.id = CONTENT_VIEW_ID
                } else {
                    val fragment = RegistrationSummary()
                    val fm = parentFragmentManager
                    val bundle = Bundle()
                    bundle.putParcelable("registration form", registrationForm)
                    fragment.arguments = bundle
                    val fragmentTransaction = fm.beginTransaction()
                    fragmentTransaction.replace(CONTENT_VIEW_ID, fragment, "")
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                    val view = FrameLayout(context)
                    view.id = CONTENT_VIEW_ID
                }
            } else {
                // An unsuccessful status shows the server's message in a user-message dialog and
                // leaves the user on this step.
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null, result.message, ProgressDialogFragment.ProgressDialogType.UserMessage)
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or by Back, so OK, whose handler is empty
     * and simply closes it, is the only way out.
     */
    private fun showInfoButtonPasswordDialog() {

        // 1. Instantiate an AlertDialog.Builder with its constructor
        val builder = android.app.AlertDialog.Builder(context!!)
        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setMessage(getString(R.string.password_requirements_bullets))
                .setTitle(getString(R.string.password_requirements))
                .setCancelable(false)
                .setPositiveButton("OK") { _, _ ->

                }
        // 3. Get the AlertDialog from create()
        val dialog: android.app.AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * This mirrors the password dialog but shows the username rules. It is triggered from the
     * username field's first focus.
     */
    private fun showInfoButtonUsernameDialog() {

        // 1. Instantiate an AlertDialog.Builder with its constructor
        val builder = android.app.AlertDialog.Builder(context!!)
        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setMessage(getString(R.string.username_requirements))
                .setTitle(getString(R.string.reg_username_hint_title))
                .setCancelable(false)
                .setPositiveButton("OK") { _, _ ->

                }
        // 3. Get the AlertDialog from create()
        val dialog: android.app.AlertDialog = builder.create()
        dialog.show()
    }
}
