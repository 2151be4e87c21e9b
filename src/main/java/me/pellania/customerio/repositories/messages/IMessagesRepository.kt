package me.pellania.customerio.repositories.messages

import me.pellania.customerio.models.messages.MessageResponse
import me.pellania.customerio.models.messages.PushPayload

/**
 * Sending a push returns the API response decoded as MessageResponse.
 */
interface IMessagesRepository {

    suspend fun sendEmail()
    suspend fun sendPush(payload: PushPayload): MessageResponse

}
