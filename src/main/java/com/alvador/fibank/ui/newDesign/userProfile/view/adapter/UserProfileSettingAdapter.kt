/*
 * Lists profile settings menu entries by name and forwards row clicks to
 * UserProfileSettingInterface with the entry's stringId and position. The language and session
 * entries also show their current value. Row text colour marks the item whose bottom sheet is
 * open: a click paints it at once, and setIsBottomSheetOpen stores the flag and row so that later
 * binds keep or clear that colour.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.databinding.ItemUserProfileSettingsBinding
import com.alvador.fibank.ui.expandablemenu.MenuElement
import com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface.UserProfileSettingInterface
import com.alvador.fibank.util.DeviceParameters

class UserProfileSettingAdapter(
    val context: Context,
    val menuList: List<MenuElement>,
    val clickListener: UserProfileSettingInterface
) :
    RecyclerView.Adapter<UserProfileSettingAdapter.ViewHolder>() {
    var isBottomSheetOpen = false
    private var highlightedPosition = RecyclerView.NO_POSITION

    inner class ViewHolder(var mBinding: ItemUserProfileSettingsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = ItemUserProfileSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.tvLblSettingName.text = menuList[position].name
        holder.mBinding.tvInfo.visibility = View.GONE
        // The language code is read from DeviceParameters at bind time, so a language change
        // appears only after the row is rebound.
        if (menuList[position].stringId == "ACTION_PROFILE_LANG") {
            holder.mBinding.tvInfo.visibility = View.VISIBLE
            holder.mBinding.tvInfo.text = DeviceParameters.getISO2Language().uppercase()
        }
        if (menuList[position].stringId == "ACTION_PROFILE_SESSION") {
            holder.mBinding.tvInfo.visibility = View.VISIBLE
            // Requires userInfo.setting to be non-null, otherwise the !! throws a
            // NullPointerException; the timeout goes into the formatted resource as a string.
            val sessionTimeOut = ConfigBeans.getInstance().sessionManager.userInfo.setting!!.sessionTimeOut
            holder.mBinding.tvInfo.text = context.getString(R.string.tv_user_sessinon_time,sessionTimeOut.toString())
        }

        holder.mBinding.llMain.setOnClickListener {
            // The colour is set directly on the views so the row highlights before any rebind; the
            // next bind overwrites it by the rule below.
            setTextColor(holder.mBinding.tvInfo, R.color.actionbar_bckgr)
            setTextColor(holder.mBinding.tvLblSettingName, R.color.actionbar_bckgr)
            clickListener.menuItemClickListener(menuList[position].stringId, position)
        }

        // Only the row passed to setIsBottomSheetOpen gets the highlight colour while the flag
        // is true.
        if (!isBottomSheetOpen || position != highlightedPosition) {
            setTextColor(holder.mBinding.tvInfo, R.color.primary_text_color)
            setTextColor(holder.mBinding.tvLblSettingName, R.color.primary_text_color)
        } else {
            setTextColor(holder.mBinding.tvInfo, R.color.actionbar_bckgr)
            setTextColor(holder.mBinding.tvLblSettingName, R.color.actionbar_bckgr)
        }
    }

    /**
     * Only the given row is rebound, so calling with false and the same position restores that
     * row's normal colour.
     */
    fun setIsBottomSheetOpen(isBottomSheetOpen: Boolean, position: Int) {
        this.isBottomSheetOpen = isBottomSheetOpen
        highlightedPosition = position
        notifyItemChanged(position)
    }

    fun setTextColor(txtView: TextView, colorId: Int) {
        txtView.setTextColor(ContextCompat.getColor(context, colorId))
    }

    override fun getItemCount(): Int {
        return menuList.size
    }
}
