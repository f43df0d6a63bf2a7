/*
 * The lazy item receiver is not used; the heading looks the same as a plain SectionTitle.
 */
package app.accountmenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Wraps SectionTitle so a section heading can be emitted as a lazy list item.
 */
@Composable
internal fun LazyItemScope.SectionTitleItem(content: AccountMenuSectionModel) {
    SectionTitle(content)
}
