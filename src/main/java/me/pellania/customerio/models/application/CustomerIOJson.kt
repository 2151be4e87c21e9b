/*
 * Shared JSON settings: unknown fields are ignored, nulls are left out on encode, and camelCase
 * names map to snake_case, e.g. cioId to cio_id.
 */
package me.pellania.customerio.models.application

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

object CustomerIOJson {

    @OptIn(ExperimentalSerializationApi::class)
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        namingStrategy = JsonNamingStrategy.SnakeCase
    }

}
