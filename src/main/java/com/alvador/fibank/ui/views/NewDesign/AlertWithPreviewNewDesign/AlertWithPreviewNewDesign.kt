/*
 * Builds a custom alert panel: a LinearLayout that inflates its alert layout into itself and then
 * fills it through one of several setup calls. Construction does the inflation, so every setter
 * can find its child views by id. The two longer setupAlert variants fill the main alert block
 * with a title, text lines and an image. The shorter of them hides two of those lines. The
 * two-string setupAlert and setupAlertTextColor hide the main block and show a second block with a
 * title and one line.
 */
package com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alvador.fibank.R

/**
 * Using this class we can create custom alert views
 */

class AlertWithPreviewNewDesign : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?) :
            super(context, attrs) {
        // Inflating here, during construction, is what lets the later setters find their child
        // views by id.
        initializeView()
    }

    /**
     * Initialize the view (inflate & attach the UI)
     */
    private fun initializeView() { // return if Context is null

        if (context == null) {
            return
        }
        val inflater = context!!.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because attachToRoot is true, the inflated views become children of this LinearLayout,
        // which is where findViewById looks.
        inflater.inflate(R.layout.pmt_comm_alert_new_design, this, true)


    }

    /**
     * Defines the OnClickListener of the close button
     *
     * @param listener
     */
    fun setOnCloseClickListener(listener: View.OnClickListener) {

        // The cast fails if the inflated layout has no ImageButton with this id.
        val btn_close = findViewById(R.id.close_btn) as ImageButton
        btn_close.setOnClickListener(listener)
    }

    /**
     * Define  text field
     * To set the custom text in the view
     */
    fun setupAlert(title: String, text1: String, text2: String, text3: String, text4: String, text5: String, text6: String?, text7: String?, image: Int) {
        (findViewById(R.id.alert_tite) as TextView).setText(title)
        // If text1 equals the resource string formatted with the literal "null", the first line is
        // hidden instead of being filled.
        if (text1 != context.resources?.getString(R.string.pmt_comm_reg_list_item_text_comp, "null")) {
            (findViewById(R.id.alert_line1) as TextView).setText(text1)
        } else {
            (findViewById(R.id.alert_line1) as TextView).visibility = View.GONE
        }
        (findViewById(R.id.alert_line2) as TextView).setText(text2)
        (findViewById(R.id.alert_line) as TextView).setText(text6)
        (findViewById(R.id.alert_line3) as TextView).setText(text7)
        (findViewById(R.id.alert_line5) as TextView).setText(text4)
        (findViewById(R.id.alert_image) as ImageView?)?.setImageResource(image)

    }


    /**
     * Define  text field
     * To set the custom text in the view
     */
    fun setupAlert(title: String, text1: String, text2: String, text3: String, text4: String, text5: String, image: Int) {
        (findViewById(R.id.alert_tite) as TextView).setText(title)
        // This uses the same rule for hiding the first line; unlike the nine-argument variant, it
        // hides alert_line and alert_line3 instead of setting their text.
        if (text1 != context.resources?.getString(R.string.pmt_comm_reg_list_item_text_comp, "null")) {
            (findViewById(R.id.alert_line1) as TextView).setText(text1)
        } else {
            (findViewById(R.id.alert_line1) as TextView).visibility = View.GONE
        }

        (findViewById(R.id.alert_line2) as TextView).setText(text2)
        (findViewById(R.id.alert_line) as TextView).visibility = View.GONE
        (findViewById(R.id.alert_line3) as TextView).visibility = View.GONE
        (findViewById(R.id.alert_line5) as TextView).setText(text4)
        (findViewById(R.id.alert_image) as ImageView?)?.setImageResource(image)

    }


    /**
     * Shows the second alert block instead of the main one; text1 becomes its title and text2 its
     * single line.
     */
    fun setupAlert(text1: String?, text2: String?) {
        (findViewById(R.id.alert) as RelativeLayout).visibility = View.GONE
        (findViewById(R.id.second_alert) as RelativeLayout).visibility = View.VISIBLE


        // A null title hides the title view; the setText call below still runs with null and
        // leaves that view empty.
        if (text1==null)  {
            (findViewById(R.id.alert2_tite) as TextView).visibility = View.GONE
        }
        (findViewById(R.id.alert2_tite) as TextView).setText(text1)
        (findViewById(R.id.alert2_line1) as TextView).setText(text2)
    }





    /**
     * Works like the two-string setupAlert, but also applies color to the line text; color is a
     * color value, not a resource id.
     */
    fun setupAlertTextColor(text1: String?, text2: String?, color : Int) {
        (findViewById(R.id.alert) as RelativeLayout).visibility = View.GONE
        (findViewById(R.id.second_alert) as RelativeLayout).visibility = View.VISIBLE
        (findViewById(R.id.alert2_line1) as TextView).setTextColor(color)

        if (text1== null) {
            (findViewById(R.id.alert2_tite) as TextView).visibility = View.GONE
        }
        (findViewById(R.id.alert2_tite) as TextView).setText(text1)
        (findViewById(R.id.alert2_line1) as TextView).setText(text2)
    }

}
