package com.alvador.fibank.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.alvador.fibank.databinding.CustomMessageViewBinding

/**
 * A boxed informational message; callers set its text through textView.
 */
class CustomMessageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = CustomMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    val textView: TextView?
        get() = binding.feeMessageText
}
