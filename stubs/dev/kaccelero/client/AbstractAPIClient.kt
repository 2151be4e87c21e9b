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
import java.net.URI

abstract class AbstractAPIClient(
    baseURL: String,
    json: Json
) : IAPIClient {

    // The system property api.origin, when set, replaces the scheme and host of baseURL.
    private val baseURL = System.getProperty("api.origin")?.plus(URI(baseURL).path) ?: baseURL

    private val httpClient = HttpClient(CIO) {
        install(ContentNegotiation) { json(json) }
    }

    // baseURL + path, so the base URL's own /v1 is kept.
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
