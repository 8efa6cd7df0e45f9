/*
 * Shows a single digit, or a blank space, in an inflated TextView and keeps that digit across
 * state saving. The starting digit comes from the first DigitalInput attribute, with -1 meaning
 * empty, while setDigit later accepts only 0 to 9. The digit travels through a nested saved-state
 * parcel, and restoring reapplies it through setDigit.
 */
package com.alvador.fibank.etoken.ui.view.otp

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alvador.fibank.R

/**
 * @category etoken
 */

class DigitInput: LinearLayout {

    companion object {
        /**
         * A single space fills the text view whenever no digit is set.
         */
        private const val EMPTY = " "
    }

    private var digitView: TextView? = null
    /**
     * -1 means empty; any other value is the digit on screen.
     */
    private var digit: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Reads index 0 of the styleable array, giving -1 when the attribute is absent. The array
        // is recycled in finally, so it is released even if reading throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DigitalInput, 0, 0)
        digit = try {
            a.getInt(0, -1)
        } finally {
            a.recycle()
        }
        // init runs after the attribute is read because it picks the initial text from digit.
        init()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val savedState = DigitInputSavedState(parcelable)
        savedState.digit = digit
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the state built by onSaveInstanceState; any other Parcelable type fails this
        // cast.
        val savedState = state as DigitInputSavedState
        digit = savedState.digit
        setDigit(digit)
        super.onRestoreInstanceState(savedState.superState)
    }

    private fun init() {
        val v = inflate(context, R.layout.digit_input, this)
        digitView = v.findViewById<View>(R.id.digitView) as TextView
        // Any non-negative attribute value is printed as given; -1 or lower shows the blank.
        if (digit > -1) {
            digitView!!.text = digit.toString()
        } else {
            digitView!!.text = EMPTY
        }
    }

    fun setDigit(digit: Int) {
        // For example, setDigit(7) shows "7" and stores 7, while setDigit(10) or setDigit(-3)
        // blanks the view and stores -1.
        if (digit >= 0 && digit < 10) {
            digitView!!.text = digit.toString()
            this.digit = digit
        } else {
            digitView!!.text = EMPTY
            this.digit = -1
        }
    }

    private class DigitInputSavedState : BaseSavedState {

        var digit: Int = 0

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads the superclass fields first and then the digit, in the same order writeToParcel
         * writes them.
         */
        private constructor(source: Parcel) : super(source) {
            digit = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(digit)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DigitInputSavedState> = object : Parcelable.Creator<DigitInputSavedState> {
                override fun createFromParcel(parcel: Parcel): DigitInputSavedState {
                    return DigitInputSavedState(parcel)
                }

                override fun newArray(size: Int): Array<DigitInputSavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


}
