/*
 * Converts a JSON date value into a Date by passing its raw JSON text to
 * WSConfigOkHttp.fromTimeSpan.
 */
package com.alvador.fibank.network.deserializer

import com.alvador.fibank.config.WSConfigOkHttp
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

class DateJsonDeserializer : JsonDeserializer<Date> {
	override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
		// The raw text keeps the quotes of a string value, and a null element becomes "null".
		val date = json.toString()
		return WSConfigOkHttp.fromTimeSpan(date)
	}
}
