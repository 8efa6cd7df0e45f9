/*
 * Shows one instruction screen: a Lottie animation above a text, plus an underlined skip label.
 * The animation asset name and the text arrive as Bundle arguments from newInstance. They are read
 * in onCreate and applied once the view exists, and playback restarts on every resume.
 */
package eu.wellevex.sdk.base.ui.notification

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import eu.wellevex.sdk.base.databinding.InstructionBinding

internal class InstructionFragment : Fragment() {

    private lateinit var animation : String
    private lateinit var text : String

    private var _binding: InstructionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = InstructionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both keys must be present, since a missing one throws here. With no arguments at
            // all, the lateinit fields stay unset and the later reads throw.
            animation = it.getString(ANIMATION)!!
            text = it.getString(TEXT)!!
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.textString.text = text
        binding.lottie.setAnimation(animation)

        val skipText = SpannableString("Saltar y empezar")
        // Indices 0 to 16 cover all 16 characters of the label, so the whole label is underlined.
        skipText.setSpan(UnderlineSpan(), 0, 16, 0)
        binding.skip.text = skipText
    }

    override fun onResume() {
        super.onResume()
        binding.lottie.playAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        const val ANIMATION = "animation"
        const val TEXT = "text"

        @JvmStatic
        fun newInstance(animation : String,
                        text : String) = InstructionFragment().apply {
            arguments = Bundle().apply {
                putString(ANIMATION, animation)
                putString(TEXT, text)
            }
        }
    }
}
