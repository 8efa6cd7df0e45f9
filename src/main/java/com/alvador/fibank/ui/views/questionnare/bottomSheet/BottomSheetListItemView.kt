/*
 * Row view for one bottom sheet item. The adapter inflates it and then sets text and image. Each
 * setter stores the value and pushes it into the layout's TextView or ImageView.
 */
package com.alvador.fibank.ui.views.questionnare.bottomSheet

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.questionnare.answerView.inflateView

class BottomSheetListItemView(context: Context, attrs: AttributeSet?): LinearLayoutCompat(context, attrs) {
    companion object {
        /**
         * As with the header, the cast throws ClassCastException unless the inflated root is this
         * class.
         */
        fun inflate(parent: ViewGroup): BottomSheetListItemView {
            return inflateView(
                R.layout.list_item_view_bottom_sheet
            , parent) as BottomSheetListItemView
        }
    }

    var text: String? = null
        set(value) {
            field = value

            findViewById<TextView>(R.id.textView).text = value
        }
    var image: Int? = null
        set(value) {
            field = value
            // Assigning null only stores null and leaves the previously shown drawable in place.
            if(value != null) {
                // The Int is resolved as a drawable resource id against this view's context.
                findViewById<ImageView>(R.id.imageView).setImageDrawable(ContextCompat.getDrawable(this.context, value))
            }
        }
}
