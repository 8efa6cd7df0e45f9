/*
 * Shows the user's registered utility accounts in two lists, active and inactive, and lets each
 * entry be refreshed, edited, activated or deactivated. onStart fetches the full UpDueReg array
 * with GetUpClientRequest, and RequestListener stores it, rebuilds both header models through
 * setupModels and binds them to the two recycler views in setupViews. Row option clicks arrive
 * through the RecyclerViewWithHeaderOptionsListener callbacks. Activation changes are sent through
 * DocAuthorizationService, whose success listener reads the shared isActivated flag to pick a
 * message and then reloads the lists. The service must be created in onCreate before onStart and
 * onSaveInstanceState use it.
 */
package com.alvador.fibank.ui.pmtcommunal.menu2_registered_accounts.redesign

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.utility.UpDue
import com.alvador.fibank.data.utility.UpDueReg
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetSinglePaymentRefreshRequest
import com.alvador.fibank.rest.request.ebank.GetUpClientRequest
import com.alvador.fibank.rest.request.ebank.SaveUpClientRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.views.NewDesign.ListViewWithHeader.RecyclerViewWithHeaderAndItemsWithOption
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ListItemWithOptionModel
import com.alvador.fibank.ui.views.NewDesign.RecyclerViewWithHeader.RecyclerWithHeaderAndItemsWithOptionsModel
import com.google.android.material.bottomnavigation.BottomNavigationView

class RegAccMainNewFragment : FibFragment(), RecyclerViewWithHeaderAndItemsWithOption.RecyclerViewWithHeaderOptionsListener {

    /**
     * Created in onCreate and only ever replaced by a new instance, never set back to null, so the
     * later !! uses hold once onCreate has run. Listeners set on an old instance are not carried
     * over by this code, which is why authSuccessActivated follows most calls to
     * initializeDocAuthService.
     */
    private var docAuthService: DocAuthorizationService? = null

    /**
     * Holds the last server result; deactivateItemWith and activateItemWith map row positions from
     * the recyclers back into this array.
     */
    private var upDueRegs: Array<UpDueReg>? = null
    /**
     * Evaluated while upDueRegs is still null, so both lists start from null input; setupModels in
     * onCreate overwrites them.
     */
    private var listActive: Array<ListItemWithOptionModel>? = ListItemWithOptionModel.getArrayActivesFor(upDueRegs, )
    private var listInactive: Array<ListItemWithOptionModel>? = ListItemWithOptionModel.getArrayInactivesFor(upDueRegs)
    private var recyclerActiveModel: RecyclerWithHeaderAndItemsWithOptionsModel? = null
    private var recyclerInactiveModel: RecyclerWithHeaderAndItemsWithOptionsModel? = null
    private var isDataLoaded: Boolean = false

    /**
     * Set to "Y" or "N" just before an activation change is sent; the auth success listener reads
     * it to choose the message, and any other value, including null, shows the edited message.
     */
    private var isActivated: String? = null

    /**
     * The service and the models are built here so that setupViews and onStart, which run later in
     * the lifecycle, can dereference them with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDocAuthService(savedInstanceState)
        // Called with no data, which gives header models for empty lists until the first request
        // returns.
        setupModels()
    }

    override fun getTitle(): String = getString(R.string.pmt_comm_reg_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.reg_acc_main_new_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the service keep its own state across recreation; the saved bundle is handed back
        // to it in setupDocAuthService.
        docAuthService!!.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        docAuthService!!.onStart()
        // Runs on every start, so coming back to this fragment, for example from the edit screen,
        // fetches the lists again; the view already exists here, so loadData does not return
        // early.
        loadData()
    }

    override fun refreshClicked(id: String, position: Int) {
        refreshItemWith(id)
    }

    override fun editClicked(id: String, position: Int) {
        editItemWith(id)
    }

    override fun deleteClicked(id: String, position: Int) {
        // Only the position is passed on, and deactivateItemWith reads upDueRegs at that index, so
        // this relies on active entries occupying the front of upDueRegs in the same order as the
        // active list.
        deactivateItemWith(position)
    }

    override fun activateClicked(id: String, position: Int) {
        activateItemWith(position)
    }

    /**
     * Opening a row's options needs no action here.
     */
    override fun optionOpened(id: String, position: Int) {
    }

