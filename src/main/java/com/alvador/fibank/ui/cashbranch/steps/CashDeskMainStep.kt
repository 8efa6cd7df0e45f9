/*
 * Shows a menu of five cash-desk operations and, on a tap, fills a request form and opens the next
 * step fragment. Account data is loaded into CashBranchDataProvider in onCreate. Each click sets
 * the form's task code and screen type, filters the provider's accounts by category and stores how
 * many matched. With exactly one match, containers 1 to 3 lead to the amount-and-narrative step
 * and containers 4 and 5 to the full-installment step; any other count opens the card choice step.
 * The form goes to the next fragment under the "reqModel" key, and onResume reshapes the host
 * activity's toolbar each time the fragment is resumed.
 */
package com.alvador.fibank.ui.cashbranch.steps

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc.CategoryType
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskUserRequestForm
import com.alvador.fibank.ui.cashbranch.util.CashBranchDataProvider
import com.alvador.fibank.ui.cashbranch.util.CashDeskScreenType
import com.alvador.fibank.ui.cashbranch.util.CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.google.android.material.bottomnavigation.BottomNavigationView

class CashDeskMainStep : FibFragment(), View.OnClickListener {

    /**
     * The five tappable menu containers are bound by id in bindViews, and onClick picks the
     * operation by comparing the tapped view against them.
     */
    private lateinit var depositAtCashDesk: View
    private lateinit var withDrawalAtCashDesk: View
    private lateinit var rqstWithDrawalAtCashDesk: View
    private lateinit var depositOnCreditCardCashDesk: View
    private lateinit var depositOnLoanAtCashDesk: View

    /**
     * A new form is created on every onCreateView, so a recreated view starts from an empty one.
     * Each click overwrites its task code, screen and account count before the form is passed on.
     */
    private lateinit var userForm: CashDeskUserRequestForm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data is loaded before any view exists, so the click filters have accounts to read.
        // Nothing is loaded if the fragment has no activity yet.
        activity?.let { CashBranchDataProvider.loadData(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    )
            : View {

        val view = inflater.inflate(R.layout.cash_desk_main_step_view, container, false)
        userForm = CashDeskUserRequestForm()
        bindViews(view)
        return view
    }



    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so coming back from a later step sets
        // this screen's toolbar again.
        setUpToolbar()
    }

