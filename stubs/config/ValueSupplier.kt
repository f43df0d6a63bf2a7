// Stand-in for the supplier interface that Google Analytics for Firebase's flags implement
// (play-services-measurement internals, not callable).
package config

fun interface ValueSupplier {
    fun get(): Any?
}
