package me.pellania.customerio.models.messages

import kotlinx.serialization.Serializable

/**
 * Push payload for Customer.io
 *
 * @property transactionalMessageId unique identifier of the transactional message
 * @property to Recipient. Default: all
 * @property identifiers Object containing the [Identifiers] of the recipient
 * @property title Message title
 * @property message Message text
 * @property imageUrl URL of the image to attach to the notification
 * @property link URL to open when the notification is clicked
 * @property sendAt When to send the push
 * @property disableMessageRetention Disables message retention if set to `true`
 * @property sendToUnsubscribed Sends to unsubscribed people when set to `true`
 * @property queueDraft Queues draft if set to `true`
 */
@Serializable
data class PushPayload(
    val transactionalMessageId: Int,
    val to: String = "all",
    val identifiers: Identifiers,
    val title: String? = null,
    val message: String? = null,
    val imageUrl: String? = null,
    val link: String? = null,
    val sendAt: Long? = null,
    val disableMessageRetention: Boolean? = null,
    val sendToUnsubscribed: Boolean? = null,
    val queueDraft: Boolean? = null,
)
