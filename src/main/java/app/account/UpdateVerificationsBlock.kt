/*
 * Converts COPlayerVerificationsVO into the VerificationStatus message that
 * PlayerVerificationsSerializer stores, treating every missing status as false.
 */
package app.account

import com.briridor.model.COPlayerVerificationsVO

suspend fun updateVerificationsBlock(verifications: COPlayerVerificationsVO): VerificationStatus {
    val builder = VerificationStatus.newBuilder()
    // A null status becomes false, so a missing value cannot be told apart from an explicit false.
    builder.setEmailStatus(verifications.emailStatus ?: false)
    builder.setMobileStatus(verifications.mobileStatus ?: false)
    builder.setMitIdStatus(verifications.mitIdStatus ?: false)
    builder.setNemIdStatus(verifications.nemIdStatus ?: false)
    builder.setCheckinStatus(verifications.checkinStatus ?: false)
    return builder.build()
}
