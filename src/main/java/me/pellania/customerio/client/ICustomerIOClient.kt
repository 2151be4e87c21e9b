/*
 * Adds a messages repository to the base API client contract.
 */
package me.pellania.customerio.client

import dev.kaccelero.client.IAPIClient
import me.pellania.customerio.repositories.messages.IMessagesRepository

interface ICustomerIOClient : IAPIClient {
    val messages: IMessagesRepository
}
