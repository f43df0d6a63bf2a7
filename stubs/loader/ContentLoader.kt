// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the loader of in-app message pages, from
// a file the push brought or from their URL.
package loader

import java.io.BufferedReader
import java.net.URL

class ContentLoader {
    companion object {
        fun readAll(reader: BufferedReader): String = reader.readText()

        /** The page at [url], or null when it can't be had. */
        fun download(url: String): String? = try {
            URL(url).openStream().bufferedReader().use { it.readText() }
        } catch (e: java.io.IOException) {
            null
        }
    }
}
