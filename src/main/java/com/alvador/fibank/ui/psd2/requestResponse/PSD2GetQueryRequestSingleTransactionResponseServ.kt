package com.alvador.fibank.ui.psd2.requestResponse

//этот обьект используется для получения единичной транзакции
class PSD2GetQueryRequestSingleTransactionResponseServ(
    var httpStatusCode: String? = null,
    var status: Int? = 0,
    var success: String? = null,
    var httpStatusValue: Int? = 0,
    var responseBody: PSD2GetQueryTransactionsRequestResponseBody? = null
)
