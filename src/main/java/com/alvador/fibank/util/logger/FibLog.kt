/*
 * Sends app log messages to Android logcat and to Firebase Crashlytics, and can save selected
 * logcat lines of the current process to a timestamped file. Each level method writes the tagged
 * message to logcat, but the Crashlytics log gets only the message text. logMppSdkLogs reads the
 * logcat buffer through getInternalLogsByTag, which keeps lines from this process that contain one
 * of three tags. It then hands that text to writeFileOnInternalStorage. The no-argument
 * logException records a built RuntimeException that carries customer and device details.
 */
package com.alvador.fibank.util.logger

import android.annotation.SuppressLint
import android.content.Context
import android.os.Process
import android.util.Log
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.util.DeviceParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date

object FibLog {
    private val TAG = FibLog::class.java.canonicalName
    private const val LOG_TAG = "Fibank"
    private const val MEA_PUSH_PROV_TAG = "MPP-SDK"
    const val MEA_PUSH_PROV_CUSTOM_TAG = "MPP-CUSTOM-SDK"
    /**
     * String.format puts a tag into this pattern, so "MPP-SDK" becomes ".*MPP-SDK.*", which
     * matches any line that contains the tag anywhere.
     */
    private const val TAG_PLACE_HOLDER = ".*%s.*"
    /**
     * Set once when the object starts up, and compared with the PID column of each logcat line.
     */
    private val processId = Process.myPid().toString()

    fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    fun setUserIdentifier(identifier: String) {
        FirebaseCrashlytics.getInstance().setUserId(identifier)
    }

    fun v(tag: String, message: String) {
        Log.v(tag, message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun i(tag: String, message: String) {
        Log.i(tag, message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    /**
     * The throwable goes to logcat only; Crashlytics gets just the message.
     */
    fun i(tag: String, message: String, thr: Throwable) {
        Log.i(tag, message, thr)
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun w(tag: String, message: String) {
        Log.w(tag, message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun w(tag: String, message: String, thr: Throwable) {
        Log.w(tag, message, thr)
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun e(tag: String, message: String, thr: Throwable) {
        Log.e(tag, message, thr)
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun log(message: String) {
        Log.i(LOG_TAG, message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    /**
     * The exception message is the current customer's egn ("null" if there is no customer) and the
     * device info, joined by " <=> ".
     */
    fun logException() {
        FibLog.logException(
            RuntimeException(
                "${ConfigBeans.getInstance().sessionManager.currentCust?.egn} <=> ${
                    DeviceParameters.getDeviceAboutInfo(
                        FibApplication.getAppContext()
                    )
                }"
            )
        )
    }

    /**
     * Recorded in Crashlytics as a non-fatal exception.
     */
    fun logException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    @JvmStatic
    fun logMppSdkLogs() {
        logToInternalFile(arrayOf(MEA_PUSH_PROV_TAG, MEA_PUSH_PROV_CUSTOM_TAG, "GooglePayService"))
    }

    private fun logToInternalFile(tags: Array<String>) {
        val logs = getInternalLogsByTag(tags)
        val applicationContext = FibApplication.getAppContext()
        writeFileOnInternalStorage(applicationContext, logs)
    }

    private fun writeFileOnInternalStorage(context: Context, body: String) {
        // The mkdir result is not checked; if it fails, the FileWriter below throws and the catch
        // prints the stack trace.
        val dir = File(context.getExternalFilesDir("MppLogs"), "mpp")
        if (!dir.exists()) {
            dir.mkdir()
        }


        try {
            @SuppressLint("SimpleDateFormat")
            val formatter = SimpleDateFormat("ddMMyyyyHHmmss")
            val time = formatter.format(Date())
            val file = File(dir, "$time.txt")
            val writer = FileWriter(file)

            writer.append(body)

            writer.flush()
            writer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Collects the logcat lines of this process that mention one of the given tags.
    private fun getInternalLogsByTag(tags: Array<String>): String {
        val log = StringBuilder()
        try {
            // "-d" dumps the current buffer and exits instead of streaming, and "threadtime" puts
            // date, time and PID as the first three whitespace-separated fields.
            val commandLine = arrayOf("logcat", "-d", "-v", "threadtime")
            val process = Runtime.getRuntime().exec(commandLine)
            val bufferedReader = BufferedReader(
                InputStreamReader(
                    process.inputStream
                )
            )
            var line = bufferedReader.readLine()
            while (line != null) {
                // Each tag is checked on its own, so a line that contains two of the tags is
                // appended twice.
                tags.forEach {
                    val pattern = String.format(TAG_PLACE_HOLDER, it)

                    // After splitting on whitespace, index 0 is the date, index 1 the time and
                    // index 2 the PID; a line with fewer fields gives null and is skipped.
                    val isCurrent = line.trim().split(Regex("\\s+")).getOrNull(2) == processId
                    val containsTag = pattern.toRegex().matches(line)

                    if (isCurrent && containsTag)
                        log.append(line).append(System.lineSeparator())
                }
                line = bufferedReader.readLine()
            }
            bufferedReader.close()
            process.destroy()
        } catch (ex: IOException) {
            // Only IOException is caught; in that case the lines collected so far are still
            // returned.
            Log.e(TAG, "getLog failed", ex)
        }
        // Empty if no line matched or logcat produced no output.
        return log.toString()
    }
}
