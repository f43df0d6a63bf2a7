/*
 * Converts WebLocation to and from a JSON object for Moshi. fromJson matches each key against a
 * fixed option list, fills four nullable locals, skips unknown keys, then builds the object after
 * the closing brace. toJson writes all four keys in a fixed order, including those whose value is
 * null.
 */
package com.briridor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebLocation>() {

    /**
     * The indices 0 to 3 that selectName returns follow this order, so reordering these names
     * would send values to the wrong fields.
     */
    private val options = JsonReader.Options.of("href", "origin", "pathname", "search")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "href")

    override fun fromJson(reader: JsonReader): WebLocation {

        // A key missing from the input leaves its field null instead of failing.
        var href: String? = null
        var origin: String? = null
        var pathname: String? = null
        var search: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> href = nullableStringAdapter.fromJson(reader)
                1 -> origin = nullableStringAdapter.fromJson(reader)
                2 -> pathname = nullableStringAdapter.fromJson(reader)
                3 -> search = nullableStringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    // Both the name and its value must be skipped so the reader ends up on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebLocation(
            href = href,
            origin = origin,
            pathname = pathname,
            search = search
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("origin")
        nullableStringAdapter.toJson(writer, value_.origin)
        writer.name("pathname")
        nullableStringAdapter.toJson(writer, value_.pathname)
        writer.name("search")
        nullableStringAdapter.toJson(writer, value_.search)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("WebLocation").append(')')
    }
}
