/*
 * Decodes the image behind a content Uri into a Bitmap. It uses MediaStore below API 28 and
 * ImageDecoder from 28 on, and returns null only on FileNotFoundException; other decoding errors
 * propagate.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.contactWidgets

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import java.io.FileNotFoundException

fun Uri.getCapturedImageAsBitmap(contentResolver: ContentResolver) : Bitmap? {
    // ImageDecoder exists only from API 28, so older devices use the MediaStore call.
    return if (Build.VERSION.SDK_INT < 28) {
        try {
            MediaStore.Images.Media.getBitmap(contentResolver, this)
        } catch (fileNotFoundException: FileNotFoundException) {
            null
        }
    } else {
        val source =
            ImageDecoder.createSource(contentResolver, this)
        try {
            ImageDecoder.decodeBitmap(source)
        } catch (fileNotFoundException: FileNotFoundException) {
            return null
        }
    }
}
