/*
 * Holds a progress value and a title, and turns that value into one of a fixed set of drawables
 * and into a title string with the percentage appended.
 */
package com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign

import com.alvador.fibank.R

data class ProgressBarModelItem(
        var process:Float,
        val title:String
) {
    fun getImageForProcess() : Int {
        // Only exact float values match, so 45f or 24.9f fall to the else drawable; 20f and 25f
        // share the 25 gradient, and only 100f gets the solid one.
        return when(process) {
            20f,25f -> R.drawable.progress_bar_gradient_25
            30f -> R.drawable.progress_bar_gradient_30
            33f,40f -> R.drawable.progress_bar_gradient_33
            50f,60f -> R.drawable.progress_bar_gradient_50
            75f,80f -> R.drawable.progress_bar_gradient_75
            90f ->  R.drawable.progress_bar_gradient_90
            100f -> R.drawable.progress_bar_solid
            else -> R.drawable.backgroung_with_image
        }
    }

    fun getFormattedTitleForProcess() : String {
        // toInt truncates, so process 33.7f with title "Saved" gives "Saved 33%".
        return "$title ${process.toInt()}%"
    }
}
