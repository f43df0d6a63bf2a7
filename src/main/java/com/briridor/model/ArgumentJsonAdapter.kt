/*
 * Reads and writes Argument as a JSON object with fifteen optional keys, each handled by a Moshi
 * adapter for its type that is obtained once, when this adapter is built. fromJson stores each
 * recognised value in a local and clears that key's bit in mask0. Once the object closes, the mask
 * decides whether to call the constructor directly or the defaults constructor found by
 * reflection. toJson writes all fifteen keys in declaration order. All string keys share one
 * adapter, and so do the three Boolean keys.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArgumentJsonAdapter(moshi: Moshi) : JsonAdapter<Argument>() {
  /**
   * Index i in this list maps to branch i in fromJson and to bit i of mask0, so inserting or
   * reordering a name shifts all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "credential",
      "paymentType", "registryClass", "delegate", "props", "authenticated", "unreadCount", "show",
      "cnp", "type", "payload", "encryptedPlayerId", "success", "url")

  /**
   * Shared by email, paymentType, registryClass, delegate, type, encryptedPlayerId and url; the
   * name passed here is just one of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val nullableCredentialAdapter: JsonAdapter<Credential?> =
      moshi.adapter(Credential::class.java, emptySet(), "credential")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "props")

  /**
   * Boxed types are requested so that the adapter can return null; this one serves authenticated,
   * show and success.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "authenticated")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "unreadCount")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "cnp")

  private val nullableHeaderUpdatePayloadAdapter: JsonAdapter<HeaderUpdatePayload?> =
      moshi.adapter(HeaderUpdatePayload::class.java, emptySet(), "payload")

  /**
   * Cached defaults constructor, looked up on the first read that omits any key and reused
   * afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<Argument>? = null

  /**
   * 30 is the exact length: 21 characters for the prefix, 8 for the name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Argument").append(')') }

  public override fun fromJson(reader: JsonReader): Argument {
    var email: String? = null
    var credential: Credential? = null
    var paymentType: String? = null
    var registryClass: String? = null
    var delegate: String? = null
    var props: Map<String, Any?>? = null
    var authenticated: Boolean? = null
    var unreadCount: Int? = null
    var show: Boolean? = null
    var cnp: Double? = null
    var type: String? = null
    var payload: HeaderUpdatePayload? = null
    var encryptedPlayerId: String? = null
    var success: Boolean? = null
    var url: String? = null
    // All bits start set, and bit i is cleared when key i is read, even when its value is JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here is accepted and stored as null, as it is for every key in this
            // object; a repeated key overwrites the earlier value.
            email = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            credential = nullableCredentialAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            paymentType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            registryClass = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            delegate = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            props = nullableMapOfStringAnyAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            authenticated = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            unreadCount = nullableIntAdapter.fromJson(reader)
            // 0xffffff7f clears bit 7, which is unreadCount's index in options.
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            show = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            cnp = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            type = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            payload = nullableHeaderUpdatePayloadAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            encryptedPlayerId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            success = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
            url = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, nested objects included, so
          // the loop lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is -1 with the low 15 bits cleared, meaning all fifteen keys were present.
    // Example: a body with only email and url clears bits 0 and 14, giving 0xffffbffe, so the else
    // branch runs and the other thirteen properties take their defaults.
    if (mask0 == 0xffff8000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Argument(
          email = email,
          credential = credential,
          paymentType = paymentType,
          registryClass = registryClass,
          delegate = delegate,
          props = props,
          authenticated = authenticated,
          unreadCount = unreadCount,
          show = show,
          cnp = cnp,
          type = type,
          payload = payload,
          encryptedPlayerId = encryptedPlayerId,
          success = success,
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Argument> = this.constructorRef ?:
          Argument::class.java.getDeclaredConstructor(String::class.java, Credential::class.java,
          String::class.java, String::class.java, String::class.java, Map::class.java,
          Boolean::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, HeaderUpdatePayload::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared property order, then mask0, whose set bits mark the
      // properties to default, then null in the marker slot, which only distinguishes the
      // signature.
      return localConstructor.newInstance(
          email,
          credential,
          paymentType,
          registryClass,
          delegate,
          props,
          authenticated,
          unreadCount,
          show,
          cnp,
          type,
          payload,
          encryptedPlayerId,
          success,
          url,
          mask0,
          null
      )
    }
  }

  /**
   * A null Argument is rejected; wrapping this adapter with nullSafe() allows it. Null properties
   * pass through their adapters as JSON null, and the writer's serializeNulls setting decides
   * whether those keys appear in the output.
   */
  public override fun toJson(writer: JsonWriter, value_: Argument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("credential")
    nullableCredentialAdapter.toJson(writer, value_.credential)
    writer.name("paymentType")
    nullableStringAdapter.toJson(writer, value_.paymentType)
    writer.name("registryClass")
    nullableStringAdapter.toJson(writer, value_.registryClass)
    writer.name("delegate")
    nullableStringAdapter.toJson(writer, value_.delegate)
    writer.name("props")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.props)
    writer.name("authenticated")
    nullableBooleanAdapter.toJson(writer, value_.authenticated)
    writer.name("unreadCount")
    nullableIntAdapter.toJson(writer, value_.unreadCount)
    writer.name("show")
    nullableBooleanAdapter.toJson(writer, value_.show)
    writer.name("cnp")
    nullableDoubleAdapter.toJson(writer, value_.cnp)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("payload")
    nullableHeaderUpdatePayloadAdapter.toJson(writer, value_.payload)
    writer.name("encryptedPlayerId")
    nullableStringAdapter.toJson(writer, value_.encryptedPlayerId)
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
