/*
 * Displays the summary step of the pay-off flow and styles the shared three-step progress
 * indicator for it. It differs from the payment details screen only in showing step three as the
 * current step and both connector bars as filled.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentPayOffSummaryBinding

class PayOffSummaryFragment : Fragment() {

    private lateinit var mBinding: FragmentPayOffSummaryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPayOffSummaryBinding.inflate(layoutInflater)

        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
        // Step three is shown as the current stage rather than the next one, since the summary is
        // the last step.
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_current_stage)
        // Both connector bars are solid blue, so the whole progress line shows as reached.
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(resources.getColor(R.color.secondary_blue))
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundColor(resources.getColor(R.color.secondary_blue))

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
