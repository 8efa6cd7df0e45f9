package eu.wellevex.sdk.base.ui.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.bumptech.glide.Glide
import eu.wellevex.sdk.base.databinding.ItemSpinnerBinding
import eu.wellevex.sdk.base.databinding.ViewCustomDropSpinnerBinding
import eu.wellevex.sdk.domain.model.videoid.event.notification.DocumentItem

/**
 * The documents of a country in a spinner: each row of the open list shows the document's icon
 * and name ([itemLayout]); the closed spinner shows only the drop-down marker ([dropLayout]), the
 * chosen document being shown beside it by the screen.
 */
internal class ArrayAdapterSpinner(
    context: Context,
    itemLayout: Int,
    private val dropLayout: Int,
    private val items: List<DocumentItem>
) : ArrayAdapter<DocumentItem>(context, itemLayout, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        convertView ?: ViewCustomDropSpinnerBinding.inflate(LayoutInflater.from(context), parent, false).root

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ItemSpinnerBinding.bind(it) }
            ?: ItemSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.name.text = formatDocumentName(items[position].name)
        Glide.with(context).load(items[position].icon).into(binding.icon)
        return binding.root
    }
}
