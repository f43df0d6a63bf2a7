/*
 * Converts PostMessage to and from JSON objects with Moshi, using the keys id, name, argsCount and
 * args. The adapter gets its field adapters from the Moshi instance once, at construction, and
 * both fromJson and toJson reuse them. Reading collects each known field into a nullable local and
 * skips unknown keys. It builds the PostMessage only after the object closes, so the keys may come
 * in any order.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostMessage>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is id, 1 is name, 2 is
     * argsCount and 3 is args.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "argsCount",
        "args")

    /**
     * One int adapter serves both id and argsCount; the last argument only labels the field in
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val listOfArgumentAdapter: JsonAdapter<List<Argument>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Argument::class.java), emptySet(),
            "args")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PostMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): PostMessage {
        var id: Int? = null
        var name: String? = null
        var argsCount: Int? = null
        var args: List<Argument>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any known key throws at once, before the object is
                // finished.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> argsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("argsCount",
                    "argsCount", reader)
                3 -> args = listOfArgumentAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("args", "args", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and throws missingProperty; if a key is
        // repeated, the last value read wins because each match overwrites the local.
        return PostMessage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name",
                reader),
            argsCount = argsCount ?: throw Util.missingProperty("argsCount", "argsCount", reader),
            args = args ?: throw Util.missingProperty("args", "args", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the fixed order id, name, argsCount, args.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("argsCount")
        intAdapter.toJson(writer, value_.argsCount)
        writer.name("args")
        listOfArgumentAdapter.toJson(writer, value_.args)
        writer.endObject()
    }
}
