/*
 * Lists fee entries in a RecyclerView, one row per model, showing the plate, country, issue date,
 * document number and amount. Each holder looks up its five text views once, when the row view is
 * inflated. onBindViewHolder then only copies the model at that position into them. A handler
 * given to the constructor gets a list of models through the goBack callback.
 */
package com.alvador.fibank.ui.products.compensatoryFees

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesResponseModel
import com.alvador.fibank.util.FibUtilities
import java.text.SimpleDateFormat

class CompensatoryFeesPreviewAdapter(
    private val context: Context,
    private val feesToPayList: List<CompensatoryFeesResponseModel>,
    val handler: CompensatoryPreviewItemFees
) : RecyclerView.Adapter<CompensatoryFeesPreviewAdapter.PreviewViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The five views are looked up once per holder, so that rebinding a recycled row does not
     * search the layout again.
     */
    inner class PreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lpn: TextView = itemView.findViewById(R.id.first_subtitle)
        var country: TextView = itemView.findViewById(R.id.second_subtitle)
        var issueDate: TextView = itemView.findViewById(R.id.third_subtitle)
        var docNum: TextView = itemView.findViewById(R.id.fourth_subtitle)
        var amount: TextView = itemView.findViewById(R.id.fifth_subtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val view: View = inflater.inflate(R.layout.item_list_compensatory_preview, parent, false)
        return PreviewViewHolder(view)
    }

    override fun getItemCount(): Int {
        return feesToPayList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        // The date is formatted as dd/MM/yyyy. A null delictDate leaves the text null, so that
        // field shows as empty.
        val date = feesToPayList[position].delictDate?.let { SimpleDateFormat("dd/MM/yyyy").format(it) }

        holder.lpn.text = feesToPayList[position].lpn
        holder.country.text = feesToPayList[position].nationality
        holder.issueDate.text = date
        holder.docNum.text = feesToPayList[position].delictDocumentNumber
        // The amount is put in accounting format and followed by BGN. A null amount sets null
        // text, so the field shows as empty.
        holder.amount.text = feesToPayList[position].amount?.let { FibUtilities.getAccountingFormat(it) + " BGN" }
    }

    private fun handleData(list: List<CompensatoryFeesResponseModel>) {
        handler.goBack(list)
    }

    /**
     * A callback through which the adapter hands a list of fee models to the screen that owns it.
     * handleData forwards its list here unchanged.
     */
    interface CompensatoryPreviewItemFees {
        fun goBack(list: List<CompensatoryFeesResponseModel>)
    }
}
