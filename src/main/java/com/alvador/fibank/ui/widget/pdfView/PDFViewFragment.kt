/*
 * Downloads a PDF as a byte array through RestManager, shows it in a PDFView scaled to the screen
 * width, and saves the bytes to a file that the share button opens. The host calls setupPdfView
 * after the view exists, since the success path uses requireView. The inner RequestListener either
 * shows a one-button error dialog, when the result is empty or the request fails, or renders the
 * document and records pdfUri. The share button does nothing until pdfUri is set.
 */
package com.alvador.fibank.ui.widget.pdfView

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.FibankSpiceRequest
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogOneOption
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogOneOptionModel
import com.alvador.fibank.util.PdfProcessor
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.util.FitPolicy

class PDFViewFragment : Fragment(), OnPageChangeListener {

    /**
     * This is assigned only after a non-empty successful response, so the share click checks
     * isInitialized before using it.
     */
    private lateinit var pdfUri : Uri
    private var scrollBottom = true
    //region lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_pdf_view, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupShareButton()
    }

    fun setupPdfView(request: FibankSpiceRequest<ByteArray>?, fragmentActivity: FragmentActivity) {
        // The activity supplies the loader message to the base listener and is later used to show
        // error dialogs.
        val requestListener = fragmentActivity.let { RequestListener(it) }
        RestManager.execute(request, requestListener)
    }

    //endregion

    private inner class RequestListener(activity: FragmentActivity) :
        BaseRequestListener<ByteArray>(
            activity,
            activity.getString(R.string.loader_dflt_message)
        ) {
        override fun onRequestSuccess(result: ByteArray) {
            super.onRequestSuccess(result)
            // An empty body is treated the same as a failure, and no file is written.
            if(result.isEmpty())
                showError(activity)
            else
            {
                // Rendering happens before saving, so if rendering throws, the error dialog is
                // shown but the file is still saved and pdfUri is still set.
                openFromByteArray(result, activity)
                pdfUri = PdfProcessor.safeFile(context,"FibAdvice",result)
            }

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            showError(activity)
        }

    }


    //region UI

    private fun setupShareButton() {
        requireView().findViewById<ImageButton>(R.id.shareButton).setOnClickListener  {
            // Clicks that happen before a successful download are ignored.
            if (::pdfUri.isInitialized)
                PdfProcessor.openPDFFile(requireContext(),pdfUri)
        }
    }

    private fun openFromByteArray(data: ByteArray?, activityOrNull: FragmentActivity?) {
        try {
            // Any exception thrown while the bytes are being loaded is turned into the error
            // dialog, and nothing is rethrown.
            requireView().findViewById<PDFView>(R.id.pdf_view).fromBytes(data)
                .pageFitPolicy(FitPolicy.WIDTH).load()
        } catch (e: Exception) {
            showError(activityOrNull)
        }
    }


    fun showError(activity: FragmentActivity?) {
        // With a null activity the method returns here without a dialog, so activity is non-null
        // for the rest of the method.
        val title: String = activity?.getString(R.string.pmt_document_cannot_load_data) ?: return
        // The dialog shows only a title and one action button, with an empty message body.
        val message = ""
        val actionText: String = activity.getString(R.string.ok_for_bg_qa)

        val model = DialogOneOptionModel(
            R.drawable.img_logo_fibank_small,
            title,
            message,
            actionText
        )

        val dialog = DialogOneOption(model)

        activity?.let {
            activity.supportFragmentManager?.let {
                dialog.show(
                    activity.supportFragmentManager,
                    "Dialog wrong egn input"
                )
            }
        }
    }

    /**
     * Required by OnPageChangeListener; a page change triggers nothing here.
     */
    override fun onPageChanged(page: Int, pageCount: Int) {
    }

    //endregion

}
