/*
 * Converts AnalyticsLog.Event to and from JSON, where name is required and value is an optional
 * map from strings to arbitrary JSON values. fromJson records in mask0 whether the value key
 * appeared. If it did, the constructor is called directly. If it did not, a defaults constructor
 * found by reflection lets the class supply its own default for value.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyticsLog_EventJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsLog.Event>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "value")

  /**
   * Holds the defaults constructor after its first lookup, so later reads that omit value skip
   * getDeclaredConstructor; being volatile, a stored reference is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AnalyticsLog.Event>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AnalyticsLog.Event").append(')') }

  public override fun fromJson(reader: JsonReader): AnalyticsLog.Event {
    var name: String? = null
    var value: Map<String, Any?>? = null
    // Every bit starts set, and bit 1 is cleared when value appears, even when it holds JSON null,
    // which then becomes a null map.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                reader)
        }
        1 -> {
            value = nullableMapOfStringAnyAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared. Example: {"name":"a"} leaves mask0 at -1, so the
    // else branch runs with bit 1 set and value takes its declared default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AnalyticsLog.Event(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          value = value
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AnalyticsLog.Event> = this.constructorRef ?:
          AnalyticsLog.Event::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the declared constructor: name, value, the mask, then null for the marker
      // parameter, which only distinguishes the signature.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          value,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AnalyticsLog.Event?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
