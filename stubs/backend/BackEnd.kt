// Stand-in for the game's back end (a server, not here): on 127.0.0.1, it answers
// Auth/report_config_v2 with the whole JSON reply kept in a rules file (an HTTP 404 when the file
// is missing) and Auth/media_report_log with code 0, and prints each request's path and form fields.
package backend

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class BackEnd(@Volatile var rules: File) {
    /** Each request's path and form fields, in the order they came. */
    val requests: MutableList<Pair<String, Map<String, String>>> = CopyOnWriteArrayList()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val form = exchange.requestBody.reader().readText().split('&').filter { it.isNotEmpty() }
                .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
            println("Back end: POST $path $form")
            requests += path to form
            val (status, body) = when {
                path == "Auth/report_config_v2" && rules.isFile -> 200 to rules.readBytes()
                path == "Auth/media_report_log" -> 200 to """{"code":0,"message":""}""".toByteArray()
                else -> 404 to ByteArray(0)
            }
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    fun stop() = server.stop(0)
}
