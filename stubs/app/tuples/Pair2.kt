// The name that the decompiled code gives kotlin-stdlib's Pair (kotlin, whose R8-renamed copy it was read from).
package app.tuples

typealias Pair2<A, B> = Pair<A, B>
