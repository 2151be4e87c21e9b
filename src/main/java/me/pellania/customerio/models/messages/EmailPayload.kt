package me.pellania.customerio.models.messages

import kotlinx.serialization.Serializable

/**
 * Email payload for Customer.io
 *
 * @property transactionalMessageId unique identifier of the transactional message
 * @property to Recipient's email address
 * @property identifiers Object containing the [Identifiers] of the recipient
 * @property from Sender, overriding the template's
 * @property subject Subject, overriding the template's
 * @property body Body, overriding the template's
 * @property sendAt When to send the email
 * @property disableMessageRetention Disables message retention if set to `true`
 * @property sendToUnsubscribed Sends to unsubscribed people when set to `true`
 * @property queueDraft Queues draft if set to `true`
 */
@Serializable
data class EmailPayload(
    val transactionalMessageId: Int,
    val to: String,
    val identifiers: Identifiers,
    val from: String? = null,
    val subject: String? = null,
    val body: String? = null,
    val sendAt: Long? = null,
    val disableMessageRetention: Boolean? = null,
    val sendToUnsubscribed: Boolean? = null,
    val queueDraft: Boolean? = null,
)
