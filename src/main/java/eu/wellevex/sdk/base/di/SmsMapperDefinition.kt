/*
 * Koin definition that builds an SmsMapper around a compiled regex.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.modules_framework.otp.model.mapper.SmsMapper
import org.koin.core.definition.Definition
import java.util.regex.Pattern

internal val SmsMapperDefinition: Definition<SmsMapper> = { _ ->
    SmsMapper(
        pattern = Pattern.compile(regex)
    )

}
