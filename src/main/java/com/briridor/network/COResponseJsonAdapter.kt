/*
 * Reads and writes the JSON envelope of COResponse for one type argument T. The constructor checks
 * that exactly one type is given and builds an adapter for the status, one shared by the two error
 * strings, and one for the result resolved from that type. fromJson matches keys by index against
 * a fixed options list, keeping the last value seen for each field, and toJson writes all four
 * fields in a fixed order.
 */
package com.briridor.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.briridor.network.COResponse.Status
import java.lang.reflect.Type

class COResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<COResponse<T>>() {
  init {
    // Moshi passes the type arguments of the requested type, so COResponse<ServerInfoResponse>
    // yields exactly one entry, ServerInfoResponse.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
          "but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of(
      "status",
      "errorCode",
      "errorDescription",
      "result"
  )

  private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorCode")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "result")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("COResponse").append(')') }

  override fun fromJson(reader: JsonReader): COResponse<T> {
    var status: Status? = null
    var errorCode: String? = null
    var errorDescription: String? = null
    var result: T? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so "result" gives 3; unknown keys give -1
      // and are skipped together with their value.
      when (reader.selectName(options)) {
        0 -> {
          status = statusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        1 -> errorCode = nullableStringAdapter.fromJson(reader)
        2 -> errorDescription = nullableStringAdapter.fromJson(reader)
        // An absent or null result leaves null here, which the unchecked cast below lets through,
        // so isSuccessful() then reports false.
        3 -> result = nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only status is required, and an absent status throws; the other three fields stay null when
    // absent.
    @Suppress("UNCHECKED_CAST")
    return COResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        errorCode = errorCode,
        errorDescription = errorDescription,
        result = result as T
    )
  }

  override fun toJson(writer: JsonWriter, value: COResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value.errorCode)
    writer.name("errorDescription")
    nullableStringAdapter.toJson(writer, value.errorDescription)
    writer.name("result")
    nullableTNullableAnyAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
