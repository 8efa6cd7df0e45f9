package com.alvador.fibank.etoken.ui.capture.camera

import android.view.SurfaceHolder
import android.widget.FrameLayout
import com.alvador.fibank.databinding.BarcodeCaptureBinding
import com.alvador.fibank.etoken.ui.capture.SimpleQrCodeScanner

/**
 * The scanner used where Play services are available: the same QR reading as SimpleQrCodeScanner
 * on the barcode_capture screen, whose back button cancels the scan.
 *
 * @category etoken
 */
class VisionQrCodeScanner : SimpleQrCodeScanner() {

    override fun previewHolder(root: FrameLayout): SurfaceHolder {
        val binding = BarcodeCaptureBinding.inflate(layoutInflater, root, true)
        binding.backButtonQrScan.setOnClickListener { finish() }
        return binding.preview.holder
    }
}
