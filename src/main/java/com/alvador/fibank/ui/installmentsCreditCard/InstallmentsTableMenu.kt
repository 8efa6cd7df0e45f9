package com.alvador.fibank.ui.installmentsCreditCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alvador.fibank.databinding.ItemViewInstallmentsTableBinding

/**
 * The five-row table of an instalment plan (period, amount, first total, interest, last total).
 * Its rows are filled by id by the screen that holds it.
 */
class InstallmentsTableMenu(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        ItemViewInstallmentsTableBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
