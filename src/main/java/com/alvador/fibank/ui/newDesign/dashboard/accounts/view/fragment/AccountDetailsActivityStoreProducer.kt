/*
 * Supplies the host activity's ViewModelStore, so view models are scoped to that activity; it
 * throws if the fragment is detached.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class AccountDetailsActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
