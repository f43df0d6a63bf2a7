// Stand-in for firebase-database's App Check token provider (com.google.firebase:firebase-database, not
// served here): it holds the App Check provider once that becomes available.
package com.google.firebase.database.android

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider
import java.util.concurrent.atomic.AtomicReference

class AndroidAppCheckTokenProvider {
    val internalAppCheck = AtomicReference<InteropAppCheckTokenProvider?>()
}
