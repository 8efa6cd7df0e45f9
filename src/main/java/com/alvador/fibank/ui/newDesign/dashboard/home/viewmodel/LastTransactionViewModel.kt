/*
 * Keeps a statements list and a called flag for the ViewModel's lifetime, starting empty and
 * false.
 */
package com.alvador.fibank.ui.newDesign.dashboard.home.viewmodel

import androidx.lifecycle.ViewModel

import com.alvador.fibank.data.query.custbal.BalCustStmt

class LastTransactionViewModel : ViewModel() {
   var mIsLastTransactionCalled = false
   private var mTransactionsList: List<BalCustStmt> = ArrayList()

   fun setLastTransactionsList(mTransactionsList: List<BalCustStmt>) {
      this.mTransactionsList = mTransactionsList
   }

   /**
    * Declared nullable, but returns the non-null field, which is an empty list until set.
    */
   fun getLastTransactionsList(): List<BalCustStmt>? {
      return mTransactionsList
   }
}
