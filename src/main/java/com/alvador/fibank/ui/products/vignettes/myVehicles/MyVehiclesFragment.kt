/*
 * Lists the user's saved vehicles and lets each one be viewed or deleted. Every onResume runs
 * fetchVehicles, which shows a progress dialog and executes a GetSavedVehicles request. On
 * success, GetVehiclesListener stores the raw list in model.arrayOfVehiclesServ, maps it to row
 * models in model.arrayOfVehicles and calls bindView, which builds a new ItemWithTwoOptionsAdapter
 * with this fragment as its listener. Info on a row looks up the raw vehicle by docId and opens
 * MyVehicleDetailsFragment with the shared model. Delete asks for confirmation and then gives the
 * docId to DocAuthorizationService, whose finish listener fetches the list again.
 */
package com.alvador.fibank.ui.products.vignettes.myVehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.vignettes.GetSavedVehicles
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmtcommunal.common.PMTCommUtils
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ListItemWithOptionModel
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.ArrayList
import java.util.Locale

class MyVehiclesFragment : FibFragment(), ItemWithTwoOptionsAdapter.ItemWithOptionsRecyclerListener {
    /**
     * Created in onCreate and passed as the same instance to MyVehicleDetailsFragment.
     */
    lateinit var model: MyVehiclesModel
    private var adapter: ItemWithTwoOptionsAdapter? = null
    private lateinit var docDeleteService: DocAuthorizationService
    private val deleteVehiclesScreenName = "MY_VEHICLES_MAIN"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_my_vehicles, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = MyVehiclesModel(requireContext())
        // The delete service is built here, before any view exists, and needs the hosting
        // activity; initDocDeleteService throws through !! if activity is null.
        initDocDeleteService(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, so returning from the details screen reloads
        // it and rebuilds the adapter.
        fetchVehicles()
        setUpToolBar()
    }

    override fun getTitle(): String {
        return getString(R.string.vignette_menu_my_vehicle)
    }

    override fun infoClicked(id: String, position: Int) {
        // first throws NoSuchElementException if no raw vehicle has this docId; if
        // arrayOfVehiclesServ is null, the safe call leaves selectedVehicle null.
        model.selectedVehicle = model.arrayOfVehiclesServ?.first { it.docId == id }
        val fragment = MyVehicleDetailsFragment(model)
        switchContentListener.switchContent(fragment, true, this.javaClass.name)
    }

    /**
     * Nothing to do here, because the adapter tracks the open row itself.
     */
    override fun optionOpened(id: String, position: Int) {}
    override fun deleteClicked(id: String, position: Int) {
        // Confirms before deleting. One dialog action passes a message built from this docId to
        // docDeleteService.authorizeDocument, and the other only dismisses the dialog.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.should_delete_vehicle_message),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            { docDeleteService.authorizeDocument(createData(id)) },
            { ProgressDialogFragment.dismissLoadingProgress(fragmentManager) },
            getString(R.string.cancel),
            false,
            true
        )
    }

    /**
     * The refNo carries the vehicle docId chosen in deleteClicked, together with status SUCCESS
     * and the NoPass user auth rule.
     */
    private fun createData(refNo: String): MessageStatusImpl {
        val msgStatus = MessageStatusImpl()
        msgStatus.refNo =(refNo)
        msgStatus.setStatusMsg(MessageStatus.Status.SUCCESS)
        msgStatus.userAuthRule =(Enums.UserAuthRule.NoPass)

        return msgStatus
    }

    private fun bindView() {
        // An empty result shows the no-vehicles text and hides the list. Otherwise a new adapter
        // replaces any earlier one, which also resets its open-options index to ITEM_NOT_SELECTED.
        if (model.arrayOfVehicles.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.vehiclesRecyclerList).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.no_vehicles_tv).visibility = View.GONE
            adapter = ItemWithTwoOptionsAdapter(model.arrayOfVehicles)
            adapter!!.listener = this
            requireView().findViewById<RecyclerView>(R.id.vehiclesRecyclerList).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.vehiclesRecyclerList).adapter = adapter
        } else {
            requireView().findViewById<TextView>(R.id.no_vehicles_tv).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.vehiclesRecyclerList).visibility =
                View.GONE
        }
    }

    private fun initDocDeleteService(savedInstanceState: Bundle?) {
    docDeleteService =
        this.activity?.let {
            DocAuthorizationService(
                childFragmentManager,
                it,
                deleteVehiclesScreenName
            )
        }!!

        docDeleteService.setAuthEvent(AuthorizationData.Event.CANCEL)
        docDeleteService.setAuthSuccessMsg(getString(R.string.deleted_vehicle_message))
        // Reload the list once the deletion has been authorized
        docDeleteService.setDocAuthFinishedListener { type: DocAuthorizationService.AuthType? -> fetchVehicles() }
        // The service receives the saved state only after its event, success message and finish
        // listener are set.
        docDeleteService.onCreate(savedInstanceState, "doc_del_das")
    }

    private fun fetchVehicles() {
        val listener = GetVehiclesListener(activity)
        // The progress dialog is shown before the request starts; onRequestFailure calls
        // dismissLoader after its super call.
        listener.showProgressDialog()
        RestManager.execute(GetSavedVehicles("Y"), listener)
    }

    private fun setUpToolBar() {
        // The toolbar switches to back-arrow mode only when the host is MainActivityNewDesign;
        // under any other activity it is left unchanged. The main menu, bottom navigation and main
        // title are hidden, and a back button that calls onBackPressed is shown with this screen's
        // title.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.layoutMenu).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.layoutMenuBack).visibility =
                View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomMenu).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.back_button).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.back_button)
                .setOnClickListener { requireActivity().onBackPressed() }
            requireActivity().findViewById<TextView>(R.id.menuTitle).visibility =
                View.GONE
            requireActivity().findViewById<TextView>(R.id.backMenuTitle).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.backMenuTitle).text =
                getString(R.string.vignette_menu_my_vehicle)
        }
    }

    private inner class GetVehiclesListener(activity: FragmentActivity?) :
        BaseRequestListener<GetSavedVehicles.GetSavedVehiclesServ>(activity, null) {
        override fun onRequestSuccess(result: GetSavedVehicles.GetSavedVehiclesServ) {
            super.onRequestSuccess(result)

            // The raw list is kept so infoClicked can look up a vehicle by docId.
            model.arrayOfVehiclesServ = result.typMyVehicleListObj?.myVehicleList
            // Emission values are lowercased with Locale.ROOT so the result does not depend on the
            // device language; null values stay null.
            model.arrayOfVehiclesServ?.forEach { v -> v.vehicleEmission = v.vehicleEmission?.lowercase(Locale.ROOT)}
            val arrayOfItemsList = ArrayList<ListItemWithOptionModel>()
            // Each vehicle becomes one row of type VEHICLE built from templateName, lpn and docId,
            // with false as the last argument for every row. The docId is the value infoClicked
            // later matches against.
            result.typMyVehicleListObj?.myVehicleList?.forEach {
                arrayOfItemsList.add(
                    ListItemWithOptionModel(
                        PMTCommUtils.DuelTypes.VEHICLE.type,
                        it.templateName,
                        it.lpn,
                        it.docId,
                        false
                    )
                )
            }
            // If the response has no list object or no list, this array is empty and bindView
            // shows the no-vehicles text.
            model.arrayOfVehicles = arrayOfItemsList.toTypedArray()
            bindView()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }
}
