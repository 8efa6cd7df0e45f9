/*
 * Supplies ViewModel creation extras from the given producer, or from the host activity's defaults
 * when no producer is given.
 */
package com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class HomeFragmentExtrasProvider2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached to an activity.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
