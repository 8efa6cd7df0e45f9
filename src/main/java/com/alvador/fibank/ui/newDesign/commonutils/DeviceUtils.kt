/*
 * Classifies the device screen by height. detectScreenSize reads the default display's pixel
 * metrics, converts the height to dp with convertPixelsToDp, and maps it to a DisplaySize bucket
 * that it returns as Enum<*>.
 */
package com.alvador.fibank.ui.newDesign.commonutils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import kotlin.math.roundToInt

class DeviceUtils {
    companion object {
        fun detectScreenSize(context: Context): Enum<*> {
            var screenSize = DisplaySize.NORMAL
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            // Screen height in dp
            val height = convertPixelsToDp(context, displayMetrics.heightPixels)

            // The checks run in order and later ones override earlier ones, so heights up to 720
            // dp give SMALL, 721–900 give NORMAL and above 900 give LARGE. For example, 1000 dp
            // passes the last two tests and ends as LARGE.
            if (height <= 720) {
                screenSize = DisplaySize.SMALL
            }
            if (height > 720) {
                screenSize = DisplaySize.NORMAL
            }
            if (height > 900) {
                screenSize = DisplaySize.LARGE
            }

            return screenSize
        }

        fun convertPixelsToDp(context: Context, px: Int): Int {
            // dp = px / (densityDpi / 160), so 2400 px at 480 dpi gives 2400 / 3.0 = 800 dp.
            return (px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
        }
    }

    enum class DisplaySize {
        SMALL,
        NORMAL,
        LARGE
    }
}
