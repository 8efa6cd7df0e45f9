/*
 * Uploads a file as a multipart request. The constructor puts the file and its type label in a map
 * under the keys file and fileType, and loadDataFromNetwork passes that map to exchangeMultipart,
 * parsing the reply as TypStatusMsgServ. The caller supplies the category.
 */
package com.alvador.fibank.rest.request.app;

import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.rest.request.FibankSpiceRequestClientPost;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadFileRequest extends FibankSpiceRequestClientPost {

    public UploadFileRequest (File file, String fileType, String reqCategory) {
        super(reqCategory);
        data.put("fileType", fileType);
        data.put("file", file);
    }

    /**
     * Field initializers run right after super() returns and before the constructor body, so this
     * map already exists when the constructor fills it.
     */
    private final Map<String, Object> data = new HashMap<>();

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchangeMultipart(URL_SAVE_REQ, TypStatusMsgServ.class, data);
    }

    private static final String URL_SAVE_REQ =  "https://api.ebank.example/EMobile/api/v1/sywsfileuploadws/sywsfileupload/fnUploadFileMultipart";
}
