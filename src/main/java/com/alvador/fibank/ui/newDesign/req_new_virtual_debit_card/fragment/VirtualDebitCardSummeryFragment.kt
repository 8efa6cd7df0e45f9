/*
 * Shows the summary step of a virtual debit card request and submits it. onCreate reads the
 * application model and a reference number from the fragment arguments and builds the
 * authorization service. onViewCreated fills the views from that model and the current session
 * customer, then wires the continue button. On continue, the model is converted to a save request
 * stamped with the reference number and handed to DocAuthorizationService, whose result callback
 * either shows a message and returns home after 3 seconds or shows a message with actions.
 * onResume reconfigures the host activity's shared toolbar each time the fragment comes back.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentVirtualDebitCardSummeryBinding
import com.alvador.fibank.rest.request.ebank.instantDebitCards.InstantDebitCardRequestModel
import com.alvador.fibank.rest.request.ebank.instantDebitCards.InstantDebitCardSaveRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel
import com.google.android.material.bottomnavigation.BottomNavigationView

class VirtualDebitCardSummeryFragment : FibFragment() {

    /**
     * Starts as an empty application so the property is never null; onCreate replaces it with the
     * "model" argument when that argument is present.
     */
    private var model: DebitCardApplicationModel = DebitCardApplicationModel()
    /**
     * Taken from the "ref_no" argument and written into the request's docId on submit.
     */
    private lateinit var refNo: String
    private lateinit var mBinding: FragmentVirtualDebitCardSummeryBinding
    /**
     * Built in onCreate with the child fragment manager and the "INSTANT_DB_CARD_REQ" tag, and
     * used by the continue button.
     */
    private lateinit var docAuthService: DocAuthorizationService

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the shared toolbar is set up again whenever this fragment
        // returns to the foreground.
        setUpToolBar()
    }

    /**
     * Hides the bottom navigation, shows a back arrow wired to the activity's back handling, sets
     * the title and turns the second toolbar icon into a cancel button.
     */
    private fun setUpToolBar() {
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNav).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.ibBack).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.ibBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireActivity().findViewById<TextView>(R.id.tvToolbarName).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tvToolbarName)
            .setText(R.string.vignette_route_passes_summary)
        requireActivity().findViewById<ImageView>(R.id.ibQrBack).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.ibQrBack)
            .setImageResource(R.drawable.iv_cancel_x)
        requireActivity().findViewById<ImageView>(R.id.ibQrBack).setOnClickListener {
            // The count is read once per click, and one pop is queued for each entry; with 3
            // entries, 3 pops empty the back stack. A missing activity gives 0, and nothing is
            // popped.
            val count = activity?.supportFragmentManager?.backStackEntryCount ?: 0
            for (i in 0 until count) {
                activity?.supportFragmentManager!!.popBackStack()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentVirtualDebitCardSummeryBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = DebitCardApplicationModel()
        // The Elvis return ends onCreate at the first missing argument, so the fields set after
        // that point stay unset.
        model = arguments?.getParcelable<DebitCardApplicationModel>("model") ?: return
        refNo = arguments?.getString("ref_no") ?: return
        docAuthService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "INSTANT_DB_CARD_REQ"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
        // Marks stages one and two as complete and stage three as current, and hides stages four
        // and five, so the bar shows three steps with this one last.
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateFour.visibility = View.GONE
        mBinding.progressBarCustom.progressStateFive.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.secondary_blue)
        )
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.secondary_blue)
        )
        mBinding.progressBarCustom.progressBarStateThree.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateFour.visibility = View.GONE
        // Each click submits a new save request and registers the success listener again.
        mBinding.btnContinue.setOnClickListener {
            // This local shadows the property; fromDomainModel still reads the application model
            // held by the fragment.
            val model =
                InstantDebitCardRequestModel.fromDomainModel(model)
            model.docId = refNo
            docAuthService.saveAndAuthorizeDocument(InstantDebitCardSaveRequest(model))
            docAuthService.setAuthSuccessListener { messageStatus, _ ->
                if (messageStatus.messageCode == "IDC-SUCCESS") {
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        null,
                        messageStatus.message,
                        ProgressDialogFragment.ProgressDialogType.MessageWithNoButtons,
                        { },
                        false, true
                    )
                    // Handler() is bound to the looper of the calling thread, and the null token
                    // means nothing can cancel this by token; HomeFragment is shown 3000 ms after
                    // the message.
                    HandlerCompat.postDelayed(
                        Handler(),
                        { switchContentListener.switchContent(HomeFragment()) },
                        null,
                        3000
                    )
                } else {
                    // The first callback switches to HomeFragment and the second dismisses the
                    // dialog, so the user either leaves the flow or stays on the summary.
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        null,
                        messageStatus.message,
                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                        { switchContentListener.switchContent(HomeFragment()) },
                        { ProgressDialogFragment.dismissLoadingProgress(fragmentManager) },
                        null,
                        false,
                        true
                    )
                }
            }
        }
    }

    private fun bindData() {
        // Any card type other than MASTERCARD, including null, is shown as Visa.
        if (model.cardType == DebitCardApplicationModel.CardType.MASTERCARD) {
            mBinding.ivCard.setBackgroundResource(R.drawable.instant_debit_mastercard_)
            mBinding.tvCardCompany.text = getString(R.string.card_type_mastercard)
        } else {
            mBinding.ivCard.setBackgroundResource(R.drawable.instant_debit_visa_)
            mBinding.tvCardCompany.text = getString(R.string.card_type_visa)
        }
        // Only account type N shows the currency and sets the IBAN label text. For other types,
        // the currency value and its label are hidden.
        if (model.accountType == DebitCardApplicationModel.AccountType.N) {
            mBinding.tvRequestCardAccount.text = getString(R.string.new_account)
            mBinding.tvLblRequestCardIban.text = getString(R.string.iban)
            mBinding.tvRequestCardKeyword.text = model.keyword
            mBinding.tvRequestCardCurrency.text = "${model.currency}"
        } else {
            mBinding.tvRequestCardAccount.text = getString(R.string.existing_account)
            mBinding.tvRequestCardKeyword.text = model.keyword
            mBinding.tvRequestCardCurrency.visibility = View.GONE
            mBinding.tvLblRequestCardCurrency.visibility = View.GONE
        }
        mBinding.tvRequestCardIban.text = model.iban
        // Shows the enum constant's name as it stands, not a localized string.
        mBinding.tvRequestCard.text = model.cardType!!.name
        // Name and EGN come from the logged-in customer in the session, not from the application
        // model.
        mBinding.tvName.text =
            ConfigBeans.getInstance().sessionManager.currentCust.fullNameLocalized
        mBinding.tvEgn.text = ConfigBeans.getInstance().sessionManager.currentCust.egn
        Log.i("asdf", model.toString())
    }

}
