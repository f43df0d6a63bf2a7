// Stand-in for transport-runtime's log (com.google.android.datatransport:transport-runtime, served, but its
// tag helper is private): tags under "TRuntime." and messages formatted with their argument.
package logging

import android.util.Log

object TransportLog {
    @JvmStatic
    fun getTag(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun e(tag: String, message: String, e: Throwable) {
        val fullTag = getTag(tag)
        if (Log.isLoggable(fullTag, Log.ERROR)) Log.e(fullTag, message, e)
    }

    @JvmStatic
    fun d(arg: Any?, tag: String, format: String) {
        val fullTag = getTag(tag)
        if (Log.isLoggable(fullTag, Log.DEBUG)) Log.d(fullTag, String.format(format, arg))
    }
}
