/*
 * Shows the registration preview for a software-token order document and hands registration over
 * to the separate token app. In onCreate the fragment reads the document from its arguments and
 * starts a preview request. If the token app is installed, it also binds the secure communication
 * service and asks it for a token id. RegistrationPreviewListener fills the summary views once the
 * preview arrives. The register button uses the canRegister flag, which onTokenId sets, to pick
 * between sending the user to the store and requesting token info. SoftTokenInfoListener then
 * shows a message that launches the token app with the QR payload.
 */
package com.alvador.fibank.ui.softwaretoken.registration

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.config.Global
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.data.save.TokenData
import com.alvador.fibank.data.server.RegisterPreviewServ
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetRegisterRegPreview
import com.alvador.fibank.rest.request.ebank.GetTokenInfoRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.pmt.service.softtoken.SecureCommunicationService
import com.alvador.fibank.ui.pmt.service.softtoken.SecureTokenCommunicationListener
import com.alvador.fibank.ui.softwaretoken.steps.tokens.SoftwareTokensStep
import com.alvador.fibank.ui.widget.PmtSummaryView
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.Utils

class SoftTokenRegistrationFragment : FibFragment(), SecureTokenCommunicationListener {

    /**
     * Set in onCreate from the fragment arguments, before any view or listener code reads it.
     */
    private lateinit var document: PmtDocument
    private lateinit var tokenCommunicationService: SecureCommunicationService
    /**
     * Holds the last non-null id delivered by onTokenId and stays empty until then.
     */
    private var tokenId = ""
    /**
     * Starts false and turns true at once only when the token app is missing. Otherwise onTokenId
     * decides it, and it becomes true only when the service reports no token id.
     */
    private var canRegister = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a PmtDocument under "doc_ref_no_key". If that entry is missing,
        // !! throws, and if it holds another Parcelable type, the cast fails and the fragment
        // crashes during creation.
        document = requireArguments().getParcelable<Parcelable>("doc_ref_no_key")!! as PmtDocument
        tokenCommunicationService = SecureCommunicationService(context)
        val tokenAppInstalled =
            Utils.isAppInstalled(requireContext().packageManager, Global.TOKEN_APP_PACKAGE)
        // The service is bound and asked for a token id only when the token app package is
        // installed. In that case canRegister keeps its false value until the service answers.
        if (tokenAppInstalled) {
            tokenCommunicationService.bind(context)
            // The token id arrives asynchronously through onTokenId
            tokenCommunicationService.getTokenId()
        } else {
            canRegister = true
        }
        // The preview request is sent in every case, whether or not the token app is installed.
        // The listener shows its own progress dialog first, so the dialog is up before the request
        // is made.
        with(RegistrationPreviewListener(activity)) {
            showProgressDialog()
            RestManager.execute(GetRegisterRegPreview(document.docId), this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.software_token_registration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The edit buttons are hidden on all four summary sections, because this screen only
        // displays data.
        requireView().findViewById<PmtSummaryView>(R.id.documentSummery).hideEditButton()
        requireView().findViewById<PmtSummaryView>(R.id.tokenSummery).hideEditButton()
        requireView().findViewById<PmtSummaryView>(R.id.userSummery).hideEditButton()
        requireView().findViewById<PmtSummaryView>(R.id.clientsSummery).hideEditButton()
        requireView().findViewById<PmtSummaryView>(R.id.documentSummery)
            .setup(
                getString(R.string.soft_token_doc_order_document), arrayOf(
                    String.format(
                        getString(R.string.soft_token_doc_order_doc_no),
                        document.extRefNo
                    ),
                    String.format(
                        getString(R.string.soft_token_doc_order_status_date),
                        FibUtilities.dateToShortDate(document.dateOfExecuting)
                    ),
                    String.format(
                        getString(R.string.soft_token_doc_order_status),
                        document.statusDesc
                    )
                ),
                emptyArray<String>()
            )
        requireView().findViewById<PmtSummaryView>(R.id.documentSummery).setTitleSingleLine(false)
        requireView().findViewById<PmtSummaryView>(R.id.documentSummery).setTitleBold(true)
        requireView().findViewById<PmtSummaryView>(R.id.documentSummery)
            .setTitleColor(ContextCompat.getColor(requireContext(), R.color.black))

        // The click handler has three paths. If canRegister is set and the token app is missing,
        // it offers a store redirect. If canRegister is set and the app is installed, or if
        // canRegister is unset, it requests token info for the document. The install check runs
        // again here because the app may have been added or removed since onCreate.
        requireView().findViewById<Button>(R.id.registerButton).setOnClickListener {
            if (canRegister) {
                if (!Utils.isAppInstalled(requireContext().packageManager, Global.TOKEN_APP_PACKAGE)) {
                    // fragmentManager can be null when the fragment is detached; in that case no
                    // message is shown.
                    fragmentManager?.let {
                        Utils.showUserMessage(
                            it,
                            null,
                            message = getString(R.string.software_token_app_not_installed),
                            positiveAction = { context?.run { Utils.redirectToPlayStore(this, Global.TOKEN_APP_PACKAGE) } },
                            neutralAction = { }
                        )
                    }

                } else {
                    with(SoftTokenInfoListener(activity)) {
                        showProgressDialog()
                        RestManager.execute(GetTokenInfoRequest(document.docId, "Y"), this)
                    }
                }
            } else {
                with(SoftTokenInfoListener(activity)) {
                    showProgressDialog()
                    RestManager.execute(GetTokenInfoRequest(document.docId, "Y"), this)
                }
            }
        }
    }

    /**
     * The fragment registers itself as the service listener while resumed and detaches on pause,
     * so onTokenId callbacks arrive only while it is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        tokenCommunicationService.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        tokenCommunicationService.onPause()
    }

    /**
     * A null id means the service reports no existing token, which enables registration. A
     * non-null id is stored and disables registration. For example, receiving null sets
     * canRegister to true and leaves tokenId unchanged.
     */
    override fun onTokenId(data: String?) {
        canRegister = data == null
        if (data != null) {
            tokenId = data
        }
    }

    /**
     * Handles the preview response and builds all summary sections from it except the document
     * section. The document section is filled in onViewCreated.
     */
    inner class RegistrationPreviewListener(context: FragmentActivity?) :
        BaseRequestListener<RegisterPreviewServ>(context, null) {

        override fun onRequestSuccess(registerPreviewServ: RegisterPreviewServ) {
            super.onRequestSuccess(registerPreviewServ, true)
            // The response can arrive after the view has been destroyed. Returning here keeps the
            // requireView calls below from throwing.
            if (this@SoftTokenRegistrationFragment.view == null) return
            val registerPreview = QueryFactory.create(registerPreviewServ)
            requireView().findViewById<LinearLayout>(R.id.summeryContainer).visibility = View.VISIBLE
            // An empty token id hides the token section entirely instead of showing a blank serial
            // number.
            if (registerPreview.registerInfo.softToken.tokenId.isEmpty()) {
                requireView().findViewById<PmtSummaryView>(R.id.tokenSummery).visibility = View.GONE
            } else {
                requireView().findViewById<PmtSummaryView>(R.id.tokenSummery).setup(
                    getString(R.string.soft_token_doc_order_serial_number),
                    arrayOf(registerPreview.registerInfo.softToken.tokenId),
                    emptyArray<String>()
                )
            }

            registerPreview.registerInfo.registeredTokens
            val clients = registerPreview.registerInfo.clients
            // Builds an HTML list with one numbered line per client, each ending in a break tag. A
            // client with an empty egn is labelled by bulstat, and any other client by egn. For
            // example, with two clients where the first has no egn, the result is "1. <name>
            // <formatted bulstat><br>2. <name> <formatted egn><br>".
            var clientsStr = ""
            var counter = 0
            clients.forEach { client ->

                val value: String = if (client.egn.isEmpty()) {
                    counter++
                    "$counter. ${client.fullName} ${
                        String.format(
                            getString(R.string.soft_token_eik),
                            client.bulstat
                        )
                    }<br>"
                } else {
                    counter++

                    "$counter. ${client.fullName} ${
                        String.format(
                            getString(R.string.soft_token_egn),
                            client.egn
                        )
                    }<br>"
                }
                clientsStr += value
            }
            // Combines the terms text, the saved login username in bold, two breaks and the client
            // list. A missing preference appears as the text "null".
            val summeryText =
                getString(R.string.software_token_terms_and_conditions_new) + " <b>${
                    FibPrefsManager.getPreferences(
                        context
                    ).getString("login_username", null)
                }" + "</b><br><br>${if (clientsStr.isNotEmpty()) clientsStr else ""}"
            requireView().findViewById<PmtSummaryView>(R.id.clientsSummery)
                .setup(
                    getString(R.string.software_token_terms_and_conditions_title),
                    arrayOf(
                        summeryText
                    ),
                    emptyArray<String>()
                )
            requireView().findViewById<PmtSummaryView>(R.id.clientsSummery)
                .setTitleSingleLine(false)
            requireView().findViewById<PmtSummaryView>(R.id.clientsSummery).setTitleBold(true)
            requireView().findViewById<PmtSummaryView>(R.id.clientsSummery)
                .setTitleColor(ContextCompat.getColor(context, R.color.black))
            // Lets the first line, which holds the HTML summary, wrap instead of being cut to one
            // line.
            requireView().findViewById<PmtSummaryView>(R.id.clientsSummery)
                .setBoldLineSingleLine(0, false)
            // The terms and conditions from the preview are rendered as HTML in a separate text
            // view.
            val textView = requireView().findViewById<TextView>(R.id.termsAndConditionsTv)
            Utils.showHtml(textView, registerPreview.registerInfo.termsAndConditions)

