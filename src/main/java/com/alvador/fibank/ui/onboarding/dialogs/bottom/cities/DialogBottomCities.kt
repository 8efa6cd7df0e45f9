/*
 * Shows a bottom sheet where the user picks a city from a searchable list sorted by abbreviation,
 * or from up to four quick-pick buttons for popular cities. onViewCreated first loads the
 * drawables and fonts, then wraps the caller's click callback, then fills the buttons and the list
 * and wires up the search field. Each edit in the search field filters the full city list by name,
 * rebuilds the list through setupRecyclerView and shows or hides the clear cross. Attach and
 * detach report through onShowingStateChanged whether the sheet is showing.
 */
package com.alvador.fibank.ui.onboarding.dialogs.bottom.cities

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.dialogs.bottom.generic.DialogBottomRecyclerAdapter
import com.alvador.fibank.ui.onboarding.dialogs.bottom.generic.DialogBottomRecyclerModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

/**
 * Every constructor argument may be null. A null list leaves its section unfilled, and a null
 * callback leaves clicks only dismissing the sheet.
 */
class DialogBottomCities(
    private val alreadySelectedCity: DialogBottomRecyclerModel? = null,
    private val cityList: List<DialogBottomRecyclerModel>? = null,
    private val popularCityList: List<DialogBottomRecyclerModel>? = null,
    private val onClickItemFromCaller: ((position: Int, DialogBottomRecyclerModel) -> Unit)? = null
) : BottomSheetDialogFragment() {

    /**
     * Called with true in onAttach and false in onDetach, so it must be assigned before the
     * fragment attaches for the true call to be seen.
     */
    var onShowingStateChanged: ((isShowing: Boolean) -> Unit)? = null
    /**
     * The default only dismisses. onViewCreated replaces it before the list is built, because the
     * adapter keeps the lambda it was given at construction.
     */
    private var onClickItem: (position: Int, item: DialogBottomRecyclerModel) -> Unit = { _, _ -> dismiss() }

    /**
     * Holds exactly the four quick-pick buttons from the layout. It is filled only when
     * popularCityList is non-null.
     */
    private lateinit var mostPopularCitiesButtons: List<AppCompatButton>

    private lateinit var selectedResource: Drawable
    private lateinit var unselectedResource: Drawable

    private lateinit var selectedFont: Typeface
    private lateinit var unselectedFont: Typeface

    private lateinit var adapter: DialogBottomRecyclerAdapter
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onShowingStateChanged?.invoke(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.OnboardingBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_cities, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupPopularCitiesButtons, which reads the lateinit drawables. Reading
        // them unset would throw.
        setupResources()

        onClickItemFromCaller?.let { onClickItemFromCaller ->
            onClickItem = { position, item ->
                onClickItemFromCaller(position, item)
                // Dismiss slightly later so the caller can react to the selection first
                Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 50)
            }
        }

        // Null lists skip their setup entirely. Search is wired only when cityList exists, since
        // filterCities reads from it.
        popularCityList?.let { setupPopularCitiesButtons(it) }
        cityList?.let {
            setupRecyclerView(it)
            setSearch()
        }
    }

    override fun onDetach() {
        super.onDetach()
        onShowingStateChanged?.invoke(false)
    }

    private fun setupResources() {
        selectedResource =
            resources.getDrawable(R.drawable.bg_info_gray_rounded_12_bordered_primary_blue)
        unselectedResource = resources.getDrawable(R.drawable.bg_white_rounded_12)

        // Both fonts are copied from views already in the layout, so they follow whatever styling
        // the layout gives those views.
        unselectedFont = requireView().findViewById<AppCompatButton>(R.id.first_most_popular_city_button).typeface
        selectedFont = requireView().findViewById<TextView>(R.id.cities_label).typeface
    }

    private fun setupRecyclerView(cities: List<DialogBottomRecyclerModel>) {
        // A fresh adapter is created on every call, including each filter pass. The new adapter
        // replaces the old one on the RecyclerView.
        adapter = DialogBottomRecyclerAdapter(isRadioButton = false, onClickItem = onClickItem)
        val recycler = requireView().findViewById<RecyclerView>(R.id.cities_recyclerView)
        recycler.run cities_recyclerView@{
            layoutManager = LinearLayoutManager(this@cities_recyclerView.context)
            adapter = this@DialogBottomCities.adapter
        }

        // The map sets the selected flag on the shared model objects in place, so the flag also
        // stays on the entries of cityList. Matching uses the model's equality with
        // alreadySelectedCity.
        val citiesSortedByName = cities
            .map {
                it.selected = (it == alreadySelectedCity)
                it
            }
            .sortedBy { it.abbreviation }

        // An empty list, for example a search with no match, shows one placeholder row that holds
        // the no-cities text and empty strings.
        if (citiesSortedByName.isEmpty()) {
            adapter.submitList(
                listOf(
                    DialogBottomRecyclerModel("", getString(R.string.onb_no_cities_found), "")
                )
            )
        } else adapter.submitList(citiesSortedByName)
    }

    private fun setupPopularCitiesButtons(cities: List<DialogBottomRecyclerModel>) {
        mostPopularCitiesButtons = listOf(
            requireView().findViewById(R.id.first_most_popular_city_button),
            requireView().findViewById(R.id.second_most_popular_city_button),
            requireView().findViewById(R.id.third_most_popular_city_button),
            requireView().findViewById(R.id.fourth_most_popular_city_button)
        )

        // zip stops at the shorter list. With two popular cities, only the first two buttons get
        // text and a listener; with six, only four are used.
        for (popularCityPair in cities.zip(mostPopularCitiesButtons)) {
            val model = popularCityPair.first
            popularCityPair.second.apply {
                text = model.name
                if (model == alreadySelectedCity)
                    background = selectedResource
                else background = unselectedResource
                setOnClickListener {
                    // Only the tapped button is switched to the selected background. The others
                    // keep theirs. The button has no list index, so -1 is passed as the position.
                    background = selectedResource
                    onClickItem(-1, model)
                }
            }
        }
    }

    private fun setSearch() {
        requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(
            R.id.search_bar_input
        ).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit, including the clear done by the cross, so an emptied field
            // refilters back to the full list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterCities(s.toString())
                setCrossImage()
            }
        })
        // Focus swaps the container, input and icon backgrounds between the bordered white style
        // (focused) and light grey (unfocused).
        requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(
            R.id.search_bar_input
        ).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<View>(R.id.bar_search).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_white_rounded_12_bordered_primary_blue
                        )
                    requireView().findViewById<View>(R.id.bar_search)
                        .findViewById<ImageView>(R.id.search_image).background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_12)
                    requireView().findViewById<View>(R.id.bar_search)
                        .findViewById<EditText>(R.id.search_bar_input).background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_12)
                } else {
                    requireView().findViewById<View>(R.id.bar_search).background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_light_grey_12)
                    requireView().findViewById<View>(R.id.bar_search)
                        .findViewById<EditText>(R.id.search_bar_input).background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_light_grey_12)
                    requireView().findViewById<View>(R.id.bar_search)
                        .findViewById<ImageView>(R.id.search_image).background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_light_grey_12)
                }
            }
    }

    private fun setCrossImage() {
        // The cross is hidden when the field is empty and shown otherwise. This is rechecked after
        // every text change.
        if (requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input).text == null ||
            requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input).text.length == 0
        ) {
            requireView().findViewById<ImageView>(R.id.cross_image).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.cross_image).visibility = View.VISIBLE
        }
        // The click listener is set again on each text change. Clearing the text triggers
        // onTextChanged, which hides the cross again and restores the full list.
        requireView().findViewById<ImageView>(R.id.cross_image).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.cross_image).visibility = View.GONE
            requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input).text.clear()
        }
    }

    /**
     * Matching is a case-insensitive substring test on name in the default locale. For example,
     * "AR" keeps any name containing "ar" anywhere. An empty query matches every city.
     */
    private fun filterCities(letter: String?) {
        val array = arrayListOf<DialogBottomRecyclerModel>()
        // With a null or empty cityList nothing is refiltered, and the list shown stays as it was.
        if (cityList != null && cityList.size > 0) {
            for (i in cityList) {
                if (i.name.lowercase(Locale.getDefault())
                        .contains(letter?.lowercase(Locale.getDefault()).toString())
                ) {
                    array.add(i)
                }
            }
            setupRecyclerView(array)
        }
    }
}
