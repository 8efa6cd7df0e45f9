/*
 * Displays one menu row inflated from its own layout: a title, an icon inside a SwivelCheckView,
 * and optional description and sub text. A caller fills the row with setup, or with
 * setupWithoutDesc for a title-only row. Both store the given MenuModelItem.
 * setOnItemClickListener reads that stored item, so it has an effect only after one of the setup
 * calls. It places the item's tag on the clickable list_item view, so a shared listener can tell
 * rows apart.
 */
package com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.SwivelCheckView

open class MenuItemNewDesign(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var modelItem: MenuModelItem ?= null

    init {
        initializeView()
    }

    private fun initializeView() {
        context?.let {
            val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.menu_item_new_design, this, true)
        }
    }

    fun setup(modelItem: MenuModelItem) {
        findViewById<TextView>(R.id.text_view_item).text = modelItem.title
        findViewById<TextView>(R.id.text_view_item_description).text = modelItem.description
        // Reassigning the same params object after setting WRAP_CONTENT makes the description
        // request a new layout.
        findViewById<TextView>(R.id.text_view_item_description).layoutParams.apply {
            height = LayoutParams.WRAP_CONTENT
            findViewById<TextView>(R.id.text_view_item_description).layoutParams = this
        }
        findViewById<SwivelCheckView>(R.id.title_image).imageView().setImageResource(modelItem.drawable)
        this.modelItem = modelItem
        // A null subDesc hides the sub line entirely, so it takes no space.
        findViewById<TextView>(R.id.text_view_item_sub).visibility = if (modelItem.subDesc == null) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.text_view_item_sub).text = modelItem.subDesc
    }

    fun setupWithoutDesc(modelItem: MenuModelItem) {
        findViewById<TextView>(R.id.text_view_item).also {
            setCentered(it)
        }
        findViewById<SwivelCheckView>(R.id.title_image).imageView().setImageResource(modelItem.drawable)
        findViewById<TextView>(R.id.text_view_item_description).visibility = View.GONE
        findViewById<TextView>(R.id.text_view_item_sub).visibility = View.GONE
        findViewById<TextView>(R.id.text_view_item).text = modelItem.title
        this.modelItem = modelItem
    }

    /**
     * With no stored item nothing is attached, so a call made before setup is silently ignored.
     */
    open fun setOnItemClickListener(listener: OnClickListener) {
        modelItem?.let { safeItem ->
            findViewById<ConstraintLayout>(R.id.list_item).setOnClickListener(listener)
            findViewById<ConstraintLayout>(R.id.list_item).tag = safeItem.tag
        }
    }

    /**
     * value is a View visibility constant, and the description is cut to one line whatever value
     * is passed.
     */
    fun setSubVisible(value: Int) {
        findViewById<TextView>(R.id.text_view_item_sub).visibility = value
        findViewById<TextView>(R.id.text_view_item_description).setLines(1)
    }

    private fun setCentered(view: View) {
        view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToBottom = com.chaos.view.R.id.list_item
            topMargin = 20
            topToTop = com.chaos.view.R.id.list_item
        }
    }
}
