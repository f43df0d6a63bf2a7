// The name that the decompiled code gives kotlin-stdlib's Charsets (kotlin.text, whose R8-renamed copy it
// was read from); DEFAULT is Kotlin's default charset, UTF-8.
package app.text

import java.nio.charset.Charset

object TextCharsets {
    val DEFAULT: Charset = Charsets.UTF_8
}
