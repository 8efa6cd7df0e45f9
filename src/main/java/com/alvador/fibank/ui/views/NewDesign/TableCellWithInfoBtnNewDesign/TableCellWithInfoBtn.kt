/*
 * A list cell that fills title, description, fee and amount texts, a duty icon and an info button
 * from a TableCellModelItem, then paints selected or unselected colours over the views inherited
 * from MenuItemNewDesign. setup must run before setOnTableCellClickListener, because that listener
 * is attached only once cellModelItem has been stored at the end of setup. Apart from imageView,
 * which is bound once during construction, methods look up child views by id on every call. Each
 * colour change branches on API level, using Context.getColor from M upward and Resources.getColor
 * below it.
 */
package com.alvador.fibank.ui.views.NewDesign.TableCellWithInfoBtnNewDesign

import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R
import com.alvador.fibank.ui.pmtcommunal.common.PMTCommUtils
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign
import com.alvador.fibank.ui.views.NewDesign.SwivelCheckView
import com.alvador.fibank.ui.widget.pin.dpToPx

import kotlin.math.roundToInt

class TableCellWithInfoBtn(context: Context, attrs: AttributeSet) : MenuItemNewDesign(context, attrs) {

    /**
     * Holds the last model passed to setup; the only read is the null check that gates the cell
     * click listener.
     */
    private var cellModelItem: TableCellModelItem? = null
    /**
     * Bound once from title_image in initializeView and used only by selectedWithRotatingImage;
     * setup and active reach the same id through findViewById instead.
     */
    private lateinit var imageView: SwivelCheckView
    private val maxLength = 34
    /**
     * A single-entry array, so the same 34-character limit can be assigned to the three text views
     * in setup.
     */
    private val filter = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

    /**
     * Runs after the MenuItemNewDesign constructor, so title_image is expected to exist in the
     * hierarchy by then.
     */
    init {
        initializeView()
    }

    private fun initializeView() {
        if (context == null) {
            return
        }

        imageView = findViewById(R.id.title_image)

    }

    /**
     * Fills texts and visibilities, chooses the icon, applies selection colours, and only then
     * records the model.
     */
    fun setup(modelItem: TableCellModelItem, withRotating: Boolean) {
        // Refills the single slot with an equal LengthFilter, so the same array reaches all three
        // text views.
        filter[0] =  InputFilter.LengthFilter(maxLength)
        findViewById<TextView>(R.id.text_view_item)?.filters = filter
        findViewById<TextView>(R.id.text_view_item_description)?.filters = filter
        findViewById<TextView>(R.id.text_view_item_sub)?.filters = filter
        // Made visible on every call, so showInfo(false) has to be called after setup to hide the
        // button again.
        findViewById<ImageView>(R.id.info_button).visibility = View.VISIBLE

        findViewById<TextView>(R.id.text_view_item)?.text = modelItem.title

        // An empty title hides the title view and gives the description a 12dp top padding,
        // keeping its other paddings; the else branch does not reset this padding, so a reused
        // cell keeps it.
        if (modelItem.title.isEmpty()) {
            findViewById<TextView>(R.id.text_view_item)?.visibility = View.GONE

            findViewById<TextView>(R.id.text_view_item_description).setPadding(
                findViewById<TextView>(R.id.text_view_item_description).paddingLeft,
                dpToPx(12f).roundToInt(),
                findViewById<TextView>(R.id.text_view_item_description).paddingRight,
                findViewById<TextView>(R.id.text_view_item_description).paddingBottom)
        } else {
            findViewById<TextView>(R.id.text_view_item)?.visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.text_view_item_description)?.text = modelItem.description1

        // Fee details are shown only when a non-zero additional fee is present
        if (hasNonZeroFee(modelItem.additionalFee)) {

            findViewById<TextView>(R.id.text_view_item_additional_fee)?.text = modelItem.amountNet
            findViewById<TextView>(R.id.text_view_item_additional_fee).visibility = View.VISIBLE

            findViewById<TextView>(R.id.text_view_item_additional_net).text = modelItem.additionalFee
            findViewById<TextView>(R.id.text_view_item_additional_net).visibility = View.VISIBLE

            // Resource text and description2 are joined with no separator here, while the else
            // branch inserts a space.
            findViewById<TextView>(R.id.text_view_item_sub)?.text =
                (context.getString(R.string.total_amount_utility_payment) + modelItem.description2)
            findViewById<TextView>(R.id.text_view_item_sub).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.text_view_item_sub)?.text =
                (context.getString(R.string.amount) + " " + modelItem.description2)
            findViewById<TextView>(R.id.text_view_item_sub).visibility = View.VISIBLE
        }

