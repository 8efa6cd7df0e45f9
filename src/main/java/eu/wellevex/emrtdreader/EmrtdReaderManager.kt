/*
 * Drives an eMRTD read over Android NFC reader mode. The caller sets the MRZ credentials,
 * registers the files to read and any listeners, then activates the reader. For each discovered
 * tag it opens a PassportService, tries PACE and falls back to BAC, and reads the requested files
 * as raw bytes. It then reads DG14 and runs chip authentication to produce a validity flag. Each
 * step goes through updateProgressReader, which also records the latest stage so an error callback
 * can tell where a failure happened. Lifecycle events pause and resume reader mode without
 * changing the caller's activation choice.
 */
package eu.wellevex.emrtdreader

import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import eu.wellevex.emrtd_reader_definition.IEmrtdReaderManager
import eu.wellevex.emrtd_reader_definition.model.EFFile
import eu.wellevex.emrtd_reader_definition.model.Gender
import eu.wellevex.emrtd_reader_definition.model.MRZKey
import eu.wellevex.emrtd_reader_definition.model.ReadingProgress
import eu.wellevex.emrtd_reader_definition.model.files.COM
import eu.wellevex.emrtd_reader_definition.model.files.DG11Data
import eu.wellevex.emrtd_reader_definition.model.files.DG1Data
import eu.wellevex.emrtd_reader_definition.model.files.DG2Data
import eu.wellevex.emrtd_reader_definition.model.files.DG7Data
import eu.wellevex.emrtd_reader_definition.model.files.EFRaw
import eu.wellevex.emrtd_reader_definition.model.files.SOD
import eu.wellevex.emrtdreader.exception.IllegalHardwareException

import java.security.Security

import net.sf.scuba.smartcards.CardFileInputStream
import net.sf.scuba.smartcards.CardServiceException
import net.sf.scuba.smartcards.IsoDepCardService

import org.jmrtd.AccessDeniedException
import org.jmrtd.AccessKeySpec
import org.jmrtd.BACKey
import org.jmrtd.BACKeySpec
import org.jmrtd.PACEKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.ChipAuthenticationInfo
import org.jmrtd.lds.ChipAuthenticationPublicKeyInfo
import org.jmrtd.lds.LDSFileUtil
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.SecurityInfo
import org.jmrtd.lds.icao.DG14File
import org.jmrtd.protocol.EACCAResult
import org.spongycastle.jce.provider.BouncyCastleProvider

