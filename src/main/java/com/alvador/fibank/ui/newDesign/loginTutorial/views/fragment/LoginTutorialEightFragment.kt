/*
 * Shows a tutorial image in the app's language and lets the user pick a primary account from the
 * session's accounts. onViewCreated loads the account list and default IBAN from the session
 * manager, then setUpAccountsList builds the selectable list and setUpAccountView chooses the
 * account shown in the header. That chosen account is held in currentSelectedAccount and also
 * pushed into the activity-scoped LoginTutorialViewModel. The arrow opens a bottom sheet whose
 * adapter calls back selectedAccount, which updates the header and view model and closes the sheet
 * a second later.
 */
package com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.databinding.BottomsheetSwitchAccountBinding
import com.alvador.fibank.databinding.FragmentLoginTutorialEightBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter.MyAccountBottomSheetAdapter
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.loginTutorial.viewModel.LoginTutorialViewModel
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Implements PrimaryAccountSelectInterface so the bottom-sheet adapter, which receives this
 * fragment, can report a tapped account through selectedAccount.
 */
class LoginTutorialEightFragment : Fragment(), PrimaryAccountSelectInterface {

    private lateinit var mBinding: FragmentLoginTutorialEightBinding

    /**
     * Scoped to the host activity, so the primary-account choice written here outlives this
     * fragment and is seen by others sharing the activity.
     */
    private val loginTutorialViewModel: LoginTutorialViewModel by activityViewModels()

    /**
     * Prevents stacking a second sheet; set after show and cleared by the dismiss listener or the
     * delayed dismissal in selectedAccount.
     */
    private var isBottomSheetOpen = false
    /**
     * Only assigned in openBottomSheetPrimaryAccount, so selectedAccount depends on the sheet
     * having been opened before the adapter calls back.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog

    private var accInfoList: BalCustMain? = null
    private var currentIBAN: String? = null
    private val bottomSheetMyAccount = ArrayList<BalCustAcc>() //list of CA in My Accounts
    private val bottomSheetMyDeposit = ArrayList<BalCustAcc>() //list of TD in My Deposits
    /**
     * A var because setUpAccountsList replaces it with the gold-filtered copy; the adapter gets
     * whatever list this holds when the sheet opens.
     */
    private var bottomSheetMyAccountAndDeposits = ArrayList<BalCustAcc>()
    private var myAccountAdapter: MyAccountBottomSheetAdapter? = null
    private var currentSelectedAccount: BalCustAcc? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLoginTutorialEightBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the stored language is neither English nor Bulgarian, the image from the layout is
        // left unchanged.
        val isAppCurrentLanguageIsEnglish =
            FibPrefsManager.getPreferences(requireActivity()).getString("lang_descr", null) == "English"

        if (isAppCurrentLanguageIsEnglish) {
            mBinding.ivLoginTutorialEight.setImageResource(R.drawable.android_en_setprimary_eight)
        } else if (FibPrefsManager.getPreferences(requireActivity())
                .getString("lang_descr", null) == "Български"
        ) {
            mBinding.ivLoginTutorialEight.setImageResource(R.drawable.android_bg_setprimary_eight)
        }

        // currentIBAN stays null when the session's default IBAN is null or empty, which later
        // sends setUpAccountView to its fallback branch.
        accInfoList = ConfigBeans.getInstance().sessionManager.accountsList ?: null
        if (!ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban.isNullOrEmpty()) {
            currentIBAN =
                ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban ?: null
        }

        setUpAccountsList()
        // The count comes from the unfiltered session list, so a session with one current account
        // and one gold account still shows the arrow.
        if (accInfoList?.acc!!.size == 1) {
            mBinding.ivAccountArrow.visibility = View.GONE
        } else {
            mBinding.ivAccountArrow.visibility = View.VISIBLE
        }

