package com.alvador.fibank.etoken.ui.view.otp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alvador.fibank.databinding.OtpFieldBinding

/**
 * Shows a six-digit one-time password, one DigitInput per digit.
 */
class OtpField(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = OtpFieldBinding.inflate(LayoutInflater.from(context), this, true)

    /** Digits beyond the sixth are not shown; missing or non-digit characters show empty. */
    fun setOtp(otp: String) {
        listOf(binding.field1, binding.field2, binding.field3, binding.field4, binding.field5, binding.field6)
            .forEachIndexed { i, field -> field.setDigit(otp.getOrNull(i)?.digitToIntOrNull() ?: -1) }
    }
}
