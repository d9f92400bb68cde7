package app.response

import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

/**
 * The reply body, read from the error stream when the connection reports an error status. Closing
 * it releases the connection.
 */
class BodyStream(private val connection: HttpURLConnection) : FilterInputStream(openBody(connection)) {

    override fun close() {
        super.close()
        connection.disconnect()
    }

    companion object {
        private fun openBody(connection: HttpURLConnection): InputStream? {
            return try {
                connection.inputStream
            } catch (e: IOException) {
                connection.errorStream
            }
        }
    }
}
