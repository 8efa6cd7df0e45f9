/*
 * Runs the personal-data step of onboarding registration: it collects a username, a password typed
 * twice, an email and a phone number made of a dial-code prefix and a local number. Input filters
 * restrict what can be typed into each field. A text watcher on every field clears that field's
 * error and restyles the continue button. When continue is tapped, all fields are validated
 * together and every failing field shows its error. If the data is valid, the request is either
 * stored and sent through signup() when there is no access token, or the flow moves straight to
 * the next step.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.rest.request.ebank.onboarding.SaveSignupRequestModel
import com.alvador.fibank.ui.onboarding.corporate.countryInfo.CountryInfosRepository
import com.alvador.fibank.ui.onboarding.corporate.phoneNumbers.isPhoneNumberValid
import com.alvador.fibank.ui.onboarding.dialogs.bottom.countryCodes.DialogBottomDialCodes
import com.alvador.fibank.ui.onboarding.dialogs.bottom.generic.DialogBottomRecyclerModel
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogWrongInfo
import com.alvador.fibank.ui.onboarding.registration.OnBoardingRegistrationActivity
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.KeyboardObserver
import com.alvador.fibank.util.ValidationUtils
import kotlinx.android.synthetic.main.fragment_personal_data.*
import java.util.Locale
import java.util.regex.Pattern

/**
 * Registration step screen; shared onboarding state (onBoardingModel, currentStep, signup,
 * goToNextStep, setupUI) comes from OnBoardingBaseFragment.
 */
class PersonalDataFragment : OnBoardingBaseFragment() {
    /**
     * Dial code currently chosen, passed to the bottom dialog as its preselection; set by
     * setupBulgarianCodeByDefault and replaced by each pick in the dialog.
     */
    private var selectedDialCode: DialogBottomRecyclerModel? = null
    /**
     * True while the dial-code dialog is on screen, kept in sync through onShowingStateChanged, so
     * a click and a focus change arriving together open only one dialog.
     */
    private var bottomDialogShowing = false
    /**
     * Set once in setupKeyboardObserver and held for the fragment's lifetime.
     */
    private var keyboardObserver: KeyboardObserver? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_personal_data, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks this screen as the active onboarding step before any listener can run.
        currentStep = OnBoardingUtils.OnBoardingScreen.PERSONAL_DATA
        (requireActivity() as OnBoardingRegistrationActivity).findViewById<View>(R.id.nav_bar_instance)
            .findViewById<TextView>(R.id.header)
            .text = getString(R.string.onb_personal_data)
        // Progress bar shows this as step 2 of 6.
        progress_bar_info.maxSteps = 6
        progress_bar_info.currentStep = 2

        setupKeyboardObserver(view)

        setupPasswordInputField()
        setupPasswordReenterInputField()

        setupPhoneNumberPrefixInputField()
        setupPhoneNumberSuffixInputField()

        // Watchers are attached before the default prefix and the restored values are written
        // below, so those writes pass through the same check logic as typing.
        setupAdvanceButtonChecksObservers()
        setupAdvanceButton()

        // Called after the prefix field is set up, so the default code is what the field shows
        // first.
        setupBulgarianCodeByDefault()

        // A saved signup request means an account was already submitted, so username and password
        // are locked to their saved values while email and phone stay editable.
        onBoardingModel.requestSaveSignupRequestModel?.username?.let { username ->
            username_input_field.setText(username)
            username_input_field.setEnabled(false)
            username_input_field.editText.setEnabled(false)
        }
        onBoardingModel.requestSaveSignupRequestModel?.password?.let { password ->
            password_input_field.setText(password)
            password_input_field.setEnabled(false)
            password_input_field.editText.setEnabled(false)
            confirm_password_input_field.setEnabled(false)
            confirm_password_input_field.editText.setEnabled(false)
            // The confirmation is filled with the same saved password, so the match check in
            // runCanContinueChecks sees equal texts.
            confirm_password_input_field.setText(password)
        }
        onBoardingModel.requestSaveSignupRequestModel?.email?.let { email ->
            email_input_field.setText(email)
        }
        onBoardingModel.requestSaveSignupRequestModel?.phoneNumber?.let { phone ->
            phone_number_input_field.setText(phone)
        }

