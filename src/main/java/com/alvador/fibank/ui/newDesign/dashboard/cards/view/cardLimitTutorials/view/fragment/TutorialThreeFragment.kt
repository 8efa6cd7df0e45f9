/*
 * Shows the third card limit tutorial image once its view exists. The drawable is chosen by the
 * current language, and the image is sized to half the display height. onCreateView inflates the
 * binding that onViewCreated then uses.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.cardLimitTutorials.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentTutorialThreeBinding
import com.alvador.fibank.etoken.utils.LanguageUtils
import kotlin.math.roundToInt

class TutorialThreeFragment : Fragment() {

    /**
     * Created in onCreateView; it is only valid for use from onViewCreated onward.
     */
    private lateinit var mBinding: FragmentTutorialThreeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = FragmentTutorialThreeBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two languages have their own drawable here, "bg" and "en". Any other value leaves the
        // image as the layout defined it.
        if(LanguageUtils.getCurrentLanguage(requireActivity()) == "bg"){
            mBinding.ivTutorialThree.setImageResource(R.drawable.bg_limits_tutorial_three)
        }
        else if(LanguageUtils.getCurrentLanguage(requireActivity()) == "en"){
            mBinding.ivTutorialThree.setImageResource(R.drawable.en_limits_tutorial_three)
        }

        // The height comes from the display metrics of the fragment's resources. Integer
        // arithmetic drops any fraction: 1920 px yields 960, and 1081 px yields 540.
        val displayMetrics = resources.displayMetrics
        val height = displayMetrics.heightPixels
        // The same params object is edited and set again, so the view picks up the new height on
        // its next layout.
        val params = mBinding.ivTutorialThree.layoutParams
        params.height = ((height * 50) / 100)
        mBinding.ivTutorialThree.layoutParams = params
    }

    private fun detectScreenSize(): DisplaySize {
        var displaySize = DisplaySize.NORMAL
        val metrics = DisplayMetrics()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            metrics
        )
        val height = metrics.heightPixels
        val heightDp = convertPixelsToDp(requireContext(), height)

        if (heightDp <= 720) {
            displaySize = DisplaySize.SMALL
        }
        if (heightDp > 720) {
            displaySize = DisplaySize.NORMAL
        }
        if (heightDp > 900) {
            displaySize = DisplaySize.LARGE
        }
        return displaySize
    }

    private fun convertPixelsToDp(context: Context, px: Int): Int {
        return (px / (context.resources.displayMetrics.densityDpi.toFloat() / TypedValue.DENSITY_DEFAULT)).roundToInt()
    }

    enum class DisplaySize {
        SMALL, NORMAL, LARGE;
    }

}
