/*
 * Holds a family member's name, EGN and relation.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Relation is a val, unlike the two reassignable var fields.
 */
@Parcelize
data class TypDecFamily constructor(
    var declaratorFamilyMemberName: String? = null,
    var declaratorFamilyMemberEgn: String? = null,
    val declaratorFamilyMemberRel: String? = null
) :Parcelable
