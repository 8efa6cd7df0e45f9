/*
 * Runs one step of a stepper flow that shows the software token contract and saves the token
 * through document authorization. When an existing token is being changed, it groups the
 * registered tokens into a pick list whose choice goes into the shared `saveData`. The save button
 * checks that the terms are accepted, asks the server which message channels exist, picks or asks
 * for one, and then hands a `SaveTokenRequest` to `DocAuthorizationService`. Once authorization
 * succeeds, a new token leads to a token-info request and a redirect to the token app, unless
 * `tokenId` from the secure communication service shows a token is already present. Every ending
 * returns to `SoftwareTokensStep`.
 */
package com.alvador.fibank.ui.softwaretoken.steps

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.config.Global
import com.alvador.fibank.data.query.CustCertToken
import com.alvador.fibank.data.query.MessageOptions
import com.alvador.fibank.data.save.MyTokenSaveData
import com.alvador.fibank.data.save.TokenData
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetMessageOptionsRequest
import com.alvador.fibank.rest.request.ebank.GetTokenInfoRequest
import com.alvador.fibank.rest.request.ebank.SaveTokenRequest
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.softtoken.SecureCommunicationService
import com.alvador.fibank.ui.pmt.service.softtoken.SecureTokenCommunicationListener
import com.alvador.fibank.ui.softwaretoken.steps.tokens.SoftwareTokensStep
import com.alvador.fibank.ui.stepper.BaseStepFragment
import com.alvador.fibank.ui.widget.DropDownBtn
import com.alvador.fibank.util.Utils

/**
 * Acts as the listener for the secure communication service, which delivers a token id through
 * `onTokenId`.
 */
class SoftwareTokenContractStep : BaseStepFragment(), SecureTokenCommunicationListener {

    private var selectedTokenPos: Int = 0
    /**
     * Bound in `onCreate`, and gets this fragment as its listener between `onResume` and
     * `onPause`.
     */
    private lateinit var tokenCommunicationService: SecureCommunicationService
    private val tokenDropDownData = mutableListOf<CharSequence>()
    /**
     * Maps a soft token id to its customer names, joined with ", " and carrying a trailing
     * separator until `combinedTokens` is built.
     */
    private val hashMap = HashMap<String, String>()
    /**
     * Built in the same order as `tokenDropDownData`, so an index picked in the dialog points at
     * the matching token in both lists.
     */
    private val combinedTokens = mutableListOf<CustCertToken>()
    /**
     * Stays empty until the service reports an id; a non-empty value means the device already
     * holds a token.
     */
    private var tokenId: String = ""

    /**
     * Taken from the fragment arguments and changed in place: the chosen token id and message type
     * are written into it before it is saved.
     */
    private lateinit var saveData: MyTokenSaveData

    private lateinit var docAuthService: DocAuthorizationService
    /**
     * These three values go into `saveData.softToken.messageType` to choose how the authorization
     * message is sent.
     */
    private val SMS_MESSAGE_TYPE = "SMS"
    internal val EMAIL_MESSAGE_TYPE = "EMAIL"
    internal val PUSH_NOTIFICATION_MESSAGE_TYPE = "PUSH"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tokenCommunicationService = SecureCommunicationService(context)
        tokenCommunicationService.bind(context)
        tokenCommunicationService.getTokenId()

        // The `!!` throws if the stepper did not put the data under this key.
        saveData = requireArguments().getParcelable<MyTokenSaveData>("stepper_fragment_data_key")!!
        docAuthService = DocAuthorizationService(
            requireFragmentManager(),
            requireActivity(),
            "UTILITY_PAY"
        )

        // This is the only place that reacts to a finished save, and it runs for both the
        // new-token and existing-token paths.
        docAuthService.setAuthSuccessListener { status, _ ->
            if (saveData.isNewToken) {
                // If a token is already on the device, token info is not requested and the user is
                // only told and sent back to the list.
                if (tokenId.isNotEmpty()) {
                    fragmentManager?.apply {
                        Utils.showUserMessage(this, null,
                            getString(R.string.token_already_registered_message),
                            {
                                switchContentListener.switchContent(SoftwareTokensStep())
                            }, false)
                    }
                } else {
                    // The reference number of the authorized document identifies the token to look
                    // up; a null becomes an empty string.
                    getSoftTokenInfo(status.refNo.orEmpty())
                }
            } else {
                fragmentManager?.apply {
                    Utils.showUserMessage(this, null,
                        getString(R.string.software_token_register_complete),
                        {
                            switchContentListener.switchContent(SoftwareTokensStep())
                        }, false)
                }
            }
        }

