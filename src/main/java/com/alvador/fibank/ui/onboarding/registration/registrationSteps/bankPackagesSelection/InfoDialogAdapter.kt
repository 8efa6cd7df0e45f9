/*
 * Lists each product detail of one package as a bullet row showing the product name and its
 * description. It shows rows for the package passed in, and its handler interface declares no
 * callbacks.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps.bankPackagesSelection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes.AddInfoPackageInfoResponse

class InfoDialogAdapter (
    private val item: AddInfoPackageInfoResponse?,
    val handler: InfoDialogItemAdapter
) : RecyclerView.Adapter<InfoDialogAdapter.InfoDialogViewHolder>() {


    interface InfoDialogItemAdapter {
    }

    inner class InfoDialogViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        override fun onClick(p0: View?) {
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InfoDialogViewHolder {
        return InfoDialogViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_bullet_onb,
                    parent, false
                )
        )
    }

    override fun getItemCount(): Int {
        // Zero rows when no package was passed or when the package has no details.
        return item?.pkgDet?.size ?: 0
    }

    override fun onBindViewHolder(holder: InfoDialogViewHolder, position: Int) {
        // Row positions map one-to-one to pkgDet entries, and RecyclerView sizes the list from
        // getItemCount.
        holder.itemView.findViewById<TextView>(R.id.bulletName).text =  item?.pkgDet?.get(position)?.prodName

        holder.itemView.findViewById<TextView>(R.id.bulletDesc).text = item?.pkgDet?.get(position)?.prodText
    }
}
