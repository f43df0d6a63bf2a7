// Stand-in for Google Analytics for Firebase's flag supplier (play-services-measurement internals,
// not callable): hands out one flag's current value.
package measurement

interface FlagSupplier {
    fun accessibilityCacheSizeBytes(): Any
}
