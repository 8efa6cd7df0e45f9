/*
 * Deserializes a JSON array into SypksCustQueryCardsServ objects and hands them to
 * QueryFactory.create, which builds the returned CardData array.
 */
package com.alvador.fibank.network.deserializer

import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CardDataJsonDeserializer : JsonDeserializer<Array<CardData>> {
	override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Array<CardData> {
		// A new default Gson carries no custom adapters, so this deserializer is not re-entered
		// and other registered adapters do not apply here.
		val gson = Gson()
		return QueryFactory.create(
			gson.fromJson<Array<SypksCustQueryCardsServ>>(json, Array<SypksCustQueryCardsServ>::class.java)
		)
	}
}
