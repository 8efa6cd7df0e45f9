/*
 * Supplies named header values; building them may fail with GeneralSecurityException.
 */
package com.sybetra.mpp;

import java.security.GeneralSecurityException;
import java.util.Map;

interface HeaderProvider {
    Map<String, String> getHeaders() throws GeneralSecurityException;
}
