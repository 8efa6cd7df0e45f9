/*
 * Carries a route-pass payment status, with its list of route passes, between Android components
 * by flattening it into a Parcel and rebuilding it. The outer model writes its contact and payment
 * strings, then the optional array of nested RoutePaymentSave entries, then tpStatus. Each entry
 * writes its own fields in place, delegating its city array to RoutePassesModel.City. Each
 * createFromParcel must read values in exactly the order its writeToParcel wrote them, because a
 * Parcel carries no field names.
 */
package com.alvador.fibank.ui.products.vignettes.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * All properties are nullable with null defaults, so an empty instance can be built and filled
 * field by field. Since routePasses is an Array, the generated equals and hashCode compare it by
 * reference, not by content.
 */
data class RoutesStatusResponseModel(
        var accountCard: String? = null,
        var accountCardDesc: String? = null,
        var allAmount: String? = null,
        var email: String? = null,
        var mobPhone: String? = null,
        var generalTerms: String? = null,
        var payFrom: String?=null,
        var paymentId: String?=null,
        var posId: String?=null,
        var processStatus: String?=null,
        var routePasses: Array<RoutePaymentSave>? = null,
        var tpStatus: String?=null):Parcelable{

    /**
     * One route pass within the status response; it is parcelled inline by the outer model rather
     * than through writeParcelable.
     */
    data class RoutePaymentSave(
            var activationDate: Date? = null,
            var activationStatus: String? = null,
            var amount: String? = null,
            var countryCode: String? = null,
            var distanceCharged: String? = null,
            var distanceNotCharged: String? = null,
            var durationMinutes: Int? = null,
            var emissionClass: String? = null,
            var firstClassRoadsLength: String? = null,
            var highFiscalRisk: String? = null,
            var highwaysLength: String? = null,
            var length: String? = null,
            var lpn: String? = null,
            var posId: String? = null,
            var priceCurrency: String? = null,
            var routePassId: String? = null,
            var routeType: String? = null,
            var routeTypeScreenValue: String? = null,
            var selectedLocations: Array<RoutePassesModel.City>? = null,
            var uuid: String? = null,
            var vehicleType: String? = null,
            var vehicleTypeDesc: String? = null) : Parcelable {

        /**
         * Zero means the parcelled data contains no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Date goes through Java serialization, so a null is written and read back as null
            // via the cast in createFromParcel.
            parcel.writeSerializable(activationDate)
            parcel.writeString(activationStatus)
            parcel.writeString(amount)
            parcel.writeString(countryCode)
            parcel.writeString(distanceCharged)
            parcel.writeString(distanceNotCharged)
            // A nullable Int is encoded as a presence flag followed by the value: 90 writes 1 then
            // 90, while null writes only 0, and the reader reads the second int only after a
            // non-zero flag.
            if (durationMinutes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                durationMinutes?.let { parcel.writeInt(it) }
            }
            parcel.writeString(emissionClass)
            parcel.writeString(firstClassRoadsLength)
            parcel.writeString(highFiscalRisk)
            parcel.writeString(highwaysLength)
            parcel.writeString(length)
            parcel.writeString(lpn)
            parcel.writeString(posId)
            parcel.writeString(priceCurrency)
            parcel.writeString(routePassId)
            parcel.writeString(routeType)
            parcel.writeString(routeTypeScreenValue)
            // The array is encoded as a presence flag, then its size, then each city's fields in
            // order; two cities write 1, 2, city0, city1. City's own write and read methods must
            // stay symmetric for this to decode.
            if (selectedLocations == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(selectedLocations!!.size)
                selectedLocations!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(uuid)
            parcel.writeString(vehicleType)
            parcel.writeString(vehicleTypeDesc)
        }

        /**
         * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that the
         * Android Parcelable machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<RoutePaymentSave> {
            override fun createFromParcel(parcel: Parcel): RoutePaymentSave {
                // Arguments follow the constructor's parameter order, which is also the write
                // order, so all three must change together.
                return RoutePaymentSave(
                        parcel.readSerializable() as Date?,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            parcel.readInt()
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            // The Array constructor calls the lambda in index order, so the cities
                            // are read back sequentially in the order they were written.
                            Array(parcel.readInt()) { RoutePassesModel.City.CREATOR.createFromParcel(parcel) }
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<RoutePaymentSave?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The ten strings come first, in declaration order, and tpStatus comes after the array, so the
     * reader has to consume the whole array before it reaches tpStatus.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountCard)
        parcel.writeString(accountCardDesc)
        parcel.writeString(allAmount)
        parcel.writeString(email)
        parcel.writeString(mobPhone)
        parcel.writeString(generalTerms)
        parcel.writeString(payFrom)
        parcel.writeString(paymentId)
        parcel.writeString(posId)
        parcel.writeString(processStatus)
        // This uses the same flag, size and elements scheme as the city array, and each entry
        // writes its fields directly without any class name.
        if (routePasses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routePasses!!.size)
            routePasses!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(tpStatus)
    }

    companion object CREATOR : Parcelable.Creator<RoutesStatusResponseModel> {
        override fun createFromParcel(parcel: Parcel): RoutesStatusResponseModel {
            return RoutesStatusResponseModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // Entries are rebuilt by calling RoutePaymentSave's creator directly,
                        // which matches the inline write above.
                        Array(parcel.readInt()) { RoutePaymentSave.createFromParcel(parcel) }
                    },
                    parcel.readString())
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcelable contract uses to
         * allocate typed arrays.
         */
        override fun newArray(size: Int): Array<RoutesStatusResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
