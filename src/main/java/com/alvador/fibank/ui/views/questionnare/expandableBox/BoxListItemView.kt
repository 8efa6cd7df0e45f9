/*
 * A compound view that shows one questionnaire answer on its inner `boxButton` and restyles that
 * button for selected, unselected, inactive and error states. `setText` sets the label and also
 * picks a look and clickability. The `mIsSelected` setter then restyles the button without
 * touching its text. Click listeners reach both the container and the button. Instances come from
 * `inflate`, which casts the inflated layout root.
 */
package com.alvador.fibank.ui.views.questionnare.expandableBox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.ui.views.questionnare.answerView.inflateView

class BoxListItemView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

	/**
	 * Drawables are loaded once at construction and reused as backgrounds; the `!!` makes
	 * construction fail if a resource cannot be resolved.
	 */
	private val selectedResource: Drawable = AppCompatResources.getDrawable(context, R.drawable.bg_selected_gray_rounded_8_bordered_primary_blue)!!
	private val unselectedResource: Drawable = AppCompatResources.getDrawable(context, R.drawable.bg_white_rounded_8)!!
	private val inactiveResource: Drawable = AppCompatResources.getDrawable(context, R.drawable.bg_elegant_grey_rounded_8)!!

	private var text: String? = null

	/**
	 * The setter restyles right away but leaves text and clickability alone, so assigning it after
	 * `setText` replaces the look `setText` chose.
	 */
	var mIsSelected: Boolean = false
		set(value) {
			field = value
			switchElementState(value)
		}

	fun getText(): String? {
		return text
	}

	/**
	 * A null or empty value shows the `onb_answer` placeholder with the unselected look and makes
	 * the button non-clickable; any other value shows that text with the selected look and makes
	 * it clickable.
	 */
	fun setText(value: String?) {
		text = value
		if (value.isNullOrEmpty()) {
			findViewById<AppCompatButton>(R.id.boxButton).setText(getContext().getText(R.string.onb_answer))
			unSelectElement()
			findViewById<AppCompatButton>(R.id.boxButton)?.isClickable = false
		} else {
			findViewById<AppCompatButton>(R.id.boxButton).setText(value)
			selectElement()
			findViewById<AppCompatButton>(R.id.boxButton).isClickable = true
		}
	}

	/**
	 * The listener goes on the container and the button alike, so a click handled by the button
	 * still reaches the same handler.
	 */
	override fun setOnClickListener(l: OnClickListener?) {
		super.setOnClickListener(l)
		findViewById<AppCompatButton>(R.id.boxButton).setOnClickListener(l)
	}

	private fun switchElementState(isSelected: Boolean) {
		when (isSelected) {
			true -> {
				selectElement()
			}
			else -> {
				unSelectElement()
			}
		}
	}

	private fun selectElement() {
		findViewById<AppCompatButton>(R.id.boxButton).background = selectedResource
		findViewById<AppCompatButton>(R.id.boxButton).setTextColor(ContextCompat.getColor(context, R.color.less_darker_gray))
	}

	private fun unSelectElement() {
		findViewById<AppCompatButton>(R.id.boxButton).background = unselectedResource
		findViewById<AppCompatButton>(R.id.boxButton).setTextColor(ContextCompat.getColor(context, R.color.less_darker_gray))
	}

	/**
	 * Only appearance changes here; `mIsSelected` keeps its value, and any later `setText` or
	 * `mIsSelected` assignment replaces this look.
	 */
	fun selectInactive(){
		findViewById<AppCompatButton>(R.id.boxButton).background = inactiveResource
		findViewById<AppCompatButton>(R.id.boxButton).setTextColor(ContextCompat.getColor(context, R.color.light_gray))
	}

	/**
	 * The error background is fetched anew on each call, and red is applied to both hint and text
	 * colours.
	 */
	fun displayErrors() {
		val background = ContextCompat.getDrawable(context, R.drawable.bg_light_gray_rounded_8_bordered_red)
		val redColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red))
		findViewById<AppCompatButton>(R.id.boxButton).setHintTextColor(redColor)
		findViewById<AppCompatButton>(R.id.boxButton).background = background
		findViewById<AppCompatButton>(R.id.boxButton).setTextColor(redColor)
	}

	/**
	 * Restores a white background and black colours, which differ from the gray text colour used
	 * by the selected and unselected looks.
	 */
	fun resetErrors() {
		val background = ContextCompat.getDrawable(context, R.drawable.bg_white_rounded_8)
		val blackColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
		findViewById<AppCompatButton>(R.id.boxButton).setHintTextColor(blackColor)
		findViewById<AppCompatButton>(R.id.boxButton).setTextColor(blackColor)
		findViewById<AppCompatButton>(R.id.boxButton).background = background
	}

	companion object {
		/**
		 * The root of `box_list_item_view` must be a `BoxListItemView`, otherwise the cast throws.
		 */
		fun inflate(parent: ViewGroup): BoxListItemView {
			return inflateView(R.layout.box_list_item_view, parent) as BoxListItemView
		}
	}
}
