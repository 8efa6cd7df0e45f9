/*
 * Drives the first step of a route pass form, where the user builds an ordered list of 2 to 6
 * waypoint cities, picks a start date or "valid from now", and chooses a route type. Typing in the
 * search box schedules a city lookup through RestManager after a 500 ms pause, and each search
 * includes the border-checkpoint flag. The results fill a suggestion list, and tapping a
 * suggestion appends the city to the chip list. All choices are written into one RoutePassesModel
 * that the fragment owns and passes to the next steps. bindView runs on both view creation and
 * resume, so the screen is rebuilt each time from that model.
 */
package com.alvador.fibank.ui.products.vignettes.routePasses

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.vignettes.GetCities
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.CustomTimePickerDialog
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel
import com.alvador.fibank.ui.views.CustomMessageView
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.widget.NavigationButtons
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Acts as the click listener for the suggestion adapter, so onRecyclerItemClick receives taps on
 * search results.
 */
class RoutePassStep1 : FibFragment(), Step1CitiesRecyclerAdapter.ItemClickListener {

    /**
     * Set only when a lookup returns a non-empty result, so it must not be read before the first
     * suggestion list is shown.
     */
    private lateinit var adapter: Step1CitiesRecyclerAdapter

    /**
     * Holds every entry for this flow; currentRoutePass is the entry this screen edits, and the
     * same instance is handed to RoutePassStep2, RoutePassStep3 and RoutePassSummary.
     */
    private val model = RoutePassesModel()

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * fragment; it schedules the debounced city lookups.
     */
    private val handler = Handler()

    /**
     * The search text watcher currently attached, so it can be replaced when the view is bound
     * again.
     */
    private var searchWatcher: TextWatcher? = null

