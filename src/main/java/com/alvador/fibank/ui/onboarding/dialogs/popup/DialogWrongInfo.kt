/*
 * Shows a small floating hint near a view, with an optional title, a description and an up or down
 * arrow. Both showWrongInfoDialog helpers read the view's screen position and make y relative to a
 * ScrollView or to the activity's root view, adding a dp margin. They then pass that position to
 * the dialog. onCreateDialog applies it to the window with top-end gravity, and onViewCreated
 * fills in the texts and chooses the arrow.
 */
package com.alvador.fibank.ui.onboarding.dialogs.popup

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alvador.fibank.R

/**
 * location holds x then y in pixels and is read only in onCreateDialog.
 */
class DialogWrongInfo(
    private val location: IntArray,
    private val title: String?,
    private val description: String,
    private val isUp: Boolean = false) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(1200, 100)

        dialog.window?.apply {
            setGravity(Gravity.TOP or Gravity.END)
            // Under TOP or END gravity, y counts down from the top and x counts in from the end
            // edge, so callers must pass location already in that frame.
            attributes.x = location[0]
            attributes.y = location[1]
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_onb_wrong_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or empty title hides the title view, leaving only the description.
        if (title.isNullOrEmpty())
            requireView().findViewById<View>(R.id.dialogLayout)
                .findViewById<TextView>(R.id.titleText).visibility = View.GONE

        requireView().findViewById<View>(R.id.dialogLayout)
            .findViewById<TextView>(R.id.titleText).text = title
        requireView().findViewById<View>(R.id.dialogLayout)
            .findViewById<TextView>(R.id.descriptionText).text = description

        // Only the up case changes the arrows; otherwise the visibility set in the layout is kept.
        if (isUp) {
            requireView().findViewById<ImageView>(R.id.triangleUp).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.triangleDown).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Variant for views inside a ScrollView: y becomes the distance from the ScrollView's top
         * plus a margin, and x stays the raw screen x.
         */
        fun showWrongInfoDialog(
            fragment: Fragment,
            view: View,
            scrollView: ScrollView,
            title: String,
            text: String,
            isUp: Boolean,
            downOffset: Float = -40f,
        ) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            val scrollViewLocation = IntArray(2)
            scrollView.getLocationOnScreen(scrollViewLocation)

            // Example: a view at screen y 900 with the ScrollView at 200 gives 700 before the
            // margin.
            location[1] -= scrollViewLocation[1]

            // Up adds 90dp; down adds downOffset, which by default is -40dp and lifts the dialog.
            location[1] += TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (isUp) 90f else downOffset,
                fragment.resources.displayMetrics
            ).toInt()

            DialogWrongInfo(location, title, text, isUp).show(
                fragment.parentFragmentManager, "Dialog wrong info input $title"
            )
        }

        /**
         * Variant measured against the activity's root view; it picks the arrow direction itself
         * and can mirror x when isHalf is true.
         */
        fun showWrongInfoDialog(
            fragment: Fragment,
            view: View,
            title: String?,
            text: String,
            activity: Activity,
            downOffset: Float = -40f,
            isHalf: Boolean = false,
            rightOffset: Float = 0f,
            topMargin: Float? = null
        ) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            // viewLoc keeps the unmodified screen position, because location is changed below.
            val viewLoc = IntArray(2)
            view.getLocationOnScreen(viewLoc)

            val rootLocation = IntArray(2)
            val rootView = activity.window.decorView.rootView
            rootView.getLocationOnScreen(rootLocation)
            location[1] -= rootLocation[1]

            // Up when the view's top lies above half the root's height, for example y 400 on a
            // root 1600 pixels tall.
            val isUp = viewLoc[1] < rootView.height / 2

            // A given topMargin replaces the automatic 20dp or downOffset margin, whatever the
            // direction.
            location[1] += (if (topMargin == null) {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (isUp) 20f else downOffset,
                    fragment.resources.displayMetrics
                )
            } else {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    topMargin,
                    fragment.resources.displayMetrics
                )
            }).toInt()

            val rightOffsetPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                rightOffset,
                fragment.resources.displayMetrics
            ).toInt()

            val viewWidth = viewLoc[0]

            // rightOffset and both mirroring branches apply only when isHalf is true; otherwise x
            // stays the raw screen x.
            if (isHalf)
                location[0] += rightOffsetPx

            // The dialog uses END gravity, so x is an offset from the right edge of the screen
            if (location[0] < rootView.width / 2 && isHalf) {
                // Example with root width 1080 and x 300: 300 is under 540, so x becomes -300 +
                // 1080 - 545 = 235.
                location[0] = -location[0] + rootView.width - (rootView.width / 1.98).toInt()
            } else if (isHalf) {
                // Example with x 700 on the same root: -700 + 720 gives 20.
                location[0] = -location[0] + (rootView.width / 1.5).toInt()
            }
            DialogWrongInfo(location, title, text, isUp).show(
                fragment.parentFragmentManager, "Dialog wrong info input $title"
            )
        }
    }
}
