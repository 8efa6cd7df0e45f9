/*
 * Header row for one bottom sheet group. The adapter creates it through inflate and assigns text,
 * and each assignment writes straight into the layout's header TextView.
 */
package com.alvador.fibank.ui.views.questionnare.bottomSheet

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.questionnare.answerView.inflateView

class BottomSheetHeaderView(context: Context, attrs: AttributeSet?): LinearLayoutCompat(context, attrs) {
    companion object {
        /**
         * If the inflated view is not a BottomSheetHeaderView, the cast throws ClassCastException.
         */
        fun inflate(parent: ViewGroup): BottomSheetHeaderView {
            return inflateView(
                R.layout.bottom_sheet_header_view
            , parent) as BottomSheetHeaderView
        }
    }

    var text: String? = null
        set(value) {
            field = value

            // The TextView is looked up again on every assignment rather than cached.
            findViewById<TextView>(R.id.headerTextView).text = value
        }

}
