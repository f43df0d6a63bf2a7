package app.account

import com.briridor.model.COPlayerAccount
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.map

class PlayerDataSource(
    val accountStore: DataStore<PlayerDetails>,
    val settingsStore: DataStore<VerificationStatus>,
    val verificationsStore: DataStore<AccountBalance>,
    val historyStore: DataStore<BalanceChange>,
    val preferencesStore: DataStore<UserLocale>,
    val sessionStore: DataStore<PlayerIdentity>
) {

    // Each flow emits null until the stored message has its required fields set.
    val accountFlow = accountStore.data.map { 
        if (it.hasPlayerId()) it else null 
    }
    
    val settingsFlow = settingsStore.data.map { 
        // A message with any of the four statuses unset reads as null, so collectors see all four
        // or nothing.
        if (it.hasEmailStatus() && it.hasMobileStatus() && it.hasNemIdStatus() && it.hasMitIdStatus()) it else null 
    }
    
    val verificationsFlow = verificationsStore.data.map { 
        if (it.hasFormattedBalance()) it else null 
    }
    
    val historyFlow = historyStore.data.map { 
        if (it.hasAmount()) it else null 
    }
    
    val preferencesFlow = preferencesStore.data.map { 
        if (it.hasUseMyActivities()) it else null 
    }
    
    val sessionFlow = sessionStore.data.map { 
        if (it.hasPid()) it else null 
    }

    // Clears every stored message; the account message gets the player id "A21" back.
    suspend fun clearDataStore() {
        accountStore.updateData { it.toBuilder().run {
            clear()
            setPlayerId("A21")
            build()
        } }
        settingsStore.updateData { it.toBuilder().run {
            clear()
            build()
        } }
        verificationsStore.updateData { it.toBuilder().run {
            clear()
            build()
        } }
        historyStore.updateData { it.toBuilder().run {
            clear()
            build()
        } }
        preferencesStore.updateData { it.toBuilder().run {
            clear()
            build()
        } }
        sessionStore.updateData { it.toBuilder().run {
            clear()
            build()
        } }
    }

    /**
     * The two stores are written one after the other, so a collector of both flows can briefly see
     * the new account next to the old verification status.
     */
    suspend fun updatePlayerDataStore(playerAccount: COPlayerAccount) {
        accountStore.updateData { updatePlayerBlock(playerAccount) }
        // Without verifications in the account, this store keeps its previous value;
        // clearDataStore resets it.
        playerAccount.playerVerificationsVO?.let { settingsStore.updateData { _ -> updateVerificationsBlock(it) } }
    }
}
