/*
 * Uploads a file with the fixed type label CREDIT_CARD_ID under the CREDIT_CARDS category.
 */
package com.alvador.fibank.rest.request.app;

import java.io.File;

public class UploadIdRequest extends UploadFileRequest {

    public UploadIdRequest(File file) {
        super(file, "CREDIT_CARD_ID", "CREDIT_CARDS");
    }
}
