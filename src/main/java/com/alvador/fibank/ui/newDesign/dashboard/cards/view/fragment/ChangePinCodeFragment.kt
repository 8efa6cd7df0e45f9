/*
 * Collects a new card PIN twice on a custom keypad and submits it for document authorization.
 * Keypad callbacks route each digit into whichever of two PIN fields is visible. Filling the first
 * field hides it and shows the confirmation field, and filling the confirmation field starts the
 * comparison and the request. Field visibility is the only state that decides where input goes,
 * and the delete key is re-evaluated after each change. The card reference must arrive in the
 * arguments under "cardRef" before any submission.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.FragmentChangePinCodeBinding
import com.alvador.fibank.etoken.ui.view.otp.KeyboardListener
import com.alvador.fibank.etoken.ui.view.otp.KeyboardOption
import com.alvador.fibank.etoken.ui.view.otp.NewKeyboard
import com.alvador.fibank.rest.request.ebank.icc.ChangeCardPinRequest
import com.alvador.fibank.rest.request.ebank.icc.ChangeCardPinRequestModel
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.virtualCard.credit.pinCode.VirtualCardPinPresenter
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Receives keypad events as a KeyboardListener and hands a matching PIN pair to
 * DocAuthorizationService.
 */
class ChangePinCodeFragment : FibFragment(), KeyboardListener {

