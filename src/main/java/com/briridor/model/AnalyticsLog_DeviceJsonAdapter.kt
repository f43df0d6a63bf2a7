/*
 * Converts AnalyticsLog.Device to and from a JSON object with two required string keys, platform
 * and version, using Moshi's streaming reader and writer. fromJson reads both values while it
 * walks the object's keys and builds the Device only after endObject. toJson writes the same two
 * keys in a fixed order.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnalyticsLog_DeviceJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsLog.Device>() {
  /**
   * selectName returns a key's index in this list, so this order must match the 0 and 1 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "platform")

  /**
   * Capacity 41 is the exact length: 21 characters for the prefix, 19 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AnalyticsLog.Device").append(')') }

  public override fun fromJson(reader: JsonReader): AnalyticsLog.Device {
    var platform: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A key that is present but holds JSON null is rejected here, and a repeated key keeps
            // its last value.
            platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                "platform", reader)
        }
        1 -> {
            version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                "version", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AnalyticsLog.Device(
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AnalyticsLog.Device?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
