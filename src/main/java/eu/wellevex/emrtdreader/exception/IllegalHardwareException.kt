/*
 * Declares an exception type that carries only a message string.
 */
package eu.wellevex.emrtdreader.exception

class IllegalHardwareException(message: String) : Exception(message)
