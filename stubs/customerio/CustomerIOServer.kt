// Stands in for the Customer.io transactional API on 127.0.0.1: POST /v1/send/push and /v1/send/email.
package customerio

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.net.InetSocketAddress
import java.util.UUID

/**
 * Starts the stand-in on [port], or any free port for 0.
 */
fun startCustomerIOServer(port: Int): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange ->
            val (status, reply) = answer(exchange)
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

private fun error(status: Int, message: String) = status to """{"meta":{"error":"$message"}}"""

private fun answer(exchange: HttpExchange): Pair<Int, String> {
    val path = exchange.requestURI.path
    val payload = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()) }
        .getOrNull() as? JsonObject
    val identifiers = payload?.get("identifiers") as? JsonObject
    return when {
        // Any value after "Bearer " passes in this stub, unlike the Customer.io API, which rejects
        // a key it does not know.
        exchange.requestHeaders.getFirst("Authorization")?.startsWith("Bearer ") != true -> error(401, "no key")
        exchange.requestMethod != "POST" || path !in setOf("/v1/send/push", "/v1/send/email") -> error(404, "no call")
        payload?.get("transactional_message_id") == null ||
            identifiers?.keys?.count { it in setOf("id", "email", "cio_id") } != 1 ||
            path.endsWith("email") && payload["to"] == null -> error(400, "invalid payload")
        else -> 200 to """{"delivery_id":"${UUID.randomUUID()}","queued_at":${
            payload["send_at"]?.toString()?.toLongOrNull() ?: (System.currentTimeMillis() / 1000)
        }}"""
    }
}

fun main(args: Array<String>) {
    val server = startCustomerIOServer(args.firstOrNull()?.toInt() ?: 8080)
    println("Customer.io stand-in on http://127.0.0.1:${server.address.port}")
}
