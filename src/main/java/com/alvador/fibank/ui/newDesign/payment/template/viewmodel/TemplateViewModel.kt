/*
 * Holds the state of a payment-template screen as LiveData: a counter, the upload payment data,
 * the chosen account, beneficiary and IBAN details, the remitter's own account description, and
 * the list of accounts and deposits.
 */
package com.alvador.fibank.ui.newDesign.payment.template.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alvador.fibank.data.picklist.SytyIbanInfo
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc

class TemplateViewModel : ViewModel() {
    val counter = MutableLiveData<Int>()
    val paymentData = MutableLiveData<UploadPaymentData>()
    val selectedAccount = MutableLiveData<BalCustAcc>()

    var benData = MutableLiveData<SytyPlBen>()
    val ibanInfo = MutableLiveData<SytyIbanInfo>()
    val acDescrOfOwnRemitter = MutableLiveData<String>()
    val accountsAndDeposits = MutableLiveData<List<BalCustAcc>?>()
}
