/*
 * Holds a mutable list of NotificationSettings, shows one toggle row per event and reports each
 * single toggle through Listener.onCheckedChanged. Tapping the switch, or anywhere on the row,
 * first flips notifEnabled in the list, then rebinds that row, then passes the new value to the
 * listener. setValues replaces the list contents. selectAll and deselectAll rewrite every item and
 * refresh all rows without calling the listener.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.data.notification.NotificationSettings
import com.alvador.fibank.databinding.NotificationSettingsItemBinding

class NotificationsSettingsAdapter(
    val listener: Listener,
    val context: Context?
) : RecyclerView.Adapter<NotificationsSettingsAdapter.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun setValues(items: Collection<NotificationSettings>) {
        // Copies the given items into the adapter's own list, so later changes to the passed
        // collection don't affect the rows. The NotificationSettings objects themselves are
        // shared, and toggles change them in place.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns true for an empty list, because no item fails the check.
     */
    fun areAllSelected(): Boolean {
        for (item in items) {
            if (!item.notifEnabled) return false
        }

        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        for (item in items) {
            item.notifEnabled = true
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deselectAll() {
        for (item in items) {
            item.notifEnabled = false
        }
        notifyDataSetChanged()
    }

    /**
     * Declared after the methods but set up during construction, before any of them can run.
     */
    val items = mutableListOf<NotificationSettings>()

    class ViewHolder(var binding: NotificationSettingsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NotificationSettingsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.prefsNotificationTitle.text = items[position].event

        // Only payment and card authorization events offer an info button
        if (items[position].eventId == "PAY" || items[position].eventId == "CARD_AUTH") {
            holder.binding.notificationInfoButton.visibility = View.VISIBLE

            holder.binding.notificationInfoButton.setOnClickListener {
                listener.onInfoButtonClicked(
                    items[position].eventId,
                    it, items[position].event
                )
            }
        } else {
            holder.binding.notificationInfoButton.visibility = View.GONE
        }

        // The switch is set from the model on every bind, so a recycled row never keeps an earlier
        // check.
        holder.binding.prefsNotificationButton.isChecked = items[position].notifEnabled
        holder.binding.prefsNotificationButton.setOnClickListener {
            items[position].notifEnabled = !items[position].notifEnabled
            notifyItemChanged(position)

            listener.onCheckedChanged(items[position], items[position].notifEnabled)
        }

        holder.binding.root.setOnClickListener {
            // Does the same toggle as the switch, so tapping anywhere on the row behaves the same
            // way.
            items[position].notifEnabled = !items[position].notifEnabled
            notifyItemChanged(position)

            listener.onCheckedChanged(items[position], items[position].notifEnabled)
        }
    }

    interface Listener {
        fun onCheckedChanged(item: NotificationSettings, checked: Boolean)
        fun onInfoButtonClicked(eventId: String, it: View, event: String)
    }
}