    /**
     * Handles the full list fetch. On success the data and models are always updated, but views
     * are rebound only while the view exists; otherwise onViewCreated binds the new models later.
     */
    private inner class RequestListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<UpDueReg>>(activity, null) {

        override fun onRequestSuccess(result: Array<UpDueReg>?) {
            super.onRequestSuccess(result)

            upDueRegs = result
            setupModels(result)
            isDataLoaded = true

            if (view != null) setupViews()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // A response that arrives after the view is destroyed has nothing to update.
            if (view == null) return

            view!!.findViewById<RecyclerViewWithHeaderAndItemsWithOption>(R.id.active_recycler).setActionEmpty()
            view!!.findViewById<RecyclerViewWithHeaderAndItemsWithOption>(R.id.inactive_recycler).setActionEmpty()

        }
    }

    /**
     * Handles a single-item refresh; it only reports success to the user and does not change
     * upDueRegs or either list.
     */
    private inner class RequestListenerForRefresh(activity: FragmentActivity) :
        BaseRequestListener<UpDue>(activity, null) {

        override fun onRequestSuccess(result: UpDue) {
            super.onRequestSuccess(result)

            result.apply {
                // A missing currency defaults to BGN on the returned object.
                if (ccy == null) {
                    ccy = "BGN"
                }
            }

            hideSoftKeyboard()
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                getString(R.string.obligation_updated),
                ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    /**
     * Needs a live view and non-null models; both models are set in onCreate, so only the view
     * condition matters. The fragment registers itself so that row option clicks reach the
     * callbacks above.
     */
    private fun setupViews() {
        view!!.findViewById<RecyclerViewWithHeaderAndItemsWithOption>(R.id.active_recycler).apply {
            setup(recyclerActiveModel!!)
            listener = this@RegAccMainNewFragment
        }
        view!!.findViewById<RecyclerViewWithHeaderAndItemsWithOption>(R.id.inactive_recycler).apply {
            setup(recyclerInactiveModel!!)
            listener = this@RegAccMainNewFragment
        }

    }

    /**
     * Order matters: onCreate restores saved state onto the instance just created, and both
     * listeners are attached to that same instance.
     */
    private fun setupDocAuthService(savedInstanceState: Bundle?){
        initializeDocAuthService()

        docAuthService!!.onCreate(savedInstanceState, "doc_auth_das")

        authSuccessActivated()

        docAuthService!!.setAuthFragmentListener(object: AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(
                dialog: DialogFragment?,
                username: String?,
                password: String?,
                systemType: String?,
                userAuthRule: Enums.UserAuthRule?
            ) {
                initializeDocAuthService()
            }

            // On cancel the dialog is closed and a new service carrying the success listener
            // replaces the current one, ready for the next save.
            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                dialog?.dismiss()
                initializeDocAuthService()
                authSuccessActivated()
            }
        })
    }

