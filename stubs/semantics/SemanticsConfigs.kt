// Stand-in for Compose's semantics-configuration helpers (androidx.compose.ui.semantics, served,
// as top-level functions): a property's value in a configuration, or null when it is not set.
package semantics

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull

object SemanticsConfigs {
    fun <T> getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? = config.getOrNull(key)
}
