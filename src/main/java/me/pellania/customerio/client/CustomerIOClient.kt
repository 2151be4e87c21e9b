/*
 * Wraps the shared API client so requests go to the chosen region's base URL and are parsed with
 * the shared JSON settings. Each call through request also carries the key as a bearer token.
 */
package me.pellania.customerio.client

import dev.kaccelero.client.AbstractAPIClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import me.pellania.customerio.models.application.CustomerIOJson
import me.pellania.customerio.models.application.CustomerIORegion
import me.pellania.customerio.repositories.messages.MessagesRepository

class CustomerIOClient(
    private val key: String,
    region: CustomerIORegion = CustomerIORegion.US
) : AbstractAPIClient(
    baseURL = region.baseUrl,
    json = CustomerIOJson.json
), ICustomerIOClient {

    override val messages = MessagesRepository(this)

    override suspend fun request(
        method: HttpMethod,
        path: String,
        builder: HttpRequestBuilder.() -> Unit
    ): HttpResponse =
        super.request(method, path) {
            header("Authorization", "Bearer $key")
            // The caller's builder runs after the auth header is set, so its settings are applied
            // last.
            builder()
        }

}
