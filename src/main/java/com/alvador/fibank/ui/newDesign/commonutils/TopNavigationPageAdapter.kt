/*
 * Feeds a fixed list of fragments to a ViewPager2, one page per list entry.
 */
package com.alvador.fibank.ui.newDesign.commonutils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TopNavigationPageAdapter(
    fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    var fragments: List<Fragment>? = fragments

    override fun getItemCount(): Int {
        return fragments?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the list's own instance at that position, and an empty Fragment only when the
        // list is null.
        return fragments?.get(position) ?: Fragment()
    }
}
