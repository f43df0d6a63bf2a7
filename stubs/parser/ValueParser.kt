// Stand-in for Lottie's ValueParser (com.airbnb.lottie.parser, package-private): reads one value
// from a Lottie JSON reader, scaled.
package parser

import com.airbnb.lottie.parser.moshi.JsonReader

interface ValueParser {
    fun getPadding(density: JsonReader, lineHeight: Float): Any
}
