/*
 * Fills a RecyclerView with date-header rows and message rows taken from one mixed list. setValues
 * replaces the list. getItemViewType picks the header or message layout for each position, and
 * onBindViewHolder fills it. A message row first gets its read-status colours and then its
 * selected or unselected style. Rows whose position lies in itemsToAnimate get the swivel image as
 * well. A tap tells the listener and then redraws the row with the swivel. The context cached at
 * holder creation is shared by all colour helpers.
 */
package com.alvador.fibank.ui.messages

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.query.BaseTypIbMessage
import com.alvador.fibank.data.query.TypIbMessage
import com.alvador.fibank.data.query.TypIbMessageHeader
import com.alvador.fibank.ui.views.NewDesign.SwivelCheckView
import com.alvador.fibank.util.FibUtilities

class NotificationsListAdapter(val listener: ItemListener) : RecyclerView
.Adapter<NotificationsListAdapter.BaseNotificationViewHolder>() {

    // Positions in this inclusive range are bound with the rotating image animation
    var itemsToAnimate: Pair<Int, Int> = Pair(0, 0)
    // This is assigned in onCreateViewHolder. The colour helpers depend on it, which works because
    // RecyclerView always creates a holder before binding it.
    private lateinit var context: Context
    // Items are either TypIbMessageHeader or, at every other position, expected to be
    // TypIbMessage, because binding casts them.
    val data: MutableList<BaseTypIbMessage> = mutableListOf()

    interface ItemListener {
        fun onItemClicked(position: Int)
    }

    companion object {
        /**
         * getItemViewType returns one of these values. onCreateViewHolder tests only for the
         * header value, so any other type gets the message layout.
         */
        const val VIEW_TYPE_NOTIFICATION_HEADER = 2
        const val VIEW_TYPE_NOTIFICATION = 3
    }

    open inner class BaseNotificationViewHolder(open val v: View) : RecyclerView.ViewHolder(v)

    inner class NotificationHeaderViewHolder(override val v: View) : BaseNotificationViewHolder(v) {
        val dateTextView: TextView = v.findViewById(R.id.notification_date_header)
    }

    inner class NotificationViewHolder(override val v: View) : BaseNotificationViewHolder(v) {
        var messageImage : SwivelCheckView = v.findViewById(R.id.image_msg)
        val messageTitle: TextView = v.findViewById(R.id.msg_title)
        val messageDate: TextView = v.findViewById(R.id.msg_date)
        val messageLabel: TextView = v.findViewById(R.id.buy_label)
        val container: RelativeLayout = v.findViewById(R.id.notification_list_item_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNotificationViewHolder {
        context = parent.context
        val holder: BaseNotificationViewHolder
        if (viewType == VIEW_TYPE_NOTIFICATION_HEADER) {
            val rowView = LayoutInflater.from(parent.context).inflate(R.layout
                    .notifications_list_item_header, parent, false)
            holder = NotificationHeaderViewHolder(rowView)
        } else {
            val rowView = LayoutInflater.from(parent.context).inflate(R.layout
                    .notifications_list_item, parent, false)
            holder = NotificationViewHolder(rowView)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseNotificationViewHolder, position: Int) {
        if (holder is NotificationHeaderViewHolder) {
            // A header row shows only its date, formatted with a textual month.
            holder.dateTextView.text = FibUtilities.dateWithTextMonth(data[position].dateCreated)
        } else if (holder is NotificationViewHolder) {
            // Any non-header item that is not a TypIbMessage would fail this cast with a
            // ClassCastException.
            val item: TypIbMessage = data[position] as TypIbMessage
            // Read status is applied first so that the selection styling below can override the
            // background.
            setupReadStatus(item, holder)
            holder.messageTitle.text = item.messageTopic
            holder.messageDate.text = FibUtilities.dateToTime(item.dateCreated)
            holder.messageLabel.text = getFormattedMessage(item.message)
            // This lets links in the HTML-rendered message respond to taps.
            holder.messageLabel.movementMethod = LinkMovementMethod.getInstance()

            // The bounds are inclusive: a range of (2, 4) animates positions 2, 3 and 4. The
            // default (0, 0) still covers position 0.
            if (position >= itemsToAnimate.first && position <= itemsToAnimate.second) {
                selectedWithRotatingImage(item, holder, item.isSelected)
            } else {
                select(item, holder, item.isSelected)
            }
            // The click handlers all behave the same way. They report the position captured at
            // bind time, then read item.isSelected after the listener has run, so a change the
            // listener makes to that flag shows up in the redraw.
            holder.container.setOnClickListener {
                listener.onItemClicked(position)
                selectedWithRotatingImage(item, holder, item.isSelected)
            }
            holder.messageTitle.setOnClickListener {
                listener.onItemClicked(position)
                selectedWithRotatingImage(item, holder, item.isSelected)
            }
            holder.messageLabel.setOnClickListener {
                listener.onItemClicked(position)
                selectedWithRotatingImage(item, holder, item.isSelected)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item: BaseTypIbMessage = data[position]
        if (item is TypIbMessageHeader) {
            return  VIEW_TYPE_NOTIFICATION_HEADER
        } else {
            return VIEW_TYPE_NOTIFICATION
        }
    }

    // This does a full refresh with no diffing. Every visible row is rebound.
    fun setValues(values: List<BaseTypIbMessage>) {
        data.clear()
        data.addAll(values)
        notifyDataSetChanged()
    }

    // The range goes back to (0, 0), which still includes position 0.
    fun cleanItemsForAnimation() {
        itemsToAnimate = Pair(0 , 0)
    }

    private fun setupReadStatus(item: TypIbMessage, holder: NotificationViewHolder) {
        // Holders are recycled, so the icon is reset on every bind. A flag other than Y or N
        // leaves whatever background the reused view had.
        holder.messageImage.imageView().setImageResource(R.drawable.ic_message_not_read)
        if (isReaded(item.isReaded)) {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else if(isNotReaded(item.isReaded)) {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.notification_color_unread))
        }
    }

    // The match ignores case, so "y" also counts as read.
    private fun isReaded(dbFlag: String) : Boolean {
        return "Y".equals(dbFlag , ignoreCase = true)
    }

    private fun isNotReaded(dbFlag: String) : Boolean {
        return "N".equals(dbFlag , ignoreCase = true)
    }

    // This applies the static selected or unselected style, then passes the same flag to the
    // swivel view's own select.
    private fun selectedWithRotatingImage(item: TypIbMessage, holder: NotificationViewHolder, select: Boolean) {
        select(item, holder, select)
        holder.messageImage.select(select)
    }

    // Selected rows get the highlight background, white text and the ic_select icon. Unselected
    // rows go white, or the unread colour when the flag is N, with title-coloured text and the
    // not-read icon. Context.getColor exists only from API 23 (M) onward, so older devices use
    // Resources.getColor.
    private fun select(item: TypIbMessage, holder: NotificationViewHolder, select: Boolean) {
        if (select) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                (holder).container.setBackgroundColor(context.getColor(R.color.office_open_name_bckgr))
            } else {
                (holder).container.setBackgroundColor(context.resources.getColor(R.color.office_open_name_bckgr))
            }
            colorizeHolder(R.color.white, holder)
            holder.messageImage.imageView().setImageResource(R.drawable.ic_select)
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                (holder).container.setBackgroundColor(context.getColor(R.color.white))
            } else {
                (holder).container.setBackgroundColor(context.resources.getColor(R.color.white))
            }
            if (isNotReaded(item.isReaded)) {
                holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.notification_color_unread))
            }
            colorizeHolder(R.color.text_title, holder)
            holder.messageImage.imageView().setImageResource(R.drawable.ic_message_not_read)
        }
    }

    // The same resolved colour goes to the title, the label and the date.
    private fun colorizeHolder(color: Int, holder: NotificationViewHolder) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            (holder).messageTitle.setTextColor(context.getColor(color))
            (holder).messageLabel.setTextColor(context.getColor(color))
            (holder).messageDate.setTextColor(context.getColor(color))
        } else {
            (holder).messageTitle.setTextColor(context.resources.getColor(color))
            (holder).messageLabel.setTextColor(context.resources.getColor(color))
            (holder).messageDate.setTextColor(context.resources.getColor(color))
        }
    }

    // FROM_HTML_MODE_LEGACY is used from API 24 (N). Older versions fall back to the
    // single-argument fromHtml.
    private fun getFormattedMessage(source: String): CharSequence {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            return Html.fromHtml(source)
        }
    }
}
