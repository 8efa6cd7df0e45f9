/*
 * Collects an EGN and a nine-character card number during onboarding registration, restyles the
 * continue button as the user types, and on continue validates both fields, stores them in the
 * shared onboarding model and user, then sends a prospect validation request for the EGN. Text
 * watchers on both fields call runCanContinueChecks, which only changes the button's look and
 * clears the edited field's errors, while the click handler runs the stricter runValidations,
 * which attaches error dialogs. The response listener builds a prospect model from the returned
 * picklist and either shows a dialog for an existing internet-banking user, a server error or a
 * finished eID, or calls goToNextStep. A keyboard observer hides the bottom button while the
 * keyboard is open.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.server.picklist.PicklistFactory
import com.alvador.fibank.data.server.picklist.SytyPlListServ
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.onboarding.OnBoardingValidateProspect
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogOneOption
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogOneOptionModel
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogWrongInfo
import com.alvador.fibank.ui.onboarding.registration.OnBoardingRegistrationActivity
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.KeyboardObserver
import com.alvador.fibank.util.ValidationUtils

class EgnInputFragment : OnBoardingBaseFragment() {

    /**
     * Null until onViewCreated calls setupKeyboardObserver, which replaces it on each new view.
     */
    private var keyboardObserver: KeyboardObserver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_input_e_g_n, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the inherited step marker, then edits the host's shared nav bar; the cast throws
        // ClassCastException if the host is not OnBoardingRegistrationActivity.
        currentStep = OnBoardingUtils.OnBoardingScreen.EGN
        (requireActivity() as OnBoardingRegistrationActivity).findViewById<View>(R.id.nav_bar_instance)
            .findViewById<TextView>(R.id.header).text =
            getString(R.string.onb_registration)
        (requireActivity() as OnBoardingRegistrationActivity).findViewById<View>(R.id.nav_bar_instance)
            .findViewById<ImageButton>(R.id.cancel_button).visibility =
            View.GONE
        // These setups call requireView(), so they must run here, after the view exists, and not
        // in onCreateView.
        setupKeyboardObserver(view)
        setupTextListeners()
        setupAdvanceButton()
    }

    private fun setupKeyboardObserver(root: View) {
        setupUI(root)
        keyboardObserver = KeyboardObserver(root).apply {
            // open true hides the bottom button so it does not sit above the keyboard; false shows
            // it again.
            subscribe { open ->
                if (open) {
                    requireView().findViewById<View>(R.id.bottom_button).visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.bottom_button).visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupTextListeners() {
        // Each field gets its own watcher built around that field, so the check knows which one
        // changed.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.egn_input_field).addTextChangedListener(
            getCustomChangeListener(
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.egn_input_field)
            )
        )
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.cardNumberInputField).addTextChangedListener(
            getCustomChangeListener(
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.cardNumberInputField)
            )
        )
    }

    private fun getCustomChangeListener(view: View): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every text change; before and after callbacks do nothing.
                runCanContinueChecks(view)
            }
        }
    }

    private fun setupAdvanceButton() {
        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener(View.OnClickListener {
                // Texts are read at click time, so the button works even if the look check judged
                // the input invalid.
                val egn = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.egn_input_field).text
                val cardNumber = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.cardNumberInputField).text
                runValidationsAndAdvance(egn, cardNumber)
            })
    }

    /**
     * Looser than runValidations: the card check tests length only, so "12345678A" turns the
     * button blue, yet validateId rejects it on click because it is not all digits.
     */
    private fun runCanContinueChecks(view: View) {
        val egnValid = ValidationUtils.isEGNValid(
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.egn_input_field).text
        )
        val cardNumberValid =
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.cardNumberInputField).text.length == 9

        // Compared by reference; only the field being edited has its errors cleared, so an error
        // on the other field stays visible.
        if (view == requireView().findViewById<FloatLabelEditTextNoLines>(R.id.egn_input_field)) {
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.egn_input_field).revertErrors()
        }

        if (view == requireView().findViewById<FloatLabelEditTextNoLines>(R.id.cardNumberInputField)) {
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.cardNumberInputField).revertErrors()
        }

        // Only background and text colour change; the click listener stays active in both
        // branches.
        if (egnValid && cardNumberValid) {
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_blue_rounded_8)

            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )

        } else {
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_elegant_grey_rounded_8
            )
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.light_gray
                    )
                )
        }
    }

    private fun runValidationsAndAdvance(egn: String, cardNumber: String) {
        // On false, runValidations has already attached the field errors and nothing is stored or
        // sent.
        if (runValidations()) {
            // Fill up the model and the onboarding user
            onBoardingModel.egn = egn
            onBoardingModel.cardNumber = cardNumber
            // The card number is stored as personalId on the user but as cardNumber on the model.
            OnBoardingUtils.onBoardingUser.egn = egn
            OnBoardingUtils.onBoardingUser.personalId = cardNumber

            // activity is null if the fragment is detached; the progress dialog is shown before
            // the request starts, and only the EGN is sent.
            val listener = OnBoardingProspectListener(activity)
            listener.showProgressDialog()
            RestManager.execute(OnBoardingValidateProspect(egn), listener)
        }
    }

    inner class OnBoardingProspectListener(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<Array<SytyPlListServ>>(fragmentActivity, null) {
        override fun onRequestSuccess(result: Array<SytyPlListServ>) {
            super.onRequestSuccess(result)
            // The prospect model must be set before validateProspect and the checks below read it.
            onBoardingModel.prospectModel = OnBoardingUtils.ProspectModel(PicklistFactory.create(result))
            validateProspect(result)

            // Checks run in a fixed order and the first hit returns: internet-banking user, then
            // HAS_ERROR, then HAS_EID_DONE; a result with both HAS_ERROR and HAS_EID_DONE = "Y"
            // shows only the HAS_ERROR dialog.
            val hasError = onBoardingModel.prospectModel?.isHasIBUser ?: false
            if (hasError) {
                displayActiveUserDialog()
                return
            }

            val error = result.find { it.fldName == "HAS_ERROR" }

            if (error != null) {
                // fldDesc becomes the dialog title; if it is null, the default active-user texts
                // are used and OK leads to login.
                displayActiveUserDialog(
                    result.find { it.fldName == "HAS_ERROR" }?.fldDesc
                )
                return
            }

            val hasEidDone = result.find { it.fldName == "HAS_EID_DONE" }

            if (hasEidDone != null) {
                val eidDone = result.find { it.fldName == "HAS_EID_DONE" }?.fldDesc
                // Any value other than "Y" falls through to the next step.
                if (eidDone == "Y") {
                    displayActiveUserDialog(getString(R.string.has_eid_done))
                    return
                }
            }
            goToNextStep()

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // Shows the exception's message under an error title; no retry is offered and the step
            // does not advance.
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.error),
                spiceException?.localizedMessage,
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        }
    }

    private fun runValidations(): Boolean {
        // Both fields are always checked, so both can show errors at once.
        var canContinue = true
        val egn = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.egn_input_field).text
        val personalId = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.cardNumberInputField).text

        val egnValid = validateEGN(egn)

        if (!egnValid) {
            canContinue = false
            // The lambda opens the wrong-info dialog for this field, scrolling within scrollView.
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.egn_input_field).displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    requireView().findViewById<FloatLabelEditTextNoLines>(R.id.egn_input_field),
                    requireView().findViewById<ScrollView>(R.id.scrollView),
                    getString(R.string.wrong_info),
                    getString(R.string.onb_incorrect_symbol_used),
                    false
                )
            }
        }

        val cardNumberValid = validateId(personalId)
        if (!cardNumberValid) {
            canContinue = false
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.cardNumberInputField).displayErrors {
                DialogWrongInfo.showWrongInfoDialog(
                    this,
                    requireView().findViewById<FloatLabelEditTextNoLines>(R.id.cardNumberInputField),
                    requireView().findViewById<ScrollView>(R.id.scrollView),
                    getString(R.string.wrong_info),
                    getString(R.string.onb_incorrect_symbol_used),
                    false
                )
            }
        }

        // Errors are cleared only when both fields pass; a single passing field keeps any earlier
        // error.
        if (canContinue) {
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.egn_input_field).revertErrors()
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.cardNumberInputField).revertErrors()
        }

        return canContinue
    }

    /**
     * Needs exactly ten digits before the checksum check: "12345678ab" has length 10 but fails
     * isDigitsOnly, so isEGNValid is never called.
     */
    private fun validateEGN(input: String): Boolean {
        val canContinue = input.length == 10

        if (canContinue) {
            //Check if all symbols are numbers
            if (!TextUtils.isDigitsOnly(input)) {
                return false
            }
            return ValidationUtils.isEGNValid(input)
        }

        return false
    }

    /**
     * Accepts exactly nine digits; "12345678" (8) and "12345678A" both return false.
     */
    private fun validateId(input: String): Boolean {
        val canContinue = input.length == 9

        if (canContinue) {
            //Check if all symbols are numbers
            return TextUtils.isDigitsOnly(input)
        }

        return false
    }

    /**
     * Title and text come from the prospect model: blocked gives an empty title and the blocked
     * text, otherwise the active-user title and text; a non-null message then replaces the title
     * and blanks the text.
     */
    private fun displayActiveUserDialog(message: String? = null) {
        var desc = ""
        var title: String

        if (onBoardingModel.prospectModel != null && onBoardingModel.prospectModel?.isUserBlocked == true) {
            desc = getString(R.string.onboarding_user_blocked_text)
            title = ""
        } else {
            title = getString(R.string.onboarding_active_user)
            desc = getString(R.string.onboarding_active_user_text)
        }

        message?.let {
            title = it
            desc = ""
        }

        DialogOneOption(
            DialogOneOptionModel(
                R.drawable.img_logo_fibank_small,
                title,
                desc,
                getString(R.string.ok_for_bg_qa)
            ) {
                // Finishes the activity when the user is blocked or a non-empty message was shown;
                // an empty message "" still gives an empty dialog and then the login route.
                if ((onBoardingModel.prospectModel != null && onBoardingModel.prospectModel!!.isUserBlocked) ||
                    (message != null && message.isNotEmpty())
                ) {
                    finishActivity()
                } else {
                    val intent = Intent(requireContext(), LoginActivity::class.java)
                    intent.putExtra("firstShown", false)
                    // The preference is written before LoginActivity starts; this branch does not
                    // finish the current activity.
                    FibPrefsManager.putBoolean(requireContext(), "first_run_migrated", false)
                    startActivity(intent)
                }
            }
        ).show(requireActivity().supportFragmentManager, "Dialog wrong egn input")
    }
}
