/*
 * Supplies ViewModel creation extras: it uses the caller's producer when one is given, otherwise
 * it falls back to the host activity's default extras.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call this
     * only while it is attached.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
