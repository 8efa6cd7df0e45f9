/*
 * Supplies the popup view for map markers: a vertical layout with the marker title, centred in
 * bold gray, above its snippet in plain gray, both on white.
 */
package com.alvador.fibank.ui.bankPackages

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker

class MarkerInfoWindowAdapter(private val fragment: BankPackageStep2Fragment) : IMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: IMarker): View {
        // A new layout and new text views are built on every call from the fragment's context, so
        // nothing is shared between markers.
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
     * Gives no separate contents view, because getInfoWindow already builds the whole popup.
     */
    override fun getInfoContents(marker: IMarker): View? {
        return null
    }
}
