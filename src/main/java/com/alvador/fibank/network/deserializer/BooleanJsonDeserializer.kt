/*
 * Gson deserializer that reads loosely typed JSON flags, yielding true for a JSON true, the number
 * 1, or a listed affirmative string, and false otherwise.
 */
package com.alvador.fibank.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.HashSet
import java.util.Locale

class BooleanJsonDeserializer : JsonDeserializer<Boolean> {
	private val POSITIVE_STRINGS: Set<String> = HashSet(listOf("true", "1", "yes", "y"))

	override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
		// A null element throws NullPointerException, and an object or array fails the primitive
		// conversion.
		val jsonPrimitive = json!!.asJsonPrimitive
		return when {
			jsonPrimitive.isBoolean -> {
				jsonPrimitive.asBoolean
			}
			jsonPrimitive.isNumber -> {
				// Parsed numbers are not Integer instances, so compare by numeric value
				jsonPrimitive.asDouble == 1.0
			}
			jsonPrimitive.isString -> {
				// Lowercasing with Locale.ROOT makes "YES" or "Y" match on any device locale.
				POSITIVE_STRINGS.contains(jsonPrimitive.asString.toLowerCase(Locale.ROOT))
			}
			else -> {
				false
			}
		}
	}
}
