/*
 * Extracts the first capture group of the first pattern match in an SMS body, and returns an empty
 * string when nothing matches.
 */
package eu.wellevex.sdk.modules_framework.otp.model.mapper

import eu.wellevex.sdk.domain.model.mapper.Mapper

import java.util.regex.Pattern

class SmsMapper(private val pattern: Pattern) : Mapper<String, String>() {

    override fun map(model: String): String {
        val matcher = pattern.matcher(model)

        return if (matcher.find()) matcher.group(1)
        else ""

    }

    override fun inverseMap(model: String): String {
        TODO("not implemented")
    }
}
