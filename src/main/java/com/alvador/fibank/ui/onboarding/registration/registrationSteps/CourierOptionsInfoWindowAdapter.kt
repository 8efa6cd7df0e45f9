/*
 * Builds the popup for a tapped courier map marker as a vertical stack of two text views, using
 * the owning fragment's context.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker

class CourierOptionsInfoWindowAdapter (
    private val fragment: CourierOptionsFragment
) : IMap.InfoWindowAdapter {

    /**
     * A new layout is built on every call: a bold, centred title above the marker's snippet, both
     * grey on white.
     */
    override fun getInfoWindow(marker: IMarker): View? {
        val info = LinearLayout(fragment.context)
        info.orientation = LinearLayout.VERTICAL

        val title = TextView(fragment.context)
        title.setBackgroundColor(Color.WHITE)
        title.setTextColor(Color.GRAY)
        title.gravity = Gravity.CENTER
        title.setTypeface(null, Typeface.BOLD)
        title.text = marker.title

        val snippet = TextView(fragment.context)
        snippet.setBackgroundColor(Color.WHITE)
        snippet.setTextColor(Color.GRAY)
        snippet.text = marker.snippet

        info.addView(title)
        info.addView(snippet)

        return info
    }

    /**
     * Only getInfoWindow supplies a view, and this method returns null.
     */
    override fun getInfoContents(marker: IMarker): View? {
        return null
    }
}
