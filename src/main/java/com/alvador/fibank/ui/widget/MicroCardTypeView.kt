/*
 * Row view that shows a colour swatch for a micro-card type and an edit button. setup turns a
 * colour name into a drawable, or hides the row's container when there is nothing to show. The
 * edit button takes a listener and an integer tag, or can be hidden, using lookups among the
 * children inflated at construction.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alvador.fibank.R

class MicroCardTypeView : LinearLayout {

    /**
     * This is the (Context, AttributeSet) constructor that layout inflation calls, so the view can
     * be declared in XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeView()
    }

    private fun initializeView() {
        val inflater = (context ?: return).getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater

        // inflate micro_card_preview_list_item.xml file for child ViewGroup
        inflater.inflate(R.layout.micro_card_preview_list_item, this, true)
    }

    /**
     * Matching is exact and case-sensitive: "PURPLE" shows accessory_violet, but "purple", an
     * empty string or null hides the container.
     */
    fun setup(microCardsType: String?) {
        if (microCardsType != null) {
            // The container is made visible before the match because an earlier call may have
            // hidden it. Without this, a valid colour after an unknown one would stay invisible.
            findViewById<LinearLayout>(R.id.container).visibility = VISIBLE
            when (microCardsType) {
                "PURPLE" -> findViewById<ImageView>(R.id.card_type_img).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_violet))
                "RED" -> findViewById<ImageView>(R.id.card_type_img).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_red))
                "BLUE" -> findViewById<ImageView>(R.id.card_type_img).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_dark_blue))
                "PINK" -> findViewById<ImageView>(R.id.card_type_img).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_pink))
                "GREEN" -> findViewById<ImageView>(R.id.card_type_img).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_green))
                "LIGHT_BLUE" -> findViewById<ImageView>(R.id.card_type_img).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_white_blue))
                else -> findViewById<LinearLayout>(R.id.container).visibility = GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.container).visibility = GONE
        }
    }

    /**
     * The tag is stored on the button so a shared listener can read back which item the clicked
     * button belongs to.
     */
    fun setOnEditListener(listener: View.OnClickListener, tag: Int) {
        val button = findViewById<ImageButton>(R.id.btn_edit)
        button.setOnClickListener(listener)
        val imageButton = findViewById<ImageButton>(R.id.btn_edit)
        imageButton.tag = tag
    }

    /**
     * GONE also frees the button's space in the row.
     */
    fun hidEditButton() {
        val button = findViewById<ImageButton>(R.id.btn_edit)
        button.visibility = View.GONE
    }
}
