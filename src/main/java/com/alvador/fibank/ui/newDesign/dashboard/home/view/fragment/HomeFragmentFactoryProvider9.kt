/*
 * Supplies the host activity's default ViewModel factory, read on each call; requireActivity
 * throws when the fragment is detached.
 */
package com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class HomeFragmentFactoryProvider9(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
