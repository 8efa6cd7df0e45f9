/*
 * Asks the server for office data tied to cardRefH and models the reply as a tree of Parcelable
 * classes. GetCurrOffDataResponse holds an optional OfficeData, which holds an array of
 * OfficeDataInfo city groups, and each group holds an array of Office entries. loadDataFromNetwork
 * builds the address and a one-entry parameter map, then hands both to the inherited exchange
 * method with GetCurrOffDataResponse as the reply type. Each class writes its fields in a fixed
 * order, and its private Parcel constructor reads them back in that same order. Nullable values
 * are preceded by an int flag: 0 means absent, 1 means present.
 */
package com.alvador.fibank.rest.request.ebank

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.query.OfficePhone
import com.alvador.fibank.data.query.OfficeWorkTime
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

/**
 * The request carries only cardRefH; the string passed as the second superclass argument fills the
 * slot that GetDateCashDeskRequest fills with its screenName.
 */
class GetCurrOffData(val cardRefH: String) : FibankSpiceRequestUser<GetCurrOffData.GetCurrOffDataResponse>(GetCurrOffData.GetCurrOffDataResponse::class.java, "GET_VIGNETTES_COUNTRIES") {

    private val XURL = "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_GET_CARD_RED_CURR_OFF_DATA"

    /**
     * Returns its argument unchanged, so the request goes to XURL exactly as written, with nothing
     * added to the address.
     */
    private fun prepareUrl(xurl: String): String {
        return xurl
    }

    /**
     * Builds the only request parameter, keyed "cardRefH", which exchange receives alongside the
     * URL.
     */
    private fun prepareBody(): HashMap<String, String> {
        val returningMap = HashMap<String, String>()
        returningMap["cardRefH"] = cardRefH
        return returningMap
    }

    override fun loadDataFromNetwork() {
        exchange(prepareUrl(XURL), Method.GET, GetCurrOffDataResponse::class.java, prepareBody())
    }

    /**
     * Both properties default to null, and the flag scheme below keeps a null officeData null
     * across a parcel round trip.
     */
    class GetCurrOffDataResponse(val officeData: OfficeData? = null, val officeName: String? = null) : Parcelable {

        /**
         * Android rebuilds parceled objects through this static CREATOR; createFromParcel
         * delegates to the private Parcel constructor, and newArray returns a null-filled array of
         * the requested size.
         */
        companion object CREATOR : Parcelable.Creator<GetCurrOffDataResponse> {
            override fun createFromParcel(parcel: Parcel): GetCurrOffDataResponse {
                return GetCurrOffDataResponse(parcel)
            }

            override fun newArray(size: Int): Array<GetCurrOffDataResponse?> {
                return arrayOfNulls(size)
            }
        }

