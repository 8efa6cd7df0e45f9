/*
 * A list row with two faces: a front view with icon, title and subtitle, and a back view with
 * action icons. openOptions and closeOptions swap which face is visible and keep isOptionsOpened
 * in step. Clicks are passed to an ItemClickListener supplied from outside; a front-view click
 * only reports optionOpened and does not flip the faces itself. setup fills both faces from a
 * model and can run again on a reused row, so the back view first restores refresh visibility and
 * the default delete icon and only then applies the inactive state.
 */
package com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R

class ItemWithOptions(context : Context?, attrs : AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * While this is null, every click on the row's actions is silently dropped.
     */
    var listener : ItemClickListener? = null
    var isOptionsOpened : Boolean = false
    /**
     * This is the drawable the layout puts in back_image_delete, captured once at inflation. It is
     * kept so setupBackView can put it back after an inactive model has swapped in the checkmark.
     */
    private var defaultDeleteIcon : Drawable? = null

    init {
        initializeView()
    }

    private fun initializeView() {
        context ?: return
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.item_with_options, this, true)
        defaultDeleteIcon = findViewById<ImageView>(R.id.back_image_delete).drawable
    }

    fun setup(itemWithOptionModel : ListItemWithOptionModel?) {
        setupFrontView(itemWithOptionModel)
        setupBackView(itemWithOptionModel)
    }

    private fun setupFrontView(itemWithOptionModel: ListItemWithOptionModel?) {
        // A null model leaves the row's current texts, images and click handlers as they were.
        itemWithOptionModel ?: return
        findViewById<ImageView>(R.id.front_view_title_image).setImageResource(itemWithOptionModel.imageOptionType)
        findViewById<TextView>(R.id.front_title_item).text = itemWithOptionModel.frontTitleItem
        findViewById<TextView>(R.id.front_sub_title_item).text = itemWithOptionModel.frontSubTitleItem
        findViewById<ConstraintLayout>(R.id.front_view).setOnClickListener {
            listener?.optionOpened()
        }
    }

    private fun setupBackView(itemWithOptionModel: ListItemWithOptionModel?) {
        itemWithOptionModel ?: return
        findViewById<ImageView>(R.id.title_image).setImageResource(itemWithOptionModel.imageOptionType)
        // Tapping this back-view layout returns the row to its front face without notifying the
        // listener.
        findViewById<ConstraintLayout>(R.id.constraintLayout2).setOnClickListener{ closeOptions() }

        // Handlers are reassigned on every setup, replacing those left from a previous model on a
        // reused row.
        findViewById<ImageView>(R.id.back_image_delete).setOnClickListener { listener?.deleteClicked() }
        findViewById<ImageView>(R.id.back_image_edit).setOnClickListener { listener?.editClicked() }
        findViewById<ImageView>(R.id.back_image_refresh).setOnClickListener { listener?.refreshClicked() }
        findViewById<ImageView>(R.id.back_image_refresh).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.back_image_delete).setImageDrawable(defaultDeleteIcon)
        // For an inactive model the refresh icon is hidden (INVISIBLE keeps its space) and the
        // delete slot shows a checkmark. Its click handler is replaced so that it reports
        // activateClicked instead of deleteClicked.
        if (!itemWithOptionModel.isActivated) {
            findViewById<ImageView>(R.id.back_image_refresh).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.back_image_delete).setImageResource(R.drawable.checkmark)
            findViewById<ImageView>(R.id.back_image_delete).setOnClickListener { listener?.activateClicked() }
        }
    }

    fun openOptions() {
        isOptionsOpened = true
        findViewById<ConstraintLayout>(R.id.front_view).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.back_view).visibility = View.VISIBLE
        // The shadow line is hidden only while the back face is open, and closeOptions shows it
        // again.
        findViewById<RelativeLayout>(R.id.shadow_line).visibility = View.INVISIBLE
    }

    fun closeOptions() {
        findViewById<ConstraintLayout>(R.id.front_view).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.back_view).visibility = View.GONE
        isOptionsOpened = false
        findViewById<RelativeLayout>(R.id.shadow_line).visibility = View.VISIBLE
    }

    /**
     * Each method maps to one tap target set up in setupFrontView or setupBackView.
     */
    interface ItemClickListener {
        fun deleteClicked()
        fun editClicked()
        fun refreshClicked()
        fun optionOpened()
        fun activateClicked()
    }
}
