/*
 * Container fragment whose first child is the P2P contacts fragment. The child receives this
 * container's arguments, and the soft keyboard is hidden as the child is created.
 */
package com.alvador.fibank.ui.pmt.manual.step1.p2p

import androidx.fragment.app.Fragment

import com.alvador.fibank.ui.tabcont.BaseContainerFragment

class P2PPmtStep1ContactsContainer: BaseContainerFragment() {

    override fun getInitFragment(): Fragment {
        return P2PPmtStep1ContactsFragment()
            .apply {
                arguments = this@P2PPmtStep1ContactsContainer.arguments
            }
            .also {
                hideSoftKeyboard()
            }
    }
}
