/*
 * Inflates the currency exchange summary layout through view binding and returns its root; no
 * listeners or data are bound here, so the screen shows only what the layout itself defines.
 */
package com.alvador.fibank.ui.newDesign.currency_exchange.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvador.fibank.databinding.FragmentCurrencyExchangeSummaryBinding
import com.alvador.fibank.ui.FibFragment

class CurrencyExchangeSummaryFragment : FibFragment() {

    private lateinit var mBinding: FragmentCurrencyExchangeSummaryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCurrencyExchangeSummaryBinding.inflate(layoutInflater)
        return mBinding.root
    }
}
