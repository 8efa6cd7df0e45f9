/*
 * Holds a rename description string in LiveData, and each value passed to the setter on the main
 * thread reaches every active observer.
 */
package com.alvador.fibank.ui.newDesign.commonutils.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommonViewModel<T> : ViewModel() {

    var mRenameAccountAcDescUserValue: MutableLiveData<String> = MutableLiveData()

    fun setRenameAccountAcDescUserValue(renameAccountAcDescUserValue: String) {
        mRenameAccountAcDescUserValue.value = renameAccountAcDescUserValue
    }

}
