/*
 * Request body for saving account settings; SaveAccountSettingRequest sends all eleven fields
 * together as its POST payload.
 */
package com.alvador.fibank.etoken.api

data class SaveAccountRequest(
    val iban: String,
    val acDesc: String,
    val acDescUser: String,
    val typeOfPreview: String,
    val showAcReports: String,
    val dfltAcc: String,
    val ibUserId: Int,
    val ccy: String,
    val accountStatus: String,
    val showAcReportsBool: Boolean,
    val accountStatusLocalizationKey: String
)
