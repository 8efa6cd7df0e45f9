/*
 * Shows the installment introduction screen: a picture, a title, a description and an enter
 * button. When the view is created, the picture, texts and sizes are filled in, and false is
 * stored under the "first_run_installment" preference. The button then calls showDashboard(true).
 * The picture height is worked out from the drawable's own height, with a smaller share when the
 * screen is short in dp.
 */
package com.alvador.fibank.ui.installmentsCreditCard

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.content.Context
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.FibFragment
import kotlin.math.roundToInt

class InstallmentTutorialFragment : FibFragment() {
    enum class DisplaySize {
        SMALL, NORMAL, LARGE
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tutorial_installment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayout()
        // Writes false each time the view is created, whether or not the button is pressed.
        FibPrefsManager.putBoolean(requireContext(), "first_run_installment", false)
        // showDashboard(true) is the only action wired on this screen.
        requireView().findViewById<Button>(R.id.installment_migration_btn).setOnClickListener {
            showDashboard(true)
        }
    }

    private fun setLayout() {
        requireView().findViewById<Button>(R.id.installment_migration_btn).text =
            getString(R.string.installment_enter_btn)
        requireView().findViewById<View>(R.id.installment_list)
            .findViewById<ImageView>(R.id.what_is_new_picture)
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.installment_intro_card))
        // Integer division on the drawable height: 800 px gives 800/8 + 800/4 = 100 + 200 = 300,
        // about three eighths.
        requireView().findViewById<View>(R.id.installment_list)
            .findViewById<ImageView>(R.id.what_is_new_picture).layoutParams.height =
            requireView().findViewById<View>(R.id.installment_list)
                .findViewById<ImageView>(R.id.what_is_new_picture).drawable.intrinsicHeight / 8 +
            requireView().findViewById<View>(R.id.installment_list)
                .findViewById<ImageView>(R.id.what_is_new_picture).drawable.intrinsicHeight / 4

        // A Float assigned to textSize is taken in scaled pixels, so the title is 22 sp and the
        // description 14 sp.
        requireView().findViewById<View>(R.id.installment_list)
            .findViewById<TextView>(R.id.what_is_new_title).textSize = 22F
        requireView().findViewById<View>(R.id.installment_list)
            .findViewById<TextView>(R.id.what_is_new_description).textSize = 14F


        requireView().findViewById<View>(R.id.installment_list)
            .findViewById<TextView>(R.id.what_is_new_title).text =
            getString(R.string.installments_credit_card_btn)
        requireView().findViewById<View>(R.id.installment_list)
            .findViewById<TextView>(R.id.what_is_new_description).text =
            getString(R.string.installment_what_is_new_text)

        // Overrides the height set above on small screens: 800 px gives 800/12 + 800/6 = 66 + 133
        // = 199, about a quarter.
        if (detectScreenSize() == DisplaySize.SMALL) {
            requireView().findViewById<View>(R.id.installment_list)
                .findViewById<ImageView>(R.id.what_is_new_picture).layoutParams.height =
                requireView().findViewById<View>(R.id.installment_list)
                    .findViewById<ImageView>(R.id.what_is_new_picture).drawable.intrinsicHeight / 12 +
                    requireView().findViewById<View>(R.id.installment_list)
                        .findViewById<ImageView>(R.id.what_is_new_picture).drawable.intrinsicHeight / 6
        }
    }

    /**
     * Classes the screen by its height in dp, read in pixels from the default display's metrics.
     */
    private fun detectScreenSize(): DisplaySize {
        var screenSize: DisplaySize = DisplaySize.NORMAL
        val displayMetrics = DisplayMetrics()
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Despite its name, this holds the screen height in dp, not a density.
        val density = convertPixelsToDp(
            requireContext(),
            displayMetrics.heightPixels
        )
        // The checks run in order and later ones override earlier ones, giving SMALL up to 720,
        // NORMAL for 721 to 900 and LARGE above 900. A 1920 px screen at 440 dpi is 1920 / 2.75 ≈
        // 698 dp, so it is SMALL.
        if (density <= 720)
            screenSize = DisplaySize.SMALL
        if (density > 720)
            screenSize = DisplaySize.NORMAL
        if (density > 900)
            screenSize = DisplaySize.LARGE
        return screenSize
    }

    /**
     * dp = px / (densityDpi / 160), rounded to the nearest Int. For example, 1080 px at 480 dpi is
     * 1080 / 3 = 360 dp.
     */
    private fun convertPixelsToDp(context: Context, px: Int): Int {
        return (px / (context.resources.displayMetrics.densityDpi
            .toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }
}
