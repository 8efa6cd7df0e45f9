/*
 * Loads a Typeface from an app font resource through ResourcesCompat.
 */
package eu.wellevex.sdk.base.ui.utils

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

class CustomTypeface(val context: Context, val resource: Int) : BaseTypeface {

    override fun resolveTypeface(): Typeface {
        // getFont returns null when the resource yields no font, and the !! then throws
        // NullPointerException.
        return ResourcesCompat.getFont(context, resource)!!
    }

}
