/*
 * Lazy row that shows the given text through the account footer.
 */
package app.accountmenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.TextItem(text: String, callbacks: AccountMenuActions) {
    AccountFooter(text, callbacks)
}
