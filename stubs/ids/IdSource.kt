// Stand-in for Firebase Installations' id listeners (com.google.firebase:firebase-installations, served,
// but internal): what waits for an installation's id.
package ids

interface IdSource {
    interface Callback
}
