/*
 * Collects up to five IBANs for one selected bank and turns them into a consent request.
 * psd2AccountList is the shared state: it is handed to the adapter, and each mutation here is
 * followed by a notify call. The adapter reports typing and deletion back through
 * PSD2AddAccountInterface, and swipe buttons also delete rows. Authorizing runs validation, then
 * collectAccessInfo, then getRedirectUrl, and its success callback shows redirectMsg before
 * calling openBrowserAndReturnToHomePage.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.psd2

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentPsd2AddAccountStep2NewBinding
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.adapter.psd2.PSD2AddAccountStep2Adapter
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.PSD2AddAccountInterface
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeButton
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeButtonOnClickListener
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeHelper
import com.alvador.fibank.ui.psd2.PSD2Global
import com.alvador.fibank.ui.psd2.registration.BasePsdRegistrationFragment
import com.alvador.fibank.ui.psd2.requestParam.PSD2PostCreateConsentAccess
import com.alvador.fibank.ui.psd2.requestParam.PSD2PostCreateConsentAccounts
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetBanksResponse
import com.alvador.fibank.util.ValidationUtils

class PSD2AddAccountStep2Fragment : BasePsdRegistrationFragment(), PSD2AddAccountInterface {
    private lateinit var mBinding: FragmentPsd2AddAccountStep2NewBinding

    /**
     * One entry per IBAN field, in adapter order, so a field index is also an index into this
     * list.
     */
    var psd2AccountList: MutableList<PSD2PostCreateConsentAccounts> = mutableListOf()
    private lateinit var fieldsRecyclerView: PSD2AddAccountStep2Adapter
    /**
     * Rebuilt from scratch by collectAccessInfo on each authorize press.
     */
    private var createConsentAccess = PSD2PostCreateConsentAccess()

    /**
     * Set by getSwipeDirs to the entry under the row being swiped.
     */
    var longClickedItem: PSD2PostCreateConsentAccounts? = null


    private var pressNumber: Int = 0

    /**
     * Selected bank instance to manage its settings
     */
    private var bank: PSD2GetBanksResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bank stays null when the argument is missing; the title then formats an empty name.
        bank = arguments?.getParcelable("SELECTED_BANK_INFO")
        mBinding = FragmentPsd2AddAccountStep2NewBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been
     * restored in to the view.
     *
     * @param view               view to be used
     * @param savedInstanceState saved instance
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds one empty entry so the screen opens with a single IBAN field.
        psd2AccountList.add(PSD2PostCreateConsentAccounts())

        setUpListeners()
        mBinding.infoMsg.text =
            java.lang.String.format(
                getString(R.string.psd2_registration_title),
                bank?.name ?: ""
            )


        mBinding.banner.psdLabelTv.setImageResource(PSD2Global().getNewBanner(bank?.name))
        initRecyclerView()

    }

    private fun initRecyclerView() {

        // Must run before unableSwipe, because the swipe helper and the delete buttons index into
        // the same list.
        fieldsRecyclerView = PSD2AddAccountStep2Adapter(psd2AccountList, this, requireContext())
        mBinding.ibanFieldsRecyclerView.adapter = fieldsRecyclerView
        fieldsRecyclerView.notifyDataSetChanged()
        unableSwipe()
    }


    /**
     * The neutral OK button dismisses the dialog before running onOkRedirect, so the redirect
     * starts with no dialog left on screen.
     */
    internal fun redirectMsg(onOkRedirect: () -> Unit) {
        val alertDialog = AlertDialog.Builder(requireContext())
            .create()

        alertDialog.setMessage(
            String.format(
                getString(R.string.psd2_redirect),
                bank?.name
            )
        )

        alertDialog.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            requireContext().getString(R.string.ok)
        ) { _, _ ->
            alertDialog.dismiss()
            onOkRedirect()
        }
        alertDialog.show()
    }

    /**
     * Populates access object with user input
     */
    private fun collectAccessInfo() {
        // A fresh instance each time keeps repeated presses from adding the same accounts twice.
        createConsentAccess = PSD2PostCreateConsentAccess()
        for (i in 0 until psd2AccountList.size) {
            if (psd2AccountList[i].iban != null) {
                // The same entry object goes into accounts, balances and transactions, so all
                // three access lists name the same IBANs.
                createConsentAccess.accounts.add(psd2AccountList[i])
                createConsentAccess.balances.add(psd2AccountList[i])
                createConsentAccess.transactions.add(psd2AccountList[i])
            }
        }
    }


    private fun addAccount() {
        val account = PSD2PostCreateConsentAccounts()

        psd2AccountList.add(account)

        fieldsRecyclerView.notifyItemInserted(psd2AccountList.lastIndex)
    }


    /**
     * Validates user input
     */
    private fun validation(): Boolean {

        // Stops at the first failing entry and shows only that entry's message. The format check
        // runs before the duplicate check.
        for (i in psd2AccountList) {
            // Each IBAN is checked against the code that PSD2Global returns for the selected
            // bank's name.
            if (!ValidationUtils.isCorrectBankIban(i.iban, PSD2Global().getBankCode(bank?.name))) {
                ProgressDialogFragment.showLoadingProgress(
                    parentFragmentManager,
                    null,
                    getString(R.string.pmt_step2_new_ben_invalid_iban),
                    ProgressDialogFragment.ProgressDialogType.UserMessage
                )
                return false
            }
            if (checkForDuplicates(i.iban)) {
                ProgressDialogFragment.showLoadingProgress(
                    parentFragmentManager,
                    null,
                    java.lang.String.format(getString(R.string.psd2_multiple_IBAN), i.iban),
                    ProgressDialogFragment.ProgressDialogType.UserMessage
                )
                return false
            }

        }
        return true
    }

    private fun checkForDuplicates(iban: String?): Boolean {
        // The entry always matches itself, so only a count above one means a duplicate; for IBANs
        // [A, B, A], A counts 2 and fails.
        return psd2AccountList.count { it.iban == iban } > 1

    }

    /**
     * Sets up listeners
     */
    private fun setUpListeners() {
        mBinding.addMoreAccountsLayout.setOnClickListener {
            hideSoftKeyboard()
            // lastIndex + 1 is the list size, so a row is added only while there are fewer than
            // five; from 4 rows this adds the fifth.
            if (psd2AccountList.lastIndex + 1 < 5)
                addAccount()

            // Runs even when nothing was added, so the button state always reflects the current
            // count.
            updateAddMoreAccountsButton()
        }
        mBinding.cancelPsd2ConsentBtn.setOnClickListener {
            hideSoftKeyboard()
            parentFragmentManager.popBackStack()
        }
        mBinding.authorizePsd2ConsentBtn.setOnClickListener {
            hideSoftKeyboard()
            if (validation()) {
                collectAccessInfo()
                // "AIS" is passed as a literal, and ::displayErrorDialog handles the failure path.
                getRedirectUrl(
                    bank?.name,
                    bank?.aspspId,
                    createConsentAccess,
                    "AIS",
                    {
                        redirectMsg { openBrowserAndReturnToHomePage(it) }
                    },
                    ::displayErrorDialog
                )
            }
        }

    }

    /**
     * editTextIndex is used directly as a list index, so the adapter must report positions that
     * match psd2AccountList.
     */
    override fun onAddAccountIbanNumber(iban: String, editTextIndex: Int) {
        super.onAddAccountIbanNumber(iban, editTextIndex)
        psd2AccountList[editTextIndex].apply {
            this.iban = iban
        }
        updateAddMoreAccountsButton()
    }

    override fun onDeleteAccountIbanNumber(index: Int) {
        super.onDeleteAccountIbanNumber(index)
        psd2AccountList[index].iban = ""

        // Removal and notifyItemRemoved use the same index, keeping the adapter's positions in
        // step with the list.
        psd2AccountList.removeAt(index)
        fieldsRecyclerView.notifyItemRemoved(index)
        // After a delete the count is below five, so the add button becomes visible and clickable
        // again.
        updateAddMoreAccountsButton()
    }

    private fun updateAddMoreAccountsButton() {
        // Clickable only while the size is under five.
        mBinding.addMoreAccountsLayout.isClickable =
            (psd2AccountList.lastIndex + 1) < 5

        // Hidden only at exactly five rows; at 4 it is visible, and at 5 it is gone.
        mBinding.addMoreAccountsLayout.visibility =
            if ((psd2AccountList.lastIndex + 1) == 5)
                View.GONE
            else View.VISIBLE


    }
    private fun unableSwipe() {
        val swipeHelper = object :
            SwipeHelper(requireContext(), mBinding.ibanFieldsRecyclerView, 110, false) {

            override fun getSwipeDirs(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The swiped row's adapter position is used as an index into psd2AccountList.
                val swipedPosition = viewHolder.adapterPosition
                longClickedItem = psd2AccountList[swipedPosition]
                return super.getSwipeDirs(recyclerView, viewHolder)
            }

            override fun instantiateMyButton(
                viewHolder: RecyclerView.ViewHolder,
                buffer: MutableList<SwipeButton>
            ) {

                // The first IBAN field gets no delete button
                if (viewHolder.position != 0) {
                    // An icon-only button whose click removes the row at pos through
                    // onDeleteAccountIbanNumber. The entry is read before removal so the toast can
                    // still show it.
                    buffer.add(
                        SwipeButton(
                            requireContext(),
                            "",
                            30,
                            R.drawable.ic_delete_circle,
                            0,
                            SwipeButtonOnClickListener { pos ->
                                val account = psd2AccountList[pos]
                                onDeleteAccountIbanNumber(pos)
                                Toast.makeText(
                                    context,
                                    account.toString(),
                                    Toast.LENGTH_SHORT
                                ).show()

                            })
                    )
                }
            }
        }
        // Looks up the RecyclerView through the fragment's view, so this needs the view to exist;
        // it is reached from onViewCreated via initRecyclerView.
        ItemTouchHelper(swipeHelper).attachToRecyclerView(
            view!!.findViewById(R.id.ibanFieldsRecyclerView)
        )
    }


}
