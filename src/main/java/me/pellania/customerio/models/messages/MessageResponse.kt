/*
 * Decoded from delivery_id and queued_at; both fields are required.
 */
package me.pellania.customerio.models.messages

import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(
    val deliveryId: String,
    val queuedAt: Long
)
