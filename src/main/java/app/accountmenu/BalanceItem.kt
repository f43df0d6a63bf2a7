package app.accountmenu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briridor.model.PlayerBalanceModel

/**
 * Renders the balance section for the account menu list.
 */
@Composable
internal fun LazyItemScope.BalanceItem(
    visible: Boolean,
    balanceModel: PlayerBalanceModel,
    points: Int?,
    listener: AccountMenuActions
) {
    // Fills the row width and adds a 10 dp top gap. Visibility, balance, points and listener
    // pass through unchanged.
    BalanceSection(
        visible,
        balanceModel,
        points,
        listener,
        Modifier.fillMaxWidth().padding(top = 10.dp)
    )
}
