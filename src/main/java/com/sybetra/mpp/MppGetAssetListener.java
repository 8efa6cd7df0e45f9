package com.sybetra.mpp;

public interface MppGetAssetListener extends CoreListener {

    /**
     * @param mediaContents the asset's contents, in every media type the server holds
     */
    void onSuccess(MppMediaContent[] mediaContents);
}
