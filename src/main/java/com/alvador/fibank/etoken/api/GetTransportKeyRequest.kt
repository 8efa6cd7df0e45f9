/*
 * Requests a transport key with a GET to the provisioning service, passing a document id and a
 * one-time password as URL variables. The reply is decoded into TransportKeyResponseModel, an id
 * and key pair that can also pass through an Android Parcel by writing and reading its two strings
 * in the same order.
 */
package com.alvador.fibank.etoken.api

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetTransportKeyRequest(private val queryParamsObject: GetTransportKeyRequestQueryParams) :
        FibankSpiceRequestUser<GetTransportKeyRequest.TransportKeyResponseModel>(TransportKeyResponseModel::class.java, "AUTH_PROV_USER") {

    override fun loadDataFromNetwork() {
        val urlVariablesMap = HashMap<String, String>()
        urlVariablesMap["docId"] = queryParamsObject.docId
        // The otp value is sent under the URL variable name password.
        urlVariablesMap["password"] = queryParamsObject.otp
        val url = "https://api.bank.example/EMobile/api/v1/sywsauthprovws/provision/transportKey"
        exchange(url, Method.GET, TransportKeyResponseModel::class.java, urlVariablesMap)
    }

    data class GetTransportKeyRequestQueryParams(val docId: String, val otp: String) {
        companion object {
            /**
             * Factory that only calls the primary constructor with the same two values.
             */
            fun create(docId: String, otp: String): GetTransportKeyRequestQueryParams
                    = GetTransportKeyRequestQueryParams(docId, otp)

        }
    }

    data class TransportKeyResponseModel(var id: String?=null, var key: String?=null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes id, then key; the private Parcel constructor reads them back in that order, so
         * both must change together.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.id)
            out.writeString(this.key)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransportKeyResponseModel> = object : Parcelable.Creator<TransportKeyResponseModel> {
                override fun createFromParcel(parcel: Parcel) = TransportKeyResponseModel(parcel)

                override fun newArray(i: Int) = arrayOfNulls<TransportKeyResponseModel>(i)
            }
        }

        private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString())

    }
    companion object {
        const val system = "e_bank"
    }
}
