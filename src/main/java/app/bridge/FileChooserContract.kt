/*
 * Builds a chooser that offers a document picker for text, PDF and image files and, when some app
 * can take photos, a camera capture writing into a fresh temporary JPEG exposed through this app's
 * FileProvider. The Uri of that file is held in cameraImageUri between createIntent and
 * parseResult, so both calls must go through the same instance and one launch should finish before
 * the next starts. parseResult returns the picked document, falls back to the camera file when the
 * result carries no data, and gives null on cancel.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileChooserContract : ActivityResultContract<String, Array<Uri>?>() {

    /**
     * Set whenever a camera option is offered; reset to null when the temporary file or its Uri
     * cannot be made.
     */
    var cameraImageUri: Uri? = null

    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_CHOOSER).apply {
            val filePickIntent: Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // A wildcard type plus EXTRA_MIME_TYPES is how ACTION_GET_CONTENT accepts several
                // types at once, narrowing the wildcard to the listed ones.
                type = "*/*"
                putExtra(
                    Intent.EXTRA_MIME_TYPES, arrayOf("text/plain",
                        "application/pdf",
                        "image/*")
                )
            }

            putExtra(Intent.EXTRA_INTENT, filePickIntent)
            putExtra(Intent.EXTRA_TITLE, input)

            val appContext = context.applicationContext

            var cameraIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // resolveActivity gives null when no installed app handles image capture, and then no
            // camera option is added.
            if (cameraIntent?.resolveActivity(appContext.packageManager) != null) {
                val timeStamp: String =
                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
                val imageFileName = "JPEG_${timeStamp}_"

                @Suppress("TooGenericExceptionCaught")
                val photoUri: Uri? = try {
                    appContext.cacheDir
                    // createTempFile adds a random part before ".jpg", so two captures in the same
                    // second still get distinct files.
                    val photoFile = File.createTempFile(
                        imageFileName, ".jpg",
                        appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    )
                    // FileProvider throws when no provider with this authority covers the
                    // directory; the catch turns that into a null Uri and drops the camera option.
                    FileProvider.getUriForFile(
                        appContext,
                        "${appContext.packageName}.fileprovider",
                        photoFile
                    )
                } catch (e: Exception) {
                    null
                }

                if (photoUri != null) {
                    cameraImageUri = photoUri
                    // With EXTRA_OUTPUT the camera writes the photo into this file and usually
                    // returns no data Uri, which is why parseResult falls back to cameraImageUri.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                } else {
                    cameraImageUri = null
                    cameraIntent = null
                }
            }

            // EXTRA_INITIAL_INTENTS shows the camera next to the document picker inside the same
            // chooser.
            cameraIntent?.let { putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(it)) }
        }

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        // A camera result arrives with no intent or no data, so the stored file Uri is returned,
        // or null when no camera file was set up.
        if (intent == null || intent.dataString == null) {
            return cameraImageUri?.let { arrayOf(it) }
        }
        // Only the single data Uri is read, so the result holds at most one entry.
        return intent.dataString?.let { arrayOf(Uri.parse(it)) }
    }
}
