/*
 * Shows a titled drop-down that displays the chosen value and expands into a vertical list of
 * key/value items. Construction inflates the layout and creates an empty RecyclerAdapter.
 * setup(model) then loads the items and the initial selection. A click on the view toggles the
 * list through showDropDown. A tap on a row reaches onRecyclerItemClick, which writes the value
 * into the label and the model, records the adapter position and collapses the list. The model's
 * selectedValue and the adapter's selectedItemPos are kept in step by these methods. setup must
 * run before showDropDown or setSelectedElementBy, because both dereference model with !!.
 */
package com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R

class DropdownNewDesign @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs),
    RecyclerAdapter.ItemClickListener {

    private lateinit var adapter: RecyclerAdapter
    /**
     * Tracks whether the list is open, so that showDropDown acts as a toggle; it is cleared when
     * an item is picked.
     */
    private var isCurrencyDropDownMenuVisible = false
    private var model: DropDownButtonDataModel? = null

    /**
     * Copied from the adapter only once, in init. A fresh adapter starts at ITEM_NOT_SELECTED
     * (-1), so this stays -1 unless set from outside.
     */
    var selectedItemPos: Int = 0

    init {
        initializeView()
        selectedItemPos = adapter.selectedItemPos
    }

    private fun initializeView() {
        context?.let {
            val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.dropdown_new_design, this, true)

            setOnClickListener { view ->
                showDropDown()
            }

            // Starts with no items. The adapter is attached to the RecyclerView only later, in
            // setup, when real items arrive.
            adapter = RecyclerAdapter(it, arrayOf())
            adapter.listener = this
            val llm = LinearLayoutManager(it)

            llm.orientation = LinearLayoutManager.VERTICAL
            val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
            recyclerView.layoutManager = llm
        }
    }

    fun setup(model: DropDownButtonDataModel) {
        this.model = model

        findViewById<TextView>(R.id.title).text = model.title
        synchronized(adapter) {
            // An array that is null or empty leaves the previous items in place and does not
            // attach the adapter.
            model.array.let {
                if (it != null && it.isNotEmpty()) {
                    adapter.array = it
                    adapter.notifyDataSetChanged()
                    val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
                    recyclerView.adapter = adapter
                }
            }

            model.selectedValue?.let { value ->
                findViewById<TextView>(R.id.selected_tv).text = value

                // Matches the first item whose value equals the model's selectedValue, then
                // selects that item by its key.
                var selectedKey = adapter.array.find { it?.value.equals(model.selectedValue)}
                selectedKey?.let {
                    setSelectedKey(it.key)
                }
            }
        }
        setOnClickListener { view -> showDropDown() }
    }

    fun removeAllElements(numberOfElements: Int) {
        adapter.array = arrayOf()
        adapter.notifyItemRangeRemoved(0, numberOfElements)
    }

    /**
     * Runs only while this view is still the adapter's listener; setOnItemClickListener replaces
     * it.
     */
    override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
        defaultRecyclerItemClick(position)
    }

    /**
     * Once replaced, taps no longer update the label or close the list unless the new listener
     * calls defaultRecyclerItemClick itself.
     */
    fun setOnItemClickListener(listener: RecyclerAdapter.ItemClickListener) {
        adapter.listener = listener
    }

    /**
     * Turns the tapped position into its value and then uses the value overload, which updates the
     * label and model and closes the list.
     */
    fun defaultRecyclerItemClick(position: Int) {
        val selectedItem = adapter.array[position]!!
        val value = selectedItem.value.toString()
        adapter.selectedItemPos = adapter.getSelectedItemPosByValue(value)
        defaultRecyclerItemClick(value)
    }

    fun setOnDropdownClickListener(listener: View.OnClickListener) {
        setOnClickListener(listener)
        findViewById<ConstraintLayout>(R.id.view).setOnClickListener(listener)
    }

    fun showDropDown() {

        isCurrencyDropDownMenuVisible = !isCurrencyDropDownMenuVisible
        if (isCurrencyDropDownMenuVisible) {
            hideRecycler(false)
            // On opening, the highlighted row is worked out again from the model's current
            // selectedValue, so changes made through setSelectedElementBy appear.
            model!!.selectedValue?.let {
                adapter.selectedItemPos = adapter.getSelectedItemPosByValue(it)
                adapter.notifyDataSetChanged()
            }

        } else {
            hideRecycler(true)
        }
    }

    fun defaultRecyclerItemClick(value: String) {
        findViewById<TextView>(R.id.selected_tv).text = value
        model?.selectedValue = value

        isCurrencyDropDownMenuVisible = false
        adapter.selectedItemPos = adapter.getSelectedItemPosByValue(value)
        findViewById<LinearLayout>(R.id.show_dropdown).invalidate()
        hideRecycler(true)
    }

    // call setSelectedElementBy when an item is selected from another view
    // in order to close an opened dropdown (showDropdown should be false
    // if the current dropdown is not opened)
    fun setSelectedElementBy(
        value: String,
        showDropdown: Boolean
    ) {
        // Only the model is updated here; the label and the adapter position are refreshed the
        // next time the list opens.
        model!!.selectedValue = value
        if (showDropdown) {
            showDropDown()
        }
    }

    fun getSelectedKey(): String? {
        return adapter.getSelectedKey()
    }

    fun setSelectedKey(selectedKey: String?) {
        adapter.setSelectedKey(selectedKey)
    }

    fun hideRecycler(hide: Boolean) {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.visibility = if (hide) View.GONE else View.VISIBLE

        val shadowLine = findViewById<RelativeLayout>(R.id.shadow_line)
        shadowLine.visibility = if (hide) View.GONE else View.VISIBLE
    }

    fun resetSelectedValue() {
        // With no model (setup never called) nothing is reset. Otherwise both the highlighted row
        // and the label are cleared.
        model?.let {
            adapter.selectedItemPos = RecyclerAdapter.ITEM_NOT_SELECTED
            adapter.notifyDataSetChanged()

            it.selectedValue = null
            findViewById<TextView>(R.id.selected_tv).text = null
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        isClickable = isEnabled
        isFocusable = isEnabled
        findViewById<TextView>(R.id.title).setEnabled(isEnabled)
        findViewById<LinearLayout>(R.id.show_dropdown).setClickable(!isEnabled)
        findViewById<LinearLayout>(R.id.show_dropdown).setFocusable(isEnabled)
        findViewById<TextView>(R.id.selected_tv).setEnabled(isEnabled)
    }

    fun setEnabled(
        v: ImageView,
        isEnabled: Boolean
    ){
        if (!isEnabled) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(matrix)
            v.colorFilter = filter
            v.imageAlpha = 128 // 128 = 0.5
        } else {
            v.colorFilter = null
            v.imageAlpha = 255
        }
    }

    /**
     * Returns true only when a model exists and its array is non-null and empty; a missing model
     * or array gives false.
     */
    fun isModelEmpty(): Boolean {

        model?.array?.let {
            if (it.isEmpty()) {
                return true
            }
        }

        return false
    }
}
