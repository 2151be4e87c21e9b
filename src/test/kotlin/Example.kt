import kotlinx.coroutines.runBlocking
import me.pellania.customerio.client.CustomerIOClient
import me.pellania.customerio.models.application.CustomerIORegion
import me.pellania.customerio.models.messages.Identifiers
import me.pellania.customerio.models.messages.PushPayload

/**
 * Sends one push to a person: args are the key, the region (US or EU), a transactional message id and an email address.
 */
fun main(args: Array<String>) = runBlocking {
    val (key, region, id, email) = args
    val messages = CustomerIOClient(key, CustomerIORegion.valueOf(region)).messages
    println(messages.sendPush(PushPayload(id.toInt(), identifiers = Identifiers(email = email))))
}
