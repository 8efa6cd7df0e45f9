/*
 * Keeps the login tutorial's primary-account state in LiveData: a flag that starts false and a
 * chosen account that starts empty, each replaced by its setter.
 */
package com.alvador.fibank.ui.newDesign.loginTutorial.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alvador.fibank.data.query.custbal.BalCustAcc

class LoginTutorialViewModel : ViewModel()
{
    var mIsPrimaryAccountSelected = MutableLiveData(false)
    var mSelectedPrimaryAccount = MutableLiveData<BalCustAcc>()

    fun setIsPrimaryAccountSelected(isAccountSelected: Boolean)
    {
        mIsPrimaryAccountSelected.value = isAccountSelected
    }

    fun setSelectedPrimaryAccount(selectedAccount: BalCustAcc)
    {
        mSelectedPrimaryAccount.value = selectedAccount
    }

    /**
     * Yields null until setSelectedPrimaryAccount has run.
     */
    fun getSelectedPrimaryAccount() : BalCustAcc?
    {
        return mSelectedPrimaryAccount.value
    }
}
