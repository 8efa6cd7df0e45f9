package com.alvador.fibank.data.server.save

/**
 * One document (a message) a message action applies to, by its id.
 */
class TypUserLoginDocServ(var docId: String?)
