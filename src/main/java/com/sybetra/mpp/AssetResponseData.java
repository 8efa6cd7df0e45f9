/*
 * Holds the media contents array that Gson reads from a remote asset response, and reports a
 * remote data error when that array is missing.
 */
package com.sybetra.mpp;

import com.google.gson.annotations.SerializedName;

class AssetResponseData implements Validatable {

    @SerializedName("mediaContents")
    private MppMediaContent[] mediaContents;

    MppMediaContent[] getMediaContents() {
        return mediaContents;
    }

    @Override
    public MppError validate() {
        if (mediaContents == null) {
            return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Media contents are null.");
        }

        return null;
    }
}
