package com.alvador.fibank.etoken.ui.capture.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The transparent layer over the camera preview of the QR scanner.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
