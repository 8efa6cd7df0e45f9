package com.alvador.fibank.data.server.utility

/**
 * The same status answer, under the name the utility, auth-rule and error-body readers import.
 */
class TypStatusMsgServ : com.alvador.fibank.data.server.save.TypStatusMsgServ()
