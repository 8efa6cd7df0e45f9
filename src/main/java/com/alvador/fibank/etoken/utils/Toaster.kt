/*
 * Shows a toast from an Activity. Duration defaults to LENGTH_SHORT and gravity to CENTER, and
 * every overload builds the toast through getToast and shows it at once.
 */
package com.alvador.fibank.etoken.utils

import android.app.Activity
import android.view.Gravity
import android.widget.Toast

object Toaster {
    fun makeToast(activity: Activity, message: String) = getToast(activity, message, Toast.LENGTH_SHORT, Gravity.CENTER).show()

    fun makeToast(activity: Activity, message: String, duration: Int) = getToast(activity, message, duration, Gravity.CENTER).show()

    fun makeToast(activity: Activity, message: String, duration: Int, gravity: Int) =
            getToast(activity, message, duration, gravity).show()

    private fun getToast(activity: Activity, message: String, duration: Int, gravity: Int): Toast {
        val toast = Toast.makeText(activity, message, duration)
        // Zero x and y offsets put the toast exactly at the gravity anchor.
        toast.setGravity(gravity, 0, 0)
        return toast
    }
}
