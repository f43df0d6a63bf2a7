// Stand-in for the Emarsys SDK's TimestampProvider (com.emarsys:emarsys-sdk, not served): the current time.
package timestamp

open class TimestampProvider {
    open fun provideTimestamp(): Long = System.currentTimeMillis()
}
