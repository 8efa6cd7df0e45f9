/*
 * Empty class with no members, fields or methods.
 */
package com.alvador.fibank.ui.widget.dialog.fingerprint;

public class FingerprintDialogModule {
}
