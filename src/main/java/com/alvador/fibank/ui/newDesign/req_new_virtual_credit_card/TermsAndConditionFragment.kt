/*
 * Runs one step of a card request flow in which the user must tick four declaration checkboxes
 * before going on to a summary screen. The model comes in through the fragment arguments. Each
 * checkbox listener updates a local flag and the matching terms field on that model, then restyles
 * the continue button. On continue, the flags are checked again: any unticked box gives the
 * checkbox container a red border, and otherwise the same model is passed to SummaryFragment
 * through the host activity. Toolbar views belong to the host activity and are set up again on
 * every resume.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentTermsAndConditionBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.VirtualCardAndChangeLimitModel

class TermsAndConditionFragment : FibFragment() {

    private lateinit var mBinding: FragmentTermsAndConditionBinding

    /**
     * This default instance stays in use only if the arguments carry no "model", and in that case
     * onViewCreated returns before any listener is attached.
     */
    private var model: VirtualCardAndChangeLimitModel = VirtualCardAndChangeLimitModel()

    private var isChkFamiliarWithTerm = false
    private var isChkNotPolitcalPerson = false
    private var isChkOnlyBulgarianCitizenship = false
    private var isChkTaxPurpose = false
    /**
     * Both the continue click handler and btnContinueEnableDisable write this. The click handler
     * recomputes it from the four flags on every press, so a stale value never decides navigation.
     */
    var isValid = false


    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar views are shared with other screens of the host activity, so they are set up
        // again each time this fragment becomes visible, for example when returning from the
        // summary.
        setUpToolBar()
    }

    private fun setUpToolBar() {
        requireActivity().findViewById<ImageView>(R.id.imFavTile).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.imFavTile).setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireActivity().findViewById<TextView>(R.id.txt_selected_type).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.txt_selected_type).text =
            getString(R.string.request_for_my_card)

        requireActivity().findViewById<ImageView>(R.id.ivExitView).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.ivExitView)
            .setImageResource(R.drawable.iv_cancel_x)

        requireActivity().findViewById<ImageView>(R.id.ivExitView).setOnClickListener {
            // The count is read once before the loop. popBackStack() is asynchronous and each call
            // schedules one pop, so with 3 entries, three calls empty the whole stack.
            var count = activity?.supportFragmentManager?.backStackEntryCount ?: 0
            for (i in 0 until count) {
                activity?.supportFragmentManager!!.popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTermsAndConditionBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a model, the progress bar is left unstyled and the continue button and
        // checkboxes get no listeners.
        model = arguments?.getParcelable<VirtualCardAndChangeLimitModel>("model") ?: return


        /* Progress Bar UI state*/
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)
        // Stages four and five are hidden along with their connecting bars, so the bar shows three
        // stages with this screen as the second.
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

        mBinding.btnContinue.setOnClickListener {
            // Every branch applies the same red border, so the effect is that any one unticked box
            // fails validation. Only when all four are ticked is the border reset to white.
            if (!isChkFamiliarWithTerm) {
                mBinding.llCheckBox.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                isValid = false
            } else if (!isChkNotPolitcalPerson) {
                mBinding.llCheckBox.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                isValid = false
            } else if (!isChkOnlyBulgarianCitizenship) {
                mBinding.llCheckBox.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                isValid = false
            } else if (!isChkTaxPurpose) {
                mBinding.llCheckBox.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                isValid = false
            } else {
                mBinding.llCheckBox.setBackgroundColor(resources.getColor(R.color.white))
                isValid = true
            }

            if (isValid) {
                val fragment = SummaryFragment()
                val bundle = Bundle()
                bundle.putParcelable("model", model)
                fragment.arguments = bundle
                // Navigation happens only inside MainActivityNewDesign, and the summary fragment
                // is tagged with its class name. Under any other host, a valid press does nothing.
                if (activity is MainActivityNewDesign)
                    (activity as MainActivityNewDesign?)!!.switchContent(
                        fragment,
                        true,
                        fragment.javaClass.name
                    )
            }
        }

        mBinding.chkFamiliarWithTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            isChkFamiliarWithTerm = isChecked
            // The terms1 to terms4 fields carry the ticks forward to SummaryFragment inside the
            // same bundled model.
            model.terms1 = isChecked
            btnContinueEnableDisable()
        }

        mBinding.chkNotPoliticalPerson.setOnCheckedChangeListener { buttonView, isChecked ->
            isChkNotPolitcalPerson = isChecked
            model.terms2 = isChecked
            btnContinueEnableDisable()
        }

        mBinding.chkBulgarianCitizenship.setOnCheckedChangeListener { buttonView, isChecked ->
            isChkOnlyBulgarianCitizenship = isChecked
            model.terms3 = isChecked
            btnContinueEnableDisable()
        }

        mBinding.chkTaxPurpose.setOnCheckedChangeListener { buttonView, isChecked ->
            isChkTaxPurpose = isChecked
            model.terms4 = isChecked
            btnContinueEnableDisable()
        }
    }

    /**
     * This changes only the button's background and text colour and never disables it, so pressing
     * the grey button still runs validation and shows the red border. When all four boxes are
     * ticked, it also clears any earlier red border.
     */
    private fun btnContinueEnableDisable() {
        if (isChkFamiliarWithTerm && isChkNotPolitcalPerson && isChkOnlyBulgarianCitizenship && isChkTaxPurpose) {
            mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
            mBinding.btnContinue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            mBinding.llCheckBox.setBackgroundColor(resources.getColor(R.color.white))
            isValid = true
        } else {
            mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
            mBinding.btnContinue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tab_bar
                )
            )
        }
    }

}
