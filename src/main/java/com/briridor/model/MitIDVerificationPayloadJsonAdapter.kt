/*
 * Maps MitIDVerificationPayload to and from a JSON object keyed code, error and error_description.
 * All three are read and written as nullable strings through one shared adapter. Parsing collects
 * the values into locals and then calls the constructor; missing keys stay null and unknown keys
 * are skipped.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MitIDVerificationPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<MitIDVerificationPayload>() {

  /**
   * selectName indices follow this order: 0 is code, 1 is error and 2 is error_description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "error", "error_description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MitIDVerificationPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): MitIDVerificationPayload {
    var code: String? = null
    var error: String? = null
    var error_description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the last value read is kept.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> error = nullableStringAdapter.fromJson(reader)
        2 -> error_description = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MitIDVerificationPayload(
        code = code,
        error = error,
        error_description = error_description
    )
  }

  override fun toJson(writer: JsonWriter, payload: MitIDVerificationPayload?) {
    // A null payload throws here; wrap the adapter with nullSafe() to accept one.
    if (payload == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three keys are always written in this order, even when their values are null.
    writer.name("code")
    nullableStringAdapter.toJson(writer, payload.code)
    writer.name("error")
    nullableStringAdapter.toJson(writer, payload.error)
    writer.name("error_description")
    nullableStringAdapter.toJson(writer, payload.error_description)
    writer.endObject()
  }
}
