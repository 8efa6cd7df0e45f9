/*
 * RecyclerView adapter that shows one row per document, with its description and a PDF button.
 * Pressing the button passes that row's document record to the listener set through
 * setOnPdfClickListener.
 */
package com.alvador.fibank.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.docreview.DocReviewSummaryResponseModel

class DocReviewSummaryAdapter(private var docs: Array<DocReviewSummaryResponseModel.typCustRsDocInfoReq>) :
    RecyclerView.Adapter<DocReviewSummaryAdapter.ViewHolder>() {

    /**
     * Stays null until it is set, and clicks are ignored while it is null.
     */
    private var listener: OnPdfClickListener? = null

    fun setOnPdfClickListener(listener: OnPdfClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.doc_review_summary_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The click handler is replaced on every bind. It reads adapterPosition when pressed, so
        // it picks the document at the row's current position.
        holder.pdfButton.setOnClickListener {
            if(listener != null) {
                val req = docs[holder.adapterPosition]
                listener?.onPdfClickListener(req)
            }
        }

        // adapterPosition matches the position argument during binding.
        holder.mText.text = docs[holder.adapterPosition].docDescription
    }

    override fun getItemCount(): Int {
        return docs.size
    }

    inner class ViewHolder(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var pdfButton: ImageButton = inflate.findViewById(R.id.pdf_btn)
        var mText: TextView = inflate.findViewById(R.id.doc_type)
    }
}
