/*
 * A compound view that inflates its own layout into itself and shows a list of uploaded payment
 * files in a vertical RecyclerView through PmtUploadedFilesAdapter. The listener set on this view
 * is handed to that adapter, so taps on a file's icon reach the caller.
 */
package com.alvador.fibank.ui.pmt.paymentOrdersDocuments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.pmt.PaymentPreviewModel

class PmtOrderedUploadedFilesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below can locate the RecyclerView.
        inflater.inflate(R.layout.item_pmt_ordered_uploaded_files, this, true)
    }


    /**
     * Copied into the adapter only when setPmtOrderedFilesAdapter runs, so it must be set before
     * that call; later assignments do not reach an existing adapter.
     */
    var listener: PmtUploadedFilesAdapter.PmtAdapter? = null

    fun setPmtOrderedFilesAdapter(
        context: Context,
        list: List<PaymentPreviewModel.FileCollection>
    ) {
        val mRvManager = LinearLayoutManager(context)
        mRvManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.filesUploadedRecyclerView).layoutManager = mRvManager
        // Each call installs a new adapter over the given list, replacing any previous one.
        findViewById<RecyclerView>(R.id.filesUploadedRecyclerView).adapter = PmtUploadedFilesAdapter(list)

        (findViewById<RecyclerView>(R.id.filesUploadedRecyclerView).adapter as PmtUploadedFilesAdapter).listener = listener

    }




}
