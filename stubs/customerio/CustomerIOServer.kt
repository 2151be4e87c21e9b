// Stands in for the Customer.io transactional API on 127.0.0.1: POST /v1/send/push and /v1/send/email.
package customerio

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.net.InetSocketAddress
import java.util.UUID

/**
 * Starts the stand-in on [port] of 127.0.0.1, or on any free one when [port] is 0.
 */
fun startCustomerIOServer(port: Int): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange ->
            val (status, reply) = answer(exchange)
            val bytes = reply.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

private fun error(status: Int, message: String) =
    status to buildJsonObject { putJsonObject("meta") { put("error", message) } }

private fun answer(exchange: HttpExchange): Pair<Int, JsonObject> {
    val path = exchange.requestURI.path
    if (exchange.requestHeaders.getFirst("Authorization")?.startsWith("Bearer ") != true) {
        return error(401, "missing bearer key")
    }
    if (exchange.requestMethod != "POST" || path !in setOf("/v1/send/push", "/v1/send/email")) {
        return error(404, "no such call")
    }
    val payload = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()) }
        .getOrNull() as? JsonObject
    val identifiers = payload?.get("identifiers") as? JsonObject
    if (payload?.get("transactional_message_id") == null ||
        identifiers?.keys?.count { it in setOf("id", "email", "cio_id") } != 1 ||
        (path.endsWith("email") && payload["to"] == null)
    ) {
        return error(400, "invalid payload")
    }
    return 200 to buildJsonObject {
        put("delivery_id", UUID.randomUUID().toString())
        put("queued_at", (payload["send_at"] as? JsonPrimitive)?.longOrNull ?: (System.currentTimeMillis() / 1000))
    }
}

fun main(args: Array<String>) {
    val server = startCustomerIOServer(args.firstOrNull()?.toInt() ?: 8080)
    println("Customer.io stand-in on http://127.0.0.1:${server.address.port}")
}
