// The name that the decompiled code gives kotlin-stdlib's Pair as a holder of two values of any type
// (kotlin, whose R8-renamed copy it was read from).
package app.holders

typealias PairHolder = Pair<*, *>
