// Stand-in for the Emarsys SDK's dependency container (com.emarsys:emarsys-sdk, not served): the
// holder that its setup fills and the services its parts read.
package platform.compat

interface DependencyContainer {
    fun primaryService(): Any
    fun secondaryService(): Any
    fun tertiaryService(): Any
    fun quaternaryService(): Any

    object Holder {
        @Volatile
        @JvmStatic
        var instance: DependencyContainer? = null
    }
}
