/*
 * Shows, restores and removes the save-template dialog through the given fragment manager, always
 * under one fixed tag. The two show methods differ only in the dialog type they put into the
 * arguments. onActivityCreated hands the listener back to a dialog the fragment manager brought
 * back after recreation.
 */
package com.alvador.fibank.ui.newDesign.payment.service

import android.os.Bundle
import androidx.fragment.app.FragmentManager

class SaveTemplateService(private val fragmentManager: FragmentManager?,
                          private val listener: AuthorizationTemplateDlgFragment.AuthorizationFragmentListener) {


    fun onActivityCreated(savedInstanceState: Bundle?) {
        // Only a restored state can still hold a dialog under the tag, so on a first start nothing
        // is looked up.
        if (savedInstanceState != null) {
            val fragment = fragmentManager!!.findFragmentByTag(SAVE_TMPL_DIALOG_TAG) as AuthorizationTemplateDlgFragment?
            if (fragment != null)
                fragment.setListener(listener)
        }
    }

    fun showDialog() {
        val fragment = AuthorizationTemplateDlgFragment()
        val args = Bundle()
        args.putSerializable("dlg_type", AuthorizationTemplateDlgFragment.AuthorizationTemplateDlgFragmentType.TemplateName)
        fragment.arguments = args
        fragment.setListener(listener)
        fragment.show(fragmentManager!!, SAVE_TMPL_DIALOG_TAG)
    }

    fun dismissDialog() {
        val fm = fragmentManager
        if (fm != null) {
            val ft = fm.beginTransaction()
            val prev = fm.findFragmentByTag(SAVE_TMPL_DIALOG_TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            // The transaction is committed even when no dialog is found, and it may run after the
            // host has saved its state.
            ft.commitAllowingStateLoss()
        }
    }

    fun showDialogWithoutTmplName() {
        val fragment = AuthorizationTemplateDlgFragment()
        val args = Bundle()
        args.putSerializable("dlg_type", AuthorizationTemplateDlgFragment.AuthorizationTemplateDlgFragmentType.Favorites)
        fragment.arguments = args
        fragment.setListener(listener)
        fragment.show(fragmentManager!!, SAVE_TMPL_DIALOG_TAG)
    }

    companion object {
        /**
         * Every show, lookup and removal uses this tag, so at most one of these dialogs is found
         * and removed by it.
         */
        private const val SAVE_TMPL_DIALOG_TAG = "save_tmpl_dlg"
    }
}
