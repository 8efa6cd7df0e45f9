/*
 * Message header whose only field is a nullable creation date, unset by default.
 */
package com.alvador.fibank.data.query

import java.util.Date

class TypIbMessageHeader(
    override var dateCreated: Date? = null
) : BaseTypIbMessage()
