/*
 * Posts a card-redirection request to the EB_FN_SAVE_CARD_RED procedure under the fixed screen
 * label "CARD_SHIPMENT_MODAL". The body wraps a single SaveCardRedirectObject under
 * typCardRedData. Both classes are Parcelable, so a filled form can be passed between screens
 * before it is sent. The wrapper writes a presence flag and then hands off to the inner object's
 * own writer and CREATOR.
 */
package com.alvador.fibank.rest.request.ebank

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class SaveCardRedirection(
        private var data: SaveCardRedirectionBody) :
        FibankSpiceRequestUserPost("CARD_SHIPMENT_MODAL") {
    override fun loadDataFromNetwork() {
        exchange("https://ebanking.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_SAVE_CARD_RED", Method.POST, TypStatusMsgServ::class.java, data)
    }

    class SaveCardRedirectionBody(
            val typCardRedData: SaveCardRedirectObject? = null) : Parcelable {
        // The nested object is preceded by a 0/1 presence flag
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else SaveCardRedirectObject.CREATOR.createFromParcel(parcel)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (typCardRedData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The inner fields follow the flag directly, so the Parcel constructor's CREATOR
                // call must consume exactly what this writes.
                typCardRedData.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SaveCardRedirectionBody> {
            override fun createFromParcel(parcel: Parcel): SaveCardRedirectionBody {
                return SaveCardRedirectionBody(parcel)
            }

            override fun newArray(size: Int): Array<SaveCardRedirectionBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shipment details for the card: eleven nullable fields, of which prevOfficeId is the only
     * Int.
     */
    class SaveCardRedirectObject(
            val wayOfGettingCard: String? = null,
            val city: String? = null,
            val office: String? = null,
            val cardRefH: String? = null,
            val postalCode: String? = null,
            val occupiedArea: String? = null,
            val address: String? = null,
            val terms: String? = null,
            val mobPhone: String? = null,
            val prevOfficeId: Int? = null,
            val prevOfficeName: String? = null) : Parcelable {
        /**
         * Reads nine strings, then the flagged prevOfficeId, then prevOfficeName. This mirrors
         * writeToParcel exactly, so adding a field to one side without the other misaligns every
         * field after it.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(wayOfGettingCard)
            parcel.writeString(city)
            parcel.writeString(office)
            parcel.writeString(cardRefH)
            parcel.writeString(postalCode)
            parcel.writeString(occupiedArea)
            parcel.writeString(address)
            parcel.writeString(terms)
            parcel.writeString(mobPhone)
            // Null writes only the flag 0. A value such as 15 writes 1 and then 15, and is read
            // back as 15.
            if (prevOfficeId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(prevOfficeId)
            }
            // prevOfficeName comes after the Int block, so it is read only after the flag and any
            // value are consumed.
            parcel.writeString(prevOfficeName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SaveCardRedirectObject> {
            override fun createFromParcel(parcel: Parcel): SaveCardRedirectObject {
                return SaveCardRedirectObject(parcel)
            }

            override fun newArray(size: Int): Array<SaveCardRedirectObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
