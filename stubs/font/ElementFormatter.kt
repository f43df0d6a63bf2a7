// The name that the decompiled code gives the transform of kotlin's joinToString (a Kotlin
// function type).
package font

typealias ElementFormatter = (Any?) -> CharSequence?
