/*
 * Looks up the views of one package card once, when the holder is created, so the adapter's binds
 * reuse them instead of searching again. Each property is assigned from findViewById on the item
 * view. Because the properties have non-null types, a layout missing any of these ids makes
 * construction throw.
 */
package com.alvador.fibank.ui.bankPackages

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R

class BankPackagesHolder (
    itemView: View
): RecyclerView.ViewHolder(itemView) {

    var packageName: TextView = itemView.findViewById(R.id.bankPackageName)
    var button: Button = itemView.findViewById(R.id.buttonRequest)
    var noFeeFor: TextView = itemView.findViewById(R.id.noFeeFor)
    var price: TextView = itemView.findViewById(R.id.package_price)
    var validity: TextView = itemView.findViewById(R.id.package_validity)
    var subtitle: TextView = itemView.findViewById(R.id.package_subtitle)
    var packageItemSubItem: TextView = itemView.findViewById(R.id.package_subtitle_item)
    var priceTitle: TextView = itemView.findViewById(R.id.validity_title)
    var validityTitle: TextView = itemView.findViewById(R.id.price_title)
    var freeOfCharge: TextView = itemView.findViewById(R.id.free_of_charge)
    /**
     * Card root whose background the adapter tints per package key.
     */
    var container: ConstraintLayout = itemView.findViewById(R.id.bank_packages_container)

    var info: ImageView = itemView.findViewById(R.id.info_bank_packages)
}
