/*
 * Keeps six protobuf-backed DataStore instances for player state and exposes each as a cold flow
 * that only reads its store when collected. Readers collect these flows, clearDataStore resets all
 * stores, and updatePlayerDataStore writes from a COPlayerAccount.
 */
package app.account

import com.briridor.model.COPlayerAccount
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.map

class PlayerDataSource(
    val accountStore: DataStore<PlayerDetails>,
    val verificationsStore: DataStore<VerificationStatus>,
    val balanceStore: DataStore<AccountBalance>,
    val pointStore: DataStore<BalanceChange>,
    val accountStateStore: DataStore<UserLocale>,
    val pixelInfoStore: DataStore<PlayerIdentity>
) {

    // Each flow emits null until the stored message has its required fields set.
    val accountFlow = accountStore.data.map { 
        if (it.hasPlayerId()) it else null 
    }
    
    val verificationsFlow = verificationsStore.data.map { 
        // All four status fields must be present; if any one is unset, the flow emits null.
        if (it.hasEmailStatus() && it.hasMobileStatus() && it.hasNemIdStatus() && it.hasMitIdStatus()) it else null 
    }
    
    val balanceFlow = balanceStore.data.map { 
        if (it.hasFormattedBalance()) it else null 
    }
    
    val pointFlow = pointStore.data.map { 
        if (it.hasAmount()) it else null 
    }
    
    val accountStateFlow = accountStateStore.data.map { 
        if (it.hasUseMyActivities()) it else null 
    }
    
    val pixelInfoFlow = pixelInfoStore.data.map { 
        if (it.hasPid()) it else null 
    }

    // Clears every stored message; the account message gets the player id "A21" back.
    suspend fun clearDataStore() {
        // Stores are cleared one after another; if an update throws, the stores after it keep
        // their old data. Because the player id is set again, accountFlow emits a non-null message
        // after clearing.
        accountStore.updateData { it.toBuilder().run {
            clear()
            setPlayerId("A21")
            build()
        } }
        verificationsStore.updateData { it.toBuilder().run {
            clear()
            build()
        } }
        balanceStore.updateData { it.toBuilder().run {
            clear()
            build()
        } }
        pointStore.updateData { it.toBuilder().run {
            clear()
            build()
        } }
        accountStateStore.updateData { it.toBuilder().run {
            clear()
            build()
        } }
        pixelInfoStore.updateData { it.toBuilder().run {
            clear()
            build()
        } }
    }

    suspend fun updatePlayerDataStore(playerAccount: COPlayerAccount) {
        accountStore.updateData { updatePlayerBlock(playerAccount) }
        // The account store is always written, but the verifications store is only replaced when
        // playerVerificationsVO is non-null. Otherwise it keeps its previous contents.
        playerAccount.playerVerificationsVO?.let { verificationsStore.updateData { _ -> updateVerificationsBlock(it) } }
    }
}
