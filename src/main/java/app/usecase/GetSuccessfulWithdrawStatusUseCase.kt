/*
 * Holds the preferences repository passed in; declares no behaviour of its own.
 */
package app.usecase

import app.repository.PreferencesRepository

class GetSuccessfulWithdrawStatusUseCase(val preferences : PreferencesRepository)
