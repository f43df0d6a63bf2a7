package app.usecase

/** The splash view model's names for the use cases AppComponent builds (see AppComponentNames). */
typealias GetForceUpdateVersionUseCase = RemoteConfigHolder4

typealias GetStringResource = StringResourceProvider
