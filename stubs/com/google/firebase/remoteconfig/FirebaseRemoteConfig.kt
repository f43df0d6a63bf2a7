// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here).
// It serves the defaults the app sets (res/xml/remote_config_defaults.xml); fetchAndActivate()
// "fetches" the values a setting overrides: the system properties "remoteconfig.<key>" and the
// entries of the properties file named by the system property "remoteconfig.file".
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        // The settings are only stored: fetchAndActivate never reads the minimum fetch interval,
        // which Firebase uses to serve cached values until that interval has passed.
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /**
     * Reads the overriding values and makes them active; the task's result tells whether the
     * active values changed.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = HashMap<String, String>()
        System.getProperty(FILE_PROPERTY)?.let { path ->
            val properties = Properties()
            // A missing or unreadable file throws out of this call, while Firebase reports a
            // failed fetch through the returned task.
            File(path).reader().use { properties.load(it) }
            properties.stringPropertyNames().forEach { fetched[it] = properties.getProperty(it) }
        }
        System.getProperties().stringPropertyNames()
            .filter { it.startsWith(KEY_PREFIX) && it != FILE_PROPERTY }
            .forEach { fetched[it.removePrefix(KEY_PREFIX)] = System.getProperty(it) }
        val changed = synchronized(this) {
            val before = HashMap(active)
            active.clear()
            active.putAll(fetched)
            before != active
        }
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = value(key) ?: ""

    fun getBoolean(key: String): Boolean = value(key)?.lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = value(key)?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = value(key)?.toDoubleOrNull() ?: 0.0

    private fun value(key: String): String? = synchronized(this) { active[key] ?: defaults[key] }

    companion object {
        private const val KEY_PREFIX = "remoteconfig."
        private const val FILE_PROPERTY = "remoteconfig.file"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply {
            minimumFetchIntervalInSeconds = seconds
        }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
