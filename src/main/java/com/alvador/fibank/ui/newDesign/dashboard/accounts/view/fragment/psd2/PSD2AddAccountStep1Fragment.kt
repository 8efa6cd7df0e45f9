/*
 * Shows the banks returned by the PSD2GetBanks request in a grid and opens
 * PSD2Step2AccountRegistration for the bank the user taps. When the view is created, getBanks
 * either rebuilds the grid from a response already held (when data is true) or sends the request.
 * The inner listener stores the result, then fills the grid or shows an error dialog that leaves
 * the screen. Taps come back through the PSD2AddAccountInterface callback as an index into
 * banksResponse, so that array must be set before a tap is handled.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.psd2

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentPsd2AddAccountStep1NewBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.PSD2GetBanks
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.adapter.psd2.PSD2AddAccountStep1Adapter
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.PSD2AddAccountInterface
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.psd2.registration.step2.PSD2Step2AccountRegistration
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetBanksResponse
import com.google.android.material.bottomnavigation.BottomNavigationView

class PSD2AddAccountStep1Fragment : FibFragment(), PSD2AddAccountInterface {

    private lateinit var mBinding: FragmentPsd2AddAccountStep1NewBinding

    /**
     * Set only in onRequestSuccess; because it is lateinit, reading it earlier through
     * initRecyclerView or bankAccountClicked throws.
     */
    private lateinit var banksResponse: Array<PSD2GetBanksResponse>

    private lateinit var adapter: PSD2AddAccountStep1Adapter

    /**
     * Holds the size of the last non-empty response and stays 0 after an empty or failed one.
     */
    var numberOfBanks = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPsd2AddAccountStep1NewBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBanks()

        setUpToolbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Calls getBanks again: if data is already true this only rebuilds the adapter from
        // banksResponse, otherwise it starts another request.
        getBanks()
    }

    override fun getTitle(): String {
        return getString(R.string.psd2_add_account_title)
    }

    /**
     * Lets getBanks reuse banksResponse instead of requesting again, for example when the view is
     * recreated but this fragment instance is kept.
     */
    var data = false

    private fun getBanks() {
        if (data) {
            initRecyclerView()
        } else {
            // With no attached activity the listener is null, and the progress dialog below is
            // skipped.
            val listener = activity?.let { PSD2GetBanksRequestListener(it, null) }
            RestManager.execute(PSD2GetBanks(), listener)

            listener?.showProgressDialog()

        }

    }

    private fun initRecyclerView() {
        val psdaai: PSD2AddAccountInterface = this
        adapter = PSD2AddAccountStep1Adapter(banksResponse, psdaai)
        // The cast needs the layout to give the recycler view a GridLayoutManager already; a
        // missing or different manager makes it throw.
        val manager: GridLayoutManager = mBinding.psd2AccountsRecyclerView.layoutManager as GridLayoutManager
        mBinding.psd2AccountsRecyclerView.layoutManager = manager
        mBinding.psd2AccountsRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private inner class PSD2GetBanksRequestListener(fragmentActivity: FragmentActivity, message: String?) :
        BaseRequestListener<Array<PSD2GetBanksResponse>>(fragmentActivity, message) {

        override fun onRequestSuccess(banks: Array<PSD2GetBanksResponse>) {

            // This is set even for an empty result, so banksResponse is kept with it and a later
            // getBanks call rebuilds an empty list.
            data = true
            this@PSD2AddAccountStep1Fragment.banksResponse = banks
            super.onRequestSuccess(banks)

            if (banks.isNotEmpty()) {
                numberOfBanks = banks.size

                initRecyclerView()

            } else {
                // An empty list is treated like a failure: the loader closes and the error dialog
                // is shown, whose OK button leaves this screen.
                dismissLoader()
                getFailMessage(true)
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            // Nothing is stored here, so data stays false and the next getBanks call requests
            // again.
            dismissLoader()
            getFailMessage(true)
        }

    }

    private fun goToPsdAccountAndPsuFragment(selectedBank: PSD2GetBanksResponse) {
        val argument = Bundle()
        argument.putParcelable(
            "SELECTED_BANK_INFO",
            selectedBank
        )
        argument.putParcelable("psd_get_banks_response", selectedBank)

        val psd2Step2AccountRegistration = PSD2Step2AccountRegistration()
        psd2Step2AccountRegistration.arguments = argument

        switchContentListener.switchContent(
            psd2Step2AccountRegistration,
            true,
            PSD2Step2AccountRegistration::class.java.name
        )
    }

    /**
     * With true, the dialog has an error title and the request-failure message, and its OK button
     * also pops this fragment off the back stack. With false, it shows only the inactive-bank
     * message, and OK just closes the dialog.
     */
    private fun getFailMessage(requestFail: Boolean) {
        val alertDiag = AlertDialog.Builder(requireContext()).create()
        if (requestFail) {
            alertDiag.setTitle(requireContext().getString(R.string.error))
            alertDiag.setMessage(requireContext().getString(R.string.psd2_aspsp_fail))
        } else {
            alertDiag.setMessage(requireContext().getString(R.string.psd2_bank_inactive))
        }
        alertDiag.setButton(AlertDialog.BUTTON_NEUTRAL, requireContext().getString(R.string.ok)) { _, _ ->
            alertDiag.dismiss()
            if (requestFail) {
                parentFragmentManager.popBackStack()
            }
        }
        alertDiag.show()
    }

    override fun bankAccountClicked(selectedBankIndex: Int) {
        // The step change runs 400 ms after the tap, on the main thread; the index must lie within
        // banksResponse or the lookup throws.
        Handler(Looper.getMainLooper()).postDelayed({
            goToPsdAccountAndPsuFragment(banksResponse[selectedBankIndex])
        }, 400)
    }

    private fun setUpToolbar() {
        // Runs only under MainActivityNewDesign: it shows the main toolbar with a back arrow and
        // title and hides the other toolbar, the bottom navigation and the user name.
        if (activity is MainActivityNewDesign) {
            (requireActivity().findViewById<ConstraintLayout>(R.id.mainToolbar)).visibility = View.VISIBLE
            (requireActivity().findViewById<ConstraintLayout>(R.id.open_account_toolbar)).visibility = View.GONE
            (requireActivity().findViewById<BottomNavigationView>(R.id.mainNavigation)).visibility = View.GONE
            (requireActivity().findViewById<TextView>(R.id.toolbarUserNameTextView)).visibility = View.GONE
            (requireActivity().findViewById<ImageView>(R.id.returnImage)).visibility = View.VISIBLE
            (requireActivity().findViewById<TextView>(R.id.openAccountTitle)).visibility = View.VISIBLE

            //Return button
            (requireActivity().findViewById<ImageView>(R.id.returnImage)).setOnClickListener {
                requireActivity().onBackPressed()
            }

            requireActivity().findViewById<TextView>(R.id.openAccountTitle).setText(R.string.open_account)

        }
    }
}
