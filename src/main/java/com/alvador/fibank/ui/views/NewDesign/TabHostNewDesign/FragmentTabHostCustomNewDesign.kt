/*
 * Extends FragmentTabHost so that each tab gets a custom indicator inflated from
 * tab_indicator_new_design, showing the given title at a width the caller chooses in pixels.
 * addTab builds that view, attaches it to the spec and then registers the fragment class with the
 * base tab host.
 */
package com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.FragmentTabHost
import com.alvador.fibank.R

class FragmentTabHostCustomNewDesign :FragmentTabHost {

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun addTab(
        spec: TabHost.TabSpec,
        fragmentClass: Class<*>?,
        args: Bundle?,
        title: String?,
        widthInPx: Float
    ) {

        val tabView = LayoutInflater.from(context).inflate(
            R.layout.tab_indicator_new_design,
            this,
            false
        )

        val tvTitle =
            tabView.findViewById<View>(R.id.tab_indicator_title) as TextView
        tvTitle.text = title
        spec.setIndicator(tabView)
        // The Float is truncated, so 120.7f gives 120 px. Inflating with this as the parent and
        // attach set to false gives the view layout params to change.
        tabView.layoutParams.width = widthInPx.toInt()

        // fragmentClass must not be null, or the !! throws here.
        super.addTab(spec,fragmentClass!!,args)

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun calculateTabWidht(width: Int) {
        val tabWidth = width / tabWidget.tabCount
        for (i in 0 until tabWidget.tabCount) {
            tabWidget.getChildTabViewAt(i).layoutParams.width = tabWidth
        }
    }

}