    /**
     * requireActivity throws if the fragment is not attached, so this works only from onCreate or
     * later UI callbacks.
     */
    private fun initializeDocAuthService(){
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "UTILITY_PAY")
    }

    private fun authSuccessActivated(){
        docAuthService!!.setAuthSuccessListener(object : OnDocAuthSuccessListener {
            override fun onAuthorizationSuccess(result: MessageStatus?, targetDocType: String?) {
                // Each branch shows a message and reloads the lists from its completion block, so
                // the lists are fetched again after the change.
                when (isActivated) {
                    "Y" -> {
                        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                            getString(R.string.pmt_comm_account_activated_successfully),
                            ProgressDialogFragment.ProgressDialogType.UserMessage
                        ) {
                            loadData()
                        }
                    }
                    "N" -> {
                        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                            getString(R.string.pmt_comm_account_deactivated_successfully),
                            ProgressDialogFragment.ProgressDialogType.UserMessage
                        ) {
                            loadData()
                        }
                    }
                    else -> {
                        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                            getString(R.string.pmt_comm_account_edited_successfully),
                            ProgressDialogFragment.ProgressDialogType.UserMessage
                        ) {
                            loadData()
                        }
                    }
                }
            }
        })
    }

    /**
     * Rebuilds both header models from one array; with the default null input the lists come from
     * the helpers' null handling. Each header embeds its list's count, so three active entries
     * format pmt_comm_active with 3.
     */
    private fun setupModels(upDueRegs: Array<UpDueReg>? = null) {
        val arrayActivesFor = ListItemWithOptionModel.getArrayActivesFor(upDueRegs)
        val arrayInactivesFor = ListItemWithOptionModel.getArrayInactivesFor(upDueRegs)
        listInactive = arrayInactivesFor
        listActive = arrayActivesFor
        val strFormatedWithValueActive = String.format(getString(R.string.pmt_comm_active), listActive?.size)
        recyclerActiveModel =
            RecyclerWithHeaderAndItemsWithOptionsModel(strFormatedWithValueActive, false, arrayActivesFor)
        val strFormatedWithValueInactive =
            String.format(getString(R.string.pmt_comm_inactive), listInactive?.size)
        recyclerInactiveModel =
            RecyclerWithHeaderAndItemsWithOptionsModel(strFormatedWithValueInactive, true, arrayInactivesFor)
    }


    /**
     * Skips the request while no view exists, because the loading state is shown on the recyclers;
     * the result arrives in RequestListener.
     */
    private fun loadData() {
        view ?: return
        view!!.findViewById<RecyclerViewWithHeaderAndItemsWithOption>(R.id.active_recycler)?.setActionLoading()
        view!!.findViewById<RecyclerViewWithHeaderAndItemsWithOption>(R.id.inactive_recycler)?.setActionLoading()
        val listener = RequestListener(activity)
        RestManager.execute(GetUpClientRequest(), listener)
    }


    private fun refreshItemWith(id: String) {
        // The listener is null when the fragment has no activity.
        val listener = activity?.let { RequestListenerForRefresh(it) }
        listener?.showProgressDialog(false)
        RestManager.execute(GetSinglePaymentRefreshRequest(id), listener)
    }

    private fun editItemWith(id: String) {
        // Opens the preview screen with the item id under REGISTERED_ACC_PREVIEW_KEY;
        // switchContentListener must be set by the host.
        val newFragment: Fragment = RegAccPreviewNewFragment()
        val args = Bundle()
        args.putString("REGISTERED_ACC_PREVIEW_KEY", id)
        newFragment.arguments = args
        switchContentListener!!.switchContent(newFragment, true, newFragment.javaClass.name)
    }

    private fun deactivateItemWith(position: Int) {
        // The position comes from the active list and is used directly as an index into upDueRegs.
        val item = upDueRegs!![position]
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireView().context)
        val alert = dialogBuilder.create()

        alert.setMessage(getString(R.string.pmt_comm_reg_deactivate_dialog_title))
        // Backing out still replaces the service and re-attaches the success listener, the same as
        // after a save.
        alert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.pmt_comm_reg_del_dialog_back)) { _, _ ->
            alert.dismiss()
            initializeDocAuthService()
            authSuccessActivated()

        }
        // The item is changed in place before saving, and isActivated is set first so the success
        // listener picks the deactivated message.
        alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.pmt_comm_reg_deactivate_dialog_del)) { _, _ ->
            item?.apply {
                active = "N"
                isActivated = "N"
            }
            docAuthService!!.saveAndAuthorizeDocument(SaveUpClientRequest(item))
            initializeDocAuthService()
            authSuccessActivated()
        }
        alert.show()
    }

    private fun activateItemWith(position: Int) {
        // Maps the inactive-list position into upDueRegs by assuming inactive entries are its last
        // listInactive.size elements. With 5 entries and 2 inactive, position 0 gives index 0 + 5
        // - 2 = 3 and position 1 gives 4.
        val item = upDueRegs!![position + upDueRegs!!.size - listInactive!!.size]
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireView().context)
        val alert = dialogBuilder.create()

        alert.setMessage(getString(R.string.pmt_comm_reg_activate_dialog_title))
        alert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.pmt_comm_reg_del_dialog_back)) { _, _ ->
            alert.dismiss()

            initializeDocAuthService()
            authSuccessActivated()
        }

        // Follows the same flow as deactivation but with "Y", so the success message reports
        // activation.
        alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.pmt_comm_reg_activate_dialog_del)) { _, _ ->
            item?.apply {
                active = "Y"
                isActivated = "Y"
            }
            docAuthService!!.saveAndAuthorizeDocument(SaveUpClientRequest(item))
            initializeDocAuthService()
            authSuccessActivated()
        }
        alert.show()
    }

    override fun onResume() {
        super.onResume()
        // Only the new-design host has these toolbar views. There the old toolbar and the bottom
        // navigation are hidden, a back button calls onBackPressed, and the new title shows the
        // same text as getTitle.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.mainToolbar).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.mainToolbarNew).visibility = View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.btn_go_back_img_for_main_toolbar).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.btn_go_back_img_for_main_toolbar).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.txt_title_for_main_toolbar).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.txt_title_for_main_toolbar_new).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.txt_title_for_main_toolbar_new).text =
                getString(R.string.pmt_comm_reg_title)

        }
    }
}
