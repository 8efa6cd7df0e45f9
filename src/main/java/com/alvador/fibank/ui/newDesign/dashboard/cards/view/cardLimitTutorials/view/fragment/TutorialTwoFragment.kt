/*
 * Shows the second card-limit tutorial picture, choosing a Bulgarian or English drawable from the
 * current app language and sizing the image view to half the display height. onCreateView creates
 * the binding and onViewCreated then uses it, so the binding can be used only from that point on.
 * A helper converts screen pixels to density-independent pixels.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.cardLimitTutorials.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentTutorialTwoBinding
import com.alvador.fibank.etoken.utils.LanguageUtils
import kotlin.math.roundToInt

class TutorialTwoFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentTutorialTwoBinding

    enum class DisplaySize {
        SMALL,
        NORMAL,
        LARGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTutorialTwoBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only "bg" and "en" swap the picture; any other language keeps whatever image the layout
        // already sets.
        if (LanguageUtils.getCurrentLanguage(requireActivity()) == "bg") {
            mBinding.ivTutorialTwo.setImageResource(R.drawable.bg_limits_tutorial_two)
        } else if (LanguageUtils.getCurrentLanguage(requireActivity()) == "en") {
            mBinding.ivTutorialTwo.setImageResource(R.drawable.en_limits_tutorial_two)
        }
        val displayMetrics = resources.displayMetrics
        val size = displayMetrics.heightPixels
        val params = mBinding.ivTutorialTwo.layoutParams
        // Multiplying before dividing keeps integer precision: a 2400 px tall display gives 2400 *
        // 50 / 100 = 1200 px, and 1999 px gives 999 because the division truncates.
        params.height = size * 50 / 100
        // Assigning the params back makes the view request a new layout, so the new height takes
        // effect.
        mBinding.ivTutorialTwo.layoutParams = params
    }

    private fun detectScreenSize(): TutorialTwoFragment.DisplaySize {

        val displayMetrics = DisplayMetrics()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            displayMetrics
        )
        var dp =
            convertPixelsToDp(requireContext(), displayMetrics.heightPixels)

        return when {
            dp > 900 -> {
                DisplaySize.LARGE
            }
            dp > 720 -> {
                DisplaySize.NORMAL
            }
            dp <= 720 -> {
                DisplaySize.SMALL
            }
            else -> DisplaySize.NORMAL
        }
    }

    private fun convertPixelsToDp(context: Context, px: Int): Int {
        val resources = context.resources
        // Ratio of the screen density to the 160 dpi baseline, e.g. 480 / 160 = 3.0.
        val scale = resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        // Rounds to the nearest whole dp: 2400 px at scale 3.0 gives 800.
        return (px / scale).roundToInt()
    }
}