        // State for the service is saved and restored under "doc_auth_das", matching
        // `onSaveInstanceState`.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")
    }

    override fun onResume() {
        super.onResume()
        // Passing `this` connects the service to `onTokenId`; `onPause` undoes this.
        tokenCommunicationService.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        tokenCommunicationService.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.software_token_contract_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(saveData.isNewToken) {
            view.findViewById<DropDownBtn>(R.id.tokenDropDrown).visibility = View.GONE
        } else {
            // These lists are fields, so they are cleared here to stop a recreated view from
            // adding duplicate entries.
            hashMap.clear()
            combinedTokens.clear()
            tokenDropDownData.clear()

            for(token in saveData.registeredTokens) {
                // For example, tokens (T1, N1), (T1, N2) and (T2, N3) give T1 → "N1, N2, " and T2
                // → "N3, ".
                hashMap[token.softTokenId] = (hashMap[token.softTokenId] ?: "") + token.customerName + ", "
            }

            // `HashMap` iteration order is unspecified, so the pick list need not follow the order
            // of `registeredTokens`.
            hashMap.entries.forEach {
                combinedTokens.add(
                    CustCertToken(
                        softTokenId = it.key, customerName = it.value.removeSuffix(", "))
                )
            }

            for(token in combinedTokens) {
                tokenDropDownData.add("${token.softTokenId} - ${token.customerName}")
            }

            // With no registered tokens, the drop-down keeps its layout defaults and
            // `saveData.softToken.tokenId` is not changed.
            if(tokenDropDownData.isNotEmpty()) {
                view.findViewById<DropDownBtn>(R.id.tokenDropDrown).text = tokenDropDownData[0].toString()
                // The first entry is preselected, so a token id is set even if the user never
                // opens the dialog.
                saveData.softToken.tokenId = combinedTokens[0].softTokenId
                view.findViewById<DropDownBtn>(R.id.tokenDropDrown).visibility = View.VISIBLE
                view.findViewById<DropDownBtn>(R.id.tokenDropDrown).setOnClickListener {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(context?.getString(R.string.soft_token_choose))
                    // `which` indexes both lists because they were filled in the same order.
                    builder.setItems(tokenDropDownData.toTypedArray()) { _, which ->
                        selectedTokenPos = which
                        view.findViewById<DropDownBtn>(R.id.tokenDropDrown).text = tokenDropDownData[which].toString()
                        saveData.softToken.tokenId = combinedTokens[which].softTokenId
                    }
                    builder.create().show()
                }
            }
        }

        // Without this movement method, the links inside the text view would not respond to taps.
        view.findViewById<TextView>(R.id.termsLink).movementMethod = LinkMovementMethod.getInstance()

        showTermsAndConditions()

        // The message-options request only runs after the terms box is checked; the rest of the
        // flow continues in `MessageOptionsListener`.
        view.findViewById<Button>(R.id.saveButton).setOnClickListener {
            if (!validate()) {
                return@setOnClickListener
            }

            val request = GetMessageOptionsRequest()

            val listener = MessageOptionsListener(activity)

            RestManager.execute(request, listener)
        }
    }

    override fun onStart() {
        super.onStart()
        docAuthService.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        docAuthService.onSaveInstanceState(outState)
    }

    override fun validate(): Boolean {
        // Relies on the view existing; `view!!` throws if this runs before `onCreateView` or after
        // the view is destroyed.
        if (!view!!.findViewById<CheckBox>(R.id.checkBoxTerms).isChecked) {
            // Terms and conditions not accepted
            fragmentManager?.apply {
                Utils.showUserMessage(this, null, getString(R.string.nfc_terms_msg), false)
            }
            return false
        }
        return true
    }

    override fun getTitle(): String {
        return getString(R.string.software_tokens_step_title)
    }

    private fun showTermsAndConditions() {
        // Builds a numbered HTML list of clients, for example "1. <name> <formatted id><br>", one
        // line per client.
        var clients = ""
        var i = 0
        saveData.clients.forEach {
            i++
            clients += if (it.egn.isEmpty()) {
                "$i. ${it.fullName} ${String.format(getString(R.string.soft_token_eik), it.bulstat)}<br>"
            } else {
                "$i. ${it.fullName} ${String.format(getString(R.string.soft_token_egn), it.egn)}<br>"
            }
        }
        // The signed-in username from preferences is shown in bold between the contract text and
        // the client list.
        val terms = getString(R.string.software_token_terms_and_conditions_new) + " <b>" +
                FibPrefsManager.getPreferences(context).getString("login_username", null) +
                "</b><br><br>" + clients
        Utils.showHtml(view!!.findViewById(R.id.content), terms)
        // The contract terms from `saveData` are rendered separately from the summary built above.
        Utils.showHtml(view!!.findViewById(R.id.termsAndConditionsView), saveData.termsAndConditions)
    }

    private fun getSoftTokenInfo(codeRef: String) {
        val listener = SoftTokenInfoListener(activity)
        // The progress dialog is shown before the request starts, so it covers the network call.
        listener.showProgressDialog()
        RestManager.execute(GetTokenInfoRequest(codeRef, "Y"), listener)
    }

    inner class SoftTokenInfoListener(fragmentActivity: FragmentActivity?) : BaseRequestListener<TokenData>(fragmentActivity, null) {
        override fun onRequestSuccess(result: TokenData?) {
            super.onRequestSuccess(result, true)
            // Chains two dialogs: a success message, then a prompt to open the token app. Both
            // choices of the prompt end by returning to `SoftwareTokensStep`.
            Utils.showUserMessage(fragmentManager, null, getString(R.string.soft_token_success_message),
                { _ ->
                    Utils.showUserMessage(fragmentManager, null, getString(R.string.software_token_redirect_to_token_app), //Redirect to the token application for activation
                        { _ ->
                            val intent = Intent(Global.TOKEN_REGISTER_ACTION)
                            // The QR payload from the response is passed to the token app, which
                            // is started through `Global.TOKEN_REGISTER_ACTION`.
                            intent.putExtra("qr_payload_key", result?.qrPayload)
                            ContextCompat.startActivity(context, intent, null)
                            switchContentListener.switchContent(SoftwareTokensStep())
                        },
                        { _ -> switchContentListener.switchContent(SoftwareTokensStep())}
                    )
                }, false
            )
        }
    }

    inner class MessageOptionsListener(fragmentActivity: FragmentActivity?) : BaseRequestListener<MessageOptions>(fragmentActivity, null) {
        override fun onRequestSuccess(result: MessageOptions?) {
            super.onRequestSuccess(result, true)

            result?.also {
                // A phone number takes priority: SMS is used without asking, even if email or push
                // also exist.
                if(!it.phone.isNullOrEmpty()) {
                    saveDocument(SMS_MESSAGE_TYPE)
                } else { //Email and push are inclusive
                    val emailExists = !it.mail.isNullOrEmpty()
                    val pushExists = !it.push.isNullOrEmpty()

                    // Only when both email and push exist is the user offered a choice between
                    // them.
                    if(emailExists && pushExists) {
                        Utils.showUserMessage(fragmentManager, null,
                            getString(R.string.soft_token_message_option_message),
                            getString(R.string.soft_token_message_option_email), getString(R.string.soft_token_message_option_push),
                            { _ ->
                                saveDocument(EMAIL_MESSAGE_TYPE)
                            },
                            { _ ->
                                saveDocument(PUSH_NOTIFICATION_MESSAGE_TYPE)
                            }
                        ) {}
                    } else if(emailExists) {
                        // With a single remaining channel, the user is only asked to confirm it.
                        // If no channel exists at all, nothing is saved and no message is shown.
                        Utils.showUserMessage(fragmentManager, getString(R.string.soft_token_message_option_message),
                            getString(R.string.soft_token_message_option_email),
                            { _ ->
                                saveDocument(EMAIL_MESSAGE_TYPE)
                            }) {}
                    } else if(pushExists) {
                        Utils.showUserMessage(fragmentManager, getString(R.string.soft_token_message_option_message),
                            getString(R.string.soft_token_message_option_push),
                            { _ ->
                                saveDocument(PUSH_NOTIFICATION_MESSAGE_TYPE)
                            }) {}
                    }
                }
            }
        }

        /**
         * Stores the chosen channel in `saveData`, then saves and authorizes. The result arrives
         * in the success listener set in `onCreate`.
         */
        internal fun saveDocument(messageType : String) {
            saveData.softToken.messageType = messageType
            docAuthService.saveAndAuthorizeDocument(SaveTokenRequest(saveData))
        }
    }

    /**
     * A null id is ignored, so an earlier value of `tokenId` is kept.
     */
    override fun onTokenId(data: String?) {
        data?.apply {
            tokenId = data
        }
    }
}
