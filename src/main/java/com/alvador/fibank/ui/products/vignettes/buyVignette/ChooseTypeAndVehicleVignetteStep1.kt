/*
 * Runs the first step of buying a vignette. It loads the vignette products for a car and a trailer
 * category, lets the user pick a vehicle category and one product option, and records the choice
 * on the shared `vignette` before moving to step 2. `onCreateView` either starts the product
 * request or, once `vignettesProductResponse` holds a car category, calls `bindView` directly. The
 * request listener fills that cached response and then calls `bindView` itself. Changing the
 * vehicle category detaches and re-attaches the fragment, so `onCreateView` runs again against the
 * cached response and redraws the options for the new category.
 */
package com.alvador.fibank.ui.products.vignettes.buyVignette

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.vignettes.GetVignetteProducts
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.products.vignettes.models.Vignette
import com.alvador.fibank.ui.products.vignettes.models.VignettesResponseModel
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Keeps its inputs (the vignette list, the vignette being edited and an optional plate number) in
 * fields rather than in the arguments Bundle, and passes all three unchanged to step 2.
 */
class ChooseTypeAndVehicleVignetteStep1 : FibFragment {

	/**
	 * Object this step fills in. It starts as a fresh `Vignette`, and `bindView` swaps it for
	 * `vignetteForEdit` unless that one's `vehicle` is the empty string.
	 */
	var vignette: Vignette? = Vignette()
	/**
	 * Not read in this step; only handed on to step 2.
	 */
	private val lpnFromCheckValidity : String?
	var vignettes: ArrayList<Vignette>? = null
	/**
	 * Vignette being edited, if any; also handed on unchanged to step 2.
	 */
	private var vignetteForEdit: Vignette? = null
	/**
	 * Product cache. It starts non-null with a null `car`, so the first `onCreateView` fetches.
	 * The listener writes `car` and `trailer` into this same object, and because the fragment
	 * instance survives detach/attach, later rebuilds reuse it without a new request.
	 */
	private var vignettesProductResponse: VignettesResponseModel? = VignettesResponseModel()
	/**
	 * The two category buttons, their labels and icons, assigned in `bindView` and restyled by the
	 * two `...RadioButtonSelected` helpers.
	 */
	private var firstRadioButton: LinearLayout? = null
	private var secondRadioButton: LinearLayout? = null
	private var vignettesContainer: RelativeLayout? = null
	private var imgCar: ImageView? = null
	private var imgTravelTrailer: ImageView? = null
	private var textTravelTrailer: TextView? = null
	private var textCar: TextView? = null
	var data = false


	/**
	 * Stores the three values exactly as given; nothing here reads the view or the network.
	 */
	constructor(
		vignettes: ArrayList<Vignette>?,
		vignetteForEdit: Vignette?,
		lpnFromCheckValidity: String? = null
	) {
		this.vignettes = vignettes
		this.vignetteForEdit = vignetteForEdit
		this.lpnFromCheckValidity = lpnFromCheckValidity
	}

	/**
	 * Returns the inflated layout at once in both cases. When products are not loaded yet, binding
	 * is deferred to the listener, which binds the fragment's `view` after this method has
	 * returned. For example, the first open fetches; after a vehicle tap triggers detach/attach,
	 * `car` is already set, so binding happens here synchronously.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.vignettes_step1, container, false)

		if (vignettesProductResponse?.car == null) {
			getVignettesProducts()
		} else {
			bindView(view)
		}
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
	}

	/**
	 * Rebuilds the host toolbar each time the fragment resumes, so the screen's toolbar state is
	 * restored after returning from step 2.
	 */
	override fun onResume() {
		super.onResume()
		setUpToolbar()
	}

	/**
	 * Uses the e-vignette string as title only when `notMigratedToNewDesign()` is true; otherwise
	 * defers to the base class.
	 */
	override fun getTitle(): String {
		if (notMigratedToNewDesign())
			return getString(R.string.e_vignette)
		return super.getTitle()
	}

