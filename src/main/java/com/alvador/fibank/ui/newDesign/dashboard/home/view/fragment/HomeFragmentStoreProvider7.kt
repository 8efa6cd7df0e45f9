/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws when the
 * fragment is detached.
 */
package com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class HomeFragmentStoreProvider7(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
