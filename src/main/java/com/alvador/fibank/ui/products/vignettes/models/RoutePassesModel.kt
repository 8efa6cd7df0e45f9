/*
 * Holds the state of one route-pass purchase: a list of RoutePass entries with one current entry,
 * a SaveRouteBody to fill for saving, and the nested request and value types they use. Each
 * RoutePass owns a single CalculateRouteBody, and the custom setters on its selection fields copy
 * each choice into that body right away, so the route request follows the UI selections. Assigning
 * citiesArray merges neighbouring duplicate stops, derives short city names, and fills the start,
 * intermediate and end points. Setting currentRoutePassIndex swaps which list entry
 * currentRoutePass refers to.
 */
package com.alvador.fibank.ui.products.vignettes.models

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.ui.products.vignettes.validityCheck.CheckVignetteValidityModel
import com.alvador.fibank.util.FibUtilities
import com.google.android.gms.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RoutePassesModel {

    /**
     * A val, so the SaveRouteBody instance is created once per model; only its fields change.
     */
    val saveRoutePassBody = SaveRouteBody()

    class SaveRouteBody() {
        var allAmount: Double = 0.0
        var email: String = ""
        var mobPhone: String = ""
        var payFrom: String = ""
        var accountCard: String = ""
        var generalTerms: String = ""
        var routePasses: Array<SaveRouteBodyRoutePass> = emptyArray()
        var posId: String = ""
        var saleId: String = ""
        var RespTotalAmount: String = ""
        var createdOn: String = ""
        var respEmail: String = ""
        var activeStatus: String = ""
        var processStatus: String = ""
        var tpStatus: String = ""
        var tpStatusCode: String = ""
        var singleActivation: String = ""
        var paymentId: String = ""
        var retryCount: String = ""
        var retryTpStatus: String = ""
        var accountCardDesc: String = ""
        var payAccountDesc: String = ""
        var tpStatusCodeDesc: String = ""
        // Unlike the other string fields, which start empty, detailsSet starts as "NONE".
        var detailsSet: String = "NONE"
    }

    /**
     * Each new instance starts with fixed defaults: mode "view", posId "*", priceCurrency "BGN",
     * productId "104", vehicleCategory "ROUTE_PASS" and a fixed Cyrillic validityType label.
     */
    class SaveRouteBodyRoutePass() {
        var active: String? = null
        var activationDate: String? = ""
        var activationStatus: String = ""
        var activationStatus2: String = ""
        var amount: Double = 0.0
        var axles: String = ""
        var chargeObjects: List<GeoPosition>? = null
        var countryCode: String = ""
        var countryName: String = ""
        var createdOn: String? = null
        var distanceCharged: String = ""
        var distanceNotCharged: String = ""
        var docId: String = ""
        var durationMinHours: String = ""
        var durationMinutes: Int = 0
        var email: String = ""
        var emissionClass: String = ""
        var firstClassRoadsLength: String = ""
        var geoPositionList: List<LatLng>? = null
        var highFiscalRisk: Boolean = false
        var highwaysLength: String = ""
        var kapschid: String? = null
        var length: String = ""
        var lpn: String = ""
        var mode: String = "view"
        var paymentId: String = ""
        var posId: String = "*"
        var price: Double = 0.0
        var priceAmount: String = ""
        var priceCurrency: String = "BGN"
        var priceScr: String = ""
        var productId: String = "104"
        var purchaseDateTimeUtc: String? = null
        var remoteClientId: String = "000000"
        var respCountryCode: String = ""
        var respProductId: String = "000000"
        var respVehicleLpn: String = ""
        var respVehicleType: String = ""
        var routePassId: String = ""
        var routeType: String = ""
        var routeTypeScreenValue: String = ""
        var saleId: String? = null
        var saleRowId: String? = null
        var secondClassRoadsLength: String = ""
        var searchText: String? = null
        var selectedLocations: Array<GeoPositionServ> = emptyArray()
        /**
         * Each instance calls FibUtilities.getRandomString() once, at construction.
         */
        var uuid: String = FibUtilities.getRandomString()
        var validFromNow: String? = null
        var validityEndDateTimeEet: String? = null
        var validityEndDateTimeUtc: String? = null
        var validityRequestedStartDate: String? = null
        var validityStartDateTimeEet: String? = null
        var validityStartDateTimeUtc: String? = null
        var validityStartDateUtc: String? = null
        var validityType: String = "Годишна"
        var vehicleCategory: String = "ROUTE_PASS"
        var vehicleClass: String = ""
        var vehicleMass: String = ""
        var vehicleMassScreenValue: String = ""
        var vehicleType: String = ""
        var vehicleTypeDesc: String = ""
        var vehicleTypeScreenValue: String = ""
        var vehicleTypeText: String = ""
    }

    /**
     * Negative values are ignored, so the old index and currentRoutePass stay. A value at or past
     * routePasses.size makes routePasses[value] throw IndexOutOfBoundsException. With the single
     * default pass, for example, only 0 is accepted.
     */
    var currentRoutePassIndex: Int = 0
        set(value) {
            if (value < 0) return
            field = value
            currentRoutePass = routePasses[value]
        }

    /**
     * Starts with one RoutePass, so index 0 is valid when currentRoutePass is initialised on the
     * next line. This declaration must stay above that one, or routePasses would not yet exist
     * when it is read.
     */
    var routePasses: MutableList<RoutePass> = mutableListOf(RoutePass())
    /**
     * Refers to the same object as the list entry, so edits through it change that entry.
     * Replacing routePasses does not update it until currentRoutePassIndex is set again.
     */
    var currentRoutePass: RoutePass = routePasses[currentRoutePassIndex]

    /**
     * Extends CheckVignetteValidityModel and overrides its country, country-index and registration
     * properties with local nullable fields.
     */
    class RoutePass : CheckVignetteValidityModel() {
        var emissions: MutableList<KeyValuePairImpl> = ArrayList()
        override var countries: MutableList<KeyValuePairImpl>? = null
        override var selectedCountryIndex: Int? = null
        var selectedEmissionIndex: Int? = null
        var selectedEmissionName: String? = null
        /**
         * Writes the enum's string to both routeData.axles and routeData.routePassInfo.axles. For
         * example, FIVEPLUS stores "5" in both. Null clears both fields.
         */
        var selectedAxles: Axles? = null
            set(value) {
                field = value
                if (value != null) {
                    routeData.apply {
                        axles = value.value
                        routePassInfo.axles = value.value
                    }
                } else {
                    routeData.axles = null
                    routeData.routePassInfo.axles = null
                }
            }
        /**
         * Copies the value into both vehicleClass fields of routeData. For example,
         * LESS_THAN_THREE_TONS stores "HGV_UP_TO_12T". Null leaves the last value in routeData
         * unchanged.
         */
        var selectedWeight: Weight? = null
            set(value) {
                field = value
                if (value != null) {
                    routeData.apply {
                        vehicleClass = value.value
                        routePassInfo.vehicleClass = value.value
                    }
                }
            }
        /**
         * Only a non-null choice reaches routeData.routingOptions; null keeps the previous option.
         */
        var routeTypeSelected: RouteType? = null
            set(value) {
                field = value
                if (value != null) {
                    routeData.apply {
                        routingOptions = value.value
                    }
                }
            }

        override var selectedCountry: String? = null
        override var selectedCountryCode: String? = null

        var selectedVehicleType: VehicleType? = null
        /**
         * Setting true clears selectedStartDate, and that setter in turn nulls
         * routePassInfo.startDate. Setting false leaves the start date as it was.
         */
        var validFromNow: Boolean = false
            set(value) {
                field = value
                if (value) {
                    selectedStartDate = null;
                }

            }
        /**
         * Formats the date as EET wall-clock time followed by a numeric offset from the Z pattern,
         * which is +0200 or +0300 depending on daylight saving. Null clears startDate.
         */
        var selectedStartDate: Date? = null
            set(value) {
                field = value
                if (value != null) {
                    val eet = TimeZone.getTimeZone("EET")
                    val dateFormatWithZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    dateFormatWithZone.timeZone = eet
                    routeData.routePassInfo.startDate = dateFormatWithZone.format(value)
                } else {
                    routeData.routePassInfo.startDate = null
                }
            }
        override var inputtedRegistration: String? = null
        var goodsWithFascalRisk: Boolean = false
        /**
         * Stored lowercased with Locale.ROOT, so the result does not depend on the device locale.
         * Null leaves the previous emissionClass.
         */
        var selectedEmission: String? = null
            set(value) {
                field = value
                if (value != null) {
                    routeData.emissionClass = value.toLowerCase(Locale.ROOT)
                }
            }

        /**
         * A val, so every setter above writes into this one request object for the life of the
         * pass.
         */
        val routeData = CalculateRouteBody()
        /**
         * The setter runs only on assignment, so calling add or remove on the existing list
         * updates neither cityNamesArray nor the route points. It also removes entries from the
         * list passed in, so the caller's list changes too.
         */
        var citiesArray = ArrayList<City>()
            set(value) {
                field = value

                // Drop neighbouring cities with the same address, one per pass
                do {
                    // Set again on each pass; the loop stops once no two neighbouring entries
                    // share an address.
                    var repeat = false
                    // Removes at most one duplicate per pass and then breaks, because removing an
                    // item shifts the later indices. For example, addresses [A, A, A, B] become
                    // [A, A, B] and then [A, B]. Duplicates that are not next to each other, as in
                    // [A, B, A], are kept.
                    for (y in value.indices) {
                        if (y != value.lastIndex) {
                            if (value[y].address == value[y + 1].address) {
                                value.removeAt(
                                    y + 1
                                )
                                break
                            }
                        }
                    }
                    // Rescans the shortened list to decide whether another pass is needed.
                    value.forEachIndexed { idx, it ->
                        if (idx != value.lastIndex && it.address == value[idx + 1].address) {
                            repeat = true
                        }
                    }

                } while (repeat)

                // Each name is the text before the first comma of the address. For example, "X, Y"
                // gives "X"; an address with no comma is used whole.
                val newCityNames = ArrayList<String>()
                value.map {
                    newCityNames.add(it.address.split(',')[0])
                }
                cityNamesArray = newCityNames
                // Sizes above 6 match no branch, so start, intermediate points and end keep
                // whatever the last accepted list set.
                when (value.size) {
                    0 -> {
                        routeData.routePassInfo.start = null
                        routeData.routePassInfo.intermediatePoints = emptyArray()
                        routeData.routePassInfo.end = null
                    }
                    1 -> {
                        routeData.routePassInfo.start = GeoPosition(
                            value[0].location.latitude,
                            value[0].location.longitude,
                            value[0].address
                        )
                        routeData.routePassInfo.intermediatePoints = emptyArray()
                        routeData.routePassInfo.end = null
                    }
                    2 -> {
                        routeData.routePassInfo.start = GeoPosition(
                            value[0].location.latitude,
                            value[0].location.longitude,
                            value[0].address
                        )
                        routeData.routePassInfo.intermediatePoints = emptyArray()
                        routeData.routePassInfo.end = GeoPosition(
                            value[1].location.latitude,
                            value[1].location.longitude,
                            value[1].address
                        )
                    }
                    // With three to six stops, the first becomes start, the last becomes end and
                    // the rest become intermediate points. For example, [P0, P1, P2, P3] gives
                    // start P0, intermediate [P1, P2] and end P3.
                    3,4,5,6 -> {

                        routeData.routePassInfo.start = GeoPosition(
                            value[0].location.latitude,
                            value[0].location.longitude,
                            value[0].address
                        )
                        // Every city except the first and the last is an intermediate point
                        val mutableInter: MutableList<GeoPosition> = mutableListOf()
                        value.map {
                            mutableInter.add(
                                GeoPosition(
                                    it.location.latitude,
                                    it.location.longitude,
                                    it.address
                                )
                            )
                        }
                        // The list holds every city at this point, so removing both ends leaves
                        // only the middle stops. At least three items are guaranteed here, so both
                        // removals succeed.
                        mutableInter.removeAt(0)
                        mutableInter.removeAt(mutableInter.lastIndex)
                        routeData.routePassInfo.intermediatePoints = mutableInter.toTypedArray()

                        routeData.routePassInfo.end = GeoPosition(
                            value[value.lastIndex].location.latitude,
                            value[value.lastIndex].location.longitude,
                            value[value.lastIndex].address
                        )
                    }
                }
            }

        /**
         * Replaced as a whole by the citiesArray setter, in the same order as the cleaned cities.
         */
        var cityNamesArray = ArrayList<String>()

        var routeId: String = ""

        var routePrice: String = ""
        var routePriceAmount: Double = 0.0
        var routeDurationInMinutes: Int = 0

        var routeDuration: String = ""
        var routeLength: String = ""
        var routeChargedDistance: String = ""
        var routeHighwayLength: String = ""
        var routeFirstClassLength: String = ""
        var routeSecondClassLength: String = ""
        var routeFreeRoadLength: String = ""

        var borderCheckpoint: Boolean = false
    }

    /**
     * Parcelable so that it can be passed in a Bundle or Intent. The Parcel constructor must read
     * fields in the same order writeToParcel writes them: address, then location.
     */
    class City(
        val address: String,
        val location: LatLng
    ) : Parcelable {
        /**
         * The !! operators throw NullPointerException if the parcel holds a null address or
         * location.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readParcelable(City::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeParcelable(location, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up Parcelable creators by the static field name CREATOR, so the companion
         * object carries that name.
         */
        companion object CREATOR : Parcelable.Creator<City> {
            override fun createFromParcel(parcel: Parcel): City {
                return City(parcel)
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The route calculation request. axles and vehicleClass appear both here and inside
     * routePassInfo, and the RoutePass setters keep both copies equal. logged defaults to false
     * and is never set in this file.
     */
    class CalculateRouteBody(
        var axles:String? = null,
        var emissionClass:String? = null,
        var routingOptions:String? = null,
        var vehicleClass:String? = null,
        var routePassInfo: RoutePassInfo = RoutePassInfo(),
        var logged:Boolean = false
    )

    /**
     * start and end stay null until the first and second cities are chosen; intermediatePoints is
     * never null and is empty when there are fewer than three stops.
     */
    class RoutePassInfo(
        var axles:String? = null,
        var vehicleClass:String? = null,
        var start: GeoPosition? = null,
        var intermediatePoints:Array<GeoPosition> = emptyArray(),
        var end: GeoPosition? = null,
        var startDate:String? = null
    )

    class GeoPosition(
        val latitude:Double,
        val longitude:Double,
        val address: String
    )

    class GeoPositionServ(
        val location:Location,
        val address: String
    )

    class Location(
        val latitude:Double,
        val longitude:Double
    )

    /**
     * Constant names differ from the strings sent. For example, LESS_THAN_THREE_TONS sends
     * "HGV_UP_TO_12T" and MORE_THAN_THREE_TONS sends "LARGE_HGV_MORE_THAN_12T".
     */
    enum class Weight(val value: String) {
        LESS_THAN_THREE_TONS("HGV_UP_TO_12T"),
        MORE_THAN_THREE_TONS("LARGE_HGV_MORE_THAN_12T"),
        LARGE_PASSENGER_VEHICLE("LARGE_PASSENGER_VEHICLE"),
        SMALL_PASSENGER_VEHICLE("SMALL_PASSENGER_VEHICLE")
    }

    /**
     * Values are digit strings, and FIVEPLUS sends "5".
     */
    enum class Axles(val value:String) {
        TWO("2"),
        THREE("3"),
        FOUR("4"),
        FIVEPLUS("5")
    }

    /**
     * Each value equals its constant name and goes into routeData.routingOptions.
     */
    enum class RouteType(val value:String) {
        SHORTEST("SHORTEST"),
        FASTEST("FASTEST"),
    }

    enum class PaymentForm(val value:String) {
        ACCOUNT("ACCOUNT"),
        CARD("CARD")
    }

    /**
     * Values are lowercase, unlike the constant names.
     */
    enum class VehicleType(val value: String) {
        TRUCK("truck"),
        BUS("bus")
    }
}
