/*
 * Lets the user change a card code. Three text fields keep oldCode, newCode and reEnterCode up to
 * date through text watchers. The confirm button checks these values with validateInput and, if
 * they pass, sends CardSecurityChangePintRequest through RestManager. A successful response goes
 * to DocAuthorizationService, whose success and fail callbacks show a message dialog that leaves
 * the screen. onActivityCreated must build the service before onStart or any response uses it.
 */
package com.alvador.fibank.ui.cardsecurity

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardSecurityChangePintRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign
import com.alvador.fibank.util.ValidationUtils

class CardSecurityChange3DCodeFragment : FibFragment(), OnDocAuthSuccessListener, OnDocAuthFailListener{

    /**
     * Set in onActivityCreated. onStart and ChangePintListener dereference it with !!, so both
     * depend on that call having run first.
     */
    private var docAuthService: DocAuthorizationService? = null
    /**
     * These three fields hold the last text accepted from each input. An empty value means nothing
     * has been entered yet, and validateInput rejects that.
     */
    private var oldCode:String = ""
    private var newCode:String = ""
    private var reEnterCode:String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.card_security_settings_change_3d_code, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The service works with the child fragment manager and this key. It gets the saved state
        // under the "doc_auth_das" tag, and this fragment registers as both listeners so the
        // authorization result comes back to onAuthorizationSuccess or onAuthorizationFail.
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "SETTINGS_3D_CNG_PINT")
        docAuthService!!.onCreate(savedInstanceState, "doc_auth_das")
        docAuthService!!.setAuthFailListener(this)
        docAuthService!!.setAuthSuccessListener(this)
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        docAuthService!!.onStart()
    }

    /**
     * The progress dialog opens before the request runs. ChangePintListener closes it on both
     * success and failure.
     */
    private fun changePint(oldCode:String, newCode:String, reEnterCode:String){
        val changePintListener = ChangePintListener(activity)
        changePintListener.showProgressDialog()
        RestManager.execute(CardSecurityChangePintRequest(oldCode, newCode, reEnterCode), changePintListener)
    }
    private fun bindViews() {


        // The info icon opens a full-screen, transparent dialog that shows two alert strings. Its
        // close button dismisses the dialog.
        requireView().findViewById<ImageView>(R.id.info_image_view).setOnClickListener {
            hideSoftKeyboard()
            val context = context
            val dialog: Dialog? = if (context != null) {
                Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            } else {
                null
            }
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setContentView(R.layout.pmt_comm_alert_item_new_design)
            val alertPreview = dialog?.findViewById<AlertWithPreviewNewDesign>(R.id.alert_preview)
            alertPreview!!.setupAlert(
                getString(R.string.card_security_change_3d_code_alert1),
                getString(R.string.card_security_change_3d_code_alert2)
            )
            val btnOk = dialog!!.findViewById<RelativeLayout>(R.id.button_close)
            btnOk.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
        requireView().findViewById<EditText>(R.id.change_code_old).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The old-code field is only flagged here when it is longer than four characters.
                // Its afterTextChanged stores the text whatever its length.
                requireView().findViewById<EditText>(R.id.change_code_old).error = when {
                    requireView().findViewById<EditText>(R.id.change_code_old).text.length > 4 -> getString(R.string.invalid_static_code_length)
                    else -> null
                }
            }

            override fun afterTextChanged(s: Editable?) {
                oldCode = s.toString()
            }
        })
        requireView().findViewById<EditText>(R.id.change_code_new).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<EditText>(R.id.change_code_new).error = when {
                    requireView().findViewById<EditText>(R.id.change_code_new).text.length > 4 -> getString(R.string.invalid_static_code_length)
                    else -> null
                }
                // The repeat field is checked again here because editing the new code can make the
                // two fields match or stop matching. For example, new "1234" with repeat "1234"
                // clears the error, and new "1235" sets the mismatch error.
                requireView().findViewById<EditText>(R.id.change_code_new2).error = when {
                    s.toString() == requireView().findViewById<EditText>(R.id.change_code_new2).text.toString() -> null
                    else -> getString(R.string.new_repeat_code_dismatch)
                }
            }

            // Text longer than four characters is not stored, so newCode keeps its earlier value.
            // For example, typing "12345" after "1234" leaves newCode as "1234", though the field
            // still shows the length error.
            override fun afterTextChanged(s: Editable?) {
                if(requireView().findViewById<EditText>(R.id.change_code_new).text.toString().length > 4)
                    return
                newCode = s.toString()
            }
        })
        requireView().findViewById<EditText>(R.id.change_code_new2).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Length is checked first, so an over-long repeat shows the length error rather
                // than the mismatch error.
                requireView().findViewById<EditText>(R.id.change_code_new2).error = when {
                    requireView().findViewById<EditText>(R.id.change_code_new2).text.length > 4 -> getString(R.string.invalid_static_code_length)
                    s.toString() == requireView().findViewById<EditText>(R.id.change_code_new).text.toString() -> null
                    else -> getString(R.string.new_repeat_code_dismatch)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // This matches the new-code field: reEnterCode only takes values of four
                // characters or fewer.
                if(s!!.length > 4)
                    return
                reEnterCode = s.toString()
            }
        })
        // Goes back by popping this fragment from the back stack and then hides the keyboard.
        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            fragmentManager?.popBackStack()
            hideSoftKeyboard()
        }
        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
            hideSoftKeyboard()
            // In the else branch validateInput runs a second time to get the message. It reads the
            // same fields, so it returns the same string.
            if (validateInput() == null) {
                changePint(oldCode, newCode, reEnterCode)
            } else{
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    validateInput(),
                    ProgressDialogFragment.ProgressDialogType.UserMessage
                )
            }
        }
    }

    override fun getTitle() = getString(R.string.card_security_change_3d_code)

    /**
     * Checks run in this order: empty fields, the format of the new and repeat codes through
     * ValidationUtils, whether they match, and whether the new code differs from the old. The
     * first failing check returns its message, and null means the input passed. For example, old
     * "1234", new "1234" and repeat "1234" pass the first three checks and stop at the last one.
     */
    fun validateInput(): String? {
        if (oldCode.isEmpty() || newCode.isEmpty() || reEnterCode.isEmpty())
            return getString(R.string.fill_all_fields)
        if(!ValidationUtils.isStaticCodReg(newCode) || !ValidationUtils.isStaticCodReg(reEnterCode))
            return getString(R.string.invalid_static_code)
        if(newCode != reEnterCode)
            return getString(R.string.card_security_new_and_repeat_code)
        if(oldCode == newCode)
            return getString(R.string.card_security_old_and_new_code)
        return null
    }

    /**
     * After the base handling, a success closes the loader and passes the MessageStatus to
     * docAuthService for authorization. A failure only closes the loader, so authorization never
     * starts.
     */
    private inner class ChangePintListener(activity: FragmentActivity?) : BaseRequestListener<MessageStatus>(activity, null) {

        override fun onRequestSuccess(responce: MessageStatus) {
            super.onRequestSuccess(responce)
            dismissLoader()
            docAuthService!!.authorizeDocument(responce)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }
    /**
     * Shows a simple alert with one button. That button dismisses the alert and presses back, so
     * either authorization result leaves this screen. Both callers pass an empty title.
     */
    private fun getMsg(msg:String?, title:String){
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setTitle(title)
        alertDialog.setMessage(msg)
        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok_for_bg_qa)
        ) { dialog, which ->
            alertDialog.dismiss()
            activity?.onBackPressed()
        }

        alertDialog.show()
    }

    /**
     * A successful authorization shows the fixed success string.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        hideSoftKeyboard()
        getMsg(getString(R.string.card_security_success_msg), "")

    }

    /**
     * If a status is present its message is shown. Without one the failure is only logged, no
     * dialog appears and the screen stays open.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        hideSoftKeyboard()
        if (msgStatus != null) {
            getMsg(msgStatus.message, "")
        } else {
            Log.e("CardSecurityChange3DCod", "Auth Fail")
        }

    }
}
