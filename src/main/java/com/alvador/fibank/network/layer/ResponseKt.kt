/*
 * Builds a Gson TypeToken keeping T's generic arguments via reification.
 */
@file:JvmName("ResponseKt")

package com.alvador.fibank.network.layer

import com.google.gson.reflect.TypeToken

inline fun <reified T : Response> responseType() = object : TypeToken<T>() {}
