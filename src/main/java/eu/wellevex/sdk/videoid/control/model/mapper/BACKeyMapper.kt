/*
 * Converts a BACKey into an MRZKey by passing its document number, date of birth and date of
 * expiry, in that order, to the MRZKey constructor.
 */
package eu.wellevex.sdk.videoid.control.model.mapper

import eu.wellevex.emrtd_reader_definition.model.MRZKey
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.videoid.control.model.emrtd.BACKey

class BACKeyMapper : Mapper<BACKey, MRZKey>() {

    override fun map(model: BACKey): MRZKey = MRZKey(
        model.documentNumber,
        model.dateOfBirth,
        model.dateOfExpiry
    )

    override fun inverseMap(model: MRZKey): BACKey {
        TODO("Not yet implemented")
    }

}
