// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// what runs its engine when the app starts.
package measurement

class StartupRunner(val engine: Engine) {
    interface Engine {
        fun ensureReady()
        fun onAppStarted(config: AppConfig?)
    }
}
