/*
 * Shows a read-only summary of a corporate credit card request, built from pmtDocument and data.
 * In onViewCreated, setItemList fills itemList with one label-and-value row per field, and then
 * initAdapter hands that same list to a CorpCreditCardOrderedAdapter in a vertical list. Row order
 * follows the order of the add calls: status, number, request type, company fields, one row per
 * representative, the first authorized user's fields, then the date.
 */
package com.alvador.fibank.ui.orderedCorpCredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.ItemOrderedCorpCredit
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.data.server.creditcards.CorpCreditCardServ
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.util.FibUtilities

class CorpCreditCardOrderedDocsPreview(
    private val data: CorpCreditCardServ,
    private val pmtDocument: PmtDocument
) : FibFragment(), CorpCreditCardOrderedAdapter.CorpCreditAdapter {

    private var paymentArray: Array<String> = arrayOf()
    /**
     * The same instance is given to the adapter, so setItemList must finish filling it before
     * initAdapter runs.
     */
    private val itemList: MutableList<ItemOrderedCorpCredit> = mutableListOf()

    companion object {
        // Only a reqType equal to this code is labelled as a new card. Any other value, including
        // null, is labelled as an upgrade.
        const val REQ_TYPE_NEW = "NCC"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_corp_credit_card_ordered_docs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initAdapter so that the list already holds every row when the adapter first
        // counts items.
        setItemList()
        initAdapter()
    }

    private fun initAdapter() {
        // With no context attached, mAdapter is null and the RecyclerView is left without an
        // adapter.
        val mAdapter = context?.let {
            CorpCreditCardOrderedAdapter(
                it, itemList
            )
        }
        requireView().findViewById<RecyclerView>(R.id.corpCreditCardRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.corpCreditCardRecyclerView).adapter =
            mAdapter
    }

    private fun setItemList() {

        // Clearing first keeps rows from doubling when the view is created again for the same
        // fragment instance.
        itemList.clear()
        val corpCreditStatusCard = ItemOrderedCorpCredit()
        corpCreditStatusCard.description = getString(R.string.pmt_summary_doc_status)
        corpCreditStatusCard.title = arrayOf(pmtDocument.statusDesc.toString())
        itemList.add(corpCreditStatusCard)

        val corpCreditDocumentNo = ItemOrderedCorpCredit()
        corpCreditDocumentNo.description = getString(R.string.installment_ordered_doc_num)
        corpCreditDocumentNo.title = arrayOf(pmtDocument.docId.toString())
        itemList.add(corpCreditDocumentNo)

        val corpCreditRequestedType = ItemOrderedCorpCredit()
        corpCreditRequestedType.description = getString(R.string.corp_credit_req_type)
        // For example, reqType "NCC" gives corp_credit_ordered_new. A null link anywhere in the
        // chain makes the comparison false and gives corp_credit_ordered_upgrade.
        corpCreditRequestedType.title =
            arrayOf(if (data.typCreditCardReqPrev?.creditCardReq?.reqType == REQ_TYPE_NEW) getString(
                R.string.corp_credit_ordered_new
            ) else getString(R.string.corp_credit_ordered_upgrade))
        itemList.add(corpCreditRequestedType)

        val corpCreditNamesOnCard = ItemOrderedCorpCredit()
        corpCreditNamesOnCard.description = getString(R.string.reg_names_on_card)
        // The safe-call chain yields null if any link is null, and toString on that null gives the
        // literal text "null", which is shown as the value. The company, address and
        // authorized-user rows below behave the same way.
        corpCreditNamesOnCard.title =
            arrayOf(data.typCreditCardReqPrev?.creditCardReq?.applicantInfo?.declarationConnectionCorp?.companyName.toString())
        itemList.add(corpCreditNamesOnCard)

        val corpCreditBulstat = ItemOrderedCorpCredit()
        corpCreditBulstat.description = getString(R.string.dopk_bulstat_title_caps_lock)
        corpCreditBulstat.title =
            arrayOf(data.typCreditCardReqPrev?.creditCardReq?.applicantInfo?.declarationConnectionCorp?.companyRegId.toString())
        itemList.add(corpCreditBulstat)

        val corpCreditCorrespondenceAddress = ItemOrderedCorpCredit()
        corpCreditCorrespondenceAddress.description = getString(R.string.corp_credit_corresponce_address)
        corpCreditCorrespondenceAddress.title =
            arrayOf(data.typCreditCardReqPrev?.creditCardReq?.applicantInfo?.perAddrAddress.toString())
        itemList.add(corpCreditCorrespondenceAddress)

        // If typCreditCardReqPrev, creditCardReq or representerInfo is null, !! throws
        // NullPointerException and no later rows are added. An empty list adds no representative
        // rows. Each representative gets its own row with the same label, showing only firstName.
        data.typCreditCardReqPrev?.creditCardReq?.representerInfo!!.forEach {
            val corpCreditRepresentative = ItemOrderedCorpCredit()
            corpCreditRepresentative.description = getString(R.string.corp_credit_representing_names)
            corpCreditRepresentative.title = arrayOf(it.firstName.toString())
            itemList.add(corpCreditRepresentative)
        }

        val corpCreditAuthorizedName = ItemOrderedCorpCredit()
        corpCreditAuthorizedName.description = getString(R.string.corp_credit_auth_user_names)
        corpCreditAuthorizedName.title =
            arrayOf(data.typCreditCardReqPrev?.creditCardReq?.authUserInfo?.get(0)?.firstName.toString())
        itemList.add(corpCreditAuthorizedName)

        val corpCreditAuthorizedEgn = ItemOrderedCorpCredit()
        corpCreditAuthorizedEgn.description = getString(R.string.corp_credit_auth_user_egn)
        corpCreditAuthorizedEgn.title =
            arrayOf(data.typCreditCardReqPrev?.creditCardReq?.authUserInfo?.get(0)?.egn.toString())
        itemList.add(corpCreditAuthorizedEgn)

        val corpCreditAuthorizedIdNo = ItemOrderedCorpCredit()
        corpCreditAuthorizedIdNo.description = getString(R.string.corp_credit_auth_user_id)
        corpCreditAuthorizedIdNo.title =
            arrayOf(data.typCreditCardReqPrev?.creditCardReq?.authUserInfo?.get(0)?.idNo.toString())
        itemList.add(corpCreditAuthorizedIdNo)

        val corpCreditAuthorizedPhones = ItemOrderedCorpCredit()
        corpCreditAuthorizedPhones.description = getString(R.string.corp_credit_auth_user_phone)
        corpCreditAuthorizedPhones.title =
            arrayOf(data.typCreditCardReqPrev?.creditCardReq?.authUserInfo?.get(0)?.mobilePhone.toString())
        itemList.add(corpCreditAuthorizedPhones)

        val corpCreditDocumentDateReceived = ItemOrderedCorpCredit()
        corpCreditDocumentDateReceived.description = getString(R.string.date)
        corpCreditDocumentDateReceived.title =
            arrayOf(pmtDocument.statusDate.let { it1 -> FibUtilities.dateToShortDate(it1) })
        itemList.add(corpCreditDocumentDateReceived)
    }
}
