/*
 * Base class for every step of a multi-screen flow that adds or edits a utility account. Each step
 * gets the shared AddUtilityAccountModel from its arguments and checks its own input through
 * validateStep. It then either passes the model on to the next step fragment or, in edit mode,
 * submits the registration through DocAuthorizationService. The service is created in onCreate,
 * and the later lifecycle calls dereference it, so nothing may use it before then. After a
 * successful authorization a message dialog is shown and the flow then moves to
 * CommPmtMainFragmentNew; a failed save only shows the returned message.
 */
package com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.base_step

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.data.utility.UpDueReg
import com.alvador.fibank.rest.request.ebank.SaveUpClientRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmtcommunal.common.AccountData
import com.alvador.fibank.ui.pmtcommunal.main_screen.CommPmtMainFragmentNew
import com.google.android.material.bottomnavigation.BottomNavigationView

abstract class AddAccBaseFragmentStep : FibFragment(), AddAccBaseSteps {

    /**
     * The model carried from step to step under ADD_UTILITY_MODEL_KEY; it is also written to saved
     * state under "data".
     */
    protected var addUtilityAccountModel: AddUtilityAccountModel? = null

    protected var isInEditMode = false
    /**
     * Set in onCreate; onStart and onSaveInstanceState use !!, so they depend on onCreate having
     * run first.
     */
    protected var docAuthService: DocAuthorizationService? = null
    override fun onStart() {
        super.onStart()
        docAuthService!!.onStart()
    }

    companion object {

        /**
         * Shared by all instances because it lives in the companion; it holds the text of the
         * success dialog and is set back to empty once that dialog closes.
         */
        var message: String = ""
        const val ADD_UTILITY_MODEL_KEY = "ADD_UTILITY_MODEL_KEY"
        var ADD_ACC_STEPS_COUNT = 4
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("data", addUtilityAccountModel);
        docAuthService!!.onSaveInstanceState(outState);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A model passed by a previous step is reused; the first step, with no such argument,
        // starts from an empty model.
        addUtilityAccountModel =
            if (arguments != null && requireArguments().containsKey(ADD_UTILITY_MODEL_KEY)) {
                requireArguments().getParcelable(
                        ADD_UTILITY_MODEL_KEY)
            } else {
                AddUtilityAccountModel()
            }

        // Set account data in AddUtilityAccountModel for editing account
        if (arguments != null && requireArguments().containsKey("data")) {
            if (addUtilityAccountModel == null) {
                addUtilityAccountModel = AddUtilityAccountModel()
            }
            // The "data" argument replaces the account data of whichever model was found, so an
            // edit starts from the account that was passed in.
            addUtilityAccountModel!!.accountData = requireArguments().getParcelable<AccountData>("data")
        }

        // If it is edit mode set edit in true
        if (arguments != null && requireArguments().containsKey("pmt_edit")) {
            isInEditMode = requireArguments().getBoolean("pmt_edit")
        }

        // A preset message survives only in edit mode; for example, in add mode, or with an empty
        // message, it becomes the default "saved" string.
        if (message == "" || !isInEditMode) {
            message = getString(R.string.pmt_comm_acc_saved)
        }

        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "UTILITY_PAY")
        // The saved state goes to the service before the listeners are attached.
        docAuthService!!.onCreate(savedInstanceState, "doc_auth_das")       // Initialise Doc auth
        docAuthService!!.setAuthSuccessListener { success, code ->
            // Show success message
            ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null, message,
                    ProgressDialogFragment.ProgressDialogType.UserMessage
            ) {
                // Clearing the shared message lets the next onCreate pick the default text again.
                message = ""
                val communalMainFragment = CommPmtMainFragmentNew()
                switchContentListener.switchContent(
                        communalMainFragment,
                        true,
                        communalMainFragment.javaClass.name
                )
            }
        }

        // A failure shows retCode.message and leaves the user on the current step.
        docAuthService?.setSaveFailListener { retCode ->
            ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null, retCode.message,
                    ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        }


    }

    override fun getTitle(): String = getString(R.string.pmt_comm_add_acc_title)

    /**
     * Empty by default; steps override it to fill their views.
     */
    override fun bindViewsWithData(v: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookup is nullable because a step layout may have no back button.
        val btnMainLeft = requireView().findViewById<Button?>(R.id.back_button)

        if (btnMainLeft != null) {

            btnMainLeft.setOnClickListener {
                fragmentManager?.popBackStack()
                hideSoftKeyboard()
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both background taps only hide the keyboard, and each lookup may find nothing.
        requireView().findViewById<LinearLayout?>(R.id.linear_layout)?.setOnClickListener {
            hideSoftKeyboard()
        }
        requireView().findViewById<LinearLayout?>(R.id.constraintLayout)?.setOnClickListener {
            hideSoftKeyboard()
        }
    }

    /**
     * The model is put into the target's arguments before the switch, so the next step's onCreate
     * finds it.
     */
    override fun switchStep(f: Fragment) {
        putDefaultArguments(f)
        switchContentListener.switchContent(f, true, f.javaClass.name)
        hideSoftKeyboard()
    }

    override fun showUserMessage(message: String) {
        hideSoftKeyboard()
        ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null, message,
                ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }

    /**
     * Three outcomes: a non-null validation message shows a dialog and does not navigate; edit
     * mode saves instead of opening f; otherwise f is shown.
     */
    override fun onNextStep(f: Fragment) {
        val validationMessage = validateStep()
        if (validationMessage != null) {
            ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null, validationMessage,
                    ProgressDialogFragment.ProgressDialogType.UserMessage
            )

        } else if(isInEditMode){
            // Add/ Save utility registration
            val  utilityReg  = UpDueReg(addUtilityAccountModel!!.accountData);
            addOrSaveAcc(utilityReg)

        }else {
            switchStep(f)
        }
    }

    /**
     * True for both null and "".
     */
    protected fun isFieldEmpty(input: String?) = input.isNullOrEmpty()

    /**
     * Arguments the target already has are kept; with a null model nothing is added, and the
     * target then builds a fresh model.
     */
    private fun putDefaultArguments(f: Fragment) {
        if (f.arguments == null) {
            f.arguments = Bundle()
        }
        addUtilityAccountModel?.let {
            f.requireArguments().putParcelable(ADD_UTILITY_MODEL_KEY, it)
        }
    }


    override fun setupProgressBar(strRes: Int) {
    }


    /**
     * Returns null when the step's input is valid, or else the text that onNextStep shows.
     */
    abstract override fun validateStep(): String?


    protected fun addOrSaveAcc(upDueReg: UpDueReg) {
        // The outcome arrives through the success and fail listeners set in onCreate.
        docAuthService!!.saveAndAuthorizeDocument(SaveUpClientRequest(upDueReg));
    }
    override fun onResume() {
        super.onResume()

        // Only in MainActivityNewDesign: hides the main header, the bottom navigation and the
        // logo, and shows the sub-header, a back button routed to the activity's back handling,
        // and the flow title.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.customHeader).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.customHeaderSub).visibility =
                View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.nav_view_new).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.backButton).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.backButton).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.logoLayout).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.titleTextView).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.titleTextView).text =
                getString(R.string.pmt_comm_add_acc_title)
        }
    }

}
