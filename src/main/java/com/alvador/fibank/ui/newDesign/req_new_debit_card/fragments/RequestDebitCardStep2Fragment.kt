/*
 * Runs the delivery step of a debit-card request, where the user picks either courier delivery to
 * a typed address or pickup at a branch office chosen from city and office lists. The card form
 * arrives through fragment arguments. The click handlers and the continue button change it in
 * place, and it is passed on in a new bundle to one of two next fragments. onStart fetches the
 * city and office data and a courier message; bottom sheets built on each tap show the lists, and
 * an office pick moves a map marker. The delivery mode lives in the shared
 * CommonFile.courierOrBranch label, which the mode checks compare against.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.server.query.CityServ
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.databinding.ActivityRequestDebitCardCardForwardingBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.OfficeFullInfoRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.debitCards.common.Models.GetCourierMsg
import com.alvador.fibank.ui.debitCards.common.Models.GetCourierMsgModel
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CityListAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.OfficeListAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CityClickInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.OfficeClickInterface
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.alvador.fibank.util.InputValidator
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
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

/**
 * Implements the map callback and the two adapter click interfaces, so the map and the city and
 * office lists report back into this fragment's fields.
 */
@Suppress("NAME_SHADOWING")
open class RequestDebitCardStep2Fragment : FibFragment(), OnMapReadyCallback, CityClickInterface,
    OfficeClickInterface {

    /**
     * Read from arguments in getExtras and only forwarded, unchanged, to the next fragment under
     * the same key.
     */
    protected var debReqInfo: DebitCardsReqInfo? = null
    /**
     * Assigned in onCreateView. Every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var mBinding: ActivityRequestDebitCardCardForwardingBinding

    /**
     * Hold the most recently inflated sheet layouts; each tap on a city or office field inflates a
     * fresh one.
     */
    private lateinit var bottomPlaceToGetCardCity: View
    private lateinit var bottomPlaceToGetCardOffice: View
    /**
     * Null until the office request in onStart succeeds, then filled by QueryFactory.create from
     * the server's city array. The city sheet, its quick-pick cards and filterCityName all
     * dereference it with !!.
     */
    private var cityList: Array<City>? = null
    /**
     * Last city found by one of the four quick-pick cards. A card whose name matches no entry
     * leaves the previous value here.
     */
    var staticCity: City? = null
    var cityListadapter: CityListAdapter? = null
    var officeListadapter: OfficeListAdapter? = null

    /**
     * Set in onMapReady. officeClickFromAdapter dereferences it, so an office pick needs the map
     * to have loaded.
     */
    var mGoogleMap: GoogleMap? = null
    /**
     * Last valid office position. A later office with unusable coordinates leaves it unchanged.
     */
    var latLng: LatLng? = null
    /**
     * Created on the first office pick and moved on later ones, so at most one office marker
     * exists.
     */
    var mCurrLocationMarker: Marker? = null

    private var temp: Boolean = false
    private var temp1: Boolean = false
    private var temp2: Boolean = false
    private var temp3: Boolean = false
    private var temp4: Boolean = false

    /**
     * selectedCityName gates the office sheet: while it is empty, tapping the office field shows
     * an error instead. Choosing a city clears selectedOfficeName.
     */
    private var selectedOfficeName: String = ""
    private var selectedCityName: String = ""
    private var selectedCityId: String = ""
    /**
     * The three courier texts mirror their widgets through the observers in setWidgetEditText.
     * They start as empty strings, and the continue handler reads them with !!.
     */
    private var courierMsg: String? = ""
    private var etcity: String? = ""
    private var etAddress: String? = ""
    private var etPostalCode: String? = ""
    /**
     * Offices of the chosen city, replaced on each city pick; the office sheet and
     * filterOfficeName read it.
     */
    private var officeList: Array<OfficeInfo>? = null
    private var officeLat: Double? = 0.0
    private var officeLong: Double? = officeLat
    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    /**
     * Shared card form. getExtras replaces it with the parcel from arguments, then the mode
     * handlers and the continue button mutate it.
     */
    var debitData: DebitCardForm = DebitCardForm()

    /**
     * An empty City or OfficeInfo stands for nothing chosen, and the continue handler tests their
     * names with isNullOrEmpty. A city pick resets the office to a new empty OfficeInfo.
     */
    var branchCitySelected: City = City()
    private var branchOfficeSelected: OfficeInfo = OfficeInfo()
    /**
     * Assigned only when a sheet opens. cityClickFromAdapter, staticCityClicks and
     * officeClickFromAdapter dismiss these dialogs and are reached from controls inside them.
     */
    private lateinit var dialog: BottomSheetDialog
    private lateinit var dialogOffice: BottomSheetDialog
    private lateinit var officeListSearchadapter: OfficeListAdapter

    /**
     * Codes written to debitCardApplicant.courierOrBranchChosen for branch pickup and courier
     * delivery.
     */
    companion object {
        private const val BRANCH = "B"
        private const val COURIER = "C"
    }

    /**
     * Runs after onViewCreated, so getExtras has already loaded debitData. The office request is
     * sent on every start and shows a progress dialog until RequestListener hears back.
     */
    override fun onStart() {
        super.onStart()
        // Needs debitCardInfo and its cardName; both are dereferenced with !!.
        loadGetCourierMessage("DB", debitData.debitCardInfo!!.cardName!!)
        val requestListener = RequestListener(activity)
        requestListener.showProgressDialog(true)
        RestManager.execute(OfficeFullInfoRequest(), requestListener)
        // Rebinds the widgets on each start, so text kept in the fields reappears after returning
        // from the next step.
        setWidgetEditText()
    }

    /**
     * Configures the two list widgets and the three free-text courier widgets, then restores their
     * values from the fields. Observers are removed before observing, so repeated onStart calls
     * leave one observer per widget instead of stacking them.
     */
    private fun setWidgetEditText() {
        mBinding.etWdCity.setHintText(getString(R.string.hint_city))
        mBinding.etWdCity.setState(EditTextWidget.EdittextType.LIST)
        mBinding.etWdCity.setSelectedItem(selectedCityName)

        mBinding.etWdOffice.setHintText(getString(R.string.hint_office))
        mBinding.etWdOffice.setState(EditTextWidget.EdittextType.LIST)
        mBinding.etWdOffice.setSelectedItem(selectedOfficeName)

        mBinding.edttextWdCity.setHintText(getString(R.string.hint_city))
        mBinding.edttextWdCity.setState(EditTextWidget.EdittextType.EDITTEXT)
        mBinding.edttextWdCity.livedata.removeObservers(this)
        // Each change copies the text into its field and refreshes the continue button's look.
        mBinding.edttextWdCity.livedata.observe(this, Observer {
            etcity = it
            btnContinueEnableDisable()
        })
        mBinding.edttextWdCity.setSelectedItem(etcity!!)

        mBinding.etWdAddress.setHintText(getString(R.string.tv_lbl_address))
        mBinding.etWdAddress.setState(EditTextWidget.EdittextType.EDITTEXT)
        mBinding.etWdAddress.livedata.removeObservers(this)
        mBinding.etWdAddress.livedata.observe(this, Observer {
            etAddress = it
            btnContinueEnableDisable()
        })
        mBinding.etWdAddress.setSelectedItem(etAddress!!)

        mBinding.etWdPostalCode.setHintText(getString(R.string.hint_postal_code))
        mBinding.etWdPostalCode.setState(EditTextWidget.EdittextType.EDITTEXT)
        mBinding.etWdPostalCode.setInputType()
        mBinding.etWdPostalCode.livedata.removeObservers(this)
        mBinding.etWdPostalCode.livedata.observe(this, Observer {
            etPostalCode = it

            btnContinueEnableDisable()
        })
        mBinding.etWdPostalCode.setSelectedItem(etPostalCode!!)
    }


    /**
     * The form and the continue bar stay hidden until the office request in onStart finishes,
     * whether it succeeds or fails.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityRequestDebitCardCardForwardingBinding.inflate(layoutInflater)
        mBinding.scrollView.visibility = View.GONE
        mBinding.llContinue.visibility = View.GONE
        return mBinding.root
    }


    /**
     * Both parcels are required when arguments exist; a missing one throws on !!. Kid and teen
     * cards are forced to branch pickup: the mode chooser and courier fields are hidden and the
     * map is shown. That branch needs mapFragment, so this must run after onViewCreated assigns
     * it.
     */
    private fun getExtras() {
        arguments?.let {
            debitData = requireArguments().getParcelable<DebitCardForm>("debit_card_data_key")!!
            debReqInfo =
                requireArguments().getParcelable<DebitCardsReqInfo>("deb_card_req_info_key")!!
        }

        val cardNameType = debitData.debitCardInfo?.cardNameType
        if (cardNameType == "kid" || cardNameType == "teen") {
            debitData.isCourierChosen = false


            debitData.isBranchChosen = true
            if (debitData.account == null) {
                debitData.account = BalCustAcc()
            }
            debitData.debitCardApplicant!!.courierOrBranchChosen = BRANCH
            mBinding.llCardRequestType.visibility = View.GONE
            mBinding.cardViewCourierEdText.visibility = View.GONE
            mBinding.cardViewBranchEdText.visibility = View.VISIBLE
            mapFragment!!.requireView().visibility = View.VISIBLE
            mBinding.cardViewCourierMessage.visibility = View.GONE
        }

    }

    /**
     * Marks the progress bar with the first two stages complete, the third current and the last
     * two upcoming. It then wires the mode cards, the continue button, the sheet triggers and the
     * courier field validators.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateFour.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateFive.setImageResource(R.drawable.ic_progress_next_stage)

        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.secondary_blue
            )
        )
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.secondary_blue
            )
        )
        mBinding.progressBarCustom.progressBarStateThree.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateFour.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        // The map is requested asynchronously, and onMapReady fills mGoogleMap later. The map card
        // and the map view start hidden until branch mode is chosen.
        mapFragment = childFragmentManager.findFragmentById(R.id.id_map) as SupportMapFragment
        mapFragment!!.getMapAsync(this)
        mBinding.cardViewMap.visibility = View.GONE
        mapFragment!!.requireView().visibility = View.GONE

        debitData.getInstance()
        debitData.debitCardApplicant!!.courierOrBranchChosen = COURIER

        getExtras()
        // The shared mode label starts as courier; the mode cards below rewrite it.
        CommonFile.courierOrBranch = getString(R.string.tv_lbl_courier)
        // Courier mode highlights the courier card, shows the address fields and the message, and
        // hides the map and branch fields. It then records the choice on the form, giving it an
        // empty BalCustAcc when no account exists.
        mBinding.cardViewCourier.setOnClickListener {
            CommonFile.courierOrBranch = getString(R.string.tv_lbl_courier)
            mBinding.llCourier.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llBranch.setBackgroundResource(R.color.white)
            mBinding.cardViewCourierEdText.visibility = View.VISIBLE
            mBinding.cardViewCourierMessage.visibility = View.VISIBLE
            mapFragment!!.requireView().visibility = View.GONE
            mBinding.cardViewBranchEdText.visibility = View.GONE
            btnContinueEnableDisable()

            debitData.isCourierChosen = true
            debitData.isBranchChosen = false
            if (debitData.account == null) {
                debitData.account = BalCustAcc()
            }
            debitData.debitCardApplicant!!.courierOrBranchChosen = COURIER
        }

        // Branch mode mirrors the courier handler and also reveals the map card.
        mBinding.cardViewBranch.setOnClickListener {
            CommonFile.courierOrBranch = getString(R.string.tv_lbl_branch)
            mBinding.llBranch.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llCourier.setBackgroundResource(R.color.white)
            mBinding.cardViewCourierEdText.visibility = View.GONE
            mBinding.cardViewCourierMessage.visibility = View.GONE
            mBinding.cardViewMap.visibility = View.VISIBLE
            mapFragment!!.requireView().visibility = View.VISIBLE
            mBinding.cardViewBranchEdText.visibility = View.VISIBLE
            btnContinueEnableDisable()

            debitData.isCourierChosen = false
            debitData.isBranchChosen = true
            if (debitData.account == null) {
                debitData.account = BalCustAcc()
            }
            debitData.debitCardApplicant!!.courierOrBranchChosen = BRANCH
        }

        // Validates according to the shared mode label. When the required values are present, it
        // moves on with debitData and debReqInfo under the same keys getExtras reads.
        mBinding.btnContinue.setOnClickListener {
            if (CommonFile.courierOrBranch == getString(R.string.tv_lbl_courier)) {
                // The courier EditTexts are only painted here with error or normal borders; their
                // values are not copied to the form.
                if (mBinding.etCourierCity.text!!.isEmpty()) {
                    setErrorBox(mBinding.etCourierCity, mBinding.tilCity)
                    temp = true
                } else {
                    mBinding.etCourierCity.setBackgroundResource(R.drawable.edittext_grey_background)
                    temp = false
                }
                if (mBinding.etCourierAddress.text!!.isEmpty()) {
                    setErrorBox(mBinding.etCourierAddress, mBinding.tiltAddress)
                    temp1 = true
                } else {
                    mBinding.etCourierAddress.setBackgroundResource(R.drawable.edittext_grey_background)
                    temp1 = false
                }
                if (mBinding.etCourierPostalCode.text!!.isEmpty()) {
                    setErrorBox(mBinding.etCourierPostalCode, mBinding.tiltpostalcode)
                    temp2 = true
                } else {
                    mBinding.etCourierPostalCode.setBackgroundResource(R.drawable.edittext_grey_background)
                    temp2 = false
                }

                // In courier mode the two list widgets are also marked when empty, both with the
                // Cyrillic error text.
                if (selectedOfficeName.isNullOrEmpty()) {
                    mBinding.etWdOffice.setErrorState(
                        getString(R.string.error_use_cyrillic),
                        getString(R.string.hint_office)
                    )

                }
                if (selectedCityName.isNullOrEmpty()) {
                    mBinding.etWdCity.setErrorState(
                        getString(R.string.error_use_cyrillic),
                        getString(R.string.hint_city)
                    )
                }

                // A value is copied into debitCardApplicant only when its check passes. A rejected
                // or empty value leaves the applicant field as it was and marks the widget with an
                // error.
                if (etcity!!.isNotEmpty() && ValidationUtils.isCyrillicWithSpace(etcity.toString())) {
                    debitData.debitCardApplicant!!.occupiedArea = etcity
                } else {
                    mBinding.edttextWdCity.setErrorState(
                        getString(R.string.error_use_cyrillic),
                        getString(R.string.hint_city)
                    )
                }
                if (etAddress!!.isNotEmpty() && ValidationUtils.isCyrillicWithDashAndDots(etAddress)) {
                    debitData.debitCardApplicant!!.address = etAddress
                } else {
                    mBinding.etWdAddress.setErrorState(
                        getString(R.string.error_use_cyrillic),
                        getString(R.string.tv_lbl_address)
                    )
                }
                // A true result from isPostCodeReg counts as a rejection here, the same reading
                // validateInput uses for its length error.
                if (etPostalCode!!.isNotEmpty() && !ValidationUtils.isPostCodeReg(etPostalCode)) {
                    debitData.debitCardApplicant!!.postalCode = etPostalCode
                } else {
                    mBinding.etWdPostalCode.setErrorState(
                        getString(R.string.field_lenght_error_msg, 4),
                        getString(R.string.hint_postal_code)
                    )
                }
                // Moving on needs only the three texts to be non-empty. The format checks above
                // decide what is copied and which widgets are marked.
                if (etcity!!.count() > 0 && etAddress!!.count() > 0 && etPostalCode!!.count() > 0) {
                    val nextFragment = RequestDebitCardStep4Fragment4()
                    val bundle = Bundle()
                    bundle.putParcelable("debit_card_data_key", debitData)
                    bundle.putParcelable("deb_card_req_info_key", debReqInfo)
                    nextFragment.arguments = bundle
                    val mainActivity = activity as MainActivityNewDesign
                    mainActivity.switchContent(nextFragment, true, nextFragment::class.java.name)
                }
            } else {

                // In branch mode the city and office rows are painted red when nothing is chosen
                // and restored otherwise. The matching widgets also get error text.
                if (branchCitySelected.cityName.isNullOrEmpty()) {
                    mBinding.llCity.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                    mBinding.imgRightArrow.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red
                        ), PorterDuff.Mode.SRC_IN
                    )
                    mBinding.etCity.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.secondary_red_error
                        )
                    )

                    temp3 = true
                } else {
                    mBinding.llCity.setBackgroundResource(R.drawable.edittext_grey_background)

                    mBinding.imgRightArrow.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary_text_color
                        ), PorterDuff.Mode.SRC_IN
                    )
                    mBinding.etCity.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary_text_color
                        )
                    )

                    temp3 = false
                }
                if (branchOfficeSelected.name.isNullOrEmpty()) {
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
                        ), PorterDuff.Mode.SRC_IN
                    )
                    temp4 = true
                } else {
                    mBinding.llOffice.setBackgroundResource(R.drawable.edittext_grey_background)
                    mBinding.arrowOffice.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary_text_color
                        ), PorterDuff.Mode.SRC_IN
                    )
                    mBinding.etOffice.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary_text_color
                        )
                    )
                    temp4 = false
                }

                if (branchCitySelected.cityName.isNullOrEmpty()) {
                    mBinding.etWdCity.setErrorState(
                        getString(R.string.enter_city),
                        getString(R.string.hint_city)
                    )
                }
                if (branchOfficeSelected.name.isNullOrEmpty()) {
                    mBinding.etWdOffice.setErrorState(
                        getString(R.string.enter_office),
                        getString(R.string.hint_office)
                    )
                }

                // The copy tests only for null, while moving on below also needs both names to be
                // non-empty.
                if (branchCitySelected.cityName != null) {
                    debitData.debitCardInfo!!.city = branchCitySelected
                }
                if (branchOfficeSelected.name != null) {
                    debitData.debitCardInfo!!.officeInfo = branchOfficeSelected
                }


                // Branch pickup continues to the contract step, not to the fragment the courier
                // path opens.
                if (!branchCitySelected.cityName.isNullOrEmpty() && !branchOfficeSelected.name.isNullOrEmpty()) {
                    val nextFragment = ReqDebitCardStep4ContractFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("debit_card_data_key", debitData)
                    bundle.putParcelable("deb_card_req_info_key", debReqInfo)
                    nextFragment.arguments = bundle
                    val mainActivity = activity as MainActivityNewDesign
                    mainActivity.switchContent(nextFragment, true, nextFragment::class.java.name)
                }
            }


        }

        // Each tap inflates a new city sheet and a new adapter over the full cityList, so a filter
        // from an earlier opening does not carry over.
        mBinding.etWdCity.setOnClickListener {
            val view = layoutInflater.inflate(R.layout.bottomsheet_place_to_get_card_city, null)
            bottomPlaceToGetCardCity = view
            dialog = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
            val drawable = resources.getDrawable(R.drawable.edittext_blue_border_background, null)
            mBinding.etWdCity.setBackgroundOfField(drawable)
            dialog.setContentView(bottomPlaceToGetCardCity)
            dialog.show()
            val rvCityInfo = dialog.findViewById<RecyclerView>(R.id.rv_city_list)!!
            cityListadapter =
                CityListAdapter(requireContext(), cityList, this@RequestDebitCardStep2Fragment)
            rvCityInfo.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            rvCityInfo.adapter = cityListadapter
            // Each quick-pick card finds its city by comparing names with a localized string
            // resource and uses the first match.
            val cardSofia = dialog.findViewById<CardView>(R.id.card_view_city_sofia)!!
            val cardPlovdiv = dialog.findViewById<CardView>(R.id.card_view_city_plovdiv)!!
            val cardVarna = dialog.findViewById<CardView>(R.id.card_view_city_varna)!!
            val cardBurgas = dialog.findViewById<CardView>(R.id.card_view_city_Burgas)!!
            cardSofia.setOnClickListener {
                for (cityObj in cityList!!) {
                    if (cityObj.cityName == getString(R.string.sofia)) {
                        staticCity = cityObj
                        break
                    }
                }
                staticCityClicks(staticCity)
            }

            cardPlovdiv.setOnClickListener {
                for (cityObj in cityList!!) {
                    if (cityObj.cityName == getString(R.string.plovdiv)) {
                        staticCity = cityObj
                        break
                    }
                }
                staticCityClicks(staticCity)
            }


            cardVarna.setOnClickListener {
                for (cityObj in cityList!!) {
                    if (cityObj.cityName == getString(R.string.varna)) {
                        staticCity = cityObj
                        break
                    }
                }
                staticCityClicks(staticCity)

            }

            cardBurgas.setOnClickListener {
                for (cityObj in cityList!!) {
                    if (cityObj.cityName == getString(R.string.burgas)) {
                        staticCity = cityObj
                        break
                    }
                }
                staticCityClicks(staticCity)
            }
            // The query is lowercased with the default locale before filterCityName matches it.
            val searchView = dialog.findViewById<SearchView>(R.id.sv_search)
            searchView!!.inputType = InputType.TYPE_CLASS_TEXT
            searchView.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    filterCityName(newText.orEmpty().lowercase(Locale.getDefault()))
                    return false
                }
            })
        }

        // The office sheet opens only once a city is chosen, because its list comes from that
        // city's offices. Otherwise the city widget is put in an error state with empty texts.
        mBinding.etWdOffice.setOnClickListener {
            if (selectedCityName != "") {
                val view = layoutInflater.inflate(R.layout.bottomsheet_place_to_get_card_office, null)
                bottomPlaceToGetCardOffice = view
                dialogOffice = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
                dialogOffice.setContentView(bottomPlaceToGetCardOffice)
                dialogOffice.show()
                val drawable = resources.getDrawable(R.drawable.edittext_blue_border_background, null)
                mBinding.etWdOffice.setBackgroundOfField(drawable)
                val rvOfficeInfo = dialogOffice.findViewById<RecyclerView>(R.id.rv_office_list)!!
                officeListadapter = OfficeListAdapter(requireContext(), officeList, this@RequestDebitCardStep2Fragment)
                officeListSearchadapter = officeListadapter as OfficeListAdapter
                rvOfficeInfo.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                rvOfficeInfo.adapter = officeListSearchadapter
                officeListadapter!!.notifyDataSetChanged()
                val searchOffice = dialogOffice.findViewById<SearchView>(R.id.sv_search_office)
                searchOffice!!.inputType = InputType.TYPE_CLASS_TEXT
                searchOffice.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                searchOffice.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    override fun onQueryTextChange(newText: String?): Boolean {
                        filterOfficeName(newText.orEmpty().lowercase(Locale.getDefault()))
                        return false
                    }
                })
            } else {
                mBinding.etWdCity.setErrorState("", "")
            }
        }


        // Same city sheet as the widget trigger above, opened from the city row; this path does
        // not restyle the field's background.
        mBinding.llCity.setOnClickListener {
            val view = layoutInflater.inflate(R.layout.bottomsheet_place_to_get_card_city, null)
            bottomPlaceToGetCardCity = view
            dialog = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
            dialog.setContentView(bottomPlaceToGetCardCity)
            dialog.show()
            val rvCityInfo = dialog.findViewById<RecyclerView>(R.id.rv_city_list)!!
            cityListadapter =
                CityListAdapter(requireContext(), cityList, this@RequestDebitCardStep2Fragment)
            rvCityInfo.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            rvCityInfo.adapter = cityListadapter
            val cardSofia = dialog.findViewById<CardView>(R.id.card_view_city_sofia)!!
            val cardPlovdiv = dialog.findViewById<CardView>(R.id.card_view_city_plovdiv)!!
            val cardVarna = dialog.findViewById<CardView>(R.id.card_view_city_varna)!!
            val cardBurgas = dialog.findViewById<CardView>(R.id.card_view_city_Burgas)!!
            cardSofia.setOnClickListener {
                for (cityObj in cityList!!) {
                    if (cityObj.cityName == getString(R.string.sofia)) {
                        staticCity = cityObj
                        break
                    }
                }
                staticCityClicks(staticCity)

            }

            cardPlovdiv.setOnClickListener {
                for (cityObj in cityList!!) {
                    if (cityObj.cityName == getString(R.string.plovdiv)) {
                        staticCity = cityObj
                        break
                    }
                }
                staticCityClicks(staticCity)


            }


            cardVarna.setOnClickListener {
                for (cityObj in cityList!!) {
                    if (cityObj.cityName == getString(R.string.varna)) {
                        staticCity = cityObj
                        break
                    }
                }
                staticCityClicks(staticCity)


            }

            cardBurgas.setOnClickListener {
                for (cityObj in cityList!!) {
                    if (cityObj.cityName == getString(R.string.burgas)) {
                        staticCity = cityObj
                        break
                    }
                }
                staticCityClicks(staticCity)

            }
            val searchView = dialog.findViewById<SearchView>(R.id.sv_search)
            searchView!!.inputType = InputType.TYPE_CLASS_TEXT
            searchView.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    filterCityName(newText.orEmpty().lowercase(Locale.getDefault()))
                    return false
                }
            })
        }

        // Counterpart of the office widget trigger for the office row. With no city chosen, it
        // outlines the city row in red.
        mBinding.llOffice.setOnClickListener {
            if (selectedCityName != "") {
                val view = layoutInflater.inflate(R.layout.bottomsheet_place_to_get_card_office, null)
                bottomPlaceToGetCardOffice = view
                dialogOffice = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
                dialogOffice.setContentView(bottomPlaceToGetCardOffice)
                dialogOffice.show()
                val rvOfficeInfo = dialogOffice.findViewById<RecyclerView>(R.id.rv_office_list)!!
                officeListadapter = OfficeListAdapter(requireContext(), officeList, this@RequestDebitCardStep2Fragment)
                officeListSearchadapter = officeListadapter as OfficeListAdapter
                rvOfficeInfo.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                rvOfficeInfo.adapter = officeListSearchadapter
                officeListadapter!!.notifyDataSetChanged()
                val searchOffice = dialogOffice.findViewById<SearchView>(R.id.sv_search_office)
                searchOffice!!.inputType = InputType.TYPE_CLASS_TEXT
                searchOffice.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                searchOffice.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    override fun onQueryTextChange(newText: String?): Boolean {
                        filterOfficeName(newText.orEmpty().lowercase(Locale.getDefault()))
                        return false
                    }
                })
            } else {

                mBinding.llCity.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
            }
        }
        // Each courier EditText gets its own validator bound to its TextInputLayout, so styling
        // lands on the matching field.
        mBinding.etCourierCity.addTextChangedListener(
            CardsStep2TownValidator(
                mBinding.etCourierCity,
                mBinding.tilCity
            )
        )
        mBinding.etCourierPostalCode.addTextChangedListener(
            CardsStep2TownValidator(
                mBinding.etCourierPostalCode,
                mBinding.tiltpostalcode
            )
        )
        mBinding.etCourierAddress.addTextChangedListener(
            CardsStep2TownValidator(
                mBinding.etCourierAddress,
                mBinding.tiltAddress
            )
        )
    }

    /**
     * Returns an error message for the field, or null when it is empty or passes. Which rule
     * applies depends on which courier field the EditText is, compared by identity.
     */
    fun validateInput(input: String, editText: AppCompatEditText): String? {
        if (input.isNotEmpty() && editText == mBinding.etCourierCity && !ValidationUtils.isCyrillicWithSpace(
                input
            )
        ) {
            return getString(R.string.error_use_cyrillic)
        } else if (input.isNotEmpty() && editText == mBinding.etCourierAddress && !ValidationUtils.isCyrillicWithDashAndDots(
                input
            )
        ) {
            return getString(R.string.error_use_cyrillic)
        } else if (input.isNotEmpty() && editText == mBinding.etCourierPostalCode) {
            if (ValidationUtils.isPostCodeReg(input)) {
                return getString(R.string.field_lenght_error_msg, 4)
            }
        }
        return null
    }

    /**
     * Watches one courier EditText through InputValidator and returns validateInput's message for
     * it. Non-empty text switches the field to its filled look and installs a tap handler on the
     * end icon. Empty text clears the field and paints it as an error. Every branch refreshes the
     * continue button's look.
     */
    private inner class CardsStep2TownValidator(
        val editText: AppCompatEditText?,
        val inputLayout: TextInputLayout
    ) : InputValidator(editText) {
        override fun validateInput(text: String): String? {
            if (text.isNotEmpty()) {
                setFiledBox(editText!!, inputLayout)
                // Set again on every validation. Each call replaces the previous listener, so only
                // one is active.
                editText.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // A tap on the trailing drawable clears the field
                        val drawableEnd = editText.width - (editText.compoundDrawables[2]?.bounds?.width()
                            ?: 0)

                        // drawableEnd is the x where the end icon begins. For example, with a 600
                        // px field and a 48 px icon, taps at x ≥ 552 clear the text; with no icon,
                        // only the right edge itself counts.
                        if (event.x >= drawableEnd) {
                            deleteTextFromEditText(editText)
                            btnContinueEnableDisable()
                            return@setOnTouchListener true
                        }
                    }
                    false

                }
                btnContinueEnableDisable()
            } else {
                deleteTextFromEditText(editText)
                setErrorBox(editText!!, inputLayout)
                btnContinueEnableDisable()
            }
            // Resolves to the fragment's two-argument validateInput. editText is non-null here
            // because both branches above dereference it.
            return validateInput(text, editText)
        }
    }

    /**
     * Only restyles the continue button as active or inactive and does not change its enabled
     * state; the continue handler does its own checks. Courier mode needs all three courier
     * widgets non-empty. Branch mode needs only the office widget text to differ from the empty
     * string.
     */
    private fun btnContinueEnableDisable() {
        if (CommonFile.courierOrBranch == getString(R.string.tv_lbl_courier)) {
            if (mBinding.edttextWdCity.text.count() > 0 && mBinding.etWdAddress.text.count() > 0 && mBinding.etWdPostalCode.text.count() > 0) {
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
            if (mBinding.etWdOffice.text.equals("")) {
                mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                mBinding.btnContinue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tab_bar
                    )
                )
            } else {
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }
        }
    }

    /**
     * Reapplies the toolbar on every resume, so the header and buttons are restored whenever this
     * fragment returns to the front.
     */
    override fun onResume() {
        super.onResume()
        setUpToolBar()
    }

    /**
     * Acts only inside MainActivityNewDesign: hides the bottom navigation and the main toolbar and
     * shows the back, title and cancel controls.
     */
    private fun setUpToolBar() {

        if (activity is MainActivityNewDesign) {
            (requireActivity().findViewById<BottomNavigationView>(R.id.activity_navigation_tab_bar)).visibility = View.GONE
            (requireActivity().findViewById<ConstraintLayout>(R.id.cl_main_toolbar)).visibility = View.GONE
            (requireActivity().findViewById<ConstraintLayout>(R.id.cl_button_layout)).visibility =
                View.VISIBLE
            (requireActivity().findViewById<TextView>(R.id.tv_back_text)).visibility = View.GONE
            (requireActivity().findViewById<ImageView>(R.id.iv_back)).visibility =
                View.VISIBLE
            (requireActivity().findViewById<TextView>(R.id.tv_toolbar_header)).visibility =
                View.VISIBLE
            (requireActivity().findViewById<TextView>(R.id.tv_toolbar_header)).text =
                getString(R.string.no_banner_label_debit_card)
            (requireActivity().findViewById<ImageView>(R.id.iv_cancel_x)).visibility = View.VISIBLE
            (requireActivity().findViewById<ImageView>(R.id.iv_cancel_x)).setImageResource(R.drawable.iv_cancel_x)
            (requireActivity().findViewById<ImageView>(R.id.iv_cancel_x)).setOnClickListener {
                // The range is fixed when the loop starts and each popBackStack is queued, so one
                // pop is requested for each entry present at tap time, which empties the back
                // stack.
                for (i in 0 until (activity?.supportFragmentManager?.backStackEntryCount ?: 0)) {
                    activity!!.supportFragmentManager.popBackStack()
                }
            }

            requireActivity().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                requireActivity().onBackPressed()

            }
        }
    }

    /**
     * Stores the map for officeClickFromAdapter and drops a starting marker at fixed coordinates,
     * zoomed to level 10. This marker is not kept in mCurrLocationMarker, so the first office pick
     * adds its own red marker beside it.
     */
    override fun onMapReady(gMap: GoogleMap) {

        mGoogleMap = gMap
        val latLng = LatLng(16.0565, 76.0656)
        gMap!!.addMarker(MarkerOptions().position(latLng))

        gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f))

    }

    /**
     * Sends the type and product type to GetCourierMsg. With no attached activity, the listener
     * argument is null.
     */
    private fun loadGetCourierMessage(type: String, productType: String) {
        RestManager.execute(
            GetCourierMsg(
                type, productType
            ), activity?.let { GetCourierMsgListener(it) }
        )
    }


    /**
     * On success, shows the returned message in the info card, keeping the card hidden for kid and
     * teen cards. Failure only runs the base handling.
     */
    private inner class GetCourierMsgListener(activity: FragmentActivity) :
        BaseRequestListener<GetCourierMsgModel>(activity, null) {

        override fun onRequestSuccess(result: GetCourierMsgModel?) {
            super.onRequestSuccess(result)
            val cardNameType = debitData.debitCardInfo?.cardNameType
            if (cardNameType == "kid" || cardNameType == "teen") {
                mBinding.cardViewCourierMessage.visibility = View.GONE
            } else {
                mBinding.cardViewCourierMessage.visibility = View.VISIBLE
            }
            courierMsg = result!!.message
            mBinding.tvInfo.text = courierMsg
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }


    /**
     * Receives the server city array for OfficeFullInfoRequest. Both outcomes dismiss the loader
     * and reveal the form, but only success replaces cityList, through QueryFactory.create.
     */
    private inner class RequestListener(context: FragmentActivity?) :
        BaseRequestListener<Array<CityServ>>(context, null) {

        override fun onRequestSuccess(result: Array<CityServ>) {
            super.onRequestSuccess(result)
            dismissLoader()
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
            cityList = null
            cityList = QueryFactory.create(result)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
        }
    }

    /**
     * Applies a quick-pick city the way cityClickFromAdapter applies a list row: it stores the
     * city, fills the city views, switches officeList to its offices and clears any chosen office
     * and its hours. selectedCityName is then re-read from the widget text, which the office-sheet
     * gate checks.
     */
    private fun staticCityClicks(city: City?) {
        // city must be non-null; the quick-pick handlers pass staticCity as it stands after their
        // lookup.
        branchCitySelected = city!!
        selectedCityName = city.cityName
        selectedCityId = city.cityId
        dialog.dismiss()
        mBinding.etCity.visibility = View.GONE
        mBinding.tvSelectedCityname.visibility = View.VISIBLE
        mBinding.tvCitynameSmall.visibility = View.VISIBLE
        mBinding.tvSelectedCityname.text = selectedCityName
        mBinding.etWdCity.setSelectedItem(selectedCityName)
        selectedCityName = mBinding.etWdCity.text


        // A new city makes the old office choice meaningless, so the office, its row and its
        // opening hours are reset.
        officeList = city.offices
        branchOfficeSelected = OfficeInfo()
        selectedOfficeName = ""
        mBinding.etOffice.visibility = View.VISIBLE
        mBinding.tvSelectedOfficename.text = ""
        mBinding.etWdOffice.setSelectedItem("")
        mBinding.tvSelectedOfficename.visibility = View.GONE
        mBinding.tvOfficenameSmall.visibility = View.GONE
        mBinding.llOfficeHour.visibility = View.GONE
        mBinding.tvOpeningTimeToTime.text = ""
        mBinding.tvOpeningDayToDay.text = ""
        mBinding.imgRightArrow.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_color
            ), PorterDuff.Mode.SRC_IN
        )
        mBinding.llCity.setBackgroundResource(R.drawable.edittext_grey_background)

        temp3 = true
    }


    /**
     * Called by CityListAdapter when a list row is tapped. It takes the same steps as
     * staticCityClicks, except that selectedCityName keeps the city's own name.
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

        officeList = city.offices
        branchOfficeSelected = OfficeInfo()
        selectedOfficeName = ""
        mBinding.etOffice.visibility = View.VISIBLE
        mBinding.tvSelectedOfficename.text = ""
        mBinding.etWdOffice.setSelectedItem("")
        mBinding.tvSelectedOfficename.visibility = View.GONE
        mBinding.tvOfficenameSmall.visibility = View.GONE
        mBinding.llOfficeHour.visibility = View.GONE
        mBinding.tvOpeningTimeToTime.text = ""
        mBinding.tvOpeningDayToDay.text = ""
        mBinding.imgRightArrow.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_color
            ), PorterDuff.Mode.SRC_IN
        )
        mBinding.llCity.setBackgroundResource(R.drawable.edittext_grey_background)

        temp3 = true
    }


    /**
     * Keeps, in their original order, the cities whose lowercased name contains the query, and
     * hands them to the current adapter. For example, "pl" keeps any name containing "pl", and an
     * empty query keeps every city.
     */
    fun filterCityName(cityName: String) {
        val cityList1: ArrayList<City> = ArrayList()

        for (city in cityList!!) {
            if (city.cityName.lowercase(Locale.getDefault()).contains(cityName)) {
                cityList1.add(city)
            }
        }

        cityListadapter!!.filterList(cityList1.toTypedArray<City>())
    }

    /**
     * Called by OfficeListAdapter for a tapped office. It stores the office, shows its name and
     * hours, restyles the office row and moves the map to it. mGoogleMap must already be set by
     * onMapReady.
     */
    override fun officeClickFromAdapter(officeInfo: OfficeInfo) {
        branchOfficeSelected = officeInfo
        dialogOffice.dismiss()
        mBinding.etOffice.visibility = View.GONE
        mBinding.tvSelectedOfficename.visibility = View.VISIBLE
        mBinding.tvOfficenameSmall.visibility = View.VISIBLE
        mBinding.tvSelectedOfficename.text = officeInfo.name
        mBinding.etWdOffice.setSelectedItem(officeInfo.name)
        selectedOfficeName = mBinding.etWdOffice.text
        btnContinueEnableDisable()
        mBinding.llOfficeHour.visibility = View.VISIBLE
        // Only the first worktime entry is shown, as its start and end joined by " - "; for
        // example "09:00" and "18:00" give "09:00 - 18:00".
        mBinding.tvOpeningTimeToTime.text = officeInfo.worktime[0].startTime+" - "+officeInfo.worktime[0].endTime
        mBinding.tvOpeningDayToDay.text = getString(R.string.office_detail_week)
        officeInfo.latitude
        mBinding.arrowOffice.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_color
            ), PorterDuff.Mode.SRC_IN
        )
        mBinding.llOffice.setBackgroundResource(R.drawable.edittext_grey_background)
        temp4 = true

        // Both coordinates must be numbers in (-180, 180]. For example "45.5" passes and "-180"
        // fails, because the lower bound is exclusive. When the check fails, the toast is shown and
        // latLng keeps whatever position it held before; with none yet, the map is left as it is.
        if (officeInfo.latitude.toDoubleOrNull() != null && officeInfo.longitude.toDoubleOrNull() != null &&
            officeInfo.latitude.toDouble() <= 180.0 && officeInfo.latitude.toDouble() > -180.0 &&
            officeInfo.longitude.toDouble() <= 180.0 && officeInfo.longitude.toDouble() > -180.0) {
            latLng = LatLng(officeInfo.latitude.toDouble(), officeInfo.longitude.toDouble())
        } else {
            Toast.makeText(context, getString(R.string.office_location_is_not_valid), Toast.LENGTH_SHORT).show()
            if (latLng == null) return
        }
        // One marker is reused: it is moved when it exists, otherwise created in red at latLng.
        if(mCurrLocationMarker != null) {
            mCurrLocationMarker!!.position = latLng!!
        } else {
            mCurrLocationMarker = mGoogleMap!!.addMarker(
                MarkerOptions()
                    .position(latLng!!)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
            )
        }
        // Zoom level 10 matches the level used in onMapReady.
        mGoogleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng!!, 10f))
    }

    /**
     * Same substring filter as filterCityName, applied to the chosen city's offices and the office
     * adapter.
     */
    fun filterOfficeName(officeName: String) {
        val officeList1: ArrayList<OfficeInfo> = ArrayList()

        for (officeInfo in officeList!!) {
            if (officeInfo.name.lowercase(Locale.getDefault()).contains(officeName)) {
                officeList1.add(officeInfo)
            }
        }

        officeListadapter!!.filterList(officeList1.toTypedArray<OfficeInfo>())
    }

    /**
     * Paints a field as invalid: red border, red hint and a red triangle as its end icon, plus a
     * red default hint on the layout.
     */
    fun setErrorBox(etEdittext: AppCompatEditText, tilLayout: TextInputLayout) {

        etEdittext.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
        etEdittext.setHintTextColor(resources.getColor(R.color.red))
        etEdittext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)
        etEdittext.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
        tilLayout.defaultHintTextColor = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(resources.getColor(R.color.secondary_red_error, null))
        )
    }

    /**
     * Paints a filled field: grey background, normal hint colours and a close icon at the end.
     * That close icon is what the validator's touch handler treats as a clear button.
     */
    fun setFiledBox(etEdittext: AppCompatEditText, inputLayout: TextInputLayout) {
        etEdittext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        etEdittext.setBackgroundResource(R.drawable.edittext_grey_background)
        inputLayout.defaultHintTextColor = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(resources.getColor(R.color.primary_text_color, null))
        )
        inputLayout.setHintTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(resources.getColor(R.color.E8E8E8, null))
            )
        )
        etEdittext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black, 0)


    }

    /**
     * Clears the text and marks the field invalid; a null EditText leaves everything unchanged.
     */
    private fun deleteTextFromEditText(editText: EditText?) {
        editText?.setText(null)
        editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)
        editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)

    }


}
