/*
 * Shows a titled list of items that have options, in one of three display states: loading, empty
 * or filled. Construction inflates the layout and creates one adapter with an empty array, with
 * this view as the adapter's listener. setup then takes a model, writes its title into the header,
 * gives a non-empty array to the adapter and picks the empty or filled state. Item option events
 * from the adapter pass through this view unchanged to the outer listener, which must be set
 * before any option is used.
 */
package com.alvador.fibank.ui.views.NewDesign.NewListView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.BasedOnChildRecyclerView
import com.alvador.fibank.ui.widget.paginglv.LoadingView

class NewRecyclerViewWithHeaderAndItemsWithOption(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    NewItemWithOptionsRecyclerAdapter.ItemWithOptionsRecyclerListener {

    /**
     * Changed only by header taps; setup and the three state methods leave it as it is.
     */
    private var isRecyclerHidden: Boolean = false
    private var model: NewRecyclerWithHeaderAndItemsWithOptionsModel? = null
    /**
     * Created once during construction and reused by every setup call, which swaps its array
     * rather than building a new adapter.
     */
    private lateinit var adapter: NewItemWithOptionsRecyclerAdapter
    /**
     * Receives every item option event; if it is left null, any forwarded event throws because the
     * overrides use !!.
     */
    var listener: RecyclerViewWithHeaderOptionsListener? = null

    interface RecyclerViewWithHeaderOptionsListener {
        fun refreshClicked(id: String, position: Int)
        fun editClicked(id: String, position: Int)
        fun deleteClicked(id: String, position: Int)
        fun activateClicked(id: String, position: Int)
        fun optionOpened(id: String, position: Int)
    }

    init {
        initializeView()
    }

    private fun initializeView() {

        if (context == null) {
            return
        }

        val context = context
        if (context != null) {
            val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Attaching to this with true makes the inflated views children of this layout, which
            // is how the later findViewById calls reach the loader, recycler, empty text and
            // header.
            inflater.inflate(R.layout.recycler_with_header_and_items_with_options, this, true)
            adapter = NewItemWithOptionsRecyclerAdapter(context, arrayOf())
            adapter.listener = this
        }
    }

    fun setup(model: NewRecyclerWithHeaderAndItemsWithOptionsModel) {
        this.model = model

        textHeader = model.title

        synchronized(adapter) {
            // A null or empty array leaves the adapter and recycler as they were. For example, a
            // model with three items replaces the adapter's array, refreshes it and attaches it,
            // while a model with zero items skips this block and ends in the empty state below.
            if (model.array != null && model.array!!.isNotEmpty()) {
                adapter.array = model.array!!
                adapter.notifyDataSetChanged()
                val recycler = findViewById<BasedOnChildRecyclerView>(R.id.recycler_view)
                recycler.adapter = adapter
            }
        }

        if (model.canRecyclerBeHidden) {
            // Tapping the header toggles the list's visibility
            val text = findViewById<TextView>(R.id.title_text_view)
            // Each setup call with the flag set installs a new click listener in place of the
            // earlier one; a call without the flag leaves any listener from an earlier setup in
            // place.
            text.setOnClickListener {
                if (isRecyclerHidden) {
                    findViewById<BasedOnChildRecyclerView>(R.id.recycler_view)
                            .visibility = View.VISIBLE
                    isRecyclerHidden = false
                } else {
                    findViewById<BasedOnChildRecyclerView>(R.id.recycler_view)
                            .visibility = View.GONE
                    isRecyclerHidden = true
                }
            }
        }

        // Only a non-null empty array gives the empty state; a null array falls through to
        // setActionDone, so the recycler is shown with whatever adapter an earlier setup attached,
        // if any.
        if (model.array != null && model.array!!.isEmpty()) {
            setActionEmpty()
        } else {
            setActionDone()
        }
    }

    /**
     * Each of the three state methods shows exactly one of the loader, the recycler and the empty
     * text, and hides the other two.
     */
    fun setActionLoading() {
        findViewById<LoadingView>(R.id.loader).visibility = View.VISIBLE
        findViewById<BasedOnChildRecyclerView>(R.id.recycler_view).visibility = View.GONE
        findViewById<TextView>(R.id.empty_text).visibility = View.GONE
    }

    fun setActionEmpty() {
        findViewById<LoadingView>(R.id.loader).visibility = View.GONE
        findViewById<BasedOnChildRecyclerView>(R.id.recycler_view).visibility = View.GONE
        findViewById<TextView>(R.id.empty_text).visibility = View.VISIBLE
    }

    fun setActionDone() {
        findViewById<LoadingView>(R.id.loader).visibility = View.GONE
        findViewById<TextView>(R.id.empty_text).visibility = View.GONE
        findViewById<BasedOnChildRecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
    }

    /**
     * Has no backing field: reads and writes go straight to the header TextView, so its value is
     * whatever that view currently shows.
     */
    private var textHeader: String
        get() {
            return findViewById<TextView>(R.id.title_text_view).text.toString()
        }
        private set(value) {
            findViewById<TextView>(R.id.title_text_view).text = value
        }

    /**
     * These five overrides pass each adapter event to listener with its id and position unchanged.
     */
    override fun refreshClicked(id: String, position: Int) {
        listener!!.refreshClicked(id, position)
    }

    override fun editClicked(id: String, position: Int) {
        listener!!.editClicked(id, position)
    }

    override fun deleteClicked(id: String, position: Int) {
        listener!!.deleteClicked(id, position)
    }

    override fun activateClicked(id: String, position: Int) {
        listener!!.activateClicked(id, position)
    }

    override fun optionOpened(id: String, position: Int) {
        listener!!.optionOpened(id, position)
    }
}
