/*
 * Outcome of a start-up step: Continue proceeds, Fail carries the ErrorState to show.
 */
package com.briridor.ui.splash

import com.briridor.repository.ErrorState

sealed class SplashResult {
    object Continue : SplashResult()
    data class Fail(val errorState: ErrorState) : SplashResult()
}
