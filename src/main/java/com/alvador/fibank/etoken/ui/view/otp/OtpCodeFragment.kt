package com.alvador.fibank.etoken.ui.view.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvador.fibank.R
import com.alvador.fibank.databinding.OtpCodeFragmentBinding
import com.alvador.fibank.etoken.core.ITokenService
import com.alvador.fibank.etoken.model.OtpTransactionData
import com.alvador.fibank.etoken.ui.capture.SimpleQrCodeScanner
import com.alvador.fibank.etoken.utils.QrScannerUtils
import com.alvador.fibank.etoken.utils.Toaster
import com.alvador.fibank.util.DeviceParameters
import com.google.gson.Gson

/**
 * Scans a transaction's QR code and shows the one-time password the token makes for it, with the
 * transaction's details (labelled in the app's language) so the user can check what he signs.
 * A code the token cannot read is reported and closes the screen.
 *
 * @category etoken
 */
class OtpCodeFragment(private val tokenService: ITokenService) : Fragment() {

    companion object {
        private const val SCAN_REQUEST = 1
    }

    private var binding: OtpCodeFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return OtpCodeFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        listOf(b.btnAuthorize, b.btnForLogin, b.btnGenerateOTP, b.signInButton).forEach { it.visibility = View.GONE }
        b.otpContainer.visibility = View.GONE
        b.btnScanAndOtp.setOnClickListener { scan() }
        b.closeButton.setOnClickListener { requireActivity().finish() }
        if (savedInstanceState == null) scan()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun scan() {
        @Suppress("DEPRECATION")
        startActivityForResult(QrScannerUtils.getQrScanner(requireContext()), SCAN_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != SCAN_REQUEST) return
        val payload = data?.getStringExtra(SimpleQrCodeScanner.QR_RESULT)
        if (resultCode != Activity.RESULT_OK || payload == null) {
            if (binding?.otpContainer?.visibility != View.VISIBLE) requireActivity().finish()
            return
        }
        try {
            val (trnData, otp) = tokenService.generateOtpProcess(payload)
            showOtp(otp ?: throw IllegalStateException(), Gson().fromJson(trnData, OtpTransactionData::class.java))
        } catch (e: Exception) {
            Toaster.makeToast(requireActivity(), e.message ?: getString(R.string.invalid_pint_code_message))
            requireActivity().finish()
        }
    }

    private fun showOtp(otp: String, data: OtpTransactionData) {
        val b = binding ?: return
        b.otpView.setOtp(otp)
        b.otpContainer.visibility = View.VISIBLE
        val labels = if (DeviceParameters.getISO2Language(requireContext()) == "bg") data.bulgarianLabels else data.englishLabels
        b.transactionDetailsContainer.removeAllViews()
        data.details?.forEach { (key, value) ->
            b.transactionDetailsContainer.addView(TextView(requireContext()).apply {
                text = "${labels?.get(key) ?: key}: $value"
            })
        }
    }
}
