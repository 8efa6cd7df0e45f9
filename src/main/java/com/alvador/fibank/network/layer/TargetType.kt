package com.alvador.fibank.network.layer

/**
 * Describes one request, and its headers may be null.
 */
interface TargetType {
    val baseUrl: String
    val method: Method
    val task: Task
    val authorizationToken: String?
    val headers: Map<String, String>?
    val path: String
}
