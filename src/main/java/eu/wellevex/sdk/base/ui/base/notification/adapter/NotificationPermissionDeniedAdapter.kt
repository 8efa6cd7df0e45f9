/*
 * Shows a list of StepPermission items in a RecyclerView. Each item gets one inflated
 * NotificationPermissionDeniedItemBinding row, and every row receives the same
 * NotificationFullScreenStyle.
 */
package eu.wellevex.sdk.base.ui.base.notification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.wellevex.sdk.base.databinding.NotificationPermissionDeniedItemBinding
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import eu.wellevex.sdk.domain.model.videoid.event.notification.StepPermission

class NotificationPermissionDeniedAdapter(
    private val list: List<StepPermission>,
    private val style: NotificationFullScreenStyle
) :
    RecyclerView.Adapter<NotificationPermissionDeniedAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches rows itself, so the parent only
        // supplies layout params here.
        val binding = NotificationPermissionDeniedItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Binds the item at this position and the shared style onto the row's binding. The qualified
     * this makes style mean the adapter's field rather than any style member of the binding in
     * scope.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        setData(list[position])
        setStyle(this@NotificationPermissionDeniedAdapter.style)
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(
        val binding: NotificationPermissionDeniedItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
