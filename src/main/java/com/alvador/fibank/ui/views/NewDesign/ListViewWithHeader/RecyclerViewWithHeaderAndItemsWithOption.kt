/*
 * A LinearLayout that inflates a title, a recycler, a loader and an empty-text view, and fills the
 * recycler through one adapter created at construction. setup applies a model: it sets the title,
 * binds the array, optionally makes the title a collapse toggle, then picks the empty or done
 * state. Option actions reported by the adapter pass through this view to the outer listener,
 * which must be set before any click arrives.
 */
package com.alvador.fibank.ui.views.NewDesign.ListViewWithHeader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.BasedOnChildRecyclerView
import com.alvador.fibank.ui.views.NewDesign.RecyclerViewWithHeader.ItemWithOptionsRecyclerAdapter
import com.alvador.fibank.ui.views.NewDesign.RecyclerViewWithHeader.RecyclerWithHeaderAndItemsWithOptionsModel
import com.alvador.fibank.ui.widget.paginglv.LoadingView

class RecyclerViewWithHeaderAndItemsWithOption @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        LinearLayout(context, attrs), ItemWithOptionsRecyclerAdapter.ItemWithOptionsRecyclerListener {

    /**
     * Created once in initializeView and reused by every setup call; later calls only replace its
     * array.
     */
    private lateinit var adapter: ItemWithOptionsRecyclerAdapter
    private var model : RecyclerWithHeaderAndItemsWithOptionsModel? = null
    var listener : RecyclerViewWithHeaderOptionsListener? = null
    /**
     * Tracks the collapse state toggled by taps on the title; setup does not reset it.
     */
    private var isRecyclerHidden : Boolean = false


    init {
        initializeView()
    }

    private fun initializeView() {
        val ctx = this.getContext() ?: return
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.recycler_with_header_and_items_with_options,this)

        // The adapter starts with an empty array, and setup later swaps in the model's array.
        adapter = ItemWithOptionsRecyclerAdapter(ctx, emptyArray())
        adapter.listener = this
    }

    fun setup(model: RecyclerWithHeaderAndItemsWithOptionsModel) {
        this.model = model

        findViewById<TextView>(R.id.title_text_view).text = model.title
        synchronized(adapter) {
            val array = model.array
            // A null or empty array leaves the adapter's previous array and the recycler's binding
            // untouched.
            if (array != null && array.isNotEmpty()) {
                adapter.array = array
                adapter.notifyDataSetChanged()
                // The adapter is attached here, so the recycler has no adapter until a non-empty
                // array has been set at least once.
                findViewById<BasedOnChildRecyclerView>(R.id.recycler_view).adapter = adapter
            }
        }

        // Each setup with canRecyclerBeHidden replaces the title's click listener, while a setup
        // without it leaves any earlier listener in place.
        if (model.canRecyclerBeHidden) {
            findViewById<TextView>(R.id.title_text_view).setOnClickListener {
                // Taps alternate: the first tap sets the recycler GONE and the flag to true, and
                // the second sets it VISIBLE and the flag back to false.
                if (isRecyclerHidden) {
                    findViewById<BasedOnChildRecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                    isRecyclerHidden = false
                }
                else {
                    findViewById<BasedOnChildRecyclerView>(R.id.recycler_view).visibility = View.GONE
                    isRecyclerHidden = true
                }

            }
        }

        // Only a non-null empty array shows the empty text; a null array falls through to
        // setActionDone, which shows the recycler.
        if(model.array != null && model.array!!.isEmpty()) {
            setActionEmpty()
        }
        else {
            setActionDone()
        }
    }

    /**
     * Each of the three state methods shows exactly one of the loader, recycler and empty text,
     * and hides the other two.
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

    private fun getTextHeader() : String {
        return findViewById<TextView>(R.id.title_text_view).text.toString()
    }
    private fun setTextHeader(value : String){
        findViewById<TextView>(R.id.title_text_view).text = value
    }


    /**
     * Outer callback that receives each option action the adapter reports, with the item's id and
     * its position.
     */
    interface RecyclerViewWithHeaderOptionsListener {
        fun refreshClicked(id: String, position : Int)
        fun editClicked(id: String, position : Int)
        fun deleteClicked(id: String, position : Int)
        fun activateClicked(id: String, position : Int)
        fun optionOpened(id: String, position : Int)
    }

    /**
     * Each override forwards the call with !!, so a click that arrives while listener is null
     * throws NullPointerException.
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
