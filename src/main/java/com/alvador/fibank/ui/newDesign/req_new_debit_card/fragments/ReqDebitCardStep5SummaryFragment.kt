/*
 * Shows the last step of a debit card request: a read-only summary of the card, account, delivery
 * choice and customer data gathered in earlier steps, which the user then submits for document
 * authorization. onCreate builds a DocAuthorizationService and registers its success and failure
 * dialogs, and the fragment forwards its own onCreate, onStart and onSaveInstanceState calls to
 * that service. onViewCreated reads the DebitCardForm from the arguments and fills the views, and
 * onStart shows either the courier rows or the office rows. Pressing continue wraps the form in a
 * SaveDebitCardRequestUser and hands it to the service, whose listeners report the outcome.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardReqUser
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.databinding.ActivityRequestDebitCardSummaryBinding
import com.alvador.fibank.rest.request.ebank.SaveDebitCardRequestUser
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.model.RequestNewDesignNewDebitCard
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.google.android.material.bottomnavigation.BottomNavigationView

class ReqDebitCardStep5SummaryFragment : FibFragment() {
    private lateinit var mBinding: ActivityRequestDebitCardSummaryBinding
    /**
     * Starts as an empty form; getExtras replaces it with the parcelable under
     * "debit_card_data_key", and every summary field in onViewCreated is read from it.
     */
    var debitData: DebitCardForm = DebitCardForm();
    /**
     * Filled from "deb_card_req_info_key" in getExtras whenever an arguments bundle is present.
     */
    protected var debReqInfo: DebitCardsReqInfo? = null
    private var debitCardReqUser: DebitCardReqUser? = null
    var requestNewDesignNewDebitCard: RequestNewDesignNewDebitCard? = null
    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onStart and
     * onSaveInstanceState, so both can use it.
     */
    private lateinit var docAuthService: DocAuthorizationService

    override fun onStart() {
        super.onStart()
        // Compares the shared CommonFile.courierOrBranch value with the localized courier label;
        // any other value, null included, selects the office layout. Courier shows the address,
        // postcode and currency rows and hides the office rows, and office does the reverse.
        if (CommonFile.courierOrBranch == getString(R.string.tv_lbl_courier)) {
            mBinding.tvLblAddress.visibility = View.VISIBLE
            mBinding.tvRequestAddress.visibility = View.VISIBLE
            mBinding.tvLblPostcode.visibility = View.VISIBLE
            mBinding.tvRequestPostcode.visibility =View.VISIBLE
            mBinding.tvLblRequestCardCurrency.visibility =View.VISIBLE
            mBinding.tvRequestCardCurrency.visibility =View.VISIBLE

            mBinding.tvLblRequestCardSummaryOffice.visibility =View.GONE
            mBinding.tvRequestCardSummaryOffice.visibility =View.GONE

        } else {
            mBinding.tvLblRequestCardSummaryOffice.visibility =View.VISIBLE
            mBinding.tvRequestCardSummaryOffice.visibility =View.VISIBLE
            mBinding.tvRequestCardCurrency.visibility =View.GONE
            mBinding.tvLblRequestCardCurrency.visibility =View.GONE
            mBinding.tvLblAddress.visibility =View.GONE
            mBinding.tvRequestAddress.visibility =View.GONE
            mBinding.tvLblPostcode.visibility =View.GONE
            mBinding.tvRequestPostcode.visibility =View.GONE
        }
        // Forwarded after the row visibility is set, so the service follows the fragment's start.
        docAuthService.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the service's state into the same bundle that onCreate later passes back to
        // docAuthService.onCreate.
        docAuthService.onSaveInstanceState(outState)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the child fragment manager, so any dialogs the service adds belong to this
        // fragment.
        docAuthService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "DB_CARD_REQUEST"
        )
        // savedInstanceState is null on first creation and holds the bundle from
        // onSaveInstanceState after recreation.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")


        // On success the result message is shown in a user-message dialog; its callback swaps the
        // content to a new HomeFragment, which ends the flow, but only when the host is
        // MainActivityNewDesign.
        docAuthService.setAuthSuccessListener { result, authType ->
            ProgressDialogFragment.showLoadingProgress(fragmentManager,
                null,
                result!!.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                {  if(activity is MainActivityNewDesign){
                    val activity=activity as MainActivityNewDesign
                    activity.switchContent(HomeFragment())
                }},
                false,
                true)
        }

        // On failure the error message is shown with an empty callback, so the user stays on the
        // summary and can press continue again.
        docAuthService.setSaveFailListener {
            ProgressDialogFragment.showLoadingProgress(fragmentManager,
                null,
                it.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                {  },
                false,
                true)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container; the
        // root is returned for the fragment to attach.
        mBinding = ActivityRequestDebitCardSummaryBinding.inflate(layoutInflater)
        // The summary and continue button stay hidden until getExtras finds an arguments bundle.
        mBinding.scrollView.visibility = View.GONE
        mBinding.llContinue.visibility = View.GONE
        return mBinding.root
    }

    private fun getExtras() {
        if (arguments != null) {
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
            // When arguments exist, both keys are required by the !! operators.
            debitData = requireArguments().getParcelable<DebitCardForm>("debit_card_data_key")!!
            debReqInfo = requireArguments().getParcelable<DebitCardsReqInfo>("deb_card_req_info_key")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        debitData.getInstance()
        getExtras()

        // Steps one to four are marked completed and step five is marked current; the four
        // connectors between them are colored secondary blue.
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateFour.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateFive.setImageResource(R.drawable.ic_progress_current_stage)

        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.secondary_blue
            )
        )
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.secondary_blue
            )
        )
        mBinding.progressBarCustom.progressBarStateThree.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.secondary_blue
            )
        )
        mBinding.progressBarCustom.progressBarStateFour.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.secondary_blue
            )
        )

        // The card image, the title and the info link all come from the same cardName, through
        // CommonFile.setup and CommonFile.getLinkOfCardReq.
        mBinding.ivCard.setBackgroundResource(
            CommonFile.setup(
                debitData.debitCardInfo!!.cardName!!
            )
        )
        mBinding.tvCardCompany.text = debitData.debitCardInfo!!.cardName!!
        mBinding.ivInfo.setOnClickListener {
            // ACTION_VIEW hands the URL to whichever app on the device handles it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(CommonFile.getLinkOfCardReq(debitData.debitCardInfo!!.cardName!!))
            requireActivity().startActivity(intent)
        }
        // "N" shows the new-account label and the session customer's default account IBAN; any
        // other value, null included, shows the existing-account label and the IBAN of the form's
        // account. The currency always comes from the form's account.
        if (debitData.debitCardApplicant!!.accExistNew == "N") {
            mBinding.tvRequestCardAccount.text = getString(R.string.new_account)
            mBinding.tvRequestCardIban.text =
                ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban
            mBinding.tvRequestCardCurrency.text = debitData.account!!.ccy
        } else {
            mBinding.tvRequestCardAccount.text = getString(R.string.existing_account)

            mBinding.tvRequestCardIban.text = debitData.account!!.iban
            mBinding.tvRequestCardCurrency.text = debitData.account!!.ccy
        }
        mBinding.tvRequestCardNameOnCard.text = debitData.debitCardApplicant!!.nameHolder
        mBinding.tvRequestCardKeyword.text = debitData.debitCardApplicant!!.keyword

        // Uses the form's isCourierChosen flag, while onStart uses CommonFile.courierOrBranch for
        // row visibility, so the two must agree for the filled rows to be visible.
        if (debitData.isCourierChosen) {
            // In courier mode the city row shows occupiedArea from the applicant rather than a
            // branch city.
            mBinding.tvRequestCardSummaryCity.text = debitData.debitCardApplicant!!.occupiedArea
            mBinding.tvRequestAddress.text = debitData.debitCardApplicant!!.address
            mBinding.tvRequestPostcode.text = debitData.debitCardApplicant!!.postalCode
        } else {

            // City and office are written only when both the city and officeInfo objects are
            // present; otherwise the rows keep their layout text.
            if (debitData.debitCardInfo!!.city != null && debitData.debitCardInfo!!.officeInfo != null) {
                if (debitData.debitCardInfo!!.city!!.cityName != null) {
                    mBinding.tvRequestCardSummaryCity.text = debitData.debitCardInfo!!.city!!.cityName
                }
                if (debitData.debitCardInfo!!.officeInfo != null) {
                    mBinding.tvRequestCardSummaryOffice.text =
                        debitData.debitCardInfo!!.officeInfo!!.name
                }
            }

        }
        // Names and EGN come from the logged-in customer in the session, not from the request
        // form.
        mBinding.tvRequestCardSummaryNames.text =
            ConfigBeans.getInstance().sessionManager.currentCust.fullNameLocalized
        mBinding.tvRequestCardSummaryEgn.text =
            ConfigBeans.getInstance().sessionManager.currentCust.egn


        mBinding.btnContinue.setOnClickListener {
            uploadUserData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the shared host header is set again after another screen has
        // changed it.
        setUpToolBar()
    }

    private fun setUpToolBar() {
        // Only MainActivityNewDesign hosts have these header views; under any other host the
        // header is left unchanged.
        if(activity is MainActivityNewDesign){
            (requireActivity().findViewById<BottomNavigationView>(R.id.bottomnav)).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.iDashboardHeader).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.iRoutePassesHeader).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvGreetings).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.ivBack).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvHeadersRoutePasses).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvHeadersRoutePasses).text =
                getString(R.string.vignette_route_passes_summary)
            requireActivity().findViewById<ImageView>(R.id.ivRoutePassesCancel).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.ivRoutePassesCancel)
                .setImageResource(R.drawable.iv_cancel_x)
            requireActivity().findViewById<ImageView>(R.id.ivRoutePassesCancel).setOnClickListener {
                // The count is read once per click, and each popBackStack call queues one pop;
                // with 3 entries, 3 pops clear the back stack as it stood at the click.
                val count =activity?.supportFragmentManager?.backStackEntryCount?:0
                for (i in 0 until count) {
                    activity?.supportFragmentManager!!.popBackStack()
                }
            }
            requireActivity().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                // Back goes through the activity so the activity's normal back handling applies.
                requireActivity().onBackPressed()
            }
        }
    }

    private fun uploadUserData() {
        // The form becomes a DebitCardReqUser, which is wrapped in SaveDebitCardRequestUser;
        // success or failure then arrives through the listeners set in onCreate.
        docAuthService.saveAndAuthorizeDocument(SaveDebitCardRequestUser(DebitCardReqUser(debitData)))

        docAuthService.setDocAuthFinishedListener {
        }
    }
}
