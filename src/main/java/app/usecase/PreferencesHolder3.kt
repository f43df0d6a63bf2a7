package app.usecase

import app.repository.PreferencesRepository

/**
 * Exposes the preferences repository as a property and adds no behavior.
 */
class PreferencesHolder3(val preferences : PreferencesRepository)
