/*
 * Maps FetchEvent.Args.Header to a JSON object whose one recognised key is the literal
 * "Content-Type", bridging it to the contentType property. Reading accepts other keys and skips
 * them, and leaves contentType null if the key is absent. Writing emits only that single key.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FetchEvent_Args_HeaderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchEvent.Args.Header>() {
  /**
   * Names match exactly, so a lowercase "content-type" key counts as unknown and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Content-Type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentType")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FetchEvent.Args.Header").append(')') }

  override fun fromJson(reader: JsonReader): FetchEvent.Args.Header {
    var contentType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contentType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FetchEvent.Args.Header(
        contentType = contentType
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchEvent.Args.Header?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Content-Type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }
}
