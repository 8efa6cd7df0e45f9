/*
 * Wraps the inflated edit_text_new_design layout as one input field. The constructor inflates the
 * layout into this LinearLayout. setup must run before setEnabled, because only setup assigns the
 * cached editText that setEnabled dereferences. The hint and text accessors look up the child by
 * id on every call, so they also work before setup.
 */
package com.alvador.fibank.ui.views.NewDesign.EditTextNewDesign

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.alvador.fibank.R

class EditTextNewDesign : LinearLayout {

    private var editText: EditText? = null
    private var modelItem: EditTextModel? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeView()
    }

    private fun initializeView() {
        if (context == null) {
            return
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.edit_text_new_design, this, true)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText!!.isEnabled = enabled
    }

    fun setup(model: EditTextModel) {
        editText = findViewById<EditText>(R.id.edit_text_new_design)
        setHint(model.hint)
        // A null text leaves whatever the field already shows unchanged.
        model.text?.let {
            setText(it)
        }
        modelItem = model
    }

    fun editText(): EditText? {
        return editText
    }

    fun setHint(text: String){
        findViewById<EditText>(R.id.edit_text_new_design).hint = text

    }

    fun getText(): String{
       return findViewById<EditText>(R.id.edit_text_new_design).text.toString()
    }

    fun setText(text: String){
        findViewById<EditText>(R.id.edit_text_new_design).setText(text)
    }

    fun hintUnderline(){
        // Only the separate underline view is hidden; the edit text stays visible.
        findViewById<View>(R.id.edit_text_underline).visibility  = View.GONE
    }

    // Appends the filter to the ones already set on the edit text
    fun setFilter(editText: EditText, filter: InputFilter?) {
        val oldFilters = editText.filters
        if (oldFilters != null) {
            // The existing filters are copied first and the new one goes last, so two old filters
            // give a three-element array with the new filter at index 2.
            val newFilters = arrayOfNulls<InputFilter>(oldFilters.size + 1)
            System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.size)
            newFilters[oldFilters.size] = filter
            editText.setFilters(newFilters)
        } else {
            editText.setFilters(arrayOf(filter))
        }
    }
}
