package com.alvador.fibank.ui.newDesign.dashboard.analytics.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvador.fibank.databinding.AnalyticsFragmentBinding
import com.alvador.fibank.ui.FibFragment

/**
 * The Analytics tab of the new design. Its layout holds no views of its own yet; the host sets
 * the header and the selected tab.
 */
class AnalyticsFragment : FibFragment() {

    private lateinit var mBinding: AnalyticsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = AnalyticsFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }
}
