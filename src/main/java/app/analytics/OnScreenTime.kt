/*
 * Holds a duration with its start and end times; nothing here checks that they agree.
 */
package app.analytics

internal data class OnScreenTime(val duration: Long, val startTime: Long, val endTime: Long)
