// Stand-in for Crashlytics' StackTraceTrimmingStrategy (com.google.firebase.crashlytics.internal
// .stacktrace, under another member name): shortens a stack trace before it is reported.
package crash

interface StackTraceTrimmingStrategy {
    fun cleanStackTrace(throwable: Array<StackTraceElement>): Array<StackTraceElement>
}
