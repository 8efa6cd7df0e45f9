/*
 * Shows a bottom sheet for picking a country dial code: Bulgaria sits in a fixed row above a
 * RecyclerView that lists every other country from CountryInfosRepository, sorted by first letter.
 * onViewCreated first settles the click handler, then binds the Bulgarian row, the list and the
 * search bar, in that order. Each change in the search field rebuilds the list from the repository
 * and hands it to a newly created adapter, with a placeholder row when nothing matches. A pick
 * from either the row or the list goes through onClickItem, which either just dismisses the sheet
 * or forwards the choice to the caller first. Attach and detach are reported through
 * onShowingStateChanged.
 */
package com.alvador.fibank.ui.onboarding.dialogs.bottom.countryCodes

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.corporate.countryInfo.CountryInfosRepository
import com.alvador.fibank.ui.onboarding.dialogs.bottom.generic.DialogBottomRecyclerAdapter
import com.alvador.fibank.ui.onboarding.dialogs.bottom.generic.DialogBottomRecyclerModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

/**
 * alreadySelectedDialCode is compared with == against each model built here to mark the current
 * choice, so the marking depends on the model's equality; onClickItemFromCaller, when given,
 * receives the picked position and model.
 */
class DialogBottomDialCodes(
    private val alreadySelectedDialCode: DialogBottomRecyclerModel? = null,
    private val onClickItemFromCaller: ((position: Int, item: DialogBottomRecyclerModel) -> Unit)? = null
) : BottomSheetDialogFragment() {

    /**
     * Replaced by a new instance on every setupRecyclerView call, including each search change, so
     * it refers only to the adapter currently on screen.
     */
    private lateinit var adapter: DialogBottomRecyclerAdapter
    /**
     * Must be assigned before the fragment attaches for the true call to be received; it is called
     * with false again on detach.
     */
    var onShowingStateChanged: ((Boolean) -> Unit)? = null
    /**
     * The default handler only dismisses. onViewCreated may swap it before any adapter is built,
     * because the adapter keeps the value it was given rather than reading this property later.
     */
    private var onClickItem: (position: Int, item: DialogBottomRecyclerModel) -> Unit = { _, _ -> dismiss() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onShowingStateChanged?.invoke(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.OnboardingBottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_bottom_country_codes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupRecyclerView, because the adapter captures onClickItem when it is
        // constructed. A later swap would not reach list clicks, only the Bulgarian row, which
        // reads the property on each click.
        onClickItemFromCaller?.let { cb ->
            // with a caller callback, the sheet is dismissed shortly after the callback runs
            onClickItem = { position: Int, item: DialogBottomRecyclerModel ->
                cb(position, item)
                Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 50)
            }
        }

        val dialCodes = getCountryCodes()

        setupBulgarianDialCodeItem()
        setupRecyclerView(dialCodes)
        setSearch()
    }

    override fun onDetach() {
        super.onDetach()
        onShowingStateChanged?.invoke(false)
    }

    private fun setupRecyclerView(dialCodes: List<DialogBottomRecyclerModel>) {
        adapter = DialogBottomRecyclerAdapter(
            hasAbbreviations = true,
            onClickItem = onClickItem
        )
        requireView().findViewById<RecyclerView>(R.id.country_codes_recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DialogBottomDialCodes.adapter
        }

        // Marks only rows equal to the preselected model and sorts by the one-letter abbreviation;
        // sortedBy is stable, so countries sharing a first letter keep repository order.
        val list = dialCodes.map { item ->
            item.apply {
                // bulgaria is excluded from list
                selected = item == alreadySelectedDialCode
            }
        }.sortedBy { it.abbreviation }

        // A single placeholder row with an empty abbreviation and short name that carries the
        // no-countries-found text; it is submitted instead of an empty list, so a search with no
        // match still shows a message.
        val emptyList = listOf(
            DialogBottomRecyclerModel.CREATOR.let {
                DialogBottomRecyclerModel(
                    "",
                    this@DialogBottomDialCodes.getString(R.string.onb_no_countries_found),
                    ""
                )
            }
        )

        if (list.isEmpty()) {
            adapter.submitList(emptyList)
        } else {
            adapter.submitList(list)
        }
    }

    /**
     * Builds new models from the repository on every call, so the search filter always starts from
     * the full list. The first character of each name becomes the abbreviation, which requires a
     * non-empty name, and a phoneCode of 44 gives the shortName "+44".
     */
    private fun getCountryCodes(): List<DialogBottomRecyclerModel> {
        val list = mutableListOf<DialogBottomRecyclerModel>()

        // remove default Bulgarian code
        val countryModels = CountryInfosRepository.countryInfos.filter { it.code != "BG" }
        for (country in countryModels) {
            val dialCodeNumber = country.phoneCode
            val model = DialogBottomRecyclerModel(
                abbreviation = country.name[0].toString(),
                name = country.name,
                shortName = "+$dialCodeNumber",
            )

            list.add(model)
        }
        return list
    }

    private fun setupBulgarianDialCodeItem() {
        val bg = CountryInfosRepository.fetchCountryInfoByCountryCode("BG")
        // Without a BG entry the fixed row and its separator are hidden, leaving only the list.
        if (bg == null) {
            requireView().findViewById<View>(R.id.separator_line).visibility = View.GONE
            requireView().findViewById<View>(R.id.bulgarian_phone_code).visibility = View.GONE
        } else {
            val model = DialogBottomRecyclerModel(
                abbreviation = bg.name[0].toString(),
                name = bg.name,
                shortName = "+" + bg.phoneCode,
            )
            // Uses the same == check as the list rows, so the checkmark and blue border show only
            // when the caller passed an equal model.
            model.selected = alreadySelectedDialCode == model

            requireView().findViewById<View>(R.id.bulgarian_phone_code).findViewById<ImageView>(R.id.selected).visibility =
                if (model.selected) View.VISIBLE else View.GONE

            requireView().findViewById<View>(R.id.bulgarian_phone_code).findViewById<FrameLayout>(R.id.one_letter_image).background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (model.selected) R.drawable.bg_circle_selected_gray_bordered_primary_blue else R.drawable.bg_circle_selected_gray_bordered_white
                )
            requireView().findViewById<View>(R.id.bulgarian_phone_code)
                .findViewById<TextView>(R.id.city_abbreviation).text = model.abbreviation
            requireView().findViewById<View>(R.id.bulgarian_phone_code).findViewById<TextView>(R.id.city_name).text =
                model.name
            requireView().findViewById<View>(R.id.bulgarian_phone_code)
                .findViewById<TextView>(R.id.short_city_name).text = model.shortName
            requireView().findViewById<View>(R.id.bulgarian_phone_code)
                .findViewById<TextView>(R.id.short_city_name).visibility = View.VISIBLE

            // Clicking marks the row as selected on screen before reporting the pick.
            requireView().findViewById<View>(R.id.bulgarian_phone_code).setOnClickListener {
                requireView().findViewById<View>(R.id.bulgarian_phone_code)
                    .findViewById<ImageView>(R.id.selected).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bulgarian_phone_code)
                    .findViewById<FrameLayout>(R.id.one_letter_image).background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_circle_selected_gray_bordered_primary_blue
                    )
                // Position -1 tells the handler the pick came from the fixed row rather than from
                // a list index.
                onClickItem.invoke(-1, model)
            }
        }
    }

    private fun setSearch() {
        requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no action required
                }

                // Every change refilters the list and updates the clear button; the other two
                // callbacks are left empty.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    filterCountries(s.toString())
                    setCrossImage()
                }

                override fun afterTextChanged(s: Editable?) {
                    // no action required
                }
            })

        // Focus switches the bar, input and icon between a blue-bordered white look and a plain
        // light grey one.
        requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input)
            .setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<View>(R.id.bar_search).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_white_rounded_12_bordered_primary_blue
                        )
                    requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_white_rounded_12
                        )
                    requireView().findViewById<View>(R.id.bar_search).findViewById<ImageView>(R.id.search_image).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_white_rounded_12
                        )
                } else {
                    requireView().findViewById<View>(R.id.bar_search).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_light_grey_12
                        )
                    requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_light_grey_12
                        )
                    requireView().findViewById<View>(R.id.bar_search).findViewById<ImageView>(R.id.search_image).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_light_grey_12
                        )
                }
            }
    }

    private fun setCrossImage() {
        if (!requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input).text.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.cross_image).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.cross_image).visibility = View.GONE
        }
        // The clear listener is set again on every text change. Clearing the text fires
        // onTextChanged with an empty string, which restores the full list and keeps this button
        // hidden through setCrossImage.
        requireView().findViewById<ImageView>(R.id.cross_image).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.cross_image).visibility = View.GONE
            requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input).text.clear()
        }
    }

    private fun filterCountries(letter: String?) {
        val originalList = getCountryCodes()
        val filteredList = mutableListOf<DialogBottomRecyclerModel>()

        for (item in originalList) {
            // Case-insensitive substring match on the country name in the default locale. An empty
            // query matches every name, and, for example, "ger" keeps Algeria, Germany, Niger and
            // Nigeria.
            if (item.name.lowercase(Locale.getDefault()).contains(letter?.lowercase(Locale.getDefault()).toString())) {
                filteredList.add(item)
            }
        }
        // Goes through setupRecyclerView, so selection marking, sorting and the placeholder for
        // zero matches also apply to filtered results.
        setupRecyclerView(filteredList)
    }
}
