/*
 * Custom LinearLayout that shows a two-sided row: a front face with an image, title and subtitle,
 * and a back face with delete and info actions. Construction inflates item_with_two_options into
 * this view, and setup then binds a ListItemWithOptionModel to both faces and wires their clicks.
 * A front click only reports optionOpened to the listener. Switching faces is done by openOptions
 * and closeOptions, which keep isOptionsOpened matched to the visible face.
 */
package com.alvador.fibank.ui.views.NewDesign.ItemWithTwoOptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ListItemWithOptionModel

class ItemWithTwoOptions(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * True while the back face is shown; only openOptions and closeOptions change it.
     */
    var isOptionsOpened = false
    var listener:ItemClickListener? = null

    init {
        initializeView()
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view and
     * later findViewById calls here can reach them.
     */
    private fun initializeView() {
        context ?: return
        if (context != null) {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.item_with_two_options, this, true)
        }
    }

    /**
     * A null model leaves both faces unchanged; both faces show the same imageOptionType.
     */
    fun setup(model : ListItemWithOptionModel?){
        setupFrontView(model)
        setupBackView(model)
    }

    private fun setupFrontView(model : ListItemWithOptionModel?){
        model?.apply {
            findViewById<ImageView>(R.id.front_view_title_image).setImageResource(model!!.imageOptionType)
            findViewById<TextView>(R.id.front_title_item).text = frontTitleItem
            findViewById<TextView>(R.id.front_sub_title_item).text = frontSubTitleItem
            // Clicking the front face does not flip it; outside code must call openOptions.
            findViewById<ConstraintLayout>(R.id.front_view).setOnClickListener {
                listener?.optionOpened()
            }
        }
    }

    private fun setupBackView(model : ListItemWithOptionModel?){
        model?.apply {
            findViewById<ImageView>(R.id.title_image).setImageResource(model!!.imageOptionType)
            // Tapping this back-face area returns to the front face without notifying the
            // listener.
            findViewById<ConstraintLayout>(R.id.constraintLayout2).setOnClickListener {
                closeOptions()
            }
            findViewById<ImageView>(R.id.back_image_delete).setOnClickListener {
                listener?.deleteClicked()
            }
            findViewById<ImageView>(R.id.back_image_info).setOnClickListener {
                listener?.infoClicked()
            }
        }
    }

    fun openOptions(){
        isOptionsOpened = true
        findViewById<ConstraintLayout>(R.id.front_view).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.back_view).visibility = View.VISIBLE
        // INVISIBLE hides the shadow line but still reserves its space in the layout.
        findViewById<RelativeLayout>(R.id.shadow_line).visibility = View.INVISIBLE
    }

    fun closeOptions(){
        findViewById<ConstraintLayout>(R.id.front_view).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.back_view).visibility = View.GONE
        isOptionsOpened = false
        findViewById<RelativeLayout>(R.id.shadow_line).visibility = View.VISIBLE
    }

    interface ItemClickListener {
        fun infoClicked()
        fun deleteClicked()
        fun optionOpened()
    }
}
