/*
 * Serializable pair of start and end times for an in-app loading span.
 */
package app.analytics

internal data class InAppLoadingTime(
    val startTime: Long,
    val endTime: Long
) : java.io.Serializable
