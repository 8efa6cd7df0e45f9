/*
 * Shows one card transaction passed in through the fragment arguments: its title, signed amount,
 * type, image, card brand and mask, amounts in the transaction and account currencies, date,
 * balances before and after, and an optional location map. onViewCreated reads the arguments, asks
 * for the map asynchronously and then calls setUpData to fill every view. When the transaction has
 * a geo tag, initMap parses the coordinates, starts a background reverse-geocode that posts a city
 * and country label back to the UI, and places a marker if the map is already ready. The map and
 * the coordinates can arrive in either order, so initMap and onMapReady share mGoogleMap, latitude
 * and longitude, and whichever runs second adds the marker. onResume reconfigures the host
 * activity's toolbar each time the screen is shown.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.content.Intent
import android.graphics.Typeface
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.databinding.FragmentCardTransactionDetailsBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsChoosePeriodFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.util.FibUtilities.addPaddingForCardMaskNumber
import com.alvador.fibank.util.FibUtilities.capitalizeWordFully
import com.alvador.fibank.util.FibUtilities.dateToLongTimeTwelveHours
import com.alvador.fibank.util.FibUtilities.dateToShortDate
import com.alvador.fibank.util.FibUtilities.ndGetAccountingFormat
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.io.IOException
import java.util.Locale

class CardTransactionDetailsFragment : FibFragment(), OnMapReadyCallback {
    /**
     * Stays null until onMapReady runs, and initMap checks it before adding a marker.
     */
    var mGoogleMap: GoogleMap? = null
    private lateinit var mBinding: FragmentCardTransactionDetailsBinding
    private var currentTransactionData: CardAuthData? = null
    private var currentCardMask = ""
    private var currentCardTradeMark = ""
    private var mapFragment: SupportMapFragment? = null
    /**
     * latitude and longitude are set only by initMap, so they stay null when the transaction has
     * no geo tag, and onMapReady then skips the marker.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    private var cardData: CardData? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from the fragment's own layoutInflater without attaching to the container, and
        // the host attaches the returned root.
        mBinding = FragmentCardTransactionDetailsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpData dereferences currentTransactionData and cardData with !!, so these arguments
        // must be supplied. Each !! here throws a NullPointerException if its key is missing.
        if (arguments != null) {
            currentTransactionData = requireArguments().getParcelable("CardAuthData")
            currentCardMask = requireArguments().getString("currentCardMask")!!
            currentCardTradeMark = requireArguments().getString("currentCardTradeMark")!!
            cardData = requireArguments().getParcelable<CardData>("CARD_DATA")!!
        }
        // The layout must hold a SupportMapFragment child with this id for the cast to succeed.
        // getMapAsync later calls back onMapReady on this fragment.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment
        mapFragment!!.getMapAsync(this)

        setUpData()
    }

    private fun setUpData() {
        // Title fallback order: merchantName, then operationDesc, then termNameLoc capitalized.
        mBinding.tvTransactionName.text = if (currentTransactionData!!.merchantName != null) {
            currentTransactionData!!.merchantName
        } else if (currentTransactionData!!.operationDesc != null) {
            currentTransactionData!!.operationDesc
        } else {
            capitalizeWordFully(currentTransactionData!!.termNameLoc)
        }
        with(mBinding.tvTransactionAmount) {
            // The sign comes from isCredit and is applied to the accounting-formatted trAmUI. The
            // result is then joined with the transaction currency.
            text = CommonUtilities.setAmountCcyNewLineAccounting(
                CommonUtilities.setAmountWithSign(
                    currentTransactionData!!.isCredit,
                    ndGetAccountingFormat(currentTransactionData!!.trAmUI)
                ),

                currentTransactionData!!.trCcy
            )
        }

        // Credits get the success_dark color and the income label, and anything else gets the
        // secondary_red_error color and the debit label.
        if (currentTransactionData!!.isCredit) {
            mBinding.tvTransactionAmount.setTextColor(resources.getColor(R.color.success_dark))
            mBinding.tvTransactionType.text = getString(R.string.tv_lbl_income)
        } else {
            mBinding.tvTransactionAmount.setTextColor(
                resources.getColor(R.color.secondary_red_error)
            )
            mBinding.tvTransactionType.text = getString(R.string.trn_debit_list)
        }

        // Only the exact value "Y" shows the button. Any other value, null included, makes it
        // INVISIBLE, which still keeps its layout space.
        if (currentTransactionData!!.insEnabled.equals("Y")) {
            with(mBinding.btnPayByInstalment) {
                visibility = View.VISIBLE
            }
        } else {
            with(mBinding.btnPayByInstalment) {
                visibility = View.INVISIBLE
            }
        }

        // Image priority is img, then logoImg, then categoryImg, each loaded round. If all three
        // are null or empty, a local resource chosen by isCredit is used.
        if (!currentTransactionData!!.img.isNullOrEmpty()) {
            Glide.with(this)
                .load(currentTransactionData!!.img)
                .centerInside()
                .circleCrop()
                .into(mBinding.ivTransactionType)
        } else if (!currentTransactionData!!.logoImg.isNullOrEmpty()) {
            Glide.with(this)
                .load(currentTransactionData!!.logoImg)
                .centerInside()
                .circleCrop()
                .into(mBinding.ivTransactionType)
        } else if (!currentTransactionData!!.categoryImg.isNullOrEmpty()) {
            Glide.with(this)
                .load(currentTransactionData!!.categoryImg)
                .centerInside()
                .circleCrop()
                .into(mBinding.ivTransactionType)
        } else {
            mBinding.ivTransactionType.setImageResource(
                CommonUtilities.setUpAccountTransferTypeData(
                    currentTransactionData!!.isCredit
                )
            )
        }

        // Without a geo tag both the map card and the location label are removed. With one, the
        // label text is filled later, and only if the geocoder finds a city.
        if (!currentTransactionData!!.geoTag.isNullOrEmpty()) {
            mBinding.cardViewMap.visibility = View.VISIBLE
            initMap()
        } else {
            mBinding.tvLocationBlock.visibility = View.GONE
            mBinding.cardViewMap.visibility = View.GONE
        }

        mBinding.tvCardCompany.text = currentCardTradeMark
        // The comparison is exact and case-sensitive, so every other trademark value gets the
        // Mastercard icon and label.
        if (currentCardTradeMark == "VISA") {
            mBinding.ivCardCompany.setImageResource(R.drawable.ic_visa)
            mBinding.tvCardCompany.text = getString(R.string.tv_lbl_visa)
        } else {
            mBinding.ivCardCompany.setImageResource(R.drawable.ic_mastercard)
            mBinding.tvCardCompany.text = getString(R.string.tv_lbl_mastercard)
        }

        mBinding.tvCardNumber.text =
            addPaddingForCardMaskNumber(" ", currentCardMask, 4, true)

        // trAm is shown in the transaction currency and chAm in the card's account currency, both
        // through the same amount_ccy format.
        mBinding.tvTransactionCurrency.text = getString(
            R.string.amount_ccy,
            ndGetAccountingFormat(currentTransactionData!!.trAm),
            currentTransactionData!!.trCcy
        )
        mBinding.tvCardCurrency.text = getString(
            R.string.amount_ccy,
            ndGetAccountingFormat(currentTransactionData!!.chAm),
            cardData!!.accountCcy
        )
        // A null or empty operation shows "-" through the plain_bold string.
        if (currentTransactionData!!.operation.isNullOrEmpty()) {
            mBinding.tvLblOperation.text = getString(
                R.string.cards_transaction_details_plain_bold,
                getString(R.string.operation),
                "-"
            )
        } else {
            // The label is appended first, then the value, and a bold span covers only the value
            // from start to the end. The TextView's base typeface stays regular, and the span
            // bolds just the appended part. The builder is frozen into an immutable SpannedString.
            mBinding.tvLblOperation.text = SpannableStringBuilder().apply {
                append(getString(R.string.operation_cards))
                val boldSpan = StyleSpan(Typeface.BOLD)
                val start = length
                append(" ${currentTransactionData!!.operation}")
                mBinding.tvLblOperation.typeface = Typeface.createFromAsset(requireContext().assets, "font/inter_regular.ttf")
                setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let(::SpannedString)
        }
        mBinding.cardViewMap.setOnClickListener {
            // Builds a geo: URI straight from the raw geoTag text. setPackage limits the intent to
            // the Google Maps app.
            val gmmIntentUri = Uri.parse("geo:" + currentTransactionData!!.geoTag)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
        mBinding.btnPayByInstalment.setOnClickListener {
            // Hands the current transaction and card to the instalment period screen through
            // switchContentListener, which comes from FibFragment.
            val fragment =
                InstallmentsChoosePeriodFragment(currentTransactionData!!, cardData!!)
            switchContentListener.switchContent(
                fragment,
                true,
                this@CardTransactionDetailsFragment::class.java.name
            )
        }

        // Unlike the title, this text skips merchantName and falls back from operationDesc to the
        // capitalized termNameLoc.
        mBinding.tvAdditionalInformation.text = SpannableStringBuilder().apply {
            append(getString(R.string.tv_lbl_additional_information))
            val boldSpan = StyleSpan(Typeface.BOLD)
            val start = length
            append(" ${
                if (currentTransactionData!!.operationDesc != null) {
                    currentTransactionData!!.operationDesc
                } else {
                    capitalizeWordFully(currentTransactionData!!.termNameLoc)
                }
            }")
            mBinding.tvAdditionalInformation.typeface = Typeface.createFromAsset(requireContext().assets, "font/inter_medium.ttf")
            setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let(::SpannedString)

        // Reuses the amount_ccy format to join the short date of dateTerm with the 12-hour time of
        // trDate12.
        mBinding.tvDate.text = getString(
            R.string.amount_ccy,
            dateToShortDate(currentTransactionData!!.dateTerm),
            dateToLongTimeTwelveHours(currentTransactionData!!.trDate12)
        )
        // beforeAm and restAm are the balances before and after the transaction, both shown in the
        // account currency.
        mBinding.tvBeforeTransaction.text = getString(
            R.string.amount_ccy,
            ndGetAccountingFormat(currentTransactionData!!.beforeAm),
            cardData!!.accountCcy
        )
        mBinding.tvAfterTransaction.text = getString(
            R.string.amount_ccy,
            ndGetAccountingFormat(currentTransactionData!!.restAm),
            cardData!!.accountCcy
        )
    }

    private fun initMap() {
        latitude = currentTransactionData!!.seperatedLatLong[0].toDouble()
        longitude = currentTransactionData!!.seperatedLatLong[1].toDouble()
        val coordinates = LatLng(latitude!!, longitude!!)
        // Uses the device's default locale, so the place names come back in that locale's
        // language.
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // The root view is captured here so the worker thread can post back to the main thread.
        val rootView = mBinding.root

        // Asks for at most one address on a background thread. The lookup can return null, an
        // empty list or fail with an IOException.
        Thread {
            val addresses = try {
                geocoder.getFromLocation(
                    coordinates.latitude, coordinates.longitude, 1
                )
            } catch (e: IOException) {
                null
            }
            rootView.post {
                // The lookup can finish after the fragment is detached, and then touching
                // resources or the binding would fail, so the result is dropped.
                if (!isAdded) return@post
                // The geocoder may find no address for the coordinates
                val address = addresses?.firstOrNull()
                val cityName = address?.locality ?: ""
                val countryName = address?.countryName ?: ""
                // The label is set only when a city was found, and the country is still passed
                // even if it is empty. With no city, the label keeps its layout text.
                if (!cityName.isNullOrEmpty()) {
                    mBinding.tvLocationBlock.text = SpannableStringBuilder().apply {
                        append(resources.getString(R.string.tv_lbl_location_colon))
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        val start = length
                        append(" ${getString(R.string.cityCountry, cityName, countryName)}")
                        mBinding.tvLocationBlock.typeface = Typeface.createFromAsset(requireContext().assets, "font/inter_medium.ttf")
                        setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }.let(::SpannedString)
                }
            }
        }.start()
        // Adds the marker only if onMapReady has already run. Otherwise onMapReady adds it using
        // the latitude and longitude stored above, at the same zoom level of 10.
        if (mGoogleMap != null) {
            mGoogleMap!!.addMarker(MarkerOptions().position(coordinates))
            mGoogleMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    coordinates,
                    10f
                )
            )
        }
    }

    private fun setUpToolbar() {
        // Does anything only under MainActivityNewDesign. It shows the logo, back arrow and title,
        // and hides the avatar bar, avatar text and bottom navigation. Running it from onResume
        // reapplies this when the user returns from a screen that changed the toolbar.
        if (activity is MainActivityNewDesign) {
            (requireActivity().findViewById(R.id.rl_logo_toolbar) as ConstraintLayout).visibility =
                View.VISIBLE
            requireActivity().findViewById<ConstraintLayout>(R.id.rl_main_screen_avatar_toolbar).visibility = ConstraintLayout.GONE
            requireActivity().findViewById<BottomNavigationView>(R.id.navigation_bar).visibility = BottomNavigationView.GONE
            (requireActivity().findViewById(R.id.tv_avatar) as TextView).visibility = TextView.GONE
            requireActivity().findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
            (requireActivity().findViewById(R.id.tv_title_toolbar) as TextView).visibility = TextView.VISIBLE
            // The back arrow goes through the activity's onBackPressed, so it pops the same way as
            // the system back button.
            requireActivity().findViewById<ImageView>(R.id.imgBack).setOnClickListener { requireActivity().onBackPressed() }
            (requireActivity().findViewById(R.id.tv_title_toolbar) as TextView).text =
                getString(R.string.vignette_menu_details)
        }
    }

    /**
     * Runs once per getMapAsync call. It stores the map for initMap and adds the marker itself
     * only when initMap has already parsed the coordinates.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        if (latitude != null && longitude != null) {
            val coordinates = LatLng(latitude!!, longitude!!)
            googleMap.addMarker(MarkerOptions().position(coordinates))
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    coordinates,
                    10f
                )
            )
        }
    }
}
