/*
 * Binds a list of bank package records to card rows, each showing the name, the price, a fixed
 * one-month validity, an optional subtitle and a composed "no fee for" text. The info icon opens a
 * web page through the Activity found by unwrapping the context. The request button puts the
 * tapped position and a copy of the whole list into a BankPackageData and switches the host to
 * BankPackageStep1Fragment. When bankActivePackage already names a package, a confirmation dialog
 * comes first. The context is cast to FragmentActivity for that dialog, and the unwrapped Activity
 * is cast to SwitchContentListener.
 */
package com.alvador.fibank.ui.bankPackages

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.bankPackages.BankPackageData
import com.alvador.fibank.data.bankPackages.Packages
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.bankPackages.BankPackagesTypes.Companion.DIGITAL_LIGHT
import com.alvador.fibank.ui.bankPackages.BankPackagesTypes.Companion.DIGITAL_ME
import com.alvador.fibank.ui.bankPackages.BankPackagesTypes.Companion.DIGITAL_ME_PLUS
import com.alvador.fibank.ui.bankPackages.BankPackagesTypes.Companion.MY_CHOICE_ONLINE
import com.alvador.fibank.ui.dlg.ProgressDialogFragment

/**
 * Positions in list are the row indexes used for binding and for selectedPackage. A null
 * bankActivePackage, or one whose package name is null or empty, skips the confirmation dialog.
 */
class BankPackagesAdapter (
    val context: Context,
    val list: List<Packages.PackagesList.BankPackageInfoTbl>,
    val bankActivePackage: BankActivePackage?
) : RecyclerView.Adapter<BankPackagesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankPackagesHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.bank_package_item, parent, false)
        return BankPackagesHolder(view)
    }

    /**
     * Rows are recycled, so each state set here (tint, subtitle visibility and text, listeners) is
     * written on every bind, and a row never keeps values from an earlier position.
     */
    override fun onBindViewHolder(holder: BankPackagesHolder, position: Int) {

        // Only DIGITAL_ME_PLUS and MY_CHOICE_ONLINE get a tint. Any other key clears the tint
        // from the card background.
        when(list[position].packageKey.toString()){
            DIGITAL_ME_PLUS -> {
                holder.container?.background?.setTint(Color.rgb(250,250,217))
            }
            MY_CHOICE_ONLINE -> {
                holder.container?.background?.setTint(Color.rgb(226,239,252))
            }
            else->{
                holder.container?.background?.setTintList(null)
            }
        }
        holder.info?.setImageResource(R.drawable.ic_info_blue)
        holder.packageName?.text = list[position].packageName
        holder.price?.text = list[position].packagePrice
        holder.validity?.text = context.getString(R.string.one_month)

        // A subtitle of "NULL" means there is no subtitle
        if(list[position].packageSubtitle != "NULL") {
            holder.subtitle?.visibility = View.VISIBLE
        } else {
            holder.subtitle?.visibility = View.GONE
        }
        // The text is cleared to an empty string rather than left alone, so a hidden subtitle
        // holds no stale text.
        holder.subtitle?.text = if(list[position].packageSubtitle == "NULL"){
            ""
        } else{
            list[position].packageSubtitle
        }

        // Pieces are appended in a fixed order (account opening, then the ATM/POS piece, then the
        // card piece) with no separator, so spacing must come from the string resources. For
        // DIGITAL_ME with all three fields free, the text is packgeAccOpen + pmtPosBgFib +
        // accToPAccDigiTxn.
        var noFeeForText = ""

        // Each fee field is matched against both spellings the code checks. Any other value adds
        // nothing.
        if(list[position].packgeAccOpen == "без такса" || list[position].packgeAccOpen == "Free of charge"){
            noFeeForText += context.getString(R.string.packgeAccOpen)
        }

        if(list[position].atmWdBgEea == "без такса" || list[position].atmWdBgEea == "Free of charge" ){
            // DIGITAL_ME and DIGITAL_LIGHT share one resource, and DIGITAL_ME_PLUS and
            // MY_CHOICE_ONLINE share another. Any other key appends nothing.
            when(list[position].packageKey) {
                DIGITAL_ME -> noFeeForText += context.getString(R.string.pmtPosBgFib)
                DIGITAL_ME_PLUS -> noFeeForText += context.getString(R.string.pmtPosBgEea)
                DIGITAL_LIGHT -> noFeeForText += context.getString(R.string.pmtPosBgFib)
                MY_CHOICE_ONLINE -> noFeeForText += context.getString(R.string.pmtPosBgEea)
            }
        }

        if(list[position].drCardMTax == "без такса" || list[position].drCardMTax == "Free of charge"){
            // DIGITAL_ME_PLUS and MY_CHOICE_ONLINE share accToBAccDigiTxn2, while the other two
            // keys each get their own resource.
            when(list[position].packageKey){
                DIGITAL_ME -> noFeeForText += context.getString(R.string.accToPAccDigiTxn)
                DIGITAL_ME_PLUS -> noFeeForText += context.getString(R.string.accToBAccDigiTxn2)
                DIGITAL_LIGHT -> noFeeForText += context.getString(R.string.accToBAccDigiTxn1)
                MY_CHOICE_ONLINE -> noFeeForText += context.getString(R.string.accToBAccDigiTxn2)
            }
        }

        holder.noFeeFor?.text = noFeeForText

        // Setting the listener on every bind replaces the one left on a recycled row.
        holder.info?.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/bg/chastni-lica/bankirane/bankovi-paketi"))
            // If no Activity can be unwrapped from the context, the tap does nothing.
            getActivity(context)?.startActivity(browserIntent)
        }

        // One instance per bind is shared by both click paths below. It is only filled when the
        // button is tapped.
        val sendData = BankPackageData()
        holder.button?.setOnClickListener {
            val bankPkgName = bankActivePackage?.activepackage?.pkgName
            if(!bankPkgName.isNullOrEmpty()){
                ProgressDialogFragment.showLoadingProgress(
                    (context as FragmentActivity).supportFragmentManager,
                    null,
                    context.getString(R.string.existing_bank_package_alert), ProgressDialogFragment.ProgressDialogType.CancelAccept,
                    { _ ->
                        sendData.selectedPackage = position
                        // ArrayList(list) builds a new list holding the same records, which the
                        // next fragment receives.
                        sendData.packages = ArrayList(list)
                        val step1Fragment = BankPackageStep1Fragment(sendData)
                        (getActivity(context) as SwitchContentListener).switchContent(step1Fragment, true, javaClass.name)
                    },
                    { _ -> ProgressDialogFragment.dismissLoadingProgress((context as FragmentActivity).supportFragmentManager) },
                    context.getString(R.string.reg_summ_back_btn),
                    context.getString(R.string.confirm),
                    false,
                    true)
            } else{
                sendData.selectedPackage = position
                sendData.packages = ArrayList(list)
                val step1Fragment = BankPackageStep1Fragment(sendData)
                (getActivity(context) as SwitchContentListener).switchContent(step1Fragment, true, javaClass.name)
            }
        }
    }

    /**
     * One row per record, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = list.size

    /**
     * Walks down ContextWrapper.baseContext until it reaches an Activity. A null context, or a
     * context that is not a wrapper, gives null. For example, a ContextThemeWrapper around an
     * Activity returns that Activity after one recursive step.
     */
    fun getActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        } else if (context is ContextWrapper) {
            return if (context is Activity) {
                context
            } else {
                getActivity(context.baseContext)
            }
        }
        return null
    }
}
