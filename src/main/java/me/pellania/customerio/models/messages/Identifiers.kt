/*
 * Optional identifiers, sent as id, email and cio_id; null ones are omitted.
 */
package me.pellania.customerio.models.messages

import kotlinx.serialization.Serializable

@Serializable
data class Identifiers(
    val id: Long? = null,
    val email: String? = null,
    val cioId: String? = null
)
