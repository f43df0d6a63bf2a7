package com.briridor.ui.splash

import app.dialog.StagingUrlDialogConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start-up run against the staging environment picked in the staging URL dialog.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StagingStartupBlock(
    fragment: SplashFragment,
    environment: StagingUrlDialogConfig.StagingEnvironment,
    completion: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = {
    InitializeLambda(fragment, environment)()
}
