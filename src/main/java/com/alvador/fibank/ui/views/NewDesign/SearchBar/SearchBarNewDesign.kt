/*
 * Wraps an inflated search field and its title label. setup copies a SearchBarModel's title, hint
 * and any entered text into the views, and callers attach the editor-action listener that handles
 * a search submission. Each method looks its view up by id on every call.
 */
package com.alvador.fibank.ui.views.NewDesign.SearchBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alvador.fibank.R

class SearchBarNewDesign(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var modelItem: SearchBarModel? = null

    init {
        initializeView()
    }

    private fun initializeView() {
        context?.let {
            val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.search_bar_new_design, this, true)
        }
    }

    fun setup(modelItem: SearchBarModel) {
        this.modelItem = modelItem
        findViewById<EditText>(R.id.edit_text).hint = modelItem.hint
        findViewById<TextView>(R.id.textView).text = modelItem.title
        // A null enteredText leaves whatever text the field already holds.
        modelItem.enteredText?.let { findViewById<EditText>(R.id.edit_text).setText(it) }
    }

    fun setOnSearchClick(listener: TextView.OnEditorActionListener) {
        findViewById<EditText>(R.id.edit_text).setOnEditorActionListener(listener)
    }

    /**
     * True disables the field; false enables it.
     */
    fun disableSearchBar(isDisabled: Boolean) {
        findViewById<EditText>(R.id.edit_text).isEnabled = !isDisabled
    }
}
