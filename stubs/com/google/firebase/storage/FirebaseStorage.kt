// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served here):
// only the custom metadata of stored objects. An object's metadata comes from the system
// properties "firebasestorage.<object path>.<key>"; an object with none does not exist.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseStorage private constructor() {
    val reference: StorageReference get() = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageReference(val path: String) {
    fun child(pathString: String): StorageReference =
        StorageReference(if (path.isEmpty()) pathString else "$path/$pathString")

    val metadata: Task<StorageMetadata>
        get() {
            val prefix = "firebasestorage.$path."
            val values = System.getProperties().stringPropertyNames()
                .filter { it.startsWith(prefix) }
                .associate { it.removePrefix(prefix) to System.getProperty(it) }
            return if (values.isEmpty()) Tasks.forException(StorageException("Object does not exist at location: $path"))
            else Tasks.forResult(StorageMetadata(values))
        }
}

class StorageMetadata(private val customMetadata: Map<String, String>) {
    fun getCustomMetadata(key: String): String? = customMetadata[key]
}

class StorageException(message: String) : Exception(message)
