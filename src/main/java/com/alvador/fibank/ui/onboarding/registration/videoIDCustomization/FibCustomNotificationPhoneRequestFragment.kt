/*
 * Supplies a customised phone-number request screen by subclassing a base fragment from the SDK
 * and inflating the app's own layout in its place. onViewCreated sets up the navigation bar and
 * progress indicator, prefills the dial-code prefix from the onboarding model, and wires up the
 * number field, the prefix picker and the continue button. Validation runs on every keystroke,
 * where it only restyles the continue button, and again on continue, where a pass passes prefix
 * plus number to sendAckActionButton and a fail shows field errors. A keyboard observer hides the
 * bottom button while the keyboard is open, and touching outside input fields dismisses the
 * keyboard.
 */
package com.alvador.fibank.ui.onboarding.registration.videoIDCustomization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.corporate.phoneNumbers.isPhoneNumberValid
import com.alvador.fibank.ui.onboarding.dialogs.bottom.countryCodes.DialogBottomDialCodes
import com.alvador.fibank.ui.onboarding.dialogs.bottom.generic.DialogBottomRecyclerModel
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingUtils
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.KeyboardObserver

import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationPhoneRequestFragment

class FibCustomNotificationPhoneRequestFragment: CustomNotificationPhoneRequestFragment() {

    /**
     * Created in setupKeyboardObserver; it stays null until onViewCreated has run.
     */
    private var keyboardObserver: KeyboardObserver? = null
    /**
     * Set only through the dialog's onShowingStateChanged callback and read in
     * displayDialCodeOptionsBottomDialog, so the click, focus and side-button listeners can't
     * stack a second picker on top of an open one.
     */
    private var bottomDialogShowing = false
    /**
     * Last item chosen in the picker, passed to each new dialog. It stays null until the user
     * picks one, even when the prefix was prefilled from the onboarding model.
     */
    private var selectedDialCode:DialogBottomRecyclerModel? = null

    companion object {
        @JvmStatic
        fun newInstance() = FibCustomNotificationPhoneRequestFragment()
    }

