/*
 * Custom LinearLayout that shows a titled PagingListView of ListViewItemWithOptions rows, which
 * the model can allow to collapse. setup fills the caller-assigned listAdapter from the model and
 * sets the header. When the model allows it, setup also lets the title and triangle toggle the
 * list. The view registers itself on the model as optionsListener and forwards every row action to
 * the model's ListViewWithHeaderOptionsListener. listAdapter must be assigned before setup, and
 * model.listener must be non-null before any row action arrives, because both are read with !!.
 */
package com.alvador.fibank.ui.views.NewDesign.ListViewWithHeader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.alvador.fibank.R
import com.alvador.fibank.ui.list.ListArrayAdapterNew
import com.alvador.fibank.ui.widget.paginglv.PagingListView

class ListViewWithHeader(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) , ListViewItemWithOptions.ListViewItemWithOptionsListener {

    private var model: ListViewWithHeaderModel? = null
    private var listener: ListViewWithHeaderOptionsListener? = null
    private var isListHidden = false
    /**
     * Id passed to the most recent optionOpened call, or null before any call.
     */
    private var lastOpenedId: String? = null
    var listAdapter: ListArrayAdapterNew? = null
    var arrayList: List<ListViewItemWithOptions>? = null
    var listView: PagingListView?= null
    init {
        initializeView()
    }

    private fun initializeView() {
        context ?: return
        if (context != null) {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.list_view_with_header, this, true)
        }
    }

    fun setup(model: ListViewWithHeaderModel) {
        this.model = model
        listener  = model.listener
        // Registered before getArrayWithListItems runs below.
        model.optionsListener = this
        // Holds the adapter's monitor while the list is rebound, cleared and refilled, so each
        // setup replaces all earlier rows instead of appending to them.
        synchronized(listAdapter!!) {
            findViewById<PagingListView>(R.id.list_view).adapter = listAdapter
            listAdapter!!.clear()
            arrayList = model.getArrayWithListItems()
            if (arrayList != null) {
                listAdapter!!.addAll(arrayList)
            }
            listAdapter!!.notifyDataSetChanged()
            // Paging is switched off because the whole list comes from the model at once.
            findViewById<PagingListView>(R.id.list_view)!!.setHasMoreItems(false)
        }
        setTextHeader(model.titleHeader)
        findViewById<PagingListView>(R.id.list_view).adapter = (listAdapter)
        findViewById<PagingListView>(R.id.list_view).setViewHeightBasedOnChild(true)

        // The toggle flips the list between VISIBLE and GONE. isListHidden tracks this state and
        // starts false, so the first tap hides the list.
        val listener = OnClickListener {
            if (isListHidden){
                findViewById<PagingListView>(R.id.list_view).visibility = View.VISIBLE
                isListHidden = false
            } else {
                findViewById<PagingListView>(R.id.list_view).visibility = View.GONE
                isListHidden = true
            }
        }
        // When hiding is not allowed, the triangle is removed and this call attaches no toggle.
        if (model.isRecyclerCanHide){
            findViewById<AppCompatImageView>(R.id.triangle).visibility = VISIBLE
            findViewById<TextView>(R.id.title_text_view).setOnClickListener(listener)
            findViewById<AppCompatImageView>(R.id.triangle).setOnClickListener(listener)
        } else {
            findViewById<AppCompatImageView>(R.id.triangle).visibility = GONE
        }
        listView = findViewById(R.id.list_view)
    }

    private fun getTextHeader(): String {
        return findViewById<TextView>(R.id.title_text_view).text.toString()
    }
    private fun setTextHeader(value: String?) {
        findViewById<TextView>(R.id.title_text_view).text = value
    }

    /**
     * Each row action goes straight to the model's listener with the same id.
     */
    override fun refreshClicked(id: String) {
     listener!!.refreshClicked(id)
    }

    override fun editClicked(id: String) {
     listener!!.editClicked(id)
    }

    override fun deleteClicked(id: String) {
        listener!!.deleteClicked(id)
    }

    override fun activateClicked(id: String) {
     listener!!.activateClicked(id)
    }

    /**
     * Forwards the id first, then notifies the adapter and records the id as lastOpenedId.
     */
    override fun optionOpened(id: String) {
     listener!!.optionOpened(id)
        arrayList!!.forEach {
            if(lastOpenedId != null && lastOpenedId != id){
                if(it.id == lastOpenedId){
                }
            }

            if(it.id == id){
            }
        }
        listAdapter!!.notifyDataSetChanged()
        lastOpenedId = id
        listAdapter!!.notifyDataSetChanged()
    }
    interface ListViewWithHeaderOptionsListener {
        fun refreshClicked(id: String)
        fun editClicked(id: String)
        fun optionOpened(id: String)
        fun deleteClicked(id: String)
        fun activateClicked(id: String)
    }
}
