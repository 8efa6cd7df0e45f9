/*
 * Callbacks for pending document rows, each given the row's position and its PmtDocumentListItem.
 */
package com.alvador.fibank.ui.newDesign.pending_ordered_doc.interfaces

import com.alvador.fibank.ui.pmt.documents.PmtDocumentListItem

interface PendingOrderedDocInterface {
    fun onItemClickListener(position: Int, pmtDocumentListItem: PmtDocumentListItem)
    fun continueButtonVisibility(position: Int, documentList: PmtDocumentListItem)
}
