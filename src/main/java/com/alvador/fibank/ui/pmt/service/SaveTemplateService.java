/*
 * Shows, restores and dismisses one AuthorizationDlgFragment under the fixed tag save_tmpl_dlg,
 * using the FragmentManager and listener given at construction. The two show methods differ only
 * in the dlg_type argument, TemplateName or Favorites. The owner should call onActivityCreated, so
 * that a dialog the FragmentManager restored from saved state is given the listener again.
 */
package com.alvador.fibank.ui.pmt.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvador.fibank.ui.login.AuthorizationDlgFragment;

public class SaveTemplateService {
    private static final String SAVE_TMPL_DIALOG_TAG = "save_tmpl_dlg";
    private final FragmentManager fragmentManager;
    private final AuthorizationDlgFragment.AuthorizationFragmentListener listener;

    public SaveTemplateService(FragmentManager fragmentManager, AuthorizationDlgFragment.AuthorizationFragmentListener listener) {
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    /**
     * A null bundle means a fresh start, so there is no restored dialog to reattach.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            AuthorizationDlgFragment dlgFragment = (AuthorizationDlgFragment) fragmentManager.findFragmentByTag(SAVE_TMPL_DIALOG_TAG);
            if (dlgFragment != null)
                dlgFragment.setListener(listener);
        }
    }

    public void showDialog() {
        AuthorizationDlgFragment dlgFragment = new AuthorizationDlgFragment();

        Bundle args = new Bundle();
        args.putSerializable("dlg_type", AuthorizationDlgFragment.AuthorizationDlgFragmentType.TemplateName);
        dlgFragment.setArguments(args);
        dlgFragment.setListener(listener);

        dlgFragment.show(fragmentManager, SAVE_TMPL_DIALOG_TAG);
    }

    /**
     * Removes the tagged dialog if one is present. commitAllowingStateLoss lets this run even
     * after the host's state was saved, where a plain commit would throw. With no dialog, an empty
     * transaction is committed.
     */
    public void dismissDialog() {
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();

            Fragment prev = fragmentManager.findFragmentByTag(SAVE_TMPL_DIALOG_TAG);
            if (prev != null) {
                ft.remove(prev);
            }

            ft.commitAllowingStateLoss();
        }
    }

    public void showDialogWithoutTmplName() {
        AuthorizationDlgFragment dlgFragment = new AuthorizationDlgFragment();

        Bundle args = new Bundle();
        args.putSerializable("dlg_type", AuthorizationDlgFragment.AuthorizationDlgFragmentType.Favorites);
        dlgFragment.setArguments(args);
        dlgFragment.setListener(listener);

        dlgFragment.show(fragmentManager, SAVE_TMPL_DIALOG_TAG);
    }
}
