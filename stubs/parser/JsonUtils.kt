// Stand-in for Lottie's JsonUtils.valueFromObject (com.airbnb.lottie.parser, package-private): a
// number, or the first number of an array, as a float.
package parser

import com.airbnb.lottie.parser.moshi.JsonReader

object JsonUtils {
    fun valueFromObject(reader: JsonReader): Float =
        when (val token = reader.peek()) {
            JsonReader.Token.NUMBER -> reader.nextDouble().toFloat()
            JsonReader.Token.BEGIN_ARRAY -> {
                reader.beginArray()
                val value = reader.nextDouble().toFloat()
                while (reader.hasNext()) reader.skipValue()
                reader.endArray()
                value
            }
            else -> throw IllegalArgumentException("No number at $token")
        }
}
