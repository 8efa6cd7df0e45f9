/*
 * Shows the onboarding bank packages as selectable cards in a RecyclerView and reports the chosen
 * package key to the handler. Each bind fills in the name, the price, the first three product
 * names and an info button, then picks a border from the shared isShowingError and
 * selectedItemIndex state. Tapping a card stores its position and asks RecyclerView to rebind the
 * old and new cards. showError turns every card's border red until the next tap.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps.bankPackagesSelection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingUtils
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes.AddInfoPackageInfoResponse

class BankPackagesSelectionAdapter (
    private val packages: Array<AddInfoPackageInfoResponse>?,
    val handler: OnBoardingBankPackagesItem
) : RecyclerView.Adapter<BankPackagesSelectionAdapter.OnBoardingBankPackagesViewHolder>() {

    /**
     * Set by showError and cleared by the next card tap; while true, every card gets the red
     * border whatever is selected.
     */
    private var isShowingError = false
    /**
     * Adapter position of the last tapped card, or NO_POSITION before any tap; read during bind to
     * choose the blue border.
     */
    private var selectedItemIndex = RecyclerView.NO_POSITION

    /**
     * Callbacks to the hosting screen: openInfoDialog receives the package behind the info button,
     * and setClickAbility receives true plus the package key when a card becomes selected.
     */
    interface OnBoardingBankPackagesItem {
        fun openInfoDialog(item: AddInfoPackageInfoResponse?)
        fun setClickAbility(isItemSelected: Boolean, packageName: String)
    }

    inner class OnBoardingBankPackagesViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        override fun onClick(p0: View?) {

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OnBoardingBankPackagesViewHolder {
        return OnBoardingBankPackagesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_onboarding_packages,
                    parent, false
                )
        )
    }

    override fun getItemCount(): Int {
        // A null packages array gives an empty list instead of an error.
        return packages?.size ?: 0
    }

    override fun onBindViewHolder(holder: OnBoardingBankPackagesViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.packageName).text = packages?.get(position)?.pkgName

        // A price containing digits is shown as "<amount> <currency>"
        if (Regex(".*\\d.*").matches(packages?.get(position)?.price.toString())) {
            // The price is split at its first space, so "12.50 EUR" shows "12.50" and "EUR"; a
            // price with no space puts the whole string in both views. A null price becomes
            // "null", which has no digit and so takes the else branch.
            holder.itemView.findViewById<TextView>(R.id.priceAmountTV).text = packages?.get(position)?.price?.substringBefore(" ")
            holder.itemView.findViewById<TextView>(R.id.priceCcyTV).text = packages?.get(position)?.price?.substringAfter(" ")
            holder.itemView.findViewById<TextView>(R.id.priceCcyTV).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.first3MonthsLinearLayout).visibility = View.VISIBLE
        } else {
            // A price with no digit is shown whole, with the currency and the first-three-months
            // block hidden.
            holder.itemView.findViewById<TextView>(R.id.priceAmountTV).text = packages?.get(position)?.price
            holder.itemView.findViewById<TextView>(R.id.priceCcyTV).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.first3MonthsLinearLayout).visibility = View.GONE
        }

        // Runs after the price branch so that an existing account hides the first-three-months
        // block even for a numeric price.
        if (OnBoardingUtils.getIsHasAccount()) {
            holder.itemView.findViewById<LinearLayout>(R.id.first3MonthsLinearLayout).visibility = View.GONE
        }

        // Only the first three package details are shown; getOrNull passes null for missing
        // entries instead of throwing.
        holder.itemView.findViewById<TextView>(R.id.packageDetailsBullet1).text = holder.itemView.context.getString(R.string.onboarding_dot_bullet, packages?.get(position)?.pkgDet?.getOrNull(0)?.prodName)
        holder.itemView.findViewById<TextView>(R.id.packageDetailsDBullet2).text = holder.itemView.context.getString(R.string.onboarding_dot_bullet, packages?.get(position)?.pkgDet?.getOrNull(1)?.prodName)
        holder.itemView.findViewById<TextView>(R.id.packageDetailsDBullet3).text = holder.itemView.context.getString(R.string.onboarding_dot_bullet, packages?.get(position)?.pkgDet?.getOrNull(2)?.prodName)

        holder.itemView.findViewById<ImageView>(R.id.packageInfoButton).apply {
            setOnClickListener {
                // Uses the position captured at this bind to pick the package for the dialog.
                this@BankPackagesSelectionAdapter.handler.openInfoDialog(packages?.get(position))
            }
        }

        // With one package there is no white unselected state: the single card is either
        // highlighted and auto-selected, or it keeps the background it already has.
        val isSingle: Boolean = packages?.size == 1
        if (isShowingError) {
            holder.itemView.background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.bg_grey_red_borders
            )
        } else if (position == selectedItemIndex && !isSingle) {
            holder.itemView.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_grey_light_blue_borders)
        } else if (!isSingle) {
            holder.itemView.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.white_round_corner)
        } else if (OnBoardingUtils.onBoardingModel.prospectModel?.isHasAccount != true ||
            position == selectedItemIndex) {

            // Auto-selects the single card during bind, so the handler gets its key without a tap
            // when the prospect has no account.
            packages?.get(0)?.pkgKey?.let { handler.setClickAbility(true, it) }
            holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_grey_light_blue_borders)
        }

        holder.itemView.setOnClickListener {
            // The first tap after showError redraws every card so the red border is removed.
            if (isShowingError) {
                isShowingError = false
                notifyDataSetChanged()
            }
            packages?.get(position)?.pkgKey?.let { handler.setClickAbility(true, it) }

            // The previous card is redrawn too; RecyclerView rebinds on its next layout pass, when
            // selectedItemIndex already holds the new position, so the old card turns white.
            if (selectedItemIndex != RecyclerView.NO_POSITION) {
                notifyItemChanged(selectedItemIndex)
            }

            selectedItemIndex = position
            notifyItemChanged(position)
        }
    }

    /**
     * Marks all cards red, and the flag stays set until a card is tapped.
     */
    fun showError() {
        isShowingError = true
        notifyDataSetChanged()
    }
}
