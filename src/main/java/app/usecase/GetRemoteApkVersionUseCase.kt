/*
 * Reads the "version" custom metadata of a release APK object in Firebase Storage and returns it
 * as a Long.
 */
package app.usecase

import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await

class GetRemoteApkVersionUseCase constructor(
    val firebaseStorage: FirebaseStorage
) {
    suspend operator fun invoke(): Long {
        val apkRef = firebaseStorage.reference.child("app-lyllo-prod-release.apk")

        // Any failure while fetching or parsing the metadata falls back to -53
        return try {
            // A missing "version" key gives null here and also ends at -53.
            apkRef
                .metadata
                .await()
                .getCustomMetadata("version")
                ?.toLong()
                ?: -53L
        } catch (exception: Exception) {
            -53L
        }
    }
}
