package eu.wellevex.emrtd_reader_definition.model.files

import eu.wellevex.emrtd_reader_definition.model.Gender

/**
 * An elementary file read from the chip: its raw bytes as read, plus the fields decoded from it.
 */
sealed class EFRaw(val dataRaw: ByteArray)

/**
 * DG1: the machine readable zone.
 */
class DG1Data(
    val documentCode: String,
    val issuingState: String,
    val documentNumber: String,
    val dateOfBirth: String,
    val dateOfExpiry: String,
    val nationality: String,
    val optionalData: String,
    val gender: Gender,
    val primaryIdentifier: String,
    val secondaryIdentifier: String,
    dataRaw: ByteArray
) : EFRaw(dataRaw)

/**
 * DG2: the holder's face image.
 */
class DG2Data(val faceImage: ByteArray, dataRaw: ByteArray) : EFRaw(dataRaw)

/**
 * DG7: the holder's signature image.
 */
class DG7Data(val signatureImage: ByteArray, dataRaw: ByteArray) : EFRaw(dataRaw)

/**
 * DG11: additional personal details (other names, place of birth).
 */
class DG11Data(val otherNames: List<String>, val placeOfBirth: List<String>, dataRaw: ByteArray) : EFRaw(dataRaw)

/**
 * EF.SOD: the document security object that signs the data group hashes.
 */
class SOD(dataRaw: ByteArray) : EFRaw(dataRaw)

/**
 * EF.COM: the list of data groups present.
 */
class COM(dataRaw: ByteArray) : EFRaw(dataRaw)
