/*
 * Fetches a card's payment network, last four digits and token ID list from an endpoint the caller
 * chooses and passes them to a listener. Unlike TokenRequestorsRequest and
 * TokenizationReceiptRequest, it reports a missing result or value as a failure.
 */
package com.sybetra.mpp;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

class TokensRequest extends MppBaseRequest<MppGetTokensResponseData> {

    private Endpoint endpoint;
    private MppGetTokensListener listener;
    private Gson gson;

    TokensRequest(Endpoint endpoint, RequestData<MppError> requestData, Gson gson, MppGetTokensListener listener) {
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
    MppGetTokensResponseData parseData(RemoteResponseWrapper result) throws JsonSyntaxException {
        return super.fromJson(result.getData(), MppGetTokensResponseData.class, gson);
    }

    @Override
    void onResult(RequestResult<MppGetTokensResponseData, MppError> result) {
        if (listener == null) {
            return;
        }

        // A null result becomes REMOTE_DATA_ERROR, and a result with neither an error nor a value
        // becomes INTERNAL_ERROR.
        if (result != null) {
            if (result.getError() != null) {
                listener.onFailure(result.getError());
            } else if (result.getValue() != null) {
                MppGetTokensResponseData responseData = result.getValue();
                listener.onSuccess(responseData.getPaymentNetwork(), responseData.getLastFourDigits(), responseData.getTokensIdList());
            } else {
                listener.onFailure(new MppErrorImpl(MppErrorCode.INTERNAL_ERROR));
            }
        } else {
            listener.onFailure(new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR));
        }
    }
}
