// Stand-in for Lottie's ValueParser (com.airbnb.lottie.parser, package-private): reads one value
// from a Lottie JSON reader, scaled.
package parser

import com.airbnb.lottie.parser.moshi.JsonReader

interface ValueParser {
    fun parse(reader: JsonReader, scale: Float): Any
}
