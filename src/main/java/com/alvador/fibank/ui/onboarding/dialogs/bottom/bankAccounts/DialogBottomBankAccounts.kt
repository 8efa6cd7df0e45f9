/*
 * Shows the onboarding model's card accounts as a bottom sheet list. Tapping a row runs the
 * caller's callback, if there is one, and then closes the sheet. It reports when it is shown and
 * hidden through an optional listener.
 */
package com.alvador.fibank.ui.onboarding.dialogs.bottom.bankAccounts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogBottomBankAccounts(
    private val onBoardingModel: OnBoardingUtils.OnBoardingModel,
    private val onClickItemFromCaller: ((Int, DialogBottomBankAccountsModel) -> (Unit))? = null
) : BottomSheetDialogFragment() {

    /**
     * Set this before the sheet is attached. It gets true on attach and false on detach.
     */
    var onShowingStateChanged: ((isShowing: Boolean) -> Unit)? = null
    private lateinit var adapter: DialogBottomBankAccountsAdapter
    /**
     * Default when no caller callback is given: a tap only closes the sheet.
     */
    private var onClickItem: (pos: Int, item: DialogBottomBankAccountsModel) -> Unit = { _, _ ->
        this@DialogBottomBankAccounts.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onShowingStateChanged?.invoke(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.OnboardingBottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_bottom_bank_accounts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupRecyclerView, since the adapter keeps the lambda it is given and
        // would not see a later reassignment.
        onClickItemFromCaller?.let {
            onClickItem = { pos: Int, model: DialogBottomBankAccountsModel ->
                it.invoke(pos, model)
                this@DialogBottomBankAccounts.dismiss()
            }
        }

        setupRecyclerView(getBankAccounts())
    }

    override fun onDetach() {
        super.onDetach()
        onShowingStateChanged?.invoke(false)
    }

    private fun setupRecyclerView(bankAccounts: List<DialogBottomBankAccountsModel>) {
        adapter = DialogBottomBankAccountsAdapter(onClickItem)

        // view is only non-null after onCreateView, which holds here because this is called from
        // onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.accounts_recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside apply a bare adapter means the RecyclerView's
            // own property.
            adapter = this@DialogBottomBankAccounts.adapter
        }
        adapter.submitList(bankAccounts)
    }

    private fun getBankAccounts(): List<DialogBottomBankAccountsModel> {
        val bankAccounts = ArrayList<DialogBottomBankAccountsModel>()
        // A null account list gives an empty sheet, and a missing IBAN becomes an empty string.
        onBoardingModel.cardAccounts?.forEach {
            bankAccounts.add(
                DialogBottomBankAccountsModel(
                    "${it.iban ?: ""} ${it.ccy}",
                    it.iban ?: "",
                    it.ccy ?: ""
                )
            )
        }
        return bankAccounts
    }
}
