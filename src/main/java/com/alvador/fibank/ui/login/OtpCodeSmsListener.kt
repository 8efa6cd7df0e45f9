/*
 * Single callback for resending an SMS code, given a nullable message status.
 */
package com.alvador.fibank.ui.login

import com.alvador.fibank.data.save.MessageStatus

interface OtpCodeSmsListener {
    fun resendSMSCode(msgStatus: MessageStatus?)
}
