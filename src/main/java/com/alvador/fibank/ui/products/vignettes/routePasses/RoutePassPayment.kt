/*
 * Final payment step for a set of route passes. It turns the model's passes into the save request
 * body, adds the customer's email and the summed price, and lets the user pick an account or card
 * tab as the paying source. A pay tap then sends the body for saving and authorization and polls
 * the route status until a status text arrives. The body in model.saveRoutePassBody is shared
 * state, built up in order: fillRequestBodyWithData, then bindView, then setAccountData, and
 * makePurchase sends it. docAuthService must be created in onCreate before the other lifecycle
 * calls use it.
 */
package com.alvador.fibank.ui.products.vignettes.routePasses

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.vignettes.GetCurRouteStatusRequest
import com.alvador.fibank.rest.request.ebank.vignettes.SaveRoutePass
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.dlg.AlertDialogFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.news.StartFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmtcommunal.common.AccountData
import com.alvador.fibank.ui.pmtcommunal.common.BaseTabHostStepNew
import com.alvador.fibank.ui.pmtcommunal.common.IUtilityFragment
import com.alvador.fibank.ui.products.vignettes.models.EmailAndPhoneValidator
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel
import com.alvador.fibank.ui.products.vignettes.models.RoutesStatusResponseModel
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromAccContainerFragment
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromCardContainerFragment
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.FragmentTabHostCustomNewDesign
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init.FromAccountNewFragment
import com.alvador.fibank.util.FibUtilities
import kotlinx.android.synthetic.main.fragment_route_pass_payment.*
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * The constructor model supplies the passes and also holds the request body that this fragment
 * mutates before sending.
 */
class RoutePassPayment(val model: RoutePassesModel) : BaseTabHostStepNew() {

    /**
     * The no-argument Handler binds to the looper of the creating thread; it is only used to clear
     * isRequestSend one second after a purchase.
     */
    private val handler = Handler()

