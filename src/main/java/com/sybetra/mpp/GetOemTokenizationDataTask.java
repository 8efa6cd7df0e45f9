/*
 * Sends OEM tokenization request data to an endpoint chosen by the caller and reports the parsed
 * answer to a listener. Gson parses the response's data into
 * MppGetOemTokenizationDataResponseData, and the five fields of that object are passed to
 * onSuccess.
 */
package com.sybetra.mpp;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

class GetOemTokenizationDataTask extends MppBaseRequest<MppGetOemTokenizationDataResponseData> {

    private Endpoint endpoint;

    private Gson gson;

    private MppGetOemTokenizationDataListener listener;

    GetOemTokenizationDataTask(Endpoint endpoint, RequestData<MppError> requestData, Gson gson, MppGetOemTokenizationDataListener listener) {
        super(requestData, gson);

        this.endpoint = endpoint;
        this.gson = gson;
        this.listener = listener;
    }

    @Override
    void onResult(RequestResult<MppGetOemTokenizationDataResponseData, MppError> result) {
        if (listener == null) {
            return;
        }

        // Unlike GetAssetTask, an empty outcome is a failure: a null result gives
        // REMOTE_DATA_ERROR, and a result with neither an error nor a value gives INTERNAL_ERROR.
        if (result != null) {
            // The error is checked before the value, so a result that holds both is reported as a
            // failure.
            if (result.getError() != null) {
                listener.onFailure(result.getError());
            } else if (result.getValue() != null) {
                MppGetOemTokenizationDataResponseData responseData = result.getValue();
                listener.onSuccess(responseData.getOpaquePaymentCard(), responseData.getLastFourDigits(),
                        responseData.getPaymentNetwork(), responseData.getBillingAddress(),
                        responseData.getTokensIdList());
            } else {
                listener.onFailure(new MppErrorImpl(MppErrorCode.INTERNAL_ERROR));
            }
        } else {
            listener.onFailure(new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR));
        }
    }

    @Override
    MppGetOemTokenizationDataResponseData parseData(RemoteResponseWrapper response) throws JsonSyntaxException {
        return super.fromJson(response.getData(), MppGetOemTokenizationDataResponseData.class, gson);
    }

    @Override
    Endpoint getEndpoint() {
        return endpoint;
    }
}
