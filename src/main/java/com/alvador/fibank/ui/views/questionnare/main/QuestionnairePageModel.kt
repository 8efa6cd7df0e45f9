/*
 * Holds one questionnaire page parsed by Gson, which accepts both camelCase and upper-case JSON
 * keys, and checks whether its required questions are answered.
 */
package com.alvador.fibank.ui.views.questionnare.main

import com.google.gson.annotations.SerializedName

data class QuestionnairePageModel(@SerializedName(value = "page", alternate = ["PAGE"]) val pageNumber: Int,
                                  @SerializedName(value = "firstPage", alternate = ["FIRST_PAGE"]) val isFirstPage: String,
                                  @SerializedName(value = "lastPage", alternate = ["LAST_PAGE"]) val isLastPage: String,
                                  @SerializedName(value = "data", alternate = ["DATA"]) val data: ArrayList<QuestionModel>
) {
    companion object {
        /**
         * Returns false at the first unanswered required item and true otherwise, including for an
         * empty page. Each required child needs a selected entry in its data. A required question
         * without children needs a selected entry, and every required nested field of that entry
         * needs a non-empty code. For example, a selected entry whose required field has code ""
         * fails.
         */
        fun validatePage(page: QuestionnairePageModel): Boolean {
            for (question in page.data) {
                if (question.isHasChild == "Y") {
                    question.childData.forEach {
                        if (it.isRequired == "Y") {
                            if (it.data.firstOrNull { it.selected == "Y" } == null) {
                                return false
                            }
                        }
                    }
                } else {
                    if (question.isRequired == "Y") {
                        val selected = question.data.firstOrNull { it.selected == "Y" }
                        if (selected == null) {
                            return false
                        }
                        if (!selected.data.isNullOrEmpty()) {
                            val missingRequiredField = selected.data.firstOrNull { it.isRequired == "Y" && it.code.isNullOrEmpty() }
                            if (missingRequiredField != null) {
                                return false
                            }
                        }
                    }
                }
            }
            return true
        }
    }
}
