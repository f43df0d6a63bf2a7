/*
 * Reads and writes HeaderUpdatePayload as a JSON object with the keys coolOffPeriodOn and
 * coolOffTimeStamp. fromJson makes one pass over the object and records in a bit mask which keys
 * appeared. It then builds the payload directly, or through the defaults constructor, which it
 * looks up once and caches. toJson always writes both keys in a fixed order.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeaderUpdatePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderUpdatePayload>() {
  /**
   * selectName returns a name's position in this list, so this order must match the branch numbers
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coolOffPeriodOn", "coolOffTimeStamp")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "coolOffPeriodOn")

  private val nullableLongAdapter: JsonAdapter<Long?> =
    moshi.adapter(Long::class.javaObjectType, emptySet(), "coolOffTimeStamp")

  /**
   * Set by the first fromJson call that finds a key missing. Concurrent first calls may each look
   * it up, and either result works because both name the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<HeaderUpdatePayload>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HeaderUpdatePayload").append(')')
  }

  override fun fromJson(reader: JsonReader): HeaderUpdatePayload {
    var coolOffPeriodOn: Boolean? = null
    var coolOffTimeStamp: Long? = null
    // Bit set per property that was not read; -4 means both were present
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          coolOffPeriodOn = nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null counts as
          // present and is passed through rather than defaulted.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          coolOffTimeStamp = nullableLongAdapter.fromJson(reader)
          // Worked example: if only coolOffTimeStamp is in the input, mask0 goes from -1 to -3 and
          // bit 0 stays set for the missing flag.
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == -4) {
      return HeaderUpdatePayload(coolOffPeriodOn, coolOffTimeStamp)
    }
    // Missing properties take their defaults through the synthetic constructor
    val localConstructor: Constructor<HeaderUpdatePayload> = this.constructorRef ?: HeaderUpdatePayload::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // The constructor receives both values, the mask telling it which ones to replace with
    // defaults, and a null marker argument.
    return localConstructor.newInstance(
        coolOffPeriodOn,
        coolOffTimeStamp,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, payload: HeaderUpdatePayload?) {
    // A null payload is rejected, so callers that need null must wrap the adapter with nullSafe().
    if (payload == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coolOffPeriodOn")
    nullableBooleanAdapter.toJson(writer, payload.coolOffPeriodOn)
    writer.name("coolOffTimeStamp")
    nullableLongAdapter.toJson(writer, payload.coolOffTimeStamp)
    writer.endObject()
  }
}
