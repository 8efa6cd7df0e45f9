/*
 * Fetches one asset by id with a GET request and hands its media contents to a listener. No
 * request data is sent, and the asset id is appended as a path segment to the base URL of the
 * GET_ASSET endpoint. Gson parses the response's data into AssetResponseData.
 */
package com.sybetra.mpp;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

class GetAssetTask extends MppBaseRequest<AssetResponseData> {

    private String assetId;

    private Gson gson;

    private MppGetAssetListener listener;

    GetAssetTask(String assetId, Gson gson, MppGetAssetListener listener) {
        super(null, gson);

        this.assetId = assetId;
        this.gson = gson;
        this.listener = listener;
    }

    @Override
    void onResult(RequestResult<AssetResponseData, MppError> result) {
        if (listener != null) {
            if (result != null) {
                if (result.hasError()) {
                    listener.onFailure(result.getError());
                } else {
                    // A result without an error counts as success even when its value is null; the
                    // listener then gets null, just as it does for a null result.
                    listener.onSuccess(result.getValue() != null ? result.getValue().getMediaContents() : null);
                }
            } else {
                listener.onSuccess(null);
            }
        }
    }

    @Override
    AssetResponseData parseData(RemoteResponseWrapper response) throws JsonSyntaxException {
        return super.fromJson(response.getData(), AssetResponseData.class, gson);
    }

    @Override
    String getUrl() {
        return super.getUrl() + "/" + assetId;
    }

    @Override
    Endpoint getEndpoint() {
        return CommandConstants.GET_ASSET;
    }

    @Override
    MeaHttpMethod getMethod() {
        return MeaHttpMethod.GET;
    }
}
