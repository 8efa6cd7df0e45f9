/*
 * Shows a list of notification settings as rows, each with a title, an on/off button and, for two
 * event ids, an info button. The adapter keeps its own list, but the NotificationSettings objects
 * in it are the caller's, so toggles change them in place. Tapping a row or its button flips
 * notifEnabled, rebinds that row and reports the new state to the Listener. Select-all and
 * deselect-all set every item and redraw the whole list, and each row's look comes only from
 * notifEnabled at bind time.
 */
package com.alvador.fibank.ui.prefs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.notification.NotificationSettings

class PrefsNotificationsAdapter(val listener: Listener) : RecyclerView.Adapter<PrefsNotificationsAdapter.ViewHolder>() {
    /**
     * Holds references to the caller's NotificationSettings objects, so edits to notifEnabled made
     * here are seen by whoever passed them in.
     */
    val items: MutableList<NotificationSettings> = ArrayList()

    override fun getItemCount() = items.size

    /**
     * Copies the references into this list rather than keeping the passed collection, so adding to
     * or clearing the caller's collection later changes no rows; only edits to the shared objects
     * do.
     */
    fun setValues(items: Collection<NotificationSettings>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    /**
     * Returns true for an empty list, because all over no elements is true, so the fragment's all
     * button shows the on state when there are no items.
     */
    fun areAllSelected(): Boolean {
        return items.all { it.notifEnabled }
    }

    fun selectAll() {
        items.forEach { it.notifEnabled = true }

        notifyDataSetChanged()
    }

    fun deselectAll() {
        items.forEach { it.notifEnabled = false }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.prefs_notifications_item, parent, false)

        return ViewHolder(view)
    }

    /**
     * The info button is shown only for the PAY and CARD_AUTH event ids, and its tap sends that
     * eventId to the listener; the else branch hides it so a recycled holder does not keep it
     * visible.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.prefsNotificationTextView.text = items[position].event
        val eventId = items[position].eventId
        if (eventId == "PAY" || eventId == "CARD_AUTH") {
            holder.prefsNotificationInfoButton.visibility = View.VISIBLE
            holder.prefsNotificationInfoButton.setOnClickListener {
                listener.onInfoButtonClicked(items[position].eventId)
            }
        } else {
            holder.prefsNotificationInfoButton.visibility = View.GONE
        }

        // The button's colour and text depend only on notifEnabled at bind time, so any change to
        // that flag needs a notify call before it shows.
        if (items[position].notifEnabled) {
            holder.prefsNotificationButton.setBackgroundResource(R.drawable.btn_blue_normal)
            holder.prefsNotificationButton.text = holder.itemView.resources.getString(R.string.pref_switch_on_text)
        } else {
            holder.prefsNotificationButton.setBackgroundResource(R.drawable.btn_grey_normal)
            holder.prefsNotificationButton.text = holder.itemView.resources.getString(R.string.pref_switch_off_text)
        }
    }

    /**
     * The toggle button and the whole row share this holder's onClick, so tapping either one flips
     * the same item.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v), CompoundButton.OnCheckedChangeListener, View.OnClickListener {
        val prefsNotificationTextView: TextView = v.findViewById(R.id.prefsNotificationTitle)
        val prefsNotificationButton: Button = v.findViewById(R.id.prefsNotificationButton)
        val prefsNotificationInfoButton: Button = v.findViewById(R.id.notificationInfoButton)

        init {
            prefsNotificationButton.setOnClickListener(this)
            v.setOnClickListener(this)
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            items[adapterPosition].notifEnabled = isChecked
            listener.onCheckedChanged(items[adapterPosition], isChecked)
        }

        /**
         * Flips the flag, so true becomes false, then rebinds the row so it turns grey with the
         * off text, then passes the new value to the listener, which the fragment uses to refresh
         * its all button.
         */
        override fun onClick(v: View?) {
            items[adapterPosition].notifEnabled = !items[adapterPosition].notifEnabled
            notifyItemChanged(adapterPosition)
            listener.onCheckedChanged(items[adapterPosition], items[adapterPosition].notifEnabled)
        }
    }

    /**
     * Callbacks to the owner: a checked change after a row toggle, and an info tap carrying the
     * row's eventId.
     */
    interface Listener {
        fun onCheckedChanged(item: NotificationSettings, checked: Boolean)
        fun onInfoButtonClicked(eventId: String)
    }
}