    /**
     * Each value maps to one error string in onError. DATE_2_DAYS_IN_THE_FUTURE is raised when the
     * chosen start is later than seven days from now.
     */
    enum class ErrorType {
        CITIES,
        DATE,
        DATE_2_DAYS_IN_THE_FUTURE,
        ROUTE_TYPE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_route_pass_step1, container, false)
    }

    /**
     * notMigratedToNewDesign comes from FibFragment; only when it is true does this screen supply
     * its own title.
     */
    override fun getTitle(): String {
        return if (notMigratedToNewDesign()) {
            getString(R.string.route_pass_title)
        } else super.getTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindView()
    }

    override fun onRecyclerItemClick(view: View, position: Int) {
        defaultRecyclerItemClick(position)
    }

    override fun onResume() {
        super.onResume()

        // Rebinding here restores the checkbox, date and route-type state from the model each time
        // the fragment returns to the foreground, for example after coming back from step 2.
        bindView()
        setUpToolbar()
    }

    /**
     * Resets the widgets and then reapplies the model values, which makes it safe to call
     * repeatedly. It sets up the search watcher, the chip list, and every click listener.
     */
    private fun bindView() {
        // The listener is removed before the box is unchecked so that the reset does not run
        // checkBorderCheckbox and start a city lookup. The real value is restored from the model
        // further down.
        requireView().findViewById<CheckBox>(R.id.border_check_cb).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.border_check_cb).isChecked = false
        requireView().findViewById<CheckBox>(R.id.valid_from_now_cb).isChecked = false

        requireView().findViewById<ProgressBarNewDesign>(R.id.route_pass_progress_bar)
                .setupWithFormat(ProgressBarModelItem((20).toFloat(), getString(R.string.completion_without_number)))

        requireView().findViewById<TextView>(R.id.route_type_tv).text = getString(R.string.vignette_route_passes_route_type)

        requireView().findViewById<EditText>(R.id.search_edit_text).hint = getString(R.string.vignette_route_cities_hint)

        // bindView runs at least twice on first display (onViewCreated, then onResume), so the
        // previous watcher is removed to keep only one attached.
        searchWatcher?.let { requireView().findViewById<EditText>(R.id.search_edit_text).removeTextChangedListener(it) }
        requireView().findViewById<EditText>(R.id.search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the text hides the suggestions and cancels a lookup that is already
                // scheduled.
                if (s != null && s.isEmpty()) {
                    handler.removeCallbacksAndMessages(null)
                    requireView().findViewById<RecyclerView>(R.id.cities_rv).visibility = View.GONE
                } else {
                    // Each change cancels the pending lookup and posts a new one. If "S", "So" and
                    // "Sof" are typed within 500 ms, only "Sof" is searched, 500 ms after the last
                    // key.
                    val delay: Long = 500 // milliseconds

                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        getCities(s.toString())
                    }, delay)
                }
            }
        }.also { searchWatcher = it })

        // Shows the chosen cities in order. It reads citiesArray directly, so any change to that
        // list must be followed by notifyDataSetChanged, as addCity and removeCity do.
        requireView().findViewById<RecyclerView>(R.id.cities_chips).adapter = object : RecyclerView.Adapter<ViewHolder>(){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_route_pass_city_chip, parent, false))
            }

            override fun getItemCount(): Int {
                return model.currentRoutePass.citiesArray.size
            }

            // The badge shows a 1-based order, so the city at index 0 is shown as "1".
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.cityLayout.findViewById<TextView>(R.id.city_number).text = (position + 1).toString()

                holder.cityLayout.findViewById<TextView>(R.id.city_tv).text =
                        model.currentRoutePass.citiesArray[position].address

                // The captured position is correct only because removeCity rebinds the whole list
                // afterwards, which gives the remaining chips their new indices.
                holder.cityLayout.findViewById<ImageView>(R.id.city_del).setOnClickListener {
                    removeCity(position)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.cities_chips).layoutManager = LinearLayoutManager(context)

        // These calls push the stored model values back into the views after the reset above.
        // checkBorderCheckbox also starts a lookup with the current search text.
        checkValidFromNowCheckbox(model.currentRoutePass.validFromNow)
        checkBorderCheckbox(model.currentRoutePass.borderCheckpoint)
        updateOptionsButton()

        //listeners below

        //border
        requireView().findViewById<LinearLayout>(R.id.border_check_layout).setOnClickListener {
            // Tapping the row or its label toggles the box. The toggle also fires the box's change
            // listener, which calls checkBorderCheckbox again with the new value.
            checkBorderCheckbox()
        }

        requireView().findViewById<CheckBox>(R.id.border_check_cb).setOnCheckedChangeListener { _, isChecked ->
            checkBorderCheckbox(isChecked)
        }

        requireView().findViewById<TextView>(R.id.border_check_tv).setOnClickListener {
            checkBorderCheckbox()
        }

        //start date
        requireView().findViewById<ImageView>(R.id.start_date_info_icon).setOnClickListener {
            showInfo()
        }

        requireView().findViewById<LinearLayout>(R.id.date_layout).setOnClickListener {
            openDatePickerDialog()
        }

        requireView().findViewById<TextView>(R.id.date_tv).setOnClickListener {
            openDatePickerDialog()
        }

        requireView().findViewById<ImageView>(R.id.date_arrow).setOnClickListener {
            openDatePickerDialog()
        }

        //checkbox & tv
        requireView().findViewById<LinearLayout>(R.id.valid_from_now_layout).setOnClickListener {
            // These three handlers flip the model flag rather than read the box, so the box, its
            // icon and the model stay in step even after the CheckBox has toggled itself on click.
            checkValidFromNowCheckbox(!model.currentRoutePass.validFromNow)
        }

        requireView().findViewById<CheckBox>(R.id.valid_from_now_cb).setOnClickListener {
            checkValidFromNowCheckbox(!model.currentRoutePass.validFromNow)
        }

        requireView().findViewById<TextView>(R.id.valid_from_now_tv).setOnClickListener {
            checkValidFromNowCheckbox(!model.currentRoutePass.validFromNow)
        }

        //route type buttons
        requireView().findViewById<TextView>(R.id.shortest_button).setOnClickListener {
            // The buttons pass the companion indices 1 and 2, which optionsButtonClick maps to
            // SHORTEST and FASTEST.
            optionsButtonClick(FIRST_OPTION_BUTTON_INDEX)
        }

        requireView().findViewById<TextView>(R.id.fastest_button).setOnClickListener {
            optionsButtonClick(SECOND_OPTION_BUTTON_INDEX)
        }

        //message
        requireView().findViewById<CustomMessageView>(R.id.message).textView?.text = getString(R.string.vignette_route_passes_message)

        //nav buttons
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.confirm_button).setOnClickListener {
            // The NavigationButtons view is searched for its inner confirm and back buttons, and
            // plain click listeners are attached to them.
            onNext()
        }

        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.back_button).setOnClickListener {
            onBack()
        }
    }

    /**
     * Opens a full-screen dialog with a transparent background that shows the start-date
     * explanation. A tap anywhere on its container closes it.
     */
    private fun showInfo() {
        hideSoftKeyboard()

        val alert = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alert.setContentView(R.layout.pmt_comm_alert_item_new_design)

        alert.findViewById<AlertWithPreviewNewDesign>(R.id.alert_preview).setupAlert(null, getString(R.string.start_date_info))
        alert.findViewById<RelativeLayout>(R.id.container).setOnClickListener {
            alert.dismiss()
        }

        alert.show()
    }

    private fun openDatePickerDialog() {
        // Unchecks the box only in the view and leaves validFromNow unchanged; the date row can be
        // tapped only while it is visible, which happens only when validFromNow is false.
        requireView().findViewById<CheckBox>(R.id.valid_from_now_cb).isChecked = false

        CustomTimePickerDialog(requireContext()) {
            model.currentRoutePass.selectedStartDate = it

            // The chosen date is stored first, then shown in day/month/year with 24-hour time, for
            // example 05/03/2024 14:30.
            requireView().findViewById<TextView>(R.id.date_tv).text = SimpleDateFormat("dd/MM/yyyy HH:mm").format(model.currentRoutePass.selectedStartDate!!)
        }.show()
    }

    /**
     * Sets the box and its custom icon, then updates the model. Turning it on clears any chosen
     * start date and hides the date row. Turning it off shows the row with either the stored date
     * or the hint text.
     */
    private fun checkValidFromNowCheckbox(boolean: Boolean) {
        requireView().findViewById<CheckBox>(R.id.valid_from_now_cb).isChecked = boolean

        if (requireView().findViewById<CheckBox>(R.id.valid_from_now_cb).isChecked) {
            requireView().findViewById<ImageView>(R.id.valid_from_now_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
        } else {
            requireView().findViewById<ImageView>(R.id.valid_from_now_iv).setImageResource (R.drawable.cash_desk_checkbox_unchecked)
        }

        if (boolean) {
            model.currentRoutePass.validFromNow = true

            // Clearing the date means that turning the option off again shows the hint, so the
            // user has to pick a date again.
            model.currentRoutePass.selectedStartDate = null
            requireView().findViewById<LinearLayout>(R.id.date_layout).visibility = View.GONE
        } else {
            model.currentRoutePass.validFromNow = false

            requireView().findViewById<LinearLayout>(R.id.date_layout).visibility = View.VISIBLE

            if (model.currentRoutePass.selectedStartDate != null) {
                requireView().findViewById<TextView>(R.id.date_tv).text = SimpleDateFormat("dd/MM/yyyy HH:mm").format(model.currentRoutePass.selectedStartDate!!)
            } else {
                requireView().findViewById<TextView>(R.id.date_tv).text = getString(R.string.vignette_route_passes_date_hint)
            }
        }
    }

    /**
     * When checked is null the current box state is inverted, which is how row and label taps
     * toggle it. Otherwise the given value is applied.
     */
    private fun checkBorderCheckbox(checked: Boolean? = null) {
        if (checked != null) {
            requireView().findViewById<CheckBox>(R.id.border_check_cb).isChecked = checked
        } else {
            requireView().findViewById<CheckBox>(R.id.border_check_cb).isChecked = !requireView().findViewById<CheckBox>(R.id.border_check_cb).isChecked
        }

        if (requireView().findViewById<CheckBox>(R.id.border_check_cb).isChecked) {
            requireView().findViewById<ImageView>(R.id.border_check_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
        } else {
            requireView().findViewById<ImageView>(R.id.border_check_iv).setImageResource (R.drawable.cash_desk_checkbox_unchecked)
        }

        // The lookup is repeated with the current search text because results depend on the border
        // flag. getCities does nothing when the box is empty.
        getCities(requireView().findViewById<EditText>(R.id.search_edit_text).text.toString())

        // The model is written after getCities has been called, so the lookup started here sends
        // the previous flag value.
        model.currentRoutePass.borderCheckpoint = requireView().findViewById<CheckBox>(R.id.border_check_cb).isChecked
    }

    /**
     * Any value other than the two button indices clears the selection.
     */
    private fun optionsButtonClick(int: Int) {
        when(int) {
            FIRST_OPTION_BUTTON_INDEX -> model.currentRoutePass.routeTypeSelected = RoutePassesModel.RouteType.SHORTEST
            SECOND_OPTION_BUTTON_INDEX -> model.currentRoutePass.routeTypeSelected = RoutePassesModel.RouteType.FASTEST
            else -> model.currentRoutePass.routeTypeSelected = null
        }

        updateOptionsButton()
    }

    /**
     * Highlights the selected button with the blue background and white text and resets the other
     * one. When nothing is selected, both keep their layout styling.
     */
    private fun updateOptionsButton() {
        when(model.currentRoutePass.routeTypeSelected) {
            RoutePassesModel.RouteType.SHORTEST -> {
                requireView().findViewById<TextView>(R.id.shortest_button).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
                requireView().findViewById<TextView>(R.id.fastest_button).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)

                requireView().findViewById<TextView>(R.id.shortest_button).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<TextView>(R.id.fastest_button).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
            RoutePassesModel.RouteType.FASTEST -> {
                requireView().findViewById<TextView>(R.id.fastest_button).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
                requireView().findViewById<TextView>(R.id.shortest_button).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)

                requireView().findViewById<TextView>(R.id.fastest_button).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<TextView>(R.id.shortest_button).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
            null -> {}
        }
    }

    /**
     * Moves on only after validation passes. The static flag on RoutePassStep2 is set before the
     * switch, and step 2 gets the same model instance, so edits made here carry forward.
     */
    private fun onNext() {
        hideSoftKeyboard()

        if (isDataValid()) {
            RoutePassStep2.isComingFromDifferentScreen = true

            val step2 = RoutePassStep2(model)
            switchContentListener.switchContent(step2, true, RoutePassStep2::class.java.name)
        }
    }

    /**
     * On the first route pass this leaves the flow through the back stack. Otherwise it discards
     * the last entry and shows step 2, step 3 and the summary again in that order.
     */
    private fun onBack() {
        if (model.currentRoutePassIndex == 0) {
            fragmentManager?.popBackStack()

        } else {
            // The index is decremented and the last list entry is removed together, so the index
            // keeps pointing at the entry before the one being dropped.
            model.currentRoutePassIndex--

            model.routePasses.removeAt(model.routePasses.lastIndex)

            // Each of the three fragments is switched in with the RoutePassSummary class name as
            // its tag, and all of them share the model.
            val list = listOf(RoutePassStep2(model), RoutePassStep3(model), RoutePassSummary(model))

            for (fragment: FibFragment in list) {
                switchContentListener.switchContent(fragment, true, RoutePassSummary::class.java.name)
            }
        }
    }

    /**
     * Checks the rules in a fixed order and reports only the first failure. For example, one city
     * with no route type shows only the cities error.
     */
    private fun isDataValid(): Boolean {
        val calendar = FibUtilities.getCurrCallendar()
        // The limit is the current time plus seven calendar days, taken from
        // FibUtilities.getCurrCallendar.
        calendar.add(Calendar.DATE, 7)

        // Accepts 2 to 6 cities inclusive; 0, 1 or 7 fail.
        if (model.currentRoutePass.citiesArray.size !in 2..6) {
            onError(ErrorType.CITIES)
            return false
        }

        // Date rules apply only when the pass does not start now. A date equal to the limit
        // passes, because only a later date fails.
        if (!model.currentRoutePass.validFromNow) {
            if (model.currentRoutePass.selectedStartDate == null) {
                onError(ErrorType.DATE)
                return false
            }

            if (model.currentRoutePass.selectedStartDate!!.after(calendar.time)) {
                onError(ErrorType.DATE_2_DAYS_IN_THE_FUTURE)
                return false
            }
        }

        if (model.currentRoutePass.routeTypeSelected == null) {
            onError(ErrorType.ROUTE_TYPE)
            return false
        }

        return true
    }

    /**
     * Turns an ErrorType into its message and shows it under the generic error title.
     */
    private fun onError(error: ErrorType) {
        val errorText: String = when (error) {
            ErrorType.CITIES -> {
                getString(R.string.vignette_route_cities_err)
            }
            ErrorType.DATE -> {
                getString(R.string.vignette_route_date_err)
            }
            ErrorType.DATE_2_DAYS_IN_THE_FUTURE -> {
                getString(R.string.vignette_route_date_err2)
            }
            ErrorType.ROUTE_TYPE -> {
                getString(R.string.vignette_route_route_type_err)
            }
        }

        val title = getString(R.string.error)

        showDialog(title, errorText)
    }

    /**
     * Builds a plain platform AlertDialog on the host activity with a single neutral OK button
     * that closes it.
     */
    private fun showDialog(title: String, errorText: String) {
        val alert: AlertDialog.Builder = AlertDialog.Builder(activity)
        val dialog: AlertDialog = alert.create()

        dialog.setTitle(title)
        dialog.setMessage(errorText)
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok)) { _, _ ->
            dialog.dismiss() // dismiss dialog
        }

        dialog.show()
    }

    /**
     * An empty result leaves the suggestion list as it was. A non-empty one gets a new adapter,
     * which this fragment listens to, and the list is made visible.
     */
    private fun bindCitiesRecyclerView(array: Array<RoutePassesModel.City>) {
        if (array.isNotEmpty()) {
            val context: Context = this.requireContext()
            adapter = Step1CitiesRecyclerAdapter(context, array)
            adapter.listener = this

            requireView().findViewById<RecyclerView>(R.id.cities_rv).layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.VERTICAL }
            requireView().findViewById<RecyclerView>(R.id.cities_rv).adapter = adapter

            requireView().findViewById<RecyclerView>(R.id.cities_rv).visibility = View.VISIBLE
        }
    }

    /**
     * Resolves the tapped row against the array held by the current adapter, which is the latest
     * non-empty result.
     */
    private fun defaultRecyclerItemClick(position: Int) {
        addCity(adapter.array[position])
    }

    /**
     * Adding a city always hides the suggestions and clears the search text. That clearing fires
     * the watcher's empty branch, which cancels any pending lookup.
     */
    private fun addCity(city: RoutePassesModel.City) {
        requireView().findViewById<RecyclerView>(R.id.cities_rv).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.search_edit_text).setText("")

        // The limit is six cities. Only the last city is compared by latitude and longitude, so
        // with [A, B], adding B again is refused, while adding A again is accepted and gives [A,
        // B, A].
        if (model.currentRoutePass.citiesArray.size < 6) {
            if (model.currentRoutePass.citiesArray.size == 0) {
                model.currentRoutePass.citiesArray = arrayListOf(city)

            } else if (model.currentRoutePass.citiesArray[model.currentRoutePass.citiesArray.lastIndex].location.longitude != city.location.longitude
                    || model.currentRoutePass.citiesArray[model.currentRoutePass.citiesArray.lastIndex].location.latitude != city.location.latitude) {
                // A new list is built each time instead of changing the existing one in place.
                model.currentRoutePass.citiesArray = arrayListOf(*model.currentRoutePass.citiesArray.toTypedArray(), city)

            } else {
                val title = getString(R.string.error)
                val message = getString(R.string.same_waypoint_err)

                showDialog(title, message)

            }

            requireView().findViewById<RecyclerView>(R.id.cities_chips).adapter?.notifyDataSetChanged()

            // Reaching six cities disables the search field and changes its hint until removeCity
            // turns it back on.
            if (model.currentRoutePass.citiesArray.size == 6) {
                requireView().findViewById<EditText>(R.id.search_edit_text).hint = getString(R.string.max_waypoint_hint)
                requireView().findViewById<EditText>(R.id.search_edit_text).isEnabled = false
            }
        } else {
            // Reached only if the field was still usable while six cities were already stored. The
            // error is shown and the field is disabled again.
            val title = getString(R.string.error)
            val message = getString(R.string.max_waypoint_message)

            showDialog(title, message)

            requireView().findViewById<EditText>(R.id.search_edit_text).isEnabled = false
        }
    }

    /**
     * Any removal drops the count below six, so the search field is always re-enabled with its
     * normal hint. The list is rebuilt without the given index.
     */
    private fun removeCity(position: Int) {
        requireView().findViewById<EditText>(R.id.search_edit_text).hint = getString(R.string.vignette_route_cities_hint)
        requireView().findViewById<EditText>(R.id.search_edit_text).isEnabled = true

        model.currentRoutePass.citiesArray = model.currentRoutePass.citiesArray.filterIndexed { i, _ -> i != position } as ArrayList<RoutePassesModel.City>

        requireView().findViewById<RecyclerView>(R.id.cities_chips).adapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing for an empty query. Otherwise it requests cities matching the text, with the
     * fixed argument 10 and the current border flag.
     */
    private fun getCities(string: String) {
        if (string != "") {
            val listener = CitiesRequestListener(activity)

            RestManager.execute(GetCities(string, 10, model.currentRoutePass.borderCheckpoint), listener)
        }
    }

    /**
     * An inner class so it can call bindCitiesRecyclerView on this fragment. It is passed the
     * activity and null to the base listener.
     */
    private inner class CitiesRequestListener(activity: FragmentActivity?) : BaseRequestListener<Array<RoutePassesModel.City>?>(activity, null) {

        override fun onRequestSuccess(result: Array<RoutePassesModel.City>?) {
            super.onRequestSuccess(result)

            // A null result is ignored, so the suggestion list stays as it was.
            if (result != null)
                bindCitiesRecyclerView(result)
        }

        /**
         * A failed lookup is only logged, and no message is shown to the user.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            Log.e("Failed to make request", spiceException.toString())
        }
    }

    /**
     * Changes the host's toolbar only when the host is MainActivityNewDesign. It hides the limits
     * bar and bottom menu and shows a back arrow and the route pass title.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.limitsLayout).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.newDesignToolbar1).visibility = View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.menuLL).visibility = View.GONE

            requireActivity().findViewById<ImageView>(R.id.backArrowIV).visibility = View.VISIBLE
            // The arrow forwards to the activity's own back handling, not to this fragment's
            // onBack.
            requireActivity().findViewById<ImageView>(R.id.backArrowIV).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.menuTV_1).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.newDesignToolbar1TV).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.newDesignToolbar1TV).text = getString(R.string.route_pass_title)
        }
    }

    /**
     * Looks up the chip's city_layout once per holder; onBindViewHolder finds the text and delete
     * views inside it.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cityLayout: View = view.findViewById(R.id.city_layout)
    }

    /**
     * Route-type button indices passed from the click listeners to optionsButtonClick.
     */
    companion object {
        const val FIRST_OPTION_BUTTON_INDEX = 1
        const val SECOND_OPTION_BUTTON_INDEX = 2
    }
}
