/*
 * Shows the masked phone number used for 3D codes and lets the user request a new code. On
 * activity creation it builds a DocAuthorizationService, registers this fragment as both its
 * success and fail listener, and then requests the phone. The message and buttons are bound only
 * after that request succeeds, so confirm cannot fire before phoneMask is set. Confirm sends
 * CardSecurityResetPintRequest with the mask, and its response goes to
 * docAuthService.authorizeDocument. The outcome comes back through onAuthorizationSuccess or
 * onAuthorizationFail and is shown in an alert that goes back once acknowledged.
 */
package com.alvador.fibank.ui.cardsecurity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardSecurityResetPintRequest
import com.alvador.fibank.rest.request.ebank.Get3DPhoneRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener

class CardSecurityNew3DCodeFragment : FibFragment(), OnDocAuthSuccessListener,
    OnDocAuthFailListener {

    /**
     * Created in onActivityCreated; the !! uses in onStart and ResetPintListener depend on that
     * having run first.
     */
    private var docAuthService: DocAuthorizationService? = null
    /**
     * Assigned only in Get3DPhoneListener.onRequestSuccess, just before bindViews, and read only
     * by code that bindViews sets up.
     */
    private  lateinit var phoneMask :String

    // Hands the reset response over to document authorization.
    private inner class ResetPintListener(
        activity: FragmentActivity?
    ) :
        BaseRequestListener<MessageStatus>(activity, null) {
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

    // Loads the masked phone number and then fills in the views.
    private inner class Get3DPhoneListener(
        activity: FragmentActivity?
    ) :
        BaseRequestListener<Get3DPhoneResponse>(activity, null) {
        override fun onRequestSuccess(responce: Get3DPhoneResponse) {
            super.onRequestSuccess(responce)
            phoneMask = ""+responce.mobTelephone
            bindViews()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.card_security_settings_new_3d_code, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        docAuthService =
            DocAuthorizationService(getChildFragmentManager(), requireActivity(), "SETTINGS_3D_RST_PINT")
        docAuthService!!.onCreate(savedInstanceState, "doc_auth_das")
        // Registering this fragment routes the authorization outcome to onAuthorizationSuccess and
        // onAuthorizationFail below.
        docAuthService!!.setAuthFailListener(this)
        docAuthService!!.setAuthSuccessListener(this)
        // Called last, so the service and its listeners already exist before any response can
        // arrive.
        get3DPhone()

    }

    override fun onStart() {
        super.onStart()
        // Forwards the lifecycle event and relies on onActivityCreated having already created the
        // service.
        docAuthService!!.onStart()
    }

    private fun get3DPhone() {
        val listener = Get3DPhoneListener(activity)
        listener.showProgressDialog()
        RestManager.execute(Get3DPhoneRequest(), listener)
    }


    /**
     * The parameter shadows the field; bindViews passes in the loaded mask, which is handed to the
     * reset request.
     */
    private fun changePint(phoneMask:String) {
        val listener = ResetPintListener(activity)
        listener.showProgressDialog()
        RestManager.execute(
            CardSecurityResetPintRequest(phoneMask),
            listener
        )
    }

    private fun bindViews() {
        // If the layout has no view with this id, the phone text is skipped, while the two buttons
        // are still looked up with !!.
        if (view!!.findViewById<TextView?>(R.id.new_3d_code_msg) != null) {
            val phoneMsg = view!!.findViewById<TextView>(R.id.new_3d_code_msg);
            phoneMsg.text = getString(R.string.card_security_new_3d_code_msg,phoneMask)
        }
        view!!.findViewById<Button>(R.id.back_button).setOnClickListener {
            // fragmentManager may be null once the fragment is detached, in which case the pop is
            // skipped.
            fragmentManager?.popBackStack()
            hideSoftKeyboard()
        }

        view!!.findViewById<Button>(R.id.confirm_button).setOnClickListener {
          changePint(phoneMask)
        }
    }

    public override fun getTitle(): String {
        return getString(R.string.card_security_new_3d_code)
    }

    /**
     * Despite its name, this returns nothing and shows a dialog. Its OK button closes the dialog
     * and triggers the activity's back press, so both outcomes leave this screen.
     */
    private fun getMsg(msg: String, title: String) {
        val ad = AlertDialog.Builder(context).create()
        ad.setTitle(title)
        ad.setMessage(msg)
        ad.setButton(
            DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok_for_bg_qa)
        ) { _, _ ->
            ad.dismiss()
            activity?.onBackPressed()
        }
        ad.show()
    }

    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        hideSoftKeyboard()
        val msg = getString(R.string.card_security_success_msg)
        getMsg(msg, "")
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus) {
        hideSoftKeyboard()
        val message = msgStatus.message
        // With a null message no dialog appears and the user stays on this screen.
        if (message != null) {
            getMsg(message, "")
        }
    }

}