	@SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
	private fun bindView(view: View) {
		// Reuses the vignette under edit so earlier choices are restored. A `vehicle` of exactly
		// "" keeps the fresh object instead.
		if (vignetteForEdit?.vehicle != "")
			vignette = vignetteForEdit
		val type1 = view.findViewById<TextView>(R.id.type1)
		val type2 = view.findViewById<TextView>(R.id.type2)
		val type3 = view.findViewById<TextView>(R.id.type3)
		val type4 = view.findViewById<TextView>(R.id.type4)
		val type5 = view.findViewById<TextView>(R.id.type5)
		val type6 = view.findViewById<TextView>(R.id.type6)
		val type7 = view.findViewById<TextView>(R.id.type7)
		val type8 = view.findViewById<TextView>(R.id.type8)
		val type9 = view.findViewById<TextView>(R.id.type9)
		val type10 = view.findViewById<TextView>(R.id.type10)
		val type11 = view.findViewById<TextView>(R.id.type11)
		val type12 = view.findViewById<TextView>(R.id.type12)
		val type13 = view.findViewById<TextView>(R.id.type13)
		val type14 = view.findViewById<TextView>(R.id.type14)
		val type15 = view.findViewById<TextView>(R.id.type15)
		val type16 = view.findViewById<TextView>(R.id.type16)
		val type17 = view.findViewById<TextView>(R.id.type17)
		val type18 = view.findViewById<TextView>(R.id.type18)
		val type19 = view.findViewById<TextView>(R.id.type19)
		val type20 = view.findViewById<TextView>(R.id.type20)
		val type21 = view.findViewById<TextView>(R.id.type21)
		val type22 = view.findViewById<TextView>(R.id.type22)
		val type23 = view.findViewById<TextView>(R.id.type23)
		val type24 = view.findViewById<TextView>(R.id.type24)
		val type25 = view.findViewById<TextView>(R.id.type25)
		val type26 = view.findViewById<TextView>(R.id.type26)
		val type27 = view.findViewById<TextView>(R.id.type27)
		val type28 = view.findViewById<TextView>(R.id.type28)
		val type29 = view.findViewById<TextView>(R.id.type29)
		val type30 = view.findViewById<TextView>(R.id.type30)
		// Index i of `types` holds the view `type(i+1)`; `prices` and `options` follow the same
		// numbering, so one product index addresses its label, price and clickable cell together.
		// The layout provides 30 such slots.
		val types = arrayOf(
			type1, type2, type3, type4, type5, type6, type7, type8, type9, type10,
			type11, type12, type13, type14, type15, type16, type17, type18, type19,
			type20, type21, type22, type23, type24, type25, type26, type27, type28, type29, type30
		)

		val price1 = view.findViewById<TextView>(R.id.price1)
		val price2 = view.findViewById<TextView>(R.id.price2)
		val price3 = view.findViewById<TextView>(R.id.price3)
		val price4 = view.findViewById<TextView>(R.id.price4)
		val price5 = view.findViewById<TextView>(R.id.price5)
		val price6 = view.findViewById<TextView>(R.id.price6)
		val price7 = view.findViewById<TextView>(R.id.price7)
		val price8 = view.findViewById<TextView>(R.id.price8)
		val price9 = view.findViewById<TextView>(R.id.price9)
		val price10 = view.findViewById<TextView>(R.id.price10)
		val price11 = view.findViewById<TextView>(R.id.price11)
		val price12 = view.findViewById<TextView>(R.id.price12)
		val price13 = view.findViewById<TextView>(R.id.price13)
		val price14 = view.findViewById<TextView>(R.id.price14)
		val price15 = view.findViewById<TextView>(R.id.price15)
		val price16 = view.findViewById<TextView>(R.id.price16)
		val price17 = view.findViewById<TextView>(R.id.price17)
		val price18 = view.findViewById<TextView>(R.id.price18)
		val price19 = view.findViewById<TextView>(R.id.price19)
		val price20 = view.findViewById<TextView>(R.id.price20)
		val price21 = view.findViewById<TextView>(R.id.price21)
		val price22 = view.findViewById<TextView>(R.id.price22)
		val price23 = view.findViewById<TextView>(R.id.price23)
		val price24 = view.findViewById<TextView>(R.id.price24)
		val price25 = view.findViewById<TextView>(R.id.price25)
		val price26 = view.findViewById<TextView>(R.id.price26)
		val price27 = view.findViewById<TextView>(R.id.price27)
		val price28 = view.findViewById<TextView>(R.id.price28)
		val price29 = view.findViewById<TextView>(R.id.price29)
		val price30 = view.findViewById<TextView>(R.id.price30)

		val prices = arrayOf(
			price1, price2, price3, price4, price5, price6, price7, price8, price9, price10,
			price11, price12, price13, price14, price15, price16, price17, price18, price19,
			price20, price21, price22, price23, price24, price25, price26, price27, price28,
			price29, price30
		)

		val option1 = view.findViewById<LinearLayout>(R.id.option1)
		val option2 = view.findViewById<LinearLayout>(R.id.option2)
		val option3 = view.findViewById<LinearLayout>(R.id.option3)
		val option4 = view.findViewById<LinearLayout>(R.id.option4)
		val option5 = view.findViewById<LinearLayout>(R.id.option5)
		val option6 = view.findViewById<LinearLayout>(R.id.option6)
		val option7 = view.findViewById<LinearLayout>(R.id.option7)
		val option8 = view.findViewById<LinearLayout>(R.id.option8)
		val option9 = view.findViewById<LinearLayout>(R.id.option9)
		val option10 = view.findViewById<LinearLayout>(R.id.option10)
		val option11 = view.findViewById<LinearLayout>(R.id.option11)
		val option12 = view.findViewById<LinearLayout>(R.id.option12)
		val option13 = view.findViewById<LinearLayout>(R.id.option13)
		val option14 = view.findViewById<LinearLayout>(R.id.option14)
		val option15 = view.findViewById<LinearLayout>(R.id.option15)
		val option16 = view.findViewById<LinearLayout>(R.id.option16)
		val option17 = view.findViewById<LinearLayout>(R.id.option17)
		val option18 = view.findViewById<LinearLayout>(R.id.option18)
		val option19 = view.findViewById<LinearLayout>(R.id.option19)
		val option20 = view.findViewById<LinearLayout>(R.id.option20)
		val option21 = view.findViewById<LinearLayout>(R.id.option21)
		val option22 = view.findViewById<LinearLayout>(R.id.option22)
		val option23 = view.findViewById<LinearLayout>(R.id.option23)
		val option24 = view.findViewById<LinearLayout>(R.id.option24)
		val option25 = view.findViewById<LinearLayout>(R.id.option25)
		val option26 = view.findViewById<LinearLayout>(R.id.option26)
		val option27 = view.findViewById<LinearLayout>(R.id.option27)
		val option28 = view.findViewById<LinearLayout>(R.id.option28)
		val option29 = view.findViewById<LinearLayout>(R.id.option29)
		val option30 = view.findViewById<LinearLayout>(R.id.option30)

		val options = arrayOf(
			option1, option2, option3, option4, option5, option6, option7, option8, option9,
			option10, option11, option12, option13, option14, option15, option16, option17,
			option18, option19, option20, option21, option22, option23, option24, option25,
			option26, option27, option28, option29, option30
		)

		val row1 = view.findViewById<LinearLayout>(R.id.row1)
		val row2 = view.findViewById<LinearLayout>(R.id.row2)
		val row3 = view.findViewById<LinearLayout>(R.id.row3)
		val row4 = view.findViewById<LinearLayout>(R.id.row4)
		val row5 = view.findViewById<LinearLayout>(R.id.row5)
		val row6 = view.findViewById<LinearLayout>(R.id.row6)
		val row7 = view.findViewById<LinearLayout>(R.id.row7)
		val row8 = view.findViewById<LinearLayout>(R.id.row8)
		val row9 = view.findViewById<LinearLayout>(R.id.row9)
		val row10 = view.findViewById<LinearLayout>(R.id.row10)
		val row11 = view.findViewById<LinearLayout>(R.id.row11)
		val row12 = view.findViewById<LinearLayout>(R.id.row12)
		val row13 = view.findViewById<LinearLayout>(R.id.row13)
		val row14 = view.findViewById<LinearLayout>(R.id.row14)
		val row15 = view.findViewById<LinearLayout>(R.id.row15)

		// Fifteen rows with two options each: option index i sits in `rows[i / 2]`, e.g. index 5
		// is in `row3`.
		val rows = arrayOf(
			row1, row2, row3, row4, row5, row6, row7, row8,
			row9, row10, row11, row12, row13, row14, row15
		)


		val progressBar = view.findViewById<ProgressBar>(R.id.progressbar_step1)
		// Step 1 of the flow shows 25 percent, both as the gradient drawable and as the number
		// formatted into the completion string.
		progressBar.progressDrawable = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_25) }
		val textProgress = view.findViewById<TextView>(R.id.text_progress)
		textProgress.text = String.format(getString(R.string.completion), 25)

		vignettesContainer = view.findViewById(R.id.vignettes_container)

		firstRadioButton = view.findViewById(R.id.first_radio_button)
		// Tapping the car button when the trailer (or nothing) was chosen resets every car-sized
		// option cell to the plain style and clears price, validity, amount, currency and
		// `selectedType`, so no product from the other category stays selected. The loop bound is
		// the car product count. Tapping car again when it is already chosen skips the reset and
		// keeps the chosen product.
		firstRadioButton?.setOnClickListener {
			if (vignette?.vehicleType != vignettesProductResponse?.car?.categoryName) {
				(0 until vignettesProductResponse?.car?.products?.size!!).forEach { index ->
					options[index].background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
					context?.resources?.let {
						prices[index].setTextColor(it.getColor(R.color.black))
					}
					context?.resources?.let {
						types[index].setTextColor(it.getColor(R.color.black))
					}
				}

				vignette?.price = ""
				vignette?.validityType = ""
				vignette?.amount = ""
				vignette?.priceCurrency = ""
				vignette?.selectedType = null
			}
			vignette?.vehicleType = vignettesProductResponse?.car?.categoryName
			firstRadioButtonSelected()
			// Detach/attach forces `onCreateView` to run again; with the cached response it calls
			// `bindView`, which now lists the car products because `vehicleType` matches the car
			// category.
			fragmentManager?.beginTransaction()?.detach(this)?.attach(this)?.commit()
		}

		secondRadioButton = view.findViewById(R.id.second_radio_button)
		// Trailer counterpart of the car button: same reset when the category changes, bounded by
		// the trailer product count, then a rebuild that lists the trailer products.
		secondRadioButton?.setOnClickListener {
			if (vignette?.vehicleType != vignettesProductResponse?.trailer?.categoryName) {
				(0 until vignettesProductResponse?.trailer?.products?.size!!).forEach { index ->
					options[index].background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
					context?.resources?.let {
						prices[index].setTextColor(it.getColor(R.color.black))
					}
					context?.resources?.let {
						types[index].setTextColor(it.getColor(R.color.black))
					}
				}

				vignette?.price = ""
				vignette?.validityType = ""
				vignette?.amount = ""
				vignette?.priceCurrency = ""
				vignette?.selectedType = null
			}
			vignette?.vehicleType = vignettesProductResponse?.trailer?.categoryName
			secondRadioButtonSelected()
			fragmentManager?.beginTransaction()?.detach(this)?.attach(this)?.commit()
		}

		textTravelTrailer = view.findViewById(R.id.text_travel_trailer)
		textCar = view.findViewById(R.id.text_car)
		imgCar = view.findViewById(R.id.imgCar)
		imgTravelTrailer = view.findViewById(R.id.imgTravelTrailer)

		// Restores state after a rebuild or when editing. The button matching `vehicleType` is
		// highlighted, and the option whose index equals `selectedType` gets white text and the
		// blue background. For example, `selectedType` 2 marks option3. A null `selectedType`
		// matches no index, so nothing is marked.
		if (!vignette?.vehicleType.isNullOrEmpty()) {
			if (vignette?.vehicleType == vignettesProductResponse?.car?.categoryName) {
				firstRadioButtonSelected()
				(0 until vignettesProductResponse?.car?.products?.size!!).forEach { index ->
					if (vignette?.selectedType == index) {
						context?.resources?.let {
							prices[index].setTextColor(it.getColor(R.color.white))
						}

						context?.resources?.let {
							types[index].setTextColor(it.getColor(R.color.white))
						}

						options[index].background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
					}
				}
			} else if (vignette?.vehicleType == vignettesProductResponse?.trailer?.categoryName) {
				secondRadioButtonSelected()
				(0 until vignettesProductResponse?.trailer?.products?.size!!).forEach { index ->
					if (vignette?.selectedType == index) {
						context?.resources?.let {
							prices[index].setTextColor(it.getColor(R.color.white))
						}

						context?.resources?.let {
							types[index].setTextColor(it.getColor(R.color.white))
						}

						options[index].background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
					}
				}
			}
		}

		// Car products are listed when the car is selected or no vehicle is chosen yet
		if (vignettesProductResponse?.car != null && vignettesProductResponse?.car?.products?.size!! > 0 && (vignette?.vehicleType == vignettesProductResponse?.car?.categoryName || vignette?.vehicleType == "")) {
			// Both category descriptions are written in either branch, so each button label shows
			// its own category's text.
			textCar!!.text = vignettesProductResponse!!.car?.categoryDescr
			textTravelTrailer!!.text = vignettesProductResponse!!.trailer?.categoryDescr
			(0 until vignettesProductResponse!!.car!!.products!!.size).forEach { index ->
				prices[index].text =
					vignettesProductResponse!!.car!!.products!![index].price + " " + vignettesProductResponse!!.car!!.products!![index].ccy
				// The option's caption is the product's `validytyText`; its price line joins price
				// and currency with one space, e.g. "10 BGN".
				types[index].text =
					vignettesProductResponse!!.car!!.products!![index].validytyText

				// A tap is refused with the "choose vehicle" message while `vehicleType` is "";
				// this happens in the no-vehicle-yet case that this branch also covers. Otherwise
				// every car option is restyled plain, the tapped index is stored in `selectedType`
				// and highlighted, and the product's fields are copied into `vignette`.
				options[index].setOnClickListener {
					options[index]

					if (vignette?.vehicleType == "") {
						ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.please_choose_vehicle),
							ProgressDialogFragment.ProgressDialogType.UserMessage)
					} else {
						(0 until vignettesProductResponse?.car?.products?.size!!).forEach { index ->
							options[index].background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
							context?.resources?.let {
								prices[index].setTextColor(it.getColor(R.color.black))
							}
							context?.resources?.let {
								types[index].setTextColor(it.getColor(R.color.black))
							}
						}

						vignette?.selectedType = index

						context?.resources?.let {
							prices[index].setTextColor(it.getColor(R.color.white))
						}
						context?.resources?.let {
							types[index].setTextColor(it.getColor(R.color.white))
						}
						options[index].background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)

						vignette?.let {
							it.price = vignettesProductResponse?.car?.products?.get(index)?.price + " " +
									vignettesProductResponse?.car?.products?.get(index)?.ccy
							it.validityType =
								vignettesProductResponse?.car?.products?.get(index)?.validytyText
							it.amount = vignettesProductResponse?.car?.products?.get(index)?.price
							it.priceAmount = vignettesProductResponse?.car?.products?.get(index)?.price?.toDouble()
							it.priceCurrency =
								vignettesProductResponse?.car?.products?.get(index)?.ccy
							it.productId =
								vignettesProductResponse?.car?.products?.get(index)?.id
							// In the car branch a product tap also clears `activationDate` and
							// `date`; the trailer branch below leaves them as they are.
							it.activationDate = null
							it.date = ""
						}
					}
				}

				// Rows other than the one holding index 0 become visible only when a product lands
				// in them. Index 1 re-shows `rows[0]` and index 2 shows `rows[1]`. With three
				// products, rows 0 and 1 show, and the rest keep their layout visibility.
				if (index > 0) {
					rows[index / 2].visibility = VISIBLE
				}
				options[index].visibility = VISIBLE
			}
		} else if (vignettesProductResponse?.trailer != null && vignettesProductResponse?.trailer?.products?.size!! > 0 && vignette?.vehicleType == vignettesProductResponse?.trailer?.categoryName) {
			// Trailer products are listed only when `vehicleType` equals the trailer category
			// name, so an empty `vehicleType` always falls into the car branch above.
			textCar!!.text = vignettesProductResponse!!.car?.categoryDescr
			textTravelTrailer!!.text = vignettesProductResponse!!.trailer?.categoryDescr
			(0 until vignettesProductResponse!!.trailer!!.products!!.size).forEach { index ->
				prices[index].text =
					vignettesProductResponse!!.trailer!!.products!![index].price + " " + vignettesProductResponse!!.trailer!!.products!![index].ccy
				types[index].text =
					vignettesProductResponse!!.trailer!!.products!![index].validytyText

				// Same tap handling as for car options, but reading the trailer product at the
				// tapped index.
				options[index].setOnClickListener {
					options[index]

					if (vignette?.vehicleType == "") {
						ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.please_choose_vehicle),
							ProgressDialogFragment.ProgressDialogType.UserMessage)
					} else {
						(0 until vignettesProductResponse?.trailer?.products?.size!!).forEach { index ->
							options[index].background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
							context?.resources?.let {
								prices[index].setTextColor(it.getColor(R.color.black))
							}
							context?.resources?.let {
								types[index].setTextColor(it.getColor(R.color.black))
							}
						}

						vignette?.selectedType = index

						context?.resources?.let {
							prices[index].setTextColor(it.getColor(R.color.white))
						}
						context?.resources?.let {
							types[index].setTextColor(it.getColor(R.color.white))
						}

						options[index].background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)

						vignette?.let {
							it.price = vignettesProductResponse?.trailer?.products?.get(index)?.price + " " + vignettesProductResponse?.trailer?.products?.get(index)?.ccy
							it.validityType = vignettesProductResponse?.trailer?.products?.get(index)?.validytyText
							it.amount = vignettesProductResponse?.trailer?.products?.get(index)?.price
							it.priceAmount = vignettesProductResponse?.trailer?.products?.get(index)?.price?.toDouble()
							it.priceCurrency = vignettesProductResponse?.trailer?.products?.get(index)?.ccy
							it.productId = vignettesProductResponse?.trailer?.products?.get(index)?.id
						}
					}
				}

				// Same row logic as the car branch: `rows[index / 2]` is shown for every index
				// after the first.
				if (index > 0) {
					rows[index / 2].visibility = VISIBLE
				}
				options[index].visibility = VISIBLE
			}
		}

		val backButton = view.findViewById<Button>(R.id.back_button)
		// Pops this step off the back stack and hides the soft keyboard.
		backButton.setOnClickListener {
			fragmentManager?.popBackStack()
			hideSoftKeyboard()
		}

		val confirmButton = view.findViewById<Button>(R.id.confirm_button)
		// The form check decides the path. On success, the per-field errors from `validateVehicle`
		// and `validateTypeVignette` are stored before moving to step 2. On failure, the message
		// depends on `vehicleError` as it is currently on the vignette; this method writes that
		// field only on the success path.
		confirmButton.setOnClickListener {
			if (vignette?.validateFirstStepForm(requireContext())!!) {
				vignette!!.vehicleError = vignette!!.validateVehicle(requireContext())
				vignette!!.typeVignetteError = vignette!!.validateTypeVignette(requireContext())

				goToVignetteStep2()
			} else {
				if (!vignette!!.vehicleError.isNullOrEmpty()) {
					ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.please_choose_vehicle),
						ProgressDialogFragment.ProgressDialogType.UserMessage)
				} else {
					ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.please_choose_type_vignette),
						ProgressDialogFragment.ProgressDialogType.UserMessage)
				}
			}
		}
	}

	@SuppressLint("UseCompatLoadingForDrawables")
	private fun firstRadioButtonSelected() {
		firstRadioButton?.background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
		secondRadioButton?.background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
		context?.resources?.let {
			textTravelTrailer?.setTextColor(it.getColor(R.color.black))
		}
		context?.resources?.let {
			textCar?.setTextColor(it.getColor(R.color.white))
		}
		imgCar?.setImageResource(R.drawable.ic_car_selected)
		imgTravelTrailer?.setImageResource(R.drawable.ic_travel_trailer)

		vignette?.let {
			it.vehicle = vignettesProductResponse?.car?.categoryDescr
			it.vehicleType = vignettesProductResponse?.car?.categoryName
		}
	}

	@SuppressLint("UseCompatLoadingForDrawables")
	private fun secondRadioButtonSelected() {
		secondRadioButton?.background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
		firstRadioButton?.background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
		context?.resources?.let {
			textTravelTrailer?.setTextColor(it.getColor(R.color.white))
		}

		context?.resources?.let {
			textCar?.setTextColor(it.getColor(R.color.black))
		}
		imgCar?.setImageResource(R.drawable.ic_car)
		imgTravelTrailer?.setImageResource(R.drawable.ic_travel_trailer_selected)

		vignette?.let {
			it.vehicle = vignettesProductResponse?.trailer?.categoryDescr
			it.vehicleType = vignettesProductResponse?.trailer?.categoryName
		}
	}

	/**
	 * Builds step 2 from the same vignette, list, edit target and plate number, with an empty
	 * Bundle as arguments. It switches content with the step 2 class name as tag, passing `true`
	 * to the listener.
	 */
	private fun goToVignetteStep2() {
		val bundle = Bundle()
		val inputRegistrationNumberVignetteStep2 =
			InputRegistrationNumberVignetteStep2(vignette, vignettes, vignetteForEdit, lpnFromCheckValidity)
		inputRegistrationNumberVignetteStep2.arguments = bundle
		switchContentListener.switchContent(inputRegistrationNumberVignetteStep2, true, InputRegistrationNumberVignetteStep2::class.java.name)
	}

	/**
	 * Shows the progress dialog before the request starts. The result comes back through the
	 * listener, which binds the view, or dismisses the loader on failure.
	 */
	private fun getVignettesProducts() {
		val listener = GetVignettesProductsListener(activity)
		listener.showProgressDialog()

		val spiceRequest = GetVignetteProducts()
		RestManager.execute(spiceRequest, listener)
	}

	@SuppressLint("SetTextI18n")
	private fun setUpToolbar() {
		if (activity is MainActivityNewDesign) {
			requireActivity().findViewById<ConstraintLayout>(R.id.toolbarMain).visibility = GONE
			requireActivity().findViewById<ConstraintLayout>(R.id.toolbarGreyScreen).visibility = VISIBLE
			requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = GONE
			requireActivity().findViewById<ImageView>(R.id.btnGreyScreenBack).visibility = VISIBLE
			requireActivity().findViewById<ImageView>(R.id.btnGreyScreenBack).setOnClickListener {
				requireActivity().onBackPressed()
			}
			requireActivity().findViewById<TextView>(R.id.greyScreenTitle).visibility = GONE
			requireActivity().findViewById<TextView>(R.id.greyScreenSubTitle).visibility = VISIBLE
			requireActivity().findViewById<TextView>(R.id.greyScreenSubTitle).text = getString(R.string.e_vignette)
		}
	}

	/**
	 * Inner class so the callbacks can write the fragment's product cache and reach its current
	 * `view`.
	 */
	private inner class GetVignettesProductsListener(activity: FragmentActivity?) :
		BaseRequestListener<VignettesResponseModel>(activity, null) {

		/**
		 * Copies both categories into the existing cache object instead of replacing it. It binds
		 * only if the fragment still has a view; with none, the data stays cached for the next
		 * `onCreateView`.
		 */
		override fun onRequestSuccess(result: VignettesResponseModel) {
			super.onRequestSuccess(result)

			vignettesProductResponse?.car = result.car
			vignettesProductResponse?.trailer = result.trailer
			view?.let { bindView(it) }
		}

		/**
		 * After the base failure handling, it dismisses the loader; the cache keeps a null `car`,
		 * so the next `onCreateView` requests again.
		 */
		override fun onRequestFailure(spiceException: SpiceException?) {
			super.onRequestFailure(spiceException)
			dismissLoader()
		}
	}
}
