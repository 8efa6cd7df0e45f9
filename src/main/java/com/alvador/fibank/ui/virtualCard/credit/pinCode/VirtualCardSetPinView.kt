/*
 * A fragment that takes a PIN twice through two digit fields and enables confirm only once both
 * are full. On confirm it hands both entries to the presenter, which calls back onError (an alert
 * dialog) or onComplete. onComplete builds a PIN request, submits it through
 * DocAuthorizationService, shows the result and later pops the back stack. onCreate must run first
 * so the presenter exists before the confirm listener fires. Subclasses change the flow only by
 * overriding notifyPresenter.
 */
package com.alvador.fibank.ui.virtualCard.credit.pinCode

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.rest.request.ebank.icc.ChangeCardPinRequest
import com.alvador.fibank.rest.request.ebank.icc.ChangeCardPinRequestModel
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cashbranch.util.ComponentsUtils
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.widget.DigitInputFieldView
import com.alvador.fibank.ui.widget.NavigationButtons
import com.alvador.fibank.ui.widget.pin.CirclePinField
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView

open class VirtualCardSetPinView : FibFragment(),
    IVirtualCardPinContract.IVirtualCardSetPinView {

    /**
     * Read from the "cardRef" argument in onViewCreated; being lateinit, any use before that
     * throws.
     */
    private lateinit var cardRef: String
    private var cardData: CardData? = null
    /**
     * Completion flags for the two digit fields. Confirm is enabled only while both are true.
     */
    private var newPinCompleted: Boolean = false
    private var confirmNewPinCompleted: Boolean = false
    /**
     * These keep the last completed entry even after a field is edited again, because the flags,
     * not these strings, gate the confirm button. They are protected so subclasses can pass them
     * to the presenter.
     */
    protected var newPin: String = ""
    protected var confirmNewPin: String = ""
    protected lateinit var presenter: IVirtualCardPinContract.IVirtualCardPinPresenter
    /**
     * Keeps the last non-null status given to onComplete, so a null status reuses the previous
     * one.
     */
    private var newOrOldPin = ""
    /**
     * Replaced by a new instance on every onComplete call.
     */
    var docAuthService: DocAuthorizationService? = null

    companion object {
        const val CARD_DATA = "cardData"
        const val IS_SINGLE_CARD = "isSingleCard"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the presenter to this fragment as its view before any listener can call it.
        presenter = VirtualCardPinPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.virtual_card_set_pin_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
        // The !! throws if "cardRef" is missing, and the cast below throws if CARD_DATA is missing
        // or of another type.
        cardRef = arguments?.getString("cardRef")!!
        cardData = arguments?.get(CARD_DATA) as CardData

        // Focuses the first field and opens the keyboard so typing can start right away.
        requireView().findViewById<DigitInputFieldView>(R.id.new_pin).requestFocus()
        ComponentsUtils.showEditTextKeyboard(
            requireContext()
        )

        // The first lambda runs when the entry becomes incomplete and clears the flag. The second
        // gets the full PIN, stores it and moves focus to the confirm field.
        requireView().findViewById<DigitInputFieldView>(R.id.new_pin)
            .setup(getString(R.string.enter_pin_code), {
                setNewPinCompleted(false)
            }, {
                newPin = it
                setNewPinCompleted(true)
                requireView().findViewById<DigitInputFieldView>(R.id.confirm_new_pin)
                    .requestFocus()
            }, false)

        requireView().findViewById<DigitInputFieldView>(R.id.confirm_new_pin)
            .setup(getString(R.string.repeat_pin_code), {
                setConfirmNewPinCompleted(false)
            }, {
                confirmNewPin = it
                setConfirmNewPinCompleted(true)
            }, true)

        // Runs on any focus change of the confirm field's inner circle field. While the first PIN
        // is incomplete it sends focus back, so the fields fill in order.
        requireView().findViewById<DigitInputFieldView>(R.id.confirm_new_pin)
            .findViewById<CirclePinField>(R.id.circleField)
            .setOnFocusChangeListener { _, _ ->
                if (!newPinCompleted) {
                    requireView().findViewById<DigitInputFieldView>(R.id.new_pin)
                        .requestFocus()
                }
            }

        // Back pops this fragment's own manager. It is separate from the two-entry pop used after
        // authorization.
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons)
            .findViewById<Button>(R.id.back_button)
            .setOnClickListener { fragmentManager?.popBackStack() }

        // Goes through notifyPresenter so the change-PIN subclass can choose the presenter path.
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons)
            .findViewById<Button>(R.id.confirm_button)
            .setOnClickListener { notifyPresenter(cardRef) }
    }

    /**
     * Example: the first field completes (true) while the confirm flag is false, so confirm stays
     * disabled. When the confirm field later completes, both are true, so confirm is enabled and
     * the keyboard hides. Editing either field again calls with false and disables it.
     */
    private fun setNewPinCompleted(isCompleted: Boolean) {
        this.newPinCompleted = isCompleted
        if (isCompleted && confirmNewPinCompleted) {
            requireView().findViewById<NavigationButtons>(R.id.nav_buttons)
                .findViewById<Button>(R.id.confirm_button).isEnabled = true
            hideSoftKeyboard()
        } else requireView().findViewById<NavigationButtons>(R.id.nav_buttons)
            .findViewById<Button>(R.id.confirm_button).isEnabled = false
    }

    /**
     * Mirror of setNewPinCompleted, keyed on the confirm flag.
     */
    private fun setConfirmNewPinCompleted(isCompleted: Boolean) {
        this.confirmNewPinCompleted = isCompleted
        if (newPinCompleted && isCompleted) {
            requireView().findViewById<NavigationButtons>(R.id.nav_buttons)
                .findViewById<Button>(R.id.confirm_button).isEnabled = true
            hideSoftKeyboard()
        } else requireView().findViewById<NavigationButtons>(R.id.nav_buttons)
            .findViewById<Button>(R.id.confirm_button).isEnabled = false
    }

    /**
     * Turns each ValidationError into its message string and shows it in the error alert.
     */
    override fun onError(error: IVirtualCardPinContract.IVirtualCardSetPinView.ValidationError) {
        val errorText = when (error) {
            IVirtualCardPinContract.IVirtualCardSetPinView.ValidationError.PIN_MISS_MATCH -> {
                getString(R.string.set_pin_validation_error)
            }
            IVirtualCardPinContract.IVirtualCardSetPinView.ValidationError.OLD_NEW_PIN_MATCH -> {
                getString(R.string.change_pin_validation_error)
            }
        }
        showDialogWithMessage(errorText)
    }

    /**
     * Returns the non-null requireActivity, so it throws if the fragment is detached.
     */
    override fun provideActivity(): FragmentActivity {
        return requireActivity()
    }

    /**
     * Example: the presenter passes "N", giving case CARD_PIN_NEW. A change passes "O", giving
     * CARD_PIN_CHANGE. That case string selects both the DocAuthorizationService mode and the
     * request type.
     */
    override fun onComplete(newOldPin: String?) {
        if (newOldPin != null) {
            newOrOldPin = newOldPin
        }
        // "N" marks a new PIN, anything else a PIN change
        var caseIsNew = "CARD_PIN_NEW"
        if (newOrOldPin != "N") {
            caseIsNew = "CARD_PIN_CHANGE"
        }
        // Built only while attached to an activity. Otherwise the service stays null and every ?.
        // call below skips submission without notice.
        docAuthService = this.activity?.let {
            DocAuthorizationService(
                childFragmentManager,
                it,
                caseIsNew
            )
        }
        // The request gets the raw newOldPin argument, which may be null, not the retained
        // newOrOldPin.
        val changePinRequestModel =
            ChangeCardPinRequestModel(
                newOldPin,
                cardRef,
                newPin,
                confirmNewPin
            )

        // The same case string goes into the request so it matches the mode the service was built
        // with.
        docAuthService?.saveAndAuthorizeDocument(
            ChangeCardPinRequest(
                changePinRequestModel,
                caseIsNew
            )
        )
        // On success it hides the keyboard and shows the change_pin_code_success message in the
        // success/error dialog style.
        docAuthService?.setAuthSuccessListener { _, _ ->
            hideSoftKeyboard()
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, null,
                getString(R.string.change_pin_code_success),
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                true
            )
            // Waits 3100 ms so the result message is visible, then pops two back stack entries,
            // only if the screen is still attached and the PIN fragment is on the stack.
            Handler().postDelayed({
                if (activity?.let { Utils.isPintFragmentInBackstack(it) } == true) {
                    for (i in 0..1) {
                        activity?.supportFragmentManager!!.popBackStack()
                    }
                }
            }, 3100)
        }

        // On failure it shows the error's own message as a user message, then does the same
        // delayed two-entry pop as on success.
        docAuthService?.setAuthFailListener {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, null,
                it.message,
                GlobalDialogFragment.ProgressDialogType.UserMessage
            )
            Handler().postDelayed({
                if (activity?.let { Utils.isPintFragmentInBackstack(it) } == true) {
                    for (i in 0..1) {
                        activity?.supportFragmentManager!!.popBackStack()
                    }
                }
            }, 3100)
        }
    }

    /**
     * Hides the keyboard, then takes the set-PIN path. VirtualCardChangePinView overrides this for
     * the change path.
     */
    protected open fun notifyPresenter(cardRef: String) {
        hideSoftKeyboard()
        presenter.onPinEnterCompleted(cardRef, newPin, confirmNewPin)
    }

    /**
     * Builds an error alert with a single neutral OK button whose handler is empty, so tapping it
     * just closes the dialog.
     */
    private fun showDialogWithMessage(message: String, callback: (() -> Unit)? = null) {
        var dialog = AlertDialog.Builder(activity).create()
        dialog.setTitle(getString(R.string.error))
        dialog.setMessage(message)
        dialog.setButton(
            AlertDialog.BUTTON_NEUTRAL,
            getString(R.string.ok)
        ) { _, _ ->
        }
        dialog.show()
    }

    /**
     * Acts only when the host is MainActivityNewDesign. It hides the bottom navigation and main
     * toolbar, shows the PIN toolbar titled change_pin_code with back and cancel icons, and
     * forwards the back icon to the activity's onBackPressed. With other hosts nothing changes.
     */
    private fun setUpToolBar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationViewNewDesign).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbarPinInput).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvPinTitle).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.backImgBtnHeader).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.header_title).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.header_title).text = getString(R.string.change_pin_code)
            requireActivity().findViewById<ImageView>(R.id.cancelImgBtnHeader).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.cancelImgBtnHeader).setImageResource(R.drawable.iv_cancel_x)
            requireActivity().findViewById<ImageView>(R.id.backImgBtnHeader).setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }
}
