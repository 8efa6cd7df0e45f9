package com.alvador.fibank.ui.views.questionnare.main

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.questionnare.bottomSheet.BottomSheetGroupModel
import com.alvador.fibank.ui.views.questionnare.bottomSheet.BottomSheetItemModel
import com.google.gson.annotations.SerializedName

/**
 * Flags such as required, multiChoice, expanded and hasChild are stored as strings, not booleans.
 */
data class QuestionModel(
    @SerializedName("id") val id: String,
    @SerializedName("parentId") val parentId: String,
    @SerializedName("text") var text: String?,
    @SerializedName("hintAvailable") val isHintAvailable: String,
    @SerializedName("hint") val hint: String,
    @SerializedName("isSelected") var selected: String?,
    @SerializedName("code") var code: String?,
    @SerializedName("refKey") val referenceKey: String?,
    @SerializedName("required") val isRequired: String,
    @SerializedName("visualizationId") val visualizationId: String,
    @SerializedName("multiChoice") val isMultiChoice: String,
    @SerializedName("expanded") var isExpanded: String,
    @SerializedName("hasChild") val isHasChild: String,
    @SerializedName("childData") var childData: ArrayList<QuestionModel>,
    @SerializedName("data") var data: ArrayList<QuestionModel>
) {
    companion object {

        /**
         * Returns a list with one group, titled with the given title, that holds one item per
         * entry in questionModel.data.
         */
        fun getBottomSheetOptions(
            title: String,
            questionModel: QuestionModel
        ): ArrayList<BottomSheetGroupModel> {
            val list = ArrayList<BottomSheetGroupModel>()
            val model = BottomSheetGroupModel(
                title,
                ArrayList()
            )
            for (option in questionModel.data) {
                model.items.add(
                    BottomSheetItemModel(
                        option.text ?: "",
                        getImageForCategory(option.referenceKey ?: "SELF_EMPLOYED")
                    )
                )
            }
            list.add(model)
            return list
        }

        /**
         * Matching is exact and case-sensitive, and several keys share an icon: RENT with
         * PROPERTY_SALES, and CREDITS with INTERNET_BANKING. Every input yields a drawable, so
         * unknown keys never throw.
         */
        fun getImageForCategory(category: String): Int {
            return when (category) {
                "OTHER" -> R.drawable.ic_other_budget
                "STUDENT" -> R.drawable.ic_student
                "UNEMPLOYED" -> R.drawable.ic_uneployed
                "PROPERTY_SALES" -> R.drawable.ic_property_sales
                "BUSSINESS_INCOME_DIVIDEND" -> R.drawable.ic_bussiness_income_divided
                "RENT" -> R.drawable.ic_property_sales
                "SAVE_SAVINGS" -> R.drawable.ic_save_savings
                "CREDITS" -> R.drawable.ic_internet_banking
                "INTERNET_BANKING" -> R.drawable.ic_internet_banking
                "SELF_EMPLOYED" -> R.drawable.ic_self_employed
                "RETIRED" -> R.drawable.ic_pensioner
                "COMMISSION_BONUSES" -> R.drawable.ic_commission
                "SAVINGS" -> R.drawable.ic_savings
                "EMPLOYED" -> R.drawable.ic_employed
                "SALARY_PENSION" -> R.drawable.ic_salary_pension
                "SALARY" -> R.drawable.ic_salary
                else -> {
                    // Unknown categories: money-related ones use the savings icon
                    if (category.contains("MONEY")) {
                        R.drawable.ic_savings
                    } else {
                        // Any other unknown category falls back to the employed icon.
                        R.drawable.ic_employed
                    }
                }
            }
        }
    }
}
