/*
 * Shows a read-only summary of a card security payment taken from the fragment arguments, and sets
 * up two document authorization services for it. onCreate reads the response model and payment
 * document from the arguments, restores the last user choice, and then builds the services, which
 * need the document's screen name. onStart and onSaveInstanceState forward to the authorize
 * service. Once the activity is created, bindViews hides the edit buttons and amounts in the
 * container's summary rows. It then fills the status, card, payment info, amount and execution
 * date rows from the response model.
 */
package com.alvador.fibank.ui.docreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvador.fibank.R
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cardsecurity.CardSecurityReviewResponseModel
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.ui.widget.DocReviewSummaryAdapter
import com.alvador.fibank.util.FibUtilities

class CardSecurityReviewSummaryFragment : FibFragment(), SwipeRefreshLayout.OnRefreshListener {

    private var summaryType: String? = null
    private var cardSecurityResponse: CardSecurityReviewResponseModel? = null
    private var pmtDocument: PmtDocument? = null
    /**
     * Starts at -1 until a saved state supplies a value, and is written back under
     * LAST_USER_CHOICE_KEY on every save.
     */
    private var lastUserChoice: Int = -1
    private var docAdapter:DocReviewSummaryAdapter?=null

    /**
     * Both services are assigned in initDocAuthService during onCreate, so onStart and
     * onSaveInstanceState rely on onCreate having run first.
     */
    private lateinit var pmtAuthService: DocAuthorizationService
    private lateinit var pmtDeleteService: DocAuthorizationService


    /**
     * Evaluated on each access, and throws NullPointerException when no pmt_doc argument was read,
     * so it is only usable after onCreate has parsed the arguments.
     */
    private val authScreenName: String
        get() = pmtDocument!!.screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be read before initDocAuthService below, because every service
        // constructor takes authScreenName from pmtDocument.
        if (arguments != null) {
            summaryType = arguments!!.getString(SUMMARY_TYPE_KEY)
            cardSecurityResponse = arguments!!.getParcelable("card_security_review_summary_response_model")
            pmtDocument = arguments!!.getParcelable("pmt_doc")
        }

        // On first creation there is no saved state, and lastUserChoice stays -1.
        if (savedInstanceState != null) {
            lastUserChoice = savedInstanceState.getInt(LAST_USER_CHOICE_KEY)
        }

