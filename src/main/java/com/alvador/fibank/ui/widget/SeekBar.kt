/*
 * Wraps a platform SeekBar with labels for min, max and the thumb value. The inner bar's progress
 * is kept relative to min, from 0 to max minus min, and values snap to multiples of step.
 * setupView must run first: it stores the bounds, fills the labels and installs the listener, and
 * bindView later moves the thumb. The thumb label is updated after a post from setupSeekBar and,
 * during drags only, from the listener; the snapped value goes to onProgress on release.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alvador.fibank.R

class SeekBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var min = 0
    private var max = 0
    var step = 50
    private var onProgress: ((Int) -> Unit)? = null

    private val range: Int
        get() = max - min

    init {
        View.inflate(context, R.layout.seek_bar_layout, this as ViewGroup)
    }

    fun bindView(progress: Int) {
        // Integer division drops the remainder before Math.round, so values snap down: 275 with
        // step 50 gives 250.
        setupSeekBar(Math.round((progress / step).toDouble()).toInt() * step)
    }

    fun setupView(min: Int, max: Int, progress: Int, onProgress: ((Int) -> Unit)?) {
        this.min = min
        this.max = max
        findViewById<android.widget.SeekBar>(R.id.seek_bar).progress = Math.round((progress / step).toDouble()).toInt() * step - min
        findViewById<android.widget.SeekBar>(R.id.seek_bar).max = this.range
        this.onProgress = onProgress
        findViewById<TextView>(R.id.min_value).text = this.min.toString()
        findViewById<TextView>(R.id.max_value).text = this.max.toString()
        setupSeekBar(progress)
        setupListener()
    }

    private fun setupSeekBar(progress: Int) {
        // post runs the update later on the UI thread, so the label position is computed from the
        // width that layout gives comment_layout.
        findViewById<android.widget.SeekBar>(R.id.seek_bar).post {
            findViewById<android.widget.SeekBar>(R.id.seek_bar).progress = Math.round((progress / step).toDouble()).toInt() * step - min
            setupThumbTvText(findViewById<android.widget.SeekBar>(R.id.seek_bar).progress + min)
            setupThumbTvPosition(Math.round((progress / step).toDouble()).toInt() * step - min)
        }
    }

    private fun setupListener() {
        findViewById<android.widget.SeekBar>(R.id.seek_bar).setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {

            private var userTracking = false

            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags move the label; progress set in code does not reach the label through
                // this path.
                if (!userTracking) return
                val updatedProgress = min + Math.round((progress / step).toDouble()).toInt() * step
                setupThumbTvText(updatedProgress)
                setupThumbTvPosition(seekBar?.progress ?: 0)
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {
                userTracking = true
            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
                userTracking = false
                // Reports the snapped value on release: progress 230 with min 100 gives 300.
                onProgress?.invoke(min + Math.round(((seekBar?.progress ?: 0) / step).toDouble()).toInt() * step)
            }
        })
    }

    private fun setupThumbTvText(updatedProgress: Int) {
        findViewById<TextView>(R.id.thumb_tv1).text = updatedProgress.toString()
    }

    // Moves the value label so that it follows the thumb
    private fun setupThumbTvPosition(progress: Int) {
        // These guards keep the divisions below from dividing by zero: a max of 0 becomes 1, and a
        // step of 0 goes back to 50.
        if (findViewById<android.widget.SeekBar>(R.id.seek_bar).max == 0) findViewById<android.widget.SeekBar>(R.id.seek_bar).max = 1
        if (step == 0) step = 50
        // DELIMITER lives in the companion and is shared by every SeekBar, so it is recomputed
        // from this bar's max before each use.
        DELIMITER = findViewById<android.widget.SeekBar>(R.id.seek_bar).max / DELIMITER_INDEX
        if (DELIMITER == 0) DELIMITER = 1
        // With min 0, max 1000, step 50, progress 500 and width 700, DELIMITER is 5, x is 100 and
        // relativeX is 350, so the label lands at 250.
        var x = (((progress / step) * step) / DELIMITER)
        if (findViewById<android.widget.SeekBar>(R.id.seek_bar).max / DELIMITER_INDEX == 0) x *= 2
        val relativeX = progress.toFloat() / (this.max - this.min) * findViewById<RelativeLayout>(R.id.comment_layout).width
        findViewById<RelativeLayout>(R.id.comment_layout).setX(relativeX - x)
    }

    private companion object Constants {
        @Deprecated("Legacy")
        var DELIMITER = 50
        @Deprecated("Legacy")
        const val DELIMITER_INDEX = 175
    }

}