            requireView().findViewById<PmtSummaryView>(R.id.userSummery).setup(
                getString(R.string.soft_token_doc_order_client),
                arrayOf(
                    String.format(
                        getString(R.string.soft_token_doc_order_name),
                        registerPreview.registerInfo.fullName
                    ),
                    "${getString(R.string.soft_token_hint_egn_ln)} ${registerPreview.registerInfo.egn}",
                    String.format(
                        getString(R.string.soft_token_doc_order_identno),
                        registerPreview.registerInfo.identNo
                    ),
                    String.format(
                        getString(R.string.soft_token_doc_order_ident_start_time),
                        FibUtilities.dateToShortDate(registerPreview.registerInfo.identStartTime)
                    ),
                    String.format(
                        getString(R.string.soft_token_doc_order_ident_issued_by),
                        registerPreview.registerInfo.identIssuedBy
                    ),
                    String.format(
                        getString(R.string.soft_token_doc_order_address),
                        registerPreview.registerInfo.address
                    ),
                    String.format(
                        getString(R.string.soft_token_doc_order_phone_num),
                        registerPreview.registerInfo.mobPhoneNum
                    ),
                    "${getString(R.string.soft_token_hint_email_address)} ${registerPreview.registerInfo.email}"
                ),
                emptyArray<String>()
            )
            requireView().findViewById<PmtSummaryView>(R.id.userSummery).setTitleBold(true)
            requireView().findViewById<PmtSummaryView>(R.id.userSummery)
                .setTitleColor(ContextCompat.getColor(context, R.color.black))
            requireView().findViewById<PmtSummaryView>(R.id.userSummery).setTitleSingleLine(false)
            // Indexes follow the array above. Index 0 is the name line and index 5 is the address
            // line, the two entries allowed to wrap.
            requireView().findViewById<PmtSummaryView>(R.id.userSummery)
                .setBoldLineSingleLine(0, false)
            requireView().findViewById<PmtSummaryView>(R.id.userSummery)
                .setBoldLineSingleLine(5, false)
        }
    }

    /**
     * Handles the token info response. On success it gives the user the option to open the token
     * app. On failure it shows the error text.
     */
    inner class SoftTokenInfoListener(context: FragmentActivity?) :
        BaseRequestListener<TokenData>(context, null) {

        override fun onRequestSuccess(result: TokenData) {
            super.onRequestSuccess(result, true)
            // The positive action launches the token app's registration action, restricted to that
            // package. It passes the QR payload as an extra and uses a new task flag, then
            // switches this screen to SoftwareTokensStep. Dismissing with the neutral action does
            // nothing, so the user stays on this screen.
            Utils.showUserMessage(
                fragmentManager,
                null,
                message = getString(R.string.software_token_redirect_to_token_app),
                positiveAction = {
                    val intent = Intent(Global.TOKEN_REGISTER_ACTION)
                        .setPackage(Global.TOKEN_APP_PACKAGE)
                        .apply { putExtra("qr_payload_key", result.qrPayload) }
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ContextCompat.startActivity(context, intent, null)

                    switchContentListener.switchContent(SoftwareTokensStep())
                },
                neutralAction = { }
            )
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // A null exception gives a null message to the dialog.
            Utils.showUserMessage(fragmentManager,
                null,
                message = spiceException?.localizedMessage,
                positiveAction = {}
            )
        }

    }

    /**
     * The toolbar title is the fixed soft-token document order title.
     */
    override fun getTitle() = getString(R.string.software_token_doc_order_title)

}
