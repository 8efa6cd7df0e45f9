/*
 * Lists uploaded payment files in a RecyclerView, one row per FileCollection showing its name and
 * an icon. Tapping a row's icon finds the hosting activity by unwrapping the row's context. It
 * then builds a PaymentPdfDownloader for that activity and hands the file name, id and downloader
 * to the PmtAdapter listener, which decides how the file is saved.
 */
package com.alvador.fibank.ui.pmt.paymentOrdersDocuments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.pmt.PaymentPreviewModel
import com.alvador.fibank.util.PaymentPdfDownloader

class PmtUploadedFilesAdapter(val list: List<PaymentPreviewModel.FileCollection>) :
    RecyclerView.Adapter<PmtUploadedFilesAdapter.PmtOrdersHolder>() {


    /**
     * Set by PmtOrderedUploadedFilesView; when it is null, a tap still creates a downloader but no
     * callback runs.
     */
    var listener: PmtAdapter? = null
    /**
     * Replaced on each tap, so it holds only the downloader from the latest click.
     */
    private var pdfDownloader: PaymentPdfDownloader? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PmtOrdersHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pmt_orderes_item, parent, false)
        return PmtOrdersHolder(view)
    }


    override fun onBindViewHolder(holder: PmtOrdersHolder, position: Int) {
        holder.fileName.text = list[position].fileName

        val context = holder.itemView.context

        // The lambda captures the bound position and reads the name and id from list at click time
        // using that index.
        holder.fileButton.setOnClickListener {
            val name = list[position].fileName
            val fileId = list[position].fileId
            // The activity found from the row's context is cast to FragmentActivity before the
            // downloader is built for it.
            val activity = getActivity(context) as FragmentActivity
            pdfDownloader = PaymentPdfDownloader(activity)
            listener?.saveFile(name, fileId, pdfDownloader!!)
        }
    }

    // Walks down the ContextWrapper chain until the hosting Activity is found
    fun getActivity(context: Context?): Activity? {
        // Example: a ContextThemeWrapper around an Activity is a ContextWrapper but not an
        // Activity, so its baseContext is checked next and the Activity is returned. A context
        // that is not a ContextWrapper, or a chain that ends at one, yields null.
        if (context == null) {
            return null
        } else if (context is ContextWrapper) {
            if (context is Activity) {
                return context
            } else {
                return getActivity(context.baseContext)
            }

        }
        return null
    }

    override fun getItemCount(): Int {
        // One row per file in list; an empty list shows no rows.
        return list.size
    }


    /**
     * Callback for a tap on a file icon; implementers receive a downloader already bound to the
     * hosting activity.
     */
    interface PmtAdapter {
        fun saveFile(
            nameOfFile: String,
            fileId: String,
            pdfDownloader: PaymentPdfDownloader
        )
    }


    /**
     * Looks up the row's name text and clickable icon once, when the row view is created, and
     * reuses them on every bind.
     */
    class PmtOrdersHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var fileName: TextView = itemView.findViewById(R.id.pmtFileName)
        var fileButton: ImageView = itemView.findViewById(R.id.pmtItemImage)

    }
}
