package me.pellania.customerio

import customerio.startCustomerIOServer
import kotlinx.coroutines.runBlocking
import me.pellania.customerio.client.CustomerIOClient
import me.pellania.customerio.models.messages.EmailPayload
import me.pellania.customerio.models.messages.Identifiers
import me.pellania.customerio.models.messages.PushPayload
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertTrue

class MessagesRepositoryTest {

    /**
     * Runs before messages is built, so api.origin already points the client at this server.
     */
    private val server = startCustomerIOServer(0)
        .also { System.setProperty("api.origin", "http://127.0.0.1:${it.address.port}") }
    private val messages = CustomerIOClient("key").messages

    @AfterTest
    fun stop() = server.stop(0)

    @Test
    fun sendPush() = runBlocking {
        val response = messages.sendPush(PushPayload(1, identifiers = Identifiers(email = "ann@example.com"), sendAt = 1800000000))
        assertEquals(1800000000, response.queuedAt)
        assertTrue(response.deliveryId.isNotBlank())
    }

    @Test
    fun sendEmail() = runBlocking {
        val response = messages.sendEmail(EmailPayload(1, "ann@example.com", Identifiers(id = 7), sendAt = 1800000000))
        assertEquals(1800000000, response.queuedAt)
    }

    @Test
    fun sendPushWithoutIdentifierFails() {
        runBlocking { assertFails { messages.sendPush(PushPayload(1, identifiers = Identifiers())) } }
    }

}