    /**
     * Every view ID looked up in this class must exist in this layout, because the base fragment's
     * own layout is not inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_phone_request, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The base class sets itself up first, and then this method adjusts the views.
        super.onViewCreated(view, savedInstanceState)

        // The back button is hidden, so the cancel button is the only exit from this screen.
        requireView().findViewById<View>(R.id.verification_nav_bar_instance)
            .findViewById<ImageButton>(R.id.back_button).visibility = View.GONE

        requireView().findViewById<View>(R.id.verification_nav_bar_instance)
            .findViewById<TextView>(R.id.header).text = getString(R.string.onb_contract_signing)
        requireView().findViewById<View>(R.id.verification_nav_bar_instance)
            .findViewById<ImageButton>(R.id.cancel_button).setOnClickListener {
                closeOnBoarding()
            }

        // Both maxSteps and currentStep are 6, so the indicator shows this screen as the final
        // step.
        requireView().findViewById<ProgressIndicatorView>(R.id.verification_progress_bar_info)
            .maxSteps = 6
        requireView().findViewById<ProgressIndicatorView>(R.id.verification_progress_bar_info)
            .currentStep = 6

        setPhoneNumber()
        setupKeyboardObserver(view)
        setupPhoneNumberPrefixInputField()

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_input_field).addTextChangedListener(getPhoneCheckListener())

        // The button is always enabled. An invalid number only turns it grey, and the click
        // handler checks the number again before anything is sent.
        requireView().findViewById<View>(R.id.verification_bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).isEnabled = true
        requireView().findViewById<View>(R.id.verification_bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {

                // The value sent is built from the untrimmed number, while validation below uses
                // the trimmed one. For example, prefix "+44" and number " 7700 " send "+44 7700 "
                // but validate "7700".
                val phone = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).text +
                        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_input_field).text

                // Besides returning a result, validatePhoneNumber restyles the button, so a failed
                // tap also leaves it grey.
                if (validatePhoneNumber(requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_input_field).text.trim().toString(),
                        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).text)) {
                    sendAckActionButton(phone)
                } else {
                    requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_input_field).displayErrors(null)
                }
            }
    }

    private fun setPhoneNumber() {
        // When the model has no request or no country code, the prefix is set to "" and validation
        // then runs with an empty country code.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).text =
            OnBoardingUtils.onBoardingModel.requestSaveSignupRequestModel?.phoneCountryCode ?: ""

    }

    /**
     * Runs two checks in order: first isPhoneNumberValid against the country code, then
     * Patterns.PHONE on the number alone. If either fails, the button gets a grey background with
     * light-grey text and the method returns false. If both pass, the button turns blue with white
     * text and it returns true. The button's enabled state is never changed here.
     */
    private fun validatePhoneNumber(phone: String, phoneCountryCode:String): Boolean {
        return if (!isPhoneNumberValid(phone, phoneCountryCode)) {
            requireView().findViewById<View>(R.id.verification_bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button)
                .background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_elegant_grey_rounded_8)
            requireView().findViewById<View>(R.id.verification_bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_gray
                )
            )
            false
        } else
            if (!Patterns.PHONE.matcher(phone).matches()) {
                requireView().findViewById<View>(R.id.verification_bottom_button)
                    .findViewById<AppCompatButton>(R.id.continue_button)
                    .background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_elegant_grey_rounded_8)
                requireView().findViewById<View>(R.id.verification_bottom_button)
                    .findViewById<AppCompatButton>(R.id.continue_button).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.light_gray
                    )
                )
                false
            } else {
                requireView().findViewById<View>(R.id.verification_bottom_button)
                    .findViewById<AppCompatButton>(R.id.continue_button)
                    .background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_blue_rounded_8)

                requireView().findViewById<View>(R.id.verification_bottom_button)
                    .findViewById<AppCompatButton>(R.id.continue_button).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                true
            }
    }

    private fun getPhoneCheckListener(): TextWatcher {
        return object : TextWatcher {
            /**
             * Only onTextChanged does any work; the other two callbacks exist because TextWatcher
             * requires them.
             */
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The previous error display is cleared on every edit. The validation result is
                // ignored here, because on each keystroke the check only updates the button's
                // style.
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_input_field).revertErrors()
                validatePhoneNumber(requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_input_field).text.trim().toString(),
                    requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).text)
            }
        }
    }

    private fun setupPhoneNumberPrefixInputField() {
        // Making the prefix unfocusable stops the user typing into it, so it can only be changed
        // through the dial-code picker.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).isFocusableInTouchMode = false
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).isFocusable = false

        // The picker can be opened three ways: by a click, by the field gaining focus, or by the
        // side button. All three go through the showing-flag guard.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).editText.setOnClickListener {
            displayDialCodeOptionsBottomDialog()
        }

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                displayDialCodeOptionsBottomDialog()
        }

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).button.visibility = View.VISIBLE
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).button.setBackgroundResource(R.drawable.img_icon_right_arrow)
        // This is the icon the field shows in its error state, in place of the right arrow set
        // above.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).setErrorButtonBackground(resources.getDrawable(R.drawable.img_icon_downarrow_red))
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).setOnButtonClickListener {
            displayDialCodeOptionsBottomDialog()
        }
    }

    private fun displayDialCodeOptionsBottomDialog(){
        // Leaves early when a picker is already showing, so one tap that fires more than one
        // listener opens only one dialog.
        if (bottomDialogShowing)
            return

        // On selection, the item is stored for next time and its shortName is written to the
        // prefix. The text watcher is attached only to the number field, so the button style is
        // not refreshed until the number is edited or continue is pressed.
        val dialCodesDialog = DialogBottomDialCodes(selectedDialCode) { _, dialCodeItem ->
            selectedDialCode = dialCodeItem
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.verification_phone_number_prefix_input_field).text = dialCodeItem.shortName
        }

        // Passing the flag setter to the dialog keeps bottomDialogShowing in step with whatever
        // state the dialog reports.
        dialCodesDialog.onShowingStateChanged = { bottomDialogShowing = it }
        dialCodesDialog.show(requireActivity().supportFragmentManager, "Bottom country codes dialog")
    }

    // Hides the bottom button while the soft keyboard is open
    private fun setupKeyboardObserver(nativeContainerViewHolder: View) {
        // Touch listeners are attached across the whole root view before the keyboard subscription
        // starts.
        setupUI(nativeContainerViewHolder)
        keyboardObserver = KeyboardObserver(nativeContainerViewHolder)
        // The callback receives true while the keyboard is shown. The whole bottom-button
        // container is hidden then, so continue can't be reached until the keyboard closes.
        keyboardObserver?.subscribe {
            if (it)
                requireView().findViewById<View>(R.id.verification_bottom_button).visibility = View.GONE
            else
                requireView().findViewById<View>(R.id.verification_bottom_button).visibility = View.VISIBLE
        }
    }

    // Hides the keyboard when touching any view other than an input field
    private fun setupUI(view: View) {
        // Input fields are skipped so that touching them doesn't hide the keyboard they are about
        // to open.
        if (view !is FloatLabelEditTextNoLines) {
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN)
                    hideSoftKeyboard()
                // Returning false leaves the touch unconsumed, so buttons and other views still
                // get their own clicks after the keyboard is hidden.
                false
            }
        }

        // This recurses through the tree, skipping the insides of input fields, so every
        // non-input view in the tree gets the listener.
        if (view !is FloatLabelEditTextNoLines && view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    private fun hideSoftKeyboard() {
        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags of 0 ask for no special hide behaviour; the window token comes from this
        // fragment's root view.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    private fun closeOnBoarding() {
        // The activity returns RESULT_CANCELED with the data URI "CLOSE" and then finishes, so its
        // caller can tell the user cancelled on purpose.
        val data = Intent()
        data.data = Uri.parse("CLOSE")
        requireActivity().setResult(Activity.RESULT_CANCELED, data)
        requireActivity().finish()
    }
}
