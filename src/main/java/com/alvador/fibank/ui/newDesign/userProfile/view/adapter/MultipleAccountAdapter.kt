/*
 * Lists the UserInfoCust accounts in mList and lets the user pick one, keeping the selection only
 * as selectedUserName and comparing it with each row's fullNameLocalized. A tap reports that row's
 * account through MultipleAccountInterface.cardClickListener and stores its localized name. It
 * then calls notifyDataSetChanged, so every row rebinds and the highlight and checkmark move to
 * the new choice.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.userinfo.UserInfoCust
import com.alvador.fibank.databinding.ItemUserMultipleAccountsBinding
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface.MultipleAccountInterface

class MultipleAccountAdapter(
    val context: Context,
    val mList: Array<UserInfoCust>?,
    var selectedUserName: String,
    val clickListener: MultipleAccountInterface
) : RecyclerView.Adapter<MultipleAccountAdapter.ViewHolder>() {

    inner class ViewHolder(var mBinding: ItemUserMultipleAccountsBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemUserMultipleAccountsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Requires a non-null mList; the !! here and in onBindViewHolder throws a
        // NullPointerException otherwise.
        return mList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.mBinding.tvMobilePhone.text = mList!![position].phoneNumWithPlus
        holder.mBinding.tvUsername.text = mList!![position].fullNameLocalized
        holder.mBinding.tvCustomerNumber.text = mList!![position].customerNo

        // The avatar shows initials taken from fullName, while the label and the selection check
        // both use fullNameLocalized.
        holder.mBinding.ivUsername.text = CommonFile.getInitials(mList[position].fullName)

        // The currently selected account is highlighted and marked with a checkmark
        if (selectedUserName.equals(mList[position].fullNameLocalized)) {
            CommonUtilities.setSelectedViewBackground(holder.mBinding.clMain, true)
            holder.mBinding.ivCheckmark.visibility = View.VISIBLE
        } else {
            CommonUtilities.setSelectedViewBackground(holder.mBinding.clMain, false)
            holder.mBinding.ivCheckmark.visibility = View.GONE
        }

        holder.mBinding.cardViewUserDetails.setOnClickListener {
            // This border gives immediate feedback; the notifyDataSetChanged below then rebinds
            // every row, applying setSelectedViewBackground to each.
            holder.mBinding.clMain.setBackgroundResource(
                    R.drawable.secondary_blue_border
                )
            clickListener.cardClickListener(mList!![position])
            selectedUserName = mList!![position].fullNameLocalized
            notifyDataSetChanged()
        }
    }

}
