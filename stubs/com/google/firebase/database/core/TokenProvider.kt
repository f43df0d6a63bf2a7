// Stand-in for firebase-database's token provider (com.google.firebase:firebase-database, not served
// here): the listeners that get an auth token, or its error, and each new token.
package com.google.firebase.database.core

interface TokenProvider {
    interface GetTokenCompletionListener {
        fun onSuccess(token: String?)

        fun onError(error: String?)
    }

    fun interface TokenChangeListener {
        fun onTokenChange(token: String?)
    }
}
