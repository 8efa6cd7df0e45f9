/*
 * Shows an activation code field as one step of the software token stepper. The next button stores
 * the entered code in MyTokenSaveData and sends ValidateActivationCode through RestManager. The
 * inner ValidationListener then writes the server's answer into isCodeValid before it asks the
 * stepper listener to move on. validate only reports that flag, so the step passes only after a
 * successful response has arrived.
 */
package com.alvador.fibank.ui.softwaretoken.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MyTokenSaveData
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.ValidateActivationCode
import com.alvador.fibank.ui.stepper.BaseStepFragment
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.Utils

class SoftwareTokenActivationCodeStep : BaseStepFragment() {

    /**
     * Read in onCreate from the arguments under stepper_fragment_data_key. If the arguments or
     * that entry are missing, the !! operators throw.
     */
    private lateinit var saveData: MyTokenSaveData

    /**
     * Starts false and changes only in ValidationListener.onRequestSuccess.
     */
    private var isCodeValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        saveData = arguments!!.getParcelable<MyTokenSaveData>("stepper_fragment_data_key")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.software_token_activation_code_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            hideSoftKeyboard()
            // Null or blank input shows a non-cancelable error and sends no request.
            if (requireView().findViewById<FloatLabelEditText>(R.id.activationCodeField).text.isNullOrBlank()) {
                fragmentManager?.let { fm ->
                    Utils.showUserMessage(fm, message = getString(R.string.software_token_activation_code_error), cancelable = false)
                }
            } else {
                saveData.activationCode = requireView().findViewById<FloatLabelEditText>(R.id.activationCodeField).text
                val listener = ValidationListener(activity)
                // The dialog is shown before the request starts, so it covers the whole wait.
                listener.showProgressDialog()
                RestManager.execute(ValidateActivationCode(saveData), listener)
            }
        }
    }

    override fun validate(): Boolean {
        return isCodeValid
    }

    override fun getTitle(): String {
        return getString(R.string.software_tokens_step_title)
    }

    inner class ValidationListener(activity: FragmentActivity?) : BaseRequestListener<MessageStatus>(activity, null) {

        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            // onNext runs whatever isSuccessful holds. The flag is set first so that validate sees
            // the new result when the stepper checks it.
            isCodeValid = result.isSuccessful
            listener?.onNext()
        }
    }
}
