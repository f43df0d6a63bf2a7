/*
 * Converts NotificationPayload to and from a JSON object holding a single default_action field,
 * whose value goes through a Moshi adapter for the action type. fromJson scans every name, keeps
 * the last default_action value read and skips anything else; toJson refuses a null payload and
 * writes default_action through the same adapter.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("default_action")

    private val nullableActionAdapter: JsonAdapter<NotificationPayload.Action?> =
        moshi.adapter(NotificationPayload.Action::class.java, emptySet(), "default_action")

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("NotificationPayload")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NotificationPayload {
        reader.beginObject()
        var default_action: NotificationPayload.Action? = null
        while (reader.hasNext()) {
            // selectName gives 0 for default_action and -1 for any other name, matching the
            // indexes in options.
            when (reader.selectName(options)) {
                0 -> {
                    default_action = nullableActionAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skipping both name and value keeps the reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationPayload(
            default_action = default_action
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default_action")
        nullableActionAdapter.toJson(writer, value_.default_action)
        writer.endObject()
    }
}
