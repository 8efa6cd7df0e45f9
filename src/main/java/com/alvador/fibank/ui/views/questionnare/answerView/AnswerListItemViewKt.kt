/*
 * Inflates a layout resource with the parent's context, unattached by default, and casts its root
 * to the caller's view type.
 */
@file:JvmName("AnswerListItemViewKt")

package com.alvador.fibank.ui.views.questionnare.answerView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun <T : View> inflateView(resID: Int, parent: ViewGroup, attachToParent: Boolean = false): T {
    return LayoutInflater.from(parent.context)
        .inflate(resID, parent, attachToParent) as T
}
