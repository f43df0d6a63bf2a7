/*
 * Converts BridgeResponse to and from JSON with Moshi, matching the two field names by index and
 * passing each value to an adapter built once in the constructor. Reading walks the object, skips
 * unknown keys, rejects a null or absent success, and records in a bit mask whether args was seen.
 * When args was present the data class constructor is called directly; otherwise a reflected
 * default-argument constructor is used so Kotlin applies the args default. Writing emits both keys
 * every time.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class BridgeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BridgeResponse>() {
    /**
     * Index 0 is success and index 1 is args; selectName returns these positions, or -1 for any
     * other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "args")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "success"
        )

    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java
                )
            ),
            emptySet(),
            "args"
        )

    /**
     * Volatile so a constructor cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<BridgeResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BridgeResponse)"

    @Suppress("ComplexCondition")
    override fun fromJson(reader: JsonReader): BridgeResponse? {
        reader.beginObject()
        var success: Boolean? = null
        // All bits start set; clearing bit 1 (value 2) marks args as read, so -1 becomes
        // 0xfffffffd, which is -3.
        var mask1: Int = -1
        var args: List<Map<String, Any>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull(
                            "success",
                            "success",
                            reader
                        )
                    }
                }
                1 -> {
                    args = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Equal only when args was read; then the plain constructor is used with whatever args
        // held, even null.
        if (mask1 == 0xfffffffd.toInt()) {
            if (success == null) {
                throw Util.missingProperty("success", "success", reader)
            }
            return BridgeResponse(
                success,
                args
            )
        } else {
             @Suppress("RemoveExplicitTypeArguments")
             val constructor: Constructor<BridgeResponse> =
                (constructorRef ?: BridgeResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).let {
                     constructorRef = it
                     it
                 })

             // Passes the mask with bit 1 still set so the constructor substitutes the declared
             // default null for args; the trailing null fills the marker slot.
             @Suppress("UNCHECKED_CAST")
             return constructor.newInstance(
                success ?: throw Util.missingProperty(
                        "success",
                        "success",
                        reader
                ),
                args,
                mask1,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BridgeResponse?) {
         if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(
            writer,
            value_.success
        )
        // args is written even when null, producing an explicit JSON null.
        writer.name("args")
        nullableListOfMapOfStringAnyAdapter.toJson(
            writer,
            value_.args
        )
        writer.endObject()
    }
}
