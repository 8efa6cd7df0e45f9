/*
 * Container whose first screen is a CardSettingsFragment that receives this container's own
 * arguments.
 */
package com.alvador.fibank.ui.cardActivation

import androidx.fragment.app.Fragment
import com.alvador.fibank.ui.tabcont.BaseContainerFragment

class CardSettingsContainerFragment : BaseContainerFragment() {
    override fun getInitFragment(): Fragment {
        val f = CardSettingsFragment()
        f.arguments = arguments
        return f
    }
}
