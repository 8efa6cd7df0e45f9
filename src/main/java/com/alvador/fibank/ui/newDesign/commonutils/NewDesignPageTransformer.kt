/*
 * Shrinks ViewPager pages vertically by their offset from center: scaleY is 1 − 0.25·|position|,
 * giving 1.0 centered and 0.75 at ±1, while translationX stays 0.
 */
package com.alvador.fibank.ui.newDesign.commonutils

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class NewDesignPageTransformer : ViewPager.PageTransformer {

    private var viewPager: ViewPager? = null

    override fun transformPage(page: View, position: Float) {
        val scaleFactor = 1 - (0.25f * abs(position))
        page.scaleY = scaleFactor

        val value = 0f
        page.translationX = value
    }
}
