/*
 * Shows the last step of a request for a new virtual credit card or for a change of card limit. It
 * fills the labels from a parcelable "model" argument and submits that model through a
 * DocAuthorizationService. The service is created in onCreate and then receives the fragment's
 * onStart and onSaveInstanceState calls. onViewCreated reads the model, draws a three-stage
 * progress bar, binds the labels and wires the continue button. On success the user sees a message
 * dialog whose action switches the host activity to the home screen; on a save failure only the
 * message is shown.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.FragmentSummaryBinding
import com.alvador.fibank.rest.request.ebank.icc.InstantCreditCardPostRequest
import com.alvador.fibank.rest.request.ebank.icc.InstantCreditCardRequestModel
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.VirtualCardAndChangeLimitModel

class SummaryFragment: Fragment() {

    private lateinit var docAuthService: DocAuthorizationService
    private lateinit var mBinding: FragmentSummaryBinding
    /**
     * Holds the default model only until onViewCreated replaces it with the "model" argument.
     */
    private var model= VirtualCardAndChangeLimitModel()



    override fun onStart() {
        super.onStart()
        // docAuthService is lateinit but is always assigned in onCreate, which runs before
        // onStart.
        docAuthService.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        docAuthService.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar views belong to the host activity, not this fragment's layout, so they are
        // set up again on every resume.
        setUpToolBar()
    }

    private fun setUpToolBar() {
        requireActivity().findViewById<ImageView>(R.id.toolbar_previous_button).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.toolbar_previous_button)
            .setOnClickListener {
                requireActivity().onBackPressed()
            }

        requireActivity().findViewById<TextView>(R.id.tv_toolbar_title).visibility =
            View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tv_toolbar_title)
            .setText(R.string.request_for_my_card)

        requireActivity().findViewById<ImageView>(R.id.toolbar_cancel_button).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.toolbar_cancel_button)
            .setImageResource(R.drawable.iv_cancel_x)
        requireActivity().findViewById<ImageView>(R.id.toolbar_cancel_button)
            .setOnClickListener {
                // Clear the whole back stack
                val count = activity?.supportFragmentManager?.backStackEntryCount ?: 0
                repeat(count) {
                    activity?.supportFragmentManager!!.popBackStack()
                }
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container; the
        // root is returned for the fragment to host.
        mBinding = FragmentSummaryBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "DB_CARD_REQUEST")
        // Passing savedInstanceState lets the service restore its state under the "doc_auth_das"
        // key after recreation.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")

        // The dialog action moves to HomeFragment only when the host is MainActivityNewDesign; in
        // any other host the dialog closes without navigating.
        docAuthService.setAuthSuccessListener{ status: MessageStatus , _ ->
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                status.message, ProgressDialogFragment.ProgressDialogType.UserMessage,
                {
                    if (activity is MainActivityNewDesign)
                        (activity as MainActivityNewDesign).switchContent(HomeFragment()) } ,false,true
            )
        }

        docAuthService.setSaveFailListener{ messageStatus ->
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                messageStatus.message, ProgressDialogFragment.ProgressDialogType.UserMessage,
                {},false,true
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "model" argument is missing, the method returns here, so the progress bar, labels
        // and buttons are never set up.
        arguments?.getParcelable<VirtualCardAndChangeLimitModel>("model")?.also {
                model = it
        } ?: return


        // Marks stages one and two as completed and stage three as current, and hides stages four
        // and five, so the bar shows three steps.
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateFour.visibility = View.GONE
        mBinding.progressBarCustom.progressStateFive.visibility = View.GONE

        // Colours the two connectors between the visible stages and hides the connectors that
        // would lead to the hidden stages.
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.secondary_blue))
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.secondary_blue))
        mBinding.progressBarCustom.progressBarStateThree.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateFour.visibility = View.GONE

        bindView()

        mBinding.ivInfo.setOnClickListener {
            // Turns the popup HTML into dialog text by dropping "</br>", "<li/>", "<ul>" and
            // "<ul/>" and by turning each "<li>" into a line break and a bullet. For example,
            // "<ul><li>A<li>B" becomes "<br/>• A<br/>• B". If the limit data or its popup is null,
            // null is passed to the dialog.
            val getGeneralInformation = SelectCardTypeFragment.virtualCardLimit?.popup?.replace(
                Regex("</br>"), ""
            )?.replace(
                Regex("<br/>"), "<br/>"
            )?.replace(
                Regex("<li/>"), ""
            )?.replace(
                Regex("<li>"), "<br/>\u2022 "
            )?.replace(
                Regex("<ul>"), ""
            )?.replace(
                Regex("<ul/>"), ""
            )
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null, getGeneralInformation,
                ProgressDialogFragment.ProgressDialogType.LeftGravity,
                {},
            )
        }

        mBinding.btnContinue.setOnClickListener {
            // Builds the post request from the current model and hands it to the service to save
            // and authorize.
            docAuthService.saveAndAuthorizeDocument(
                InstantCreditCardPostRequest(InstantCreditCardRequestModel.fromDomainModel(model))
            )
            // The listeners are set again on each tap. Unlike the ones set in onCreate, these show
            // a dialog only when the status carries a non-null message.
            docAuthService.setAuthSuccessListener { messageStatus: MessageStatus, _ ->
                messageStatus.message?.also { message ->
                    ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                        message, ProgressDialogFragment.ProgressDialogType.UserMessage,
                        {
                            if (activity is MainActivityNewDesign)
                                (activity as MainActivityNewDesign).switchContent(HomeFragment())
                            },
                        false
                    )
                }
            }

            docAuthService.setSaveFailListener { messageStatus ->
                messageStatus.message?.also { message ->
                    ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                        message, ProgressDialogFragment.ProgressDialogType.UserMessage,
                        {}
                    )
                }
            }
        }
    }

    private fun bindView(){
        // Only the "N" operation type is treated as a new card; any other value takes the
        // limit-change branch.
        val isNewDirective = model.operationType.stringRepresentation() == "N"
        if (isNewDirective){
            // cardType must be non-null on this path or the !! throws. Any type other than
            // MASTERCARD gets the Visa image.
            if (model.cardType!!.name == "MASTERCARD") {
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_mastercard_credit_new)
            }else{
                mBinding.ivCard.setBackgroundResource(R.drawable.visa_credit_new)
            }

            mBinding.tvCardCompany.text = getString(R.string.my_virtual_card_limit)

            // model.cardType is joined into the label as text, so the label shows its string form.
            mBinding.tvLblRequestCard.text = getString(R.string.tv_lbl_card) + " " + model.cardType

            mBinding.tvLblRequestCardKeyword.visibility = View.VISIBLE
            mBinding.tvLblRequestCardKeyword.text = getString(R.string.tv_lbl_keyword_on_the_card) + " " + model.keyword

            mBinding.tvLblRelatedPartyDeclaration.text = getString(R.string.tv_lbl_card) + " " + getString(R.string.no)

            mBinding.tvLblRequestCardCurrency.text = getString(R.string.currency) + " " + model.currency

            mBinding.tvLblRequestCardLimit.text = getString(R.string.limit_500) + " " + model.cardLimit

        } else { //Change Of Limit

            mBinding.tvCardCompany.text = getString(R.string.change_my_card_limit)
            // The info button is hidden here, so the popup can only be opened for a new card
            // request.
            mBinding.ivInfo.visibility = View.GONE

            // A limit change needs model.card; if it is null, this line throws before any label is
            // set.
            mBinding.tvLblRequestCard.text = getString(R.string.card_number_summary) + " " + model.card!!.cardMask
            mBinding.tvLblRequestCardCurrency.text = getString(R.string.currency) + " " + model.card!!.accountCcy

            mBinding.tvLblRequestCardKeyword.visibility = View.GONE
            mBinding.tvLblRequestCardLimit.text = getString(R.string.limit_500) + " " + model.cardLimit

        }



    }

}
