/*
 * Header bar with a select-all toggle and a delete icon that reports taps through an Action
 * callback. The marked flag is the single source for the toggle: clicks flip it and notify the
 * caller, while mark and deMark change it from code without notifying.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alvador.fibank.R

class MarkAllHeaderView : LinearLayout {

    /**
     * Starts false, so the first tap on the toggle produces MARK_ALL.
     */
    private var marked: Boolean = false

    enum class Action {
        MARK_ALL,
        UN_MARK_ALL,
        DELETE
    }
    /**
     * Only a Context constructor exists, so the view has to be created in code rather than from a
     * layout file.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.mark_all_header_view_layout, this)
    }

    /**
     * On a toggle tap the flag is flipped first, so the callback receives the new state. For
     * example, false becomes true, MARK_ALL is sent, and then the ic_select background is applied.
     */
    fun setupView(completion: (action: Action) -> Unit) {
        findViewById<ImageView>(R.id.selection_iv).setOnClickListener {
            marked = !marked
            completion.invoke(if (marked) Action.MARK_ALL else Action.UN_MARK_ALL)
            findViewById<ImageView>(R.id.selection_iv).background = ContextCompat.getDrawable(context, if (marked) R.drawable.ic_select else R.drawable.ic_deselected)
        }

        findViewById<ImageView>(R.id.icon_remove).setOnClickListener {
            completion.invoke(Action.DELETE)
        }
    }

    /**
     * Sets the state and icon without calling the completion, so the caller can sync the header
     * from its own list without a feedback loop.
     */
    fun mark() {
        marked = true

        findViewById<ImageView>(R.id.selection_iv).background = ContextCompat.getDrawable(context, R.drawable.ic_select)
    }

    fun deMark() {
        marked = false
        findViewById<ImageView>(R.id.selection_iv).background = ContextCompat.getDrawable(context, R.drawable.ic_deselected)
    }
}
