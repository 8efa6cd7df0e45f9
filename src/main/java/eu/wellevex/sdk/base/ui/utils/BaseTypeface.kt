/*
 * Lets callers get a Typeface without knowing how it is loaded.
 */
package eu.wellevex.sdk.base.ui.utils

import android.graphics.Typeface

interface BaseTypeface {
    fun resolveTypeface(): Typeface
}
