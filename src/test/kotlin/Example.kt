import kotlinx.coroutines.runBlocking
import me.pellania.customerio.client.CustomerIOClient
import me.pellania.customerio.models.application.CustomerIORegion
import me.pellania.customerio.models.messages.EmailPayload
import me.pellania.customerio.models.messages.Identifiers
import me.pellania.customerio.models.messages.PushPayload

/**
 * Sends a push and an email; args: key, region (US or EU), transactional message id, email address.
 */
fun main(args: Array<String>) = runBlocking {
    val (key, region, id, email) = args
    val messages = CustomerIOClient(key, CustomerIORegion.valueOf(region)).messages
    println(messages.sendPush(PushPayload(id.toInt(), identifiers = Identifiers(email = email))))
    println(messages.sendEmail(EmailPayload(id.toInt(), email, Identifiers(email = email))))
}
