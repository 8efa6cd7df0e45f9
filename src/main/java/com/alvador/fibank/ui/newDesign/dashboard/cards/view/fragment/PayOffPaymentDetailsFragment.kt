/*
 * Displays the payment details step of the pay-off flow and marks its place in a three-step
 * progress indicator. All the indicator setup happens in onCreateView, before the view is
 * returned, so the indicator is styled as soon as the screen first appears.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentPayOffPaymentDetailsBinding

class PayOffPaymentDetailsFragment : Fragment() {
    private lateinit var mBinding: FragmentPayOffPaymentDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPayOffPaymentDetailsBinding.inflate(layoutInflater)

        // Steps one and two are drawn as completed and step three as the next one still to come.
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)
        // The first connector bar is solid blue, while the second uses the not-completed bar
        // drawable, because the step after it has not been reached yet.
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(resources.getColor(R.color.secondary_blue))
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
