/*
 * Shows a full-screen request for a phone number, styled from injected style objects and filled
 * from notificationData. A country prefix is chosen at start, and the user can change it through a
 * dialog. The current prefix sets the input's hint, its length filter and the rule for enabling
 * the button. The button sends the prefix code joined to the trimmed number through feedback. The
 * binding is only valid between onCreateView and onDestroyView.
 */
package eu.wellevex.sdk.base.ui.notification

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import eu.wellevex.sdk.base.databinding.NotificationPhoneRequestBinding
import eu.wellevex.sdk.base.ui.base.notification.NotificationPhoneRequestBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import eu.wellevex.sdk.base.ui.custom_notification.SpinnerStyle
import eu.wellevex.sdk.base.util.extension.dismissKeyBoard
import eu.wellevex.sdk.base.util.extension.showKeyBoard
import eu.wellevex.sdk.domain.model.videoid.event.notification.InputType
import eu.wellevex.sdk.domain.model.videoid.event.notification.Item
import eu.wellevex.sdk.domain.model.videoid.event.notification.Prefix
import java.util.Locale
import org.koin.android.ext.android.inject

class NotificationPhoneRequestFragment : NotificationPhoneRequestBaseFragment() {

    /**
     * Sorted by countryName; it feeds the country dialog and is searched by code when the user
     * picks an entry.
     */
    lateinit var prefixes: List<Prefix>
    /**
     * Assigned in onActivityCreated before any listener is registered, so the watcher and the
     * button always read an initialised value.
     */
    lateinit var prefix: Prefix
    private val notificationMediaStyle: NotificationFullScreenStyle by inject()
    private val spinnerStyle: SpinnerStyle by inject()
    /**
     * Stays -1 until a prefix is chosen, then is kept equal to prefix.length whenever the prefix
     * changes.
     */
    var telephoneLength: Int = -1
    private var _binding: NotificationPhoneRequestBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationPhoneRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // notificationData.prefix must be non-empty, because the fallback prefixes[0] throws on an
        // empty list.
        prefixes = notificationData.prefix.sortedBy { it.countryName }

        val selectedPhone = prefixes.firstOrNull { it.selected }
        // Matches only when countryName equals the country name in the device's default locale, so
        // a name spelled in another language falls through to the first entry.
        val defaultPhone = prefixes.firstOrNull { it.countryName == Locale.getDefault().displayCountry }
            ?: prefixes[0]

        // An entry flagged as selected wins over the locale match.
        val prefix = selectedPhone ?: defaultPhone

        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)

        with(binding.title) {
            text = notificationData.title
            setTextColor(notificationMediaStyle.titleColor)
            typeface = notificationMediaStyle.titleFont
        }

        with(binding.description) {
            text = notificationData.description
            setTextColor(notificationMediaStyle.descriptionColor)
            typeface = notificationMediaStyle.descriptionFont
        }

        binding.cont.text = notificationData.textButton

        Glide.with(requireActivity())
            .load(prefix.flagIcon)
            .override(SIZE_ORIGINAL)
            .transition(withCrossFade())
            .into(binding.countryFlag)

        // The local val shadows the property, so the property is set explicitly here.
        this.prefix = prefix
        telephoneLength = prefix.length
        binding.country.text =
            "%s %s".format(prefix.countryName, prefix.code)

        (binding.countryView.background as GradientDrawable).setStroke(
            5,
            spinnerStyle.boxStrokeColor
        )

        (binding.phone.background as GradientDrawable).setStroke(
            5,
            spinnerStyle.boxStrokeColor
        )

        binding.countryView.setOnClickListener {
            val dialog = CountriesDialogFragment.newInstance()
            // Each row shows "countryName code" and uses the code as its key. The listener maps
            // the key back with find, so if two countries share a code, the first one in sorted
            // order is taken.
            dialog.countries = prefixes.map {
                Item(
                    name = "%s %s".format(
                        it.countryName,
                        it.code
                    ), key = it.code, icon = it.flagIcon
                )
            }
            // Hint, length filter, telephoneLength and prefix are updated together, so the next
            // text change is checked against the new country's limits.
            dialog.listener = { item ->
                binding.country.text = item.name
                this@NotificationPhoneRequestFragment.prefix =
                    prefixes.find { it.code == item.key } as Prefix
                binding.numberPhone.hint = this@NotificationPhoneRequestFragment.prefix.placeHolder
                binding.numberPhone.filters =
                    arrayOf<InputFilter>(LengthFilter(this@NotificationPhoneRequestFragment.prefix.length))
                telephoneLength = this@NotificationPhoneRequestFragment.prefix.length
                Glide.with(dialog.requireActivity())
                    .load(item.icon)
                    .override(SIZE_ORIGINAL)
                    .transition(withCrossFade())
                    .into(binding.countryFlag)
            }
            dialog.show(childFragmentManager, "TAG")
        }

        // Both alpha and alphanumeric map to plain text input; only numeric restricts the keyboard
        // to digits.
        binding.numberPhone.inputType = when (notificationData.inputType) {
            InputType.alphanumeric -> android.text.InputType.TYPE_CLASS_TEXT
            InputType.numeric -> android.text.InputType.TYPE_CLASS_NUMBER
            InputType.alpha -> android.text.InputType.TYPE_CLASS_TEXT
        }
        binding.numberPhone.hint = prefix.placeHolder
        // The filter caps raw characters, while the watcher measures trimmed text, so spaces use
        // up the cap without counting toward the length.
        binding.numberPhone.filters = arrayOf<InputFilter>(LengthFilter(prefix.length))

        binding.numberPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Enables the button when the number length fits the current prefix and
            // hides the keyboard once the maximum length is reached
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                val currentPrefix = this@NotificationPhoneRequestFragment.prefix
                // With minLength 9 and length 9, the button is enabled and the keyboard hidden
                // only at exactly 9 characters. With minLength 7 and length 10, the button is
                // enabled from 7 through 10 characters, and the keyboard hides only at 10.
                val (enableButton, dismissKeyBoard) =
                    if (currentPrefix.minLength == currentPrefix.length) {
                        (text.trim().length == telephoneLength).let { exactLength ->
                            exactLength to exactLength
                        }
                    } else {
                        val minLength = currentPrefix.minLength <= text.trim().length
                        val maxLength = text.trim().length <= currentPrefix.length
                        (minLength && maxLength) to (text.trim().length == currentPrefix.length)
                    }
                binding.cont.isEnabled = enableButton
                // activity is null once the fragment is detached; the call is then skipped.
                if(dismissKeyBoard) activity?.dismissKeyBoard(binding.numberPhone)
            }
        })

        binding.cont.setTextColor(notificationMediaStyle.textButtonColor)
        binding.cont.background = ResourcesCompat.getDrawable(
            resources,
            notificationMediaStyle.backgroundButton,
            null
        )
        binding.cont.typeface = notificationMediaStyle.textButtonFont
        binding.cont.setOnClickListener {
            // No separator is added: a code "C" and the input " 123 " are sent as "C123".
            feedback("${this@NotificationPhoneRequestFragment.prefix.code}${binding.numberPhone.text.trim()}")
        }

        // Opens the keyboard on the number field as soon as the screen is set up.
        requireActivity().showKeyBoard(binding.numberPhone)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later access through binding throws.
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments; the content is read from the base class's notificationData.
         */
        @JvmStatic
        fun newInstance() = NotificationPhoneRequestFragment()
    }
}
