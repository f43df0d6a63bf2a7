package util

import org.json.JSONObject

/**
 * isNull also screens out a key that holds JSONObject.NULL, which has alone would accept.
 */
object JsonHelper {
    /**
     * The string under [key], or null when the key is missing or holds JSON null.
     */
    fun getStringOrNull(key: String, json: JSONObject): String? =
        if (json.has(key) && !json.isNull(key)) json.getString(key) else null
}
