/*
 * Serves an ordered list of fragments as pager pages; add and remove each notify the pager so its
 * page count refreshes.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.cardLimitTutorials.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SliderAdapter(
    var fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    private val fragments: MutableList<Fragment> = ArrayList<Fragment>()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun add(fragment: Fragment) {
        fragments.add(fragment)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first matching instance of the fragment, and still notifies the pager even
     * when the fragment was not in the list.
     */
    fun removeAll(fragment: Fragment) {
        fragments.remove(fragment)
        notifyDataSetChanged()
    }

}
