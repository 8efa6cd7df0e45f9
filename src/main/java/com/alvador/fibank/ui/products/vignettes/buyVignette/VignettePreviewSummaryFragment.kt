/*
 * Shows a read-only summary of a processed vignette purchase and prepares document authorization
 * services for it. onCreate reads the purchase response and the payment document from the
 * arguments, then builds two DocAuthorizationService instances: one set up for the AUTHORIZE event
 * and one for CANCEL, each popping the back stack when it finishes. After the activity exists,
 * bindViews hides the edit buttons and amounts on the summary rows. It then fills the status,
 * reference, payment method, orderer, e-mail, amount and per-vignette cards from those two
 * objects. On every resume the host activity's shared toolbar is switched to a back arrow with the
 * e-vignette title, and lastUserChoice survives recreation through the saved bundle.
 */
package com.alvador.fibank.ui.products.vignettes.buyVignette

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.products.vignettes.models.VignettePreviewSummaryResponseModel
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.text.SimpleDateFormat

class VignettePreviewSummaryFragment : FibFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    private var summaryType: String? = null
    /**
     * Starts at -1 and is restored from the saved bundle; onSaveInstanceState always writes the
     * key, so a recreated fragment reads back the stored value rather than getInt's default of 0.
     */
    private var lastUserChoice = -1
    private var vignetteResponse: VignettePreviewSummaryResponseModel? = null

    /**
     * Must arrive as the "pmt_doc" argument. getAuthScreenName dereferences it with !! while
     * onCreate builds the services, so a missing argument fails before any view exists; bindViews
     * also needs its statusDesc and ibUserId.
     */
    private var pmtDocument: PmtDocument? = null
    private var docAuthService: DocAuthorizationService? = null
    private var docDeleteService: DocAuthorizationService? = null

    override fun getTitle(): String {
        return getString(R.string.pmt_doc_processed_tittle)
    }

    private fun getAuthScreenName(): String {
        return pmtDocument!!.screenName
    }

    companion object {
        const val SUMMARY_TYPE_KEY = "sum_type"
        /**
         * Compared with payFrom in bindViews; any other value, null included, selects the card
         * wording.
         */
        const val ACCOUNT = "ACCOUNT"

        const val LAST_USER_CHOICE_KEY = "sum_doc_last_user_choice"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read before initDocAuthService runs, because every service it builds needs
        // pmtDocument's screen name.
        arguments?.let {
            summaryType = it.getString(SUMMARY_TYPE_KEY)
            vignetteResponse = it.getParcelable("vignettes_preview_summary_response_model")
            pmtDocument = it.getParcelable("pmt_doc")
        }

        savedInstanceState?.let {
            lastUserChoice = it.getInt(LAST_USER_CHOICE_KEY)
        }
        initDocAuthService(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.vignette_summary, container, false)
    }

    /**
     * bindViews needs both the inflated view, via requireView, and the objects read in onCreate,
     * so it runs here once both exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        // Only the authorize service is started here; docDeleteService receives onCreate but no
        // onStart call in this class.
        docAuthService!!.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        docAuthService!!.onSaveInstanceState(outState)
        outState.putInt(LAST_USER_CHOICE_KEY, lastUserChoice)
    }

    private fun initDocAuthService(savedInstanceState: Bundle?) {
        // If the fragment has no activity, docAuthService stays null and the !! on the next block
        // throws NullPointerException.
        docAuthService = activity?.let { activity ->
            DocAuthorizationService(
                childFragmentManager, activity,
                getAuthScreenName()
            )
        }

        // First pass of settings on this instance. The apply block further down calls
        // setAuthSuccessMsg and setDocAuthFinishedListener again with doc_signing and a back-stack
        // pop. Only the save message and the auth dialog listener, whose callbacks do nothing, are
        // set solely here.
        docAuthService!!.apply {

            setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_auth_successful))
            setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful))

            setDocAuthFinishedListener { }
            setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
                override fun onAuthorizeClick(
                    dialog: DialogFragment?,
                    username: String?,
                    password: String?,
                    systemType: String?,
                    userAuthRule: Enums.UserAuthRule?
                ) {
                }

                override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                }
            })
        }

        // This instance is not kept; the settings below still apply to docAuthService
        activity?.let { activity ->
            DocAuthorizationService(
                childFragmentManager, activity, getAuthScreenName()
            )
        }

        docAuthService!!.apply {

            // The AUTHORIZE event makes this the signing flow. On finish it pops the back stack,
            // which does nothing if fragmentManager is null because the fragment is detached.
            setAuthEvent(AuthorizationData.Event.AUTHORIZE)
            setAuthSuccessMsg(getString(R.string.doc_signing))

            setDocAuthFinishedListener {
                fragmentManager?.popBackStack()
            }
        }

        // onCreate is called only after all settings are applied and receives the saved state
        // together with the key "doc_auth_das".
        docAuthService!!.onCreate(savedInstanceState, "doc_auth_das")

        // Delete doc service
        docDeleteService = activity?.let { activity ->
            DocAuthorizationService(
                childFragmentManager, activity, getAuthScreenName()
            )
        }

        docDeleteService!!.apply {

            // Mirrors the signing service but uses the CANCEL event, a deletion success message
            // and its own key "doc_del_das".
            setAuthEvent(AuthorizationData.Event.CANCEL)
            setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_deleted_successful))

            setDocAuthFinishedListener {
                fragmentManager?.popBackStack()
            }
        }

        docDeleteService!!.onCreate(savedInstanceState, "doc_del_das")
    }

    private fun hideEditButtons() {
        // Only direct children of the container are visited, so summary views nested deeper keep
        // their edit buttons and amounts.
        val layout = requireView().findViewById<View>(com.github.quatatia.multiswipe.R.id.container) as ViewGroup
        for (i in 0 until layout.childCount) {
            val child: View = layout.getChildAt(i)
            if (child is PmtSummaryViewNewDesign) {
                (child as PmtSummaryViewNewDesign).run {
                    hideEditButton(View.GONE)
                    hideAmount()
                }
            }
        }
    }

    private fun bindViews() {
        hideEditButtons()
        // Index k of both arrays holds the view with suffix k + 2, so vignette2/line2 sit at 0 and
        // vignette20/line20 at 18.
        val recipientInfoDocs  : Array<PmtSummaryViewNewDesign?> = arrayOfNulls(19)
        recipientInfoDocs[0] = requireView().findViewById(R.id.vignette2)
        recipientInfoDocs[1] = requireView().findViewById(R.id.vignette3)
        recipientInfoDocs[2] = requireView().findViewById(R.id.vignette4)
        recipientInfoDocs[3] = requireView().findViewById(R.id.vignette5)
        recipientInfoDocs[4] = requireView().findViewById(R.id.vignette6)
        recipientInfoDocs[5] = requireView().findViewById(R.id.vignette7)
        recipientInfoDocs[6] = requireView().findViewById(R.id.vignette8)
        recipientInfoDocs[7] = requireView().findViewById(R.id.vignette9)
        recipientInfoDocs[8] = requireView().findViewById(R.id.vignette10)
        recipientInfoDocs[9] = requireView().findViewById(R.id.vignette11)
        recipientInfoDocs[10] = requireView().findViewById(R.id.vignette12)
        recipientInfoDocs[11] = requireView().findViewById(R.id.vignette13)
        recipientInfoDocs[12] = requireView().findViewById(R.id.vignette14)
        recipientInfoDocs[13] = requireView().findViewById(R.id.vignette15)
        recipientInfoDocs[14] = requireView().findViewById(R.id.vignette16)
        recipientInfoDocs[15] = requireView().findViewById(R.id.vignette17)
        recipientInfoDocs[16] = requireView().findViewById(R.id.vignette18)
        recipientInfoDocs[17] = requireView().findViewById(R.id.vignette19)
        recipientInfoDocs[18] = requireView().findViewById(R.id.vignette20)
        val lineDoc : Array<LinearLayout?> = arrayOfNulls(19)
        lineDoc[0] = requireView().findViewById(R.id.line2)
        lineDoc[1] = requireView().findViewById(R.id.line3)
        lineDoc[2] = requireView().findViewById(R.id.line4)
        lineDoc[3] = requireView().findViewById(R.id.line5)
        lineDoc[4] = requireView().findViewById(R.id.line6)
        lineDoc[5] = requireView().findViewById(R.id.line7)
        lineDoc[6] = requireView().findViewById(R.id.line8)
        lineDoc[7] = requireView().findViewById(R.id.line9)
        lineDoc[8] = requireView().findViewById(R.id.line10)
        lineDoc[9] = requireView().findViewById(R.id.line11)
        lineDoc[10] = requireView().findViewById(R.id.line12)
        lineDoc[11] = requireView().findViewById(R.id.line13)
        lineDoc[12] = requireView().findViewById(R.id.line14)
        lineDoc[13] = requireView().findViewById(R.id.line15)
        lineDoc[14] = requireView().findViewById(R.id.line16)
        lineDoc[15] = requireView().findViewById(R.id.line17)
        lineDoc[16] = requireView().findViewById(R.id.line18)
        lineDoc[17] = requireView().findViewById(R.id.line19)
        lineDoc[18] = requireView().findViewById(R.id.line20)
        // The pattern ends in a space, so every formatted date carries a trailing blank, and the
        // default locale is used.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy ")
        // vignettes must be non-null. With three vignettes, i takes 1 and 2, filling the vignette2
        // and vignette3 cards and their lines; with one vignette the range is empty.
        for (i in 1 until vignetteResponse?.vignettes!!.size) {
            if (i > 0) {
                // Vignette i is drawn into slot i - 1; the first vignette has its own card below.
                // Both arrays hold 19 slots, so at most 20 vignettes fit before the index runs
                // out of range. Slot 0 is made visible only when a second vignette exists.
                recipientInfoDocs[i - 1]!!.visibility = View.VISIBLE
                lineDoc[i - 1]!!.visibility=View.VISIBLE
            }
            val activationDate = vignetteResponse?.vignettes?.get(i)?.activationDate
            val activationDateText = dateFormat.format(activationDate)
            // Each row is a label in a black span followed by a value: vehicle type, plate number,
            // validity type and the formatted activation date.
            recipientInfoDocs[i - 1]!!.setup(getString(R.string.vignette), arrayOf(
                "<span style=\"color:black\">" + getString(R.string.vehicle_preview) + "</span> "+ vignetteResponse?.vignettes?.get(i)?.vehicleTypeText,
                "<span style=\"color:black\">" + getString(R.string.registration_number_preview) + "</span> "+ vignetteResponse?.vignettes?.get(i)?.lpn,
                "<span style=\"color:black\">" + getString(R.string.type_vignette_preview) + "</span> "+ vignetteResponse?.vignettes?.get(i)?.validityType,
                "<span style=\"color:black\">" + getString(R.string.validity_preview) + "</span> "+ activationDateText),null
            )
        }
        // statusDesc must be non-null, or the !! throws while binding.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).run {
            setup(getString(R.string.pmt_summary_doc_status),
                arrayOf(pmtDocument?.statusDesc!!),null)
        }
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.reference).run {
            setup(getString(R.string.vignette_reference),
                arrayOf(vignetteResponse!!.infoPreview!!.docId),null)
        }
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.from_account).run {
            // An account payment shows accountCard; anything else shows accountCardDesc, and
            // whichever field is used must be non-null.
            if (vignetteResponse!!.payFrom == ACCOUNT)
                setup(getString(R.string.way_of_payment), arrayOf("<span style=\"color:black\">" + getString(R.string.vignette_from_acc) + "</span> " +
                        vignetteResponse!!.accountCard!!),null)
            else
                setup(getString(R.string.way_of_payment), arrayOf("<span style=\"color:black\">" +
                        getString(R.string.vignette_from_card) + "</span> " + vignetteResponse!!.accountCardDesc!!),null)
        }
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.orderer).run {
            setup(getString(R.string.pmt_summary_doc_rem_name),
                arrayOf(pmtDocument!!.ibUserId),null)
        }
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.personal_data).run {
            setup(getString(R.string.reg_personal_detail),
                arrayOf("<span style=\"color:black\">" + getString(R.string.vignettes_reg_email) + "</span> " +
                        vignetteResponse?.email),null)
        }
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.sum).run {
            setup(getString(R.string.pmt_amount),
                arrayOf(roundOffDecimal(vignetteResponse?.allAmount!!.toString().trim().toDouble()),
                "<span style=\"color:black\">" + getString(R.string.route_pass_ccy) + "</span> " + vignetteResponse?.vignettes!![0].priceCurrency,
                    dateFormat.format(vignetteResponse!!.vignettes?.get(0)?.activationDate).toString()),null)
        }
            // The first vignette gets its own card here, apart from the repeated rows filled in
            // the loop.
            val date = vignetteResponse?.vignettes?.get(0)?.activationDate
            val strDate = dateFormat.format(date)
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.vignette).run {
                setup(getString(R.string.vignette), arrayOf(
                    "<span style=\"color:black\">" + getString(R.string.vehicle_preview) + "</span> "+ vignetteResponse?.vignettes?.get(0)?.vehicleTypeText,
                    "<span style=\"color:black\">" + getString(R.string.registration_number_preview) + "</span> "+ vignetteResponse?.vignettes?.get(0)?.lpn,
                    "<span style=\"color:black\">" + getString(R.string.type_vignette_preview) + "</span> "+ vignetteResponse?.vignettes?.get(0)?.validityType,
                    "<span style=\"color:black\">" + getString(R.string.validity_preview) + "</span> "+ strDate),null)
            }
    }
    private fun roundOffDecimal(number: Double): String {
        // Rounds half up to two decimals, so 3.456 gives "3.46"; with no locale given, the default
        // locale may use a comma as separator.
        return String.format("%.2f", number)
    }
    /**
     * Satisfies SwipeRefreshLayout.OnRefreshListener; a refresh request leaves the screen
     * unchanged.
     */
    override fun onRefresh() {
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not once, so the activity toolbar is set back each time this
        // screen returns to the foreground.
        setUpToolbar()
    }
    private fun setUpToolbar() {
        // Other hosts keep their toolbar untouched. Each id must exist in the activity layout,
        // since a null lookup fails the non-null casts below.
        if (activity is MainActivityNewDesign) {
            val inDocToolbar =
                requireActivity().findViewById<ConstraintLayout>(R.id.in_doc_toolbar) as ConstraintLayout
            val appBar =
                requireActivity().findViewById<ConstraintLayout>(R.id.app_bar) as ConstraintLayout
            val bottomNavigationView =
                requireActivity().findViewById<BottomNavigationView>(R.id.top_navigation) as BottomNavigationView
            val backFromDoc =
                requireActivity().findViewById<ImageView>(R.id.button_back_from_doc) as ImageView
            val titleDoc = requireActivity().findViewById<TextView>(R.id.title_doc) as TextView
            val title =
                requireActivity().findViewById<TextView>(R.id.toolbar_title) as TextView

            inDocToolbar.visibility = View.GONE
            appBar.visibility = View.VISIBLE
            bottomNavigationView.visibility = View.GONE
            backFromDoc.visibility = View.VISIBLE
            // The back arrow delegates to the activity's back handling, so it behaves like the
            // system back button.
            backFromDoc.setOnClickListener {
                requireActivity().onBackPressed()
            }
            titleDoc.visibility = View.GONE
            title.visibility = View.VISIBLE
            title.text = getString(R.string.e_vignette)

        }
    }
}
