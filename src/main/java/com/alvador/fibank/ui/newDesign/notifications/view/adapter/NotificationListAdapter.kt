package com.alvador.fibank.ui.newDesign.notifications.view.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.query.BaseTypIbMessage
import com.alvador.fibank.data.query.TypIbMessage
import com.alvador.fibank.data.query.TypIbMessageHeader
import com.alvador.fibank.databinding.ItemNotificationDateBinding
import com.alvador.fibank.databinding.ItemNotificationsListBinding
import com.alvador.fibank.ui.newDesign.notifications.interface_notifications.NotificationsClickListener
import com.alvador.fibank.util.FibUtilities
import java.util.Calendar

/**
 * One list mixes date header rows and message rows. Headers are TypIbMessageHeader entries; every
 * other entry is bound as a TypIbMessage.
 */
class NotificationListAdapter(var context: Context, val notificationsClickListener: NotificationsClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectAll = false
    var data: MutableList<BaseTypIbMessage>? = ArrayList()

    companion object {
        const val VIEW_TYPE_NOTIFICATION_DATE = 2
        const val VIEW_TYPE_NOTIFICATION = 3
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_NOTIFICATION_DATE -> {
                val binding = ItemNotificationDateBinding.inflate(inflater, parent, false)
                DateViewHolder(binding)
            }
            else -> {
                val binding = ItemNotificationsListBinding.inflate(inflater, parent, false)
                MainViewHolder(binding)
            }
        }
    }

    /**
     * Any entry that is not a header counts as a message, and onBindViewHolder casts it to
     * TypIbMessage, so data may hold only these two kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data!![position] is TypIbMessageHeader) {
            VIEW_TYPE_NOTIFICATION_DATE
        } else {
            VIEW_TYPE_NOTIFICATION
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DateViewHolder -> {
                val today = Calendar.getInstance().time
                // Labels are checked in order: today, then yesterday, then the formatted date.
                if (FibUtilities.isSameDay(today, data!![position].dateCreated)) {
                    holder.binding.tvdate.text = context.getString(R.string.tv_lbl_today)
                } else {
                    // Within two days, only an exact equality with getYesterdayDate() shows
                    // "yesterday"; any other date in that range gets the formatted date.
                    if (FibUtilities.getDifferenceDays(data!![position].dateCreated, Calendar.getInstance().time) <= 2) {
                        val yesterday = FibUtilities.getYesterdayDate()
                        if (yesterday == data!![position].dateCreated) {
                            holder.binding.tvdate.text = context.getString(R.string.tv_lbl_yesterday)
                        } else {
                            holder.binding.tvdate.text = FibUtilities.dateWithTextMonth(data!![position].dateCreated)
                        }
                    } else {
                        holder.binding.tvdate.text = FibUtilities.dateWithTextMonth(data!![position].dateCreated)
                    }
                }
            }

            is MainViewHolder -> {
                val notif: TypIbMessage = data!![position] as TypIbMessage
                holder.binding.msgTitle.text = notif.messageTopic
                holder.binding.msgDate.text = FibUtilities.dateToTime(notif.dateCreated)
                holder.binding.buyLabel.text = getFormattedMessage(notif.message)
                // Lets links parsed from the HTML message respond to taps.
                holder.binding.buyLabel.movementMethod = LinkMovementMethod.getInstance()
                val flag = notif.isReaded

                // A flag other than Y or N, in any case, matches neither branch, so the background
                // and icons are left unchanged.
                when {
                    isRead(flag) -> {
                        holder.binding.rlMessagebox.setBackgroundResource(R.drawable.notification_background_white_design)
                        holder.binding.buyLabel.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                        holder.binding.imageMsg.setImageResource(R.drawable.ic_new_notification)
                    }
                    isNotRead(flag) -> {
                        holder.binding.rlMessagebox.setBackgroundResource(R.drawable.notification_background_design)
                        holder.binding.buyLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.red_doc_dot, 0)
                        holder.binding.imageMsg.setImageResource(R.drawable.ic_new_notification_unread)
                    }
                }

                // INVISIBLE, not GONE, keeps the icon's space so the row layout does not shift
                // when the selection indicator appears.
                if (notif.isSelected) {
                    holder.binding.llSelectAll.visibility = View.VISIBLE
                    holder.binding.imageMsg.visibility = View.INVISIBLE
                } else {
                    holder.binding.llSelectAll.visibility = View.GONE
                    holder.binding.imageMsg.visibility = View.VISIBLE
                }

                // Toggles selection and then reports the message, so the listener sees the new
                // isSelected value.
                holder.binding.root.setOnClickListener {
                    if (notif.isSelected) {
                        notif.isSelected = false
                        notificationsClickListener.notificationItemClick(notif)
                    } else {
                        notif.isSelected = true
                        notificationsClickListener.notificationItemClick(notif)
                    }
                    notifyItemChanged(position)
                }

                // A tap on the message text reports the message without changing its selection.
                holder.binding.buyLabel.setOnClickListener {
                    notificationsClickListener.notificationItemClick(notif)
                }
            }
        }
    }

    private fun isRead(flag: String): Boolean {
        return "Y".equals(flag, ignoreCase = true)
    }

    private fun isNotRead(flag: String): Boolean {
        return "N".equals(flag, ignoreCase = true)
    }

    class MainViewHolder(var binding: ItemNotificationsListBinding) : RecyclerView.ViewHolder(binding.root)
    class DateViewHolder(var binding: ItemNotificationDateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = data?.size ?: 0

    /**
     * On API 24 and later, the flag version is used with legacy mode; older versions use the
     * one-argument call.
     */
    @Suppress("DEPRECATION")
    private fun getFormattedMessage(source: String): CharSequence {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(source)
    }

    /**
     * Entries are copied into the adapter's own list, so later changes to filterList are not seen.
     */
    fun setUpData(filterList: List<BaseTypIbMessage>) {
        data!!.clear()
        data!!.addAll(filterList)
        notifyDataSetChanged()
    }

    /**
     * Header rows are skipped; only message rows change selection.
     */
    fun selectAllNotifications(isSelectAll: Boolean) {
        this.selectAll = isSelectAll
        if(isSelectAll) {
            data!!.filterIsInstance<TypIbMessage>().forEach {
                it.isSelected = true
            }
        } else {
            data!!.filterIsInstance<TypIbMessage>().forEach {
                it.isSelected = false
            }
        }
        notifyDataSetChanged()
    }
}
