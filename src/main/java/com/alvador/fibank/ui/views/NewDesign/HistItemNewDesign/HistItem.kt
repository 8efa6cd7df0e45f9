/*
 * Fills a history row, a MenuItemNewDesign subclass, with a title, descriptions, a category icon,
 * an amount and a date. setup binds a HistModelItem: it keeps the title to one ellipsized line,
 * hides the first description and keeps the second on a single ellipsized line.
 * setupAmountAndDateCell shows the amount and date views, and setupCellForHistPreview shows only a
 * title and an icon. Views are looked up by id on every call instead of being cached.
 */
package com.alvador.fibank.ui.views.NewDesign.HistItemNewDesign

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.alvador.fibank.R
import com.alvador.fibank.ui.pmtcommunal.common.PMTCommUtils
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign
import com.alvador.fibank.ui.views.NewDesign.SwivelCheckView

class HistItem : MenuItemNewDesign {
    private var cellModelItem: HistModelItem? = null
    private var imageView : SwivelCheckView? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeView()
    }

    private fun initializeView() {
        if (context == null) {
            return
        }
        // The cast throws if title_image is absent or is not a SwivelCheckView.
        imageView = findViewById<View>(R.id.title_image) as SwivelCheckView
    }


    fun setup(modelItem: HistModelItem) {
        findViewById<TextView>(R.id.text_view_item)?.text = modelItem.title
        // These widths are in pixels, as TextView.setMaxWidth takes them.
        findViewById<TextView>(R.id.text_view_item)?.maxWidth = 650
        findViewById<TextView>(R.id.text_view_item)?.maxLines = 1
        findViewById<TextView>(R.id.text_view_item)?.ellipsize = TextUtils.TruncateAt.END
        findViewById<TextView>(R.id.text_view_item_description)?.text = modelItem.description1
        findViewById<TextView>(R.id.text_view_item_description)?.maxWidth = 500
        // description1 is still assigned before the view is hidden, so its text is set but not
        // shown.
        findViewById<TextView>(R.id.text_view_item_description).visibility = View.GONE

        findViewById<TextView>(R.id.text_view_item_sub)?.text = modelItem.description2
        findViewById<TextView>(R.id.text_view_item_sub).isSingleLine = true
        findViewById<TextView>(R.id.text_view_item_sub).ellipsize = TextUtils.TruncateAt.END
        // The icon is chosen from categoryType through PMTCommUtils.getDuelIcon.
        findViewById<SwivelCheckView>(R.id.title_image)?.imageView()
                ?.setImageResource(PMTCommUtils.getDuelIcon(modelItem.categoryType))
        cellModelItem = modelItem
    }

    fun setupAmountAndDateCell(text1: String, text2: String ){
        findViewById<TextView>(R.id.text_view_amount_ccy).text = text1
        findViewById<TextView>(R.id.text_view_item_date).text = text2
        findViewById<TextView>(R.id.text_view_amount_ccy).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_view_item_date).visibility = View.VISIBLE
    }

    /**
     * Unlike setup, this stores no model and leaves the title's line and width limits as they
     * were.
     */
    fun setupCellForHistPreview(title: String, categoryType: String){
        findViewById<TextView>(R.id.text_view_item).text = title
        findViewById<TextView>(R.id.text_view_item_description).visibility = View.GONE
        findViewById<TextView>(R.id.text_view_item_sub).visibility = View.GONE
        findViewById<SwivelCheckView>(R.id.title_image)?.imageView()
                ?.setImageResource(PMTCommUtils.getDuelIcon(categoryType))

    }
}
