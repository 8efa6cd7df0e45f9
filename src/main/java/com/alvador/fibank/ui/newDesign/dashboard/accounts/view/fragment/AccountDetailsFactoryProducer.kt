/*
 * Supplies the host activity's default ViewModelProvider.Factory for building view models;
 * requireActivity throws if the fragment is detached.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class AccountDetailsFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
