/*
 * Describes one bank as five plain strings, which travel between Android components as a
 * Parcelable and are built from JSON through a Gson deserializer. Writing and reading the parcel
 * use the same fixed field order, so an added field must go into both at the same position. The
 * deserializer parses the raw JSON into an info response object and has QueryFactory turn it into
 * the array of these entries.
 */
package com.alvador.fibank.ui.psd2.requestResponse

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.data.server.query.QueryFactory
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

data class PSD2GetBanksResponse(
    var aspspId: String = "",
    var consentFlowType: String = "",
    var country: String = "",
    var active: String = "",
    var name: String = ""

) : Parcelable, JsonDeserializer<Array<PSD2GetBanksResponse>> {

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aspspId)
        parcel.writeString(consentFlowType)
        parcel.writeString(country)
        parcel.writeString(active)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * valueOf needs the exact name of a ConsentFlowTypes constant, so an empty or unknown string
     * throws IllegalArgumentException.
     */
    val consentFlowType_2: ConsentFlowTypes
        get() = ConsentFlowTypes.valueOf(consentFlowType)

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Array<PSD2GetBanksResponse> {

        return QueryFactory.create(
            Gson().fromJson(
                json,
                PSD2GetAspspInfoServ::class.java
            )

        )

    }

    companion object CREATOR : Parcelable.Creator<PSD2GetBanksResponse> {
        override fun createFromParcel(parcel: Parcel): PSD2GetBanksResponse {
            return PSD2GetBanksResponse(parcel)
        }

        override fun newArray(size: Int): Array<PSD2GetBanksResponse?> {
            return arrayOfNulls(size)
        }
    }


}
