/*
 * Shows the customer's registered software tokens and controls the move to the token stepper. When
 * nothing is cached, onResume sends two requests at once: one for the token list and one for
 * sign-device data. Each inner listener sets its own loaded flag, and whichever success handler
 * sees both flags true dismisses the progress dialog. The sign-device response fills errCode,
 * errMessage and the save data that is carried forward. The new-token button runs onNext, which
 * first asks the user to accept the sign replace, then runs validate, and only then opens the
 * stepper with saveData as an argument.
 */
package com.alvador.fibank.ui.softwaretoken.steps.tokens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CustCertToken
import com.alvador.fibank.data.query.SoftSignDev
import com.alvador.fibank.data.save.MyTokenSaveData
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetClientSignDev
import com.alvador.fibank.rest.request.ebank.GetSoftwareTokensRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.softwaretoken.SoftwareTokenFragmentStepper
import com.alvador.fibank.util.Utils

class SoftwareTokensStep : FibFragment() {

    /**
     * Cached between resumes; an empty array means either nothing has loaded yet or the server
     * returned no tokens.
     */
    private var tokens: Array<CustCertToken> = emptyArray()
    /**
     * Set only by confirming the sign-replace dialog; cleared on resume and by declining the
     * existing-token dialog, so the next click asks again.
     */
    private var signReplaceAccepted: Boolean = false
    private var tokensLoaded: Boolean = false
    private var devSignDevLoaded: Boolean = false
    /**
     * Filled from the sign-device response; "ST-EXS-TOKEN" allows a confirmable dialog in
     * validate, while any other non-empty code blocks.
     */
    private var errCode = ""
    /**
     * Set only when the existing-token dialog is confirmed, so validate passes when onNext runs
     * again.
     */
    private var userAccepted: Boolean = false
    private var errMessage = ""
    private lateinit var saveData: MyTokenSaveData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance; both listeners and onResume fill it before onNext
        // hands it to the stepper.
        saveData = MyTokenSaveData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.software_token_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.newTokenButton).setOnClickListener { onNext() }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
    }

    override fun onStop() {
        super.onStop()
        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
    }

    private fun onPreLoadedData() {
        // Listener callbacks can arrive after the view is gone, so this guard is needed;
        // onPostLoadedData has no guard, and its caller checks the view first.
        if (view == null) return
        requireView().findViewById<TextView>(R.id.recyclerViewHeader).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.noTokensView).visibility = View.VISIBLE
    }

    private fun onPostLoadedData() {
        requireView().findViewById<TextView>(R.id.recyclerViewHeader).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.noTokensView).visibility = View.GONE
    }

    /**
     * Validates that we are allowed to proceed to next step.
     *
     * @return boolean, false if validation fails
     */
    private fun validate(): Boolean {

        // This always returns false, even when the dialog is shown; the step change happens when
        // the confirm callback calls onNext again with userAccepted set. If fragmentManager is
        // null, no dialog appears and the user stays on this step.
        if ("ST-EXS-TOKEN" == errCode && errMessage.isNotEmpty() && !userAccepted) {

            fragmentManager?.let {
                Utils.showUserMessage(it, null, errMessage, {
                    userAccepted = true
                    onNext()
                }, {
                    signReplaceAccepted = false
                })
            }

            return false

        } else if (errCode.isNotEmpty() && errMessage.isNotEmpty() && !userAccepted) {
            fragmentManager?.let {
                Utils.showUserMessage(it, null, errMessage)
            }
            return false
        }

        return true
    }

    override fun onResume() {
        super.onResume()

        // Reset on every resume so both prompts show again after coming back from the stepper.
        userAccepted = false
        signReplaceAccepted = false

        // Reloads only while the cache is empty and at least one request has not succeeded. With
        // empty tokens and both flags true, the else branch rebinds an empty list and shows the
        // empty state without a new request.
        if (tokens.isNullOrEmpty() && (!tokensLoaded || !devSignDevLoaded)) {
            onPreLoadedData()
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, null)
            val tokensListener = SoftwareTokensListener(activity)
            RestManager.execute(GetSoftwareTokensRequest(), tokensListener)
            val clientListener = SoftClientSignDevList(activity)
            RestManager.execute(GetClientSignDev(), clientListener)
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                TokenAdapter(tokens)
            // Refreshes the save data from the cache, because a new saveData is not filled by the
            // listeners after onCreate.
            saveData.registeredTokens = tokens
            if (tokens.isEmpty()) onPreLoadedData() else onPostLoadedData()
        }

    }

    override fun getTitle(): String {
        return getString(R.string.fibank_token_title)
    }

    /**
     * Asks the user to accept the sign replace first; once accepted and validated, moves to the next step
     */
    private fun onNext() {

        //User has clicked the new token button - inform them about sign replace
        if (!signReplaceAccepted) {

            fragmentManager?.let {
                Utils.showUserMessage(
                    it,
                    null,
                    getString(R.string.soft_token_sign_replace),
                    {
                        signReplaceAccepted = true
                        onNext()
                    }
                )
            }

        } else {
            //User has accepted sign replace, continue!
            if (this.validate()) {
                // Placed in the arguments under "stepper_fragment_data_key" as a parcelable,
                // carrying the tokens, clients and terms gathered here.
                val fragment = SoftwareTokenFragmentStepper()
                val args = Bundle()
                args.putParcelable("stepper_fragment_data_key", saveData)
                fragment.arguments = args
                switchContentListener.switchContent(fragment, true, "content_tag")
            }
        }
    }

    inner class SoftwareTokensListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<CustCertToken>>(activity, null) {
        override fun onRequestSuccess(result: Array<CustCertToken>?) {
            super.onRequestSuccess(result, false)

            // Set even for null or empty results, so a server answer of "no tokens" still counts
            // as loaded.
            this@SoftwareTokensStep.tokensLoaded = true

            result?.let {
                if (result.isNotEmpty()) {
                    saveData.registeredTokens = result
                    this@SoftwareTokensStep.tokens = result
                    // return@let leaves only the let block: tokens and saveData are already stored
                    // for onResume to rebind, and the loader check below still runs.
                    val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return@let
                    recyclerView.adapter = TokenAdapter(this@SoftwareTokensStep.tokens)
                    this@SoftwareTokensStep.onPostLoadedData()

                } else {

                    this@SoftwareTokensStep.onPreLoadedData()
                }

            } ?: run {

                this@SoftwareTokensStep.onPreLoadedData()
            }

            // Whichever listener finishes second sees both flags true and dismisses the dialog.
            if (this@SoftwareTokensStep.tokensLoaded && this@SoftwareTokensStep.devSignDevLoaded) {
                dismissLoader()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // The loaded flag stays false, so the next onResume with an empty cache requests
            // again; the new-token button is hidden, which blocks onNext.
            this@SoftwareTokensStep.onPreLoadedData()
            view?.findViewById<Button>(R.id.newTokenButton)?.visibility = View.GONE
        }

    }

    inner class SoftClientSignDevList(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<SoftSignDev>(fragmentActivity, null) {
        override fun onRequestSuccess(result: SoftSignDev) {
            super.onRequestSuccess(result, false)
            // Stored for validate, which reads them when the user presses the new-token button.
            errCode = result.errCode
            errMessage = result.error
            saveData.clients = result.clients
            saveData.termsAndConditions = result.termsAndConditions
            // Set last, after all fields are copied, so the shared check below only runs with the
            // data already in place.
            devSignDevLoaded = true

            if (this@SoftwareTokensStep.tokensLoaded && this@SoftwareTokensStep.devSignDevLoaded) {
                dismissLoader()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            this@SoftwareTokensStep.onPreLoadedData()
            view?.findViewById<Button>(R.id.newTokenButton)?.visibility = View.GONE
        }

    }
}
