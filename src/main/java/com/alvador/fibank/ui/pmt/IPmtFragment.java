package com.alvador.fibank.ui.pmt;

import com.alvador.fibank.data.pmt.UploadPaymentData;

/**
 * Contract for a payment step fragment that collects its input, validates it and exposes the
 * payment data.
 */
public interface IPmtFragment {

    /**
     * Collects the data entered in the fragment.
     */
    void collectData();

    /**
     * @return {@link UploadPaymentData} object.
     */
    UploadPaymentData getPaymentData();

    /**
     * Determine if data from the fragment is valid.
     *
     * @return true if so, otherwise - false.
     */
    boolean isDataValid();
}
