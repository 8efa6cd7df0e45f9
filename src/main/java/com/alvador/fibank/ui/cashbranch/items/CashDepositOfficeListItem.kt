package com.alvador.fibank.ui.cashbranch.items

import android.os.Parcelable
import com.alvador.fibank.data.query.OfficeWorkTime
import kotlinx.parcelize.Parcelize

/**
 * One office of the selected city, kept in the cash desk form once chosen. workTime is the text
 * shown for today; workTimeDetails holds the office's full work-time entries.
 */
@Parcelize
data class CashDepositOfficeListItem(
    val officeId: String,
    val officeName: String?,
    val address: String?,
    val phone: String?,
    val fax: String?,
    val workTime: String?,
    val workTimeDetails: Array<OfficeWorkTime>,
    val longitude: String,
    val latitude: String
) : Parcelable
