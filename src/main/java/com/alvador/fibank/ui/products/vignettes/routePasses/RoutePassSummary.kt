/*
 * Shows the summary screen for one or more route passes held in a shared RoutePassesModel:
 * bindView reads the current pass and fills the layout, and wires every button on the screen. The
 * same model object is changed in place by the delete and add actions and handed on to
 * RoutePassPayment, so earlier screens and the payment step all see one list. Navigation back to
 * the route-entry steps is done by popping a fixed number of back-stack entries. Confirmation
 * stays blocked until the terms checkbox is toggled on, and removing the last pass disables it
 * again.
 */
package com.alvador.fibank.ui.products.vignettes.routePasses

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.news.StartFragment
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements SummaryScreenAdapter.ItemClickListener so the list rows can ask this fragment to edit
 * or delete a pass; the model comes in through the constructor and is the only state the screen
 * reads.
 */
class RoutePassSummary(val model: RoutePassesModel) : FibFragment(), SummaryScreenAdapter.ItemClickListener {

    /**
     * Rebuilt on every bindView call, so after a delete the list gets a fresh adapter bound to the
     * changed model.
     */
    var adapter: SummaryScreenAdapter? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_route_pass_summary, container, false)
    }

    override fun getTitle(): String = getString(R.string.vignette_route_passes_summary)

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindView()
    }

    /**
     * Pops three entries, the same count used by the edit-points icon and addRoutePass, to return
     * to the screen where waypoints are entered.
     */
    override fun editClicked() {
        for (i in 1..3) {
            fragmentManager?.popBackStack()
        }
    }

    /**
     * Asks for confirmation before removing the pass at the given list position; nothing in the
     * model changes if the user cancels.
     */
    override fun deleteClicked(position: Int) {
        ProgressDialogFragment.showLoadingProgress(fragmentManager,
            null,
            getString(R.string.delete_route_pass_message),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                model.routePasses.removeAt(position)
                // After removal the last remaining pass becomes current, e.g. deleting position 0
                // from three passes leaves two and sets the index to 1; with none left lastIndex
                // is -1.
                model.currentRoutePassIndex = model.routePasses.lastIndex
                adapter?.notifyDataSetChanged()
                if (model.routePasses.size == 0)
                    // With no passes left there is nothing to pay for, so confirm is switched off
                    // regardless of the terms checkbox.
                    requireView().findViewById<Button>(R.id.confirm_button).isEnabled = false


                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                // Rebinding re-reads currentRoutePass, so the single/list layout choice and the
                // detail fields follow the new index.
                bindView()

            }, {
                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
            }, null, false, true)
    }

    @SuppressLint("SimpleDateFormat")
    private fun bindView() {
        // The progress indicator is set to a fixed 80 percent for this step.
        requireView().findViewById<ProgressBarNewDesign>(R.id.route_pass_progress_bar)
            .setupWithFormat(
                ProgressBarModelItem(
                    80f,
                    getString(R.string.completion_without_number)
                )
            )

        // Exactly one pass uses the inline single-pass layout; zero or several passes use the
        // RecyclerView instead.
        if (model.routePasses.size == 1) {
            requireView().findViewById<LinearLayout>(R.id.single_pass_layout).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.route_passes_rv).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.single_pass_layout).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.route_passes_rv).visibility =
                View.VISIBLE
        }

        // Up to six waypoints are shown, one TextView per index; cities beyond the sixth are not
        // displayed, and views for missing entries keep whatever visibility the layout gives them.
        if (model.currentRoutePass.citiesArray.size >= 1) {
            requireView().findViewById<TextView>(R.id.waypoint_1).text =
                getString(
                    R.string.vignette_waypoint_1,
                    model.currentRoutePass.citiesArray[0].address
                )
            requireView().findViewById<TextView>(R.id.waypoint_1).visibility = View.VISIBLE
        }
        if (model.currentRoutePass.citiesArray.size >= 2) {
            requireView().findViewById<TextView>(R.id.waypoint_2).text =
                getString(
                    R.string.vignette_waypoint_2,
                    model.currentRoutePass.citiesArray[1].address
                )
            requireView().findViewById<TextView>(R.id.waypoint_2).visibility = View.VISIBLE

        }
        if (model.currentRoutePass.citiesArray.size >= 3) {
            requireView().findViewById<TextView>(R.id.waypoint_3).text =
                getString(
                    R.string.vignette_waypoint_3,
                    model.currentRoutePass.citiesArray[2].address
                )
            requireView().findViewById<TextView>(R.id.waypoint_3).visibility = View.VISIBLE
        }
        if (model.currentRoutePass.citiesArray.size >= 4) {
            requireView().findViewById<TextView>(R.id.waypoint_4).text =
                getString(
                    R.string.vignette_waypoint_4,
                    model.currentRoutePass.citiesArray[3].address
                )
            requireView().findViewById<TextView>(R.id.waypoint_4).visibility = View.VISIBLE
        }
        if (model.currentRoutePass.citiesArray.size >= 5) {
            requireView().findViewById<TextView>(R.id.waypoint_5).text =
                getString(
                    R.string.vignette_waypoint_5,
                    model.currentRoutePass.citiesArray[4].address
                )
            requireView().findViewById<TextView>(R.id.waypoint_5).visibility = View.VISIBLE
        }
        if (model.currentRoutePass.citiesArray.size >= 6) {
            requireView().findViewById<TextView>(R.id.waypoint_6).text =
                getString(
                    R.string.vignette_waypoint_6,
                    model.currentRoutePass.citiesArray[5].address
                )
            requireView().findViewById<TextView>(R.id.waypoint_6).visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.price_tv).text =
            " " + model.currentRoutePass.routePrice.split(' ')[0].trim()
                .toDouble().roundOffDecimal(true) + " " + model.currentRoutePass.routePrice.split(
                ' '
            )[1]

        requireView().findViewById<TextView>(R.id.time_tv).text =
            " " + model.currentRoutePass.routeDuration

        requireView().findViewById<TextView>(R.id.distance_tv).text = " " +
                model.currentRoutePass.routeLength.split(*charArrayOf())[0].trim().toDouble()
                    .roundOffDecimal() + " " +
                getString(R.string.kilomiters)

        requireView().findViewById<TextView>(R.id.taxed_distance_tv).text = " " +
                model.currentRoutePass.routeChargedDistance.split(*charArrayOf())[0].trim().toDouble()
                    .roundOffDecimal() + " " + getString(R.string.kilomiters)


        requireView().findViewById<TextView>(R.id.highway_tv).text =
            " " + model.currentRoutePass.routeHighwayLength.split(*charArrayOf())[0].trim()
                .toDouble()
                .roundOffDecimal() + " " + getString(R.string.kilomiters)

        requireView().findViewById<TextView>(R.id.first_class_road_tv).text =
            " " + model.currentRoutePass.routeFirstClassLength.split(*charArrayOf())[0].trim()
                .toDouble().roundOffDecimal() + " " + getString(R.string.kilomiters)

        requireView().findViewById<TextView>(R.id.second_class_road_tv).text =
            " " + model.currentRoutePass.routeSecondClassLength.split(*charArrayOf())[0].trim()
                .toDouble().roundOffDecimal() + " " + getString(R.string.kilomiters)

        requireView().findViewById<TextView>(R.id.free_road_tv).text =
            " " + model.currentRoutePass.routeFreeRoadLength.split(*charArrayOf())[0].trim()
                .toDouble().roundOffDecimal() + " " + getString(R.string.kilomiters)

        // Goes back three screens to change the waypoints, matching editClicked.
        requireView().findViewById<ImageView>(R.id.edit_points_btn).setOnClickListener {
            fragmentManager?.popBackStack()
            fragmentManager?.popBackStack()
            fragmentManager?.popBackStack()
        }

        // Sets the static flag on RoutePassStep2 before popping two screens, so that step can tell
        // it was reached from this summary.
        requireView().findViewById<ImageView>(R.id.edit_btn).setOnClickListener {
            RoutePassStep2.isComingFromDifferentScreen = true
            fragmentManager?.popBackStack()
            fragmentManager?.popBackStack()

        }

        // Builds one styled line: a truck label for TRUCK and a bus label for every other type,
        // followed by the lighter-mass label for LESS_THAN_THREE_TONS or SMALL_PASSENGER_VEHICLE
        // and the heavier-mass label for any other weight.
        requireView().findViewById<TextView>(R.id.vehicle_class_tv).text =
            Html.fromHtml(
                "" + getString(R.string.summary_vehicle_class) + "" + (if (model.currentRoutePass.selectedVehicleType == RoutePassesModel.VehicleType.TRUCK) {
                    getString(
                        R.string.summary_truck
                    )
                } else
                    getString(R.string.summary_bus)) + " " + (if (model.currentRoutePass.selectedWeight == RoutePassesModel.Weight.LESS_THAN_THREE_TONS || model.currentRoutePass.selectedWeight == RoutePassesModel.Weight.SMALL_PASSENGER_VEHICLE) getString(
                    R.string.summary_mass_less
                )
                else getString(R.string.summary_mass_more))
            )

        // No axle selection hides the whole axle row; FIVEPLUS uses a string resource and any
        // other value shows its value field.
        if (model.currentRoutePass.selectedAxles == null) {
            requireView().findViewById<LinearLayout>(R.id.criteria_axles_layout).visibility = View.GONE
        } else if (model.currentRoutePass.selectedAxles == RoutePassesModel.Axles.FIVEPLUS) {
            requireView().findViewById<TextView>(R.id.axles_tv).text =
                " " + getString(R.string.vignette_route_passes_5)

        } else
            requireView().findViewById<TextView>(R.id.axles_tv).text =
                " " + model.currentRoutePass.selectedAxles!!.value

        // selectedEmission must already be set here, since the non-null assertion throws if it is
        // null; the text is lower-cased with the root locale so output does not depend on the
        // device language.
        requireView().findViewById<TextView>(R.id.emissions_class_tv).text =
            " " + model.currentRoutePass.selectedEmission!!.toLowerCase(Locale.ROOT)

        requireView().findViewById<TextView>(R.id.country_tv).text =
            " " + model.currentRoutePass.selectedCountryCode

        requireView().findViewById<TextView>(R.id.lpn_tv).text =
            " " + model.currentRoutePass.inputtedRegistration

        requireView().findViewById<TextView>(R.id.route_type_tv).text =
            if (model.currentRoutePass.routeTypeSelected == RoutePassesModel.RouteType.SHORTEST) {
                " " + getString(R.string.vignette_route_passes_shortest)
            } else " " + getString(
                R.string.vignette_route_passes_fastest
            )

        // A pass without a chosen start date shows a placeholder string instead of a formatted
        // date.
        if (model.currentRoutePass.selectedStartDate == null) {
            requireView().findViewById<TextView>(R.id.start_date_tv).text =
                " " + getString(R.string.vignette_route_pass_summary_date)
        } else {
            requireView().findViewById<TextView>(R.id.start_date_tv).text =
                " " + (SimpleDateFormat("dd/MM/yyyy HH:mm").format(model.currentRoutePass.selectedStartDate!!))
        }

        adapter = SummaryScreenAdapter(requireContext(), model)
        // The adapter calls back into editClicked and deleteClicked through this listener.
        adapter!!.listener = this
        requireView().findViewById<RecyclerView>(R.id.route_passes_rv).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.route_passes_rv).adapter = adapter


        // The layout, image and button all lead to the same addRoutePass action.
        requireView().findViewById<LinearLayout>(R.id.add_route_pass_layout).setOnClickListener {
            addRoutePass()
        }

        requireView().findViewById<ImageButton>(R.id.add_route_pass_img).setOnClickListener {
            addRoutePass()
        }

        requireView().findViewById<Button>(R.id.add_route_pass_btn).setOnClickListener {
            addRoutePass()
        }

        // Both the container and the text toggle the checkbox through checkTerms.
        requireView().findViewById<LinearLayout>(R.id.terms_and_conditions).setOnClickListener {
            checkTerms()
        }

        requireView().findViewById<TextView>(R.id.terms_and_conditions_tv)
            .setOnClickListener {
                checkTerms()
            }

        // LinkMovementMethod makes links inside the terms text clickable.
        requireView().findViewById<TextView>(R.id.terms_and_conditions_tv).movementMethod =
            LinkMovementMethod.getInstance()

        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
            onNext()
        }

        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            // Asks before leaving; on accept it opens the home screen of whichever activity hosts
            // the fragment, and cancel just closes the dialog.
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.delete_route_pass),
                ProgressDialogFragment.ProgressDialogType.CustomButtons,
                getString(R.string.reg_summ_back_btn),
                getString(R.string.yes),
                {
                    if (activity is MainActivityNewDesign) {
                        (activity as MainActivityNewDesign).switchContent(HomeFragment())
                    }
                    if (activity is MainActivity) {
                        (activity as MainActivity).switchContent(StartFragment())
                    }
                }, true
            )
        }
    }

    /**
     * Whole numbers that are not prices take the first branch; prices and fractional values go
     * through String.format with the pattern given, using the default locale.
     */
    private fun Double.roundOffDecimal(isPrice: Boolean = false): String =
        if (this % 1 == 0.0 && !isPrice) "0" else String.format(
            "",
            this
        )

    /**
     * Appends an empty RoutePass and makes it current, then pops three screens so the user starts
     * entering the new route from the waypoint step.
     */
    private fun addRoutePass() {
        model.routePasses.add(RoutePassesModel.RoutePass())
        model.currentRoutePassIndex = model.routePasses.lastIndex

        for (i in 1..3)
            fragmentManager?.popBackStack()
    }

    /**
     * Flips the checkbox and makes confirm enabled exactly when it ends up checked, then syncs the
     * checkbox image and button text colour with that state.
     */
    private fun checkTerms() {
        requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked =
            !requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked
        requireView().findViewById<Button>(R.id.confirm_button).isEnabled =
            requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked

        if (requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked)
            requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv)
                .setImageResource(R.drawable.cash_desk_checkbox_checked)
        else
            requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv)
                .setImageResource(R.drawable.cash_desk_checkbox_unchecked)

        // Colour follows the enabled state so a disabled confirm button is shown in gray and an
        // enabled one in black.
        if (requireView().findViewById<Button>(R.id.confirm_button).isEnabled)
            requireView().findViewById<Button>(R.id.confirm_button).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
        else
            requireView().findViewById<Button>(R.id.confirm_button).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray
                )
            )
    }

    /**
     * Hides the keyboard, then opens RoutePassPayment with the same model instance, using the
     * class name as the entry's tag.
     */
    private fun onNext() {
        hideSoftKeyboard()
        val payment = RoutePassPayment(model)
        switchContentListener.switchContent(payment, true, RoutePassPayment::class.java.name)
    }
}