        // A leading 0/1 flag marks whether the office data is present
        private constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else OfficeData.createFromParcel(parcel),
                parcel.readString()) {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes 0 and nothing more when officeData is null, otherwise 1 followed by OfficeData's
         * own fields, then officeName; the private constructor must consume exactly this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val officeData = this.officeData
            if (officeData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                officeData.writeToParcel(parcel, flags)
            }
            parcel.writeString(officeName)
        }
    }

    /**
     * data may itself be null or may contain null slots, and both cases get their own flags so
     * they survive parceling.
     */
    class OfficeData(var data: Array<OfficeDataInfo?>? = null) : Parcelable {

        companion object CREATOR : Parcelable.Creator<OfficeData> {
            override fun createFromParcel(parcel: Parcel): OfficeData {
                return OfficeData(parcel)
            }

            override fun newArray(size: Int): Array<OfficeData?> {
                return arrayOfNulls(size)
            }
        }

        // Presence flag, then the length, then a presence flag before each element
        private constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null
                else Array(parcel.readInt()) {
                    // Each slot reads its own flag, and a 0 leaves that slot null without
                    // consuming any more of the parcel.
                    if (parcel.readInt() == 0) null else OfficeDataInfo.createFromParcel(parcel)
                }) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val data = this.data
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For data = [info, null] the parcel receives 1, then 2, then 1 followed by info's
                // fields, then 0.
                parcel.writeInt(data.size)
                for (info in data) {
                    if (info == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        info.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    /**
     * offices and its elements are non-null, so unlike OfficeData no per-element presence flag is
     * written for them.
     */
    class OfficeDataInfo(val cityId: Int? = null,
                         val cityName: String? = null,
                         var offices: Array<Office>) : Parcelable {

        companion object CREATOR : Parcelable.Creator<OfficeDataInfo> {
            override fun createFromParcel(parcel: Parcel): OfficeDataInfo {
                return OfficeDataInfo(parcel)
            }

            override fun newArray(size: Int): Array<OfficeDataInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads cityId as a flag then an int, then cityName, then a count followed by exactly that
         * many Office records written back to back.
         */
        private constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                Array(parcel.readInt()) { Office.createFromParcel(parcel) }) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val cityId = this.cityId
            if (cityId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(cityId)
            }
            parcel.writeString(cityName)
            val offices = this.offices
            // The count lets the reader size its array; each Office follows directly with no
            // presence flag, because the array holds no nulls.
            parcel.writeInt(offices.size)
            for (office in offices) {
                office.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * The scalar fields are all nullable while the four arrays are required; worktime, phones and
     * faxes may still hold null entries.
     */
    class Office(val id: Int? = null,
                 var name: String? = null,
                 val address: String? = null,
                 val longitude: Double? = null,
                 val latitude: Double? = null,
                 val changed: String? = null,
                 val imgUrl: String? = null,
                 val isWorking: String? = null,
                 val extendedWorking: String? = null,
                 val isWorkingCashDesk: String? = null,
                 var worktime: Array<OfficeWorkTime?>,
                 var phones: Array<OfficePhone?>,
                 var faxes: Array<OfficePhone?>,
                 val imgUrls: Array<String?>
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Office> {
            override fun createFromParcel(parcel: Parcel): Office {
                return Office(parcel)
            }

            override fun newArray(size: Int): Array<Office?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads in exactly the order writeToParcel writes: the id flag and value, two strings,
         * longitude and latitude each as a flag then a double, five strings, three counted
         * parcelable arrays, then the string array. A field added on one side must go in the same
         * position on the other, or every later read is shifted.
         */
        private constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                Array(parcel.readInt()) { parcel.readParcelable<OfficeWorkTime>(Office::class.java.classLoader) },
                Array(parcel.readInt()) { parcel.readParcelable<OfficePhone>(Office::class.java.classLoader) },
                Array(parcel.readInt()) { parcel.readParcelable<OfficePhone>(Office::class.java.classLoader) },
                parcel.createStringArray()!!) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val id = this.id
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            parcel.writeString(address)
            // longitude and latitude use the same 0/1 flag as id, so a missing coordinate comes
            // back null rather than 0.0.
            val longitude = this.longitude
            if (longitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(longitude)
            }
            val latitude = this.latitude
            if (latitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(latitude)
            }
            parcel.writeString(changed)
            parcel.writeString(imgUrl)
            parcel.writeString(isWorking)
            parcel.writeString(extendedWorking)
            parcel.writeString(isWorkingCashDesk)
            val worktime = this.worktime
            // Each array is written as its size followed by that many writeParcelable calls;
            // writeParcelable records each element's class, so the reader needs the class loader,
            // and null entries come back as null.
            parcel.writeInt(worktime.size)
            for (time in worktime) {
                parcel.writeParcelable(time, flags)
            }
            val phones = this.phones
            parcel.writeInt(phones.size)
            for (phone in phones) {
                parcel.writeParcelable(phone, flags)
            }
            val faxes = this.faxes
            parcel.writeInt(faxes.size)
            for (fax in faxes) {
                parcel.writeParcelable(fax, flags)
            }
            // imgUrls goes last in Parcel's own length-prefixed string-array format, which
            // createStringArray reads back.
            parcel.writeStringArray(imgUrls)
        }
    }
}
