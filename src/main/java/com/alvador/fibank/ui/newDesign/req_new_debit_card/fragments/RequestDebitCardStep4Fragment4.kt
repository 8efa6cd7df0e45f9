/*
 * Drives the card-request step where the user picks a city and then an office for receiving the
 * card, next to a map. On start it fetches the full city and office list and a courier message
 * through RestManager; the city reply fills cityList and reveals the form that onCreateView hides.
 * A city is chosen from a bottom-sheet list, its search box or four quick-pick cards, and the
 * choice goes through cityClickFromAdapter or staticCityClicks, which set selectedCityName and
 * load officeList from that city; the office sheet opens only after that. Picking an office shows
 * its hours and moves a single map marker. Continue copies both choices into debitData and, when
 * the check passes, hands debitData and debReqInfo to the next fragment.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.data.query.OfficeWorkTime
import com.alvador.fibank.data.server.query.CityServ
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.databinding.ActivityRequestDebitCardChooseServiceOfficeBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.OfficeFullInfoRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.debitCards.common.Models.GetCourierMsg
import com.alvador.fibank.ui.debitCards.common.Models.GetCourierMsgModel
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CityListAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.OfficeListAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CityClickInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.OfficeClickInterface
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale

/**
 * Implements OnMapReadyCallback so the getMapAsync call in onViewCreated delivers the map here,
 * and the two click interfaces so the city and office adapters can report the tapped row back to
 * this fragment.
 */
