/*
 * A checkbox row with HTML consent text, where the checked state lives in a private flag and the
 * checkbox image is redrawn from it. The text comes from the view's XML attributes at inflation.
 * The two-argument setupView sets the starting state and makes a tap on the box or the text toggle
 * it and report the new value. The one-argument overload only sets the state.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.alvador.fibank.R
import kotlinx.android.synthetic.main.consent_agreement_layout.view.*

class ConsentAgreement @JvmOverloads constructor(context: Context, private val attributeSet: AttributeSet)
    : LinearLayout(context, attributeSet) {

    private var checked = false
    var checkBoxText: TextView? = null

    init {
        inflate(context, R.layout.consent_agreement_layout, this)
        setupUI()
        checkBoxText = findViewById(R.id.check_box_text)
    }

    fun setupView(isChecked: Boolean = false, onCheckboxChecked: (Boolean) -> Unit){
        checked = isChecked
        selectCheckboxUi()
        check_box_layout.setOnClickListener {
            handleCheckAction(onCheckboxChecked)
        }

        check_box_text.setOnClickListener {
            handleCheckAction(onCheckboxChecked)
        }
    }

    // The flag is flipped before the redraw and the callback, so the callback receives the state
    // now shown.
    private fun handleCheckAction(onCheckboxChecked: (Boolean) -> Unit){
        checked = !checked
        selectCheckboxUi()
        onCheckboxChecked(checked)
    }

    private fun selectCheckboxUi(){
        if(checked){
            check_box_iv.setImageResource(R.drawable.cash_desk_checkbox_checked)
        }
        else{
            check_box_iv.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        }
    }

    private fun setupUI() {
        val arr = context.obtainStyledAttributes(attributeSet, R.styleable.ConsentAgreement)

        val textViewCheckBox = check_box_text
        // Index 0 is the first attribute of the ConsentAgreement styleable, and the typed array is
        // recycled as soon as it has been read.
        textViewCheckBox.textFromHtml(arr.getString(0))
        arr.recycle()
    }

    fun setupView(isChecked: Boolean){
        checked = isChecked
        selectCheckboxUi()
    }
}


fun TextView.textFromHtml(textWithLink: String?) {
    // LinkMovementMethod makes links in the parsed HTML respond to taps, and the API 24 check
    // picks the fromHtml overload that takes flags where it exists.
    movementMethod = LinkMovementMethod.getInstance()
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(textWithLink, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(textWithLink)
    }
}
