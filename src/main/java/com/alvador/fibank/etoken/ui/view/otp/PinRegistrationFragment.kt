/*
 * Collects a new PIN twice, on an on-screen Keyboard feeding two PasswordFields, checks that both
 * entries match and passes the PIN string to the model's callback. Digit presses go through
 * onDigitPressed, which fills the first field, moves to the repeat field once the first is full
 * and submits through donePressed when the repeat field fills. activeField is the state shared by
 * every key handler, so onViewCreated sets it before attaching the keyboard listener. The model's
 * isRegistration flag picks between registration, where closing logs out to the login screen, and
 * PIN change, which uses a compact layout and exits to PrefsFragment.
 */
package com.alvador.fibank.etoken.ui.view.otp

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.etoken.utils.Toaster
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.prefs.PrefsFragment

/**
 * The model is passed through the constructor and decides the title, the mode and where the
 * finished PIN goes.
 */
class PinRegistrationFragment(private val model :PinRegistrationModel): FibFragment(), KeyboardListener {

    /**
     * Field that receives typed digits and deletions; lateinit, so reading it before
     * onViewCreated's first changeActiveField call throws.
     */
    private lateinit var activeField: PasswordField

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pint_registration_layout, container, false)
    }
    override fun getTitle(): String = getString(model.titleTextID)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Biometry stays off here, matching the empty onBiometryPressed.
        requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).setBiometryButtonEnabled(false)
        // Runs before setListener so activeField is initialised before any key event can arrive.
        changeActiveField(requireView().findViewById(R.id.password_field_reg))
        requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).setListener(this)
        requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).hideDoneButton(true)
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            onCloseClick()
        }
        requireView().findViewById<PasswordField>(R.id.password_field_reg).setOnClickListener {
            changeActiveField(requireView().findViewById(R.id.password_field_reg))
            // Returning to the first field by tapping it turns deletion back on.
            requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).setDeleteEnabled(true)
        }
        requireView().findViewById<PasswordField>(R.id.password_repeat_field).setOnClickListener {
            changeActiveField(requireView().findViewById(R.id.password_repeat_field))
        }
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            donePressed()
        }
        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            onCloseClick()
        }
        requireView().findViewById<ImageView>(R.id.infoImageView).setOnClickListener {
            showInfo()
        }
        // A false isRegistration means the PIN is being changed, which switches the screen to its
        // compact look.
        if (!model.isRegistration) {
            setupCutScreenMode()
        }
    }
    override fun onBiometryPressed() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the back handler lives only as long
        // as the fragment does.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (model.isRegistration) {
                    onCloseClick()
                } else {
                    // In PIN-change mode back asks for confirmation: accepting swaps the content
                    // to PrefsFragment, cancelling only dismisses the dialog.
                    GlobalDialogFragment.showLoadingProgress(fragmentManager, getString(
                        R.string.menu_logout), getString(R.string.exit_change_pin_dialog), GlobalDialogFragment.ProgressDialogType.CancelAccept, {
                        (activity as MainActivity).switchContent(PrefsFragment())
                    }, {
                        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                    }, getString(R.string.pmt_comm_reg_del_dialog_back), getString(R.string.ok), true, true)
                }
            }
        })
    }

    /**
     * Routes one digit: the first field is filled until full, then every later digit goes to the
     * repeat field, and filling that field submits the PIN automatically.
     */
    override fun onDigitPressed(digit: Int) {
        val oldField = requireView().findViewById<PasswordField>(R.id.password_field_reg).isFilled
        // If the first field was emptied while the repeat field was active, input returns to the
        // first field so it is completed first.
        if (oldField == false) {
            if (activeField == requireView().findViewById(R.id.password_repeat_field)) {
                activeField = requireView().findViewById(R.id.password_field_reg)
            }
        }
        // Checked on every press, so once the first field is full the repeat field stays active;
        // performClick also runs that field's click listener.
        if(requireView().findViewById<PasswordField>(R.id.password_field_reg).isFilled){
            requireView().findViewById<PasswordField>(R.id.password_repeat_field).performClick()
            changeActiveField(requireView().findViewById(R.id.password_repeat_field))
        }
        requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).hideDeleteButton(false)
        // Guard keeps a full field from taking more digits.
        if (!activeField.isFilled()) {
            activeField.addDigit(digit)
        }
        // Only a full repeat field triggers submission; a full first field just hands over focus
        // above.
        if(activeField.isFilled()){
            if(activeField == requireView().findViewById(R.id.password_repeat_field)){
                onOptionPressed(KeyboardOption.DONE)
            }
        }
        // Delete availability follows the first field, not the active one.
        if(requireView().findViewById<PasswordField>(R.id.password_field_reg).isEmpty){
            requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).setDeleteEnabled(false)
        }else{
            requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).setDeleteEnabled(true)
        }
        checkDeleteForText()
    }

    /**
     * DONE submits; DELETE removes a digit from the active field and updates the delete key state.
     */
    override fun onOptionPressed(keyboardOption: KeyboardOption) {
        if (keyboardOption == KeyboardOption.DONE) {
            donePressed()
        }
        if (keyboardOption == KeyboardOption.DELETE) {
            // When the repeat field holds only its first digit, deleting it also moves input back
            // to the first field through that field's click listener, which re-enables delete.
            val doublePinEntry = requireView().findViewById<PasswordField>(R.id.password_repeat_field).isOnlyFirstDigitInputed
            if (doublePinEntry) {
                activeField.removeDigit()
                requireView().findViewById<PasswordField>(R.id.password_field_reg).performClick()
            } else {
                activeField.removeDigit()
                // An empty field disables and hides delete, since there is nothing left to remove.
                if (activeField.isEmpty) {
                    requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).setDeleteEnabled(false)
                    requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).hideDeleteButton(true)
                } else {
                    requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).setDeleteEnabled(true)
                }
                // Digits are re-enabled because removing one frees room in the field.
                requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).setDigitsEnabled(true)
                checkDeleteForText()
            }
        }
    }

    override fun onOptionHold(keyboardOption: KeyboardOption) {}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.close_layout, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The close item asks for confirmation; accepting pops the back stack during registration or
     * shows PrefsFragment when changing the PIN.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.close -> {
                GlobalDialogFragment.showLoadingProgress(fragmentManager, getString(
                        R.string.menu_logout), getString(R.string.exit_change_pin_dialog), GlobalDialogFragment.ProgressDialogType.CancelAccept, {
                    if(model.isRegistration){
                        fragmentManager?.popBackStack()
                    }else{
                        (activity as MainActivity).switchContent(PrefsFragment())
                    }
                }, {
                    ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                }, getString(R.string.pmt_comm_reg_del_dialog_back), getString(R.string.ok), true, true)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows delete on the NewKeyboard only while the active field is partly filled, hiding it when
     * empty or full.
     */
    private fun hideUnhideDeleteButton() {
        if (!activeField.isEmpty && !activeField.isFilled()) {
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).hideDeleteButton(false)
        } else if (!activeField.isEmpty && !activeField.isFilled()) {
        } else {
            requireView().findViewById<NewKeyboard>(R.id.keyboardReg).hideDeleteButton(true)
        }
    }

    /**
     * Compact PIN-change layout: the alternate info icon replaces the normal one and keeps the
     * same info dialog, the close button and status message are hidden and two labels are
     * recoloured.
     */
    private fun setupCutScreenMode() {
        requireView().findViewById<ImageView>(R.id.infoImageView).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.info_change_pin).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.closeButton).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.info_change_pin).setPadding(10, 10, 10, 10)
        requireView().findViewById<ImageView>(R.id.info_change_pin).setOnClickListener { showInfo() }
        requireView().findViewById<RelativeLayout>(R.id.status_mess).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.textView4).setTextColor(Color.rgb(51, 90, 142))
        requireView().findViewById<TextView>(R.id.textView5).setTextColor(Color.rgb(51, 90, 142))
    }

    /**
     * After confirmation, clears session data and logs out, reports RESULT_CANCELED to the caller,
     * finishes the host activity and opens LoginActivity.
     */
    private fun onCloseClick() {
        GlobalDialogFragment.showLoadingProgress(fragmentManager, getString(R.string.close_migration_process_title), getString(R.string.close_migration_process), GlobalDialogFragment.ProgressDialogType.CancelAccept, {
            ConfigBeans.getInstance().sessionManager.clearDataAndLogout()
            hideSoftKeyboard()
            val intent = Intent(context, LoginActivity::class.java)
            // The result is set before finish so the caller receives it.
            activity?.setResult(Activity.RESULT_CANCELED, intent)
            activity?.finish()
            startActivity(intent)
        }, {
            ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        }, getString(R.string.pmt_comm_reg_del_dialog_back), getString(R.string.ok), true, false)
    }

    /**
     * Shows the PIN security help in an AlertDialog whose neutral button has no listener and so
     * just dismisses it.
     */
    private fun showInfo() {
        val iView = layoutInflater.inflate(R.layout.pin_security_info_alert_laoyut, null)
        val builder = android.app.AlertDialog.Builder(context)
        builder.setView(iView)
        builder.setNeutralButton(R.string.ok_for_bg_qa, null)
        builder.show()
    }

    /**
     * Does nothing while the first field is empty; a partly filled active field gets a toast and a
     * shake, a full first field passes focus to the repeat field, and a full repeat field leads to
     * the comparison.
     */
    private fun donePressed() {
        val pass: CharSequence? = requireView().findViewById<PasswordField>(R.id.password_field_reg).password
        if (pass == null || pass.isEmpty()) {
            return
        }
        if (!activeField.isFilled()) {
            Toaster.makeToast(this.requireActivity(), getString(R.string.password_error))
            activeField.shakeView()
        } else if(activeField == requireView().findViewById<PasswordField?>(R.id.password_field_reg)){
            changeActiveField(requireView().findViewById(R.id.password_repeat_field))
        }else{
            // contentEquals compares the characters of both entries, not the object references.
            if(!requireView().findViewById<PasswordField>(R.id.password_field_reg).password!!.contentEquals(requireView().findViewById<PasswordField>(R.id.password_repeat_field).password)){
                // On mismatch the dialog's button clears both fields so the user starts again from
                // the first one.
                GlobalDialogFragment.showLoadingProgress(fragmentManager, getString(R.string.wrong_pin_title),
                getString(R.string.your_current_pint_not_match), GlobalDialogFragment.ProgressDialogType.UserMessage, {
                    resetKeyboard()
                    }, context?.getString(R.string.try_btn), false, false)
            }else{
                // The PIN is delivered as a String; if the model has no callback nothing happens.
                model.otpInputFinished?.invoke(requireView().findViewById<PasswordField>(R.id.password_field_reg).password.toString())
            }
        }
    }

    /**
     * Clears both entries; clicking the first field makes it active again through its click
     * listener.
     */
    private fun resetKeyboard(){
        requireView().findViewById<PasswordField>(R.id.password_repeat_field).clearField()
        requireView().findViewById<PasswordField>(R.id.password_field_reg).clearField()
        requireView().findViewById<PasswordField>(R.id.password_field_reg).performClick()
        requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).setDeleteButtonText(true, "")
        requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).setDigitsEnabled(true)
    }

    private fun changeActiveField(newActiveField: PasswordField) {
        // Delete visibility follows the emptiness of the field being switched to, before it
        // becomes active.
        requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).hideDeleteButton(newActiveField.isEmpty)
        activeField = newActiveField
        activeField.upViewAnimation()
    }

    /**
     * Updates the delete key's text once the first field holds at least one digit.
     */
    private fun checkDeleteForText(){
        if (requireView().findViewById<PasswordField>(R.id.password_field_reg).isEmpty == false){
            requireView().findViewById<Keyboard>(R.id.keyboardRegWithPin).setDeleteButtonText(false, "")
        }
    }

    /**
     * isRegistration defaults to true, so only the PIN-change flow must pass false.
     */
    data class PinRegistrationModel(val titleTextID: Int, val isRegistration: Boolean = true, val otpInputFinished: ((String) -> Unit)?)

    override fun onStart() {
        super.onStart()
        /**
         * Enables the options menu so the close item from close_layout is inflated and shown.
         */
        setHasOptionsMenu(true)
        setMenuVisibility(true)
    }
}
