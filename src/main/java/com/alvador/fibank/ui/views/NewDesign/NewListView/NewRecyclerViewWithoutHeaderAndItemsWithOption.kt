/*
 * Shows a list of items that have options, without a title, in one of three display states:
 * loading, empty or filled. Construction inflates the layout and creates one adapter with this
 * view as its listener. setup fills the adapter from a non-empty array and picks the empty or
 * filled state; it never reads the model's title or its canRecyclerBeHidden flag. Item option
 * events go straight on to the outer listener.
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

class NewRecyclerViewWithoutHeaderAndItemsWithOption(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    NewItemWithOptionsRecyclerAdapter.ItemWithOptionsRecyclerListener {

    private var isRecyclerHidden: Boolean = false
    private var model: NewRecyclerWithHeaderAndItemsWithOptionsModel? = null
    private lateinit var adapter: NewItemWithOptionsRecyclerAdapter
    /**
     * Its type is this class's own nested interface, separate from the one in the header variant
     * even though the methods match; if it is null, any forwarded event throws.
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
            // Inflating with attach set to true puts the layout's loader, recycler and empty text
            // under this view, so findViewById reaches them.
            inflater.inflate(R.layout.recycler_without_header_and_items_with_options, this, true)
            adapter = NewItemWithOptionsRecyclerAdapter(context, arrayOf())
            adapter.listener = this
        }
    }

    fun setup(model: NewRecyclerWithHeaderAndItemsWithOptionsModel) {
        this.model = model

        // Locks on the adapter instance while its array is replaced; a null or empty array leaves
        // both the adapter and the recycler untouched.
        synchronized(adapter) {
            if (model.array != null && model.array!!.isNotEmpty()) {
                adapter.array = model.array!!
                adapter.notifyDataSetChanged()
                val recycler = findViewById<BasedOnChildRecyclerView>(R.id.recycler_view)
                recycler.adapter = adapter
            }
        }

        // A model with an empty array shows the empty text; a null array is treated like a filled
        // one and shows the recycler.
        if (model.array != null && model.array!!.isEmpty()) {
            setActionEmpty()
        } else {
            setActionDone()
        }
    }

    /**
     * Loading hides the list and the empty text; the view stays in this state until setup,
     * setActionEmpty or setActionDone is called.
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
     * Each override passes the adapter's id and position to listener unchanged.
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
