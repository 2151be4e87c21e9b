// Stands in for the kaccelero client library: only the call that this project makes.
package dev.kaccelero.client

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

interface IAPIClient {

    suspend fun request(method: HttpMethod, path: String, builder: HttpRequestBuilder.() -> Unit): HttpResponse

}
