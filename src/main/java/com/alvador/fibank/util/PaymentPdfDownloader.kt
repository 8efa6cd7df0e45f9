/*
 * Downloads a payment or signed-document PDF with the user's access token and hands the bytes to
 * PdfProcessor. openPdf appends .pdf and sends a payment request. openNewFile keeps the name as
 * given and sends a document-signing request. Each response reaches RequestListener, which stores
 * the bytes in the shared fields and picks the PdfProcessor handler by the flag the starting
 * method set.
 */
package com.alvador.fibank.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.DocSigningPdfRequest
import com.alvador.fibank.rest.request.ebank.PaymentPdfRequest

class PaymentPdfDownloader()  {
    private var context : Context? = null
    private var pdfByteArray: ByteArray? = null
    private var fileName = ""
    private var accessToken: String? = null
    private var activity: FragmentActivity? = null
    /**
     * This flag chooses the handler in RequestListener; the starting method sets it and the
     * listener reads it when the response arrives.
     */
    private var isFileFromDownloads = false

    constructor(context: Context, file: String, pdfByteArray: ByteArray) : this() {
        this.context = context
        this.fileName = file
        this.pdfByteArray = pdfByteArray
    }
    /**
     * The access token is read once here and reused for every request this instance sends.
     */
    constructor(context: Context, activity: FragmentActivity) : this() {
        this.context = context
        this.accessToken = ConfigBeans
            .getInstance()
            .oauth2Manager
            .accessTokenForUser
        this.activity = activity
    }

    constructor(activity: FragmentActivity) : this() {
        this.context = activity.applicationContext
        this.accessToken = ConfigBeans
            .getInstance()
            .oauth2Manager
            .accessTokenForUser
        this.activity = activity
    }

    private fun processPdfFile() {
        PdfProcessor.processPDFFile(context, fileName, pdfByteArray)
    }

    private fun processFileFromDownloads() {
        PdfProcessor.processFileFromDownload(context, fileName, pdfByteArray)
    }

    fun openPdf(file: String, fileId: String) {
        // For example, file "receipt" is requested and processed as "receipt.pdf".
        this.fileName = "$file$PDF"
        isFileFromDownloads = false

        val paymentPdfRequest =
            accessToken?.let {
                PaymentPdfRequest(
                    it,
                    fileName,
                    fileId,
                    FibPrefsManager.getLangIso2(activity)
                )
            }
        // Without an access token the request passed is null; without an activity no listener is
        // created.
        RestManager.execute(paymentPdfRequest, activity?.let { RequestListener(it) })
    }

    fun openNewFile(file: String, fileId: String) {
        this.fileName = file
        isFileFromDownloads = true

        val paymentPdfRequest =
            accessToken?.let {
                DocSigningPdfRequest(
                    it,
                    fileName,
                    fileId,
                    FibPrefsManager.getLangIso2(activity)
                )
            }
        RestManager.execute(paymentPdfRequest, activity?.let { RequestListener(it) })
    }

    /**
     * Passes the activity and the default loading message, read through the outer context, to
     * BaseRequestListener.
     */
    private inner class RequestListener(activity : FragmentActivity) : BaseRequestListener<ByteArray>(activity, context!!.resources.getString(R.string.loader_dflt_message)) {
        override fun onRequestSuccess(result: ByteArray) {
            super.onRequestSuccess(result)
            // The bytes are stored first because both process methods read pdfByteArray and
            // fileName from the outer fields.
            pdfByteArray = result
            if (!isFileFromDownloads) {
                processPdfFile()
            } else {
                processFileFromDownloads()
            }
            // The flag is reset after each success, so the next response is handled as a payment
            // PDF unless openNewFile sets the flag again.
            isFileFromDownloads = false
        }
    }

    companion object {
        const val PDF = ".pdf"
    }
}
