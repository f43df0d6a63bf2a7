// Stand-in for firebase-database's component (com.google.firebase:firebase-database, not served here):
// what the database registrar's factory makes from the app and the deferred Auth and App Check providers.
package com.google.firebase.database

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider
import com.google.firebase.auth.internal.InternalAuthProvider
import com.google.firebase.inject.Deferred

class FirebaseDatabaseComponent(
    val app: FirebaseApp,
    val authProvider: Deferred<InternalAuthProvider>,
    val appCheckProvider: Deferred<InteropAppCheckTokenProvider>
)
