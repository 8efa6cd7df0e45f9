/*
 * A list row view that inflates its layout into itself and shows one of two faces: a front with
 * five text fields or a back with action icons. setup fills the texts and wires taps to the
 * ItemClickListener. Tapping the front only reports optionOpened and does not switch faces.
 * openOptions and closeOptions switch the faces and keep isOptionsOpened in step, and the owner of
 * the row is expected to call them. Tapping the back container closes the row locally and then
 * reports optionClosed.
 */
package com.alvador.fibank.ui.views.NewDesign.NewItemWithOptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.NewListView.NewListItemWithOptionModel

class NewItemWithOptions(
    context: Context?, attrs: AttributeSet?): LinearLayout(context,attrs) {

    /**
     * Set to true only by openOptions and to false only by closeOptions, so tapping the front does
     * not change it.
     */
    var isOptionsOpened = false

    /**
     * Every handler calls this with a safe call, so with no listener set a tap does nothing beyond
     * the back container closing its own face.
     */
    var listener: ItemClickListener? = null

    interface ItemClickListener {
        fun refreshClicked()
        fun editClicked()
        fun deleteClicked()
        fun activateClicked()
        fun optionOpened()
        fun optionClosed()
    }

    init {
        initializeView()
    }

    private fun initializeView() {
        // With a null context nothing is inflated, so the child views that setup later looks up by
        // id are not present.
        if (context == null) return

        context?.let {
            val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With attachToRoot set to true, the inflated children sit directly under this
            // LinearLayout, which is why the findViewById calls on this view find them.
            inflater.inflate(R.layout.item_list_new_design, this, true)
        }
    }

    /**
     * Both steps do nothing for a null model, so texts and click handlers from any earlier setup
     * stay in place.
     */
    fun setup(itemWithOptionModel: NewListItemWithOptionModel?){

        setupFrontView(itemWithOptionModel)
        setupBackView(itemWithOptionModel)

    }

    private fun setupFrontView(itemWithOptionModel: NewListItemWithOptionModel?){

        itemWithOptionModel?.let {

            findViewById<TextView>(R.id.first_subtitle).text = itemWithOptionModel.firstSubtitle
            findViewById<TextView>(R.id.second_subtitle).text = itemWithOptionModel.secondSubtitle
            findViewById<TextView>(R.id.third_subtitle).text = itemWithOptionModel.thirdSubtitle
            findViewById<TextView>(R.id.fourth_subtitle).text =itemWithOptionModel.fourthSubtitle
            findViewById<TextView>(R.id.fifth_subtitle).text = itemWithOptionModel.fifthSubtitle


            // This only notifies the owner, who must call openOptions, as the recycler adapter
            // does on rebind, so with no listener the options never appear.
            findViewById<ConstraintLayout>(R.id.front_view).setOnClickListener {
                listener?.optionOpened()
            }
        }
    }

    private fun setupBackView(itemWithOptionModel: NewListItemWithOptionModel?){
        itemWithOptionModel?.let {

            // Tapping the back container closes the options and tells the listener, so a list
            // stops recording this row as open.
            findViewById<ConstraintLayout>(R.id.constraintLayout2).setOnClickListener {
                closeOptions()
                listener?.optionClosed()
            }

            findViewById<ImageView>(R.id.back_image_delete).setOnClickListener {
                listener?.deleteClicked()
            }

            findViewById<ImageView>(R.id.back_image_edit).setOnClickListener {
                listener?.editClicked()
            }

            findViewById<ImageView>(R.id.back_image_refresh).setOnClickListener {
                listener?.refreshClicked()
            }

        }
    }

    fun openOptions(){
        this.isOptionsOpened = true
        // The front is set to GONE rather than INVISIBLE, so it takes no space and the back fills
        // the row alone.
        findViewById<ConstraintLayout>(R.id.front_view).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.back_view).visibility = View.VISIBLE
    }

    fun closeOptions(){

        findViewById<ConstraintLayout>(R.id.front_view).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.back_view).visibility = View.GONE
        isOptionsOpened = false

    }

}
