package com.briridor.ui.regulation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.s_2

/**
 * Passes the fixed tag "header-rc-coolOff" to s_2.b. One shared instance serves every use.
 */
object CoolOffSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = s_2.b(semantics, "header-rc-coolOff")
}
