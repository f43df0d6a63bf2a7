/*
 * Wraps an upstream flow so that each value it emits becomes exactly one EnrollmentStatus, decoded
 * by matching the code of each entry.
 */
package app.usecase

import app.navigation.result.EnrollmentStatus
import app.navigation.result.MappedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the stored status code to an EnrollmentStatus, falling back to PENDING
class BiometricLoginStatusFlow(
    val upstream: MappedFlow,
) : Flow<EnrollmentStatus> {
    override suspend fun collect(collector: FlowCollector<EnrollmentStatus>) {
        // A null value and a code that matches no entry both give PENDING. If two entries share a
        // code, the first declared one wins.
        upstream.collect { biometricEnabled ->
            val enum =
                biometricEnabled?.let { code ->
                    EnrollmentStatus.entries.firstOrNull { it.code == code }
                } ?: EnrollmentStatus.PENDING
            collector.emit(enum)
        }
    }
}
