// Stand-in for Firebase Performance Monitoring's remote-config manager (com.google.firebase:firebase-perf,
// not served): it is told when a Firebase Remote Config fetch has been activated and keeps that outcome.
package com.google.firebase.perf.config

class RemoteConfigManager {
    /** Whether the last fetch changed the active values; null until one has finished. */
    var lastFetchActivated: Boolean? = null
        private set

    fun onFetchActivated(activated: Boolean?) {
        lastFetchActivated = activated
    }
}
