/*
 * Serializable holder for one nullable document id, compared and hashed by that id.
 */
package com.alvador.fibank.data.save

import java.io.Serializable

data class DocMulti(var docId: String?) : Serializable
