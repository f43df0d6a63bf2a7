// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// what hears how an upload of queued bundles ended.
package measurement

interface NetworkUploadListener {
    fun onUploadDone(name: String?, code: Int, error: Throwable?, response: ByteArray?, headers: Map<*, *>?)
}
