/*
 * Switches a map container between two fixed pixel heights, 900 when enlarged and 500 when shrunk,
 * and keeps the transparent overlay image at the same height.
 */
package com.alvador.fibank.ui.cashbranch.util

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

class MapUtils {
    companion object {
        fun enlargeMap(mapRelativeLayout: RelativeLayout, transparentMapImg: ImageView) {
            changeLayoutSize(mapRelativeLayout, 900, transparentMapImg)
        }

        fun shrinkMap(mapRelativeLayout: RelativeLayout, transparentMapImg: ImageView) {
            changeLayoutSize(mapRelativeLayout, 500, transparentMapImg)
        }

        fun changeLayoutSize(
            mapRelativeLayout: RelativeLayout,
            height: Int,
            transparentMapImg: ImageView
        ) {
            // The overlay's params are changed in place with no setter call, while the container's
            // params are written back through layoutParams, which asks for a new layout pass.
            transparentMapImg.layoutParams.height = height
            val params: ViewGroup.LayoutParams = mapRelativeLayout.layoutParams as ViewGroup.LayoutParams
            params.height = height
            mapRelativeLayout.layoutParams = params
        }
    }
}
