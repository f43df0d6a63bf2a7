// Stand-in for the Emarsys SDK's dependency container (com.emarsys:emarsys-sdk, not served): the
// holder that its setup fills and its parts read.
package platform.compat

interface DependencyContainer {
    object Holder {
        @Volatile
        @JvmStatic
        var instance: DependencyContainer? = null
    }
}
