package com.alvador.fibank.etoken.ui.capture

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alvador.fibank.databinding.CaptureBinding
import com.alvador.fibank.etoken.utils.QrScannerUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Reads a QR code with the camera and returns its text under QR_RESULT (RESULT_OK). Without the
 * camera permission it returns QrScannerUtils.PERMISSION_DENIED; Back returns RESULT_CANCELED.
 * Each preview frame is decoded until one holds a QR code.
 *
 * @category etoken
 */
open class SimpleQrCodeScanner : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    companion object {
        const val QR_RESULT = "qr_result"
        private const val CAMERA_PERMISSION_REQUEST = 1
    }

    private val reader = QRCodeReader()
    private var camera: Camera? = null
    private var holder: SurfaceHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        setContentView(root)
        previewHolder(root).addCallback(this)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
        }
    }

    /** Lays out the scanner's views in root and gives the surface the preview is drawn on. */
    protected open fun previewHolder(root: FrameLayout): SurfaceHolder =
        CaptureBinding.inflate(layoutInflater, root).previewView.holder

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            setResult(QrScannerUtils.PERMISSION_DENIED)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    override fun onPause() {
        stopCamera()
        super.onPause()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        this.holder = holder
        startCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        this.holder = null
        stopCamera()
    }

    @Suppress("DEPRECATION")
    private fun startCamera() {
        val surface = holder ?: return
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        camera = (Camera.open() ?: return).apply {
            setPreviewDisplay(surface)
            setPreviewCallback(this@SimpleQrCodeScanner)
            startPreview()
        }
    }

    @Suppress("DEPRECATION")
    private fun stopCamera() {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    @Deprecated("Deprecated in Java")
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        try {
            val text = reader.decode(BinaryBitmap(HybridBinarizer(source))).text
            stopCamera()
            setResult(RESULT_OK, Intent().putExtra(QR_RESULT, text))
            finish()
        } catch (e: ReaderException) {
            // No QR code in this frame: wait for the next one.
        } finally {
            reader.reset()
        }
    }
}
