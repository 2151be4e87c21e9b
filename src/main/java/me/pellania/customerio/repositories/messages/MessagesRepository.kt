/*
 * Sends email and push messages by POSTing each payload as JSON through the injected client to its
 * own send path, then decoding the response body into MessageResponse.
 */
package me.pellania.customerio.repositories.messages

import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import me.pellania.customerio.client.ICustomerIOClient
import me.pellania.customerio.models.messages.EmailPayload
import me.pellania.customerio.models.messages.MessageResponse
import me.pellania.customerio.models.messages.PushPayload

class MessagesRepository(
    private val client: ICustomerIOClient
): IMessagesRepository {

    override suspend fun sendEmail(payload: EmailPayload): MessageResponse {
        // The trailing body() call takes its target type from the return type, so a response that
        // cannot be decoded into MessageResponse throws rather than returning.
        return client.request(HttpMethod.Post, "/send/email") {
            contentType(ContentType.Application.Json)
            setBody(payload)
        }.body()
    }

    /**
     * Same flow as sendEmail, differing only in path and payload type.
     */
    override suspend fun sendPush(payload: PushPayload): MessageResponse {
        return client.request(HttpMethod.Post, "/send/push") {
            contentType(ContentType.Application.Json)
            setBody(payload)
        }.body()
    }

}
