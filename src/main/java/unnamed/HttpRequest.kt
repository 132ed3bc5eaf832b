package unnamed

import java.net.HttpURLConnection
import java.net.URL

// Written from its caller (DownSetActivity.isNetworkAvailable): a GET whose answer tells whether it succeeded (2xx).
class HttpRequest private constructor(private val url: String) {
    class Response(private val code: Int) {
        fun isSuccessful(): Boolean = code in 200..299
    }

    fun execute(): Response = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        Response(connection.responseCode).also { connection.disconnect() }
    } catch (e: Exception) {
        Response(-1)
    }

    companion object {
        fun connect(url: String): HttpRequest = HttpRequest(url)
    }
}
