/*
 * Reads and writes a FetchEvent as a JSON object with required "path" and "args" keys. The string
 * goes through Moshi's String adapter, and args goes through whatever adapter Moshi supplies for
 * FetchEvent.Args. fromJson accepts the keys in any order and skips unknown keys. It throws when
 * either key holds null or never appears. toJson writes both names every time.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class FetchEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchEvent>() {
  /**
   * selectName returns 0 for "path", 1 for "args" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("path", "args")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "path")

  private val argsAdapter: JsonAdapter<FetchEvent.Args> =
      moshi.adapter(FetchEvent.Args::class.java, emptySet(), "args")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FetchEvent").append(')') }

  override fun fromJson(reader: JsonReader): FetchEvent {
    var path: String? = null
    var args: FetchEvent.Args? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)

        1 -> args = argsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("args", "args", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which is reported as a missing property
    // rather than an unexpected null.
    return FetchEvent(
        path = path ?: throw Util.missingProperty("path", "path", reader),
        args = args ?: throw Util.missingProperty("args", "args", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("args")
    argsAdapter.toJson(writer, value_.args)
    writer.endObject()
  }
}
