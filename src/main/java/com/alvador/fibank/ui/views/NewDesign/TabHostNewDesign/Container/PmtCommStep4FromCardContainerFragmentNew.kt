/*
 * Hosts the from-card step as a container whose initial fragment is a new FromCardNewFragment,
 * given this container's own arguments Bundle.
 */
package com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Container

import androidx.fragment.app.Fragment
import com.alvador.fibank.ui.tabcont.BaseContainerFragment
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init.FromCardNewFragment

class PmtCommStep4FromCardContainerFragmentNew : BaseContainerFragment() {
    override fun getInitFragment(): Fragment {
        val frag: Fragment = FromCardNewFragment()
        frag.arguments = arguments
        return frag
    }
}
