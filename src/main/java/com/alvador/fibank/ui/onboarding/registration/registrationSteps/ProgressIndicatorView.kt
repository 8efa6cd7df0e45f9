/*
 * Draws a step indicator with six fixed slots, inflated from bar_progress into this layout; each
 * slot is a circle image, and every slot except the first is preceded by a connecting dash.
 * maxSteps hides the slots beyond the flow length, and currentStep repaints the visible ones as
 * done, current or pending. Set maxSteps before currentStep, because the repaint covers only the
 * slots within maxSteps at that moment.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.alvador.fibank.R

class ProgressIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The default of 6 does not run the setter, so visibility follows the layout until a value is
     * assigned. For example, 4 hides elements 5 and 6 and dashes 4 and 5. A value of 0 or less
     * hides every slot, and a value above 6 shows all of them.
     */
    var maxSteps: Int = 6
        set(value) {
            field = value
            for (stepNum in 1 .. 6) {
                val elementView = getStepElementView(stepNum)
                val dashView = getStepDashView(stepNum)
                if (stepNum > value) {
                    elementView.visibility = GONE
                    dashView?.visibility = GONE
                } else {
                    elementView.visibility = VISIBLE
                    dashView?.visibility = VISIBLE
                }
            }
        }

    var currentStep: Int = 1
        set(value) {
            field = value
            // Example with currentStep 3: steps 1 and 2 are full and dash 1 (before step 2) is
            // active; step 3 is half with dash 2 inactive; later steps are empty. A value of 0 or
            // less leaves every visible step empty.
            for(stepNum in 1..minOf(maxSteps, 6)) {
                val elementView = getStepElementView(stepNum)
                val dashView = getStepDashView(stepNum)

                if (stepNum < value) {
                    elementView.setImageResource(R.drawable.img_progress_full)
                    dashView?.setBackgroundResource(R.drawable.img_progress_line_active)
                } else if (stepNum == value) {
                    elementView.setImageResource(R.drawable.img_progress_half)
                    dashView?.setBackgroundResource(R.drawable.img_progress_line_inactive)
                } else {
                    elementView.setImageResource(R.drawable.img_progress_empty)
                    dashView?.setBackgroundResource(R.drawable.img_progress_line_inactive)
                }
            }
        }

    init {
        val inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the layout's children descendants of it, which the
        // findViewById lookups below depend on.
        inflater.inflate(R.layout.bar_progress, this, true)
    }

    private fun getStepElementView(step: Int): ImageView {
        return when (step) {
            1 -> findViewById(R.id.progress_bar_element1)
            2 -> findViewById(R.id.progress_bar_element2)
            3 -> findViewById(R.id.progress_bar_element3)
            4 -> findViewById(R.id.progress_bar_element4)
            5 -> findViewById(R.id.progress_bar_element5)
            6 -> findViewById(R.id.progress_bar_element6)
            else -> findViewById(R.id.progress_bar_element1)
        }
    }

    private fun getStepDashView(step: Int): View? {
        return when (step) {
            // Dash n-1 sits before step n, while step 1 and out-of-range numbers have no dash,
            // hence the null-safe calls in the setters.
            1 -> null
            2 -> findViewById(R.id.progress_bar_dash1)
            3 -> findViewById(R.id.progress_bar_dash2)
            4 -> findViewById(R.id.progress_bar_dash3)
            5 -> findViewById(R.id.progress_bar_dash4)
            6 -> findViewById(R.id.progress_bar_dash5)
            else -> null
        }
    }
}
