package com.briridor.ui.regulation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Sets the fixed test tag "header-rc-coolOff". One shared instance serves every use.
 */
object CoolOffSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = semantics.run { testTag = "header-rc-coolOff" }
}
