// The names that the decompiled code gives Kotlin's function types (kotlin.jvm.functions, whose
// R8-renamed copies it was read from).
package functions

typealias Callback = (Any?) -> Any?

typealias SuspendBlock = (Any?, Any?) -> Any?
