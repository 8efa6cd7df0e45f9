/*
 * Scales each pager page by one minus its distance from the center: position 0 is drawn full size,
 * ±0.5 at half size, and ±1 shrinks to zero.
 */
package com.alvador.fibank.ui.views.horizontalPagerView

import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomPageTransformer : ViewPager.PageTransformer {

    private var mPager: ViewPager? = null

    override fun transformPage(view: View, position: Float) {
        if (mPager == null) {
            mPager = view.parent as ViewPager
        }

        view.scaleY = 1 - Math.abs(position)
        view.scaleX = 1 - Math.abs(position)
    }
}