        initDocAuthService(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.card_security_summary, container, false)
    }

    /**
     * Binding waits until the view exists, since bindViews and hideEditButtons look up views
     * through requireView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViews()
    }

    override fun onStart() {
        super.onStart()

        pmtAuthService.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        pmtAuthService.onSaveInstanceState(outState)
        outState.putInt(LAST_USER_CHOICE_KEY, lastUserChoice)
    }

    override fun onRefresh() {
    }

    private fun initDocAuthService(savedInstanceState: Bundle?) {
        pmtAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), authScreenName)
        pmtAuthService.setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_auth_successful))
        pmtAuthService.setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful))

        // When authorization finishes, the top entry of this fragment's child back stack is
        // popped.
        pmtAuthService.setDocAuthFinishedListener {
            childFragmentManager.popBackStack()
        }

        // Failures are shown as a user message dialog with an OK button in the activity's fragment
        // manager, using the error's message, which may be null.
        pmtAuthService.setAuthFailListener { error ->
            val fragmentManager = activity?.supportFragmentManager
            val msgType = ProgressDialogFragment.ProgressDialogType.UserMessage

            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null, error?.message, msgType, { }, null, getString(R.string.ok_for_bg_qa), false, true
            )
        }

        pmtAuthService.setAuthFragmentListener(object : com.alvador.fibank.ui.login.AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?, token: String?, type: Enums.UserAuthRule?) { }
            override fun onCancelAuthorizeClick(dialog: DialogFragment?) { }
        })

        // This instance is created but never used; the authorize settings below go to pmtAuthService
        DocAuthorizationService(childFragmentManager, requireActivity(), authScreenName)
        // From here pmtAuthService is set to the AUTHORIZE event with the signing message, after
        // its earlier setup; onCreate is called last, after all setters, with the key
        // doc_auth_das.
        pmtAuthService.setAuthEvent(AuthorizationData.Event.AUTHORIZE)
        pmtAuthService.setAuthSuccessMsg(getString(R.string.doc_signing))
        pmtAuthService.setDocAuthFinishedListener {
            childFragmentManager.popBackStack()
        }
        pmtAuthService.onCreate(savedInstanceState, "doc_auth_das")

        // A second service handles the CANCEL event with its own success message and the key
        // doc_del_das, distinct from the doc_auth_das key used above.
        pmtDeleteService = DocAuthorizationService(childFragmentManager, requireActivity(), authScreenName)
        pmtDeleteService.setAuthEvent(AuthorizationData.Event.CANCEL)
        pmtDeleteService.setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_deleted_successful))
        pmtDeleteService.setDocAuthFinishedListener {
            childFragmentManager.popBackStack()
        }
        pmtDeleteService.onCreate(savedInstanceState, "doc_del_das")
    }

    private fun hideEditButtons() {
        // Only direct children of the container are checked. Each PmtSummaryViewNewDesign among
        // them has its edit button set to GONE and its amount hidden, and other child types are
        // left unchanged.
        val viewGroup = requireView().findViewById(com.github.quatatia.multiswipe.R.id.container) as ViewGroup
        for (i in 0 until viewGroup.childCount) {
            if (viewGroup.getChildAt(i) is PmtSummaryViewNewDesign) {
                val summaryView = viewGroup.getChildAt(i) as PmtSummaryViewNewDesign
                summaryView.hideEditButton(View.GONE)
                summaryView.hideAmount()
            }
        }
    }

    private fun bindViews() {
        hideEditButtons()
        val statusView = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status)
        // Every link in this chain uses !!, so a response without a preview, payment save or
        // process status throws NullPointerException while binding.
        statusView.setup(getString(R.string.pmt_summary_doc_status), arrayOf(cardSecurityResponse!!.typAcs3dPmtPreview!!.typAcs3dPaymentSave!!.processStatus!!), null)

        val paymentType = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_type)
        // The card row holds four lines in order: the 3D verification text, then creditDebitCard,
        // cardType and cardNumber. The ?. chains still end in !!, so any missing value throws.
        paymentType.setup(getString(R.string.card_security_card_payment), arrayOf(getString(R.string.card_security_3d_verification_msg),
            cardSecurityResponse?.typAcs3dPmtPreview?.typAcs3dPaymentSave?.creditDebitCard!!,
            cardSecurityResponse?.typAcs3dPmtPreview?.typAcs3dPaymentSave?.cardType!!,
            cardSecurityResponse?.typAcs3dPmtPreview?.typAcs3dPaymentSave?.cardNumber!!), null)

        val paymentInfo = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_info)
        // Remarks and merchant are each inserted into their own format string resource, giving a
        // two-line row.
        paymentInfo.setup(getString(R.string.card_security_payment_info), arrayOf(String.format(getString(R.string.card_security_type),
           cardSecurityResponse?.typAcs3dPmtPreview?.typAcs3dPaymentSave?.remarks!!),String.format(getString(R.string.card_security_merchant),
            cardSecurityResponse?.typAcs3dPmtPreview?.typAcs3dPaymentSave?.merchant!!)), null)

        val amount = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.amount_ccy)
        amount.setup(getString(R.string.pmt_amnt_curr), arrayOf(cardSecurityResponse?.typAcs3dPmtPreview?.typAcs3dPaymentSave?.formatedAmount!!), null)

        val date = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date)
        // The execution date arrives as yyyy-MM-dd text, is parsed with that pattern, and is then
        // reformatted by FibUtilities.dateToShortDate for display.
        date.setup(getString(R.string.pmt_execution_date), arrayOf(
            String.format(FibUtilities.dateToShortDate(FibUtilities.parseDate(
                cardSecurityResponse?.typAcs3dPmtPreview?.dateOfExecution!!, "yyyy-MM-dd")))), null)
    }

    companion object {
        /**
         * A possible value for the summary type that onCreate reads from the arguments under
         * SUMMARY_TYPE_KEY.
         */
        const val SUMMARY_TYPE_DOC_PROCESSED = "sum_doc_processed"
        const val LAST_USER_CHOICE_KEY = "sum_doc_last_user_choice"
        const val SUMMARY_TYPE_KEY = "sum_type"
    }
}
