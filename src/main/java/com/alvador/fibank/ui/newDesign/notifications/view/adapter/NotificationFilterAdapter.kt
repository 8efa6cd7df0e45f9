package com.alvador.fibank.ui.newDesign.notifications.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.ItemNotificationTypeBinding
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.notifications.interface_notifications.NotificationsClickListener

/**
 * List of notification types that shows a check mark on the row matching selectedType.
 */
class NotificationFilterAdapter(
    var context: Context,
    var selectedType: String,
    var notificationsClickListener: NotificationsClickListener
) : RecyclerView.Adapter<NotificationFilterAdapter.MainViewHolder>() {

    private var notificationSettings: List<KeyValuePairImpl> = ArrayList()
    inner class MainViewHolder(var mBinding: ItemNotificationTypeBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding =
            ItemNotificationTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.mBinding.tv15Min.visibility = View.VISIBLE
        holder.mBinding.tv15Min.text = notificationSettings[position].value
        // This is an equality match, so only the row whose value equals selectedType shows the
        // check.
        if (notificationSettings[position].value == selectedType) {
            holder.mBinding.ivCorrect15Min.visibility = View.VISIBLE
            holder.mBinding.ivCorrect15Min.setImageResource(R.drawable.ic_correct)
        } else {
            holder.mBinding.ivCorrect15Min.visibility = View.GONE
        }

        // The clicked value becomes selectedType before the listener runs, and a full refresh
        // moves the check mark to this row.
        holder.itemView.setOnClickListener {
            selectedType = notificationSettings[position].value
            notificationsClickListener.notificationTypeClick(notificationSettings[position])
            notifyDataSetChanged()
        }

        holder.mBinding.iv15Min.setImageResource(
            CommonUtilities.setNotificationFilterIcon(
            context,
            notificationSettings[position].key
        ))
    }

    override fun getItemCount(): Int {
        return notificationSettings.size
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every row.
     */
    fun setUpData(notificationSettings: List<KeyValuePairImpl>) {
        this.notificationSettings = notificationSettings
        notifyDataSetChanged()
    }


}
