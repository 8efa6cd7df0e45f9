package com.alvador.fibank.ui.views.NewDesign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ViewFlipper
import com.alvador.fibank.R
import com.alvador.fibank.databinding.MergeSwivelCheckBinding

/**
 * A row icon that turns into a check mark when its row is chosen. Child 0 is the icon (callers set
 * its image through imageView()), child 1 the check mark; select turns the view about its
 * vertical axis while it switches.
 */
class SwivelCheckView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    private val binding = MergeSwivelCheckBinding.inflate(LayoutInflater.from(context), this)
    private var checked = false

    init {
        addView(ImageView(context).apply { setImageResource(R.drawable.ic_select) })
    }

    fun imageView(): ImageView = binding.imageView

    fun setChecked(checked: Boolean) {
        this.checked = checked
        displayedChild = if (checked) 1 else 0
    }

    fun select(checked: Boolean) {
        if (this.checked == checked) return
        animate().rotationYBy(180f).setDuration(200).start()
        setChecked(checked)
    }
}
