/*
 * Shows one page of a questionnaire as yes/no rows and keeps the answers in the supplied model.
 * For the page chosen by index, each entry in its data list becomes a row. onBindViewHolder stores
 * the row's views in six parallel lists indexed by position, fills in the text, and highlights yes
 * or no from the model field that matches the entry's refKey. Tapping an option goes through the
 * same select methods, which restyle the views stored for that position and write "Y" or "N" back
 * into the model. Both binding and clicks therefore change the model.
 */
package com.alvador.fibank.ui.adaptersInstantCards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.rest.request.ebank.QuestionnaireResponseModel
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel

/**
 * questionnaireResponse may be null; then every list below is null and the adapter shows no rows.
 * index chooses the page within it. The model is read on each bind and changed on each selection.
 */
class QuestionnaireAdapter(private val context: Context, private val listener: DetailTableAdapter,
                           private val model: NDVirtualCardAndChangeLimitModel,
                           private val questionnaireResponse: QuestionnaireResponseModel?,
                           private val index: Int ) :
    RecyclerView.Adapter<QuestionnaireAdapter.DetailTableViewHolder>() {

    companion object {
        var first_chosen_option = ""
        var second_chosen_option = ""
        var third_chosen_option = ""
        var fourth_chosen_option = ""
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Each list starts empty, with its capacity set to the page's data size; for example, 4
     * entries give four empty lists with room for 4. putAt in onBindViewHolder fills them. All six
     * are null when the response, its pages or the page data is null, so every later access
     * through them does nothing.
     */
    private val containersArray : ArrayList<LinearLayout?>? = questionnaireResponse?.pages?.get(index)?.data?.size?.let { ArrayList(it) }
    private val containersNoArray : ArrayList<LinearLayout?>? = questionnaireResponse?.pages?.get(index)?.data?.size?.let { ArrayList(it) }
    private val containersYesArray : ArrayList<LinearLayout?>? = questionnaireResponse?.pages?.get(index)?.data?.size?.let { ArrayList(it) }
    private val textInfoArray : ArrayList<PmtSummaryViewNewDesign?>? = questionnaireResponse?.pages?.get(index)?.data?.size?.let { ArrayList(it) }
    private val yesBtnArray : ArrayList<TextView?>? = questionnaireResponse?.pages?.get(index)?.data?.size?.let { ArrayList(it) }
    private val noBtnArray : ArrayList<TextView?>? = questionnaireResponse?.pages?.get(index)?.data?.size?.let { ArrayList(it) }


    /**
     * Holds one row's views. firstRadioBtn is the container paired with btnYes and secondRadioBtn
     * the one paired with btnNo, because the select methods always style each container together
     * with that button.
     */
    inner class DetailTableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        val textInfo : PmtSummaryViewNewDesign = itemView.findViewById(R.id.info_text)
        val firstRadioBtn : LinearLayout = itemView.findViewById(R.id.first_radio_btn)
        val secondRadioBtn : LinearLayout = itemView.findViewById(R.id.second_radio_btn)
        val containerCell : LinearLayout = itemView.findViewById(R.id.container)
        val btnNo : TextView = itemView.findViewById(R.id.btn_no)
        val btnYes : TextView = itemView.findViewById(R.id.btn_yes)
    }

    interface DetailTableAdapter {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailTableViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.questionnaire_yes_no_question,parent,false)
        return DetailTableViewHolder(view)
    }

    override fun onBindViewHolder(holder: DetailTableViewHolder, position: Int) {

        // A first bind appends the views and a later bind replaces the entry at its position, so
        // the get(position) calls below read this holder's views. They rely on the first binds
        // arriving in position order 0, 1, 2 and so on.
        textInfoArray?.putAt(position, holder.textInfo)
        containersArray?.putAt(position, holder.containerCell)
        containersYesArray?.putAt(position, holder.firstRadioBtn)
        containersNoArray?.putAt(position, holder.secondRadioBtn)
        yesBtnArray?.putAt(position, holder.btnYes)
        noBtnArray?.putAt(position, holder.btnNo)

        // For text "Q1" the markup is <span style="color:black">Q1</span>. A null text becomes the
        // word null inside the span, but the check below hides that row.
        val infoText = "<span style=\"color:black\">${questionnaireResponse?.pages?.get(index)?.data?.get(position)?.text}</span>"
        textInfoArray?.get(position)?.setup("", arrayOf(infoText), null)

        textInfoArray?.get(position)?.hideTitle()
        textInfoArray?.get(position)?.hideAmount()
        // A row with null or empty text is hidden rather than dropped, so positions still line up
        // with the page data; a row with text is shown again on a reused holder.
        if (questionnaireResponse?.pages?.get(index)?.data?.get(position)?.text.isNullOrEmpty()){
            containersArray?.get(position)?.visibility = View.GONE
        } else {
            containersArray?.get(position)?.visibility = View.VISIBLE
        }

        // The entry's refKey chooses which model field holds its answer. "Y" selects the first
        // (yes) option, "N" the second, and any other value, null included, clears both
        // highlights. Clearing also stores "N", so binding an unanswered IS_ADMINISTRATOR row sets
        // isAdministrator to "N". A refKey outside the four cases leaves the row's styling as it
        // was.
        when (questionnaireResponse?.pages?.get(index)?.data?.get(position)?.refKey) {
            "IS_MANAGMENT_MEMBER" -> {
                when (model.decLinkedEntities?.fibankConnectivity?.isManagementMember) {
                    "Y" -> {
                        firstRadioButtonSelected(position)
                    }
                    "N" -> {
                        secondRadioButtonSelected(position)
                    }
                    else -> {
                        noRadioButtonSelected(position)
                    }
                }
            }
            "IS_ADMINISTRATOR" -> {
                when (model.decLinkedEntities?.fibankConnectivity?.isAdministrator) {
                    "Y" -> {
                        firstRadioButtonSelected(position)
                    }
                    "N" -> {
                        secondRadioButtonSelected(position)
                    }
                    else -> {
                        noRadioButtonSelected(position)
                    }
                }
            }
            "IS_OWNS_CAPITAL_OF_PIB" -> {
                when (model.decLinkedEntities?.fibankConnectivity?.isOwnsCapitalOfPib) {
                    "Y" -> {
                        firstRadioButtonSelected(position)
                    }
                    "N" -> {
                        secondRadioButtonSelected(position)
                    }
                    else -> {
                        noRadioButtonSelected(position)
                    }
                }
            }
            "IS_SIBLING_OWNS_CAPITAL_OF_PIB" -> {
                when (model.decLinkedEntities?.fibankConnectivity?.isSiblingOwnsCapitalOfPib) {
                    "Y" -> {
                        firstRadioButtonSelected(position)
                    }
                    "N" -> {
                        secondRadioButtonSelected(position)
                    }
                    else -> {
                        noRadioButtonSelected(position)
                    }
                }
            }

        }


        // Listeners are set again on every bind, so a reused holder acts on its new position. The
        // position is captured when the row is bound.
        holder.firstRadioBtn.setOnClickListener {

            firstRadioButtonSelected(position)
        }

        holder.secondRadioBtn.setOnClickListener {

            secondRadioButtonSelected(position)
        }

    }

    /**
     * The result is the size of the page's whole data list, or 0 when the response, its pages or
     * its data is null. Entries of any visualizationId are counted, because the filtered list does
     * not feed into count.
     */
    override fun getItemCount(): Int {
        var count = 0
        questionnaireResponse?.pages?.get(index)?.data?.filter {
            it.visualizationId == "QUESTION"}.let { count = count + (questionnaireResponse?.pages?.get(index)?.data?.size ?: 0) }
        return count
    }

    /**
     * Marks yes: the yes container gets the blue background and white text, while no goes back to
     * the plain background and black text. The views come from the position lists, so they are the
     * ones last stored for this position. The answer is then stored as "Y" in the field matching
     * refKey. Nothing is stored when decLinkedEntities or fibankConnectivity is null, or when
     * refKey matches none of the four cases.
     */
    private fun firstRadioButtonSelected(position: Int){
        containersYesArray?.get(position)?.background = context.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
        containersNoArray?.get(position)?.background = context.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
        context.getResources()?.getColor(R.color.black)?.let { noBtnArray?.get(position)?.setTextColor(it) }
        context.getResources()?.getColor(R.color.white)?.let { yesBtnArray?.get(position)?.setTextColor(it) }

        when (questionnaireResponse?.pages?.get(index)?.data?.get(position)?.refKey) {
            "IS_MANAGMENT_MEMBER" -> {
                model.decLinkedEntities?.fibankConnectivity?.isManagementMember = "Y"
            }
            "IS_ADMINISTRATOR" -> {
                model.decLinkedEntities?.fibankConnectivity?.isAdministrator = "Y"
            }
            "IS_OWNS_CAPITAL_OF_PIB" -> {
                model.decLinkedEntities?.fibankConnectivity?.isOwnsCapitalOfPib = "Y"
            }
            "IS_SIBLING_OWNS_CAPITAL_OF_PIB" -> {
                model.decLinkedEntities?.fibankConnectivity?.isSiblingOwnsCapitalOfPib = "Y"
            }

        }

    }

    /**
     * Mirrors firstRadioButtonSelected: no gets the blue background and white text, yes is reset,
     * and "N" is stored in the field matching refKey.
     */
    private fun secondRadioButtonSelected(position: Int){
        containersNoArray?.get(position)?.background = context.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
        containersYesArray?.get(position)?.background = context.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
        context.getResources()?.getColor(R.color.black)?.let { yesBtnArray?.get(position)?.setTextColor(it) }
        context.getResources()?.getColor(R.color.white)?.let { noBtnArray?.get(position)?.setTextColor(it) }

        when (questionnaireResponse?.pages?.get(index)?.data?.get(position)?.refKey) {
            "IS_MANAGMENT_MEMBER" -> {
                model.decLinkedEntities?.fibankConnectivity?.isManagementMember = "N"
            }
            "IS_ADMINISTRATOR" -> {
                model.decLinkedEntities?.fibankConnectivity?.isAdministrator = "N"
            }
            "IS_OWNS_CAPITAL_OF_PIB" -> {
                model.decLinkedEntities?.fibankConnectivity?.isOwnsCapitalOfPib = "N"
            }
            "IS_SIBLING_OWNS_CAPITAL_OF_PIB" -> {
                model.decLinkedEntities?.fibankConnectivity?.isSiblingOwnsCapitalOfPib = "N"
            }
        }
    }

    /**
     * Resets both options to the plain background and black text, so neither looks chosen. It
     * still stores "N" in the field matching refKey, the same value secondRadioButtonSelected
     * writes, so the model cannot tell an unanswered row from an explicit no.
     */
    private fun noRadioButtonSelected(position: Int) {
        containersNoArray?.get(position)?.background = context.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
        containersYesArray?.get(position)?.background = context.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
        context.getResources()?.getColor(R.color.black)?.let { yesBtnArray?.get(position)?.setTextColor(it) }
        context.getResources()?.getColor(R.color.black)?.let { noBtnArray?.get(position)?.setTextColor(it) }
        when (questionnaireResponse?.pages?.get(index)?.data?.get(position)?.refKey) {
            "IS_MANAGMENT_MEMBER" -> {
                model.decLinkedEntities?.fibankConnectivity?.isManagementMember = "N"
            }
            "IS_ADMINISTRATOR" -> {
                model.decLinkedEntities?.fibankConnectivity?.isAdministrator = "N"
            }
            "IS_OWNS_CAPITAL_OF_PIB" -> {
                model.decLinkedEntities?.fibankConnectivity?.isOwnsCapitalOfPib = "N"
            }
            "IS_SIBLING_OWNS_CAPITAL_OF_PIB" -> {
                model.decLinkedEntities?.fibankConnectivity?.isSiblingOwnsCapitalOfPib = "N"
            }
        }
    }

}
