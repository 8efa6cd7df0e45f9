/*
 * Fetches OTP key records for one key id with a GET to the provisioning service and decodes the
 * reply as an array of OtpKeysResponseModel. Each model can pass through an Android Parcel:
 * writeToParcel writes its four strings, and the private Parcel constructor reads them back in the
 * same order.
 */
package com.alvador.fibank.etoken.api

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class DownloadOtpKeyRequest (private val key: String) :
    FibankSpiceRequestUser<Array<DownloadOtpKeyRequest.OtpKeysResponseModel>>(
        Array<OtpKeysResponseModel>::class.java, "AUTH_PROV_USER") {

    override fun loadDataFromNetwork() {
        val url = "https://api.bank.example/EMobile/api/v1/sywsauthprovws/provision/downloadOtpKeys"
        // The key is sent as the keyId URL variable, and the array class tells exchange how to
        // decode the reply.
        val urlVariablesMap = HashMap<String, String>()
        urlVariablesMap["keyId"] = key

        exchange(url, Method.GET, Array<OtpKeysResponseModel>::class.java, urlVariablesMap)
    }

    data class OtpKeysResponseModel(var providerName: String? = null,
                                    var keyId: String? = null,
                                    var otpKey: String? = null,
                                    var qrCodeKey: String? = null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the private constructor's read order, or values would land in
         * the wrong properties.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.providerName)
            out.writeString(this.keyId)
            out.writeString(this.otpKey)
            out.writeString(this.qrCodeKey)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OtpKeysResponseModel> = object : Parcelable.Creator<OtpKeysResponseModel> {
                override fun createFromParcel(parcel: Parcel) = OtpKeysResponseModel(parcel)

                // Returns a nullable array of the requested size, as the Parcelable.Creator
                // contract allows.
                override fun newArray(i: Int) = arrayOfNulls<OtpKeysResponseModel>(i)
            }
        }

        private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

    }
}
