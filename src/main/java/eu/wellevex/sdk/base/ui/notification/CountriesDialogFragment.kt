package eu.wellevex.sdk.base.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import eu.wellevex.sdk.base.databinding.DialogContriesBinding
import eu.wellevex.sdk.base.databinding.ItemSpinnerBinding
import eu.wellevex.sdk.domain.model.videoid.event.notification.Item

/**
 * A country picker: the countries with their flags, filtered by what the user types. Picking one
 * hands it to [listener] and closes the dialog.
 */
internal class CountriesDialogFragment : DialogFragment() {

    var countries: List<Item> = emptyList()
    lateinit var listener: (Item) -> Unit

    companion object {
        @JvmStatic
        fun newInstance() = CountriesDialogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogContriesBinding.inflate(inflater, container, false)
        val adapter = CountriesAdapter()
        binding.listCountries.adapter = adapter
        binding.listCountries.setOnItemClickListener { _, _, position, _ ->
            listener(adapter.getItem(position))
            dismiss()
        }
        binding.filterText.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter(newText.orEmpty())
                return true
            }
        })
        return binding.root
    }

    private inner class CountriesAdapter : BaseAdapter() {
        private var shown = countries

        fun filter(text: String) {
            shown = countries.filter { it.name.contains(text, ignoreCase = true) }
            notifyDataSetChanged()
        }

        override fun getCount() = shown.size

        override fun getItem(position: Int) = shown[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding = convertView?.let { ItemSpinnerBinding.bind(it) }
                ?: ItemSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.name.text = shown[position].name
            Glide.with(parent.context).load(shown[position].icon).into(binding.icon)
            return binding.root
        }
    }
}
