/*
 * Contract requiring setListener, which accepts a nullable
 * AuthorizationTemplateDlgFragment.AuthorizationFragmentListener.
 */
package com.alvador.fibank.ui.newDesign.payment.service

interface AuthorizationFragment {
    fun setListener(listener: AuthorizationTemplateDlgFragment.AuthorizationFragmentListener?)
}
