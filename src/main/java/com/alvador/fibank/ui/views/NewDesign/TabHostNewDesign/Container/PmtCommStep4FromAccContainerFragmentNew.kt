/*
 * Hosts the from-account step as a container whose initial fragment is a new
 * FromAccountNewFragment, given this container's own arguments Bundle.
 */
package com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Container

import androidx.fragment.app.Fragment
import com.alvador.fibank.ui.tabcont.BaseContainerFragment
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init.FromAccountNewFragment

class PmtCommStep4FromAccContainerFragmentNew : BaseContainerFragment() {

    override fun getInitFragment(): Fragment {
        val frag: Fragment = FromAccountNewFragment()
        frag.arguments = arguments
        return frag
    }
}
