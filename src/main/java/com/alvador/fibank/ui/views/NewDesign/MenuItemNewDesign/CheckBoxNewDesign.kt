package com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alvador.fibank.R
import com.alvador.fibank.databinding.CheckBoxNewDesignBinding

/**
 * A new-design check box: a check image and its text. The owner keeps the state and sets it.
 */
class CheckBoxNewDesign(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = CheckBoxNewDesignBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(text: String) {
        binding.textView.text = text
        setChecked(false)
    }

    fun setChecked(checked: Boolean) {
        binding.checkBoxNewDesign.setImageResource(
            if (checked) R.drawable.cash_desk_checkbox_checked else R.drawable.cash_desk_checkbox_unchecked
        )
    }
}
