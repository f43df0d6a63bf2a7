package app.account

import com.briridor.model.COPlayerAccount
import k3.h_2
import kotlinx.coroutines.flow.map

class PlayerDataSource(
    val accountStore: h_2<PlayerDetails>,
    val settingsStore: h_2<VerificationStatus>,
    val verificationsStore: h_2<AccountBalance>,
    val historyStore: h_2<BalanceChange>,
    val preferencesStore: h_2<UserLocale>,
    val sessionStore: h_2<PlayerIdentity>
) {

    // Each flow emits null until the stored message has its required fields set.
    val accountFlow = accountStore.a().map { 
        if (it.hasPlayerId()) it else null 
    }
    
    val settingsFlow = settingsStore.a().map { 
        // A message with any of the four statuses unset reads as null, so collectors see all four
        // or nothing.
        if (it.hasEmailStatus() && it.hasMobileStatus() && it.hasNemIdStatus() && it.hasMitIdStatus()) it else null 
    }
    
    val verificationsFlow = verificationsStore.a().map { 
        if (it.hasFormattedBalance()) it else null 
    }
    
    val historyFlow = historyStore.a().map { 
        if (it.hasAmount()) it else null 
    }
    
    val preferencesFlow = preferencesStore.a().map { 
        if (it.hasUseMyActivities()) it else null 
    }
    
    val sessionFlow = sessionStore.a().map { 
        if (it.hasPid()) it else null 
    }

    // Clears every stored message; the account message gets the player id "A21" back.
    suspend fun clearDataStore() {
        accountStore.b { it.E().run {
            l()
            setPlayerId("A21")
            j()
        } }
        settingsStore.b { it.E().run {
            l()
            j()
        } }
        verificationsStore.b { it.E().run {
            l()
            j()
        } }
        historyStore.b { it.E().run {
            l()
            j()
        } }
        preferencesStore.b { it.E().run {
            l()
            j()
        } }
        sessionStore.b { it.E().run {
            l()
            j()
        } }
    }

    /**
     * The two stores are written one after the other, so a collector of both flows can briefly see
     * the new account next to the old verification status.
     */
    suspend fun updatePlayerDataStore(playerAccount: COPlayerAccount) {
        accountStore.b(UpdatePlayerBlock(playerAccount, null))
        // Without verifications in the account, this store keeps its previous value;
        // clearDataStore resets it.
        playerAccount.playerVerificationsVO?.let { settingsStore.b(UpdateVerificationsBlock(it, null)) }
    }
}
