package eu.wellevex.sdk.base.ui.custom_notification

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface

import eu.wellevex.sdk.base.R
import eu.wellevex.sdk.base.ui.utils.TypefaceUtil
import eu.wellevex.sdk.domain.Generated

@Generated
class NotificationLabelStyle(context: Context) : BaseStyleComponent(context) {
    lateinit var textFont: Typeface
    var textColor = R.color.gray
    var backgroundColor = android.R.color.white
    var warningIcon = R.drawable.alert_orange_40
    var okIcon = R.drawable.check_green_40

    override fun config(context: Context, typedArray: TypedArray) {
        textFont = TypefaceUtil.font(context, typedArray,
            R.styleable.NotificationLabel_eid_text_font, R.font.roboto_medium)
            .resolveTypeface()
        textColor =
            context.resources.getColor(typedArray.getResourceId(R.styleable.NotificationLabel_eid_text_color,
                textColor))
        backgroundColor =
            context.resources.getColor(typedArray.getResourceId(R.styleable.NotificationLabel_eid_label_background_color,
                backgroundColor))
        warningIcon = typedArray.getResourceId(R.styleable.NotificationLabel_eid_warning_icon,
            warningIcon)
        okIcon = typedArray.getResourceId(R.styleable.NotificationLabel_eid_ok_icon, okIcon)
    }

    override fun getStyle() = R.style.NotificationLabel

    override fun getAttrs() = R.styleable.NotificationLabel
}
