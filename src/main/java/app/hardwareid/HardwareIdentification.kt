/*
 * Bundles a hardware id with its optional encrypted copy, salt and iv values.
 */
package app.hardwareid

data class HardwareIdentification(
    val hardwareId: String,
    val encryptedHardwareId: String?,
    val salt: String?,
    val iv: String?
)
