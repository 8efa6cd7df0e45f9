/*
 * Immutable record of a document id, status date, process status and singSchema, passable as
 * Parcelable or Serializable.
 */
package com.alvador.fibank.ui.bankPackages

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoPreview(
    val docId: String,
    val statusDate: String,
    val processStatus: String,
    val singSchema: String
) : Serializable, Parcelable
