/*
 * Keeps one error state, starting at GenericError, in a publicly writable flow.
 */
package com.briridor.repository

import kotlinx.coroutines.flow.MutableStateFlow

class ErrorStateHolder {
    private val errorState = MutableStateFlow<ErrorState>(ErrorState.GenericError)
    val errorStateFlow = errorState
}
