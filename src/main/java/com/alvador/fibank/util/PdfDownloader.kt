/*
 * Downloads a document through a document-signing request with the user's access token. On success
 * it passes the bytes and the file name to PdfProcessor.processPDFFile. openPdf sets the name,
 * builds the request and starts it; RequestListener stores the result in the shared field and then
 * processes it.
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

class PdfDownloader() {
    private var context: Context? = null
    private var pdfByteArray: ByteArray? = null
    private var fileName = ""
    private var accessToken: String? = null
    private var activity: FragmentActivity? = null

    /**
     * Used when the bytes are already in hand; it sets no token or activity.
     */
    constructor(context: Context, file: String, pdfByteArray: ByteArray) : this() {
        this.context = context
        this.fileName = file
        this.pdfByteArray = pdfByteArray
    }
    /**
     * Captures the access token once and keeps the application context rather than the activity
     * itself.
     */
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

    fun openPdf(file: String, fileId: String) {
        // The requested and processed name always ends in .pdf; e.g. "contract" becomes
        // "contract.pdf".
        this.fileName = "$file$PDF"

        val pdfRequest =
            accessToken?.let { DocSigningPdfRequest(it, fileName, fileId, FibPrefsManager.getLangIso2(activity)) }
        RestManager.execute(pdfRequest, activity?.let { RequestListener(it) })
    }

    private inner class RequestListener(activity: FragmentActivity) : BaseRequestListener<ByteArray>(activity, context!!.resources.getString(R.string.loader_dflt_message)) {
         override fun onRequestSuccess(result: ByteArray) {
            super.onRequestSuccess(result)
            pdfByteArray = result
            processPdfFile()
        }
    }

    companion object {
        const val PDF = ".pdf"
    }
}
