/*
 * Lets the user choose how a card is delivered: by courier to an address they type, or to an
 * office they pick from a city list, with the office shown on a map. On view creation it reads the
 * card and current-office data back from the arguments, starts loading the map, and sends two REST
 * requests: one for cities with their offices, one for the courier fee message. The isCourier flag
 * is switched by two clickable cards and drives which fields show, how the Continue button looks,
 * which checks run and what the save body holds. Continue validates, then sends
 * SaveCardRedirection. Its response either shows a message or goes to DocAuthorizationService,
 * whose success dialog pops two back-stack entries.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.content.res.Resources
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.FragmentCardRedirectionBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetCurrOffData
import com.alvador.fibank.rest.request.ebank.GetFeeMassage
import com.alvador.fibank.rest.request.ebank.GetOffices
import com.alvador.fibank.rest.request.ebank.SaveCardRedirection
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CityListAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.OfficeListAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CityClickInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.OfficeClickInterface
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.util.ValidationUtils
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
 * The constructor values are copied into the arguments bundle in init, and onViewCreated reads
 * them back, so the properties end up holding whatever the bundle holds. The city and office
 * adapters call back into this fragment through the two click interfaces, and the map calls
 * onMapReady.
 */
class CardRedirectionFragment(
    var cardData: CardData,
    private var officeData: GetCurrOffData.GetCurrOffDataResponse,
    private val isSingleCard: Boolean
) : FibFragment(), OnMapReadyCallback, CityClickInterface, OfficeClickInterface {

    /** Android recreates the screen (a turned phone, a restored process) through this; the card and its office come back from the arguments (isSingleCard, which nothing reads, does not). */
    constructor() : this(CardData(), GetCurrOffData.GetCurrOffDataResponse(), false)

    init {
        // The keys written here must match the keys read in onViewCreated, which uses !! on both.
        arguments = Bundle().apply {
            putParcelable("cardData", cardData)
            putParcelable("officeData", officeData)
        }
    }

    /**
     * Position of the last office whose coordinates passed the range check. It stays null until
     * the first valid office, and it is reused when a later office has coordinates out of range.
     */
    var latLng: LatLng? = null
    /**
     * Created on the first office shown on the map and then only moved, so at most one office
     * marker exists besides the one added in onMapReady.
     */
    var mCurrLocationMarker: Marker? = null
    /**
     * Set in onMapReady. officeClickFromAdapter uses it with !!, so an office must not be picked
     * before the map is ready.
     */
    var mGoogleMap: GoogleMap? = null
    /**
     * After the offices response this holds every city except the four quick picks, sorted by
     * name.
     */
    var sortedCities: Array<City>? = null
    /**
     * The four cities with the most offices, in descending order of office count. The city sheet
     * reads indices 0 to 3 with no size check.
     */
    var topCities: Array<City>? = null
    var officeListadapter: OfficeListAdapter? = null
    /**
     * Always the same object as officeListadapter; it is assigned each time the office sheet
     * opens.
     */
    private lateinit var officeListSearchadapter: OfficeListAdapter
    var cityListadapter: CityListAdapter? = null
    private lateinit var bottomPlaceToGetCardOffice: View
    private lateinit var bottomPlaceToGetCardCity: View
    private var selectedCity: City? = null
    private var selectedOffice: OfficeInfo? = null
    /**
     * Both sheets are lateinit and are created only when their field is tapped. The click
     * callbacks dismiss them, which works because the callbacks come only from views inside an
     * open sheet.
     */
    private lateinit var dialog: BottomSheetDialog
    private lateinit var dialogOffice: BottomSheetDialog
    /**
     * An empty string means nothing has been picked. The office field checks this before it opens,
     * and isDataValid checks it in branch mode.
     */
    private var selectedCityName: String = ""
    private var selectedOfficeName: String = ""
    /**
     * Filled by fillCities once the offices response arrives. Until then it is null and the city
     * sheet passes null to its adapter.
     */
    private var cityList: Array<City>? = null
    /**
     * Offices of the city picked last. filterOfficeName reads it with !!.
     */
    private var officeList: Array<OfficeInfo>? = null
    private var googleMap: GoogleMap? = null
    /**
     * These four mirror the courier fields through their livedata, so that setWidgetEditText can
     * put the text back after the widgets are reset.
     */
    private var etcity: String = ""
    private var etAddress: String = ""
    private var etPostalCode: String = ""
    private var etPhoneNumber: String = ""
    /**
     * Courier is the starting mode. The fee request sent from onViewCreated uses this starting
     * value.
     */
    private var isCourier: Boolean = true
    private var courierMsg: String = ""
    private lateinit var mBinding: FragmentCardRedirectionBinding
    private var mapFragment: SupportMapFragment? = null
    private val citiesNames = mutableListOf<KeyValuePairImpl>()
    private val officesNames = mutableListOf<KeyValuePairImpl>()
    /**
     * Created in saveData before the save request is sent, because SaveListener uses it when the
     * response arrives.
     */
    private lateinit var docAuthService: DocAuthorizationService


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own inflater and attaches to no parent. The binding is lateinit and
        // is first used in onViewCreated.
        mBinding = FragmentCardRedirectionBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Runs on every start. It re-applies hints and states and puts the mirrored values back into
     * the widgets, so typed text survives the widgets being reset.
     */
    override fun onStart() {
        super.onStart()
        setWidgetEditText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Overwrites the constructor values with the bundled ones; !! throws if either key is
        // missing.
        with(requireArguments()) {
            cardData = getParcelable<CardData>("cardData")!!
            officeData = getParcelable<GetCurrOffData.GetCurrOffDataResponse>("officeData")!!
        }
        setUpActionBar()
        // The map fragment is a child declared in the layout. getMapAsync calls onMapReady later,
        // so mGoogleMap may still be null for a short while after this line.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment!!.getMapAsync(this)
        // The map starts hidden because courier mode is the default. The branch card shows it.
        mBinding.cardViewMap.visibility = View.GONE
        setMessageView()
        // Courier mode: highlights this card, shows the address fields, and hides the map and the
        // office fields. It then re-applies the widgets and moves the fee message under the
        // courier fields.
        mBinding.cardViewCourier.setOnClickListener {
            mBinding.llCourier.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llBranch.setBackgroundResource(R.color.white)
            mBinding.cardViewCourierEdText.visibility = View.VISIBLE
            mBinding.cardViewMap.visibility = View.GONE
            mBinding.cardViewBranchEdText.visibility = View.GONE
            isCourier = true // courier
            setWidgetEditText()
            setMessageView()
        }
        // Branch mode is the mirror case: it shows the map and the city/office pickers, and the
        // fee message is anchored below the map.
        mBinding.cardViewBranch.setOnClickListener {
            mBinding.llBranch.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llCourier.setBackgroundResource(R.color.white)
            mBinding.cardViewCourierEdText.visibility = View.GONE
            mBinding.cardViewMap.visibility = View.VISIBLE
            mBinding.cardViewBranchEdText.visibility = View.VISIBLE
            isCourier = false // branch
            setWidgetEditText()
            setMessageView()
        }
        // Both requests run at the same time, and the order of their responses is not fixed.
        getOffices() // get cities and offices
        getFeeMessage()
        // The city sheet is rebuilt on each tap. topCities comes from the offices response, so
        // tapping before it arrives, or after fewer than four cities came back, fails at the !! or
        // at the index.
        mBinding.etWdCity.setOnClickListener {
            //Init Bottom Sheet
            bottomPlaceToGetCardCity =
                layoutInflater.inflate(R.layout.bottomsheet_place_to_get_card_city, null)
            dialog = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
            // Example: on a 2000 px tall screen at density 3, the 100 dp gap is 300 px, so the
            // sheet peeks at 1700 px.
            val bsHeight = setHeightOfBottomSheet()
            dialog.behavior.peekHeight = bsHeight
            mBinding.etWdCity.setBackgroundOfField(resources.getDrawable(R.drawable.edittext_blue_border_background, null))
            dialog.setContentView(bottomPlaceToGetCardCity)
            dialog.show()
            val rvCityList = dialog.findViewById<RecyclerView>(R.id.rv_city_list)!!
            // The adapter calls cityClickFromAdapter when a row is tapped. The list holds only the
            // cities after the top four.
            cityListadapter = CityListAdapter(requireContext(), cityList, this)
            rvCityList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            rvCityList.adapter = cityListadapter

            /*Top 4 cities*/
            val card_view_city_sofia = dialog.findViewById<CardView>(R.id.card_view_city_sofia)!!
            val card_view_city_plovdiv = dialog.findViewById<CardView>(R.id.card_view_city_plovdiv)!!
            val card_view_city_varna = dialog.findViewById<CardView>(R.id.card_view_city_varna)!!
            val card_view_city_Burgas = dialog.findViewById<CardView>(R.id.card_view_city_Burgas)!!
            val tv_lbl_city_sofia = dialog.findViewById<TextView>(R.id.tv_lbl_city_sofia)!!
            // The view ids are fixed, but the label text comes from topCities by index. Whichever
            // cities rank in the top four are shown in these slots.
            tv_lbl_city_sofia.text = topCities!![0].cityName
            val tv_lbl_city_plovdiv = dialog.findViewById<TextView>(R.id.tv_lbl_city_plovdiv)!!
            tv_lbl_city_plovdiv.text = topCities!![1].cityName
            val tv_lbl_city_varna = dialog.findViewById<TextView>(R.id.tv_lbl_city_varna)!!
            tv_lbl_city_varna.text = topCities!![2].cityName
            val tv_lbl_city_Burgas = dialog.findViewById<TextView>(R.id.tv_lbl_city_Burgas)!!
            tv_lbl_city_Burgas.text = topCities!![3].cityName
            // The quick-pick cards use the same handler as the list rows, so both paths reset the
            // office and dismiss the sheet in the same way.
            card_view_city_sofia.setOnClickListener {
                cityClickFromAdapter(topCities!![0])
            }
            card_view_city_plovdiv.setOnClickListener {
                cityClickFromAdapter(topCities!![1])
            }
            card_view_city_varna.setOnClickListener {
                cityClickFromAdapter(topCities!![2])
            }
            card_view_city_Burgas.setOnClickListener {
                cityClickFromAdapter(topCities!![3])
            }


        }
        mBinding.etWdOffice.setOnClickListener {
            // No city yet: the city field is put into its error state with empty texts, and no
            // office sheet opens.
            if (selectedCityName == "") {
                mBinding.etWdCity.setErrorState("", "")
            } else {
                bottomPlaceToGetCardOffice =
                    layoutInflater.inflate(R.layout.bottomsheet_place_to_get_card_office, null)
                dialogOffice = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
                dialogOffice.behavior.peekHeight = setHeightOfBottomSheet()
                dialogOffice.setContentView(bottomPlaceToGetCardOffice)
                dialogOffice.show()
                mBinding.etWdOffice.setBackgroundOfField(resources.getDrawable(R.drawable.edittext_blue_border_background, null))
                val rvOfficeList = dialogOffice.findViewById<RecyclerView>(R.id.rv_office_list)!!
                // A new adapter over the chosen city's offices is built on each open, so a filter
                // from an earlier search does not carry over.
                officeListadapter = OfficeListAdapter(requireContext(), officeList, this)
                officeListSearchadapter = officeListadapter as OfficeListAdapter
                rvOfficeList.layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                rvOfficeList.adapter = officeListSearchadapter
                officeListadapter!!.notifyDataSetChanged()
                var sv = dialogOffice.findViewById<SearchView>(R.id.sv_search_office)!!
                sv.inputType = InputType.TYPE_CLASS_TEXT
                // This assignment replaces the one above, so the field ends with only the
                // visible-password variation.
                sv.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return true
                    }

                    // Filters on every keystroke using the lowercased query. Submitting does
                    // nothing more.
                    override fun onQueryTextChange(newText: String?): Boolean {
                        if (newText != null) {
                            filterOfficeName(newText.lowercase())
                        }
                        return true
                    }
                })
            }
        }
        // The button is never disabled, only restyled, so every tap reaches this check. Nothing is
        // sent unless isDataValid passes.
        mBinding.btnContinue.setOnClickListener {
            if (isDataValid()) {
                saveData()
            }
        }
    }

    /**
     * Re-anchors the fee message card below the courier fields or below the map. The params are
     * assigned back so that the layout picks up the new constraint.
     */
    private fun setMessageView() {
        val constraintLayout = mBinding.cardViewCourierMessage.layoutParams as ConstraintLayout.LayoutParams
        if (isCourier) {
            constraintLayout.topToBottom = mBinding.cardViewCourierEdText.id
        }else{
            constraintLayout.topToBottom = mBinding.cardViewMap.id
        }
        mBinding.cardViewCourierMessage.layoutParams = constraintLayout
    }

    /**
     * The sheet peeks at the full screen height minus 100 dp converted to pixels, which leaves a
     * strip of the screen visible above it.
     */
    private fun setHeightOfBottomSheet(): Int {
        val displayMetrics = resources.displayMetrics
        val deviceHeight = displayMetrics.heightPixels
        val dpToPx = 100
        val r: Resources = resources
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpToPx.toFloat(),
            r.displayMetrics
        )
        return deviceHeight - px.toInt()
    }

    /**
     * Case-insensitive substring match over the whole officeList, not over the previous result.
     * For example, "cen" keeps an office named "Central", and an empty query keeps every office.
     * The result is pushed into the adapter.
     */
    fun filterOfficeName(officeName: String) {
        val filterOfficeName: MutableList<OfficeInfo> = ArrayList()
        for (i in this.officeList!!.indices) {
            if (officeList!![i].name.lowercase(Locale.getDefault())
                    .contains(officeName)
            ) {
                filterOfficeName.add(this.officeList!![i])
            }
        }
        officeListadapter!!.filterList(filterOfficeName.toTypedArray())
    }

    /**
     * Sets up all six widgets. The two picker fields show the chosen names, and the four courier
     * fields get an observer that updates their mirror string and restyles Continue on each
     * change.
     */
    private fun setWidgetEditText() {
        //City of Office
        mBinding.etWdCity.setHintText(getString(R.string.hint_city))
        mBinding.etWdCity.setState(EditTextWidget.EdittextType.LIST)
        mBinding.etWdCity.setSelectedItem(selectedCityName)

        //Office List
        mBinding.etWdOffice.setHintText(getString(R.string.hint_office))
        mBinding.etWdOffice.setState(EditTextWidget.EdittextType.LIST)
        mBinding.etWdOffice.setSelectedItem(selectedOfficeName)

        //Town of residence
        mBinding.edttextWdCity.setHintText(getString(R.string.hint_city))
        mBinding.edttextWdCity.setState(EditTextWidget.EdittextType.EDITTEXT)
        // Called from onStart and both mode toggles, so each call registers one more observer on
        // the same livedata for the view's lifecycle.
        mBinding.edttextWdCity.livedata.observe(
            viewLifecycleOwner
        ) { t -> etcity = t;btnContinueEnableDisable() }
        mBinding.edttextWdCity.setSelectedItem(etcity)

        // Address
        mBinding.etWdAddress.setHintText(getString(R.string.tv_lbl_address))
        mBinding.etWdAddress.setState(EditTextWidget.EdittextType.EDITTEXT)
        mBinding.etWdAddress.livedata.observe(viewLifecycleOwner) { t ->
            etAddress = t; btnContinueEnableDisable() }
        mBinding.etWdAddress.setSelectedItem(etAddress)

        // post code
        mBinding.etWdPostalCode.setHintText(getString(R.string.hint_post_code))
        mBinding.etWdPostalCode.setState(EditTextWidget.EdittextType.EDITTEXT)
        mBinding.etWdPostalCode.setInputType()
        mBinding.etWdPostalCode.livedata.observe(viewLifecycleOwner) { t ->
            etPostalCode = t; btnContinueEnableDisable(); }
        mBinding.etWdPostalCode.setSelectedItem(etPostalCode)

        //Phone
        mBinding.etWdPhoneNumber.setHintText(getString(R.string.contents_phone))
        mBinding.etWdPhoneNumber.setState(EditTextWidget.EdittextType.EDITTEXT)
        mBinding.etWdPhoneNumber.setInputType()
        mBinding.etWdPhoneNumber.livedata.observe(viewLifecycleOwner) { t ->
            etPhoneNumber = t;btnContinueEnableDisable()
        }
        mBinding.etWdPhoneNumber.setSelectedItem(etPhoneNumber)
    }

    /**
     * Changes only the look of Continue: blue with white text, or the disabled background with
     * tab_bar text. In courier mode all four fields must be non-empty; in branch mode only the
     * office field is checked.
     */
    private fun btnContinueEnableDisable() {
        if (isCourier) {
            /* States of the button when c.w.=courier, btn disabled, btn-enabled*/
            if (mBinding.edttextWdCity.text.isNotEmpty()) {
                if (mBinding.etWdAddress.text.isNotEmpty()) {
                    if (mBinding.etWdPostalCode.text.isNotEmpty()) {
                        if (mBinding.etWdPhoneNumber.text.isNotEmpty()) {
                            mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                            mBinding.btnContinue.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                        } else {
                            mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                            mBinding.btnContinue.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.tab_bar
                                )
                            )
                        }
                    } else {
                        mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                        mBinding.btnContinue.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.tab_bar
                            )
                        )
                    }
                } else {
                    mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                    mBinding.btnContinue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.tab_bar
                        )
                    )
                }
            } else {
                mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
            }
        } else {
            // In branch mode only the office field matters. The city is implied, because an office
            // can be picked only after a city.
            if (mBinding.etWdOffice.text == "") {
                mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
            } else {
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
    }

    /**
     * Adds a fixed starting marker and zooms to it at level 10. This marker is separate from
     * mCurrLocationMarker, so it stays on the map when an office marker is added.
     */
    override fun onMapReady(gMap: GoogleMap) {
        mGoogleMap = gMap
        // Add an initial marker and move the camera
        val liliput = LatLng(16.0565, 76.0656)
        mGoogleMap!!.addMarker(MarkerOptions().position(liliput))
        mGoogleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(liliput, 10f))
    }

    /**
     * Changes the host activity's chrome only when the host is MainActivityNewDesign: it hides the
     * bottom navigation and home header, shows the top bar with this screen's title, and turns the
     * search icon into a close button.
     */
    private fun setUpActionBar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_view).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.included_for_home).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_top_layout_for_all).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_lbl_accounts).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.iv_back_black).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_general_title_top_white).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_general_title_top_white).text =
                getString(R.string.card_forwording)
            requireActivity().findViewById<ImageView>(R.id.iv_search_for_eb).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.iv_search_for_eb)
                .setImageResource(R.drawable.iv_cancel_x)
            requireActivity().findViewById<ImageView>(R.id.iv_search_for_eb)
                .setOnClickListener {
                    /*pop the whole back stack*/
                    val fm = activity!!.supportFragmentManager
                    val backStackCont = fm.backStackEntryCount
                    for (i in 0 until backStackCont) {
                        fm.popBackStack()
                    }
                }
            requireActivity().findViewById<ImageView>(R.id.iv_back_black).setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Shows the fee card only when hasCharges is "Y". The charge text is HTML and is turned into
     * plain text before it is shown. A failed request hides the card.
     */
    private inner class GetFeeMessageListener(activity: FragmentActivity) :
        BaseRequestListener<GetFeeMassage.FeeMessageResponse>(activity, null) {

        override fun onRequestSuccess(result: GetFeeMassage.FeeMessageResponse) {
            super.onRequestSuccess(result)
            // A null typChargeCrText makes the comparison false, so the card is hidden.
            if (result.typChargeCrText?.hasCharges == "Y") {
                courierMsg = Html.fromHtml(result.typChargeCrText.chargeMesage).toString()
                mBinding.tvInfo.text = courierMsg
                mBinding.cardViewCourierMessage.visibility = View.VISIBLE
            }else{
                mBinding.cardViewCourierMessage.visibility = View.GONE
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            mBinding.cardViewCourierMessage.visibility = View.GONE
        }
    }

    private fun getFeeMessage() {
        val listener: GetFeeMessageListener = GetFeeMessageListener(requireActivity())
        // Sent once from onViewCreated, so isCourier is still its starting value true here.
        // Switching modes does not request the message again.
        RestManager.execute(GetFeeMassage(cardData.cardRef, isCourier), listener)
    }

    private fun getOffices() {
        val listener: GetOfficesListener = GetOfficesListener(requireActivity())
        // A progress dialog is shown before the request. The failure path replaces it with a
        // message dialog.
        listener.showProgressDialog(true)
        RestManager.execute(GetOffices(), listener)
    }


    internal inner class GetOfficesListener(activity: FragmentActivity) :
        BaseRequestListener<Array<City>>(activity, null) {

        /**
         * Sorts by office count and takes the top four as quick picks. The rest are sorted by name
         * and become the list data.
         */
        override fun onRequestSuccess(result: Array<City>) {
            super.onRequestSuccess(result)
            sortedCities = result
            if (sortedCities!!.size > 1) {
                // Cities with null offices count as 0. Example counts A:10, B:2, C:7, D:5, E:3
                // become A, C, D, E, B.
                sortedCities!!.sortWith(compareByDescending<City> { it.offices?.size ?: 0 })
            }
            // Sorts only indices 4 to the end by name and leaves the first four in count order.
            // Continuing the example, E and B become B, E.
            sortedCities!!.sortWith(
                { c1, c2 ->
                    c1.cityName.compareTo(
                        c2.cityName
                    )
                }, 4, result.size
            )
            // take and drop split the sorted array. With the example, the top four are A, C, D, E
            // and the list holds B.
            topCities = sortedCities!!.take(4).toTypedArray()
            sortedCities = sortedCities!!.drop(4).toTypedArray()
            fillCities(sortedCities!!)
        }

        /**
         * Shows the error text as a user message. Closing it replaces this screen with
         * HomeFragment.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                spiceException?.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                { _ -> switchContentListener.switchContent(HomeFragment()) },
                false,
                true
            )
        }
    }

    /**
     * Stores the cities for the city sheet and appends an id-name pair for each to citiesNames.
     * Being appended, repeated calls would add duplicates.
     */
    private fun fillCities(citiesRes: Array<City>) {
        cityList = citiesRes
        citiesRes.forEach { citiesNames.add(KeyValuePairImpl(it.cityId, it.cityName)) }
    }

    /**
     * Offices belong to a city, so picking a city clears any office, its name, the office field
     * and the opening hours. officeList then switches to this city's offices.
     */
    override fun cityClickFromAdapter(city: City) {
        selectedCityName = city.cityName
        selectedCity = city
        dialog.dismiss()
        mBinding.etWdCity.setSelectedItem(selectedCityName)
        officeList = city.offices
        selectedOfficeName = ""
        selectedOffice = null
        mBinding.etWdOffice.setSelectedItem("") // clear the office selection for the new city
        mBinding.llOfficeHour.visibility = View.GONE
        mBinding.tvOpeningTimeToTime.text = ""
        mBinding.tvOpeningDayToDay.text = ""
    }

    /**
     * Shows the office name and its opening hours, restyles Continue, then places the map marker
     * if the coordinates pass the check.
     */
    override fun officeClickFromAdapter(officeInfo: OfficeInfo) {
        dialogOffice.dismiss()
        selectedOffice = (officeInfo)
        mBinding.etWdOffice.setSelectedItem(officeInfo.name)
        selectedOfficeName = mBinding.etWdOffice.text
        btnContinueEnableDisable()
        mBinding.llOfficeHour.visibility = View.VISIBLE
        //Set the office time
        mBinding.tvOpeningTimeToTime.text =
            officeInfo.worktime[0].startTime + " - " + officeInfo.worktime[0].endTime
        mBinding.tvOpeningDayToDay.text = getString(R.string.office_detail_week)

        //Set the office on the map
        if (officeInfo.latitude!!.let { it.toDouble() <= 180 } && officeInfo.latitude!!.let {
                it.toDouble().let { it > -180 }
            } && officeInfo.longitude!!.let { it.toDouble() <= 180 } && officeInfo.longitude!!.let {
                it.toDouble().let { it > -180 }
            }
        ) {
            latLng = LatLng(officeInfo.latitude!!.toDouble(), officeInfo.longitude!!.toDouble())
        } else {
            Toast.makeText(
                context,
                getString(R.string.office_location_is_not_valid),
                Toast.LENGTH_SHORT
            ).show()
            // Out-of-range coordinates show a toast. If an earlier office set latLng, the marker
            // and camera go to that earlier position; otherwise the method stops here.
            if (latLng == null) return
        }
        // The single marker is moved instead of adding a new one on each pick.
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker!!.position = latLng!!
        } else {
            mCurrLocationMarker = mGoogleMap!!.addMarker(
                MarkerOptions()
                    .position(latLng!!)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
            )
        }
        // Zoom 10 matches the level used in onMapReady.
        mGoogleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng!!, 10f))
    }

    /**
     * Courier mode checks in this order: all four empty marks every field; otherwise the first
     * empty field is marked; then a Cyrillic city and a valid postcode. Branch mode checks the
     * picked city and office names. It returns true only when no check fails.
     */
    private fun isDataValid() : Boolean{
        if (isCourier) {
            /* All courier fields empty: mark every field */
            if (mBinding.edttextWdCity.text.isEmpty()) {
                if (mBinding.etWdAddress.text.isEmpty()) {
                    if (mBinding.etWdPostalCode.text.isEmpty()) {
                        if (mBinding.etWdPhoneNumber.text.isEmpty()) {
                            mBinding.edttextWdCity.setErrorState(
                                getString(R.string.enter_city),
                                getString(R.string.hint_city)
                            )
                            mBinding.etWdAddress.setErrorState(
                                getString(R.string.dopk_declaration_error_msg_district),
                                getString(R.string.tv_lbl_address)
                            )
                            mBinding.etWdPostalCode.setErrorState(
                                getString(R.string.dopk_declaration_error_msg_postalCode),
                                getString(R.string.onb_postcode)
                            )
                            mBinding.etWdPhoneNumber.setErrorState(
                                getString(R.string.onb_incorrect_phone),
                                getString(R.string.contents_phone)
                            )
                            return false // first scenario
                        }
                    }
                }
            }
            // From here on, only the first failing field gets an error, and validation stops
            // there.
            if (mBinding.edttextWdCity.text.isEmpty()) {
                mBinding.edttextWdCity.setErrorState(
                    getString(R.string.enter_city),
                    getString(R.string.hint_city)
                )
                return false // second scenario
            } else if (mBinding.etWdAddress.text.isEmpty()) {
                mBinding.etWdAddress.setErrorState(
                    getString(R.string.dopk_declaration_error_msg_district),
                    getString(R.string.tv_lbl_address)
                )
                return false // third scenario
            } else if (mBinding.etWdPostalCode.text.isEmpty()) {
                mBinding.etWdPostalCode.setErrorState(
                    getString(R.string.dopk_declaration_error_msg_postalCode),
                    getString(R.string.onb_postcode)
                )
                return false // fourth scenario
            } else if (mBinding.etWdPhoneNumber.text.isEmpty()) {
                mBinding.etWdPhoneNumber.setErrorState(
                    getString(R.string.onb_incorrect_phone),
                    getString(R.string.contents_phone)
                )
                return false // fifth scenario
            } else if (!ValidationUtils.isCyrillic(mBinding.edttextWdCity.text)) {
                mBinding.edttextWdCity.setErrorState(
                    getString(R.string.error_use_cyrillic),
                    getString(R.string.hint_city)
                )
                return false
            } else if (!ValidationUtils.isValidPostcode(mBinding.etWdPostalCode.text)) {
                mBinding.etWdPostalCode.setErrorState(
                    getString(R.string.error_postcode),
                    getString(R.string.onb_postcode)
                )
                return false
            } else if (mBinding.etWdAddress.text.isEmpty()) {
                    mBinding.etWdAddress.setErrorState(getString(R.string.address_err),getString(R.string.tv_lbl_address))
                return false
            }
        } else { // check for the office
            // Uses the stored names, not the widget text, so a city pick that cleared the office
            // still fails here.
            if (selectedCityName.isEmpty() && selectedOfficeName.isEmpty()) {
                mBinding.etWdCity.setErrorState(
                    getString(R.string.city_err),
                    getString(R.string.hint_city)
                )
                mBinding.etWdOffice.setErrorState(
                    getString(R.string.office_err),
                    getString(R.string.hint_office)
                )
                return false
            } else if (selectedCityName.isEmpty()) {
                mBinding.etWdCity.setErrorState(
                    getString(R.string.city_err),
                    getString(R.string.hint_city)
                )
                return false
            } else if (selectedOfficeName.isEmpty()) {
                mBinding.etWdOffice.setErrorState(
                    getString(R.string.office_err),
                    getString(R.string.hint_office)
                )
                return false
            }
        }
        return true
    }
    /**
     * The auth listeners are set before the request is sent, because SaveListener may pass the
     * response to docAuthService as soon as it arrives.
     */
    private fun saveData() {
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "CARD_SHIPMENT_MODAL")
        docAuthService.setAuthSuccessListener { _, _ ->
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.renewal_success_msg),
                GlobalDialogFragment.ProgressDialogType.UserMessage, {
                    // 0..1 is inclusive, so two back-stack entries are popped after the success
                    // message is closed.
                    for (i in 0..1) {
                        activity!!.supportFragmentManager.popBackStack()
                    }
                }
            )
        }

        docAuthService.setAuthFailListener { messageStatus ->
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                messageStatus.message,
                GlobalDialogFragment.ProgressDialogType.UserMessage)
        }
        val listener = SaveListener(requireActivity())
        // Courier mode sends the typed address fields and nulls for the city and office ids.
        // Branch mode sends the picked city and office ids and nulls for the address fields. The
        // first city id from officeData is always sent. The last value is, in courier mode, that
        // city's name plus ", " plus its first office's address, and otherwise its first office's
        // name.
        RestManager.execute(SaveCardRedirection(
            SaveCardRedirection.SaveCardRedirectionBody(
                SaveCardRedirection.SaveCardRedirectObject(
                    if (isCourier) "COURIER" else "OFFICE",
                    if (isCourier) null else selectedCity!!.cityId,
                    if (isCourier) null else selectedOffice!!.id,
                    cardData.cardRef,
                    if (isCourier) mBinding.etWdPostalCode.text else null,
                    if (isCourier) mBinding.edttextWdCity.text else null,
                    if (isCourier) mBinding.etWdAddress.text else null,
                    "Y",
                    if (isCourier) mBinding.etWdPhoneNumber.text else null,
                    officeData.officeData?.data?.getOrNull(0)?.cityId,
                    if (isCourier && officeData.officeData?.data?.size!! > 0) officeData.officeData!!.data!![0]!!.cityName + ", " + officeData.officeData!!.data!![0]!!.offices[0].address else officeData.officeData!!.data?.getOrNull(0)?.offices?.get(0)?.name
                )
            )
        ), listener)
    }

    private inner class SaveListener(activity: FragmentActivity) :
        BaseRequestListener<MessageStatus>(activity, null) {

        /**
         * A CR_EOD code, matched ignoring case, only shows the message and skips authorization.
         * Any other code is passed to docAuthService, whose listeners set in saveData show the
         * outcome.
         */
        override fun onRequestSuccess(status: MessageStatus) {
            super.onRequestSuccess(status)
            if (status.messageCode.equals("CR_EOD", false)) {
                GlobalDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    status.message,
                    GlobalDialogFragment.ProgressDialogType.UserMessage
                )
            } else {
                docAuthService.authorizeDocument(status)
            }
        }
    }

}
