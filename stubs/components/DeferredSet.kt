// Stand-in for firebase-components' LazySet (served, but package-private): a set of component
// values; while it is not resolved, the providers of its later values wait in pending.
package components

import com.google.firebase.inject.Provider

class DeferredSet<T>(val values: MutableSet<T>?) {
    val pending: MutableSet<Provider<T>> = HashSet()
}
