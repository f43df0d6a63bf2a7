/*
 * Turns a flow of nullable PlayerDetails into PlayerStatus values, telling anonymous players from
 * authorized ones. collect passes the upstream a PlayerStatusCollector that wraps the downstream
 * collector and converts each item as it arrives, with no buffering.
 */
package app.repository

import app.account.PlayerDetails
import com.briridor.model.PlayerModel
import com.briridor.model.PlayerStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerStatusFlow(private val upstream: Flow<PlayerDetails?>) : Flow<PlayerStatus?> {

    override suspend fun collect(collector: FlowCollector<PlayerStatus?>) {
        upstream.collect(PlayerStatusCollector(collector))
    }

    class PlayerStatusCollector(
        private val collector: FlowCollector<PlayerStatus?>
    ) : FlowCollector<PlayerDetails?> {

        override suspend fun emit(value: PlayerDetails?) {
            // Null upstream yields null. Any other player id gives Authorized, with each blank
            // string field turned into null. The boolean flags and lastLoginTime pass through
            // unchanged, and isTemporary maps to the model's temporary field. The id check
            // compares the raw value before blank handling, so a blank id becomes Authorized with
            // a null playerId.
            collector.emit(
                value?.let { player ->
                    // The player id "A21" marks an anonymous player
                    if (player.playerId == "A21") PlayerStatus.Anonymous
                    else PlayerStatus.Authorized(
                        PlayerModel(
                            playerId = player.playerId.ifBlank { null },
                            username = player.username.ifBlank { null },
                            email = player.email.ifBlank { null },
                            firstName = player.firstName.ifBlank { null },
                            lastName = player.lastName.ifBlank { null },
                            birth = player.birth.ifBlank { null },
                            isCasinoAndSportsBookProduct = player.isCasinoAndSportsBookProduct,
                            lastLoginTime = player.lastLoginTime,
                            isRegistration = player.isRegistration,
                            temporary = player.isTemporary
                        )
                    )
                }
            )
        }
    }
}
