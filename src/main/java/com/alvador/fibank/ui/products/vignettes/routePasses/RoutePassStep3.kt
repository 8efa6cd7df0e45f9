/*
 * Shows the third step of a route-pass flow. When the view is created it sends a route calculation
 * request for the model's route data. On success it fills the shared model from the response,
 * binds the summary texts and draws the route on a map. The RequestListener is the only path from
 * the response to the UI: with no errors it calls updateTextViews, bindView and initMap in that
 * order, because bindView parses the strings that updateTextViews writes into
 * model.currentRoutePass. Every way back from this screen sets
 * RoutePassStep2.isComingFromDifferentScreen before popping the back stack. The goods checkbox
 * writes its state into the same model that the summary screen receives.
 */
package com.alvador.fibank.ui.products.vignettes.routePasses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.config.Global
import com.alvador.fibank.network.api.exceptions.FibankNetworkException
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.vignettes.CalculateRoute
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.mapView.IMapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker
import com.alvador.fibank.ui.cashbranch.steps.polyline.IPolyline
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.util.FibUtilities
import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLng as HuaweiLatLng

/**
 * Holds no state of its own beyond the passed model. Everything shown is read from or written to
 * model.currentRoutePass, so the previous and next steps see the same route pass.
 */
class RoutePassStep3 constructor(val model: RoutePassesModel) : FibFragment() {

