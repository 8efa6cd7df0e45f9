package com.alvador.fibank.ui.newDesign.messages.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.databinding.ItemMessagesBinding
import com.alvador.fibank.ui.messages.MessagesListItem
import com.alvador.fibank.ui.newDesign.commonutils.TouchUtils
import com.alvador.fibank.ui.newDesign.messages.messages_interface.MessageDetailInterface
import com.alvador.fibank.util.FibUtilities
import java.util.Calendar

class NewMessageListAdapter(
    var context: Context,
    var data: ArrayList<MessagesListItem>?,
    val clickedInterface: MessageDetailInterface
) :
    RecyclerView.Adapter<NewMessageListAdapter.MainViewHolder>() {

    class MainViewHolder(var binding: ItemMessagesBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {

        val binding =
            ItemMessagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)

    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        if("Y".equals(data!![position].data.isReaded,true)){
            holder.binding.tvMsgCount.visibility= View.GONE
        }else if("N".equals(data!![position].data.isReaded,true)){
            holder.binding.tvMsgCount.visibility= View.VISIBLE
        }else{
            holder.binding.tvMsgCount.visibility= View.GONE
        }
        holder.binding.tvMessageTitle.text=data!![position].data.messageTopic
        if (FibUtilities.isSameDay(Calendar.getInstance().time, data!![position].modifiedDate)) {
            var str =
                context.getString(
                    R.string.cards_transaction_history,
                    context.getString(R.string.tv_lbl_today),
                    FibUtilities.dateToLongTimeTwelveHours(
                        data!![position].modifiedDate
                    )
                )
            holder.binding.tvMessageDate.text =str
        } else {

            holder.binding.tvMessageDate.text= context.getString(
                R.string.cards_transaction_details_plain_bold,
                FibUtilities.dateToShortDate(
                    data!![position].modifiedDate
                ),
                FibUtilities.dateToLongTimeTwelveHours(
                    data!![position].modifiedDate
                )
            )
        }
        holder.binding.tvMessageLabel.movementMethod = LinkMovementMethod.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.binding.tvMessageLabel.text =
                Html.fromHtml(data!![position].data.message,Html.FROM_HTML_MODE_COMPACT)
        } else {
            holder.binding.tvMessageLabel.text = Html.fromHtml(data!![position].data.message)
        }
        //Global Touch Listener
        val tapPostion={
            clickedItem(position)
        }
        TouchUtils.globalTouchListener(holder.binding.constraintLayoutCardNewPayment, tapPostion)
        TouchUtils.globalTouchListener(holder.binding.tvMessageTitle, tapPostion)
        TouchUtils.globalTouchListener(holder.binding.tvMessageLabel, tapPostion)
        TouchUtils.globalTouchListener(holder.binding.tvMessageDate, tapPostion)
    }

    private fun clickedItem(position:Int){
        clickedInterface.MessageItemClicked(data!![position])

    }
    fun setUpData(filterList:ArrayList<MessagesListItem>){
        data=filterList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.data!!.size
    }
}
