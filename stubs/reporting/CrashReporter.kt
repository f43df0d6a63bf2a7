// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its crash reporter; crashes are logged
// while one is set.
package reporting

class CrashReporter {
    object Holder {
        @Volatile
        var instance: CrashReporter? = null
    }
}
