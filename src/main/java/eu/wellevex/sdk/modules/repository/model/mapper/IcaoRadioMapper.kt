/*
 * Maps ICAO format names to ratios: EULICENSE and TD1 give 1.6, TD2 and TD3 give 1.43, and any
 * other name throws IllegalArgumentException.
 */
package eu.wellevex.sdk.modules.repository.model.mapper

import eu.wellevex.sdk.domain.model.mapper.Mapper

/**
 * ICAO document format to its width/height ratio
 */
internal class IcaoRadioMapper : Mapper<String, Float>() {
    override fun map(model: String): Float {
        return when (model) {
            "EULICENSE","TD1" -> 1.6F
            "TD2", "TD3" -> 1.43F
            else -> throw IllegalArgumentException("Unknown icao: $model")
        }
    }

    override fun inverseMap(model: Float): String {
        TODO("Not yet implemented")
    }
}
