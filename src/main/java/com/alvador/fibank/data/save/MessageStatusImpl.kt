/*
 * Holds a server status reply, turns its raw status code into the Status enum and back, and flags
 * certain message codes. Instances travel as Parcelables, so the private parcel constructor and
 * writeToParcel must keep one field order. The class also acts as a Gson deserializer: it parses
 * the JSON into TypStatusMsgServ and passes that to SaveFactory to build the result.
 */
package com.alvador.fibank.data.save

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.util.ParcelableUtils
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class MessageStatusImpl : MessageStatus, Parcelable, JsonDeserializer<MessageStatus> {
    override var message: String? = null

    override var messageCode: String? = null
    /**
     * Raw server status code; statusMsg maps it to the enum and setStatusMsg sets it from the
     * enum.
     */
    var status: String? = null

    override var externalRef: String? = null

    override var refNo: String? = null

    override var userAuthRule: Enums.UserAuthRule? = null

    override var pass: String? = null

    override var statusDesc: String? = null

    override var userName: String? = null


    constructor()


    /**
     * Sets only userAuthRule; status stays null, so statusMsg reports ERROR until a status is set.
     */
    constructor(userAuthRule: Enums.UserAuthRule?) {
        this.userAuthRule = userAuthRule
    }


    /**
     * Order is message, messageCode, status, statusDesc, refNo, externalRef, userAuthRule, pass,
     * userName; it must match writeToParcel exactly or values land in the wrong fields.
     */
    private constructor(parcel: Parcel) {
        message = ParcelableUtils.readString(parcel)
        messageCode = ParcelableUtils.readString(parcel)
        status = ParcelableUtils.readString(parcel)
        statusDesc = ParcelableUtils.readString(parcel)
        refNo = ParcelableUtils.readString(parcel)
        externalRef = ParcelableUtils.readString(parcel)
        userAuthRule = ParcelableUtils.readEnum(parcel, Enums.UserAuthRule::class.java)
        pass = ParcelableUtils.readString(parcel)
        userName = ParcelableUtils.readString(parcel)
    }

    /**
     * True only for status "0"; a null or unknown status maps to ERROR and gives false.
     */
    override val isSuccessful: Boolean
        get() = statusMsg === MessageStatus.Status.SUCCESS


    // Server status "0" means success, "2" override, anything else an error.
    override val statusMsg: MessageStatus.Status
        get() {
            return when (status) {
                "0" -> MessageStatus.Status.SUCCESS
                "1" -> MessageStatus.Status.ERROR
                "2" -> MessageStatus.Status.OVERRIDE
                else -> MessageStatus.Status.ERROR
            }
        }


    override val isMaxAttemptPassReached: Boolean
        get() {
            // Matches case-insensitively, so "sy-user-11" also counts; a null messageCode gives
            // false.
            return messageCode?.equals("SY-USER-11", true) == true
        }


    override val isCredentialsNotCorrect: Boolean
        get() {
            // True for either of two codes, matched case-insensitively; a null messageCode gives
            // false.
            return messageCode?.equals("SY-USER-18", true) == true || messageCode?.equals(
                "SY-USER-05",
                true
            ) == true
        }

    override val isMigrated: Boolean
        get() {
            // Depends on the declaration order of Enums.UserAuthRule, so reordering that enum
            // changes the result; userAuthRule must be set, because !! throws on null.
            return userAuthRule!!.ordinal >= 100
        }

    /**
     * Inverse of statusMsg, so ERROR becomes "1" and reads back as ERROR; a null argument leaves
     * status unchanged.
     */
    fun setStatusMsg(statusMsg: MessageStatus.Status?) {
        statusMsg?.let {
            when (it) {
                MessageStatus.Status.SUCCESS -> status = "0"
                MessageStatus.Status.ERROR -> status = "1"
                MessageStatus.Status.OVERRIDE -> status = "2"
            }
        }
    }

    /**
     * Second name that reads and writes the same userAuthRule field.
     */
    var userAuthRole: Enums.UserAuthRule?
        get() = userAuthRule
        set(value) {
            userAuthRule = value
        }

    /**
     * Any new field must be added at the same position here and in the parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelableUtils.write(dest, message)
        ParcelableUtils.write(dest, messageCode)
        ParcelableUtils.write(dest, status)
        ParcelableUtils.write(dest, statusDesc)
        ParcelableUtils.write(dest, refNo)
        ParcelableUtils.write(dest, externalRef)
        // Passed typed as a nullable Enum, the counterpart of readEnum in the constructor.
        ParcelableUtils.write(dest, userAuthRule as Enum<*>?)
        ParcelableUtils.write(dest, pass)
        ParcelableUtils.write(dest, userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MessageStatus {
        // A fresh Gson with default settings does the parsing, so this deserializer is not applied
        // again to the inner type; typeOfT and context go unused.
        val typStatusMsg = Gson().fromJson(json, TypStatusMsgServ::class.java)
        return SaveFactory.create(typStatusMsg)
    }

    companion object {
        @Suppress("unused")
        private const val MESSAGE_CODE_PASS_ATEMPT_REACHED_MAXIMUM = "SY-USER-11"
        private const val MESSAGE_CODE_CREDENTIALS_NOT_CORRECT_1 = "SY-USER-18"
        private const val MESSAGE_CODE_CREDENTIALS_NOT_CORRECT_2 = "SY-USER-05"

        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageStatusImpl> {
            override fun createFromParcel(parcel: Parcel): MessageStatusImpl {
                return MessageStatusImpl(parcel)
            }

            override fun newArray(size: Int): Array<MessageStatusImpl?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun userAuthRuleToServerStat(rule: Enums.UserAuthRule): String {
            // Returns the ordinal minus one as text: ordinal 1 gives "0", ordinal 3 gives "2",
            // ordinal 0 gives "-1".
            return (rule.ordinal - 1).toString()
        }
    }
}
