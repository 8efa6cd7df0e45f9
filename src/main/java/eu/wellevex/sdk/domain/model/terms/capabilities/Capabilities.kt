/*
 * Builds the capability report a client sends with its terms, nesting scan, screen, stream,
 * control and device sections. The companion create mixes fixed claims, such as barcode and ROI
 * scanning or ICAO reading with BAC and PACE, with values probed from the given Context: system
 * features, NFC adapter presence and state, runtime permissions and the root check. These probes
 * are read once per call, so a report built before a permission is granted or NFC is switched on
 * keeps the old values until create runs again.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcManager
import androidx.core.content.ContextCompat
import eu.wellevex.sdk.domain.model.nfc.NFCTag
import eu.wellevex.sdk.domain.model.terms.SecurityAndroid
import eu.wellevex.sdk.domain.model.terms.SecurityTerms
import eu.wellevex.sdk.domain.module.IRootCheck

data class Capabilities(
    val scan: ScanCapabilities,
    val screen: ScreenCapabilities,
    val stream: StreamProtocolsCapabilities,
    val control: ControlCapabilities,
    val device: DeviceCapabilities
) {
    companion object {
        /**
         * What this client and its device can do, as told to the server with the client terms:
         * barcode and ROI scans, highlights, the given stream protocols, a control connection that
         * carries headers and query strings and reconnects, and the device's flash, microphone,
         * cameras and NFC (ICAO chips, BAC and PACE) with the permissions granted so far.
         */
        fun create(flash: Boolean, protocol: ProtocolCapabilities, context: Context, rootCheck: IRootCheck): Capabilities {
            val packageManager = context.packageManager
            // Both lookups are null-safe: with no NFC service or no default adapter this is null,
            // so nfc is false and the NFC status is Disabled, while an adapter that exists but is
            // switched off gives nfc true with status Disabled.
            val nfcAdapter = (context.getSystemService(Context.NFC_SERVICE) as NfcManager?)?.defaultAdapter
            // Scan, screen and control sections are fixed claims; the stream and device sections
            // come from the arguments and live device checks.
            return Capabilities(
                ScanCapabilities(barcode = true, roi = true),
                ScreenCapabilities(highlights = true),
                StreamProtocolsCapabilities(protocol),
                ControlCapabilities(Connection(headers = true, cookies = false, querystring = true, reconnection = true)),
                DeviceCapabilities(
                    flash = flash,
                    microphone = packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE),
                    nfc = nfcAdapter != null,
                    cameras = CamerasCapabilities(
                        front = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT),
                        back = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                    ),
                    microphoneProperties = Properties(permission(context, Manifest.permission.RECORD_AUDIO)),
                    camerasProperties = Properties(permission(context, Manifest.permission.CAMERA)),
                    nfcProperties = NfcProperties(
                        Standards(
                            icao = true,
                            icaoProperties = IcaoProperties(
                                listOf(NFCTag.COM, NFCTag.SOD, NFCTag.DG1, NFCTag.DG2, NFCTag.DG7, NFCTag.DG11),
                                AccessControl(bac = true, pace = true)
                            )
                        ),
                        if (nfcAdapter?.isEnabled == true) Status.Enabled else Status.Disabled
                    ),
                    security = SecurityTerms(true, SecurityAndroid(rootCheck.isRooted()))
                )
            )
        }

        /**
         * Only an exact PERMISSION_GRANTED maps to Granted; any other checkSelfPermission result
         * becomes Denied.
         */
        private fun permission(context: Context, permission: String) =
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) Permission.Granted
            else Permission.Denied
    }
}
