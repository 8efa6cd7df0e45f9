/*
 * Models the user-info response and acts as a Gson deserializer for it. The JSON is first read as
 * a TypIbUserInfoServ, and QueryFactory.create turns that query into the UserInfo that is
 * returned. A non-null message marks the user as not authorized.
 */
package com.alvador.fibank.data.userinfo

import com.alvador.fibank.data.picklist.MwCardInfo
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.TypIbUserInfoServ
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Response model built from the TypIbUserInfoServ query result
 *
 */
class UserInfo : JsonDeserializer<UserInfo> {

    var ibUserId: String? = null
    var customer: Array<UserInfoCust>? = null
    var message: String? = null // Not authorized message
    var setting: TypUserSetting? = null
    var mwReload: Int = 0

    var mwInfo: MwCardInfo? = null
    var isMigratedNewDesign: Boolean = false
    var appUpdateModalEnbl: String? = null
    var userNewMobileDesign: String? = null
    var appRateEnable: String? = null
    var utilityPaymentAccepted: Int = 0
    var termsCond: Int = 0


    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserInfo {
        // A fresh Gson is used here, so adapters registered on the calling Gson do not apply. The
        // instance returned comes from QueryFactory, not this.
        val query = Gson().fromJson(json, TypIbUserInfoServ::class.java)
        return QueryFactory.create(query)
    }

    fun isAuthorized(): Boolean {
        return message == null
    }

    companion object {

        // User info nomenclatures
        const val USER_TYPE_INDIVIDUAL = "I"
        const val CUSTOMER_TYPE_CORPORATE = "C"
    }
}