        // When the item is selected, selected() replaces this duty icon with ic_select straight
        // afterwards.
        findViewById<SwivelCheckView>(R.id.title_image)?.imageView()?.setImageResource(PMTCommUtils.getDuelIcon(modelItem.dutyType))
        // The rotating variant applies the same colours and additionally calls select on the
        // SwivelCheckView.
        if (withRotating)
            selectedWithRotatingImage(modelItem.selected) else selected(modelItem.selected)
        cellModelItem = modelItem
    }

    /**
     * A call made before setup is ignored, so the tap listener is never attached to list_item.
     */
    fun setOnTableCellClickListener(listener: OnClickListener) {
        if (cellModelItem != null)
            findViewById<ConstraintLayout>(R.id.list_item).setOnClickListener(listener)
    }

    fun setOnInfoClickListener(listener: OnClickListener) {
        findViewById<ImageView>(R.id.info_button)?.setOnClickListener(listener)
    }

    fun showSubCell(show: Boolean) {
        findViewById<View>(R.id.sub_cell_item).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Hiding the info button also hides the sub cell; showing it leaves the sub cell as it was.
     */
    fun showInfo(showInfo: Boolean) {
        findViewById<ImageView>(R.id.info_button).visibility = if (showInfo) View.VISIBLE else View.GONE
        if (!showInfo)
            showSubCell(showInfo)
    }

    /**
     * Exactly one of the two status icons is visible after each call.
     */
    fun showStatus(sucess: Boolean) {
        findViewById<ImageView>(R.id.status_success).visibility = if (sucess) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.status_fail).visibility = if (sucess) View.GONE else View.VISIBLE
    }

    /**
     * Only the inactive case does anything; active(true) leaves earlier inactive colours and alpha
     * in place.
     */
    fun active(active: Boolean) {
        if (!active) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(context.getColor(R.color.even_bckgr))
                findViewById<ConstraintLayout>(R.id.list_item).setBackgroundColor(context.getColor(R.color.even_bckgr))
                findViewById<TextView>(R.id.text_view_item).setTextColor(context.getColor(R.color.utility_payments_fees))
                findViewById<TextView>(R.id.text_view_item_additional_fee)
                    .setTextColor(context.getColor(R.color.utility_payments_fees))
                findViewById<TextView>(R.id.text_view_item_additional_net)
                    .setTextColor(context.getColor(R.color.utility_payments_fees))

            } else {
                findViewById<ConstraintLayout>(R.id.container)
                    .setBackgroundColor(context.resources.getColor(R.color.even_bckgr))
                findViewById<ConstraintLayout>(R.id.list_item)
                    .setBackgroundColor(context.resources.getColor(R.color.even_bckgr))
                findViewById<TextView>(R.id.text_view_item)
                    .setTextColor(context.resources.getColor(R.color.gray))
            }
            // Dims the info button and title image to half opacity on every API level.
            findViewById<ImageView>(R.id.info_button).alpha = 0.5f
            findViewById<SwivelCheckView>(R.id.title_image).alpha = 0.5f
        }
    }

    fun setupSubCell(text1: String, text2: String, text3: String) {

        findViewById<TextView>(R.id.sub_cell_line3).text = text3

    }

    /**
     * Paints backgrounds, text colours and the info icon for either state; below M the selected
     * background comes from blue_container instead of office_open_name_bckgr.
     */
    private fun selected(isSelected: Boolean) {
        if (isSelected) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(context.getColor(R.color.office_open_name_bckgr))
                findViewById<ConstraintLayout>(R.id.list_item).setBackgroundColor(context.getColor(R.color.office_open_name_bckgr))
                findViewById<TextView>(R.id.text_view_item).setTextColor(context.getColor(R.color.white))
                findViewById<TextView>(R.id.text_view_item_description).setTextColor(context.getColor(R.color.white))
                findViewById<TextView>(R.id.text_view_item_sub).setTextColor(context.getColor(R.color.white))
            } else {
                findViewById<ConstraintLayout>(R.id.container)
                    .setBackgroundColor(context.resources.getColor(R.color.blue_container))
                findViewById<ConstraintLayout>(R.id.list_item)
                    .setBackgroundColor(context.resources.getColor(R.color.blue_container))
                findViewById<TextView>(R.id.text_view_item)
                    .setTextColor(context.resources.getColor(R.color.white))
                findViewById<TextView>(R.id.text_view_item_description)
                    .setTextColor(context.resources.getColor(R.color.white))
                findViewById<TextView>(R.id.text_view_item_sub)
                    .setTextColor(context.resources.getColor(R.color.white))
            }
            findViewById<ImageView>(R.id.info_button)
                .setImageResource(R.drawable.ic_info_white)

            // The unselected branch does not restore the duty icon; setup sets it before calling
            // this method.
            findViewById<SwivelCheckView>(R.id.title_image)?.imageView()?.setImageResource(R.drawable.ic_select)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(context.getColor(R.color.white))
                findViewById<ConstraintLayout>(R.id.list_item).setBackgroundColor(context.getColor(R.color.white))
                findViewById<TextView>(R.id.text_view_item).setTextColor(context.getColor(R.color.black))
                findViewById<TextView>(R.id.text_view_item_description)
                    .setTextColor(context.getColor(R.color.utility_payments_fees))
                findViewById<TextView>(R.id.text_view_item_sub)
                    .setTextColor(context.getColor(R.color.utility_payments_fees))
                findViewById<TextView>(R.id.text_view_item_additional_fee)
                    .setTextColor(context.getColor(R.color.utility_payments_fees))
                findViewById<TextView>(R.id.text_view_item_additional_net)
                    .setTextColor(context.getColor(R.color.utility_payments_fees))

            } else {
                findViewById<ConstraintLayout>(R.id.container)
                    .setBackgroundColor(context.resources.getColor(R.color.white))
                findViewById<ConstraintLayout>(R.id.list_item)
                    .setBackgroundColor(context.resources.getColor(R.color.white))
                findViewById<TextView>(R.id.text_view_item)
                    .setTextColor(context.resources.getColor(R.color.black))
                findViewById<TextView>(R.id.text_view_item_description)
                    .setTextColor(context.resources.getColor(R.color.utility_payments_fees))
                findViewById<TextView>(R.id.text_view_item_sub)
                    .setTextColor(context.resources.getColor(R.color.utility_payments_fees))
                findViewById<TextView>(R.id.text_view_item_additional_fee)
                    .setTextColor(context.resources.getColor(R.color.utility_payments_fees))
                findViewById<TextView>(R.id.text_view_item_additional_net)
                    .setTextColor(context.resources.getColor(R.color.utility_payments_fees))

            }
            findViewById<ImageView>(R.id.info_button)
                .setImageResource(R.drawable.ic_info_blue)
        }
    }

    /**
     * Order is colours first, then the image's own select call on the view bound at construction.
     */
    private fun selectedWithRotatingImage(isSelected: Boolean) {
        selected(isSelected)
        imageView.select(isSelected)
    }

    /**
     * A null fee counts as no fee, while text without any digits counts as a fee.
     */
    private fun hasNonZeroFee(fee: String?): Boolean {
        if (fee == null) return false
        // Takes only the first number, an integer with an optional fraction after a dot or comma;
        // for "EUR 2,40 + 0,10" it finds "2,40".
        val number = Regex("\\d+(?:[.,]\\d+)?").find(fee)?.value ?: return true
        return number.replace(',', '.').toDouble() != 0.0
    }
}
