/*
 * Downloads a questionnaire of the given type by calling a server procedure with questType as its
 * only parameter, and parses the result into QuestionnaireResponseModel.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class DownloadQuestionnaire(private val questType: String) : FibankSpiceRequestUser<QuestionnaireResponseModel>(QuestionnaireResponseModel::class.java, "ICCALL") {

    override fun loadDataFromNetwork() {
        // A read-only map is enough because nothing is added after it is created.
        val params = mapOf("questType" to questType)
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_DOWNLOAD_QUESTIONNAIRE", Method.GET, QuestionnaireResponseModel::class.java, params)
    }
}
