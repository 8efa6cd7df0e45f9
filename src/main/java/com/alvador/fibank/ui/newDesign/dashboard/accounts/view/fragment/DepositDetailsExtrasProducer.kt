package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The activity is read only when the producer is absent or returns null; the fragment must then be
 * attached.
 */
internal class DepositDetailsExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Function0<CreationExtras> {
    // Falls back to the activity's default extras when there is no producer or it yields null
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
