package com.alvador.fibank.etoken.ui.view.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alvador.fibank.etoken.ui.capture.SimpleQrCodeScanner
import com.alvador.fibank.etoken.utils.QrScannerUtils
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Scans the token's registration QR code and hands its contents to whoever subscribed to
 * toObservable(): one item, then completion. A cancelled scan completes without an item.
 *
 * @category etoken
 */
class RegisterTokenFragment : Fragment() {

    companion object {
        private const val SCAN_REQUEST = 2
    }

    private val qrData = PublishSubject.create<String>()

    fun toObservable(): Observable<String> = qrData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        if (savedInstanceState == null) startActivityForResult(QrScannerUtils.getQrScanner(requireContext()), SCAN_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != SCAN_REQUEST) return
        val payload = data?.getStringExtra(SimpleQrCodeScanner.QR_RESULT)
        if (resultCode == Activity.RESULT_OK && payload != null) qrData.onNext(payload)
        qrData.onComplete()
    }
}
