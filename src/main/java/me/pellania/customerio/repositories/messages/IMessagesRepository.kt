package me.pellania.customerio.repositories.messages

import me.pellania.customerio.models.messages.EmailPayload
import me.pellania.customerio.models.messages.MessageResponse
import me.pellania.customerio.models.messages.PushPayload

/**
 * Sending an email or a push returns the API response decoded as MessageResponse.
 */
interface IMessagesRepository {

    suspend fun sendEmail(payload: EmailPayload): MessageResponse
    suspend fun sendPush(payload: PushPayload): MessageResponse

}
