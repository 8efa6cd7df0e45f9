/*
 * Shows the contract and general conditions step of onboarding: an embedded PDF of the terms and
 * two consent checkboxes that govern the confirm button. On view creation it sets the header,
 * marks the step in the progress bar and relabels the button. It then wires up the PDF and the
 * checkboxes. Each checkbox change restyles the button and the boxes through runCanContinueChecks.
 * A tap on the button runs runValidations, then either borders the terms layout in red or moves on
 * to openVideoID.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.rest.request.ebank.onboarding.GetAdvice
import com.alvador.fibank.ui.onboarding.registration.OnBoardingRegistrationActivity
import com.alvador.fibank.ui.widget.pdfView.PDFViewFragment
import com.alvador.fibank.util.fatalError

import kotlinx.android.synthetic.main.fragment_contract_and_general_conditions.*

class ContractAndGeneralConditionsFragment : OnBoardingBaseFragment() {

    // Created on first use in setupPdf. The same instance is configured there and is then placed
    // into the activity by the posted transaction.
    private val pdfViewFragment by lazy { PDFViewFragment() }

    // The continue button lives inside the included bottom button layout
    private val continueButton: AppCompatButton
        get() = requireView().findViewById<View>(R.id.bottom_button).findViewById(R.id.continue_button)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contract_and_general_conditions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as OnBoardingRegistrationActivity).findViewById<View>(R.id.nav_bar_instance)
            .findViewById<TextView>(R.id.header).text =
            getString(R.string.onb_contract_and_general_terms)

        currentStep = OnBoardingUtils.OnBoardingScreen.CONTRACT_AND_CONDITIONS
        // Inside run, maxSteps and currentStep resolve against the progress bar before the
        // fragment, so this marks step 5 of 6 on the bar and leaves the fragment's currentStep,
        // set above, untouched.
        progress_bar_info.run {
            maxSteps = 6
            currentStep = 5
        }

        // Relabels the shared continue button for this step, replacing the text the included
        // layout gives it.
        continueButton.text = getString(R.string.confim_btn)

        setupConsentInputs()
        setupAdvanceButton()
    }

    private fun setupConsentInputs() {
        setupPdf()
        // LinkMovementMethod makes link spans in the consent labels respond to taps.
        consent_online_banking_new_client.movementMethod = LinkMovementMethod.getInstance()
        consent_open_bank_services.movementMethod = LinkMovementMethod.getInstance()

        // Both listeners ignore their arguments and recompute from the current state of both
        // boxes, so the order of toggling does not matter.
        consent_online_banking_new_client.setOnCheckedChangeListener { _, _ ->
            runCanContinueChecks()
        }

        consent_open_bank_services.setOnCheckedChangeListener { _, _ ->
            runCanContinueChecks()
        }

    }

    private fun setupAdvanceButton() {
        continueButton.setOnClickListener {
            runValidationsAndAdvance()
        }
    }

    private fun setupPdf() {
        with(pdfViewFragment) {
            // If there is no access token, fatalError is called instead of building the request.
            val accessToken = onBoardingModel.accessToken ?: fatalError("noAccessToken")
            val request = GetAdvice(accessToken)
            // The qualified this is needed because, inside with, a plain requireActivity would be
            // called on the PDF fragment. That fragment is not attached yet and would throw
            // IllegalStateException.
            setupPdfView(request, this@ContractAndGeneralConditionsFragment.requireActivity())
        }

        val mainLooper = Looper.getMainLooper()
        // Posting defers the transaction to a later pass of the main loop, after onViewCreated has
        // returned.
        Handler(mainLooper).post {
            // The PDF fragment goes into the activity's fragment manager, so R.id.pdfView is
            // looked up in the activity's view hierarchy. It is committed at once, so it is attached
            // before the document's answer, already on its way, reaches it.
            with(requireActivity().supportFragmentManager.beginTransaction()) {
                replace(R.id.pdfView, pdfViewFragment)
                commitNow()
            }
        }

    }

    /**
     * Updates the continue button and checkbox styling depending on whether both consents are checked
     */
    private fun runCanContinueChecks() {
        val isOpeningBankServicesChecked = consent_open_bank_services.isChecked
        val isOnlineBankingNewClientChecked = consent_online_banking_new_client.isChecked

        // The button is only restyled here, never disabled, and its click still runs the
        // validations. For example, with one box checked the button gets the grey background and
        // light grey text.
        if (isOpeningBankServicesChecked && isOnlineBankingNewClientChecked) {
            continueButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_blue_rounded_8)
            continueButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            continueButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_elegant_grey_rounded_8)
            continueButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        }

        // A checked box gets the normal tint. Unchecking leaves its tint as it was, so a red tint
        // from a failed confirm clears only when that box is checked.
        if (isOpeningBankServicesChecked) {
            consent_open_bank_services.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.actionbar_bckgr)
        }
        if (isOnlineBankingNewClientChecked) {
            consent_online_banking_new_client.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.actionbar_bckgr)
        }

        // The red border left by a failed confirm is removed only once both consents are checked.
        if (isOpeningBankServicesChecked && isOnlineBankingNewClientChecked) {
            termsAndConditionsLayout.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_rounded_12
            )
        }
    }

    private fun runValidationsAndAdvance() {
        val validationsResult = runValidations()

        // The whole terms layout is bordered in red, while runValidations has already tinted each
        // unchecked box.
        if (!validationsResult) {
            termsAndConditionsLayout.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_rounded_12_bordered_red
            )
        } else {
            openVideoID()
        }
    }

    // Highlights unchecked consents and returns whether both consents are checked
    private fun runValidations(): Boolean {
        val isOpeningBankServicesChecked = consent_open_bank_services.isChecked
        val isOnlineBankingNewClientChecked = consent_online_banking_new_client.isChecked

        // Both boxes are tinted before returning, so with neither checked both turn red, not just
        // the first.
        if (!isOpeningBankServicesChecked) {
            consent_open_bank_services.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.secondary_red_error)
        } else {
            consent_open_bank_services.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.actionbar_bckgr)
        }
        if (!isOnlineBankingNewClientChecked) {
            consent_online_banking_new_client.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.secondary_red_error)
        } else {
            consent_online_banking_new_client.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.actionbar_bckgr)
        }

        // Returns true only when both are checked. Either box being unchecked gives false.
        return when {
            !isOpeningBankServicesChecked -> {
                false
            }
            !isOnlineBankingNewClientChecked -> {
                false
            }
            else -> {
                true
            }
        }
    }
}
