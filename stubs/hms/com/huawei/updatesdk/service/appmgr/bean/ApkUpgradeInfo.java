/*
 * Stand-in for the Huawei update SDK's com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
 * (no registry serves it): the store's version of the app.
 */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private int versionCode_;

    public int getVersionCode_() {
        return versionCode_;
    }
}
