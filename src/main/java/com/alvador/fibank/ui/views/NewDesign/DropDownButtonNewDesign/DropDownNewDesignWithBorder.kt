/*
 * A bordered dropdown view. Tapping the view toggles an option list below the selected-value text,
 * and choosing an option writes its value into that text and the model, then closes the list.
 * setup binds the model and options after construction; until then the adapter is empty and the
 * model null. Each time the list opens, the adapter's highlighted position is recomputed from the
 * model's value. isCurrencyDropDownMenuVisible holds the open state that showDropDown flips.
 */
package com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.alvador.fibank.R
import kotlinx.android.synthetic.main.dropdown_with_border.view.*

class DropDownNewDesignWithBorder
    (context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), RecyclerAdapter.ItemClickListener {

    private lateinit var adapter: RecyclerAdapter
    // Flipped by showDropDown and set back to false when an item is chosen.
    private var isCurrencyDropDownMenuVisible: Boolean = false
    private var model: DropDownButtonDataModel? = null


    init {
        initializeView()
    }

    private fun initializeView() {
        context?.let { context ->
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.dropdown_with_border, this, true)

            setOnClickListener {
                showDropDown()
            }

            // Starts with no options; setup fills them in later.
            adapter = RecyclerAdapter(context, arrayOf())
            adapter.listener = this

            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            recycler_view.layoutManager = linearLayoutManager
        }
    }

    fun setup(model: DropDownButtonDataModel) {
        this.model = model
        title.text = model.title
        model.selectedValue?.let { selected_tv.text = it }

        synchronized(adapter) {
            // A null or empty option array keeps the previous adapter contents, and on a first
            // setup no adapter is attached to the list.
            if (model.array != null && model.array!!.isNotEmpty()) {
                adapter.array = model.array!!
                adapter.notifyDataSetChanged()
                recycler_view.adapter = adapter
            }
        }

        setOnClickListener {
            showDropDown()
        }
    }

    override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
        defaultRecyclerItemClick(position)
    }

    // Once this replaces the listener, this view's own selection handling runs only if the new
    // listener calls defaultRecyclerItemClick itself.
    fun setOnItemClickListener(listener: RecyclerAdapter.ItemClickListener) {
        adapter.listener = listener
    }

    fun defaultRecyclerItemClick(position: Int) {
        // The selection index is found by searching for the tapped item's value, not taken from
        // position. For example, if the value "B" sits at position 2, the index is whatever
        // getSelectedItemPosByValue("B") returns.
        val currency = adapter.array[position]!!.value.toString()
        adapter.selectedItemPos = adapter.getSelectedItemPosByValue(currency)
        defaultRecyclerItemClick(currency)
    }

    fun setOnDropdownClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
        view.setOnClickListener(listener)
    }

    fun showDropDown() {
        // Each call toggles the list, so two calls in a row open it and then close it.
        isCurrencyDropDownMenuVisible = !isCurrencyDropDownMenuVisible
        if (isCurrencyDropDownMenuVisible) {
            hideRecycler(false)
            // The opened list is brought into sight, as a field low on a page opens it below the screen.
            recycler_view.post { recycler_view.requestRectangleOnScreen(android.graphics.Rect(0, 0, recycler_view.width, recycler_view.height), true) }
            // Syncs the highlighted row with the model on opening, because setSelectedElementBy
            // changes only the model.
            model?.selectedValue?.let {
                adapter.selectedItemPos =
                        adapter.getSelectedItemPosByValue(it)
                adapter.notifyDataSetChanged()
            }
        } else {
            hideRecycler(true)
        }
    }

    fun defaultRecyclerItemClick(value: String) {
        selected_tv.text = value
        // Before setup the model is null, so only the text and list state change.
        model?.selectedValue = value
        isCurrencyDropDownMenuVisible = false
        adapter.selectedItemPos = adapter.getSelectedItemPosByValue(value)
        show_dropdown.invalidate()
        hideRecycler(true)
    }

    fun setSelectedElementBy(value: String, showDropdown: Boolean) {
        // Requires setup to have run first. The displayed text is left unchanged here.
        model!!.selectedValue = value
        if (showDropdown)
            showDropDown()
    }

    fun getSelectedItemPos(): Int {
        return adapter.selectedItemPos
    }

    fun getSelectedKey(): String? {
        return adapter.getSelectedKey()
    }

    fun setSelectedItemPos(pos: Int) {
        adapter.selectedItemPos = pos
    }

    fun setSelectedKey(key: String?) {
        adapter.setSelectedKey(key)
    }

    fun hideRecycler(hide: Boolean) {
        recycler_view.visibility = if (hide)
            View.GONE
        else View.VISIBLE

        shadow_line.visibility = if (hide)
            View.GONE
        else View.VISIBLE
    }

    fun resetSelectedValue() {
        val model = model
        if (model != null) {
            // Position -1 is used for a cleared selection, and the model value and text are
            // cleared along with it.
            adapter.selectedItemPos = -1
            adapter.notifyDataSetChanged()
            model.selectedValue = null
            selected_tv.text = null
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.isClickable = enabled
        this.isFocusable = enabled
        title.isEnabled = enabled

        show_dropdown.isClickable = !enabled
        show_dropdown.isFocusable = enabled
        selected_tv.isEnabled = enabled
    }

    fun setEnabled(v: ImageView, enabled: Boolean) {
        // A saturation of 0 makes the image grayscale, and an alpha of 128 out of 255 makes it
        // about half transparent. Enabling removes the filter and restores full opacity.
        if (!enabled) {
            val matrix: ColorFilter
            val grayscaleMatrix = ColorMatrix()
            grayscaleMatrix.setSaturation(0f)
            matrix = ColorMatrixColorFilter(grayscaleMatrix)
            v.colorFilter = matrix
            v.imageAlpha = 128
        } else {
            v.colorFilter = null
            v.imageAlpha = 255
        }
    }
}