class RequestDebitCardStep4Fragment4 : FibFragment(), OnMapReadyCallback, CityClickInterface,
    OfficeClickInterface {

    private lateinit var mBinding: ActivityRequestDebitCardChooseServiceOfficeBinding

    /*Cities & Offices*/
    private var cityList: Array<City>? = null
    /**
     * Offices of the currently chosen city; set by both city pickers and read by the office sheet
     * and filterOfficeName, so it stays null until a city is picked.
     */
    private var officeList: Array<OfficeInfo>? = null
    /**
     * Rebuilt each time a city sheet opens; filterCityName pushes its filtered array into
     * whichever instance was created last.
     */
    var cityListadapter: CityListAdapter? = null
    /**
     * Rebuilt each time an office sheet opens; filterOfficeName filters through this reference.
     */
    var officeListadapter: OfficeListAdapter? = null
    private lateinit var officeListSearchadapter: OfficeListAdapter
    private lateinit var bottomPlaceToGetCardCity: View
    private lateinit var bottomPlaceToGetCardOffice: View
    /**
     * Validation flag read by the Continue handler; both city pickers and the office picker set it
     * true, and the Continue checks rewrite it on every click.
     */
    private var temp: Boolean = false
    private var selectedCardName: String = ""
    /**
     * Non-empty only after a city pick; both office handlers open the office sheet only when this
     * is set.
     */
    private var selectedCityName: String = ""
    /**
     * Office name as read back from the office widget; setWidgetEditext writes it into that widget
     * again on each onStart.
     */
    private var officename: String = ""

    /**
     * Set together with selectedCityName by both city pickers.
     */
    private var selectedCityId: String = ""

    /**
     * Filled from the courier message reply; it stays an empty string until that request succeeds.
     */
    private var courierMsg: String? = ""

    /*MAP-->OFFICE*/
    private lateinit var dialog: BottomSheetDialog
    /**
     * A new sheet is assigned here each time an office sheet opens, and officeClickFromAdapter
     * dismisses whichever one was assigned last.
     */
    private lateinit var dialogOffice: BottomSheetDialog
    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    /**
     * Set in onMapReady; officeClickFromAdapter asserts it is non-null when placing the office
     * marker, so an office picked before the map is ready fails there.
     */
    var mGoogleMap: GoogleMap? = null
    /**
     * The one office marker: created on the first valid office pick and moved on later picks
     * instead of a new marker being added.
     */
    var mCurrLocationMarker: Marker? = null
    /**
     * Last valid office position; it is kept when a later office has bad coordinates, so the map
     * can fall back to it.
     */
    var latLng: LatLng? = null
    private var officeLat: Double? = 0.0
    private var officeLong: Double? = 0.0
    /**
     * Both choices start as empty objects, so the Continue checks test their names instead of null
     * references.
     */
    var branchCitySelected = City()
    private var branchOfficeSelected: OfficeInfo = OfficeInfo()

    /*reques card data*/
    protected var debReqInfo: DebitCardsReqInfo? = null
    /**
     * Last city matched by a quick-pick card; if a later card finds no match, it keeps the earlier
     * value.
     */
    var staticCity: City? = null

    companion object {
        private const val BRANCH = "B"
        private const val COURIER = "C"
    }

    /**
     * Replaced by the parcel from arguments in getExtras; onStart asserts that debitCardInfo and
     * its cardName are present.
     */
    var debitData = DebitCardForm()

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so getExtras has already replaced debitData when the
        // card name is read here.
        loadGetCourierMessage("DB", debitData.debitCardInfo!!.cardName!!)
        setWidgetEditext()
        // Every start issues the full city and office request again; the progress dialog opened
        // here is dismissed by RequestListener on either outcome.
        RequestListener(activity).apply {
            showProgressDialog(true)
        }.also {
            RestManager.execute(
                OfficeFullInfoRequest(),
                it
            )
        }
    }

    /**
     * Writes the chosen city and office names back into the two list widgets, so returning to this
     * fragment shows the earlier choice.
     */
    private fun setWidgetEditext() {
        mBinding.etWdCity.setHintText(getString(R.string.hint_city))
        mBinding.etWdCity.state = EditTextWidget.EdittextType.LIST
        mBinding.etWdCity.setSelectedItem(selectedCityName)

        mBinding.etWdOffice.setHintText(getString(R.string.hint_office))
        mBinding.etWdOffice.state = EditTextWidget.EdittextType.LIST
        mBinding.etWdOffice.setSelectedItem(officename)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The form and Continue bar stay hidden until RequestListener gets a reply, whether
        // success or failure.
        mBinding = ActivityRequestDebitCardChooseServiceOfficeBinding.inflate(layoutInflater)

        mBinding.scrollView.visibility = View.GONE
        mBinding.llContinue.visibility = View.GONE
        return mBinding.root
    }

    /**
     * Reads the form and request info under the same keys this fragment writes for the next step;
     * if arguments exist but a key is missing, the !! throws.
     */
    private fun getExtras() {
        if (arguments != null) {
            debitData = requireArguments().getParcelable("debit_card_data_key")!!
            debReqInfo = requireArguments().getParcelable("deb_card_req_info_key")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //UPDATE PROGRESS BAR TO 3 STAGE
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage) // icon
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage) // icon
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_current_stage) // icon
        mBinding.progressBarCustom.progressStateFour.setImageResource(R.drawable.ic_progress_next_stage) // icon
        mBinding.progressBarCustom.progressStateFive.setImageResource(R.drawable.ic_progress_next_stage) // icon

        // The bars after stages one and two are filled blue; the later bars keep the not-completed
        // drawable, matching stage three as current.
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.secondary_blue)
        )
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.secondary_blue)
        )
        mBinding.progressBarCustom.progressBarStateThree.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateFour.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)


        // The map lives in a child fragment; getMapAsync calls onMapReady later, so mGoogleMap is
        // null until that callback runs.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment!!.getMapAsync(this);
        mapFragment!!.requireView().visibility = View.VISIBLE

        debitData.getInstance()

        // Runs after getInstance, so the parcel from arguments replaces whatever debitData held
        // before this call.
        getExtras()

        // Continue checks the city and then the office, colouring each row red or restoring it,
        // copies both choices into debitData, and navigates only if temp ends true.
        mBinding.btnContinue.setOnClickListener {

            if (branchCitySelected.cityName == null || branchCitySelected.cityName.isEmpty()) {
                mBinding.llCity.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.imgRightArrow.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                mBinding.etCity.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.secondary_red_error
                    )
                )
                // A missing city marks the row with a red border, a red arrow and red text; the
                // else branch restores the grey row.
                temp = false
            } else {
                mBinding.llCity.setBackgroundResource(R.drawable.edittext_grey_background)
                mBinding.imgRightArrow.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_text_color
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                mBinding.etCity.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_text_color
                    )
                )
                temp = true
            }

            if (branchOfficeSelected.name == null || branchOfficeSelected.name.isEmpty()) {
                mBinding.llOffice.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.etOffice.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.secondary_red_error
                    )
                )
                mBinding.arrowOffice.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                // The office check runs second, so its assignment is the value of temp used below;
                // an office can only be picked after a city pick, and each city pick clears the
                // office.
                temp = false
            } else {
                mBinding.llOffice.setBackgroundResource(R.drawable.edittext_grey_background)
                mBinding.arrowOffice.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_text_color
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                mBinding.etOffice.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_text_color
                    )
                )
                temp = true
            }

            if (branchCitySelected.cityName == null || branchCitySelected.cityName.isEmpty()) {
                val cityLabel = (getString(R.string.hint_city))
                mBinding.etWdOffice.setErrorState(
                    getString(R.string.error_use_cyrillic),
                    cityLabel
                )
            }

            if (branchOfficeSelected.name == null || branchOfficeSelected.name.isEmpty()) {
                val officeLabel = (getString(R.string.hint_office))
                mBinding.etWdOffice.setErrorState(
                    getString(R.string.error_use_cyrillic),
                    officeLabel
                )
            }

            // Only a null name blocks these copies, so the choices are written into debitData on
            // every click, even when the check above failed.
            if (branchCitySelected.cityName != null) {
                debitData.debitCardInfo!!.city = branchCitySelected
            }

            if (branchOfficeSelected.name != null) {
                debitData.debitCardInfo!!.officeInfo = branchOfficeSelected
            }

            // Both branches pass debitData and debReqInfo under the keys getExtras reads;
            // isNewAccount sends the user to the terms screen instead of the contract screen.
            if (temp) {
                if (debitData.isNewAccount) {
                    val fragment1 = ReqDebitCardTermsConditionFragment()
                    val bundle1 = Bundle()

                    bundle1.putParcelable("debit_card_data_key", debitData)
                    bundle1.putParcelable("deb_card_req_info_key", debReqInfo)
                    fragment1.arguments = bundle1
                    (activity as MainActivityNewDesign?)!!.switchContent(
                        fragment1,
                        true,
                        fragment1.javaClass.name
                    )
                } else {
                    val fragment1 = ReqDebitCardStep4ContractFragment()
                    val bundle1 = Bundle()

                    bundle1.putParcelable("debit_card_data_key", debitData)
                    bundle1.putParcelable("deb_card_req_info_key", debReqInfo)
                    fragment1.arguments = bundle1
                    (activity as MainActivityNewDesign?)!!.switchContent(
                        fragment1,
                        true,
                        fragment1.javaClass.name
                    )
                }

            }
        }

        // Builds a new city sheet on each tap and reassigns dialog, so the city pickers dismiss
        // this new sheet. The etWdCity handler below repeats the same setup, so a change here must
        // be made there too.
        mBinding.llCity.setOnClickListener {
            bottomPlaceToGetCardCity =
                layoutInflater.inflate(R.layout.bottomsheet_place_to_get_card_city, null)!!

            dialog = BottomSheetDialog(requireContext(),R.style.Bottomsheet)
            dialog.setContentView(bottomPlaceToGetCardCity)
            dialog.show()

            // The adapter is built over the full cityList, which is null after a failed fetch.
            val rvCityList = dialog.findViewById<View>(R.id.rv_city_list) as RecyclerView
            cityListadapter = CityListAdapter(requireContext(), cityList, this)
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            rvCityList.layoutManager = layoutManager
            rvCityList.adapter = cityListadapter

            // Card view for select city - Sofia
            dialog.findViewById<CardView>(R.id.card_view_city_sofia)!!
                .let { selectSofia ->
                    selectSofia.setOnClickListener {
                        // Looks up the quick-pick city by its localized name in the loaded list;
                        // with no match, staticCity keeps its old value, and staticCityClicks
                        // asserts that value is non-null.
                        cityList!!.firstOrNull { city ->
                            city.cityName == getString(R.string.sofia)
                        }?.let { found -> staticCity = found }
                        staticCityClicks(staticCity)
                    }
                }

            // ButtonCard view for select city - Plovdiv
            dialog.findViewById<CardView>(R.id.card_view_city_plovdiv)!!
                .let { selectPlovdiv ->
                    selectPlovdiv.setOnClickListener {
                        cityList!!.firstOrNull { city ->
                            city.cityName == getString(R.string.plovdiv)
                        }?.let { found -> staticCity = found }
                        staticCityClicks(staticCity)
                    }
                }
            // ButtonCard view for select city - Varna
            dialog.findViewById<CardView>(R.id.card_view_city_varna)!!
                .let { selectVarna ->
                    selectVarna.setOnClickListener {
                        cityList!!.firstOrNull { city ->
                            city.cityName == getString(R.string.varna)
                        }?.let { found -> staticCity = found }
                        staticCityClicks(staticCity)
                    }
                }
            dialog.findViewById<CardView>(R.id.card_view_city_Burgas)!!
                .let { selectBurgas ->
                    selectBurgas.setOnClickListener {
                        cityList!!.firstOrNull { city ->
                            city.cityName == getString(R.string.burgas)
                        }?.let { found -> staticCity = found }
                        staticCityClicks(staticCity)
                    }
                }

            // Search view
            val searchBox = dialog.findViewById<View>(R.id.sv_search) as SearchView
            // The second assignment replaces the first, so the box ends with the visible-password
            // variation as its input type.
            searchBox.inputType = InputType.TYPE_CLASS_TEXT
            searchBox.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            searchBox.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false

                // Filters on every keystroke; returning false leaves submit and change handling to
                // the SearchView defaults.
                override fun onQueryTextChange(newText: String?): Boolean {
                    filterCityName(newText ?: "")
                    return false
                }
            })


        }


        // Opens the office sheet only after a city pick has set selectedCityName; otherwise it
        // only gives the city row a red border.
        mBinding.llOffice.setOnClickListener {

            // show Office list
            if (selectedCityName != "") {
                bottomPlaceToGetCardOffice =
                    layoutInflater.inflate(R.layout.bottomsheet_place_to_get_card_office, null)!!

                dialogOffice = BottomSheetDialog(requireContext(),R.style.Bottomsheet)
                dialogOffice.setContentView(bottomPlaceToGetCardOffice)
                dialogOffice.show()

                val rvOfficeList =
                    dialogOffice.findViewById<View>(R.id.rv_office_list) as RecyclerView
                // officeList holds the chosen city's offices; officeListSearchadapter points to
                // the same adapter instance.
                officeListadapter = OfficeListAdapter(requireContext(), officeList, this)
                officeListSearchadapter = officeListadapter!!
                val layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                rvOfficeList.layoutManager = layoutManager
                rvOfficeList.adapter = officeListSearchadapter
                officeListadapter!!.notifyDataSetChanged()


                // Search View
                val searchOffice =
                    dialogOffice.findViewById<View>(R.id.sv_search_office) as SearchView
                searchOffice.inputType = InputType.TYPE_CLASS_TEXT
                searchOffice.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                searchOffice.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    override fun onQueryTextChange(newText: String?): Boolean {
                        filterOfficeName(newText ?: "")
                        return false
                    }
                })
            } else {
                mBinding.llCity.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
            }
        }

        // Same city sheet as the llCity handler, opened from the widget form of the city row.
        mBinding.etWdCity.setOnClickListener {
            // show city list
            bottomPlaceToGetCardCity =
                layoutInflater.inflate(R.layout.bottomsheet_place_to_get_card_city, null)!!

            dialog = BottomSheetDialog(requireContext(),R.style.Bottomsheet)
            dialog.setContentView(bottomPlaceToGetCardCity)
            dialog.show()

            val rvCityList = dialog.findViewById<View>(R.id.rv_city_list) as RecyclerView
            cityListadapter = CityListAdapter(requireContext(), cityList, this)
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            rvCityList.layoutManager = layoutManager
            rvCityList.adapter = cityListadapter

            // Card view for select city - Sofia
            dialog.findViewById<CardView>(R.id.card_view_city_sofia)!!
                .let { selectSofia ->
                    selectSofia.setOnClickListener {
                        cityList!!.firstOrNull { city ->
                            city.cityName == getString(R.string.sofia)
                        }?.let { found -> staticCity = found }
                        staticCityClicks(staticCity)
                    }
                }

            // ButtonCard view for select city - Plovdiv
            dialog.findViewById<CardView>(R.id.card_view_city_plovdiv)!!
                .let { selectPlovdiv ->
                    selectPlovdiv.setOnClickListener {
                        cityList!!.firstOrNull { city ->
                            city.cityName == getString(R.string.plovdiv)
                        }?.let { found -> staticCity = found }
                        staticCityClicks(staticCity)
                    }
                }
            // ButtonCard view for select city - Varna
            dialog.findViewById<CardView>(R.id.card_view_city_varna)!!
                .let { selectVarna ->
                    selectVarna.setOnClickListener {
                        cityList!!.firstOrNull { city ->
                            city.cityName == getString(R.string.varna)
                        }?.let { found -> staticCity = found }
                        staticCityClicks(staticCity)
                    }
                }
            // ButtonCard view for select city - Burgas
            dialog.findViewById<CardView>(R.id.card_view_city_Burgas)!!
                .let { selectBurgas ->
                    selectBurgas.setOnClickListener {
                        cityList!!.firstOrNull { city ->
                            city.cityName == getString(R.string.burgas)
                        }?.let { found -> staticCity = found }
                        staticCityClicks(staticCity)
                    }

                }

            // Search view
            val searchBox = dialog.findViewById<View>(R.id.sv_search) as SearchView
            searchBox.inputType = InputType.TYPE_CLASS_TEXT
            searchBox.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            searchBox.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    filterCityName(newText ?: "")
                    return false
                }
            })
        }

        // Same office sheet as the llOffice handler; with no city picked, it puts the city widget
        // into its error state with empty text.
        mBinding.etWdOffice.setOnClickListener {

            // show Office list
            if (selectedCityName != "") {
                bottomPlaceToGetCardOffice =
                    layoutInflater.inflate(R.layout.bottomsheet_place_to_get_card_office, null)!!

                dialogOffice = BottomSheetDialog(requireContext(),R.style.Bottomsheet)
                dialogOffice.setContentView(bottomPlaceToGetCardOffice)
                dialogOffice.show()

                val rvOfficeList =
                    dialogOffice.findViewById<View>(R.id.rv_office_list) as RecyclerView
                officeListadapter = OfficeListAdapter(requireContext(), officeList, this)
                officeListSearchadapter = officeListadapter!!
                val layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                rvOfficeList.layoutManager = layoutManager
                rvOfficeList.adapter = officeListSearchadapter
                officeListadapter!!.notifyDataSetChanged()


                // Search View
                val searchOffice =
                    dialogOffice.findViewById<View>(R.id.sv_search_office) as SearchView
                searchOffice.inputType = InputType.TYPE_CLASS_TEXT
                searchOffice.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                searchOffice.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    override fun onQueryTextChange(newText: String?): Boolean {
                        filterOfficeName(newText ?: "")
                        return false
                    }
                })
            } else {

                mBinding.etWdCity.setErrorState("", "")
            }
        }
    }

    /**
     * Only restyles the button and does not block clicks, so the Continue checks still guard
     * navigation. Empty widget text gives the grey style and any other text gives the blue one.
     */
    private fun btnContinueEnableDisable() {
        if (mBinding.etWdOffice.text.equals("") ) {
            mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
            mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
        } else {
            mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
            mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    override fun onResume() {
        super.onResume()

        setUpToolBar()
    }

    /**
     * Runs only when hosted by MainActivityNewDesign: hides the bottom navigation and profile
     * toolbar, then shows the double toolbar with this step's title, a back arrow and a close
     * icon.
     */
    private fun setUpToolBar() {
        if (activity is MainActivityNewDesign) {

            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.profile_toolbar).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.doubleToolbar).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.txtSortBy).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.ivBackArrow).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbar_title).text =
                getString(R.string.no_banner_label_debit_card)
            requireActivity().findViewById<ImageView>(R.id.iv_closeSearch).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.iv_closeSearch).setImageResource(R.drawable.iv_cancel_x)
            requireActivity().findViewById<ImageView>(R.id.iv_closeSearch).setOnClickListener {

                // Detects the number of fragments in the stack
                var backStackCount = activity?.supportFragmentManager?.backStackEntryCount
                // The count is read once per tap; popBackStack only queues each pop, so three
                // entries give three queued pops and leave the stack empty.
                if (backStackCount == null) {
                    backStackCount = 0
                }

                // Pops all the fragments in the back stack
                for (i in 0 until backStackCount) {
                    activity!!.supportFragmentManager.popBackStack()
                }
            }
            // The back arrow defers to the activity's normal back handling, returning one step.
            requireActivity().findViewById<ImageView>(R.id.ivBackArrow).setOnClickListener {
                this.requireActivity().onBackPressed()
            }
        }
    }


    // maps
    override fun onMapReady(googleMap1: GoogleMap) {
        // The map from this callback is kept in mGoogleMap; the start marker added here is not
        // stored, so the office marker is added beside it instead of replacing it.
        mGoogleMap = googleMap1

        val sydney = LatLng(16.0565, 76.0656)
        googleMap1.addMarker(MarkerOptions().position(sydney))
        googleMap1.animateCamera(
            CameraUpdateFactory
                .newLatLngZoom(sydney, 10f)
        )
    }

    /**
     * If the fragment has no activity, null is passed as the listener.
     */
    private fun loadGetCourierMessage(queryName: String, cardName: String) {
        RestManager.execute(GetCourierMsg(queryName, cardName), activity?.let { hostActivity ->
            GetCourierMsgListener(
                hostActivity
            )
        })
    }


    /**
     * Stores the reply's message in courierMsg; the !! means a null reply model throws on success.
     */
    private inner class GetCourierMsgListener(activity: FragmentActivity) :
        BaseRequestListener<GetCourierMsgModel?>(activity, null) {
        override fun onRequestSuccess(
            getCourierMsg: GetCourierMsgModel?
        ) {
            super.onRequestSuccess(getCourierMsg)
            when {
                (debitData.debitCardInfo?.cardNameType == "kid" || debitData.debitCardInfo?.cardNameType == "teen") -> {
                    courierMsg = getCourierMsg!!.message
                }
                else -> {
                    courierMsg = getCourierMsg!!.message
                }
            }
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
        }
    }

    /**
     * Applies a quick-pick city: records it, closes the city sheet, shows its name and loads its
     * offices. Any earlier office choice is cleared because it belonged to the old city. Unlike
     * cityClickFromAdapter, it leaves the office widget text and the Continue style unchanged.
     */
    private fun staticCityClicks(city: City?) {
        mBinding.llOffice.setBackgroundResource(R.drawable.edittext_grey_background)
        // A null city, from a card with no match and no earlier match, fails here.
        branchCitySelected = city!!

        selectedCityName = city.cityName
        selectedCityId = city.cityId

        dialog.dismiss()
        mBinding.etCity.visibility = View.GONE
        mBinding.tvSelectedCityname.visibility = View.VISIBLE
        mBinding.tvCitynameSmall.visibility = View.VISIBLE
        mBinding.tvSelectedCityname.text = selectedCityName
        mBinding.etWdCity.setSelectedItem(selectedCityName)

        // show offce list

        officeList = city.offices
        // A new empty office makes the Continue check fail until an office of the new city is
        // picked.
        branchOfficeSelected = OfficeInfo()
        officename = ""
        mBinding.etOffice.visibility = View.VISIBLE

        mBinding.tvSelectedOfficename.text = ""
        mBinding.tvSelectedOfficename.visibility = View.GONE
        mBinding.tvOfficenameSmall.visibility = View.GONE
        mBinding.llOfficeHour.visibility = View.GONE
        mBinding.tvOpeningTimeToTime.text = ""
        mBinding.tvOpeningDayToDay.text = ""
        mBinding.llCity.setBackgroundResource(R.drawable.edittext_grey_background)
        temp = true
    }

    /**
     * Called by CityListAdapter for a tapped row; sets the same state as staticCityClicks, also
     * resets the city arrow colour and clears the office widget.
     */
    override fun cityClickFromAdapter(city: City) {

        branchCitySelected = city
        selectedCityName = city.cityName
        selectedCityId = city.cityId

        dialog.dismiss()
        mBinding.etCity.visibility = View.GONE
        mBinding.tvSelectedCityname.visibility = View.VISIBLE
        mBinding.tvCitynameSmall.visibility = View.VISIBLE
        mBinding.tvSelectedCityname.text = selectedCityName
        mBinding.etWdCity.setSelectedItem(selectedCityName)

        // show offce list

        officeList = city.offices
        branchOfficeSelected = OfficeInfo()
        officename = ""
        mBinding.imgRightArrow.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.primary_text_color),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        // Restyles Continue from the office widget's text at this moment; that widget is cleared
        // only further down.
        btnContinueEnableDisable()
        mBinding.etOffice.visibility = View.VISIBLE

        mBinding.tvSelectedOfficename.text = ""
        mBinding.tvSelectedOfficename.visibility = View.GONE
        mBinding.etWdOffice.setSelectedItem("")
        mBinding.tvOfficenameSmall.visibility = View.GONE
        mBinding.llOfficeHour.visibility = View.GONE
        mBinding.tvOpeningTimeToTime.text = ""
        mBinding.tvOpeningDayToDay.text = ""
        mBinding.llCity.setBackgroundResource(R.drawable.edittext_grey_background)
        temp = true
    }

    /**
     * Builds the matching subset of cityList and hands it to the adapter. Each name is lowercased
     * with the default locale before the contains test, so the query 'sof' matches 'Sofia'; an
     * empty query keeps every city.
     */
    fun filterCityName(cityName: String) {
        // below line is to create a new array list and
        // adding new data to that array list.
        val filteredList: MutableList<City> =
            ArrayList()
        for (item in cityList!!) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.cityName.lowercase(Locale.getDefault())
                    .contains(cityName)
            ) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredList.add(item)
            }
        }
        // below line we are calling
        // a method to filter our list.
        cityListadapter!!.filterList(filteredList.toTypedArray())

    }

    /**
     * Called by OfficeListAdapter: records the office, closes the office sheet, shows its name and
     * first work-time entry, then places or moves the map marker.
     */
    override fun officeClickFromAdapter(officeInfo: OfficeInfo) {
        branchOfficeSelected = officeInfo

        dialogOffice.dismiss()
        mBinding.etOffice.visibility = View.GONE
        mBinding.tvSelectedOfficename.visibility = View.VISIBLE
        mBinding.tvOfficenameSmall.visibility = View.VISIBLE
        mBinding.tvSelectedOfficename.text = officeInfo.name
        mBinding.etWdOffice.setSelectedItem(officeInfo.name)
        // Reads the name back from the widget, so setWidgetEditext later restores exactly what the
        // widget shows.
        officename = mBinding.etWdOffice.text
        btnContinueEnableDisable()
        (mBinding.llOfficeHour).visibility = View.VISIBLE
        // Only the first work-time entry is shown; an empty worktime list throws here.
        val time: OfficeWorkTime = officeInfo.worktime[0]
        mBinding.tvOpeningTimeToTime.text = "${time.startTime} - ${time.endTime}"
        mBinding.tvOpeningDayToDay.text = getString(R.string.office_detail_week)
        officeInfo.latitude
        mBinding.llOffice.setBackgroundResource(R.drawable.edittext_grey_background)
        mBinding.arrowOffice.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.primary_text_color),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        temp = true

        // Both strings must parse as doubles and lie within the bounds tested here; for example,
        // '12.5' and '45.0' pass, while 'n/a' fails the parse and takes the else branch.
        if (officeInfo.latitude.toDoubleOrNull() != null && officeInfo.longitude.toDoubleOrNull() != null &&
            officeInfo.latitude.toDouble() <= 180.0 && officeInfo.latitude.toDouble() > -180.0 &&
            officeInfo.longitude.toDouble() <= 180.0 && officeInfo.longitude.toDouble() > -180.0
        ) {
            latLng = LatLng(officeInfo.latitude.toDouble(), officeInfo.longitude.toDouble())
        } else {
            Toast.makeText(
                context, getString(R.string.office_location_is_not_valid), Toast.LENGTH_SHORT
            ).show()
            // With bad coordinates the toast shows; if an earlier office set latLng, the code goes
            // on and recentres on that old position, otherwise it returns before touching the map.
            if (latLng == null) return
        }

        // Reuses one marker: later picks move it, and the first pick adds it with hue 0, the red
        // default marker.
        if (mCurrLocationMarker != null) {

            // Place the office marker
            mCurrLocationMarker!!.setPosition(latLng!!)
        } else {


            // Place the office marker
            mCurrLocationMarker = mGoogleMap!!.addMarker(
                MarkerOptions().position(latLng!!).icon(BitmapDescriptorFactory.defaultMarker(0f))
            )


        }
        //move map camera
        mGoogleMap!!.animateCamera(
            CameraUpdateFactory
                .newLatLngZoom(latLng!!, 10f)
        )

    }

    /**
     * Same filtering as filterCityName over the chosen city's offices; officeList is set by a city
     * pick, which the office sheet requires before it opens.
     */
    fun filterOfficeName(officeName: String) {
        // below line is to create a new array list and
        // adding new data to that array list.
        val filteredList: MutableList<OfficeInfo> =
            ArrayList()
        for (item in officeList!!) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.name.lowercase(Locale.getDefault())
                    .contains(officeName)
            ) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredList.add(item)
            }
        }
        // below line we are calling
        // a method to filter our list.
        officeListadapter!!.filterList(filteredList.toTypedArray())
    }

    fun validateInput(input: String, editText: AppCompatEditText): String? {
        return null
    }

    /**
     * Receives the city records from OfficeFullInfoRequest; both outcomes dismiss the loader and
     * reveal the form, but only success fills cityList.
     */
    private inner class RequestListener(context: FragmentActivity?) :
        BaseRequestListener<Array<CityServ>>(context,null) {
        override fun onRequestSuccess(result: Array<CityServ>) {
            super.onRequestSuccess(result)
            dismissLoader()
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
            cityList = null
            // QueryFactory converts the server records into the City array that the city list,
            // quick-pick cards and search box read.
            cityList = QueryFactory.create(result)
        }

        /**
         * On failure cityList keeps its previous value, which is null on a first load.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
        }
    }
}
