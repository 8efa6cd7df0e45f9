/*
 * Holds user-information values in mutable fields that start as null or zero, so readers must
 * handle a null customer list, setting or mwInfo when the fields are never assigned.
 */
package com.alvador.fibank.data.server.query

import com.alvador.fibank.data.picklist.MwCardInfo

class TypIbUserInfoServ {
    var appRateEnable: String? = null
    var utilityPaymentsAccepted = 0
    var appUpdateModalEnbl: String? = null
    var customer: List<SypksCustQueryCustomerServ>? = null
    var mwInfo: MwCardInfo? = null
    var ibUserId = 0.0
    var message: String? = null
    var mwReload = 0
    var setting: TypUserSettingServ? = null
    var termsCond = 0.0
    var userMigrated: String? = null
    var userNewMobileDesign: String? = null
}
