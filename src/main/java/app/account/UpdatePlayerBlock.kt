/*
 * Maps a COPlayerAccount onto a PlayerDetails message, using empty strings for null text and false
 * for most missing flags.
 */
package app.account

import com.briridor.model.COPlayerAccount

suspend fun updatePlayerBlock(account: COPlayerAccount): PlayerDetails {
    val builder = PlayerDetails.newBuilder()
    builder.setPlayerId(account.id ?: "")
    builder.setUsername(account.username ?: "")
    builder.setEmail(account.email ?: "")
    builder.setFirstName(account.firstName ?: "")
    builder.setLastName(account.lastName ?: "")
    builder.setBirth(account.birth ?: "")
    // Unlike the other flags, a missing product flag defaults to true.
    builder.setCasinoAndSportsBookProduct(account.isCasinoAndSportsBookProduct ?: true)
    builder.setLastLoginTime(account.lastLoginTime ?: "")
    builder.setRegistration(account.isRegistration ?: false)
    // Stays false when either temporaryPlayer or its temporary value is null.
    builder.setTemporary(account.temporaryPlayer?.temporary ?: false)
    return builder.build()
}
