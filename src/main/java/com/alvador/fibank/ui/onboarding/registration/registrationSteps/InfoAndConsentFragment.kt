/*
 * Runs the consent step of onboarding registration: eight checkboxes whose state drives the
 * continue button's look, red error marks and whether the flow moves on. Six of the individual
 * boxes call runCanContinueCheck on change; it may auto-tick agreed_to_everything, restyles the
 * button, then calls runValidations in its quiet mode. The agreed_to_everything box instead pushes
 * its state onto every box through runSetAllTogglesToStatus. The button is never disabled: a click
 * calls runValidations in strict mode, then either shows a dialog when non_politic is unticked or
 * calls goToNextStep. No fields hold state; every read looks the checkboxes up again through
 * requireView, so these methods only work while the view exists.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogOneOption
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogOneOptionModel
import com.alvador.fibank.ui.onboarding.registration.OnBoardingRegistrationActivity

class InfoAndConsentFragment : OnBoardingBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_info_and_consent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentStep = OnBoardingUtils.OnBoardingScreen.INFO_AND_CONSENT
        // Set and manage nav bar
        (requireActivity() as OnBoardingRegistrationActivity).findViewById<View>(R.id.nav_bar_instance).apply {
            // The nav bar belongs to the host activity's layout, not this fragment's, which is why
            // requireActivity is cast above; any other host activity makes that cast throw
            // ClassCastException.
            val header = findViewById<TextView>(R.id.header)
            header.text = getString(R.string.onb_info_and_consent)

            findViewById<ImageButton>(R.id.cancel_button).visibility = View.VISIBLE
        }

        // Setup progress indicator
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).maxSteps = 6
        // Both values are fixed here: this screen always shows as step 1 of 6.
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).currentStep = 1

        // Setup -- consent toggles :)
        setupConsentToggles()

        // Setup ~ open the next screen on click
        setupAdvanceButton()
    }


    private fun setupConsentToggles() {
        // LinkMovementMethod makes link spans in these four labels respond to taps; without it,
        // tapping the text would only toggle the box.
        requireView().findViewById<CheckBox>(R.id.info_personal_data).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<CheckBox>(R.id.non_politic).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<CheckBox>(R.id.eid_privacy_policy).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<CheckBox>(R.id.eid_terms).movementMethod = LinkMovementMethod.getInstance()

        // isChecked is unused; passing the box itself lets runValidations reset the tint of this
        // box alone.
        requireView().findViewById<CheckBox>(R.id.local_person).setOnCheckedChangeListener { _, isChecked ->
            runCanContinueCheck(requireView().findViewById(R.id.local_person))
        }

        // Unlike the others, non_politic goes straight to runValidations, so toggling it neither
        // auto-ticks agreed_to_everything nor restyles the continue button.
        requireView().findViewById<CheckBox>(R.id.non_politic).setOnCheckedChangeListener { _, isChecked ->
            runValidations(view = requireView().findViewById(R.id.non_politic))
        }

        requireView().findViewById<CheckBox>(R.id.info_personal_data).setOnCheckedChangeListener { _, isChecked ->
            runCanContinueCheck(requireView().findViewById(R.id.info_personal_data))
        }

        requireView().findViewById<CheckBox>(R.id.eid_privacy_policy).setOnCheckedChangeListener { _, isChecked ->
            runCanContinueCheck(requireView().findViewById(R.id.eid_privacy_policy))
        }

        requireView().findViewById<CheckBox>(R.id.eid_terms).setOnCheckedChangeListener { _, isChecked ->
            runCanContinueCheck(requireView().findViewById(R.id.eid_terms))
        }

        requireView().findViewById<CheckBox>(R.id.kep_policy).setOnCheckedChangeListener { _, isChecked ->
            runCanContinueCheck(requireView().findViewById(R.id.kep_policy))
        }

        requireView().findViewById<CheckBox>(R.id.agreed_explicitly).setOnCheckedChangeListener { _, _ ->
            runCanContinueCheck(requireView().findViewById(R.id.agreed_explicitly))
        }

        // Ticking this box may also come from the auto-tick in runCanContinueCheck. Re-entry then
        // stops because every box is already true and CompoundButton notifies listeners only when
        // the value actually changes.
        requireView().findViewById<CheckBox>(R.id.agreed_to_everything).setOnCheckedChangeListener { _, isChecked ->
            runSetAllTogglesToStatus(isChecked)
        }
    }

    private fun setupAdvanceButton() {
        // The button sits inside the bottom_button include, so it is found through that view.
        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
                runValidationsAndAdvance()
            }
    }

    /**
     * Each assignment that changes a box fires that box's listener, so runCanContinueCheck (or
     * runValidations for non_politic) runs once per changed box; boxes already at status fire
     * nothing. Unticking a single box later does not untick agreed_to_everything.
     */
    private fun runSetAllTogglesToStatus(status: Boolean) {
        requireView().findViewById<CheckBox>(R.id.local_person).isChecked = status
        requireView().findViewById<CheckBox>(R.id.non_politic).isChecked = status
        requireView().findViewById<CheckBox>(R.id.eid_privacy_policy).isChecked = status
        requireView().findViewById<CheckBox>(R.id.info_personal_data).isChecked = status
        requireView().findViewById<CheckBox>(R.id.eid_terms).isChecked = status
        requireView().findViewById<CheckBox>(R.id.kep_policy).isChecked = status
        requireView().findViewById<CheckBox>(R.id.agreed_explicitly).isChecked = status
        // Normally a no-op, since this method runs from that box's own listener after the user set
        // it to status.
        requireView().findViewById<CheckBox>(R.id.agreed_to_everything).isChecked = status

        // Passing agreed_to_everything makes the quiet validation reset its tint and give its
        // layout the blue border.
        runCanContinueCheck(requireView().findViewById<CheckBox>(R.id.agreed_to_everything))
    }

    /**
     * Restyles the continue button only; the button stays clickable, and runValidationsAndAdvance
     * does the real gate. non_politic only gates the auto-tick of the master box.
     */
    private fun runCanContinueCheck(view: View) {
        val localPersonIsChecked = requireView().findViewById<CheckBox>(R.id.local_person).isChecked
        val eidPrivacyPolicyIsChecked = requireView().findViewById<CheckBox>(R.id.eid_privacy_policy).isChecked
        val infoPersonalDataIsChecked = requireView().findViewById<CheckBox>(R.id.info_personal_data).isChecked
        val eidTermsIsChecked = requireView().findViewById<CheckBox>(R.id.eid_terms).isChecked
        val kepPolicyIsChecked = requireView().findViewById<CheckBox>(R.id.kep_policy).isChecked
        val agreedExplicitlyIsChecked = requireView().findViewById<CheckBox>(R.id.agreed_explicitly).isChecked

        // Setting this fires its listener, which calls runSetAllTogglesToStatus(true); all boxes
        // are already ticked, so nothing changes further.
        if (localPersonIsChecked && eidPrivacyPolicyIsChecked && infoPersonalDataIsChecked &&
            eidTermsIsChecked && kepPolicyIsChecked && agreedExplicitlyIsChecked &&
            requireView().findViewById<CheckBox>(R.id.non_politic).isChecked) requireView().findViewById<CheckBox>(R.id.agreed_to_everything).isChecked = true

        // Read after the auto-tick above, so when the six boxes and non_politic are ticked this is
        // always true. Otherwise the user must tick the master box for the button style to change.
        val agreedToEverythingIsChecked = requireView().findViewById<CheckBox>(R.id.agreed_to_everything).isChecked



        // Change bg of continue button
        if (localPersonIsChecked && eidPrivacyPolicyIsChecked && infoPersonalDataIsChecked &&
            eidTermsIsChecked && kepPolicyIsChecked && agreedExplicitlyIsChecked && agreedToEverythingIsChecked) {
            // Blue with white text when the six boxes and the master are ticked. Example: six
            // ticked, non_politic and master unticked gives no auto-tick and a grey button;
            // ticking the master then ticks non_politic too and turns it blue.
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_blue_rounded_8)
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        else {
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_elegant_grey_rounded_8)
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        }

        // Check validations ~ but do not show errors
        runValidations(false, view)
    }

    /**
     * Passing the scroll view means no else-if branch in runValidations matches any checkbox, so a
     * failed click only adds red marks and clears none.
     */
    private fun runValidationsAndAdvance() {
        // The required boxes are checked here; on failure the user stays on this step with the
        // marks shown.
        if (!runValidations(
                isAfterClick = true,
                view = requireView().findViewById<ScrollView>(R.id.info_consent_scroll_view)))
            return

        // check if PEPs is checked ~ yes | no
        if (!requireView().findViewById<CheckBox>(R.id.non_politic).isChecked) {
            displayPepsDialog()
            return
        }

        // Reached only when all seven other boxes and non_politic are ticked.
        goToNextStep()
    }

    // Helper to run validations
    private fun runValidations(
        isAfterClick: Boolean = false,
        view: View
    ): Boolean {
        // Cleared by each required box that is unticked in strict mode; non_politic never clears
        // it, and an unticked agreed_to_everything returns false directly. In quiet mode
        // (isAfterClick false) the result is always true and is ignored by runCanContinueCheck.
        var returnValue = true


        // ---- CONSENTS LAYOUT 1
        if (!requireView().findViewById<CheckBox>(R.id.local_person).isChecked && isAfterClick) {
            requireView().findViewById<CheckBox>(R.id.local_person).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.secondary_red_error
            )
            returnValue = false
        }
        else if (view == requireView().findViewById<CheckBox>(R.id.local_person)) {
            requireView().findViewById<CheckBox>(R.id.local_person).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.actionbar_bckgr
            )
        }

        // Same marking as the other boxes, but without touching returnValue.
        if (!requireView().findViewById<CheckBox>(R.id.non_politic).isChecked && isAfterClick) {
            requireView().findViewById<CheckBox>(R.id.non_politic).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.secondary_red_error
            )
        }
        else if (view == requireView().findViewById<CheckBox>(R.id.non_politic)) {
            requireView().findViewById<CheckBox>(R.id.non_politic).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.actionbar_bckgr
            )
        }

        if (!requireView().findViewById<CheckBox>(R.id.info_personal_data).isChecked && isAfterClick) {
            requireView().findViewById<CheckBox>(R.id.info_personal_data).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.secondary_red_error
            )
            returnValue = false
        }
        else if (view == requireView().findViewById<CheckBox>(R.id.info_personal_data)) {
            requireView().findViewById<CheckBox>(R.id.info_personal_data).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.actionbar_bckgr
            )
        }

        // Layout
        if ((requireView().findViewById<CheckBox>(R.id.local_person).isChecked &&
                    requireView().findViewById<CheckBox>(R.id.non_politic).isChecked &&
                    requireView().findViewById<CheckBox>(R.id.info_personal_data).isChecked) ||
                    !isAfterClick) {
            // Reached when the group is complete or in quiet mode. Only a complete group gets the
            // plain background, so in quiet mode an incomplete group keeps its red border from an
            // earlier failed click until all three boxes are ticked.
            if (requireView().findViewById<CheckBox>(R.id.local_person).isChecked &&
                        requireView().findViewById<CheckBox>(R.id.non_politic).isChecked &&
                        requireView().findViewById<CheckBox>(R.id.info_personal_data).isChecked) {
                requireView().findViewById<LinearLayout>(R.id.consentsLayout1).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_12)
            }
        }
        else {
            // Strict mode with any of the three unticked, including non_politic, even though
            // non_politic alone does not fail the validation.
            requireView().findViewById<LinearLayout>(R.id.consentsLayout1).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_12_bordered_red)
        }



        // ---- CONSENTS LAYOUT 2
        if (!requireView().findViewById<CheckBox>(R.id.eid_privacy_policy).isChecked && isAfterClick) {
            requireView().findViewById<CheckBox>(R.id.eid_privacy_policy).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.secondary_red_error
            )
            returnValue = false
        }
        else if (view == requireView().findViewById<CheckBox>(R.id.eid_privacy_policy)) {
            requireView().findViewById<CheckBox>(R.id.eid_privacy_policy).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.actionbar_bckgr
            )
        }

        if (!requireView().findViewById<CheckBox>(R.id.eid_terms).isChecked && isAfterClick) {
            requireView().findViewById<CheckBox>(R.id.eid_terms).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.secondary_red_error
            )
            returnValue = false
        }
        else if (view == requireView().findViewById<CheckBox>(R.id.eid_terms)) {
            requireView().findViewById<CheckBox>(R.id.eid_terms).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.actionbar_bckgr
            )
        }

        if (!requireView().findViewById<CheckBox>(R.id.kep_policy).isChecked && isAfterClick) {
            requireView().findViewById<CheckBox>(R.id.kep_policy).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.secondary_red_error
            )
            returnValue = false
        }
        else if (view == requireView().findViewById<CheckBox>(R.id.kep_policy)) {
            requireView().findViewById<CheckBox>(R.id.kep_policy).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.actionbar_bckgr
            )
        }

        if (!requireView().findViewById<CheckBox>(R.id.agreed_explicitly).isChecked && isAfterClick) {
            requireView().findViewById<CheckBox>(R.id.agreed_explicitly).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.secondary_red_error
            )
            returnValue = false
        }
        else if (view == requireView().findViewById<CheckBox>(R.id.agreed_explicitly)) {
            requireView().findViewById<CheckBox>(R.id.agreed_explicitly).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.actionbar_bckgr
            )
        }

        // Layout
        if ((requireView().findViewById<CheckBox>(R.id.eid_privacy_policy).isChecked &&
                    requireView().findViewById<CheckBox>(R.id.eid_terms).isChecked &&
                    requireView().findViewById<CheckBox>(R.id.kep_policy).isChecked &&
                    requireView().findViewById<CheckBox>(R.id.agreed_explicitly).isChecked) ||
                    !isAfterClick) {
            // Same rule as the first group, over the four boxes of the second layout.
            if (requireView().findViewById<CheckBox>(R.id.eid_privacy_policy).isChecked &&
                        requireView().findViewById<CheckBox>(R.id.eid_terms).isChecked &&
                        requireView().findViewById<CheckBox>(R.id.kep_policy).isChecked &&
                        requireView().findViewById<CheckBox>(R.id.agreed_explicitly).isChecked) {
                requireView().findViewById<LinearLayout>(R.id.consentsLayout2).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_12)
            }
        }
        else {
            // Strict mode with any of the four second-group boxes unticked.
            requireView().findViewById<LinearLayout>(R.id.consentsLayout2).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_12_bordered_red)
        }



        // ---- Agreed to everything
        if (!requireView().findViewById<CheckBox>(R.id.agreed_to_everything).isChecked && isAfterClick) {
            // The earlier groups have already been marked, so every error shows even though this
            // returns early.
            requireView().findViewById<CheckBox>(R.id.agreed_to_everything).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.secondary_red_error
            )
            requireView().findViewById<LinearLayout>(R.id.agreed_to_everything_layout).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_12_bordered_red)
            return false
        }
        else if (view == requireView().findViewById<CheckBox>(R.id.agreed_to_everything)) {
            // Unlike the grouped layouts, the reset here uses the blue-bordered background rather
            // than the plain one.
            requireView().findViewById<CheckBox>(R.id.agreed_to_everything).buttonTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.actionbar_bckgr
            )
            requireView().findViewById<LinearLayout>(R.id.agreed_to_everything_layout).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_12_bordered_primary_blue)
        }




        // Return responses
        return returnValue
    }

    private fun displayPepsDialog() {
        val text = getString(R.string.onb_peps_cannot_finish_process)
        val clickText = getString(R.string.ok_for_bg_qa)

        // The trailing lambda does nothing, so pressing the single option adds no action; the
        // caller has already returned, leaving the user on this step.
        val model = DialogOneOptionModel(
            R.drawable.img_logo_fibank_small,
            "",
            text, clickText
            , { }) // Empty
        val onDutyDialog = DialogOneOption(model)
        // Shown with the activity's fragment manager under a fixed tag; nothing here stops a
        // second dialog if the button is clicked again.
        onDutyDialog.show(requireActivity().supportFragmentManager, "Dialog PEPs not checked")
    }
}
