package eu.wellevex.sdk.base.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import eu.wellevex.sdk.base.R
import eu.wellevex.sdk.base.ui.custom_notification.BaseStyleComponent
import eu.wellevex.sdk.base.ui.utils.TypefaceUtil
import eu.wellevex.sdk.domain.Generated

/**
 * The look of the hologram notifications. They are full-screen notifications, so their fonts and
 * colours come from the NotificationFullScreen theme attributes.
 */
@Generated
class HologramMediaStyle(context: Context) : BaseStyleComponent(context) {
    lateinit var titleFont: Typeface
    var titleColor = R.color.gray
    lateinit var descriptionFont: Typeface
    var descriptionColor = R.color.gray
    lateinit var textFooterActionFont: Typeface
    var textFooterActionColor = R.color.green_eid
    var backgroundColor = android.R.color.white

    override fun config(context: Context, typedArray: TypedArray) {
        titleFont = TypefaceUtil.font(context, typedArray,
            R.styleable.NotificationFullScreen_eid_title_font, R.font.roboto_medium).resolveTypeface()
        titleColor = context.resources.getColor(
            typedArray.getResourceId(R.styleable.NotificationFullScreen_eid_title_color, titleColor))
        descriptionFont = TypefaceUtil.font(context, typedArray,
            R.styleable.NotificationFullScreen_eid_description_font, R.font.roboto_regular).resolveTypeface()
        descriptionColor = context.resources.getColor(
            typedArray.getResourceId(R.styleable.NotificationFullScreen_eid_description_color, descriptionColor))
        textFooterActionFont = TypefaceUtil.font(context, typedArray,
            R.styleable.NotificationFullScreen_eid_text_footer_action_font, R.font.roboto_bold).resolveTypeface()
        textFooterActionColor = context.resources.getColor(
            typedArray.getResourceId(R.styleable.NotificationFullScreen_eid_text_footer_action_color, textFooterActionColor))
        backgroundColor = context.resources.getColor(
            typedArray.getResourceId(R.styleable.NotificationFullScreen_eid_full_screen_background_color, backgroundColor))
    }

    override fun getStyle() = R.style.NotificationFullScreen

    override fun getAttrs() = R.styleable.NotificationFullScreen
}
