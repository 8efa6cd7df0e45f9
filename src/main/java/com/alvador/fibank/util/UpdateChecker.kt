/*
 * Compares the app's installed version code with the one offered by the device's app store and
 * classifies the gap. checkUpdate uses Huawei's update client on HMS devices and Google Play's
 * otherwise. Each path stores both version codes in this object's fields and then calls
 * getUpdateStatus, which reads only those two fields.
 */
package com.alvador.fibank.util

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.alvador.fibank.config.Global
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

class UpdateChecker {

    enum class UpdateStatus {
        MANDATORY, INFO, UNKNOWN
    }


    private var versionInStore = 0
    private var clientVersion = 0

    fun getUpdateStatus(): UpdateStatus {

        // A store version more than two codes ahead is mandatory. For example, store 15 and client
        // 12 differ by 3, giving MANDATORY, while store 14 and client 12 differ by 2, giving INFO.
        if (versionInStore - clientVersion > 2)
            return UpdateStatus.MANDATORY
        else if (versionInStore != 0 && clientVersion != versionInStore) {
            return UpdateStatus.INFO;
        }
        return UpdateStatus.UNKNOWN
    }


    fun checkUpdate(activity: Activity) {
        if(Global.isHmsService()) checkHuawei(activity) else checkGoogle(activity)
    }

    private fun checkGoogle(activity: Activity) {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
        val appUpdateInfo = appUpdateManager.appUpdateInfo

        appUpdateInfo
            .addOnSuccessListener {
                Log.d("Version code", appUpdateInfo.result.availableVersionCode().toString())
                clientVersion = DeviceParameters.getApplicationVersionCode()
                versionInStore = appUpdateInfo.result.availableVersionCode()
                getUpdateStatus()
            }.addOnFailureListener {
                Log.d("Error", it.message.toString())
            }
    }

    private fun checkHuawei(activity: Activity) {
        val appUpdateClient = JosApps.getAppUpdateClient(activity)
        appUpdateClient.checkAppUpdate(activity, object : CheckUpdateCallBack {
            override fun onUpdateInfo(intent: Intent) {
                // The update info arrives as a serializable extra, and anything other than
                // ApkUpgradeInfo leaves both version fields unchanged.
                val infoObj = intent.getSerializableExtra("updatesdk_update_info")
                if (infoObj is ApkUpgradeInfo) {
                    versionInStore = infoObj.versionCode_
                    clientVersion = DeviceParameters.getApplicationVersionCode()
                    getUpdateStatus()
                }
            }

            override fun onMarketInstallInfo(intent: Intent) {
            }

            override fun onMarketStoreError(i: Int) {
            }

            override fun onUpdateStoreError(i: Int) {
            }
        })
    }
}
