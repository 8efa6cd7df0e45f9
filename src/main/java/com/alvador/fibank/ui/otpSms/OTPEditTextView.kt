/*
 * Draws a six-digit, numeric-only code field as a row of underlines, one character centred above
 * each line, instead of the normal edit text look. Every constructor runs init, which scales
 * spacing and line stroke by the screen density, sets black text and lines, removes the background
 * and fixes the slot count to mMaxLength. onDraw then splits the padded width into equal slots
 * with gaps of mSpace, draws a line per slot, and draws the typed character at the same index
 * above it.
 */
package com.alvador.fibank.ui.otpSms

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputType
import android.util.AttributeSet
import android.view.ActionMode
import androidx.appcompat.widget.AppCompatEditText
import com.alvador.fibank.R

class OTPEditTextView : AppCompatEditText {

    /**
     * Gap between slots in pixels after init multiplies it by density, for example 20 × 2.0 = 40
     * px.
     */
    private var mSpace = 20f
    /**
     * Slot count used by onDraw; init overwrites it with mMaxLength, so six slots are drawn.
     */
    private var mNumChars = 4f
    private val mMaxLength = 6

    private lateinit var mLinesPaint: Paint
    private var mLineStroke = 1f
    private var mLineSpacing = 8f

    private fun init(context: Context) {
        inputType = InputType.TYPE_CLASS_NUMBER
        val multi: Float = context.resources.displayMetrics.density

        val color = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            context.getColor(R.color.black)
        } else {
            context.resources.getColor(R.color.black)
        }
        setTextColor(color)

        // Stroke grows with density rather than in proportion to it: at density 2.0 it becomes 1 ×
        // (4 + 2) = 6 px.
        mLineStroke *= (4 + multi)

        // Copies the text paint, so the lines start from the field's current text settings before
        // width and colour are changed.
        mLinesPaint = Paint(paint)
        mLinesPaint.strokeWidth = mLineStroke
        val colorLines = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            context.getColor(R.color.black)
        } else {
            context.resources.getColor(R.color.black)
        }
        mLinesPaint.color = colorLines

        setBackgroundResource(0)
        mSpace *= multi
        mLineSpacing *= multi

        mNumChars = mMaxLength.toFloat()

        contentDescription = "Verification_Code"
    }

    fun isFilled(): Boolean {
        // A null text gives null, which is not equal to 6, so an empty or missing text counts as
        // not filled.
        return text?.length == mMaxLength
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, android.R.attr.editTextStyle) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        // Any call throws, so no custom selection callback can be installed on this view.
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    /**
     * Without a call to super.onDraw, the default text and cursor are not drawn; only these lines
     * and characters are shown.
     */
    override fun onDraw(canvas: Canvas) {
        setContentDescription("Verification_Code")

        val availableWidth = width - paddingRight - paddingLeft

        // With 600 px usable, mSpace 40 and 6 slots: (600 − 40 × 5) / 6 ≈ 66.7 px per slot; a
        // negative mSpace instead gives 11 equal parts, using every other one.
        val charSize = if (mSpace < 0) {
            (availableWidth / (mNumChars * 2 - 1))
        } else {
            (availableWidth - (mSpace * (mNumChars - 1))) / mNumChars
        }

        var startX = paddingLeft
        val bottom = height - paddingBottom

        val text = getText()!!
        val textLength = text.length
        val textWidths = FloatArray(textLength)

        paint.getTextWidths(getText(), 0, textLength, textWidths)

        // Only the first mNumChars characters get a slot, so any text past the sixth character is
        // not drawn.
        for (i in 0 until mNumChars.toInt()) {
            canvas.drawLine(
                startX.toFloat(),
                bottom.toFloat(),
                startX + charSize,
                bottom.toFloat(),
                mLinesPaint
            )

            if (getText()!!.length > i) {
                val middle = startX + charSize / 2
                // Each character is centred in its slot using its measured width, with its
                // baseline mLineSpacing above the underline.
                canvas.drawText(
                    text, i, i + 1,
                    middle - textWidths[i] / 2,
                    bottom - mLineSpacing,
                    paint
                )
            }

            // The step is cut to an Int, so small fractions of a pixel are dropped on each slot.
            startX += if (mSpace < 0) (charSize * 2).toInt() else (charSize + mSpace).toInt()
        }
    }
}
