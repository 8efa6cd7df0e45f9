package com.alvador.fibank.ui.onboarding.dialogs.bottom.generic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.databinding.ItemRecyclerDialogBottomGenericBinding

/**
 * Rows of the onboarding bottom sheets (dial codes, cities, offices): name and short name, the
 * abbreviation in a circle when hasAbbreviations, the office icon for office rows, and the check
 * mark on the selected row when isRadioButton. A tap reports the row's position and model.
 */
class DialogBottomRecyclerAdapter(
    private val isRadioButton: Boolean = true,
    private val onClickItem: (position: Int, item: DialogBottomRecyclerModel) -> Unit,
    private val hasAbbreviations: Boolean = false
) : ListAdapter<DialogBottomRecyclerModel, DialogBottomRecyclerAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: ItemRecyclerDialogBottomGenericBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRecyclerDialogBottomGenericBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            cityName.text = item.name
            shortCityName.text = item.shortName
            shortCityName.visibility = if (item.shortName.isEmpty()) View.GONE else View.VISIBLE
            cityAbbreviation.text = item.abbreviation
            oneLetterImage.visibility = if (hasAbbreviations) View.VISIBLE else View.GONE
            // Office rows carry their work time.
            officeImage.visibility = if (item.selectedOfficeWorkTime != null) View.VISIBLE else View.GONE
            selected.visibility = if (isRadioButton && item.selected) View.VISIBLE else View.GONE
            root.setOnClickListener { onClickItem(holder.adapterPosition, item) }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<DialogBottomRecyclerModel>() {
        override fun areItemsTheSame(oldItem: DialogBottomRecyclerModel, newItem: DialogBottomRecyclerModel): Boolean =
            oldItem.name == newItem.name && oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: DialogBottomRecyclerModel, newItem: DialogBottomRecyclerModel): Boolean =
            oldItem == newItem
    }
}
