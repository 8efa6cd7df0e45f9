/*
 * Callback contract for acting on one document-info entry of a doc review summary when its PDF is
 * requested.
 */
package com.alvador.fibank.ui.widget

import com.alvador.fibank.ui.docreview.DocReviewSummaryResponseModel

interface OnPdfClickListener {
    fun onPdfClickListener(doc : DocReviewSummaryResponseModel.typCustRsDocInfoReq)
}
