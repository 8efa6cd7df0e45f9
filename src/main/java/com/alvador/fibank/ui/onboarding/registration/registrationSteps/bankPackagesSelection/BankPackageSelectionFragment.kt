/*
 * One onboarding step, marked 3 of 6 on the progress indicator, in which the user picks a bank
 * package. On view creation it requests the additional onboarding info, sets the navigation header
 * and wires the bottom buttons. PackagesListener stores the returned packages and card data, then
 * attaches the list. The list adapter calls back into openInfoDialog and setClickAbility.
 * setClickAbility writes the chosen name into the shared OnBoardingUtils.onBoardingUser, and the
 * continue button checks that name before calling goToNextStep.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps.bankPackagesSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.onboarding.GetOnBoardingAdditionalInfo
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.onboarding.registration.OnBoardingRegistrationActivity
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingBaseFragment
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingUtils
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes.AddInfoPackageInfoResponse

class BankPackageSelectionFragment : OnBoardingBaseFragment(),
    BankPackagesSelectionAdapter.OnBoardingBankPackagesItem {

    /**
     * The adapter is built on first access from whatever packages holds at that moment; later
     * changes to packages do not reach it. Its first access is either setAdapter after a
     * successful response or a continue click that calls showError.
     */
    val adapter: BankPackagesSelectionAdapter by lazy {
        BankPackagesSelectionAdapter(packages, this)
    }
    var packages: Array<AddInfoPackageInfoResponse>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_onboarding_packages, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts before the rest of the setup, but its callbacks reach the view only
        // later, through setAdapter.
        requestPackages()

        (requireActivity() as OnBoardingRegistrationActivity).findViewById<View>(R.id.nav_bar_instance)
            .findViewById<TextView>(R.id.header).text =
            getString(R.string.onb_product_selection)
        // This sets the inherited step marker to this screen.
        currentStep = OnBoardingUtils.OnBoardingScreen.BANK_PACKAGE_SELECTION
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).maxSteps = 6
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).currentStep = 3

        setupAdvanceButton()
    }

    private fun setupAdvanceButton() {
        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
                // The stored package name is the only gate: while it is null, the adapter shows
                // its error instead of advancing.
                if (OnBoardingUtils.onBoardingUser.packageName == null) {
                    adapter.showError()
                } else {
                    goToNextStep()
                }
            }

        // Only prospects who already have an account get the skip button. Skipping clears any
        // chosen package, so later steps see none.
        if (onBoardingModel.prospectModel?.isHasAccount == true) {

            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.skip_button).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.skip_button).isEnabled = true
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.skip_button).setOnClickListener {
                    OnBoardingUtils.onBoardingUser.packageName = null
                    goToNextStep()
                }
        } else {
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.skip_button).visibility = View.GONE
        }
    }

    override fun openInfoDialog(item: AddInfoPackageInfoResponse?) {
        // The package passes through the constructor, and the dialog keeps it in its arguments
        // across recreation.
        val bankPackageInfoDialog = BankPackageInfoDialog(item)
        bankPackageInfoDialog.show(requireActivity().supportFragmentManager, "bankPackageInfo")
    }

    /**
     * The adapter calls this. The name is stored in both branches, and the grey style alone does
     * not block the continue button, which checks only that a name was stored.
     */
    override fun setClickAbility(isItemSelected: Boolean, packageName: String) {
        if (isItemSelected) {
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_blue_rounded_8)
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_elegant_grey_rounded_8)
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        }
        OnBoardingUtils.onBoardingUser.packageName = packageName
    }

    private fun setAdapter() {
        requireView().findViewById<RecyclerView>(R.id.onBoardingPackagesRv).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.onBoardingPackagesRv).adapter = adapter
    }

    private fun requestPackages() {
        // The activity may be null here; the spinner is shown before execute so it covers the
        // whole request.
        val packagesListener = PackagesListener(activity)
        packagesListener.showProgressDialog()

        // A missing access token is sent as an empty string.
        RestManager.execute(GetOnBoardingAdditionalInfo(onBoardingModel.accessToken ?: ""),
            packagesListener)
    }

    inner class PackagesListener(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<OnBoardingAdditionalInfoResponse>(fragmentActivity, null) {
        override fun onRequestSuccess(result: OnBoardingAdditionalInfoResponse) {
            super.onRequestSuccess(result)
            // packages must be set before setAdapter, so that a lazy adapter first touched there
            // is built with the returned list. The card accounts and products go into the shared
            // model for use outside this screen.
            packages = result.packagesInfo
            OnBoardingUtils.onBoardingModel.cardAccounts = result.cardAccounts
            OnBoardingUtils.onBoardingModel.cardProducts = result.cardProducts
            setAdapter()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // On failure, an error dialog shows the exception's message, which may be null,
            // through the fragment's own fragmentManager; the list is never attached.
            ProgressDialogFragment.showLoadingProgress(fragmentManager,
                getString(R.string.error),
                spiceException?.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }
}
