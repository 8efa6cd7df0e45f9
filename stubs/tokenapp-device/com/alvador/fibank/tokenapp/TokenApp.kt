// Stand-in for the bank's other app on the phone, the Token app (package Global.TOKEN_APP_PACKAGE), which holds the
// customer's software token registered at the bank and gives its one-time codes. install() puts it on the test's phone:
// its remote service answers the app's Messenger request for the token's id (what 1, the id under "token_id_key" in the
// reply to replyTo); its "authorizeTransaction" screen, which the app starts for a result with the order's details, is
// answered by answer(): the one-time code the token computes for those details ("otp_key"), with the token's key and
// counter (the app's own HOTPProvider, as the bank checks it).
package com.alvador.fibank.tokenapp

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.alvador.fibank.config.Global
import com.alvador.fibank.etoken.hotp.HOTPProvider
import org.robolectric.Shadows.shadowOf

class TokenApp(private val tokenId: String, private val key: ByteArray, private var counter: Long) {

    fun install(app: Application) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = Global.TOKEN_APP_PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = Global.TOKEN_APP_PACKAGE }
        })
        val service = Messenger(Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 1) msg.replyTo.send(Message.obtain(null, 1).apply { data = Bundle().apply { putString("token_id_key", tokenId) } })
            true
        })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.synergygfs.etoken.fibank.RemoteService").setPackage(Global.TOKEN_APP_PACKAGE),
            ComponentName(Global.TOKEN_APP_PACKAGE, "${Global.TOKEN_APP_PACKAGE}.RemoteService"), service.binder)
    }

    /** The screen's result for the app's [request]: the code for the order's details it carries. */
    fun answer(request: Intent): Intent =
        Intent().putExtra("otp_key", HOTPProvider().generateOtp(key, counter++, request.getStringExtra("trn_details_raw")))
}
