/*
 * A list row that shows a card image picked from a card code, a title line and an edit button. The
 * layout is inflated into the view itself at construction. After that, setup fills in the image
 * and title, and setOnEditListener wires the edit button and stores an integer on it as its tag.
 * hideEditButton removes the button from the layout.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.alvador.fibank.R
import kotlinx.android.synthetic.main.debit_card_preview_list_item.view.*

class CardTypeView  @JvmOverloads constructor(context: Context?, attrs: AttributeSet?): LinearLayout(context, attrs){

    init {
        initializeView()
    }

    fun setup(cardName: String, title: String){
      // A code not listed here leaves the image as the layout or an earlier call set it, while the
      // title is still updated.
      when(cardName){
          "DMPG112" -> card_type_img.setImageDrawable( AppCompatResources.getDrawable(context, R.drawable.debit_mc_gold))
          "DMPS109" -> card_type_img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.debit_mc_white_gold))
          "VPAY19" -> card_type_img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.img_db_card_vpay))
          "VD78" -> card_type_img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.fibank_visa_debit))
          "KIDS1" -> card_type_img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.img_db_card_mc_debit_kids_1_))
          "KIDS2" -> card_type_img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.img_db_card_mc_debit_kids_2_))
          "KIDS3" -> card_type_img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.img_db_card_mc_debit_kids_3_))
          "TEEN1" -> card_type_img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.img_db_card_mc_debit_teen_1_))
          "TEEN2" -> card_type_img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.img_db_card_mc_debit_teen_2))
          "TEEN3" -> card_type_img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.img_db_card_mc_debit_teen_3_))
          "DMC032" -> card_type_img.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.img_db_card_master_card))
      }
       text_view.text = title
    }

    // Storing the tag on the button lets one listener shared by several rows read which row was
    // tapped from the clicked view.
    fun setOnEditListener(listener: OnClickListener, tag: Int){
        btn_edit.setOnClickListener(listener)
        btn_edit.tag = tag
    }

    private fun initializeView() {
        if (context == null) {
            return
        }

        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToRoot is true, so the inflated children are added under this LinearLayout and can
        // be reached through the synthetic view properties.
        inflater.inflate(R.layout.debit_card_preview_list_item, this, true)
    }

    fun hideEditButton() {
        // GONE removes the button's space as well as hiding it.
        btn_edit.visibility = View.GONE
    }
}