    private fun bindViews(view: View) {
        depositAtCashDesk = view.findViewById(R.id.main_cash_container_1)
        withDrawalAtCashDesk = view.findViewById(R.id.main_cash_container_2)
        rqstWithDrawalAtCashDesk = view.findViewById(R.id.main_cash_container_3)
        depositOnCreditCardCashDesk = view.findViewById(R.id.main_cash_container_4)
        depositOnLoanAtCashDesk = view.findViewById(R.id.main_cash_container_5)
        // All five containers share this fragment as their listener.
        depositAtCashDesk.setOnClickListener(this)
        withDrawalAtCashDesk.setOnClickListener(this)
        rqstWithDrawalAtCashDesk.setOnClickListener(this)
        depositOnCreditCardCashDesk.setOnClickListener(this)
        depositOnLoanAtCashDesk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            // Deposit and both withdrawal entries offer every non-loan account, credit-card
            // deposit offers only credit cards, and loan deposit offers only loans. Deposit
            // screens set task code 1401 and withdrawal screens set 1001.
            depositAtCashDesk -> {
                filterDataAndSwitchStep(
                    1401,
                    CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN, v
                ) { it != CategoryType.Loan }
            }
            withDrawalAtCashDesk -> filterDataAndSwitchStep(
                1001,
                CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN, v
            ) { it != CategoryType.Loan }
            rqstWithDrawalAtCashDesk -> filterDataAndSwitchStep(
                1001,
                CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN, v
            ) { it != CategoryType.Loan }
            depositOnCreditCardCashDesk -> filterDataAndSwitchStep(
                1401,
                CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN, v
            ) { it == CategoryType.CreditCard }
            depositOnLoanAtCashDesk -> filterDataAndSwitchStep(
                1401,
                CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN, v,
                { it == CategoryType.Loan }
            )
        }
    }

    private fun filterDataAndSwitchStep(
        taskCode: Int,
        screenType: CashDeskScreenType,
        v: View,
        predicate: (CategoryType) -> Boolean
    ) {

        // The form fields are set before filtering, so whichever step opens next receives them.
        userForm.codTask = taskCode
        userForm.screen = screenType
        // apply runs the block at once on the current thread, with the new Handler as receiver.
        // Nothing is posted to the Handler's queue.
        Handler().apply { filterDataAndSwitchStepLambda(v, predicate) }
    }

    private fun filterDataAndSwitchStepLambda(v: View, predicate: (CategoryType) -> Boolean) {
        // The !! throws if the provider returns null. An empty list gives a count of 0 instead.
        val dataToBeSet = CashBranchDataProvider.filterDataByPredicate { predicate(it) }!!
        val accNumber = dataToBeSet.size
        userForm.numberOfAccounts = accNumber
        // The field itself is passed as the third argument, so the comparison there matches the
        // tapped credit-card container.
        filterDataAndSwitchStepProcess(accNumber, v, depositOnCreditCardCashDesk)
    }

    private fun filterDataAndSwitchStepProcess(
        accNumber: Int, v: View?,
        depositOnCreditCardCashDesk: View
    ) {
        // For example, one non-loan account and a tap on container 2 lead to the
        // amount-and-narrative step. Zero or three matching accounts lead to the card choice step.
        when (accNumber) {
            1 -> {
                // The first three containers are looked up again in the fragment's view.
                // requireView throws if that view is gone.
                when {
                    (v == requireView().findViewById<RelativeLayout>(R.id.main_cash_container_1)) ||
                            (v == requireView().findViewById<RelativeLayout>(R.id.main_cash_container_2)) ||
                            (v == requireView().findViewById<RelativeLayout>(R.id.main_cash_container_3)) -> {
                        switchToAmountAndNarrativeChoiceStep()
                    }
                    else -> {
                        // Both branches open the same step. The credit-card and loan screens are
                        // told apart later through userForm.screen.
                        when (v) {
                            depositOnCreditCardCashDesk -> {
                                switchToFullInstallmentOrOtherAmountStep()
                            }
                            else -> {
                                switchToFullInstallmentOrOtherAmountStep()
                            }
                        }
                    }
                }
            }
            else -> switchToAmountAndNarrativeStep()
        }
    }

    private fun switchToAmountAndNarrativeChoiceStep() {
        val cashDeskAmountAndNarrativeStep = CashDeskAmountAndNarrativeStep()
        val next = Bundle()
        val accs = CashBranchDataProvider.filterDataByPredicate { it != CategoryType.Loan }!!
        // Reads the first entry of the non-loan list, the same filter used by containers 1 to 3;
        // first() throws on an empty list.
        userForm.accountAmount = accs.first().acyAvlBal
        // "reqModel" is the key under which every forward step opened here receives the form.
        next.putParcelable("reqModel", userForm)
        cashDeskAmountAndNarrativeStep.arguments = next
        switchContentListener.switchContent(
            cashDeskAmountAndNarrativeStep,
            true,
            CashBranchDataProvider::class.java.name
        )
    }

    private fun switchToFullInstallmentOrOtherAmountStep() {
        val cashDeskFullInstallmentOrOtherAmountStep = CashDeskFullInstallmentOrOtherAmountStep()
        val next = Bundle()
        next.putParcelable("reqModel", userForm)

        // Only the credit-card screen takes a currency, read from the first credit-card account.
        // get(0) throws on an empty list, and a null list leaves the currency null.
        if (userForm.screen === CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN) {
            val accCurrency =
                CashBranchDataProvider.filterDataByScreen(
                    CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN
                )?.get(0)
            next.putString("account_currency", accCurrency?.ccy)
        }
        trySetParamsForLoanScreen(next)
        cashDeskFullInstallmentOrOtherAmountStep.arguments = next
        switchContentListener.switchContent(
            cashDeskFullInstallmentOrOtherAmountStep,
            true,
            CashDeskFullInstallmentOrOtherAmountStep::class.java.name
        )
    }

    /**
     * On the loan screen, the next instalment, currency and number of the first loan account go
     * into the bundle, and its IBAN and descriptions go into the form. A null list makes every
     * value null, and the instalment is stored as the string "null".
     */
    private fun trySetParamsForLoanScreen(next: Bundle) {
        if (userForm.screen == DEPOSIT_AT_CASH_DESK_LOAN_SCREEN) {
            val account =
                CashBranchDataProvider.filterDataByScreen(
                    DEPOSIT_AT_CASH_DESK_LOAN_SCREEN
                )?.get(0)
            next.putString("account_amount", account?.nextEmi.toString())
            next.putString("account_currency", account?.ccy)
            next.putString("account_no", account?.custAcNo)
            userForm.iban = account?.iban
            userForm.accountDesc = account?.acDesc
            userForm.accDesc = account?.description
        }
    }

    private fun switchToAmountAndNarrativeStep() {
        // This opens the card choice step, used whenever the filter matched anything other than
        // exactly one account.
        val cashDeskAmountAndNarrativeStep = CashDeskCardChoiceStep()
        val next = Bundle()
        next.putParcelable("reqModel", userForm)
        cashDeskAmountAndNarrativeStep.arguments = next
        switchContentListener.switchContent(
            cashDeskAmountAndNarrativeStep,
            true,
            CashBranchDataProvider::class.java.name
        )
    }

    override fun getTitle(): String {
        // The cash-desk title is returned here only when notMigratedToNewDesign() holds. For
        // MainActivityNewDesign hosts, setUpToolbar writes the same string into the back-button
        // toolbar.
        return if (notMigratedToNewDesign()) {
            getString(R.string.cash_desk_operations)
        } else super.getTitle()
    }

    private fun setUpToolbar() {
        // Only MainActivityNewDesign hosts are changed. Bottom navigation, main toolbar, plain
        // title and right button are hidden, and the back-button toolbar with its title and back
        // arrow is shown.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility =
                    View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbarNewDesign).visibility =
                    View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbarWithBackButtonNewDesign).visibility =
                    View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.toolbarBackBtn).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbarWithBackButtonTitle).visibility =
                    View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.toolbarRightBtn).visibility = View.GONE
            // The back arrow calls the activity's onBackPressed.
            requireActivity().findViewById<ImageView>(R.id.toolbarBackBtn)
                .setOnClickListener { requireActivity().onBackPressed() }

            requireActivity().findViewById<TextView>(R.id.toolbarWithBackButtonTitle)
                .text = getString(R.string.cash_desk_operations)
        }
    }
}
