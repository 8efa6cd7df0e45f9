/*
 * Lists debit card types to choose from, each row showing an image picked by CommonFile.setup from
 * the card name, plus the card description. A tap on a row reports that card through
 * RequestCardClickInterface, marks the row as chosen and redraws every row so only that row is
 * blue. While isSelected is true, set through selection(), every unchosen row gets a red error
 * border, and a tap clears it. The info icon opens a link for the card in whatever app handles it.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.server.query.TypeDebitCardReqType
import com.alvador.fibank.databinding.CardRequestCardCardListBinding
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.RequestCardClickInterface

class RequestCardAdapter(
    val context: Context,
    var cardList: ArrayList<TypeDebitCardReqType>?,
    var isSelected:Boolean,
    val requestCardClickListener: RequestCardClickInterface
) : RecyclerView.Adapter<RequestCardAdapter.MainViewHolder>() {

    class MainViewHolder(var binding: CardRequestCardCardListBinding) : RecyclerView.ViewHolder(binding.root)

    companion object{
        /**
         * Has the same value, -1, as the starting rowIndex, which means no card is chosen.
         */
        const val CARD_NOT_SELECTED = -1
        const val VPAY = "VPAY19"
        const val VISA_DEBIT = "VD78"
        const val VISA_PLATINUM = "DMC032"
        const val TEEN_1 = "TEEN1"
        const val TEEN_2 = "TEEN2"
        const val TEEN_3 = "TEEN3"
        const val KIDS_1 = "KIDS1"
        const val KIDS_2 = "KIDS2"
        const val KIDS_3 = "KIDS3"
        const val DMPG112 = "DMPG112"
        const val DMPS109 = "DMPS109"
    }

    /**
     * Position of the last tapped row; at -1 no row gets the blue background.
     */
    private var rowIndex = -1
    private var strLink = ""

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding =  CardRequestCardCardListBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        return MainViewHolder(binding)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "ResourceAsColor")
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.binding.ivCard.setBackgroundResource(CommonFile.setup(cardList!![position]!!.cardName!!))
        holder.binding.tvCardCompany.text = cardList!![position]!!.cardDesc


        holder.binding.cardViewRequestCard.setOnClickListener {
            requestCardClickListener.requestCard(cardList!![position])
             // Clearing isSelected before the full redraw removes the red border from all other
             // rows once a card is chosen.
             isSelected  = false
            rowIndex = position
            notifyDataSetChanged()
        }

        // The chosen row is checked first, so it wins over the error state: with rowIndex 2 and
        // isSelected true, row 2 is blue and rows 0, 1 and 3 are red.
        if (rowIndex == position) {
            holder.binding.clMainItem.setBackgroundResource(R.drawable.info_blue_background)
        } else {
            if (isSelected){
                holder.binding.clMainItem.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
            }else{
                holder.binding.clMainItem.setBackgroundResource(R.drawable.edittext_white_background)

            }
        }

        holder.binding.ivInfo.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // The URL comes from the card name through CommonFile.getLinkOfCardReq; ACTION_VIEW
            // lets the system choose the app that opens it.
            intent.data = Uri.parse(CommonFile.getLinkOfCardReq(cardList!![position]?.cardName))
            context.startActivity(intent)
        }
    }

    /**
     * Lets the host turn the red border on unchosen rows on or off; every row is redrawn to apply
     * it.
     */
    fun selection(isSelect:Boolean){
        isSelected = isSelect
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return cardList!!.size
    }

}
