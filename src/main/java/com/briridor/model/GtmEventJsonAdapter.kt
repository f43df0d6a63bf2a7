/*
 * Reads and writes GtmEvent as a JSON object, mapping the six properties to their @Json keys and
 * delegating enums and strings to Moshi's adapters. fromJson records in a bit mask which keys were
 * seen. When all six appear it calls the primary constructor. Otherwise it calls GtmEvent's
 * synthetic defaults constructor through reflection, so missing properties take their declared
 * defaults. That constructor is looked up lazily and cached in a volatile field shared across
 * calls. toJson writes a name for each of the six properties.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import java.lang.reflect.Constructor

class GtmEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GtmEvent>() {
  /**
   * This order fixes the selectName indices 0 to 5, and each index decides which bit its case
   * clears in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "eventCategory",
      "eventAction", "eventLabel", "eventValue", "virtualPageviewUrl")

  private val nullableEventNameAdapter: JsonAdapter<GtmEvent.EventName?> =
      moshi.adapter(GtmEvent.EventName::class.java, emptySet(), "name")

  private val nullableEventCategoryAdapter: JsonAdapter<GtmEvent.EventCategory?> =
      moshi.adapter(GtmEvent.EventCategory::class.java, emptySet(), "category")

  /**
   * This one String adapter serves action, label, value and pageViewUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("GtmEvent").append(')') }

  /**
   * Volatile so a constructor cached by one thread is visible to others. Two threads racing only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GtmEvent>? = null

  override fun fromJson(reader: JsonReader): GtmEvent {
    var name: GtmEvent.EventName? = null
    var category: GtmEvent.EventCategory? = null
    var action: String? = null
    var label: String? = null
    var value: String? = null
    var pageViewUrl: String? = null
    // Starts with all bits set, and bit i is cleared when key i is read. For example, reading only
    // "event" leaves 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableEventNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          category = nullableEventCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          action = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          pageViewUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means the low six bits are all clear, so every key was present, even one whose
    // value was null.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GtmEvent(
          name = name,
          category = category,
          action = action,
          label = label,
          value = value,
          pageViewUrl = pageViewUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GtmEvent> = this.constructorRef ?:
          GtmEvent::class.java.getDeclaredConstructor(GtmEvent.EventName::class.java,
          GtmEvent.EventCategory::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Set bits in the mask tell the synthetic constructor which arguments to replace with
      // defaults, and the final null fills the marker parameter.
      return localConstructor.newInstance(
          name,
          category,
          action,
          label,
          value,
          pageViewUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GtmEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    nullableEventNameAdapter.toJson(writer, value_.name)
    writer.name("eventCategory")
    nullableEventCategoryAdapter.toJson(writer, value_.category)
    writer.name("eventAction")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("eventLabel")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("eventValue")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("virtualPageviewUrl")
    nullableStringAdapter.toJson(writer, value_.pageViewUrl)
    writer.endObject()
  }
}