    /**
     * Compared as strings against FibankNetworkException.statusMsgServ.status in onRequestFailure,
     * so each must match the server's status text exactly.
     */
    companion object Constants {
        const val REQUEST_ENTITY_TOO_LARGE = "413"
        const val PROCESSABLE_ENTITY = "422"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_route_pass_step3, container, false)
    }

    override fun getTitle(): String = getString(R.string.vignette_route_passes_maps)


    /**
     * The route is recalculated each time the view is created, so returning to this fragment
     * repeats the request and rebinds everything. Listeners exist only after a successful
     * response.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        calculateRoute()
    }

    /**
     * Must run after updateTextViews, because each text below is parsed from a string that
     * updateTextViews stored in the model.
     */
    private fun bindView() {

        // Marks this step at 60 on the shared step progress bar.
        val progressBar = requireView().findViewById<ProgressBarNewDesign>(R.id.route_pass_progress_bar)
        progressBar.setupWithFormat(
                ProgressBarModelItem(
                        60f,
                        getString(R.string.completion_without_number)
                )
        )

        // routePrice is split on single spaces: token 0 must parse as a Double and token 1 is
        // shown as the currency. A price without a space throws IndexOutOfBounds, and a
        // non-numeric token throws NumberFormatException.
        requireView().findViewById<TextView>(R.id.price_tv).text = " ${roundOffDecimal(model.currentRoutePass.routePrice.split(' ')[0].trim().toDouble(), true)} ${model.currentRoutePass.routePrice.split(' ')[1]}"
        requireView().findViewById<TextView>(R.id.time_tv).text = " ${model.currentRoutePass.routeDuration}"
        // Each length keeps only the text before the first space, parses it as a Double and
        // appends the kilometre label, so every length field must begin with a number.
        requireView().findViewById<TextView>(R.id.distance_tv).text = " ${roundOffDecimal(model.currentRoutePass.routeLength.split(' ')[0].trim().toDouble())} ${getString(R.string.kilomiters)}"
        requireView().findViewById<TextView>(R.id.taxed_distance_tv).text = " ${roundOffDecimal(model.currentRoutePass.routeChargedDistance.split(' ')[0].trim().toDouble())} ${getString(R.string.kilomiters)}"
        requireView().findViewById<TextView>(R.id.highway_tv).text = " ${roundOffDecimal(model.currentRoutePass.routeHighwayLength.split(' ')[0].trim().toDouble())} ${getString(R.string.kilomiters)}"
        requireView().findViewById<TextView>(R.id.first_class_road_tv).text = " ${roundOffDecimal(model.currentRoutePass.routeFirstClassLength.split(' ')[0].trim().toDouble())} ${getString(R.string.kilomiters)}"
        requireView().findViewById<TextView>(R.id.second_class_road_tv).text = " ${roundOffDecimal(model.currentRoutePass.routeSecondClassLength.split(' ')[0].trim().toDouble())} ${getString(R.string.kilomiters)}"
        requireView().findViewById<TextView>(R.id.free_road_tv).text = " ${roundOffDecimal(model.currentRoutePass.routeFreeRoadLength.split(' ')[0].trim().toDouble())} ${getString(R.string.kilomiters)}"
        // Only the first six cities get a waypoint line. Each check is independent, so a list of 3
        // fills waypoints 1 to 3, and entries past the sixth are not shown.
        if (model.currentRoutePass.citiesArray.size >= 1) {
            requireView().findViewById<TextView>(R.id.waypoint_1).text = getString(R.string.vignette_waypoint_1, model.currentRoutePass.citiesArray[0].address)
            requireView().findViewById<TextView>(R.id.waypoint_1).visibility = View.VISIBLE
        }
        if (model.currentRoutePass.citiesArray.size >= 2) {
            requireView().findViewById<TextView>(R.id.waypoint_2).text = getString(R.string.vignette_waypoint_2, model.currentRoutePass.citiesArray[1].address)
            requireView().findViewById<TextView>(R.id.waypoint_2).visibility = View.VISIBLE
        }
        if (model.currentRoutePass.citiesArray.size >= 3) {
            requireView().findViewById<TextView>(R.id.waypoint_3).text = getString(R.string.vignette_waypoint_3, model.currentRoutePass.citiesArray[2].address)
            requireView().findViewById<TextView>(R.id.waypoint_3).visibility = View.VISIBLE
        }
        if (model.currentRoutePass.citiesArray.size >= 4) {
            requireView().findViewById<TextView>(R.id.waypoint_4).text = getString(R.string.vignette_waypoint_4, model.currentRoutePass.citiesArray[3].address)
            requireView().findViewById<TextView>(R.id.waypoint_4).visibility = View.VISIBLE
        }
        if (model.currentRoutePass.citiesArray.size >= 5) {
            requireView().findViewById<TextView>(R.id.waypoint_5).text = getString(R.string.vignette_waypoint_5, model.currentRoutePass.citiesArray[4].address)
            requireView().findViewById<TextView>(R.id.waypoint_5).visibility = View.VISIBLE
        }
        if (model.currentRoutePass.citiesArray.size >= 6) {
            requireView().findViewById<TextView>(R.id.waypoint_6).text = getString(R.string.vignette_waypoint_6, model.currentRoutePass.citiesArray[5].address)
            requireView().findViewById<TextView>(R.id.waypoint_6).visibility = View.VISIBLE
        }
        // Restores the checkbox and its image from the model, so the choice survives a
        // recalculation of the route.
        checkGoodsCheckBox(model.currentRoutePass.goodsWithFascalRisk)

        // Goes two screens back so the user can edit the route points.
        requireView().findViewById<ImageView>(R.id.edit_points_btn).setOnClickListener {
            goToFirstStep()
        }
        // The row and its text toggle the box. The toggle fires the checked-change listener, which
        // calls checkGoodsCheckBox again with the same value, so no further change event follows.
        requireView().findViewById<LinearLayout>(R.id.goods_cb_layout).setOnClickListener {
            checkGoodsCheckBox()
        }
        // Keeps the image and the model in step when the box itself is tapped.
        requireView().findViewById<CheckBox>(R.id.goods_cb).setOnCheckedChangeListener{ _, isChecked ->
            checkGoodsCheckBox(isChecked)
        }
        requireView().findViewById<TextView>(R.id.goods_cb_text).setOnClickListener {
            checkGoodsCheckBox()
        }

        // Both buttons are looked up inside the nav_buttons container rather than the whole view.
        requireView().findViewById<LinearLayout>(R.id.nav_buttons).findViewById<Button>(R.id.confirm_button).setOnClickListener {
            onNext()
        }
        requireView().findViewById<LinearLayout>(R.id.nav_buttons).findViewById<Button>(R.id.back_button).setOnClickListener {
            onBack()
        }

    }

    /**
     * Pops only this step, returning to step 2 with its flag set.
     */
    private fun onBack() {
        RoutePassStep2.isComingFromDifferentScreen = true
        fragmentManager?.popBackStack()
    }

    /**
     * Whole numbers that are not prices take the first branch. Prices and fractional values always
     * take the format branch.
     */
    private fun roundOffDecimal(number: Double, isPrice: Boolean = false)= if (number % 1.0 == 0.0 && !isPrice) {
        "0"
    } else {
        "".format(number)
    }
    /**
     * Two pops remove this step and step 2 together. The flag is set first so step 2 sees it if it
     * is shown again.
     */
    private fun goToFirstStep() {
        RoutePassStep2.isComingFromDifferentScreen = true
        fragmentManager?.popBackStack()
        fragmentManager?.popBackStack()
    }
    /**
     * With null the box is flipped; with a value that value is forced. Either way the image and
     * model.currentRoutePass.goodsWithFascalRisk are then set from the box's resulting state, so
     * all three always agree.
     */
    private fun checkGoodsCheckBox(isChecked: Boolean? = null) {
        if (isChecked != null) {
            requireView().findViewById<CheckBox>(R.id.goods_cb).isChecked = isChecked
        } else {
            requireView().findViewById<CheckBox>(R.id.goods_cb).isChecked = requireView().findViewById<CheckBox>(R.id.goods_cb).isChecked.not()
        }
        // The visible tick is a separate ImageView, so its drawable has to be swapped by hand to
        // match the CheckBox.
        if (requireView().findViewById<CheckBox>(R.id.goods_cb).isChecked) {
            requireView().findViewById<ImageView>(R.id.goods_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
        } else {
            requireView().findViewById<ImageView>(R.id.goods_iv).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        }
        model.currentRoutePass.goodsWithFascalRisk = requireView().findViewById<CheckBox>(R.id.goods_cb).isChecked

    }
    /**
     * The map view is only started once the route response arrives. It is driven to created and
     * resumed by hand, then tied to viewLifecycleOwner for later lifecycle events.
     */
    private fun initMap(result: CalculateRoute.CalculateRouteResponse) {
        requireView().findViewById<MapViewWrapper>(R.id.map_view).onCreate(null)
        requireView().findViewById<MapViewWrapper>(R.id.map_view).onResume()
        requireView().findViewById<MapViewWrapper>(R.id.map_view).followLifecycle(viewLifecycleOwner)

        // Drawing waits for the map to be ready. The camera is moved to fixed coordinates at zoom
        // 6 before the route is added.
        requireView().findViewById<MapViewWrapper>(R.id.map_view).getMapAsync(object : IMapViewWrapper.OnMapReadyCallback{
            override fun onMapReady(map: IMap) {
                map.animateCamera(42.9, 24.7, 6.0f)
                setupMap(map, result)
            }
        })

    }

    /**
     * Draws, in order: the start marker, the numbered waypoint markers, the end marker, the full
     * route line and the charged road sections.
     */
    private fun setupMap(map: IMap, result: CalculateRoute.CalculateRouteResponse) {
        // Clearing first keeps a repeat call from stacking a second set of markers and lines.
        map.clear()

        // The start point is always badge 1. start!! and end!! throw if routePassInfo lacks either
        // point.
        map.addMarker(object: IMarker{
            override val tag: String = model.currentRoutePass.routeData.routePassInfo.start!!.address
            override val latitude: Double = model.currentRoutePass.routeData.routePassInfo.start!!.latitude
            override val longitude: Double = model.currentRoutePass.routeData.routePassInfo.start!!.longitude
            override val title: String = model.currentRoutePass.routeData.routePassInfo.start!!.address
            override val snippet: String = model.currentRoutePass.routeData.routePassInfo.start!!.address
            override fun showInfoWindow() {
            }
        }, R.drawable.number_blue1, context)


        // Waypoint markers are numbered from 2, the start marker being 1
        model.currentRoutePass.routeData.routePassInfo.intermediatePoints.mapIndexed { index, elementItem ->
            map.addMarker(object: IMarker{
                override val tag: String = elementItem.address
                override val latitude: Double = elementItem.latitude
                override val longitude: Double = elementItem.longitude
                override val title: String = elementItem.address
                override val snippet: String = elementItem.address
                override fun showInfoWindow() {
                }
            }, when (index) {
                // Intermediate points take badges 2 to 5 by position, and any point from the fifth
                // on shares badge 6.
                0 -> R.drawable.number_blue2
                1 -> R.drawable.number_blue3
                2 -> R.drawable.number_blue4
                3 -> R.drawable.number_blue5
                else -> R.drawable.number_blue6
            }, context)
        }

        map.addMarker(object: IMarker{
            override val tag: String = model.currentRoutePass.routeData.routePassInfo.end!!.address
            override val latitude: Double = model.currentRoutePass.routeData.routePassInfo.end!!.latitude
            override val longitude: Double = model.currentRoutePass.routeData.routePassInfo.end!!.longitude
            override val title: String = model.currentRoutePass.routeData.routePassInfo.end!!.address
            override val snippet: String = model.currentRoutePass.routeData.routePassInfo.end!!.address
            override fun showInfoWindow() {
            }
        }, when (model.currentRoutePass.citiesArray.size) {
            // The end badge is chosen from citiesArray size, not from the number of intermediate
            // points. For example, size 3 gives badge 3, while sizes 0, 1 and 6 or more all give
            // badge 6.
            2 -> R.drawable.number_blue2
            3 -> R.drawable.number_blue3
            4 -> R.drawable.number_blue4
            5 -> R.drawable.number_blue5
            else -> R.drawable.number_blue6
        }, context)


        // Only one list is filled, depending on Global.isHmsService(). Both lists are passed to
        // addPolyline, and the other stays empty.
        val googleMapsPoints = ArrayList<LatLng>()
        val huaweiMapsPoints = ArrayList<HuaweiLatLng>()
        // Google points are added as they are. Huawei points are rebuilt from their latitude and
        // longitude.
        result.geoPositionList.forEach {
            if (Global.isHmsService()) {
                huaweiMapsPoints.add(HuaweiLatLng(it.latitude, it.longitude))
            } else {
                googleMapsPoints.add(it)
            }
        }
        // The whole route is drawn as a 12-wide green line with trailing argument 0. The charged
        // sections below pass 4, 3 and 2.
        map.addPolyline(object: IPolyline{
            override val tag: String = ""
            override val width: Float = 12f
            override val color: Int = ContextCompat.getColor(requireContext(), R.color.transparent_green)
        }, googleMapsPoints, huaweiMapsPoints,0f)


        // Each charge object adds three polylines, but only the list matching its roadClass gets
        // points. For example, a FIRST_CLASS object yields one blue line and two empty ones. Any
        // other roadClass yields three empty lines.
        result.chargeObjects.map { chargeObject ->

            var googleMapsPolylinePoints = ArrayList<LatLng>()
            var huaweiMapsPolylinePoints = ArrayList<HuaweiLatLng>()

            var googleMapsPolylinePointsSecond = ArrayList<LatLng>()
            var huaweiMapsPolylinePointsSecond = ArrayList<HuaweiLatLng>()

            var googleMapsPolylinePointsThird = ArrayList<LatLng>()
            var huaweiMapsPolylinePointsThird = ArrayList<HuaweiLatLng>()

            // roadClass is matched by exact string, so any casing or spelling other than these
            // three is drawn nowhere.
            if (Global.isHmsService()) {
                if (chargeObject.roadClass == "HIGHWAY") {
                    chargeObject.shape.forEach {
                        huaweiMapsPolylinePoints.add(HuaweiLatLng(it.latitude, it.longitude))
                    }
                }
                if (chargeObject.roadClass == "FIRST_CLASS") {
                    chargeObject.shape.forEach {
                        huaweiMapsPolylinePointsSecond.add(HuaweiLatLng(it.latitude, it.longitude))
                    }
                }
                if (chargeObject.roadClass == "SECOND_CLASS") {
                    chargeObject.shape.forEach {
                        huaweiMapsPolylinePointsThird.add(HuaweiLatLng(it.latitude, it.longitude))
                    }
                }
            } else {
                if (chargeObject.roadClass == "HIGHWAY") {
                    googleMapsPolylinePoints.addAll(chargeObject.shape)
                }
                if (chargeObject.roadClass == "FIRST_CLASS") {
                    googleMapsPolylinePointsSecond.addAll(chargeObject.shape)
                }
                if (chargeObject.roadClass == "SECOND_CLASS") {
                    googleMapsPolylinePointsThird.addAll(chargeObject.shape)
                }

            }
            // Highways are red, first-class roads blue and second-class roads use their own
            // colour. Each pair is passed to addPolyline so the lines render on either map
            // provider.
            map.addPolyline(object: IPolyline{
                override val tag: String = ""
                override val width: Float = 15f
                override val color: Int = ContextCompat.getColor(requireContext(), R.color.transparent_red)
            }, googleMapsPolylinePoints, huaweiMapsPolylinePoints,4f)
            map.addPolyline(object: IPolyline{
                override val tag: String = ""
                override val width: Float = 15f
                override val color: Int = ContextCompat.getColor(requireContext(), R.color.transparent_blue)
            }, googleMapsPolylinePointsSecond, huaweiMapsPolylinePointsSecond, 3f)

            map.addPolyline(object: IPolyline{
                override val tag: String = ""
                override val width: Float = 15f
                override val color: Int = ContextCompat.getColor(requireContext(), R.color.route_passes_second_class_road_polyline_color)
            }, googleMapsPolylinePointsThird, huaweiMapsPolylinePointsThird, 2f)
        }
    }

    /**
     * Converts the response into display strings in the model. bindView later parses the numbers
     * back out of them by their first space-separated token.
     */
    private fun updateTextViews(response: CalculateRoute.CalculateRouteResponse) {
        model?.let {
            it.currentRoutePass.routeId = response.routePassID.toString()
            it.currentRoutePass.routePriceAmount = response.price ?: 0.0
            it.currentRoutePass.routePrice = getString(R.string.vignette_route_pass_price, response.price ?: "0.0")
            // durationMinutes!! throws if the response has no duration.
            it.currentRoutePass.routeDurationInMinutes = response.durationMinutes!!

            // Splits minutes into hours and remainder. For example, 135 minutes gives "2" and "15"
            // for the duration string.
            it.currentRoutePass.routeDuration = getString(
                    R.string.vignette_route_pass_duration,
                    (response.durationMinutes!! / 60).toString(),
                    (response.durationMinutes!! % 60).toString()
            )
            // The lengths are stored via toString, and bindView re-parses them to Double.
            it.currentRoutePass.routeLength = response.length.toString()
            it.currentRoutePass.routeChargedDistance = response.distanceCharged.toString()
            it.currentRoutePass.routeHighwayLength = response.highwaysLength.toString()
            it.currentRoutePass.routeFirstClassLength = response.firstClassRoadsLength.toString()
            it.currentRoutePass.routeSecondClassLength = response.secondClassRoadsLength.toString()
            it.currentRoutePass.routeFreeRoadLength = response.distanceNotCharged.toString()
        }


    }

    /**
     * Passes the same model to the summary screen and adds it to the back stack under its class
     * name.
     */
    private fun onNext() {
        hideSoftKeyboard()
        val fragment: Fragment = RoutePassSummary(model!!)
        switchContentListener.switchContent(fragment, true, RoutePassSummary::class.java.name)
    }

    private fun calculateRoute() {

        // The listener gets the current activity and shows the progress dialog before the request
        // starts. onRequestFailure dismisses it at its end.
        val requestListener = RequestListener(activity)
        requestListener.showProgressDialog()

        // routeData!! throws before any request is made if the model has no route data.
        RestManager.execute(CalculateRoute(model?.currentRoutePass?.routeData!!), requestListener)
    }

    /**
     * Inner class, so it reads the fragment's model, fragmentManager and string resources
     * directly.
     */
    private inner class RequestListener internal constructor(activity: FragmentActivity?) : BaseRequestListener<CalculateRoute.CalculateRouteResponse>(activity, null) {
        override fun onRequestSuccess(result: CalculateRoute.CalculateRouteResponse) {
            super.onRequestSuccess(result)
            // Errors in a successful response are shown one at a time: only the first message
            // appears, and the map and texts are not built.
            if (result.errors.isNotEmpty()) {
                ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        null,
                        result.errors[0],
                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                        View.OnClickListener {
                            // Confirming any error dialog leaves both this step and step 2 at
                            // once, like goToFirstStep.
                            RoutePassStep2.isComingFromDifferentScreen = true
                            fragmentManager!!.popBackStack()
                            fragmentManager!!.popBackStack()
                        },
                        false,
                        true
                )
            } else {
                updateTextViews(result)
                bindView()
                initMap(result)
            }
        }

        /**
         * Only a failure whose message is exactly "Internal Server Error" goes to the base
         * handler. Other failures show a dialog only when the device is online and the cause is a
         * FibankNetworkException with status 413 or 422. All other cases show nothing.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {

            // The match is on the exact message text, so a differently worded server error falls
            // through to the checks below.
            if(spiceException?.message == "Internal Server Error")
            {
                super.onRequestFailure(spiceException)
            }
            else{
                // When offline, nothing is shown here and the progress dialog is simply dismissed
                // at the end.
                if (FibUtilities.isOnline()) {
                    if (spiceException!!.cause != null) {
                        if (spiceException!!.cause is FibankNetworkException) {
                            // Status 413 shows the over-24-hours message for the route.
                            if ((spiceException!!.cause as FibankNetworkException).statusMsgServ.status == REQUEST_ENTITY_TOO_LARGE) {
                                ProgressDialogFragment.showLoadingProgress(
                                    fragmentManager,
                                    null,
                                    getString(R.string.route_pass_over_24_hours),
                                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                                    View.OnClickListener {
                                        RoutePassStep2.isComingFromDifferentScreen = true
                                        fragmentManager!!.popBackStack()
                                        fragmentManager!!.popBackStack()
                                    },
                                    false,
                                    true
                                )
                            }
                            // Status 422 shows the route date error. Both 413 and 422 dialogs pop
                            // back two screens when confirmed.
                            if ((spiceException.cause as FibankNetworkException).statusMsgServ.status == PROCESSABLE_ENTITY)
                                ProgressDialogFragment.showLoadingProgress(
                                    fragmentManager,
                                    null,
                                    getString(R.string.vignette_route_date_err1),
                                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                                    View.OnClickListener {
                                        RoutePassStep2.isComingFromDifferentScreen = true
                                        fragmentManager!!.popBackStack()
                                        fragmentManager!!.popBackStack()
                                    },
                                    false,
                                    true
                                )
                        }
                    }
                }
            }
            // Runs on every failure path, including after the base handler, so the progress dialog
            // never stays open.
            ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        }
    }

}
