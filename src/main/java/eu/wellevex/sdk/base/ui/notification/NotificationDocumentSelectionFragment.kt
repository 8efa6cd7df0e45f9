/*
 * Shows a full-screen form where the user picks a country and then a document type for that
 * country, and passes the chosen numeric type to the base fragment's feedback when the continue
 * button is tapped. All setup happens in onActivityCreated: it reads an optional preselected id
 * from the arguments, sorts the countries by name, picks the starting country, styles the views
 * from the injected style objects and fills the document spinner. Picking a country in
 * CountriesDialogFragment rebuilds the document list and the spinner adapter, and picking a
 * spinner item sets idType, the shown name and the icon. The binding exists only between
 * onCreateView and onDestroyView.
 */
package eu.wellevex.sdk.base.ui.notification

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import eu.wellevex.sdk.base.R
import eu.wellevex.sdk.base.databinding.NotificationDocumentSelectionBinding
import eu.wellevex.sdk.base.ui.base.notification.NotificationDocumentSelectionBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import eu.wellevex.sdk.base.ui.custom_notification.SpinnerStyle
import eu.wellevex.sdk.base.util.extension.dismissKeyBoard
import eu.wellevex.sdk.domain.model.videoid.event.notification.DocumentItem
import org.koin.android.ext.android.inject
import java.util.Locale

internal class NotificationDocumentSelectionFragment : NotificationDocumentSelectionBaseFragment() {

    private var _binding: NotificationDocumentSelectionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * The spinner's positions index into this list, so it must always be replaced together with
     * the adapter.
     */
    internal lateinit var documents: List<DocumentItem>

    private val notificationMediaStyle: NotificationFullScreenStyle by inject()
    private val spinnerStyle: SpinnerStyle by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NotificationDocumentSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var preselectedIdType: Int = -1
    /**
     * Stays -1 until the spinner reports a selection, and that value is what feedback receives.
     */
    var idType: Int = -1

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Falls back to -1 when the argument is absent.
        preselectedIdType = requireArguments().getInt(PRESELECTED_ID_KEY, -1)

        val countrySorted = notificationData.countries.sortedWith(compareBy { it.name })
        // Matches the default locale's three-letter ISO country code against each country key, or
        // else takes the alphabetically first country. This throws if the country list is empty.
        var selectedCountry = countrySorted.find { it.key == Locale.getDefault().isO3Country } ?: countrySorted[0]

        // A preselected document overrides the locale choice with its own country. For example, a
        // document with id 7 whose key is "DEU" selects the country keyed "DEU".
        var document: DocumentItem? = notificationData.documents.find { it.id == preselectedIdType }
        document?.key?.let { key ->
            countrySorted.find { it.key == key }?.let { country -> selectedCountry = country }
        }

