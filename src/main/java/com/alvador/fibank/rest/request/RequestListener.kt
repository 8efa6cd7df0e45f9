package com.alvador.fibank.rest.request

import com.alvador.fibank.rest.exception.SpiceException

interface RequestListener<RESULT> {
    fun onRequestSuccess(result: RESULT)
    fun onRequestFailure(spiceException: SpiceException)
    fun dismissLoadingDialog()
    val isValid: Boolean
    fun invalidate()
}
