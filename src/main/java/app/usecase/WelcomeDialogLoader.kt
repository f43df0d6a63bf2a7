/*
 * Builds the welcome dialog model from the first emitted player account state and from welcome
 * page details fetched on the player repository's IO dispatcher. It returns null when the state
 * cannot be read, when the locale or currency is missing, or when no details come back.
 */
package app.usecase

import app.repository.PlayerRepository
import app.repository.fetchWelcomePageDetails
import com.briridor.ui.welcomedialog.WelcomeDialogModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class WelcomeDialogLoader(
    val playerRepository: PlayerRepository,
    val getPlayerAccountStateUseCase: GetPlayerAccountStateUseCase,
) {
    suspend fun loadWelcomeDialogModel(): WelcomeDialogModel? {
        // Waits only for the first emission, so an error in the flow or an empty flow ends up in
        // the catch.
        val playerAccountState = try {
            getPlayerAccountStateUseCase().first()
        } catch (exception: Exception) {
            return null
        }
        val locale = playerAccountState.locale
        val currency = playerAccountState.currency
        if (locale != null && currency != null) {
            val welcomePageDetails = withContext(playerRepository.ioDispatcher) {
                playerRepository.fetchWelcomePageDetails()
            }
            return if (welcomePageDetails != null) {
                WelcomeDialogModel(
                    locale,
                    currency,
                    welcomePageDetails.accumulatedLoss,
                    welcomePageDetails.depositLimits,
                )
            } else null
        }
        return null
    }
}