        // Filter contract: returning null keeps the inserted chunk, returning "" drops it, and
        // returning a string puts that string in its place.
        username_input_field.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        // Input that only fails because of upper-case letters is accepted in lower case
        username_input_field.setFilter(
            username_input_field.editText,
            InputFilter { source, start, end, dest, dstart, dend ->
                val p = Pattern.compile("[a-z0-9@\\-_&&[^A-Z;:?.!\\,<>\\[\\]/]]{1,24}$")
                // The pattern is matched against the whole inserted chunk, so a paste is kept or
                // dropped as a unit. Allowed characters are a-z, 0-9, '@', '-' and '_', 1 to 24
                // per chunk. Typing "A" fails, but "a" matches, so "a" is inserted. Pasting
                // "John.Doe" still fails after lowercasing because of '.', so nothing is inserted.
                // A deletion passes an empty chunk, which fails both tests and is replaced by "",
                // so deleting still works.
                if (!p.matcher(source).matches()) {
                    if (p.matcher(source.toString().toLowerCase(Locale.ROOT)).matches())
                        source.toString().toLowerCase(Locale.ROOT)
                    else ""
                } else null
            })

        email_input_field.setFilter(
            email_input_field.editText,
            InputFilter { source, start, end, dest, dstart, dend ->
                val p = Pattern.compile("[a-z0-9.@\\-_&&[^A-Z;:?!\\,<>\\[\\]/]]{1,120}$")
                // Allows a-z, 0-9, '.', '@', '-' and '_' in chunks of 1 to 120. Unlike the
                // username filter, upper-case letters are dropped rather than lowercased.
                if (!p.matcher(source).matches()) "" else null
            })

    }

    private fun setupBulgarianCodeByDefault() {
        // The prefix text is always reset to +359 here, even when a saved request is restored
        // afterwards.
        phone_number_prefix_input_field.setText("+359")
        // If the repository has no entry for "BG", selectedDialCode stays null, so the dialog
        // opens with no preselection while the field still reads +359.
        CountryInfosRepository.fetchCountryInfoByCountryCode("BG")?.let {
            selectedDialCode =
                DialogBottomRecyclerModel(it.name[0].toString(), it.name, "+" + it.phoneCode)
        }
    }

    private fun setupKeyboardObserver(view: View) {
        // setupUI comes from the base fragment and runs before the observer is attached to the
        // same root view.
        setupUI(view)
        keyboardObserver = KeyboardObserver(view).also {
            // Hides the bottom continue bar while the soft keyboard is open and shows it again
            // once the keyboard closes.
            it.subscribe { isOpened ->
                if (isOpened) {
                    requireView()?.findViewById<View>(R.id.bottom_button)?.setVisibility(View.GONE)
                } else {
                    requireView()?.findViewById<View>(R.id.bottom_button)?.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    private fun setupPasswordInputField() {
        password_input_field.button.visibility = View.VISIBLE
        password_input_field.button.setBackgroundResource(R.drawable.img_icon_password_show)
        // Paste is removed here and on the confirmation field, so both passwords have to be typed.
        password_input_field.removePasteFunction()
        password_input_field.setOnButtonClickListener { togglePasswordVisibility() }
        password_input_field.setFilter(password_input_field.editText, InputFilter { source, start, end, dest, dstart, dend ->
            val p = Pattern.compile("^[a-zA-Z0-9@\\-_&&[^;:?.!\\,<>\\[\\]/]]{1,24}$")
            if (!p.matcher(source).matches()) "" else null
        })
    }

    private fun setupPasswordReenterInputField() {
        // This button is only an indicator and has no click listener; runCanContinueChecks sets
        // its green tick when the two passwords match and clears it otherwise.
        confirm_password_input_field.button.visibility = View.VISIBLE
        confirm_password_input_field.removePasteFunction()
        confirm_password_input_field.setFilter(confirm_password_input_field.editText, InputFilter { source, start, end, dest, dstart, dend ->
            val p = Pattern.compile("^[a-zA-Z0-9@\\-_&&[^;:?.!\\,<>\\[\\]/]]{1,24}$")
            if (!p.matcher(source).matches()) "" else null
        })
    }

    private fun setupPhoneNumberPrefixInputField() {
        // The prefix can't be typed into; a click, gaining focus and the arrow button all open the
        // same dial-code dialog, and the showing flag stops duplicate dialogs.
        phone_number_prefix_input_field.isFocusableInTouchMode = false
        phone_number_prefix_input_field.isFocusable = false
        phone_number_prefix_input_field.editText.setOnClickListener {
            displayDialCodeOptionsBottomDialog()
        }
        phone_number_prefix_input_field.editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                displayDialCodeOptionsBottomDialog()
        }
        phone_number_prefix_input_field.button.visibility = View.VISIBLE
        phone_number_prefix_input_field.button.setBackgroundResource(R.drawable.img_icon_right_arrow)
        phone_number_prefix_input_field.setErrorButtonBackground(resources.getDrawable(R.drawable.img_icon_downarrow_red))
        phone_number_prefix_input_field.setOnButtonClickListener {
            displayDialCodeOptionsBottomDialog()
        }
    }

    private fun setupPhoneNumberSuffixInputField() {
        phone_number_input_field.setFilter(
            phone_number_input_field.editText,
            InputFilter { source, start, end, dest, dstart, dend ->
                if (!TextUtils.isDigitsOnly(source)) "" else null
            })
    }

    private fun setupAdvanceButton() {
        // The click runs full validation whatever the button's current colour; the styling in
        // runCanContinueChecks is only a visual hint.
        requireView()?.findViewById<View>(R.id.bottom_button)?.findViewById<AppCompatButton>(R.id.continue_button)?.setOnClickListener {
            runValidationsAndAdvance()
        }
    }

    /**
     * All six fields share one check routine; each watcher passes its own field so only that
     * field's error state is cleared.
     */
    private fun setupAdvanceButtonChecksObservers() {
        username_input_field.addTextChangedListener(getCustomRunCanContinueChecksListener(username_input_field))
        password_input_field.addTextChangedListener(getCustomRunCanContinueChecksListener(password_input_field))
        confirm_password_input_field.addTextChangedListener(getCustomRunCanContinueChecksListener(confirm_password_input_field))
        email_input_field.addTextChangedListener(getCustomRunCanContinueChecksListener(email_input_field))
        phone_number_prefix_input_field.addTextChangedListener(getCustomRunCanContinueChecksListener(phone_number_prefix_input_field))
        phone_number_input_field.addTextChangedListener(getCustomRunCanContinueChecksListener(phone_number_input_field))
    }

    private fun getCustomRunCanContinueChecksListener(view: View): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every change, including changes made by setText and by input filters.
                runCanContinueChecks(view)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

    private fun togglePasswordVisibility() {
        // Anything other than exactly masked text is switched to masked. Otherwise the text is
        // made visible, and the icon switches between the show and hide drawables.
        if (password_input_field.editText.inputType != (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)) {
            password_input_field.editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
            // The caret is placed back at the end of the text after the input type changes.
            password_input_field.editText.setSelection(password_input_field.text.length)
            password_input_field.button.setBackgroundResource(R.drawable.img_icon_password_show)
        } else {
            password_input_field.editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
            password_input_field.editText.setSelection(password_input_field.text.length)
            password_input_field.button.setBackgroundResource(R.drawable.img_icon_password_hide)
        }
    }

    private fun runCanContinueChecks(view: View) {
        val isUsernameNotEmpty = username_input_field.text.isNotEmpty()
        val isPasswordNotEmpty = password_input_field.text.isNotEmpty()
        val isPasswordReenterNotEmpty = confirm_password_input_field.text.isNotEmpty()
        val isEmailNotEmpty = email_input_field.text.isNotEmpty()
        val isPhoneNumberPrefixNotEmpty = phone_number_prefix_input_field.text.isNotEmpty()
        val isPhoneNumberNotEmpty = phone_number_input_field.text.isNotEmpty()

        // A field's error is cleared only when it is the field being edited and it now holds text,
        // so errors on other fields remain until those fields are edited.
        if (isUsernameNotEmpty && view == username_input_field)
            username_input_field.revertErrors()

        if (isPasswordNotEmpty && view == password_input_field)
            password_input_field.revertErrors()

        if (isPasswordReenterNotEmpty && view == confirm_password_input_field) {
            confirm_password_input_field.revertErrors()
            // Compares text content, so the tick appears as soon as the confirmation equals the
            // password, whatever its length or strength.
            if (confirm_password_input_field.text == password_input_field.text) {
                confirm_password_input_field.button.setBackgroundResource(R.drawable.img_icon_tick_green)
            } else
                confirm_password_input_field.button.setBackgroundResource(0)
        }

        if (isEmailNotEmpty && view == email_input_field)
            email_input_field.revertErrors()

        // The prefix field's error is cleared on edits to the number field, since the prefix
        // itself changes only through the dialog.
        if (isPhoneNumberPrefixNotEmpty && view == phone_number_input_field)
            phone_number_prefix_input_field.revertErrors()

        if (isPhoneNumberNotEmpty && view == phone_number_input_field)
            phone_number_input_field.revertErrors()

        // Blue with white text only when all six fields hold text; otherwise grey with light-grey
        // text. Emptiness is the only test here, and validity is checked on click.
        if (isUsernameNotEmpty && isPasswordNotEmpty && isPasswordReenterNotEmpty && isEmailNotEmpty && isPhoneNumberPrefixNotEmpty && isPhoneNumberNotEmpty) {
            requireView()?.findViewById<View>(R.id.bottom_button)?.findViewById<AppCompatButton>(R.id.continue_button)
                ?.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_blue_rounded_8)
            requireView()?.findViewById<View>(R.id.bottom_button)?.findViewById<AppCompatButton>(R.id.continue_button)
                ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            requireView()?.findViewById<View>(R.id.bottom_button)?.findViewById<AppCompatButton>(R.id.continue_button)
                ?.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_elegant_grey_rounded_8)
            requireView()?.findViewById<View>(R.id.bottom_button)?.findViewById<AppCompatButton>(R.id.continue_button)
                ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        }
    }

    private fun runValidationsAndAdvance() {
        val isValid = runValidations()
        // Nothing is stored or sent if any field fails; runValidations has already shown the
        // errors by then.
        if (!isValid) return
        if (shouldSignUp()) {
            // The shared model is updated only on the signup path; with a token already present
            // the edited values are not stored here.
            onBoardingModel.requestSaveSignupRequestModel = getCollectedData()
            signup()
        } else {
            goToNextStep()
        }
    }

    /**
     * Signup is needed only while no non-empty access token exists on the shared model.
     */
    private fun shouldSignUp(): Boolean =
        onBoardingModel.accessToken.isNullOrEmpty()

    private fun runValidations(): Boolean {
        val username = username_input_field.text
        val password = password_input_field.text
        val passwordReenter = confirm_password_input_field.text
        val email = email_input_field.text
        val phoneNumberPrefix = phone_number_prefix_input_field.text
        val _phoneNumber = phone_number_input_field.text
        // Only the local number is trimmed; the prefix and the other fields are checked exactly as
        // entered.
        val phoneNumber = _phoneNumber.trim()

        val validUsername = validateUsername(username)
        // Besides the strength rules, the password must differ, ignoring case, from both the
        // username and the email. For example, username "ivan1234" with password "IVAN1234" fails.
        val validPassword = validatePassword(password) && !password.equals(username, true) &&
                !password.equals(email, true)
        val validReenteredPassword = validatePasswordReenter(password, passwordReenter)

        val validEmail = validateEmail(email)

        val validPhonePrefix = validatePhoneNumberPrefix(phoneNumberPrefix)
        val validPhoneNumber = validatePhoneNumber(phoneNumber, phoneNumberPrefix)

        // Every field's error state is updated before anything returns, so all failing fields are
        // flagged in a single tap, not only the first one.
        if (validUsername) {
            username_input_field.revertErrors()
        } else {
            username_input_field.displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    username_input_field,
                    scrollView,
                    title = getString(R.string.wrong_info),
                    text = getString(R.string.onb_incorrect_username),
                    isUp = true
                )
            }
        }

        if (validPassword) {
            password_input_field.revertErrors()
        } else {
            password_input_field.displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    password_input_field,
                    scrollView,
                    title = getString(R.string.wrong_info),
                    text = getString(R.string.onb_incorrect_password),
                    isUp = true
                )
            }
        }

        if (validReenteredPassword) {
            confirm_password_input_field.revertErrors()
        } else {
            // A mismatched or weak confirmation shows the same message as an invalid password.
            confirm_password_input_field.displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    confirm_password_input_field,
                    scrollView,
                    title = getString(R.string.wrong_info),
                    text = getString(R.string.onb_incorrect_password),
                    isUp = true
                )
            }
        }

        if (validEmail) {
            email_input_field.revertErrors()
        } else {
            email_input_field.displayErrors {
                DialogWrongInfo
                    .showWrongInfoDialog(
                        this,
                        email_input_field,
                        scrollView,
                        title = getString(R.string.wrong_info_email),
                        text = getString(R.string.onb_incorrect_email),
                        isUp = false,
                        downOffset = -20f
                    )
            }
        }

        if (validPhonePrefix) {
            phone_number_prefix_input_field.revertErrors()
        } else {
            phone_number_prefix_input_field.displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    phone_number_prefix_input_field,
                    scrollView,
                    title = getString(R.string.wrong_info_phone),
                    text = getString(R.string.onb_incorrect_phone),
                    isUp = false,
                    downOffset = -20f
                )
            }
        }

        if (validPhoneNumber) {
            phone_number_input_field.revertErrors()
        } else {
            // The error is flagged on the number field, but the dialog is anchored to
            // phone_number_layout, the row that holds both prefix and number.
            phone_number_input_field.displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    phone_number_layout,
                    scrollView,
                    title = getString(R.string.wrong_info_phone),
                    text = getString(R.string.onb_incorrect_phone),
                    isUp = false,
                    downOffset = -20f
                )
            }
        }

        // The results were computed before any error display, so the checks below only decide the
        // return value.
        if (!validUsername) return false
        if (!validPassword) return false
        if (!validReenteredPassword) return false
        if (!validEmail) return false
        if (!validPhonePrefix) return false
        if (!validPhoneNumber) return false
        return true
    }

    private fun getCollectedData(): SaveSignupRequestModel {
        // Missing egn or card number become empty strings rather than null in the request.
        val egn = onBoardingModel.egn ?: ""
        val email = email_input_field.text
        val password = password_input_field.text
        val username = username_input_field.text
        val documentNumber = onBoardingModel.cardNumber ?: ""
        val phoneCode = phone_number_prefix_input_field.text
        val _phoneNumber = phone_number_input_field.text
        val phoneNumber = _phoneNumber.trim()
        // Arguments are positional, so their order must match the SaveSignupRequestModel
        // constructor; the document type is always "ID_CARD", and phoneCode is sent as displayed,
        // such as "+359".
        return SaveSignupRequestModel(
            egn,
            email,
            password,
            username,
            "ID_CARD",
            documentNumber,
            phoneCode,
            phoneNumber
        )
    }

    //Run validations
    private fun validateUsername(input: String) =
        (8 <= input.length && input.length < 25) && ValidationUtils.isUsernameReg(input)

    /**
     * Requires at least one letter, one digit and 8 or more characters; for example "password"
     * fails for lack of a digit. There is no upper bound here.
     */
    private fun validatePassword(input: String): Boolean {
        if (!input.any { it.isLetter() }) return false
        if (!input.any { it.isDigit() }) return false
        if (input.length < 8) return false
        return true
    }

    /**
     * Repeats the password rules on the confirmation and then requires an exact match. "abc12345"
     * against "abc12346" passes every rule and fails only the final comparison.
     */
    private fun validatePasswordReenter(password: String, input: String): Boolean {
        if (!input.any { it.isLetter() }) return false
        if (!input.any { it.isDigit() }) return false
        if (input.length < 8) return false
        if (password != input) return false
        return true
    }

    private fun validateEmail(input: String): Boolean {
        // Accepts 1 to 128 characters that also match Android's Patterns.EMAIL_ADDRESS.
        if (1 <= input.length && input.length < 129) {
            if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) return false
            else return true
        } else return false
    }

    /**
     * Only checks that a prefix exists; the dialog and the default are what supply a real code.
     */
    private fun validatePhoneNumberPrefix(input: String) =
        input.isNotEmpty()

    private fun validatePhoneNumber(input: String, code: String): Boolean {
        // The number must pass the country-aware check with its prefix and must also match
        // Android's general Patterns.PHONE.
        if (isPhoneNumberValid(input, code)) {
            if (!Patterns.PHONE.matcher(input).matches()) return false
            else return true
        } else return false
    }


    private fun displayDialCodeOptionsBottomDialog() {
        // Ignores further requests while a dialog is already showing.
        if (bottomDialogShowing) return
        val dialog = DialogBottomDialCodes(
            selectedDialCode
        ) { viewPosition, value ->
            selectedDialCode = value
            // The pick is kept as the next preselection and its shortName is written into the
            // prefix field, which also fires that field's text watcher.
            phone_number_prefix_input_field?.setText(value.shortName)
        }
        dialog.onShowingStateChanged = { shown ->
            bottomDialogShowing = shown
        }
        // Shown on the activity's fragment manager under a fixed tag.
        dialog.show(requireActivity().supportFragmentManager, "Bottom country codes dialog")
    }
}
