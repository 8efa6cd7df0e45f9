/*
 * Builds and caches one shared Gson instance whose registered type adapters control how server
 * JSON becomes the app's model objects. Callers use getInstance, which creates the instance on the
 * first call and returns that same object afterwards. Several model classes act as their own
 * adapters, and some array types get dedicated deserializers.
 */
package com.alvador.fibank.data.gson

import com.alvador.fibank.data.creditcards.CardReqInfo
import com.alvador.fibank.data.creditcards.TypCardReqMenuItem
import com.alvador.fibank.data.picklist.SytyIbanInfo
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.userinfo.UserInfo
import com.alvador.fibank.network.deserializer.BooleanJsonDeserializer
import com.alvador.fibank.network.deserializer.CardDataJsonDeserializer
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetBanksResponse
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactions
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestSingleBalanceResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonConverterSingleton {
    companion object Shared {
        /**
         * Stays null until the first getInstance call, and initGsonInstance is the only place that
         * assigns it.
         */
        private var resourceGson: Gson? = null

        fun getInstance(): Gson {
            // Built lazily on first use
            if (resourceGson == null)
                initGsonInstance()

            // The non-null assertion holds because initGsonInstance assigns a newly created Gson
            // just before this line.
            return resourceGson!!
        }

        private fun initGsonInstance() {
            // registerTypeAdapter matches the exact registered type, so each Array entry applies
            // only when a whole JSON array is read as that array class, e.g. fromJson(json,
            // Array<CardData>::class.java). Every object passed must be a Gson serializer,
            // deserializer or type adapter, or the builder throws.
            resourceGson =
                GsonBuilder()
                    .registerTypeAdapter(Boolean::class.java, BooleanJsonDeserializer())
                    .registerTypeAdapter(MessageStatus::class.java, MessageStatusImpl())
                    .registerTypeAdapter(UserInfo::class.java, UserInfo())
                    .registerTypeAdapter(CardReqInfo::class.java, CardReqInfo())
                    .registerTypeAdapter(MessageStatus::class.java, MessageStatusImpl())
                    .registerTypeAdapter(PmtDocument::class.java, PmtDocument())
                    .registerTypeAdapter(Array<TypCardReqMenuItem>::class.java, TypCardReqMenuItem())
                    .registerTypeAdapter(SytyIbanInfo::class.java, SytyIbanInfo())
                    .registerTypeAdapter(Array<CardData>::class.java, CardDataJsonDeserializer())

                    .registerTypeAdapter(Array<PSD2GetAccountsResponse>::class.java, PSD2GetAccountsResponse())
                    .registerTypeAdapter(Array<PSD2GetBanksResponse>::class.java, PSD2GetBanksResponse())
                    .registerTypeAdapter(Array<PSD2GetQueryRequestSingleBalanceResponse>::class.java, PSD2GetQueryRequestSingleBalanceResponse())
                    .registerTypeAdapter(Array<PSD2GetQueryRequestResponseTransactions>::class.java, PSD2GetQueryRequestResponseTransactions())
                    .create()
        }
    }
}
