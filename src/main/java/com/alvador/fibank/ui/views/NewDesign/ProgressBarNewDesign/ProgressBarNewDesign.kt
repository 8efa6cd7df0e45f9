/*
 * A LinearLayout that inflates its own child layout when it is built and then shows a
 * ProgressBarModelItem: the item's title, and a progress drawable chosen from the item's process
 * value. setup has to be called after construction before anything is shown. setupWithFormat runs
 * setup first and then replaces the plain title with the percentage form.
 */
package com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.alvador.fibank.R

class ProgressBarNewDesign(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var modelItem: ProgressBarModelItem? = null

    init {
        initializeView()
    }

    private fun initializeView() {
        context?.let {
            val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating into this with attachToRoot true makes the title and progress views
            // children of this layout, which is what lets setup find them with findViewById.
            inflater.inflate(R.layout.progress_bar_new_design, this, true)
        }
    }

    fun setup(modelItem: ProgressBarModelItem) {
        this.modelItem = modelItem
        findViewById<TextView>(R.id.text_view_title).text = this.modelItem!!.title
        // Context.getDrawable(int) exists only from API 21, so older devices load the drawable
        // through Resources instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<ProgressBar>(R.id.progress_bar).progressDrawable = context.getDrawable(modelItem.getImageForProcess())
        } else {
            findViewById<ProgressBar>(R.id.progress_bar).progressDrawable = context.resources.getDrawable(modelItem.getImageForProcess())
        }
    }

    fun setupWithFormat(modelItem: ProgressBarModelItem) {
        setup(modelItem)
        // This must follow setup, because setup writes the plain title; in the reverse order the
        // percentage text would be overwritten.
        findViewById<TextView>(R.id.text_view_title).text = modelItem.getFormattedTitleForProcess()
    }
}
