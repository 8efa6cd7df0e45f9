/*
 * Lists the user's saved payment templates from the server and lets the user delete one by swiping
 * a row and confirming. When the view is created it sets up the swipe buttons, builds a
 * DocAuthorizationService and sends the template request. The request listener stores the result
 * array and passes it to loadTemplates, which shows either the empty state or a TemplatesAdapter.
 * A confirmed delete removes the row from both the array and the adapter, remembers the row and
 * its position, then asks the service to authorize. On failure the row is put back; on success a
 * message is shown.
 */
package com.alvador.fibank.ui.newDesign.payment.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.UploadPaymentDataServ
import com.alvador.fibank.databinding.FragmentTemplatesBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.PaymentTemplateRequestPmt
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payement.tempelate.MyButtonClickListener
import com.alvador.fibank.ui.newDesign.payement.tempelate.SwipeToDeleteCallback
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthFinishedListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * uploadPaymentData must be non-null when the view is created, because templatesRequest reads its
 * payment type. selectedAccount must be non-null whenever a list is bound.
 */
class TemplatesFragment(private var uploadPaymentData: UploadPaymentData?,
                        private var selectedAccount: BalCustAcc?,
                        private var accountsAndDeposits: MutableList<BalCustAcc>?) :
    FibFragment(), OnDocAuthFailListener, MyButtonClickListener, OnDocAuthSuccessListener,
    OnDocAuthFinishedListener {

    companion object {
        /**
         * Tag given to the swipe delete button, and the only tag onClick acts on.
         */
        const val OPTION_DELETE_TAG = 0

        val SUMMARY_TYPE_TEMPLATE = "sum_template"
    }

    private lateinit var mBinding: FragmentTemplatesBinding
    private var docDeleteService: DocAuthorizationService? = null
    /**
     * Mirrors the adapter's items index for index, because onClick looks a template up by the
     * adapter position it receives.
     */
    private var templates: Array<UploadPaymentDataServ>? = null
    /**
     * Row removed while its delete waits for authorization; onAuthorizationFail reinserts it at
     * pendingDeletePos. The value -1 means no delete has started.
     */
    private var pendingDeleteTemplate: UploadPaymentDataServ? = null
    private var pendingDeletePos: Int = -1

    private var paymentData: UploadPaymentData? = null
    var templatesAdapter: TemplatesAdapter? = null
    /**
     * While this is null, loadTemplates leaves templatesAdapter null and the list has no adapter.
     */
    var connection: String? = "connection"
    /**
     * After templatesRequest this holds only "TCP" or "PY".
     */
    private var paymentType: String? = "PY"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mBinding = FragmentTemplatesBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after onCreateView has set mBinding, because the swipe callback needs
        // rvTemplates.
        enableSwipeToDeleteAndUndo()
        val authScreenName = getAuthScreenName()
        // getAuthScreenName always returns a value, so the service is built and the non-null
        // assertions below and in onStart hold.
        docDeleteService = if (authScreenName != null) {
            DocAuthorizationService(childFragmentManager, requireActivity(), authScreenName)
        } else null
        docDeleteService!!.setAuthEvent(AuthorizationData.Event.CANCEL)
        docDeleteService!!.authSuccessListener = this
        docDeleteService!!.setAuthFailListener(this)
        docDeleteService!!.onCreate(savedInstanceState, "doc_del_das")
        templatesRequest()
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    override fun onStart() {
        super.onStart()
        // onViewCreated runs before onStart, so the service already exists here.
        docDeleteService!!.onStart()
    }

    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        // Cleared so that a later failure callback cannot reinsert a template that was already
        // deleted.
        pendingDeleteTemplate = null
        ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager, null,
            getString(R.string.pmt_step5_tmpl_deleted_successful),
            ProgressDialogFragment.ProgressDialogType.UserMessage, null)
    }

    private fun setUpToolbar() {
        // The shared toolbar is changed only under MainActivityNewDesign; under any other host it
        // is left as it is.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.clToolbarMain).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.clToolbarSub).visibility =
                View.VISIBLE

            requireActivity().findViewById<TextView>(R.id.tv_page_number).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.iv_help_sub_toolbar).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_title_sub_toolbar).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.iv_close_sub_toolbar).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.iv_close_sub_toolbar)
                .setImageResource(R.drawable.iv_cancel_x)

            requireActivity().findViewById<ImageView>(R.id.iv_close_sub_toolbar)
                .setOnClickListener {
                    // Calls popBackStack once for each back stack entry, leaving the whole flow.
                    for (i in 0 until (activity?.supportFragmentManager?.backStackEntryCount
                        ?: 0)) {
                        activity?.supportFragmentManager!!.popBackStack()
                    }
                }
            requireActivity().findViewById<ImageView>(R.id.iv_help_sub_toolbar)
                .setOnClickListener {
                    requireActivity().onBackPressed()
                }
            requireActivity().findViewById<TextView>(R.id.tv_title_sub_toolbar).text =
                getString(R.string.tv_lbl_templates)
        }
    }

    private fun templatesRequest() {

        // The comparison ignores case, so "tcp" becomes "TCP". Any other value, including a null
        // payment type, becomes "PY".
        paymentType =
            if ("TCP".equals(uploadPaymentData!!.paymentType,
                    true)) "TCP" else "PY"
        val listener = TemplateRequestListener()

        // TCP templates are requested with that type. PY requests pass no type.
        if ("TCP".equals(paymentType, true)) {
            val request = PaymentTemplateRequestPmt(null, paymentType)
            RestManager.execute(request, listener)
        } else {
            val request = PaymentTemplateRequestPmt(null, null)
            RestManager.execute(request, listener)
        }
        // Shown after the request is queued. Both listener callbacks dismiss it.
        listener.showProgressDialog()
    }

    private inner class TemplateRequestListener constructor() :
        BaseRequestListener<Array<UploadPaymentDataServ>>(activity, null) {

        override fun onRequestSuccess(result: Array<UploadPaymentDataServ>?,
                                      dismissLoader: Boolean) {
            super.onRequestSuccess(result, dismissLoader)
            // Stored before binding so that later clicks can index into it.
            templates = result
            loadTemplates(result)
            this.dismissLoader()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            this.dismissLoader()
        }
    }

    private fun loadTemplates(result: Array<UploadPaymentDataServ>?) {
        // Only an empty array shows the empty state. A null result takes the else branch and binds
        // an adapter given a null list.
        if (result != null && result.isEmpty()) {
            mBinding.ivEmptyTemplates.visibility = View.VISIBLE
            mBinding.tvEmptyTemplates.visibility = View.VISIBLE
            mBinding.rvTemplates.visibility = View.GONE
        } else {
            mBinding.ivEmptyTemplates.visibility = View.GONE
            mBinding.tvEmptyTemplates.visibility = View.GONE
            mBinding.rvTemplates.visibility = View.VISIBLE
            templatesAdapter =
                connection?.let {
                    // selectedAccount!! throws if no account was passed in.
                    TemplatesAdapter(requireContext(), result?.toMutableList(),
                        accountsAndDeposits, selectedAccount!!)
                }
            mBinding.rvTemplates.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mBinding.rvTemplates.adapter = templatesAdapter
        }
    }

    private fun enableSwipeToDeleteAndUndo() {
        val swipeToDeleteCallback: SwipeToDeleteCallback =
            object : SwipeToDeleteCallback(requireContext(), mBinding.rvTemplates,
                FibUtilities.convertPixelsToDp(300, context)) {
                override fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder?,
                                                 buffer: MutableList<MyButton>?) {
                    // Adds one delete button per row. The fragment handles its clicks, and the
                    // button carries OPTION_DELETE_TAG.
                    buffer?.add(
                        MyButton(requireContext(), R.drawable.ic_delete_red, R.color.transparent,
                            this@TemplatesFragment, OPTION_DELETE_TAG, null, 16)
                    )
                }
            }
        val itemTouchhelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchhelper.attachToRecyclerView(null)
        itemTouchhelper.attachToRecyclerView(mBinding.rvTemplates)
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        // Reinserts the row at its old index. For example, deleting position 2 from 5 templates
        // leaves 4; a failure puts it back at index 2, giving 5 again, and the list is rebound
        // from scratch.
        pendingDeleteTemplate?.let { removed ->
            templates = templates?.toMutableList()?.apply { add(pendingDeletePos, removed) }
                ?.toTypedArray()
            loadTemplates(templates)
        }
        // Cleared whether or not there was a row to restore.
        pendingDeleteTemplate = null
        ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager, null,
            msgStatus?.message, ProgressDialogFragment.ProgressDialogType.UserMessage, null)
    }


    override fun onClick(pos: Int, tag: Int, sender: Any?) {
        if (tag == OPTION_DELETE_TAG) {
            // The array is kept in step with the adapter, so pos picks the template that was
            // swiped.
            val template = templates!![pos]
            deleteTemplate(template, pos)
        }
    }

    private fun deleteTemplate(template: UploadPaymentDataServ, pos: Int) {
        // Asks the user to confirm. Accepting runs the first block. Cancelling rebinds the
        // unchanged list, which also resets the swiped row.
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
            getString(R.string.delete_template_alert_dialog),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                // Keep the array in step with the adapter so later positions match
                templates = templates?.toMutableList()?.apply { removeAt(pos) }?.toTypedArray()
                pendingDeleteTemplate = template
                pendingDeletePos = pos
                // The position is recorded before the row leaves the adapter, so the row can be
                // restored at the same index on failure.
                templatesAdapter!!.removeItem(pos)
                // Wraps the server template so that its templateMessageStatus can be sent for
                // authorization.
                paymentData = UploadPaymentData(template)
                docDeleteService?.authorizeDocument(paymentData!!.templateMessageStatus)
            }, { loadTemplates(templates) }, getString(R.string.cancel),
            getString(R.string.yes_btn),
            false, true)

    }

    /**
     * After the success message is dismissed, popBackStack is called once for each back stack
     * entry.
     */
    override fun onDismissSuccMsg(authType: DocAuthorizationService.AuthType?) {
        for (i in 0 until (activity?.supportFragmentManager?.backStackEntryCount ?: 0)) {
            activity?.supportFragmentManager!!.popBackStack()
        }
    }

    /**
     * Always "PAYMENT", so the delete service is always created.
     */
    private fun getAuthScreenName(): String? {
        return "PAYMENT"
    }
}
