/*
 * Bundles the icon, optional label and two colors that style one swipe item, and picks the icon's
 * horizontal margin by position. The secondary constructor wraps a Drawable and String into
 * SwipeIcon and SwipeLabel, and reads default colors from resources chosen by isAcceptTheme.
 */
package com.github.quatatia.multiswipe

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**  Holds the theme of the swipe items. */
data class SwipeTheme @JvmOverloads constructor(
	val icon : SwipeIcon,
	val label : SwipeLabel? = null,
	val backgroundColor: Int = Color.TRANSPARENT,
	val viewColor: Int = Color.TRANSPARENT
) {
	/**  Shorthand for [SwipeLabel] and [SwipeIcon] constructors. */
	@JvmOverloads
	constructor(context: Context,
				icon: Drawable,
				label: String? = null,
				isAcceptTheme: Boolean = false,
				@ColorInt labelColor: Int = getColor(context,
					if(isAcceptTheme) R.color.mswipe_accept_text else R.color.mswipe_text),
				@ColorInt backgroundColor: Int = getColor(context,
					if(isAcceptTheme) R.color.mswipe_background_accept else R.color.mswipe_background),
				@ColorInt viewColor: Int = getColor(context,
					if(isAcceptTheme) R.color.mswipe_view_background_accept else R.color.mswipe_view_background)
	) : this(
		SwipeIcon(context, icon),
		label?.let { SwipeLabel(context, it, isAcceptTheme, labelColor) },
		backgroundColor,
		viewColor)

	/**
	 * Position 0 gives the edge margin, 1 the icon margin, and any other value, including
	 * negatives, the tail margin.
	 */
	fun getHorizontalMargin(position : Int) =
		when(position) {
			0 -> icon.edgeHorMargin
			1 -> icon.iconHorMargin
			else -> icon.tailHorMargin
		}
}
