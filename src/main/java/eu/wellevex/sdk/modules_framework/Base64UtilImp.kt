package eu.wellevex.sdk.modules_framework

import android.util.Base64
import eu.wellevex.sdk.domain.module.IBase64Util

class Base64UtilImp : IBase64Util {
    override fun toString(byteArray: ByteArray): String = Base64.encodeToString(byteArray, Base64.NO_WRAP)
}
