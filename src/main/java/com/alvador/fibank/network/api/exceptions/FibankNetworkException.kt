/*
 * Wraps a server status message in an app exception carrying that status's message text.
 */
package com.alvador.fibank.network.api.exceptions

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.exception.FibankException

data class FibankNetworkException(val statusMsgServ: TypStatusMsgServ): FibankException(statusMsgServ.message)
