// Stand-in for Firebase Installations' result (com.google.firebase:firebase-installations, served, but
// internal): the value a finished installation call gives.
package installations

class InstallationResult(private val value: String) {
    fun value(): String = value
}