    private val validator = EmailAndPhoneValidator()
    /**
     * Refilled from the selected pay-from tab on each valid pay tap; of its fields, only iban is
     * read back in this fragment.
     */
    private var accountData: AccountData = AccountData();
    /**
     * Stays true for one second after makePurchase, and payButtonPressed skips setAccountData
     * while it is set.
     */
    private var isRequestSend = false
    private var docAuthService: DocAuthorizationService? = null
    /**
     * Sum of routePriceAmount over all passes, recomputed in bindView.
     */
    private var dueAmount: Double = 0.0
    /**
     * refNo from the latest authorization success; the polling retry reads this field rather than
     * a captured value.
     */
    private var docId: String? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The service is only built when the fragment is attached; onStart and onSaveInstanceState
        // dereference it with !!, so it must exist by then.
        docAuthService = activity?.let {
            DocAuthorizationService(childFragmentManager, it, "CREDIT_CARDS")
        }
        docAuthService!!.onCreate(savedInstanceState, "doc_auth_das")
    }

    override fun onStart() {
        super.onStart()
        docAuthService!!.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the authorization service store its own state in the same bundle that onCreate
        // later hands back to it.
        docAuthService!!.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_route_pass_payment, container, false)
    }

    override fun getTitle(): String {
        return getString(R.string.vignette_route_passes_payment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills routePasses on the shared body; bindView then adds email and total, and initTabs
        // needs the inflated view to find the tab host.
        fillRequestBodyWithData()

        bindView()
        initTabs()
    }

    private fun bindView() {
        // Shown as complete, since this is the final step.
        route_pass_progress_bar.setupWithFormat(ProgressBarModelItem(100f, this.getString(R.string.completion_without_number)))

        // Seeds the validator before the watcher exists; the setText below then fires the watcher.
        validator.email = email_edit.text.toString()
        email_edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validator.email = s.toString()
                // Empty text updates the validator but leaves the previous email in the body, and
                // validation then blocks payment.
                if (!s.isNullOrEmpty()) model.saveRoutePassBody.email = s.toString()
            }
        })
        // Triggers onTextChanged, so the stored customer email reaches both the validator and the
        // request body.
        email_edit.setText(ConfigBeans.getInstance().sessionManager.getCurrentCust().email)

        pay_btn.setOnClickListener { payButtonPressed() }
        // Both pay views lead to the same handler.
        pay_button.setOnClickListener {payButtonPressed()}

        dueAmount = 0.0
        // Example: passes priced 10.5 and 4.5 give dueAmount 15.0, shown with "BGN" and stored as
        // allAmount.
        for (item in model.routePasses) {
            dueAmount += item.routePriceAmount
        }

        payment_amount.text = (String.format(this.getString(R.string.total_sum, FibUtilities.getAccountingFormat(dueAmount), "BGN")))
        model.saveRoutePassBody.allAmount = dueAmount
    }

    private fun payButtonPressed() {
        hideSoftKeyboard()
        // A valid form proceeds only if no request went out in the last second; an invalid one
        // puts validateEmail's message on the inner edit text.
        if (validator.validateRoutePass(requireContext())) {
            if (!isRequestSend) setAccountData()
        } else {
            email_edit.editText.error = validator.validateEmail(requireContext())
        }
    }

    private fun initTabs() {
        tabHost = view?.findViewById<View?>(android.R.id.tabhost) as FragmentTabHostCustomNewDesign

        activity?.let { tabHost?.setup(it, childFragmentManager, android.R.id.tabcontent) }

        activity?.let { tabHost?.setup(it, childFragmentManager, TABHOST_CONTAINER_ID) }

        // Static screen names are set before the tabs create their container fragments; the
        // ten-digit screen name is cleared.
        PmtCommPayDuesFromAccContainerFragment.setScreenName("ROUTE_PASSES_REQ")
        PmtCommPayDuesFromAccContainerFragment.setTenDigitsCodeSreenName("")

        // Each of the two tabs takes half the screen width.
        val tabWidth = (getScreenWidth() / 2).toFloat()

        // Both tabs receive this fragment's own arguments.
        tabHost!!.addTab(tabHost!!.newTabSpec(PAY_DUES_ACC_TAG),
                                PmtCommPayDuesFromAccContainerFragment::class.java,
                                arguments,
                                getString(R.string.pmt_step1_from_acc), tabWidth)

        tabHost!!.addTab(tabHost!!.newTabSpec(PAY_DUES_CARD_TAG),
                                PmtCommPayDuesFromCardContainerFragment::class.java,
                                arguments,
                                getString(R.string.pmt_comm_pay_from_card), tabWidth)
    }

    /**
     * Builds one body entry per model pass at the same index. activationDate is written in EET and
     * createdOn in UTC, both with a numeric offset: an instant at 10:00 UTC becomes 10:00+0000 in
     * createdOn and 12:00+0200 in activationDate while EET is on standard time.
     */
    private fun fillRequestBodyWithData() {
        val routePasses = ArrayList<RoutePassesModel.SaveRouteBodyRoutePass>()

        val timeZoneEET = TimeZone.getTimeZone("EET")
        val timeZoneUTC = TimeZone.getTimeZone("UTC")
        val dateFormatSend = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        dateFormatSend.timeZone = timeZoneEET
        val dateFormatReceive = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        dateFormatReceive.timeZone = timeZoneUTC

        // Each iteration appends first, so routePasses[index] is always the element just added.
        model.routePasses.forEachIndexed() { index, item ->
            routePasses.add(RoutePassesModel.SaveRouteBodyRoutePass())
            routePasses[index].highFiscalRisk = item.goodsWithFascalRisk
            // Vehicle type, country code, registration, route type, weight, axles (when used) and
            // emission are asserted with !!, so each must be set on the model or this throws.
            routePasses[index].vehicleType = item.selectedVehicleType!!.value
            // Any type other than TRUCK gets the fourth-type label.
            if (item.selectedVehicleType == RoutePassesModel.VehicleType.TRUCK) {
                routePasses[index].vehicleTypeScreenValue = getString(R.string.select_vehicle_third_type)
                routePasses[index].vehicleTypeText = getString(R.string.select_vehicle_third_type)
            } else {
                routePasses[index].vehicleTypeScreenValue = getString(R.string.select_vehicle_fourth_type)
                routePasses[index].vehicleTypeText = getString(R.string.select_vehicle_fourth_type)
            }

            // A weight outside these four cases leaves vehicleTypeDesc unset.
            when (item.selectedWeight) {
                RoutePassesModel.Weight.LESS_THAN_THREE_TONS -> routePasses[index].vehicleTypeDesc = getString(R.string.vignette_route_pass_summary_vehicle_truck_3t)
                RoutePassesModel.Weight.MORE_THAN_THREE_TONS -> routePasses[index].vehicleTypeDesc = getString(R.string.vignette_route_pass_summary_vehicle_truck_12t)
                RoutePassesModel.Weight.SMALL_PASSENGER_VEHICLE -> routePasses[index].vehicleTypeDesc = getString(R.string.vignette_route_pass_summary_vehicle_bus_3t)
                RoutePassesModel.Weight.LARGE_PASSENGER_VEHICLE -> routePasses[index].vehicleTypeDesc = getString(R.string.vignette_route_pass_summary_vehicle_bus_12t)
                else -> {}
            }

            routePasses[index].respVehicleType = item.selectedVehicleType!!.value
            routePasses[index].countryCode = item.selectedCountryCode!!
            routePasses[index].lpn = item.inputtedRegistration!!

            // Exactly one of two modes is sent: with no start date, validFromNow "Y" and null
            // dates; with a start date, both dates and a null validFromNow.
            if (item.selectedStartDate == null) {
                routePasses[index].createdOn = null
                routePasses[index].activationDate = null
                routePasses[index].validFromNow = "Y"
            } else {
                routePasses[index].createdOn = dateFormatReceive.format(item.selectedStartDate!!)
                routePasses[index].activationDate = dateFormatSend.format(item.selectedStartDate!!)
                routePasses[index].validFromNow = null
            }

            routePasses[index].routeType = item.routeTypeSelected!!.value
            routePasses[index].routeTypeScreenValue = if(item.routeTypeSelected!! == RoutePassesModel.RouteType.FASTEST) getString(R.string.vignette_route_passes_fastest) else getString(R.string.vignette_route_passes_shortest)
            routePasses[index].vehicleClass = item.selectedWeight!!.value

            // Only LESS_THAN_THREE_TONS maps to "from3to12"; every other weight, passenger classes
            // included, maps to "12orMore".
            if (item.selectedWeight == RoutePassesModel.Weight.LESS_THAN_THREE_TONS) {
                routePasses[index].vehicleMass = "from3to12"
                routePasses[index].vehicleMassScreenValue = getString(R.string.vignette_route_passes_3_to_12)
            } else {
                routePasses[index].vehicleMass = "12orMore"
                routePasses[index].vehicleMassScreenValue = getString(R.string.vignette_route_passes_12)
            }

            val locations = ArrayList<RoutePassesModel.GeoPositionServ>()

            // Cities keep their order, each becoming a position with latitude, longitude and
            // address.
            item.citiesArray.forEachIndexed { _, city ->
                locations.add(RoutePassesModel.GeoPositionServ(RoutePassesModel.Location(city.location.latitude, city.location.longitude), city.address))
            }
            // Axles are sent only for this combination, compared on the wire values set above from
            // the vehicle type and weight.
            if (
                    routePasses[index].vehicleType == "truck"
                    && routePasses[index].vehicleClass == "LARGE_HGV_MORE_THAN_12T"
            ) {
                routePasses[index].axles = item.selectedAxles!!.value
            }

            routePasses[index].selectedLocations = locations.toTypedArray()
            routePasses[index].emissionClass = item.selectedEmission!!
            routePasses[index].routePassId = item.routeId
            routePasses[index].durationMinutes = item.routeDurationInMinutes
            routePasses[index].length = item.routeLength
            routePasses[index].distanceCharged = item.routeChargedDistance
            routePasses[index].distanceNotCharged = item.routeFreeRoadLength
            routePasses[index].firstClassRoadsLength = item.routeFirstClassLength
            routePasses[index].secondClassRoadsLength = item.routeSecondClassLength
            routePasses[index].highwaysLength = item.routeHighwayLength
            routePasses[index].price = item.routePriceAmount
            // The price is sent three ways: as a number, as that number's string, and as the
            // model's display text.
            routePasses[index].priceAmount = item.routePriceAmount.toString()
            routePasses[index].priceScr = item.routePrice
        }
        // Replaces the whole array, so calling again does not duplicate entries.
        model.saveRoutePassBody.routePasses = routePasses.toTypedArray()
    }

    private fun setAccountData() {
        // The selected tab's fragment must implement IUtilityFragment or the cast throws.
        val payFrom = currentFragment as IUtilityFragment
        if (payFrom.isDataValid) {

            accountData.isPayFromAcc = payFrom.type
            accountData.iban = payFrom.iban
            accountData.payAccountDesc = payFrom.acDesc
            accountData.description = payFrom.description
            accountData.curBalance = payFrom.curBalance
            accountData.ccy = payFrom.ccy
            accountData.cardMask = payFrom.cardMask

            // An account tab sends ACCOUNT; any other source sends CARD. Both put
            // accountData.iban's string form into accountCard.
            if (payFrom is FromAccountNewFragment) {
                model.saveRoutePassBody.payFrom = ACCOUNT
                model.saveRoutePassBody.accountCard = accountData.iban.toString()
                // For a term deposit, the purchase waits for the dialog's positive button, and
                // cancel does nothing.
                if (payFrom.categoryType == BalCustAcc.CategoryType.TermDeposit) {
                    val fragment = AlertDialogFragment()
                    fragment.setMessage(getString(R.string.pmt_step1_from_acc_deposit))
                    fragment.setListener(object : AlertDialogFragment.AlertDialogFragmentListener {
                        override fun onDialogPositiveClick(dialog: AlertDialogFragment, param: Bundle?) {
                            hideSoftKeyboard()
                            makePurchase()
                        }

                        override fun onDialogCancelClick(dialog: AlertDialogFragment, param: Bundle?) {
                        }
                    })
                    fragment.show(childFragmentManager, "alert_dlg")
                } else {
                    hideSoftKeyboard()
                    makePurchase()
                }
            } else {
                model.saveRoutePassBody.payFrom = CARD
                model.saveRoutePassBody.accountCard = accountData.iban.toString()
                hideSoftKeyboard()
                makePurchase()
            }
        } else {
            // No valid source selected: a message is shown and nothing is sent.
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.pmt_step1_acc_not_selected), ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    private fun makePurchase() {
        // Ignore further pay taps for a second
        isRequestSend = true
        // Example: a second tap within 1000 ms is ignored; after that it is allowed again, whether
        // or not a response has arrived.
        handler.postDelayed({
            isRequestSend = false
        }, 1000L)
        docAuthService!!.saveAndAuthorizeDocument(SaveRoutePass(model.saveRoutePassBody))

        docAuthService!!.setAuthSuccessListener { response, _ ->
            docId = response.refNo
            // The existing-payment code shows the server message; any other code shows progress
            // and starts polling. A null message or null refNo means nothing further happens.
            if (response.messageCode != EXIST_PAYMENT) {
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.pmt_comm_processing_payment))

                response.refNo?.let { refNo -> getCurStat(refNo) }

            } else {
                response.message?.let { it1 ->
                    showMessageAlreadyActivated(it1)
                }
            }
        }
    }

    private fun showMessageAlreadyActivated(message: String) {
        // The open progress dialog is closed first so the message replaces it; the first button
        // pops the back stack and the second only dismisses.
        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
            message, ProgressDialogFragment.ProgressDialogType.UserMessage, View.OnClickListener {
                fragmentManager?.popBackStack()
                hideSoftKeyboard()
            }, View.OnClickListener {
                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
            }, null, false, true)
    }

    private fun getCurStat(docId: String) {
        // If the fragment is detached, the listener is null but the request is still executed.
        val listener = activity?.let { RequestListener(it) }
        RestManager.execute(GetCurRouteStatusRequest(docId), listener)
    }

    /**
     * An inner class, so it can reach the fragment's docId, fragmentManager and activity.
     */
    private inner class RequestListener(activity : FragmentActivity) :
        BaseRequestListener<RoutesStatusResponseModel>(activity, null) {
        override fun onRequestSuccess(result: RoutesStatusResponseModel) {
            super.onRequestSuccess(result!!, false)
            // A null tpStatus schedules the same request again after one second, using the latest
            // docId, and this repeats until a status arrives.
            if (result.tpStatus == null) {
                // Status not ready yet, poll again
                Handler().postDelayed({
                    docId?.let { getCurStat(it) }
                }, 1000)
            } else {
                // Shows the status text. The first button switches to the home screen matching the
                // activity type, HomeFragment for MainActivityNewDesign or StartFragment for
                // MainActivity, and the second dismisses.
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                        result.tpStatus, ProgressDialogFragment.ProgressDialogType.UserMessage, View.OnClickListener {
                    if (this@RoutePassPayment.activity is MainActivityNewDesign) (this@RoutePassPayment.activity as MainActivityNewDesign).switchContent(HomeFragment())
                    if (this@RoutePassPayment.activity is MainActivity) (this@RoutePassPayment.activity as MainActivity).switchContent(StartFragment())
                }, View.OnClickListener {
                    ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                }, null, false, true)
            }
        }
    }

    companion object {
        const val CARD = "CARD"
        const val ACCOUNT = "ACCOUNT"

        /**
         * Response message code that routes to showMessageAlreadyActivated instead of polling.
         */
        const val EXIST_PAYMENT = "SY-DIGITOLL-EXIST-PAYMENT"

        /**
         * Tab tags for the account and card tabs added in initTabs.
         */
        private const val PAY_DUES_ACC_TAG = "pay_dues_acc"
        private const val PAY_DUES_CARD_TAG = "pay_dues_card"
    }
}
