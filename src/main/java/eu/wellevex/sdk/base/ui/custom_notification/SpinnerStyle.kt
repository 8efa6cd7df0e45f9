package eu.wellevex.sdk.base.ui.custom_notification

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface

import eu.wellevex.sdk.base.R
import eu.wellevex.sdk.base.ui.utils.TypefaceUtil
import eu.wellevex.sdk.domain.Generated

@Generated
class SpinnerStyle(context: Context) : BaseStyleComponent(context) {
    lateinit var spinnerTextFont: Typeface
    var spinnerTextColor = R.color.gray
    lateinit var spinnerTextValueFont: Typeface
    var spinnerTextValueColor = R.color.gray
    var spinnerBackgroundColor = android.R.color.white
    var boxStrokeColor = R.color.gray

    override fun config(context: Context, typedArray: TypedArray) {
        spinnerTextColor =
            context.resources.getColor(typedArray.getResourceId(R.styleable.Spinner_eid_text_spinner_color,
                spinnerTextColor))
        spinnerTextFont = TypefaceUtil.font(context, typedArray,
            R.styleable.Spinner_eid_text_spinner_font, R.font.roboto_regular)
            .resolveTypeface()
        spinnerTextValueColor =
            context.resources.getColor(typedArray.getResourceId(R.styleable.Spinner_eid_text_value_color,
                spinnerTextValueColor))
        spinnerTextValueFont = TypefaceUtil.font(context, typedArray,
            R.styleable.Spinner_eid_text_value_font, R.font.roboto_bold)
            .resolveTypeface()
        spinnerBackgroundColor =
            context.resources.getColor(typedArray.getResourceId(R.styleable.Spinner_eid_spinner_background_color,
                spinnerBackgroundColor))
        boxStrokeColor =
            context.resources.getColor(typedArray.getResourceId(R.styleable.Spinner_eid_box_stroke_color,
                boxStrokeColor))
    }

    override fun getStyle() = R.style.Spinner

    override fun getAttrs() = R.styleable.Spinner
}
