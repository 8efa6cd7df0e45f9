/*
 * Loads a remote image into an ImageView through Glide, sending a User-Agent header built from
 * device information with the request.
 */
package com.alvador.fibank.util

import android.widget.ImageView
import com.alvador.fibank.FibApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions

private const val USER_AGENT_HEADER = "User-Agent"

fun ImageView.loadImage(url : String) {
    val glideUrl = GlideUrl(url, LazyHeaders.Builder()
        .addHeader(USER_AGENT_HEADER, DeviceParameters.getDeviceAboutInfo(FibApplication.getAppContext()))
        .build())

    // Skips the fade-in animation and requests the image resized to 630 by 300 pixels.
    Glide.with(context)
        .load(glideUrl)
        .dontAnimate()
        .apply(RequestOptions().override(630, 300))
        .into(this)
}
