package com.alvador.fibank.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.FragmentTabHost
import com.alvador.fibank.R

/**
 * The old design's tab host: each tab gets a tab_indicator with its title and a fixed width.
 */
class FragmentTabHostCustom : FragmentTabHost {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun addTab(spec: TabHost.TabSpec, fragmentClass: Class<*>, args: Bundle?, title: String?, widthInPx: Float) {
        val tabView = LayoutInflater.from(context).inflate(R.layout.tab_indicator, this, false)
        tabView.findViewById<TextView>(R.id.tab_indicator_title).text = title
        spec.setIndicator(tabView)
        tabView.layoutParams.width = widthInPx.toInt()
        super.addTab(spec, fragmentClass, args)
    }
}
