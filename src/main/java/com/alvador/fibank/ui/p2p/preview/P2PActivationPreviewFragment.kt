/*
 * Shows a read-only summary of a P2P activation. The preview response and payment document are
 * read from the arguments under the two companion keys. Seven rows are then filled, each with a
 * title and one value, with the amount and edit button hidden. Null values become empty text, so
 * the screen still renders when arguments are missing.
 */
package com.alvador.fibank.ui.p2p.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PActivationPreviewResponse
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.util.FibUtilities
import kotlinx.android.synthetic.main.fragment_p2p_activation_preview.*

class P2PActivationPreviewFragment : FibFragment() {

    // Both fields are replaced from the arguments in onViewCreated when arguments exist, and a
    // missing key yields null.
    var previewModel: P2PActivationPreviewResponse? = null
    var document: PmtDocument? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_p2p_activation_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { it ->
            previewModel = it.getParcelable(P2P_ACTIVATION_PREVIEW_KEY)
            document = it.getParcelable(P2P_ACTIVATION_DOC_KEY)
        }
        // The title format gets an empty argument, so the document number appears only as the
        // value.
        doc_number.setup(
                getString(R.string.doc_review_doc_number, ""), arrayOf(document?.docId
                ?: ""), null)
        doc_number.hideAmount()
        doc_number.hideEditButton(View.GONE)

        // Dates go through FibUtilities.dateToShortDate with no empty-string fallback, unlike the
        // text rows.
        doc_date.setup(
                getString(R.string.date), arrayOf(FibUtilities.dateToShortDate(previewModel?.statusDate)), null)
        doc_date.hideAmount()
        doc_date.hideEditButton(View.GONE)

        doc_status.setup(
                getString(R.string.status), arrayOf(document?.statusDesc ?: ""), null)
        doc_status.hideEditButton(View.GONE)
        doc_status.hideAmount()

        operation_info.setup(
                getString(R.string.operation_data), arrayOf(previewModel?.descr ?: ""), null)
        operation_info.hideAmount()
        operation_info.hideEditButton(View.GONE)

        // Phone and IBAN come from the nested mplProxy, so a null preview or proxy leaves the row
        // empty.
        mobile_number.setup(
                getString(R.string.mobile_phone), arrayOf(previewModel?.mplProxy?.proxyId
                ?: ""), null)
        mobile_number.hideAmount()
        mobile_number.hideEditButton(View.GONE)

        receiving_account_number.setup(
                getString(R.string.p2p_receiving_account_title), arrayOf(previewModel?.mplProxy?.iban
                ?: ""), null)
        receiving_account_number.hideAmount()
        receiving_account_number.hideEditButton(View.GONE)

        date_of_execution.setup(
                getString(R.string.date_of_execution), arrayOf(FibUtilities.dateToShortDate(document?.dateOfExecuting)), null)
        date_of_execution.hideAmount()
        date_of_execution.hideEditButton(View.GONE)
    }

    companion object {
        /**
         * Callers must put the parcelables under these keys in the fragment arguments before the
         * view is created.
         */
        const val P2P_ACTIVATION_PREVIEW_KEY = "p2p_activation_preview_key"
        const val P2P_ACTIVATION_DOC_KEY = "p2p_activation_doc_key"
    }
}
