/*
 * Sends account ranges to the token requestors endpoint and reports the validated list of token
 * requestors to a listener. The base class handles transport and validation, while this class
 * names the endpoint, parses the data element and routes the outcome.
 */
package com.sybetra.mpp;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

class TokenRequestorsRequest extends MppBaseRequest<TokenRequestorsResponseData> {

    private MppGetTokenRequestorsListener listener;
    private Gson gson;

    TokenRequestorsRequest(List<String> accountRanges, Gson gson, MppGetTokenRequestorsListener listener) {
        super(new AccountRangesRequestData(accountRanges), gson);

        this.gson = gson;
        this.listener = listener;
    }

    @Override
    Endpoint getEndpoint() {
        return ApiRequestIds.TOKEN_REQUESTORS;
    }

    @Override
    TokenRequestorsResponseData parseData(RemoteResponseWrapper result) throws JsonSyntaxException {
        return super.fromJson(result.getData(), TokenRequestorsResponseData.class, gson);
    }

    @Override
    void onResult(RequestResult<TokenRequestorsResponseData, MppError> result) {
        // A null listener drops the outcome; a missing result or value is reported as a success
        // with a null list, not as a failure.
        if (listener != null) {
            if (result != null) {
                if (result.hasError()) {
                    listener.onFailure(result.getError());
                } else {
                    if (result.getValue() != null) {
                        listener.onSuccess(result.getValue().getTokenRequestors());
                    } else {
                        listener.onSuccess(null);
                    }
                }
            } else {
                listener.onSuccess(null);
            }
        }
    }
}
