package com.alvador.fibank.ui.bankPackages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvador.fibank.R
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.databinding.FragmentBankPackagePreviewBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.pmt.documents.PmtDocmentsFragment.BANK_PACKAGE_PMT
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.util.PaymentPdfDownloader

/**
 * Preview of an ordered bank package from the documents list: the document's status and number,
 * then the package, customer, account, card and delivery data of the request. The document comes
 * in the arguments under PmtDocmentsFragment.BANK_PACKAGE_PMT.
 */
class BankPackagePreviewFragment(private val data: BankPackagePreviewModel) : FibFragment() {

    private lateinit var mBinding: FragmentBankPackagePreviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentBankPackagePreviewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pmtDocument = arguments?.getParcelable<PmtDocument>(BANK_PACKAGE_PMT)
        val request = data.typBankPkgReqPreview?.packageReq

        setRow(mBinding.docStatusBankPackage, getString(R.string.pmt_summary_doc_status), pmtDocument?.statusDesc)
        setRow(mBinding.referenceBankPackage, getString(R.string.installment_ordered_doc_num), pmtDocument?.docId)
        setRow(mBinding.nameOfPackageBankPackage, getString(R.string.bank_package_account_choose_package), request?.packageType)
        setRow(mBinding.userDataBankPackage, getString(R.string.bank_package_account_consumer_data_names),
            request?.nameOnCard, request?.egn, request?.email, request?.mobilePhone)
        setRow(mBinding.accountDetailBankPackage, getString(R.string.bank_package_account_account),
            request?.existingAccountNo ?: request?.newAccountNumber,
            request?.existingAccountCcy ?: request?.newAccountCcy)
        setRow(mBinding.cardChoiceBankPackage, getString(R.string.bank_package), request?.cardDescr)
        setRow(mBinding.infoForCardBankPackage, getString(R.string.bank_package_account_names_account), request?.holderName)
        setRow(mBinding.placeDeliverBankPackage, getString(R.string.bank_package_place_deliver_city),
            request?.cityName, request?.bankOffice, request?.address)

        // The separators follow the card, card info and delivery rows, and go with them.
        mBinding.chardChoiceSeparator.root.visibility = mBinding.cardChoiceBankPackage.visibility
        mBinding.infoForCardSeparator.root.visibility = mBinding.infoForCardBankPackage.visibility
        mBinding.placeDeliverSeparator.root.visibility = mBinding.placeDeliverBankPackage.visibility

        mBinding.pdfImageBankPackage.setOnClickListener {
            // Nothing opens when the preview carries no document id.
            data.typBankPkgReqPreview?.infoPreview?.docId?.let { docId ->
                activity?.let { PaymentPdfDownloader(it).openPdf(docId, docId) }
            }
        }
    }

    /**
     * Shows the non-empty values under the title; a row with none of them is hidden.
     */
    private fun setRow(row: PmtSummaryViewNewDesign, title: String, vararg values: String?) {
        val lines = values.filterNot { it.isNullOrEmpty() }.map { it!! }
        if (lines.isEmpty()) {
            row.visibility = View.GONE
            return
        }
        row.hideAmount()
        row.setup(title, lines.toTypedArray(), null)
    }

    override fun getTitle(): String = getString(R.string.bank_packages)
}
