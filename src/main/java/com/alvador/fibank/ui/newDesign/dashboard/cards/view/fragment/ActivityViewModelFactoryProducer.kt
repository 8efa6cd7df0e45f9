/*
 * Returns the host activity's default ViewModel factory on each call, so ViewModels are built the
 * way the activity builds them.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Needs the fragment to be attached to an activity, otherwise requireActivity throws.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
