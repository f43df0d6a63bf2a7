// Stand-in for Firebase Installations' id listeners (com.google.firebase:firebase-installations, served,
// but internal): the waiter that is handed the id once it is ready.
package ids

fun interface IdCallback : IdSource.Callback {
    fun onIdReady(id: String)
}
