/*
 * Activity shortcuts that request runtime permissions and hide or show the soft keyboard for a
 * given view.
 */
package eu.wellevex.sdk.base.util.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.app.ActivityCompat

/**
 * The request code is handed back to onRequestPermissionsResult, so the caller can match the
 * answer to this request.
 */
fun Activity.requestPermission(permission: String, code: Int) {
    ActivityCompat.requestPermissions(this, arrayOf(permission), code)
}

fun Activity.requestPermission(permission: List<String>, code: Int) {
    ActivityCompat.requestPermissions(this, permission.toTypedArray(), code)
}

fun Activity.dismissKeyBoard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding uses the view's window token, and flags 0 adds no extra hide options.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.showKeyBoard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus comes first so that the input method has a target view.
    view.requestFocus()
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
