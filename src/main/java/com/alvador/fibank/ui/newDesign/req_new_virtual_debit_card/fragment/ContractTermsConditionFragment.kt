/*
 * Shows step two of a virtual debit card application. It fetches a card preview by contract
 * reference number, loads the terms document it names into a web view, and lets the user continue
 * only after two checkboxes are ticked. onCreate reads the application model and reference number
 * from the arguments, onViewCreated starts the request, and the inner listener passes the returned
 * document id to bindView. Checkbox state is written into the shared model and mirrored in
 * isValid. Continue forwards the same model and reference number to the summary fragment. Each
 * onResume rewires the activity's toolbar, because those views belong to the activity rather than
 * this fragment.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentContractTermsConditionBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreview
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreviewResponseModel
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel
import com.google.android.material.bottomnavigation.BottomNavigationView

class ContractTermsConditionFragment : FibFragment() {

    /**
     * Mirrors model.terms1 && model.terms2 as last evaluated by btnContinueEnableDisable; it
     * starts false, so Continue is rejected until both boxes are checked in this view.
     */
    private var isValid = false
    private lateinit var model: DebitCardApplicationModel
    private lateinit var mBinding: FragmentContractTermsConditionBinding
    private lateinit var refNo: String

    companion object {
        const val CONTRACT_REF_NO = "ref_no"
    }

    /**
     * The toolbar is reconfigured on every resume, so returning to this screen from a later one
     * restores its title and buttons.
     */
    override fun onResume() {
        super.onResume()
        setUpToolBar()
    }

    private fun setUpToolBar() {
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.back_btn).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireActivity().findViewById<TextView>(R.id.tv_toolbar_title).visibility =
            View.VISIBLE
       requireActivity().findViewById<TextView>(R.id.tv_toolbar_title)
            .setText(R.string.first_contract_button_text)
        requireActivity().findViewById<ImageView>(R.id.cancel_btn).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.cancel_btn)
            .setImageResource(R.drawable.iv_cancel_x)

            // Cancel leaves the flow by popping the whole back stack
            requireActivity().findViewById<ImageView>(R.id.cancel_btn).setOnClickListener {
            // The count is read once; if the fragment is detached it is 0 and nothing is popped.
            val count: Int = activity?.supportFragmentManager?.backStackEntryCount ?: 0
            repeat(count, {
                // One pop is queued per entry counted above, so with three entries three pops are
                // queued.
                activity!!.supportFragmentManager.popBackStack()
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentContractTermsConditionBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = DebitCardApplicationModel()

        // refNo is assigned only when the arguments hold both a "model" parcelable and a
        // CONTRACT_REF_NO string, because each missing value returns from onCreate before the next
        // assignment. Without arguments, model stays a new empty DebitCardApplicationModel.
        arguments?.let { args ->
            model =
                args.getParcelable<Parcelable>("model") as DebitCardApplicationModel? ?: return
            refNo = arguments?.getString(CONTRACT_REF_NO) ?: return

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress indicator is set up as three stages with this screen as the second: stage
        // one completed, stage two current, stage three next. The fourth and fifth markers and the
        // third and fourth bars are hidden.
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateFour.visibility = View.GONE
        mBinding.progressBarCustom.progressStateFive.visibility = View.GONE

        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.secondary_blue
            )
        )
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateThree.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateFour.visibility = View.GONE


        // Reads refNo, so it relies on onCreate having assigned it from the arguments.
        getContract(refNo)

        // Each checkbox writes straight into the shared model, so the summary screen receives the
        // user's choices through the same parcelable.
        mBinding.chkNotPoliticalPerson.setOnCheckedChangeListener { _, isChecked ->
            model.terms1 = isChecked
            btnContinueEnableDisable()
        }
        mBinding.chkFamiliarWithTerms.setOnCheckedChangeListener { _, isChecked ->
            model.terms2 = isChecked
            btnContinueEnableDisable()
        }
        mBinding.btnContinue.setOnClickListener {
            // The button stays clickable in both states; when invalid it only outlines the
            // checkbox container in red, and that outline is cleared by btnContinueEnableDisable
            // once both boxes are checked.
            if (isValid) {
                val nextFragment =
                    VirtualDebitCardSummeryFragment()
                val nextFragApplication = Bundle()
                nextFragApplication.putParcelable(
                    "model",
                    model
                )
                nextFragApplication.putString(CONTRACT_REF_NO, refNo)
                nextFragment.arguments = nextFragApplication
                switchContentListener.switchContent(
                    nextFragment, true, nextFragment.javaClass.name
                )
            } else {
                mBinding.llCheckBox.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
            }
        }
    }

    /**
     * With both terms true it applies the enabled style, resets the checkbox container to white
     * and sets isValid. Otherwise it applies the disabled style and clears isValid, but leaves any
     * red error border in place.
     */
    private fun btnContinueEnableDisable() {
        when {
            model.terms1 && model.terms2 -> {
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                mBinding.llCheckBox.setBackgroundColor(resources.getColor(R.color.white))
                isValid = true
            }
            else -> {
                mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                mBinding.btnContinue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tab_bar
                    )
                )
                isValid = false
            }
        }
    }

    private fun getContract(refNo: String) {
        // The listener is tied to the current activity and shows a progress dialog before the
        // preview request is executed.
        val listener = GetInstantDebitCardPreviewListener(activity)
        listener.showProgressDialog(true)
        RestManager.execute(GetInstantDebitCardPreview(refNo), listener)
    }

    /**
     * Builds the document URL from the terms id, the current user's access token and the stored
     * two-letter language. Each is passed through Uri.encode so reserved characters cannot break
     * the path or query. The web view then loads that page.
     */
    private fun bindView(id: String) {
        val china =
            "https://ebank.example/EMobile/api/v1/sywsadvicews/sywsadvice/generate/advice/${Uri.encode(id)}/html?access_token=${Uri.encode(ConfigBeans.getInstance().oauth2Manager.accessTokenForUser)}&EBank-Referer=%2Fordered-documents-f&Accept-Language=${Uri.encode(FibPrefsManager.getLangIso2(
                activity
            ))}"
        mBinding.termsCondContent.loadUrl(china)

    }

    /**
     * Declared inner so that onRequestSuccess can call the enclosing fragment's bindView.
     */
    inner class GetInstantDebitCardPreviewListener(activity: FragmentActivity?) :
        BaseRequestListener<GetInstantDebitCardPreviewResponseModel>(
            activity, null
        ) {
        /**
         * Walks the preview response down to docs.genTermsId and uses that id to load the terms
         * document.
         */
        override fun onRequestSuccess(response: GetInstantDebitCardPreviewResponseModel?) {
            super.onRequestSuccess(response)
            bindView(
                response!!
                    .instantDbCardPrvw!!
                    .typInstantDbCard!!
                    .docs!!.genTermsId!!
            )
        }
    }

}
