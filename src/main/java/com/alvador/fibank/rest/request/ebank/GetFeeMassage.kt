/*
 * Fetches a charge text for a card reference by calling a stored-procedure endpoint with a GET,
 * choosing courier or office delivery through a query parameter. loadDataFromNetwork builds the
 * query map and passes it to exchange along with the response class. FeeMessageResponse wraps an
 * optional Message, and both implement Parcelable so the result can be carried in a Parcel. Each
 * Creator must read fields in exactly the order that writeToParcel writes them.
 */
package com.alvador.fibank.rest.request.ebank

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetFeeMassage(val cardRefH: String, private val isCourier: Boolean) :
    FibankSpiceRequestUser<GetFeeMassage.FeeMessageResponse>(GetFeeMassage.FeeMessageResponse::class.java, "OFS_QUERY") {
    override fun loadDataFromNetwork() {
        val queryParams = HashMap<String, String>()
        queryParams["cardRefH"] = cardRefH
        // Only two values can be sent: true gives "COURIER" and false gives "OFFICE".
        queryParams[WAY_OF_REDIRECTION] = if (isCourier) "COURIER" else "OFFICE"

        val url =
            "https://my.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_GET_CR_CHARGE_TEXT"
        exchange(
            url,
            Method.GET,
            FeeMessageResponse::class.java,
            queryParams
        )
    }

    class FeeMessageResponse(
        val typChargeCrText: Message? = null,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag, then the message itself
            if (typChargeCrText == null) {
                // A null message writes only the int 0. The Creator reads 0 and returns a response
                // with a null message without reading anything more.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The message's own fields follow the flag 1, so a present message writes 1, then
                // hasCharges, then chargeMesage.
                typChargeCrText.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<FeeMessageResponse> = Creator()
        }

        class Creator : Parcelable.Creator<FeeMessageResponse> {
            override fun createFromParcel(parcel: Parcel): FeeMessageResponse =
                FeeMessageResponse(
                    if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<FeeMessageResponse?> =
                arrayOfNulls(size)
        }
    }

    class Message(
        val hasCharges: String? = null,
        val chargeMesage: String? = null,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(hasCharges)
            parcel.writeString(chargeMesage)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Message> = Creator()
        }

        class Creator : Parcelable.Creator<Message> {
            /**
             * Reads hasCharges before chargeMesage to match writeToParcel; changing the order on
             * only one side would swap the two values.
             */
            override fun createFromParcel(parcel: Parcel): Message =
                Message(
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Message?> =
                arrayOfNulls(size)
        }
    }

    companion object {
        const val WAY_OF_REDIRECTION = "wayOfRedirection"
    }
}
