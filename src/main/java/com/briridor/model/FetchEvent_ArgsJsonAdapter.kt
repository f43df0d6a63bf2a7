/*
 * Converts FetchEvent.Args to and from a JSON object with "headers", "method" and "body" keys,
 * each delegated to Moshi's adapter for its type. On read every key is optional: an absent key
 * leaves its field null, and unknown keys are skipped. On write a name is emitted for all three
 * properties. Whether null values actually appear depends on the writer's serializeNulls setting.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FetchEvent_ArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchEvent.Args>() {
  /**
   * selectName returns the position in this list: 0 for headers, 1 for method, 2 for body, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headers", "method", "body")

  private val nullableHeaderAdapter: JsonAdapter<FetchEvent.Args.Header?> = moshi.adapter(FetchEvent.Args.Header::class.java,
      emptySet(), "headers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "method")

  private val nullableLoginBodyAdapter: JsonAdapter<LoginBody?> =
      moshi.adapter(LoginBody::class.java, emptySet(), "body")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FetchEvent.Args").append(')') }

  override fun fromJson(reader: JsonReader): FetchEvent.Args {
    var headers: FetchEvent.Args.Header? = null
    var method: String? = null
    var body: LoginBody? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> headers = nullableHeaderAdapter.fromJson(reader)
        1 -> method = nullableStringAdapter.fromJson(reader)
        2 -> body = nullableLoginBodyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence check is needed because every Args property is nullable, so an empty object {}
    // yields Args(null, null, null).
    return FetchEvent.Args(
        headers = headers,
        method = method,
        body = body
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchEvent.Args?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headers")
    nullableHeaderAdapter.toJson(writer, value_.headers)
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("body")
    nullableLoginBodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
