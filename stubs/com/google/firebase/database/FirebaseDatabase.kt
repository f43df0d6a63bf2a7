// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here):
// the database and references to its paths.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    fun getReference(path: String): DatabaseReference = DatabaseReference(path)

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

class DatabaseReference(val path: String)

/**
 * Marks a class whose unknown properties are ignored when it is read from the database.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
