// Stand-in for compose-ui's materializerOf lambda (compiler-generated, not callable): it
// materializes the modifier in the current composition and sets it on the node being updated.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPE_PARAMETER_BOUND")
package layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

class ModifierMaterializer(private val modifier: Modifier) :
    (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit {

    override fun invoke(updater: SkippableUpdater<ComposeUiNode>, composer: Composer, changed: Int) {
        val materialized = composer.materialize(modifier)
        updater.update { set(materialized, ComposeUiNode.SetModifier) }
    }
}
