/*
 * Configures Firebase Remote Config as soon as it is constructed. It sets a minimum fetch interval
 * and loads defaults parsed from the bundled remote_config_defaults XML resource. fetch then
 * fetches and activates remote values and logs and swallows any exception. remoteConfig exposes
 * the configured instance for reading values.
 */
package app.repository

import android.content.Context
import android.util.Log
import com.briridor.lyllo.R
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import timber.log.Timber

class RemoteConfigRepository(
  private val firebaseRemoteConfig: FirebaseRemoteConfig,
  private val context: Context,
) {

  init {
    loadDefaults()
  }

  private fun loadDefaults() {
    val configSettings =
      FirebaseRemoteConfigSettings.Builder().apply {
        // 5 minutes becomes 300 seconds; fetches within that interval are served from the cached
        // values.
        setMinimumFetchIntervalInSeconds(TimeUnit.MINUTES.toSeconds(FETCH_INTERVAL_MINUTES))
      }
      .build()

    // The returned task is not awaited, so init does not block on applying the settings.
    firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

    // Collects the key/value entries of the bundled defaults XML.
    val defaults = HashMap<String, String>()
    try {
      val resources = context.resources
      if (resources == null) {
        Log.e(
          "FirebaseRemoteConfig",
          "Could not find the resources of the current context while trying to set defaults from an XML."
        )
      } else {
        val xml = resources.getXml(R.xml.remote_config_defaults)
        // Pull parsing works as follows: a start tag records its name, and text is stored as key
        // or value under that tag. An entry end tag commits the pair, so
        // <entry><key>a</key><value>b</value></entry> gives defaults["a"] = "b".
        var eventType = xml.eventType
        var tagName: String? = null
        var key: String? = null
        var value: String? = null
        while (eventType != XmlPullParser.END_DOCUMENT) {
          if (eventType == XmlPullParser.START_TAG) {
            tagName = xml.name
          } else if (eventType == XmlPullParser.END_TAG) {
            if (xml.name == "entry") {
              // An entry missing its key or its value is skipped with a warning rather than
              // stored.
              if (key != null && value != null) {
                defaults[key] = value
              } else {
                Log.w(
                  "FirebaseRemoteConfig",
                  "An entry in the defaults XML has an invalid key and/or value tag."
                )
              }
              // Reset after each entry so a key from one entry cannot pair with a value from the
              // next.
              key = null
              value = null
            }
            // Clearing the name on every end tag keeps whitespace text between tags from being
            // stored as a key or value.
            tagName = null
          } else if (eventType == XmlPullParser.TEXT && tagName != null) {
            when (tagName) {
              "key" -> key = xml.text
              "value" -> value = xml.text
              else -> Log.w(
                "FirebaseRemoteConfig",
                "Encountered an unexpected tag while parsing the defaults XML."
              )
            }
          }
          eventType = xml.next()
        }
      }
    } catch (e: XmlPullParserException) {
      // On a parse or IO error, the loop stops, but entries read before the error are kept and
      // still applied below.
      Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
    } catch (e: IOException) {
      Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
    }

    firebaseRemoteConfig.setDefaultsAsync(defaults)
  }

  suspend fun fetch() {
    try {
      // A failed fetch leaves the previously active or default values in place.
      firebaseRemoteConfig.fetchAndActivate().await()
    } catch (e: Exception) {
      Timber.d("Remote config can not fetched, error: $e")
    }
  }

  val remoteConfig get() = firebaseRemoteConfig

  companion object {
    private const val FETCH_INTERVAL_MINUTES = 5L
  }
}
