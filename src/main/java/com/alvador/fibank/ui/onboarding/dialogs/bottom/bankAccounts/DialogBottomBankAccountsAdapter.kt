package com.alvador.fibank.ui.onboarding.dialogs.bottom.bankAccounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.databinding.ItemRecyclerDialogBottomBankAccountsBinding

/**
 * Rows of DialogBottomBankAccounts: the account's label and its IBAN. A tap reports the row's
 * position and model.
 */
class DialogBottomBankAccountsAdapter(
    private val onClickItem: (pos: Int, item: DialogBottomBankAccountsModel) -> Unit
) : ListAdapter<DialogBottomBankAccountsModel, DialogBottomBankAccountsAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(val binding: ItemRecyclerDialogBottomBankAccountsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRecyclerDialogBottomBankAccountsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.accountNameTextView.text = item.name
        holder.binding.ibanTextView.text = item.iban
        holder.binding.root.setOnClickListener { onClickItem(holder.adapterPosition, item) }
    }

    private object DiffCallback : DiffUtil.ItemCallback<DialogBottomBankAccountsModel>() {
        override fun areItemsTheSame(oldItem: DialogBottomBankAccountsModel, newItem: DialogBottomBankAccountsModel) =
            oldItem.iban == newItem.iban

        override fun areContentsTheSame(oldItem: DialogBottomBankAccountsModel, newItem: DialogBottomBankAccountsModel) =
            oldItem == newItem
    }
}
