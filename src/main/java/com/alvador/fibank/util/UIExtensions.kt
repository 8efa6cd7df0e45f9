/*
 * Inflates a layout resource with the parent's context and casts the root view to the caller's
 * requested type.
 */
package com.alvador.fibank.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun <T : View> inflateView(
    @LayoutRes resID: Int,
    parent: ViewGroup,
    attachToParent: Boolean = false
): T =
    LayoutInflater.from(parent.context).inflate(resID, parent, attachToParent) as T
