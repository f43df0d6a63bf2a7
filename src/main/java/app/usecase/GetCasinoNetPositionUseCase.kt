/*
 * Builds the header text for the casino net position by combining the repository's amount flow
 * with its account-state flow. Each combined emission runs the suspend text builder, whose null
 * result for a logged-out player becomes an empty string. A logged-in player gets the translated
 * title, plus a colon and the formatted amount when the account has both a locale and a currency.
 */
package app.usecase

import app.navigation.result.StringKey
import localization.CurrencyFormatter
import com.briridor.model.PlayerAccountStateModel
import com.briridor.model.isLoggedIn
import app.repository.PlayerRepository
import kotlinx.coroutines.flow.combine

class GetCasinoNetPositionUseCase constructor(
    val playerRepository: PlayerRepository,
    val getPlayerAccountStateUseCase: GetPlayerAccountStateUseCase,
    val getPlayerStatusUseCase: GetPlayerStatusUseCase,
    val translate: TextResolver,
) {
    /** The header's text for the casino net position the web page last reported. */
    operator fun invoke() = combine(playerRepository.casinoNetPosition, playerRepository.playerAccountState) { amount, account ->
        generateCasinoNetPositionText(amount, account).orEmpty()
    }

    suspend fun generateCasinoNetPositionText(
        casinoNetPositionAmount: Double,
        account: PlayerAccountStateModel?
    ): String? {
        val isLoggedIn = getPlayerStatusUseCase()
            .isLoggedIn()

        if (!isLoggedIn) return null

        val title = translate.resolveText(StringKey.REGULATION_HEADER_CASINO_NET_POSITION)

        // Starting from the bare title means that a missing account, locale or currency still
        // yields the title alone.
        var casinoNetPositionText = title

        account?.let {
            val locale = account.locale
            val currencyCode = account.currency
            if (locale != null && currencyCode != null)
                try {
                    // The amount is passed as Double.toString(), so 12.5 arrives as "12.5"; any
                    // exception during formatting leaves the text as just the title.
                    val formatted = CurrencyFormatter(
                        locale,
                        currencyCode,
                        casinoNetPositionAmount.toString()
                    ).format()

                    // For example, title T and formatted amount A give "T: A".
                    casinoNetPositionText = "$title: $formatted"
                } catch (ignored: Exception) {
                }
        }

        return casinoNetPositionText
    }
}
