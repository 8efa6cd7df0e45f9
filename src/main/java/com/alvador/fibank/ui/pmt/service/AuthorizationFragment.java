/*
 * Lets a fragment receive the listener for an AuthorizationDlgFragment dialog.
 */
package com.alvador.fibank.ui.pmt.service;

import com.alvador.fibank.ui.login.AuthorizationDlgFragment;

public interface AuthorizationFragment {
    void setListener(AuthorizationDlgFragment.AuthorizationFragmentListener listener);
}
