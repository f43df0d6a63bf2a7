// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its shared dependency container, set
// once the setup has built it.
package app.shared

class SharedContainer {
    companion object {
        @Volatile
        var instance: SharedContainer? = null
    }
}