    private lateinit var mBinding: FragmentChangePinCodeBinding
    private var newPinCompleted = false
    private var newConfirmPinCompleted = false
    private var newPin = ""
    private var newConfirmPin = ""
    /**
     * Keeps the last non-null oldPin value passed to setConfirmPinChange; "N" selects the
     * CARD_PIN_NEW operation, and anything else, including the initial empty string, selects
     * CARD_PIN_CHANGE.
     */
    private var newOrOldPin = ""
    /**
     * Set only by getExtras; if it was never assigned, reading it while building the request
     * throws.
     */
    private lateinit var cardRef: String
    /**
     * Replaced on every matching submission; it stays null when the fragment has no activity, and
     * then no request is sent.
     */
    var docAuthService: DocAuthorizationService? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container;
        // the fragment framework adds the returned root.
        mBinding = FragmentChangePinCodeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
        getExtras()
        // Registers this fragment for digit, delete and hold callbacks from the keypad.
        mBinding.keyboardReg.setListener(this)
        // The done key stays hidden because submission starts by itself once the confirmation
        // field fills.
        mBinding.keyboardReg.inVisibleDoneButton(true)
        setUpText(getString(R.string.tv_lbl_change_pin_code_for_your_card))
        // Runs once at start so the delete key matches whether the initially visible field is
        // empty.
        setUpDeleteButton()
    }

    private fun setUpText(text: String) {
        mBinding.tvPinText.text = text
    }

    /**
     * newPin is checked first, so if both fields were visible it would win. An empty field hides
     * and disables delete, and a non-empty one shows and enables it. The keypad is fetched again
     * by the same id as keyboardReg.
     */
    private fun setUpDeleteButton() {
        when {
            mBinding.newPin.isVisible -> {
                if (mBinding.newPin.isEmpty()) {
                    mBinding.keyboardReg.hideDeleteButton(true)
                    requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDeleteEnabled(false)
                } else {
                    mBinding.keyboardReg.hideDeleteButton(false)
                    requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDeleteEnabled(true)
                }
            }
            mBinding.newConfirmPin.isVisible -> {
                if (mBinding.newConfirmPin.isEmpty()) {
                    mBinding.keyboardReg.hideDeleteButton(true)
                    requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDeleteEnabled(false)
                } else {
                    mBinding.keyboardReg.hideDeleteButton(false)
                    requireView().findViewById<NewKeyboard>(R.id.keyboardReg).setDeleteEnabled(true)
                }
            }
            else -> return
        }
    }

    /**
     * Digits are ignored once the visible field is filled. When the last digit fills newPin, its
     * password is saved, the fields swap, the label changes and the delete key is re-checked
     * against the now-empty confirmation field.
     */
    override fun onDigitPressed(digit: Int) {
        when {
            mBinding.newPin.isVisible -> {
                if (!mBinding.newPin.isFilled) {
                    mBinding.newPin.addDigit(digit)
                    setUpDeleteButton()
                    if (mBinding.newPin.isFilled) {
                        newPin = mBinding.newPin.password
                        mBinding.newPin.visibility = View.GONE
                        mBinding.newConfirmPin.visibility = View.VISIBLE
                        setUpText(getString(R.string.tv_lbl_confirm_change_pin))
                        setUpDeleteButton()
                    }
                }
            }
            mBinding.newConfirmPin.isVisible -> {
                if (!mBinding.newConfirmPin.isFilled) {
                    mBinding.newConfirmPin.addDigit(digit)
                    setUpDeleteButton()
                    if (mBinding.newConfirmPin.isFilled) {
                        newConfirmPin = mBinding.newConfirmPin.password
                        // The PIN_STATUS constant is passed as the oldPin argument and so decides
                        // the operation type string.
                        setConfirmPinChange(newPin, newConfirmPin, VirtualCardPinPresenter.Constants.PIN_STATUS)
                    }
                }
            }
            else -> return
        }
    }

    private fun setConfirmPinChange(
        newPin: String,
        newConfirmPin: String,
        oldPin: String?
    ) {
        // On a mismatch, the dismissal callback clears only the confirmation field. The first PIN
        // is kept, so the user re-enters just the confirmation.
        if (newPin != newConfirmPin) {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, null,
                getString(R.string.set_pin_validation_error),
                GlobalDialogFragment.ProgressDialogType.UserMessage,
                {
                    if (mBinding.newConfirmPin.isVisible) {
                        mBinding.newConfirmPin.clearField()
                        setUpDeleteButton()
                    }
                },
                false,
                true
            )
        } else {
            // A null oldPin leaves the earlier choice in newOrOldPin unchanged.
            oldPin?.let { newOrOldPin = it }
            val s = if(newOrOldPin=="N") "CARD_PIN_NEW" else "CARD_PIN_CHANGE"
            // A new service is built for each submission, using the same operation string s that
            // is also passed to ChangeCardPinRequest.
            docAuthService = activity?.let {
                DocAuthorizationService(
                    childFragmentManager,
                    it,
                    s
                )
            }
        // The model carries oldPin, cardRef and both entered PINs.
        val model =  ChangeCardPinRequestModel(oldPin, cardRef, newPin, newConfirmPin)
            docAuthService?.saveAndAuthorizeDocument(
                ChangeCardPinRequest(model, s)
            )

            // Listeners are attached after saveAndAuthorizeDocument is called on the same service
            // instance.
            docAuthService?.setAuthSuccessListener { messageStatus: MessageStatus, extra: String? ->
                GlobalDialogFragment.showLoadingProgress(
                    fragmentManager, null,
                    getString(R.string.change_pin_code_success),
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    true
                )
                // After 3500 ms, the back stack is popped twice on the main thread, removing this
                // entry and the one beneath it. If the fragment has left its activity by then,
                // nothing is popped.
                Handler(Looper.getMainLooper()).postDelayed({
                    for (i in 0 until 2) {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }, 3500)
            }

            // A failure shows the error message and then leaves the screen with the same delayed
            // double pop, so the flow does not offer a retry here.
            docAuthService?.setAuthFailListener {
                GlobalDialogFragment.showLoadingProgress(
                    fragmentManager, null,
                    it.message,
                    GlobalDialogFragment.ProgressDialogType.UserMessage
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    for (i in 0 until 2) {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }, 3500)
            }
        }
    }

    /**
     * Only DELETE is handled. One digit is removed, and the delete key is refreshed only when the
     * field becomes empty, because it is already enabled while digits remain.
     */
    override fun onOptionPressed(keyboardOption: KeyboardOption) {
        if (keyboardOption == KeyboardOption.DELETE) {
            when {
                mBinding.newPin.isVisible -> {
                    mBinding.newPin.removeDigit()
                    if (mBinding.newPin.isEmpty()) setUpDeleteButton()
                }
                mBinding.newConfirmPin.isVisible -> {
                    mBinding.newConfirmPin.removeDigit()
                    if (mBinding.newConfirmPin.isEmpty()) setUpDeleteButton()
                }
                else -> return
            }
        }
    }

    /**
     * Biometry has no role in this PIN entry.
     */
    override fun onBiometryPressed() {
    }

    /**
     * Holding DELETE clears the whole visible field and then hides the delete key.
     */
    override fun onOptionHold(keyboardOption: KeyboardOption) {
        Log.wtf("PintFragment", "onOptionHold")
        if (keyboardOption == KeyboardOption.DELETE) {
            when {
                mBinding.newPin.isVisible -> {
                    mBinding.newPin.clearField()
                    setUpDeleteButton()
                }
                mBinding.newConfirmPin.isVisible -> {
                    mBinding.newConfirmPin.clearField()
                    setUpDeleteButton()
                }
                else -> return
            }
        }
    }

    private fun getExtras() {
        // A null arguments bundle makes the !! throw. In a non-empty bundle, a missing "cardRef"
        // also throws, and an empty bundle leaves cardRef unset.
        if (!arguments?.isEmpty!!) {
            cardRef = arguments?.getString("cardRef")!!
        }
    }

    private fun setUpToolBar() {
        // The toolbar changes apply only inside MainActivityNewDesign; the views are looked up in
        // the activity's layout, not the fragment's.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_root_toolbar).visibility =
                View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.nav_menu).visibility =
                View.GONE
            requireActivity().findViewById<TextView>(R.id.tv_currency).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.imgSpeaker).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_current_step).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.iv_toolbar_right)
                .visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.iv_toolbar_right)
                .setImageResource(R.drawable.iv_cancel_x)
            // Both the cancel icon and the speaker icon pop a single back stack entry, which
            // leaves only this screen, unlike the double pop after a result.
            requireActivity().findViewById<ImageView>(R.id.iv_toolbar_right)
                .setOnClickListener {
                    activity?.supportFragmentManager!!.popBackStack()
                }
            requireActivity().findViewById<ImageView>(R.id.imgSpeaker)
                .setOnClickListener {
                    activity?.supportFragmentManager!!.popBackStack()
                }
            requireActivity().findViewById<TextView>(R.id.tv_steps).setText(
                getString(
                    R.string.tv_lbl_change_pin
                )
            )
        }
    }
}
