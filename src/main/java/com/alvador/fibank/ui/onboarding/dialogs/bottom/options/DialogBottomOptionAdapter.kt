package com.alvador.fibank.ui.onboarding.dialogs.bottom.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.databinding.ItemRecyclerDialogBottomManyOptionsBinding

/**
 * Rows of DialogBottomOptions: the option's image and name, with the check mark on the selected
 * one. A tap reports the row's position and model.
 */
class DialogBottomOptionAdapter(
    private val onClickItem: (position: Int, option: DialogBottomOptionModel) -> Unit
) : ListAdapter<DialogBottomOptionModel, DialogBottomOptionAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(val binding: ItemRecyclerDialogBottomManyOptionsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRecyclerDialogBottomManyOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            optionImage.setImageResource(item.img_id)
            optionName.text = item.name
            selected.visibility = if (item.selected) View.VISIBLE else View.GONE
            root.setOnClickListener { onClickItem(holder.adapterPosition, item) }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<DialogBottomOptionModel>() {
        override fun areItemsTheSame(oldItem: DialogBottomOptionModel, newItem: DialogBottomOptionModel) =
            oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: DialogBottomOptionModel, newItem: DialogBottomOptionModel) =
            oldItem == newItem
    }
}