        // This index is never -1, because selectedCountry always comes from countrySorted.
        val index = countrySorted.indexOf(selectedCountry)

        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)
        binding.welcomeText.text = notificationData.title
        binding.welcomeText.setTextColor(notificationMediaStyle.titleColor)
        binding.welcomeText.typeface = notificationMediaStyle.titleFont

        binding.selectText.text = notificationData.description
        binding.selectText.setTextColor(notificationMediaStyle.descriptionColor)
        binding.selectText.typeface = notificationMediaStyle.descriptionFont

        binding.selectCountry.text = notificationData.countrySelector
        binding.selectCountry.setTextColor(notificationMediaStyle.descriptionColor)
        binding.selectCountry.typeface = notificationMediaStyle.descriptionFont

        binding.selectDocument.text = notificationData.documentSelector
        binding.selectDocument.setTextColor(notificationMediaStyle.descriptionColor)
        binding.selectDocument.typeface = notificationMediaStyle.descriptionFont

        Glide.with(requireActivity()).load(countrySorted[index].icon).override(Target.SIZE_ORIGINAL)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.countryFlag)
        val backgroundShapeCountry = binding.countryView.background as GradientDrawable
        // The stroke is 5 pixels wide. The cast assumes the layout gives this view a shape
        // drawable background.
        backgroundShapeCountry.setStroke(5, spinnerStyle.boxStrokeColor)

        val backgroundShapeDocument = binding.documentView.background as GradientDrawable
        backgroundShapeDocument.setStroke(5, spinnerStyle.boxStrokeColor)

        // Documents are ordered by the numeric type id at the end of their "-" separated name
        documents = notificationData.documents.filter {
            // A type id that is not numeric makes toInt throw NumberFormatException.
            it.key == selectedCountry.key
        }.sortedWith(compareBy { it.name.split("-").last().toInt() })

        binding.spinnerDocuments.adapter =
            ArrayAdapterSpinner(requireContext(), R.layout.item_spinner, R.layout.view_custom_drop_spinner, documents)
        // The preselection is applied only when that document belongs to the selected country,
        // since indexOf gives -1 otherwise.
        document?.let { documents.indexOf(it) }?.takeIf { it >= 0 }?.let { binding.spinnerDocuments.setSelection(it) }

        binding.country.text = selectedCountry.name
        binding.country.typeface = spinnerStyle.spinnerTextValueFont
        binding.country.setTextColor(spinnerStyle.spinnerTextValueColor)
        binding.countryView.setOnClickListener {
            val countriesDialogFragment = CountriesDialogFragment.newInstance()
            countriesDialogFragment.countries = countrySorted
            // Rebuilds the list with the same filter and sort as the initial setup, then installs
            // a fresh adapter so the positions match the new list. The preselection is not
            // reapplied here.
            countriesDialogFragment.listener = {
                documents = notificationData.documents.filter { document ->
                    document.key == it.key
                }.sortedWith(compareBy { item -> item.name.split("-").last().toInt() })
                binding.country.text = it.name
                Glide.with(countriesDialogFragment.requireActivity()).load(it.icon)
                    .override(Target.SIZE_ORIGINAL)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(binding.countryFlag)
                binding.spinnerDocuments.adapter = ArrayAdapterSpinner(
                    countriesDialogFragment.requireContext(),
                    R.layout.item_spinner,
                    R.layout.view_custom_drop_spinner,
                    documents
                )
            }
            // Nothing changes until the dialog calls the listener.
            countriesDialogFragment.show(childFragmentManager, "TAG")
        }

        // Shows the first document's icon before any selection. This throws if the starting
        // country has no documents.
        Glide.with(requireActivity()).load(documents[0].icon).override(Target.SIZE_ORIGINAL)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.documentIcon)
        binding.document.typeface = spinnerStyle.spinnerTextValueFont
        binding.document.setTextColor(spinnerStyle.spinnerTextValueColor)

        binding.spinnerDocuments.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("not implemented")
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The type id is the last "-" segment. For example, "id-card-12" sets idType to
                // 12.
                val nameSplit = documents[position].name.split("-")
                binding.document.text = formatDocumentName(documents[position].name)
                idType = nameSplit.last().toInt()
                Glide.with(activity!!).load(documents[position].icon).override(Target.SIZE_ORIGINAL)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(binding.documentIcon)

                // Reapplies the immersive flags after each selection.
                fullScreen()
            }
        }
        binding.cont.text = notificationData.textButton
        binding.cont.setTextColor(notificationMediaStyle.textButtonColor)

        binding.cont.background =
            ResourcesCompat.getDrawable(
                resources,
                notificationMediaStyle.backgroundButton,
                null
            )

        binding.cont.typeface = notificationMediaStyle.textButtonFont

        binding.cont.setOnClickListener {
            // Sends the last selected type, or -1 if no selection was ever reported.
            feedback.invoke(idType)
        }
        requireActivity().dismissKeyBoard(binding.root)
    }

    private fun fullScreen() {
        // Sticky immersive mode hides the status and navigation bars. Nothing happens if the
        // fragment has no activity.
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view hierarchy
        // alive.
        _binding = null
    }

    companion object {
        val PRESELECTED_ID_KEY = "preselected_id_key"

        @JvmStatic
        fun newInstance(preselectedId: Int = -1): NotificationDocumentSelectionFragment =
            NotificationDocumentSelectionFragment().apply {
                arguments = Bundle().apply {
                    putInt(PRESELECTED_ID_KEY, preselectedId)
                }
            }
    }
}
