/*
 * Converts a COAccountState into a UserLocale message, replacing null fields with empty strings or
 * false.
 */
package app.account

import com.briridor.model.COAccountState

suspend fun updateAccountStateBlock(accountState: COAccountState): UserLocale {
    val builder = UserLocale.newBuilder()
    builder.setCurrency(accountState.currency ?: "")
    builder.setLocale(accountState.locale ?: "")
    builder.setUseMyActivities(accountState.useMyActivities ?: false)
    return builder.build()
}
