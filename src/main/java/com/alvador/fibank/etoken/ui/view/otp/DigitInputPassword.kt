/*
 * Draws one PIN position as a circle that is either filled or empty, inflated from its own layout.
 * The initial state comes from the first DigitalInputPassword attribute, or is empty when the view
 * is built from code. setFilled swaps the circle's drawable and plays a fade-in only when the
 * position becomes filled. The flag is carried through a nested saved-state parcel and reapplied
 * through setFilled on restore.
 */
package com.alvador.fibank.etoken.ui.view.otp

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alvador.fibank.R

/**
 * @category etoken
 */

class DigitInputPassword : LinearLayout {

    /**
     * Assigned in init from the inflated layout. Every constructor calls init, so the field is set
     * before setFilled can run.
     */
    private lateinit var circle: View
    private var isFilled: Boolean = false

    /**
     * Built without attributes, the circle starts empty.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DigitalInputPassword, 0, 0)
        isFilled = try {
            // Reads index 0 of the styleable array, giving empty when the attribute is absent. The
            // typed array is recycled even if reading fails.
            a.getBoolean(0, false)
        } finally {
            a.recycle()
        }
        init()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val savedState = PasswordSavedState(parcelable)
        savedState.isFilled = isFilled
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Only state produced by onSaveInstanceState passes this cast.
        val savedState = state as PasswordSavedState
        isFilled = savedState.isFilled
        // Because restore goes through setFilled, a restored filled circle plays the fade-in
        // again.
        setFilled(isFilled)
        super.onRestoreInstanceState(savedState.superState)
    }

    private fun init() {
        val v = inflate(context, R.layout.digit_input_password, this)
        circle = v.findViewById(R.id.circle)
        // Sets the initial drawable with no animation, unlike setFilled.
        circle.background = ContextCompat.getDrawable(
            context,
            if (isFilled) R.drawable.password_circle
            else R.drawable.circle_empty
        )
    }

    fun setFilled(filled: Boolean) {
        isFilled = filled
        circle.background = ContextCompat.getDrawable(
            context,
            if (isFilled) R.drawable.password_circle
            else R.drawable.circle_empty
        )

        // Emptying the circle switches the drawable without animating.
        if (isFilled) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            circle.startAnimation(animation)
        }
    }

    private class PasswordSavedState : BaseSavedState {
        var isFilled: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        private constructor(source: Parcel) : super(source) {
            // The flag is stored as an int, 1 for filled and 0 for empty. It is read back after
            // the superclass fields, in the same order writeToParcel writes them.
            isFilled = source.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (isFilled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PasswordSavedState> = object : Parcelable.Creator<PasswordSavedState> {
                override fun createFromParcel(parcel: Parcel): PasswordSavedState {
                    return PasswordSavedState(parcel)
                }

                override fun newArray(size: Int): Array<PasswordSavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
