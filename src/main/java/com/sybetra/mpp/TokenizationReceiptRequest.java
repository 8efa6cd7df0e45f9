/*
 * Request for a push account receipt and the available push methods, posted to whichever endpoint
 * the caller supplies, with request data the caller builds. Parsing and validation follow the base
 * class, and onResult splits the parsed value into the listener's two success arguments.
 */
package com.sybetra.mpp;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

class TokenizationReceiptRequest extends MppBaseRequest<MppGetTokenizationReceiptResponseData> {

    private Endpoint endpoint;
    private MppGetTokenizationReceiptListener listener;
    private Gson gson;

    TokenizationReceiptRequest(Endpoint endpoint, RequestData<MppError> requestData, Gson gson, MppGetTokenizationReceiptListener listener) {
        super(requestData, gson);

        this.endpoint = endpoint;
        this.gson = gson;
        this.listener = listener;
    }

    @Override
    Endpoint getEndpoint() {
        return endpoint;
    }

    @Override
    MppGetTokenizationReceiptResponseData parseData(RemoteResponseWrapper result) throws JsonSyntaxException {
        return super.fromJson(result.getData(), MppGetTokenizationReceiptResponseData.class, gson);
    }

    @Override
    void onResult(RequestResult<MppGetTokenizationReceiptResponseData, MppError> result) {
        // A null listener drops the outcome; a missing result or value calls onSuccess with two
        // nulls rather than onFailure.
        if (listener != null) {
            if (result != null) {
                if (result.hasError()) {
                    listener.onFailure(result.getError());
                } else {
                    if (result.getValue() != null) {
                        listener.onSuccess(result.getValue().getPushAccountReceipt(), result.getValue().getAvailablePushMethods());
                    } else {
                        listener.onSuccess(null, null);
                    }
                }
            } else {
                listener.onSuccess(null, null);
            }
        }
    }
}
