package com.alvador.fibank.ui.newDesign.messages.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.data.query.TypIbMessage
import com.alvador.fibank.databinding.ItemMessagesDetailBinding
import com.alvador.fibank.util.FibUtilities

class DetailMessageAdapter(
    var context: Context,
    var messages: List<TypIbMessage>? = null
) :
    RecyclerView.Adapter<DetailMessageAdapter.MainViewHolder>() {

    class MainViewHolder(var binding: ItemMessagesDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {

        val binding =
            ItemMessagesDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailMessageAdapter.MainViewHolder(binding)

    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        //Set Date
        val day = FibUtilities.dateToDay(messages!![position].dateCreated)
        val monthText = FibUtilities.dateToMonthText(messages!![position].dateCreated)
        holder.binding.tvDate.text = "$day $monthText"
        holder.binding.tvDate.visibility = View.VISIBLE
        if (position != 0) {
            if (day == FibUtilities.dateToDay(messages!![position - 1].dateCreated) && monthText == FibUtilities.dateToMonthText(
                    messages!![position - 1].dateCreated
                )
            ) {
                holder.binding.tvDate.visibility = View.GONE
            }
        }
        if (messages!![position].userIdFrom == 0.0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.binding.txtFromBank.text =
                    Html.fromHtml(messages!![position].message, Html.FROM_HTML_MODE_LEGACY)
            } else {
                holder.binding.txtFromBank.text = Html.fromHtml(messages!![position].message)
            }
            holder.binding.txtTimeBank.text =
                FibUtilities.dateToLongTimeTwelveHours(messages!![position].dateCreated)
            holder.binding.txtFromBank.visibility= View.VISIBLE
            holder.binding.txtTimeBank.visibility= View.VISIBLE
            holder.binding.ivStar.visibility= View.VISIBLE
            holder.binding.txtFromUser.visibility= View.GONE
            holder.binding.txtFromTime.visibility= View.GONE
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.binding.txtFromUser.text =
                    Html.fromHtml(messages!![position].message, Html.FROM_HTML_MODE_LEGACY)
            } else {
                holder.binding.txtFromUser.text = Html.fromHtml(messages!![position].message)
            }
            holder.binding.txtFromTime.text =
                FibUtilities.dateToLongTimeTwelveHours(messages!![position].dateCreated)
            holder.binding.txtFromUser.visibility= View.VISIBLE
            holder.binding.txtFromTime.visibility= View.VISIBLE
            holder.binding.txtFromBank.visibility= View.GONE
            holder.binding.txtTimeBank.visibility= View.GONE
            holder.binding.ivStar.visibility= View.GONE
        }

    }

    override fun getItemCount(): Int {
        return this.messages!!.size
    }
}
