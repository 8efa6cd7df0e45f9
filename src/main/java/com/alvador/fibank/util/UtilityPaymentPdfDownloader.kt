/*
 * Downloads a utility payment's PDF in two chained requests and hands the bytes to PdfProcessor.
 * openPdf sends a preview request tagged with this instance's random UUID. When it succeeds,
 * RequestListenerPreview sends the PDF request with the access token, language code and the same
 * UUID. RequestListener then stores the returned bytes and processes them under the file name
 * built in openPdf.
 */
package com.alvador.fibank.util

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.utility.PaymentDet
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.UtilityPaymentPdfPreviewRequest
import com.alvador.fibank.rest.request.ebank.UtilityPaymentPdfRequest

import java.util.UUID

class UtilityPaymentPdfDownloader {

    private var activity: FragmentActivity? = null
    private var accessToken: String? = null
    private var context: Context? = null
    private var paymentId: String = ""
    private var pdfByteArray: ByteArray? = null
    private lateinit var randomUUID : UUID

    constructor()

    /**
     * Only this constructor sets the activity, the access token and the UUID that openPdf and both
     * listeners depend on.
     */
    constructor(activity: FragmentActivity) {
        this.context = activity.applicationContext
        accessToken = ConfigBeans.getInstance().oauth2Manager.accessTokenForUser
        this.activity = activity
        randomUUID = UUID.randomUUID()
    }

    constructor(context: Context, paymentId:String, pdfByteArray: ByteArray) {
        this.context = context
        this.paymentId = paymentId
        this.pdfByteArray = pdfByteArray
    }

    private fun processPdfFile() {
        PdfProcessor.processPDFFile(context,paymentId, pdfByteArray)
    }

    fun openPdf(paymentId: String, paymentType: String){
        // The stored name gets the .pdf suffix, while the preview request receives the bare
        // payment id; for example, id 123 is saved as 123.pdf.
        this.paymentId = paymentId + PDF
        val request = accessToken?.let {
            UtilityPaymentPdfPreviewRequest(paymentId,randomUUID, paymentType)
        }
        RestManager.execute(
            request,
            activity?.let {
                RequestListenerPreview(
                    it
                )
            }
        )
    }

    private inner class RequestListenerPreview(activity: FragmentActivity) :
        BaseRequestListener<PaymentDet>(activity, null) {

        override fun onRequestSuccess(result: PaymentDet) {
            val request = accessToken?.let {
                // Reusing randomUUID links this download to the preview request sent from openPdf.
                UtilityPaymentPdfRequest(it, FibPrefsManager.getLangIso2(activity),randomUUID)
            }
            RestManager.execute(
                request,
                activity?.let {
                    RequestListener(
                        it
                    )
                }
            )
        }
    }

    private inner class RequestListener(activity: FragmentActivity) :
        BaseRequestListener<ByteArray>(activity, context!!.resources.getString(R.string.loader_dflt_message)) {

        override fun onRequestSuccess(result: ByteArray) {
            super.onRequestSuccess(result)
            pdfByteArray = result
            processPdfFile()
        }
    }

    companion object{
        const val PDF = ".pdf"
    }
}