        mBinding.ivAccountArrow.setOnClickListener {
            openBottomSheetPrimaryAccount()
        }
    }

    /**
     * Clearing first keeps repeated calls from duplicating entries. Only accounts passing
     * canSetPrimary with category CA or TD are kept, current accounts ahead of deposits.
     */
    private fun setUpAccountsList() {
        bottomSheetMyAccount.clear()
        bottomSheetMyDeposit.clear()
        bottomSheetMyAccountAndDeposits.clear()

        for (i in 0 until accInfoList?.acc!!.size) {
            val obj = accInfoList?.acc!![i]
            if (CommonUtilities.canSetPrimary(obj)) {
                when (obj.category) {
                    "CA" -> bottomSheetMyAccount.add(obj) //fill list of CA
                    "TD" -> bottomSheetMyDeposit.add(obj) //fill list of TD
                }
            }
        }

        bottomSheetMyAccountAndDeposits.addAll(CommonUtilities.primaryAccountToTop(bottomSheetMyAccount))
        bottomSheetMyAccountAndDeposits.addAll(CommonUtilities.primaryAccountToTop(bottomSheetMyDeposit))

        // Removes gold (XAU) entries after ordering, so the relative order of the remaining
        // accounts is preserved.
        bottomSheetMyAccountAndDeposits = filterAccountsAndDepositsForGoldAccount()

        setUpAccountView()
    }

    /**
     * Builds a new list rather than editing in place; for example EUR CA, XAU CA, BGN TD becomes
     * EUR CA, BGN TD.
     */
    private fun filterAccountsAndDepositsForGoldAccount(): ArrayList<BalCustAcc> {
        val filteredList = ArrayList<BalCustAcc>()
        bottomSheetMyAccountAndDeposits.forEach {
            if (it.ccy != "XAU") {
                filteredList.add(it)
            }
        }
        return filteredList
    }

    private fun openBottomSheetPrimaryAccount() {
        // currentSelectedAccount is null only when no default IBAN matched and the filtered list
        // was empty, so the arrow then does nothing.
        if (isBottomSheetOpen || currentSelectedAccount == null) return
        val bindingBottomSheet = BottomsheetSwitchAccountBinding.inflate(layoutInflater)
        dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(bindingBottomSheet.root)

        // More than four rows caps the list height at 45% of the screen; on a 2000 px tall display
        // that is 900 px and the rows scroll inside it.
        if (bottomSheetMyAccountAndDeposits.size > 4) {
            val params = bindingBottomSheet.rvMyAccounts1.layoutParams
            params.height = (getResources().getDisplayMetrics().heightPixels * 0.45).toInt()
            bindingBottomSheet.rvMyAccounts1.layoutParams = params
        }

        bindingBottomSheet.rvMyAccounts1.visibility = View.VISIBLE
        // The current selection's IBAN is passed so the adapter can mark it, and this fragment is
        // the callback target.
        myAccountAdapter = MyAccountBottomSheetAdapter(
            requireActivity(),
            bottomSheetMyAccountAndDeposits,
            this,
            currentSelectedAccount!!.iban
        )
        bindingBottomSheet.rvMyAccounts1.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        bindingBottomSheet.rvMyAccounts1.adapter = myAccountAdapter

        // The shared sheet layout carries these two buttons, which have no role in choosing a
        // primary account.
        bindingBottomSheet.btnOpenNewAccount.visibility = View.GONE
        bindingBottomSheet.btnOtherBankAccount.visibility = View.GONE

        dialogBottomSheetPrimary.setOnDismissListener { isBottomSheetOpen = false }
        dialogBottomSheetPrimary.show()
        isBottomSheetOpen = true

        // The window is adjusted after show so the sheet spans the full width and sits at the
        // bottom with the custom animation.
        dialogBottomSheetPrimary.getWindow()!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialogBottomSheetPrimary.getWindow()!!.attributes.windowAnimations =
            R.style.dialogAnimations
        dialogBottomSheetPrimary.getWindow()!!.setGravity(Gravity.BOTTOM)
    }

    /**
     * Updates the selection, view model and header at once, so the choice is saved even if the
     * sheet is never dismissed.
     */
    override fun selectedAccount(balCustAcc: BalCustAcc) {
        currentSelectedAccount = balCustAcc!!
        setUpValuesForViewModel(true, balCustAcc)
        mBinding.ivPrimaryAccount.setImageResource(
            CommonUtilities.setupAccountTypeData(
                balCustAcc.iban,
                balCustAcc.category,
                balCustAcc.accountClass
            )
        )
        mBinding.tvAccountIban.text = balCustAcc.iban
        mBinding.tvAccountName.text = balCustAcc.acDesc
        mBinding.tvAccountBalance.text = getString(
            R.string.amount_ccy,
            FibUtilities.ndGetAccountingFormat(balCustAcc.acyAvlBal),
            balCustAcc.ccy
        )

        // Delays the dismissal by 1000 ms so the user sees the marked choice before the sheet
        // closes.
        Handler().postDelayed({
            dialogBottomSheetPrimary.dismiss()
            isBottomSheetOpen = false
        }, 1000)
    }

    /**
     * Prefers the session's default account; otherwise falls back to the first selectable entry.
     * Either branch records the result in the view model.
     */
    private fun setUpAccountView() {
        // The match runs against the full session list, so a default account excluded from the
        // bottom sheet can still appear in the header.
        if(!currentIBAN.isNullOrEmpty() && accInfoList?.acc!!.any { it.iban == currentIBAN }){
            for (i in 0 until accInfoList?.acc!!.size) {
                val obj = accInfoList?.acc!![i]
                if (currentIBAN == obj.iban) {
                    currentSelectedAccount = obj
                    break
                }
            }
            setUpValuesForViewModel(true, currentSelectedAccount!!)

            mBinding.ivPrimaryAccount.setImageResource(
                CommonUtilities.setupAccountTypeData(
                    currentSelectedAccount!!.iban,
                    currentSelectedAccount!!.category,
                    currentSelectedAccount!!.accountClass
                )
            )
            mBinding.tvAccountIban.text = currentSelectedAccount!!.iban
            mBinding.tvAccountName.text = currentSelectedAccount!!.acDesc
            mBinding.tvAccountBalance.text = getString(
                R.string.amount_ccy,
                FibUtilities.ndGetAccountingFormat(currentSelectedAccount!!.acyAvlBal),
                currentSelectedAccount!!.ccy
            )
        } else {
            // When the filtered list is empty the method returns without selecting anything,
            // leaving the view model untouched.
            val obj = bottomSheetMyAccountAndDeposits.firstOrNull() ?: return
            mBinding.ivPrimaryAccount.setImageResource(
                CommonUtilities.setupAccountTypeData(
                    obj.iban,
                    obj.category,
                    obj.accountClass
                )
            )
            mBinding.tvAccountIban.text = obj.iban
            mBinding.tvAccountName.text = obj.acDesc
            mBinding.tvAccountBalance.text = getString(
                R.string.amount_ccy,
                FibUtilities.ndGetAccountingFormat(obj.acyAvlBal),
                obj.ccy
            )
            currentSelectedAccount = obj
            setUpValuesForViewModel(true, currentSelectedAccount!!)
        }


    }

    /**
     * Every caller in this fragment passes true, since this is only called once an account has
     * been chosen.
     */
    private fun setUpValuesForViewModel(isAccountSelected: Boolean, selectedAccount: BalCustAcc) {
        loginTutorialViewModel.setIsPrimaryAccountSelected(isAccountSelected)
        loginTutorialViewModel.setSelectedPrimaryAccount(selectedAccount)
    }
}