class EmrtdReaderManager(private val activity: FragmentActivity) :
    LifecycleObserver, IEmrtdReaderManager {

    /**
     * Null when the device has no NFC adapter; activateReader(true) checks this before enabling.
     */
    private var nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity.baseContext)
    /**
     * Progress listeners accumulate: each onProgressReader call appends one and none are removed,
     * while every other callback holds only the most recently set listener.
     */
    private var callbackProgressReader: MutableList<(ReadingProgress) -> Unit> = ArrayList()
    private var callbackError: ((String, ReadingProgress) -> Unit)? = null
    private var callbackFilesRead: ((Map<EFFile, EFRaw>, Boolean) -> Unit)? = null
    private var callbackAccessDenied: (() -> Unit)? = null
    /**
     * Set on every progress update; TAG_DISCOVERED is recorded before the try block, so the error
     * callback always has a stage to report for the current tag.
     */
    private lateinit var actualReadingProgress: ReadingProgress
    private var bacKey: BACKeySpec? = null
    /**
     * Records whether the caller wants listening on; onStop and onStart toggle reader mode without
     * changing it.
     */
    private var isActive: Boolean = false
    /**
     * Must be set through onDGFileDataListener before a tag arrives; otherwise reading it inside
     * the reader callback throws, and that exception is reported through the error callback.
     */
    private lateinit var filesToRead: Array<EFFile>

    init {
        // Security.addProvider leaves the list unchanged when a provider with the same name is
        // already installed, so creating several managers installs it once.
        Security.addProvider(BouncyCastleProvider())
        activity.lifecycle.addObserver(this)
    }

    override fun setCredentials(key: MRZKey): IEmrtdReaderManager {
        // Stored as a BAC key; each tag session also derives the PACE MRZ key from it.
        bacKey = BACKey(key.documentNumber, key.dateOfBirth, key.dateOfExpiry)
        return this
    }

    /**
     * Method to activate the NFC listener
     *
     * @param activate Boolean to activate NFC listener
     * @throws [IllegalHardwareException] for the device doesn't have NFC feature
     * @throws [IllegalAccessException] when the credentials for bac authentication don't set
     */
    override fun activateReader(activate: Boolean) {
        // Repeated calls with the same value do nothing; isActive changes only after enabling or
        // disabling returns, so a thrown exception leaves it as it was.
        if (activate != isActive) {
            if (activate) {
                if (nfcAdapter == null) {
                    throw IllegalHardwareException("Device hasn't NFC feature")
                } else if (bacKey == null) {
                    throw IllegalAccessException("You must set credentials before activate reader")
                }
                enableReaderMode()
            } else {
                disableReaderMode()
            }
            isActive = activate
        }
    }

    override fun onDGFileDataListener(
        toRead: Array<EFFile>,
        filesRead: (Map<EFFile, EFRaw>, Boolean) -> Unit
    ): IEmrtdReaderManager {
        // The list is read again for each tag, so replacing it takes effect from the next tag
        // discovered.
        filesToRead = toRead
        callbackFilesRead = filesRead
        return this
    }

    override fun onProgressReader(listener: (ReadingProgress) -> Unit): IEmrtdReaderManager {
        callbackProgressReader.add(listener)
        return this
    }

    override fun onError(listener: (String, ReadingProgress) -> Unit): IEmrtdReaderManager {
        callbackError = listener
        return this
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained.
     */
    override fun onAccessError(accessDenied: () -> Unit) {
        callbackAccessDenied = accessDenied
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        if (isActive) {
            disableReaderMode()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        if (isActive) {
            enableReaderMode()
        }
    }

    private fun disableReaderMode() {
        nfcAdapter?.disableReaderMode(activity)
        updateProgressReader(ReadingProgress.STOP_TAG_LISTENING)
    }

    private fun enableReaderMode() {
        // With no adapter nothing is enabled, yet START_TAG_LISTENING is still reported below.
        nfcAdapter?.apply {
            val callback = NfcAdapter.ReaderCallback { tag ->
                updateProgressReader(ReadingProgress.TAG_DISCOVERED)
                // Shared by every file read so the finally block can close whichever stream was
                // opened last if a step throws.
                var inputStream: CardFileInputStream? = null
                try {
                    updateProgressReader(ReadingProgress.OPEN_CARD_INIT)
                    val ps = PassportService(
                        IsoDepCardService(IsoDep.get(tag)),
                        PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
                        PassportService.DEFAULT_MAX_BLOCKSIZE,
                        false,
                        false
                    )

                    ps.open()

                    var paceSucceeded = false

                    // If EF.CardAccess cannot be read, the exception goes straight to the outer
                    // catch and the BAC fallback is never reached.
                    val cardAccessFile = CardAccessFile(ps.getInputStream(PassportService.EF_CARD_ACCESS))
                    val accessKeySpec: AccessKeySpec = PACEKeySpec.createMRZKey(bacKey)
                    val securityInfoCollection: Collection<SecurityInfo> =
                        cardAccessFile.securityInfos
                    // Exact class comparison keeps only entries whose class is PACEInfo itself;
                    // subclasses are skipped.
                    val paceSecInfos = securityInfoCollection.filter {
                        it.javaClass == PACEInfo::class.java
                    }

                    // PACE is tried from the last entry backwards and stops at the first success
                    paceSecInfos.takeLastWhile { paceSecInfo ->
                        try {
                            ps.doPACE(
                                accessKeySpec,
                                paceSecInfo.objectIdentifier,
                                PACEInfo.toParameterSpec((paceSecInfo as PACEInfo).parameterId)
                            )
                            // Returning false ends takeLastWhile at the first success, while a
                            // CardServiceException returns true so the next earlier entry is
                            // tried. The list takeLastWhile returns is discarded; only the flag is
                            // used. Other exception types escape to the outer catch.
                            paceSucceeded = true
                            false
                        } catch (e: CardServiceException) {
                            true
                        }
                    }

                    // Tells the service whether a PACE session is established before the applet is
                    // selected; BAC below runs only after this selection.
                    ps.sendSelectApplet(paceSucceeded)

                    if (!paceSucceeded) {
                        ps.doBAC(bacKey)
                    }
                    updateProgressReader(ReadingProgress.OPEN_CARD_FINISH)

                    //read file
                    val eFRawMap = LinkedHashMap<EFFile, EFRaw>()
                    updateProgressReader(ReadingProgress.READ_INIT)
                    // Files are read in the order given and stored in a LinkedHashMap, so the
                    // callback's map iterates in that order. A duplicate entry is read again and
                    // overwrites the first, and EFFile values without a branch are skipped. For
                    // [DG2, DG1] the progress runs READ_INIT, DG2_INIT, DG2_FINISH, DG1_INIT,
                    // DG1_FINISH, READ_FINISH.
                    for (efFile in filesToRead) {
                        when (efFile) {
                            EFFile.DG1 -> {
                                updateProgressReader(ReadingProgress.DG1_INIT)
                                inputStream = ps.getInputStream(efFile.code)
                                // Text fields are left blank and gender UNKNOWN; only the last
                                // argument, the raw file bytes, carries content from the chip.
                                eFRawMap[EFFile.DG1] = DG1Data(
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    Gender.UNKNOWN,
                                    "",
                                    "",
                                    inputStream!!.readBytes()
                                )
                                inputStream!!.close()
                                updateProgressReader(ReadingProgress.DG1_FINISH)
                            }
                            EFFile.DG2 -> {
                                updateProgressReader(ReadingProgress.DG2_INIT)
                                inputStream = ps.getInputStream(efFile.code)
                                // As with DG1, the leading arguments are left empty and only the
                                // raw bytes come from the chip; DG7 and DG11 follow the same
                                // pattern.
                                eFRawMap[EFFile.DG2] = DG2Data(
                                    byteArrayOf(),
                                    inputStream!!.readBytes()
                                )
                                inputStream!!.close()
                                updateProgressReader(ReadingProgress.DG2_FINISH)
                            }
                            EFFile.DG7 -> {
                                updateProgressReader(ReadingProgress.DG7_INIT)
                                inputStream = ps.getInputStream(efFile.code)
                                eFRawMap[EFFile.DG7] = DG7Data(
                                    byteArrayOf(),
                                    inputStream!!.readBytes()
                                )
                                inputStream!!.close()
                                updateProgressReader(ReadingProgress.DG7_FINISH)
                            }
                            EFFile.DG11 -> {
                                updateProgressReader(ReadingProgress.DG11_INIT)
                                inputStream = ps.getInputStream(efFile.code)
                                eFRawMap[EFFile.DG11] = DG11Data(
                                    listOf(""), listOf(""),
                                    inputStream!!.readBytes()
                                )
                                inputStream!!.close()
                                updateProgressReader(ReadingProgress.DG11_FINISH)
                            }
                            EFFile.SOD -> {
                                updateProgressReader(ReadingProgress.SOD_INIT)
                                inputStream = ps.getInputStream(efFile.code)
                                eFRawMap[EFFile.SOD] = SOD(
                                    inputStream!!.readBytes()
                                )
                                inputStream!!.close()
                                updateProgressReader(ReadingProgress.SOD_FINISH)
                            }
                            EFFile.COM -> {
                                updateProgressReader(ReadingProgress.COM_INIT)
                                inputStream = ps.getInputStream(efFile.code)
                                eFRawMap[EFFile.COM] = COM(
                                    inputStream!!.readBytes()
                                )
                                inputStream!!.close()
                                updateProgressReader(ReadingProgress.COM_FINISH)
                            }
                            else -> {
                            }
                        }
                    }
                    updateProgressReader(ReadingProgress.READ_FINISH)

                    updateProgressReader(ReadingProgress.CHECKING_VALIDITY_INIT)
                    // A missing or unparsable DG14 yields null instead of aborting, so the
                    // document counts as not validated rather than failing the whole read.
                    val datagroup14File = try {
                        inputStream = ps.getInputStream(PassportService.EF_DG14)
                        LDSFileUtil.getLDSFile(PassportService.EF_DG14, inputStream) as DG14File
                    } catch (e: Exception) {
                        null
                    }

                    try {
                        // Close errors are ignored here because the DG14 data has already been
                        // parsed.
                        inputStream?.close()
                    } catch (e: Exception) {
                    }

                    // True only when DG14 was parsed and at least one attempt in doEACCA
                    // succeeded. For example, two public keys where one attempt throws
                    // CardServiceException still give true.
                    val cardValid = datagroup14File?.let {
                        doEACCA(ps, it).isNotEmpty()
                    } ?: run { false }

                    updateProgressReader(ReadingProgress.CHECKING_VALIDITY_FINISH)
                    // The map is delivered only after every step succeeds; any exception earlier
                    // triggers the error or access-denied callback instead, and no files are
                    // delivered.
                    callbackFilesRead?.invoke(eFRawMap, cardValid)

                } catch (e: Exception) {
                    // An AccessDeniedException from any step goes to the access-denied callback,
                    // which receives no message and no stage. All other exceptions report their
                    // message, or a fallback text, together with the last recorded stage.
                    if (e is AccessDeniedException) {
                        callbackAccessDenied?.invoke()
                    } else {
                        callbackError?.invoke(
                            e.message ?: "An error has occurred",
                            actualReadingProgress
                        )
                    }
                } finally {
                    try {
                        // Closes the last opened stream when a step threw mid-read; close errors
                        // are swallowed so they cannot replace the outcome already reported.
                        inputStream?.close()
                    } catch (e: Exception) {
                    }
                }
            }
            // Listens for NFC-A and NFC-B tags and skips the NDEF check, so the callback receives
            // the tag without NDEF probing.
            enableReaderMode(
                activity, callback, NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B
                        or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                Bundle().apply {
                    // Delay in milliseconds between checks that the tag is still in the field.
                    putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000)
                }
            )
        }
        updateProgressReader(ReadingProgress.START_TAG_LISTENING)
    }

    /**
     * Runs chip authentication once for each ChipAuthenticationPublicKeyInfo in DG14 and returns
     * the successful results. An empty list means either that DG14 had no public key entries or
     * that every attempt failed.
     */
    private fun doEACCA(
        ps: PassportService,
        dg14File: DG14File
    ): List<EACCAResult> {
        val results = ArrayList<EACCAResult>()

        val dg14FileSecInfos = dg14File.securityInfos
        var chipAuthenticationInfo: ChipAuthenticationInfo? = null
        val chipAuthenticationPublicKeyInfos = ArrayList<SecurityInfo>()
        for (dg14FileSecInfo in dg14FileSecInfos) {
            // If several ChipAuthenticationInfo entries exist, the last one seen is used for every
            // attempt.
            if (dg14FileSecInfo is ChipAuthenticationInfo) {
                chipAuthenticationInfo = dg14FileSecInfo
            } else if (dg14FileSecInfo is ChipAuthenticationPublicKeyInfo) {
                chipAuthenticationPublicKeyInfos.add(dg14FileSecInfo)
            }
        }

        for (securityInfo in chipAuthenticationPublicKeyInfos) {
            val publicKeyInfo = securityInfo as ChipAuthenticationPublicKeyInfo
            try {
                // When DG14 has public keys but no ChipAuthenticationInfo, the !! throws a
                // NullPointerException that this catch does not cover; it reaches the reader
                // callback's catch and is reported as an error.
                val result = ps.doEACCA(
                    chipAuthenticationInfo!!.keyId,
                    chipAuthenticationInfo.objectIdentifier,
                    chipAuthenticationInfo.protocolOIDString,
                    publicKeyInfo.subjectPublicKey
                )
                results.add(result)
            } catch (cse: CardServiceException) {
                // A failed attempt is logged and skipped so the remaining keys can still be tried.
                cse.printStackTrace()
            }
        }

        return results
    }

    private fun updateProgressReader(readingProgress: ReadingProgress) {
        // Listeners run synchronously in registration order before the stage is recorded, so a
        // listener that throws leaves actualReadingProgress at the previous stage.
        callbackProgressReader.forEach {
            it.invoke(readingProgress)
        }
        actualReadingProgress = readingProgress
    }
}
