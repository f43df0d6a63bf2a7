package app.usecase

/** The splash view model's names for the use cases AppComponent builds (see AppComponentNames). */

typealias GetStringResource = StringResourceProvider
