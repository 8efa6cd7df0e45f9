package com.alvador.fibank.data.query

import java.util.Date

/**
 * A row of the messages and notifications lists: a message (TypIbMessage) or a date header
 * (TypIbMessageHeader), both dated.
 */
abstract class BaseTypIbMessage {
    open var dateCreated: Date? = null
}
