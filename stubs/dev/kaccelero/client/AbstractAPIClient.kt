// Stands in for the kaccelero client library: a Ktor client sending JSON through the given Json.
package dev.kaccelero.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

abstract class AbstractAPIClient(
    private val baseURL: String,
    json: Json
) : IAPIClient {

    private val httpClient = HttpClient(CIO) {
        install(ContentNegotiation) { json(json) }
    }

    /**
     * Requests [baseURL] followed by [path], so a base URL's own path is kept.
     */
    override suspend fun request(
        method: HttpMethod,
        path: String,
        builder: HttpRequestBuilder.() -> Unit
    ): HttpResponse =
        httpClient.request(baseURL + path) {
            this.method = method
            builder()
        }

}
