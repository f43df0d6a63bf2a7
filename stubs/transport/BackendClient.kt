// Stand-in for transport-backend-cct's backend (com.google.android.datatransport:transport-backend-cct,
// served, but its request and response are package-private): the encoder and read timeout it sends
// with, a request to send and the answer it gives.
package transport

import com.google.firebase.encoders.DataEncoder
import java.net.URL

class BackendClient(val dataEncoder: DataEncoder, val readTimeout: Int) {
    class Request(val url: URL, val requestBody: Any, val apiKey: String?)

    class Response(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
}
