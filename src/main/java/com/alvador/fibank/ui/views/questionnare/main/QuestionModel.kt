/*
 * A Gson-mapped questionnaire node that can read each key either in camelCase or in upper snake
 * case. Flags such as required, multiChoice and expanded are kept as strings, and nesting happens
 * through childData and data, which are lists of the same type. The companion object turns a
 * question's data options into one bottom-sheet group, and it picks each option's icon from its
 * referenceKey through getImageForCategory.
 */
package com.alvador.fibank.ui.views.questionnare.main

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.questionnare.bottomSheet.BottomSheetGroupModel
import com.alvador.fibank.ui.views.questionnare.bottomSheet.BottomSheetItemModel
import com.google.gson.annotations.SerializedName

/**
 * With alternate names, Gson accepts either key when reading, for example "parentId" or
 * "PARENT_ID", and it writes only the value name. Only code has no alternate, so an upper-case
 * "CODE" key is not read.
 */
data class QuestionModel(
    @SerializedName(value = "id", alternate = ["ID"]) val id: String,
    @SerializedName(value = "parentId", alternate = ["PARENT_ID"]) val parentId: String,
    @SerializedName(value = "text", alternate = ["TEXT"]) var text: String?,
    @SerializedName(value = "hintAvailable", alternate = ["HINT_AVAILABLE"]) val isHintAvailable: String,
    @SerializedName(value = "hint", alternate = ["HINT"]) val hint: String,
    @SerializedName(value = "isSelected", alternate = ["SELECTED"]) var selected: String?,
    @SerializedName("code") var code: String?,
    @SerializedName(value = "refKey", alternate = ["REF_KEY"]) val referenceKey: String?,
    @SerializedName(value = "required", alternate = ["REQUIRED"]) val isRequired: String,
    @SerializedName(value = "visualizationId", alternate = ["VISUALIZATION_ID"]) val visualizationId: String,
    @SerializedName(value = "multiChoice", alternate = ["MULTI_CHOICE"]) val isMultiChoice: String,
    @SerializedName(value = "expanded", alternate = ["EXPANDED"]) var isExpanded: String,
    @SerializedName(value = "hasChild", alternate = ["HAS_CHILD"]) val isHasChild: String,
    @SerializedName(value = "childData", alternate = ["CHILD_DATA"]) var childData: ArrayList<QuestionModel>,
    @SerializedName(value = "data", alternate = ["DATA"]) var data: ArrayList<QuestionModel>
) {
    companion object {

        /**
         * Always returns a list holding exactly one group with the given title and one item per
         * entry of questionModel.data, kept in order. An empty data list gives a group with no
         * items.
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
         * Matching is exact and case-sensitive. Some keys share icons: "RENT" uses the property
         * sales icon and "CREDITS" uses the internet banking icon.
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
                        // For example, "POCKET_MONEY" contains "MONEY" and lands here. The
                        // contains check is case-sensitive, so a lower-case "money" does not.
                        R.drawable.ic_savings
                    } else {
                        // Any other unlisted key, such as "FREELANCE", falls back to the employed
                        // icon.
                        R.drawable.ic_employed
                    }
                }
            }
        }
    }
}
