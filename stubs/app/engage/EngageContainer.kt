// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its mobile-engage dependency container, set
// once the setup has built it.
package app.engage

class EngageContainer {
    companion object {
        @Volatile
        var instance: EngageContainer? = null
    }
}
