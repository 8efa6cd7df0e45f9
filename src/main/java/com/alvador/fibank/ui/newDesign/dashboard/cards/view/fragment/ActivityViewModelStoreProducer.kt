/*
 * Hands out the host activity's ViewModelStore, so every fragment using it shares the
 * activity-scoped ViewModels.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
